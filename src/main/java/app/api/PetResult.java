/*
 * Holds a single PetDetailBean from the "pet" key, with no props maps attached.
 */
package app.api;

import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.google.gson.annotations.SerializedName;

public class PetResult {
    @SerializedName("pet")
    private PetDetailBean pet;

    public PetDetailBean getPet() {
        return pet;
    }
}
