/*
 * Flattens a compliance JSON object into an app name, a list of plain titles and a title-to-URL
 * map. Each top-level key holds one object with a "title" and an optional "url", except "ext",
 * which holds an array of such objects. Any entry carrying "url" goes into the map, and every
 * other entry goes into the list by its title. The collections are filled once in the constructor,
 * and the getters return those same collections, not copies.
 */
package app.nativead2;

import androidx.annotation.NonNull;

import com.norvabex.sspsdk.IQyAppComplianceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComplianceInfo implements IQyAppComplianceInfo{

    public final String appName;
    public final List<String> fixInfoList;
    public final Map<String, String> linkInfoMap;

    public ComplianceInfo(JSONObject complianceInfo, String appName) {
        this.appName = appName;
        fixInfoList = new ArrayList<>();
        linkInfoMap = new HashMap<>();
        final Iterator<String> iterator = complianceInfo.keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            if ("ext".equals(key)) {
                final JSONArray extList = complianceInfo.optJSONArray(key);
                for (int idx = 0; idx < extList.length(); idx += 1) {
                    final JSONObject item = extList.optJSONObject(idx);
                    if (item.has("url")) {
                        // Map keys are titles, so entries sharing a title overwrite each other.
                        // For example, two ext items both titled "Privacy" leave only one URL
                        // behind.
                        linkInfoMap.put(item.optString("title"), item.optString("url"));
                    }else {
                        fixInfoList.add(item.optString("title"));
                    }
                }
            }else {
                final JSONObject item = complianceInfo.optJSONObject(key);
                if (item.has("url")) {
                    linkInfoMap.put(item.optString("title"), item.optString("url"));
                }else {
                    // An "appName" entry without a url is left out of the list, since the name
                    // arrives as the separate constructor argument. An "appName" entry with a url
                    // still reaches the map through the branch above.
                    if (!"appName".equals(key)) {
                        fixInfoList.add(item.optString("title"));
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public String getAppName() {
        return appName;
    }

    @NonNull
    @Override
    public List<String> getFixInfoList() {
        return fixInfoList;
    }

    @NonNull
    @Override
    public Map<String, String> getLinkInfoMap() {
        return linkInfoMap;
    }
}
