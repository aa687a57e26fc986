/*
 * Response wrapper that holds either a list of AdPlacement entries or a cause code and message,
 * read through getters.
 */
package app.ad.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import decoding.StringDecoder;
import textutil.StringBuilders;

public class AdResponse {

    @SerializedName("causeCode")
    private int causeCode;
    // 获取广告的函数失败的描述
    @SerializedName("causeMsg")
    private String causeMsg;
    @SerializedName("ads")
    private List<AdPlacement> ads;

    @Override
    public String toString() {
        // Takes the list branch only when ads is non-null and non-empty, printing it with
        // List.toString and therefore with each AdPlacement.toString. An empty list falls to the
        // cause branch. For example, ads = [] with causeCode 0 prints the code and causeMsg.
        return ads != null && !ads.isEmpty() ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ads + "}" :
                StringBuilders.build(new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(causeCode)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})), causeMsg, "'}");
    }

    public List<AdPlacement> getAds() {
        return ads;
    }

    public int getCauseCode() {
        return causeCode;
    }

    public String getCauseMsg() {
        return causeMsg;
    }
}
