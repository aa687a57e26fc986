/*
 * Turns a WindMill AdInfo into the values the mediation layer reports: a currency code, a network
 * type, a placement id and an eCPM. Every helper accepts a null AdInfo and returns a fallback
 * instead of failing (-1, an empty string or 0). getNetworkType combines two lookups: it tries the
 * fixed id table in mapNetworkId first and falls back to a name match only when the table returns
 * -1.
 */
package adapter.windmill;

import android.text.TextUtils;

import com.velrilio.sdk.models.AdInfo;

public class WindmillAdInfoUtil {

    /**
     * Returns -1 for a null info or an empty currency. Otherwise it compares the currency,
     * ignoring case, against two decoded strings in turn; the first match gives 1, the second
     * gives 2, and anything else gives -1.
     */
    public static int getCurrencyType(AdInfo info){
        if(info == null){
            return -1;
        }
        if(TextUtils.isEmpty(info.getCurrency())){
            return -1;
        }
        if (TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(info.getCurrency())){
            return 1;
        }else if (TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(info.getCurrency())){
            return 2;
        }
        return -1;
    }

    /**
     * Lowercases the name before the substring check so that matching ignores case. A name
     * containing the decoded token yields 30; an empty or null name, or any other name, yields -1.
     */
    public static int getNetworkIdFromName(String name){
        if(TextUtils.isEmpty(name)){
            return -1;
        }
        name = name.toLowerCase();
        if(name.contains(TextDecoder.decode(new byte[]{}, new byte[]{}))){
            return 30;
        }
        return -1;
    }

    // Maps a WindMill network id to the mediation's own network type; -1 when unknown.
    public static int mapNetworkId(int adnId){
        // Each listed id maps to a fixed value, for example 9 gives 29 and 13 gives 0; unlisted
        // ids fall to the default.
        switch (adnId) {
            case 9:
                return 29;
            case 1:
                return 13;
            case 19:
                return 10;
            case 4:
                return 19;
            case 5:
                return 17;
            case 6:
                return 20;
            case 7:
                return 22;
            case 13:
                return 0;
            case 16:
                return 1;
            case 21:
                return 5;
            case 11:
                return 14;
            default:
                return -1;

        }
    }

    /**
     * Example: network id 9 maps to 29, which is returned directly. An unlisted id such as 2 maps
     * to -1, so the result comes from the network name instead and is either 30 or -1.
     */
    public static int getNetworkType(AdInfo info){
        if(info == null){
            return -1;
        }
        int adn = mapNetworkId(info.getNetworkId());
        if(adn == -1){
            return getNetworkIdFromName(info.getNetworkName());
        }
        return adn;
    }

    public static String getPlacementId(AdInfo info){
        if(info == null){
            return "";
        }
        return info.getNetworkPlacementId();
    }

    /**
     * Parses the eCPM text as a double. A null info, an empty string or text that fails to parse
     * all give 0, so "12.5" yields 12.5 and "abc" yields 0.
     */
    public static double getEcpm(AdInfo info){
        if(info == null){
            return 0;
        }
        String ecpm = info.geteCPM();
        if(TextUtils.isEmpty(ecpm)){
            return 0;
        }
        double price = 0;
        try {
            price = Double.parseDouble(ecpm);
        }catch (Exception e){}
        return price;
    }
}
