/*
 * Holds a coin amount from the "coin" key, or 0 if missing.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class CoinResponse {
    @SerializedName("coin")
    private int coin;

    public int getCoin() {
        return coin;
    }
}
