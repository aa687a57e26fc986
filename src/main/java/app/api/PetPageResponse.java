/*
 * One page of PetDetailBean entries with a separate "count". The count is parsed on its own, not
 * taken from the list, and is 0 when the key is absent.
 */
package app.api;

import com.prisavia.shimeji.data.bean.PetDetailBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PetPageResponse {

    @SerializedName("count")
    private int count;

    @SerializedName("list")
    private List<PetDetailBean> list;

    public int getCount() {
        return count;
    }

    public List<PetDetailBean> getList() {
        return list;
    }
}
