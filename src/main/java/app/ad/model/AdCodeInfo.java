/*
 * Holds an ad result code with its type and an optional extras map.
 */
package app.ad.model;

import android.text.TextUtils;

import java.util.Map;

public class AdCodeInfo {
    public int type = 0;
    public String code;
    public Map<String, String> extras;

    public AdCodeInfo(String code, int type){
        // Type 1 with a null or empty code gets the fixed code "604" instead.
        if(type == 1 && TextUtils.isEmpty(code)){
            this.code = "604";
        }else {
            this.code = code;
        }
        this.type = type;
    }

}
