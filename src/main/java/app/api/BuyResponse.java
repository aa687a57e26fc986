/*
 * Gson-mapped buy result: a buy flag and a price, which read as false and 0 when the keys are
 * absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class BuyResponse {
    @SerializedName("buy")
    private boolean buy;

    @SerializedName("price")
    private int price;

    public int getPrice() {
        return price;
    }

    public boolean getBuy() {
        return buy;
    }
}
