/*
 * Pet detail bean plus the inherited props and changes maps, so one reply carries both the pet and
 * the item updates.
 */
package app.api;

import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.google.gson.annotations.SerializedName;

public class PetChangeResponse extends PropsChangeSet {
    @SerializedName("pet")
    private PetDetailBean pet;

    public PetDetailBean getPet() {
        return pet;
    }
}
