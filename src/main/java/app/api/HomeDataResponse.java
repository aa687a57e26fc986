/*
 * Home screen payload with two independent lists: banners parsed as JumpTarget entries and pet
 * groups as NamedItem entries. Either list stays null when its key is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.JumpTarget;
import app.bean.NamedItem;

public class HomeDataResponse {

    @SerializedName("banners")
    private List<JumpTarget> banners;

    @SerializedName("petGroups")
    private List<NamedItem> petGroups;

    public List<JumpTarget> getBanners() {
        return banners;
    }

    public List<NamedItem> getPetGroups() {
        return petGroups;
    }
}
