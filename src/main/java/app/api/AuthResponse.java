/*
 * Holds the auth token that Gson maps from the "authToken" key.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    @SerializedName("authToken")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
