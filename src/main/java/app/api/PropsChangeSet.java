/*
 * Base for responses that carry item counts as two String-to-Integer maps. Gson fills the
 * superclass fields too, so each subclass reply can carry both maps beside its own fields. Either
 * map is null when its key is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * 用于通知道具数量的变化
 */
public class PropsChangeSet {
    /**
     * 当前最新道具
     */
    @SerializedName("props")
    private HashMap<String, Integer> props;

    /**
     * 通知变化了的道具
     */
    @SerializedName("changes")
    private HashMap<String, Integer> changes;

    public HashMap<String, Integer> getChanges() {
        return changes;
    }

    public HashMap<String, Integer> getProps() {
        return props;
    }
}
