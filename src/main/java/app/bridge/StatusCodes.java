/*
 * Integer status codes and a lookup that maps a code to a decoded message string. Several
 * constants share a value: four equal 1, three equal 2 and two equal 5. These act as
 * interchangeable aliases in comparisons. No constant has the value 8 or 12. Codes 2, 3, 4, 6, 7
 * and -1 have no case of their own in describeCode, so they fall through to its default message.
 */
package app.bridge;

import decoding.StringDecoder;
import java.math.BigDecimal;

public class StatusCodes {
	
	public static final int CODE_ZERO = 0;
	
	/**
	 * CODE_ONE_A through CODE_ONE_D all equal 1. A switch can use only one of them as a case
	 * label, because duplicate labels do not compile.
	 */
	public static final int CODE_ONE_A = 1;
	public static final int CODE_ONE_B = 1;
	public static final int CODE_ONE_C = 1;
	public static final int CODE_ONE_D = 1;
	
	public static final int CODE_TWO_A = 2;
	public static final int CODE_TWO_B = 2;
	public static final int CODE_TWO_C = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	
	public static final int CODE_FIVE_A = 5;
	public static final int CODE_FIVE_B = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;
	
	public static final int CODE_9 = 9;
	public static final int CODE_10 = 10;
	public static final int CODE_11 = 11;
	public static final int CODE_13 = 13;
	public static final int CODE_14 = 14;
	public static final int CODE_15 = 15;
	public static final int CODE_16 = 16;
	public static final int CODE_17 = 17;
	public static final int CODE_18 = 18;
	public static final int CODE_19 = 19;
	public static final int CODE_20 = 20;
	public static final int CODE_21 = 21;
	public static final int CODE_22 = 22;
	public static final int CODE_23 = 23;

	public static final int CODE_24 = 24;
	public static final int CODE_25 = 25;
	public static final int CODE_26 = 26;
	public static final int CODE_27 = 27;
	public static final int CODE_28 = 28;
	public static final int CODE_29 = 29;
	public static final int CODE_30 = 30;

	/**
	 * -1 has no case in describeCode, so it yields the default message.
	 */
	public static final int CODE_MINUS_ONE = -1;
	
	/**
	 * A BigDecimal built from the int 7 has scale 0. equals() against new BigDecimal("7.0"), which
	 * has scale 1, is therefore false, so use compareTo for numeric comparison.
	 */
	public static final BigDecimal DECIMAL_SEVEN = new BigDecimal(7);
	
	/**
	 * Decodes the message on every call; nothing is cached here.
	 */
	public static String describeCode(int code) {
		switch(code) {
			case CODE_ZERO: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_ONE_A: return StringDecoder.decode(new byte[]{}, new byte[]{});
			// CODE_FIVE_A stands for both constants with value 5, so describeCode(CODE_FIVE_B)
			// returns this same string.
			case CODE_FIVE_A: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_9: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_10: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_11: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_13: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_14: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_15: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_16: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_17: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_18: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_19: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_20: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_21: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_22: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_23: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_24: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_25: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_26: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_27: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_28: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_29: return StringDecoder.decode(new byte[]{}, new byte[]{});
			case CODE_30: return StringDecoder.decode(new byte[]{}, new byte[]{});
			// Reached for 2, 3, 4, 6, 7, 8, 12, -1 and anything outside 0 to 30. For example,
			// describeCode(CODE_TWO_B) returns this default rather than a message of its own.
			default: return StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}
}
