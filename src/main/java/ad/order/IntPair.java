/*
 * Holds two mutable int values, readable through the public fields first and second or through
 * their getters.
 */
package ad.order;

/**
 * 一个int类型的key-value结构体
 */
public class IntPair {

    public int first;
    public int second;

    public IntPair(int _first, int _second) {
        first = _first;
        second = _second;
    }

    /**
     * 获取value
     * @return value
     */
    public int getSecond() {
        return second;
    }

    /**
     * 获取key
     * @return key
     */
    public int getFirst() {
        return first;
    }
}
