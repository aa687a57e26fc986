/*
 * Gson-mapped sign-in state with a day count, a signed-in flag and a coin amount; missing keys
 * read as 0 and false.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Sign in status
 */
public class SignInStatus {
    @SerializedName("day")
    private int day;

    @SerializedName("signIn")
    private boolean signIn;

    @SerializedName("coin")
    private int coin;

    public int getCoin() {
        return coin;
    }

    public int getDay() {
        return day;
    }

    public boolean isSignIn() {
        return signIn;
    }
}
