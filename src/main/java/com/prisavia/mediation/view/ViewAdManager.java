/*
 * Singleton that binds ad view groups through ViewGroupHelper, shows them, and fills each one
 * through ViewGroupHelper.showFill with a progress value, a type label and a placement code. The
 * constructor merges the configuration map saved in SharedPreferences into the cache. init must
 * run before the show methods, because it sets localMode, which dispatchLoad reads to pick a
 * source. In local mode requestRemote answers from the cache and also fetches a fresh map, which
 * it stores. Otherwise fetchAds posts the request parameters and reports a fixed result when the
 * server status is 1. The remaining methods read a group's state and remove it.
 */
package com.prisavia.mediation.view;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import decoding.StringDecoder;
import helper.ViewGroupHelper;
import model.AdItem;
import model.AdRequestParams;
import model.ConfigRequest;
import app.ad.model2.ContentResponse;
import app.ad.model2.StatusCode;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.network.GsonProvider;
import app.network.ResponseCallback;
import app.util.AppContext;
import app.util.AppLogger;
import app.util.ThreadExecutor;

/**
 * Shared state is the localMode flag and the cache map. Binding listeners, the polling thread in
 * showHolderSlot and network callbacks all reach this instance.
 */
public class ViewAdManager {

    /**
     * Codes returned by mapPlacementCode. The tens digit follows the view type row (0→1x, 1→2x,
     * 10→3x, 5→4x, 24→5x, 25→6x). The units digit follows the slot type (1→0, 4→1, 2→2, 3 or 7→3),
     * except view type 0, where 3 and 7 give 14.
     */
    public static final int PLACEMENT_33 = 33;
    public static final int PLACEMENT_12 = 12;
    public static final int PLACEMENT_22 = 22;
    public static final int PLACEMENT_62 = 62;
    public static final int PLACEMENT_60 = 60;
    public static final int PLACEMENT_5 = 5;
    public static final int PLACEMENT_10 = 10;
    public static final int PLACEMENT_2 = 2;
    public static final int PLACEMENT_61 = 61;
    /**
     * Shares the value 5 with PLACEMENT_5, so the two constants cannot be told apart at runtime.
     */
    public static final int PLACEMENT_5_ALT = 5;
    public static final int PLACEMENT_51 = 51;
    public static final int PLACEMENT_53 = 53;
    public static final int PLACEMENT_32 = 32;
    public static final int PLACEMENT_42 = 42;
    public static final int PLACEMENT_23 = 23;
    public static final int PLACEMENT_11 = 11;
    public static final int PLACEMENT_52 = 52;
    public static final int PLACEMENT_43 = 43;
    public static final int PLACEMENT_30 = 30;
    public static final int PLACEMENT_31 = 31;
    public static final int PLACEMENT_50 = 50;
    public static final int PLACEMENT_63 = 63;
    public static final int PLACEMENT_41 = 41;
    public static final int PLACEMENT_21 = 21;
    public static final int PLACEMENT_14 = 14;
    public static final int PLACEMENT_20 = 20;

    /**
     * Name of the SharedPreferences file holding the cached JSON; also used as the log tag by
     * loadCache and tryLoadCached.
     */
    public static final String PREFS_NAME = 
        StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key under which saveCache stores the raw configuration JSON and loadCache reads
     * it back.
     */
    public static final String CACHE_KEY = 
        StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The four labels below are returned by resolveTypeName and passed as typeLabel in fetchAds
     * results.
     */
    public static final String TYPE_4_NAME = 
        StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TYPE_NAME = 
        StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_1_NAME = 
        StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_3_NAME = 
        StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set by init. It is false until then, so before init every dispatchLoad goes to fetchAds.
     */
    public boolean localMode;
    /**
     * Outer key is the view type as a decimal string and inner key is the slot type, e.g. "25" →
     * "3". ConcurrentHashMap rejects null keys and values, so a JSON map holding a null entry
     * makes putAll throw.
     */
    public final Map<String, Map<String, AdItem>> cache = new ConcurrentHashMap<>();

    /**
     * The singleton is built on the first getManager call, so AppContext must already supply a
     * context by then.
     */
    public ViewAdManager() {
        loadCache();
    }

    /**
     * Holder idiom: the JVM runs class initialization once, so every caller shares one instance,
     * created on first access.
     */
    public static class InstanceHolder {
        public static final ViewAdManager INSTANCE = new ViewAdManager();

        public static ViewAdManager getInstance() {
            return INSTANCE;
        }
    }

    public static ViewAdManager getManager() {
        return InstanceHolder.getInstance();
    }

    /**
     * 初始化
     *
     * @param application  应用上下文（须为 Application）
     * @param debugMode    传给 ViewGroupHelper 初始化的开关
     * @param localMode    true=先用缓存配置并拉取远程配置；false=上报请求参数
     */
    public void init(Context application, boolean debugMode, boolean localMode) {
        this.localMode = localMode;
        // The cast throws ClassCastException unless an Application is passed.
        ViewGroupHelper.init((Application) application, debugMode);
    }

    /**
     * 显示广告分组（带回调通知）
     *
     * @param viewType  广告类型
     * @param group     广告容器
     * @param callback  容器绑定后的回调
     */
    public void showWithCallback(int viewType, ViewGroup group, GroupCallback callback) {
        // Unsupported view types return without binding or showing anything.
        if (!isSupportedCode(viewType)) {
            return;
        }

        // Takes the bind path for types 24, 16, 17, 18 and 13, or whenever group is null. The
        // other supported types with a non-null group only make that group visible. Example: 0
        // with a group → else branch; 24 with a group → bind.
        if (isRegularPlacement(viewType) || group == null) {
            // Type 25 reaches here only with a null group, because isRegularPlacement(25) is
            // false. In that case nothing is bound.
            if (viewType == 25) {
                return;
            }
            // A fresh object makes the listener's reference check match only the binding made by
            // this call.
            Object newTag = new Object();
            ViewGroupHelper.bindGroup(newTag, (tag, viewGroup) -> {
                if (newTag == tag) {
                    callback.onGroup(viewGroup);
                    ViewGroupHelper.setVisible(viewGroup, true);
                }
            });
        } else {
            ViewGroupHelper.setVisible(group, true);
        }
    }

    /**
     * 创建分组持有者
     *
     * @param viewType  广告类型
     * @return          分组持有者
     */
    public GroupHolder createHolder(int viewType) {
        // The holder is returned at once and stays empty until ViewGroupHelper delivers a group.
        // For unsupported types nothing is bound, so it stays empty, and showHolderSlot must then
        // find a group through bindObj.
        GroupHolder holder = new GroupHolder();
        if (isSupportedCode(viewType)) {
            ViewGroupHelper.bindGroup(holder, (tag, group) -> {
                if (holder == tag) {
                    GroupHolder.setGroup(holder, group);
                    ViewGroupHelper.setVisible(group, true);
                    // After the group is stored and shown, the root background of its hierarchy is
                    // dimmed.
                    dimBackground(group);
                }
            });
        }
        return holder;
    }

    /**
     * 注册容器回调
     *
     * @param viewType  广告类型
     * @param callback  容器回调
     */
    public void registerCallback(int viewType, GroupCallback callback) {
        // A null callback returns before any binding. Unlike showWithCallback, every supported
        // type takes the bind path.
        if (callback == null) {
            return;
        }
        Object newTag = new Object();
        if (isSupportedCode(viewType)) {
            ViewGroupHelper.bindGroup(newTag, (tag, group) -> {
                if (newTag == tag) {
                    callback.onGroup(group);
                    ViewGroupHelper.setVisible(group, true);
                }
            });
        }
    }

    /**
     * 按分组类型 2 加载并填充广告容器
     *
     * @param param1    参数1
     * @param param2    参数2
     * @param param3    参数3
     * @param viewType  广告类型
     * @param param4    参数4
     * @param group     广告容器
     */
    public void showGroupSlot2(int param1, int param2, int param3, int viewType, String param4, ViewGroup group) {
        if (group == null) {
            return;
        }
        // May be -1 when the row has no slot 2, e.g. view type 24 or 10? No: 24 gives -1, while 10
        // gives 32. The value is forwarded to showFill unchanged.
        int code = mapPlacementCode(viewType, 2);
        dispatchLoad(2, param1, param2, param3, viewType, param4, (progress, typeLabel) -> {
            showFillGroupType2(group, code, progress, typeLabel);
        });
    }

    /**
     * 按分组类型 1 加载并填充广告容器
     *
     * @param param1    参数1
     * @param param2    参数2
     * @param param3    参数3
     * @param viewType  广告类型
     * @param param4    参数4
     * @param group     广告容器
     */
    public void showGroupSlot1(int param1, int param2, int param3, int viewType, String param4, ViewGroup group) {
        if (group == null) {
            return;
        }
        // Slot type 1. View type 5 has no slot 1 entry, so it yields -1.
        int code = mapPlacementCode(viewType, 1);
        dispatchLoad(1, param1, param2, param3, viewType, param4, (progress, typeLabel) -> {
            showFillGroup(group, code, progress, typeLabel);
        });
    }

    /**
     * 按分组类型 4 加载并填充广告容器
     *
     * @param param1    参数1
     * @param param2    参数2
     * @param param3    参数3
     * @param viewType  广告类型
     * @param param4    参数4
     * @param group     广告容器
     */
    public void showGroupSlot4(int param1, int param2, int param3, int viewType, String param4, ViewGroup group) {
        if (group == null) {
            return;
        }
        // Slot type 4. View type 24 has no slot 4 entry, so it yields -1.
        int code = mapPlacementCode(viewType, 4);
        dispatchLoad(4, param1, param2, param3, viewType, param4, (progress, typeLabel) -> {
            showFillGroupType4(group, code, progress, typeLabel);
        });
    }

    /**
     * 通过容器持有者展示广告；持有者尚无容器时在后台等待容器
     *
     * @param param1        参数1
     * @param param2        参数2
     * @param param3        参数3
     * @param viewType      广告类型
     * @param param4        参数4
     * @param groupHolder   容器持有者
     * @param bindObj       用于查找容器的绑定对象
     */
    public void showHolderSlot(int param1, int param2, int param3, int viewType, String param4, GroupHolder groupHolder, Object bindObj) {
        if (groupHolder == null) {
            return;
        }
        // Slot type 7 is used for the lookup while loading uses 3. Every row maps 3 and 7 to the
        // same code, so the code matches the load.
        int code = mapPlacementCode(viewType, 7);
        ViewGroup group = GroupHolder.getGroup(groupHolder);
        if (group == null) {
            if (bindObj == null) {
                return;
            }
            // Without a group yet, a background thread polls findGroup in a tight loop with no
            // sleep, for up to 500 ms.
            ThreadExecutor.getInstance().execute(() -> {
                long timestamp = System.currentTimeMillis();
                ViewGroup fetchGroup;
                // 最多等待 500ms，直到取得容器、线程被中断或持有者已绑定容器
                while (true) {
                    fetchGroup = ViewGroupHelper.findGroup(code, bindObj);
                    if (fetchGroup != null) {
                        break;
                    }
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    if (System.currentTimeMillis() - timestamp >= 500) {
                        break;
                    }
                    // Stops once the holder's own binding arrives, so the main-thread step below
                    // can use that group instead.
                    if (GroupHolder.getGroup(groupHolder) != null) {
                        break;
                    }
                }
                final ViewGroup resultGroup = fetchGroup;
                // View changes are posted to the Android main thread because this point runs on
                // the polling thread.
                ThreadExecutor.getInstance().runOnMainThread(() -> {
                    // A group found by lookup wins over the holder's group. When neither exists,
                    // the load is skipped entirely.
                    ViewGroup targetGroup = resultGroup != null ? resultGroup : GroupHolder.getGroup(groupHolder);
                    if (targetGroup == null) {
                        return;
                    }
                    ViewGroupHelper.setVisible(targetGroup, true);
                    dimBackground(targetGroup);
                    dispatchLoad(3, param1, param2, param3, viewType, param4, (progress, typeLabel) -> {
                        showFillGroupType3(targetGroup, code, progress, typeLabel);
                    });
                });
            });
        } else {
            // A holder that already has a group was shown and dimmed by createHolder's binder, so
            // only the load runs. showFillHolder reads the holder's group at the moment the result
            // arrives.
            dispatchLoad(3, param1, param2, param3, viewType, param4, (progress, typeLabel) -> {
                showFillHolder(groupHolder, code, progress, typeLabel);
            });
        }
    }

    /**
     * 查询持有者容器的状态（类型为 1 或 2 时返回 true），并移除该容器
     *
     * @param groupHolder 容器持有者
     * @return 状态是否为 1 或 2
     */
    public boolean isHolderVisible(GroupHolder groupHolder) {
        // The type is read before remove, so the result reflects the state before removal. The
        // group is removed whether true or false is returned.
        ViewGroup group = GroupHolder.getGroup(groupHolder);
        if (group == null) {
            return false;
        }
        int type = ViewGroupHelper.getType(group);
        ViewGroupHelper.remove(group);
        return type == 1 || type == 2;
    }

    /**
     * 移除容器持有者中的容器
     *
     * @param groupHolder  容器持有者
     */
    public void removeHolder(GroupHolder groupHolder) {
        ViewGroup group = GroupHolder.getGroup(groupHolder);
        if (group == null) {
            return;
        }
        ViewGroupHelper.remove(group);
    }

    /**
     * 查询容器状态（类型为 1 或 2 时返回 true），并移除该容器
     *
     * @param group 广告容器
     * @return 状态是否为 1 或 2
     */
    public boolean isGroupShown(ViewGroup group) {
        if (group == null) {
            return false;
        }
        // Same read-then-remove sequence as isHolderVisible, applied to a group passed in
        // directly.
        int type = ViewGroupHelper.getType(group);
        ViewGroupHelper.remove(group);
        return type == 1 || type == 2;
    }

    /**
     * 同 isGroupShown
     *
     * @param group 广告容器
     * @return 状态是否为 1 或 2
     */
    public boolean isGroupLoaded(ViewGroup group) {
        if (group == null) {
            return false;
        }
        // Identical to isGroupShown.
        int type = ViewGroupHelper.getType(group);
        ViewGroupHelper.remove(group);
        return type == 1 || type == 2;
    }

    /**
     * 同 isGroupShown
     *
     * @param group 广告容器
     * @return 状态是否为 1 或 2
     */
    public boolean isGroupReady(ViewGroup group) {
        if (group == null) {
            return false;
        }
        // Identical to isGroupShown.
        int type = ViewGroupHelper.getType(group);
        ViewGroupHelper.remove(group);
        return type == 1 || type == 2;
    }

    /**
     * 广告类型受支持时设置容器可见
     *
     * @param viewType  广告类型
     * @param group     广告容器
     */
    public void setGroupVisibleIfSupported(int viewType, ViewGroup group) {
        if (group == null) {
            return;
        }
        // Only shows the group; no binding and no load are started.
        if (isSupportedCode(viewType)) {
            ViewGroupHelper.setVisible(group, true);
        }
    }

    /**
     * 移除容器
     *
     * @param group 广告容器
     */
    public void releaseGroup(ViewGroup group) {
        if (group == null) {
            return;
        }
        // Removal goes through ViewGroupHelper. A null group is ignored.
        ViewGroupHelper.remove(group);
    }

    /**
     * 移除容器
     */
    public void removeGroup(ViewGroup group) {
        if (group == null) {
            return;
        }
        // Same as releaseGroup.
        ViewGroupHelper.remove(group);
    }

    /**
     * 移除容器
     */
    public void resetGroup(ViewGroup group) {
        if (group == null) {
            return;
        }
        // Same as releaseGroup.
        ViewGroupHelper.remove(group);
    }

    public final void loadCache() {
        Context context = AppContext.getContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing or empty value leaves the cache as it was.
        String cachedJson = prefs.getString(CACHE_KEY, null);
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                // Entries are merged into the existing map, not replaced. A parse failure, or JSON
                // "null" making putAll throw, is caught and logged, and the cache is left
                // unchanged.
                Map<String, Map<String, AdItem>> parsed = GsonProvider.getGson().fromJson(cachedJson, new TypeToken<Map<String, Map<String, AdItem>>>() {}.getType());
                cache.putAll(parsed);
            } catch (Exception e) {
                AppLogger.error(PREFS_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
    }

    public final void saveCache(String json, Map<String, Map<String, AdItem>> parsed) {
        // Clearing first means keys missing from the new map drop out; an empty map empties the
        // cache.
        cache.clear();
        cache.putAll(parsed);
        Context context = AppContext.getContext();
        // The server text is stored as received, not re-serialized. apply() writes in the
        // background.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(CACHE_KEY, json).apply();
    }

    /**
     * Called with the raw view type as code, not the mapped placement code. Example: type 3, view
     * type 25 reads data.get("25").get("3"). The callback runs synchronously, and true is returned
     * only when an entry exists.
     */
    public final boolean tryLoadCached(Map<String, Map<String, AdItem>> data, int type, int code, ResultCallback callback) {
        Map<String, AdItem> typeMap = data.get(String.valueOf(code));
        if (typeMap == null) {
            return false;
        }
        AdItem item = typeMap.get(String.valueOf(type));
        if (item == null) {
            return false;
        }
        float progress = item.getValue();
        String typeLabel = item.getLabel();
        AppLogger.debug(PREFS_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}) + progress + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeLabel);
        callback.onResult(progress, typeLabel);
        return true;
    }

    public final void dimBackground(ViewGroup group) {
        ViewParent parent;
        // Walks up the parent chain, starting from the group itself.
        for (View view = group; view != null; view = (View) parent) {
            parent = view.getParent();
            // Dimming happens only when the chain ends in a View whose parent is null, i.e. the
            // topmost View of a detached hierarchy.
            if (parent == null) {
                // 到达最顶层视图：将其不透明的纯色背景调为半透明
                Drawable background = view.getBackground();
                ColorDrawable drawable = null;
                if (background instanceof ColorDrawable) {
                    drawable = (ColorDrawable) background;
                }
                // Only fully opaque colors change: 255 becomes 127. A second call sees 127 and
                // leaves it alone.
                if (drawable != null && drawable.getAlpha() == 255) {
                    drawable.setAlpha(127);
                    drawable.invalidateSelf();
                }
                return;
            }
            // A non-View parent, such as a window root, ends the walk without changing any
            // background.
            if (!(parent instanceof View)) {
                break;
            }
        }
    }

    public final void dispatchLoad(int type, int param1, int param2, int param3, int viewType, String param4, ResultCallback callback) {
        // requestRemote receives the view type as its code, matching the cache keys.
        if (localMode) {
            requestRemote(type, viewType, callback);
        } else {
            fetchAds(type, param1, param2, param3, viewType, param4, callback);
        }
    }

    public final void requestRemote(int type, int code, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        // True when the cache already answered. The network request still runs, so the cache gets
        // refreshed.
        boolean skipCache = tryLoadCached(cache, type, code, callback);
        ConfigRequest request = new ConfigRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiClient.getClient().newRequest()
                .url(ApiUrls.getHelpUrl())
                .body(request)
                .enqueue(new ResponseCallback<ContentResponse>() {
                    // The anonymous TypeToken subclass keeps the nested generic type for Gson.
                    public final TypeToken<Map<String, Map<String, AdItem>>> typeToken = new TypeToken<Map<String, Map<String, AdItem>>>() {};

                    @Override
                    public void onSuccess(ContentResponse response) {
                        // A null response or empty content goes to onFailure, which only logs. On
                        // a cache miss the caller gets no result at all.
                        if (response == null) {
                            onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        String content = response.getContent();
                        if (TextUtils.isEmpty(content)) {
                            onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        try {
                            Map<String, Map<String, AdItem>> parsed = GsonProvider.getGson().fromJson(content, typeToken.getType());
                            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
                            // The fresh map is used only on a cache miss, so the callback fires at
                            // most once per request.
                            if (!parsed.isEmpty() && !skipCache) {
                                // Reads the parsed map directly, because the cache is not replaced
                                // until the next line.
                                loadFromMapOf(ViewAdManager.this, parsed, type, code, callback);
                            }
                            // Also stores an empty response, which clears the cache. Nothing here
                            // posts to the main thread; fetchAds does.
                            saveCacheOf(ViewAdManager.this, content, parsed);
                        } catch (Exception e) {
                            // Also catches exceptions thrown by the callback or by saving, since
                            // both run inside the try.
                            onFailure(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                });
    }

    /**
     * Static and independent of the cache. It sends the three ints, the view type and the tag to
     * the log URL.
     */
    public static void fetchAds(int type, int param1, int param2, int param3, int viewType, String param4, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        AdRequestParams params = new AdRequestParams();
        params.setFirst(param1);
        params.setSecond(param2);
        params.setThird(param3);
        params.setCode(viewType);
        params.setTag(param4);
        ApiClient.getClient().newRequest()
                .url(ApiUrls.getLogUrl())
                .body(params)
                .enqueue(new ResponseCallback<StatusCode>() {
                    @Override
                    public void onSuccess(StatusCode response) {
                        if (response == null) {
                            AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        int status = response.getCode();
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                        // Only status 1 produces a result; any other status is only logged.
                        if (status == 1) {
                            ThreadExecutor.getInstance().runOnMainThread(() -> notifyResult(callback, type));
                        }
                    }

                    private void notifyResult(ResultCallback callback, int type) {
                        // Progress is always 1.0, and the label comes from the slot type. Example:
                        // type 3 gives TYPE_3_NAME; type 2 gives DEFAULT_TYPE_NAME.
                        callback.onResult(1.0f, getTypeName(type));
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                });
    }

    public final boolean isSupportedCode(int viewType) {
        // Exactly fourteen view types are accepted.
        return viewType == 0
                || viewType == 1
                || viewType == 10
                || viewType == 5
                || viewType == 26
                || viewType == 9
                || viewType == 27
                || viewType == 11
                || viewType == 24
                || viewType == 16
                || viewType == 17
                || viewType == 18
                || viewType == 13
                || viewType == 25;
    }

    public final boolean isRegularPlacement(int viewType) {
        // True for every value except these nine. Among supported types that leaves 24, 16, 17, 18
        // and 13.
        return viewType != 26
                && viewType != 9
                && viewType != 11
                && viewType != 10
                && viewType != 5
                && viewType != 0
                && viewType != 27
                && viewType != 1
                && viewType != 25;
    }

    /**
     * 持有异步绑定得到的广告容器
     */
    public static class GroupHolder {
        /**
         * volatile because the binding listener writes this field while the polling thread in
         * showHolderSlot reads it.
         */
        public volatile ViewGroup group;

        public static ViewGroup getGroup(GroupHolder holder) {
            return holder.group;
        }

        /**
         * Returns the stored group so a caller can chain on it.
         */
        public static ViewGroup setGroup(GroupHolder holder, ViewGroup group) {
            holder.group = group;
            return group;
        }
    }

    public interface GroupCallback {
        void onGroup(ViewGroup group);
    }

    @FunctionalInterface
    public interface ResultCallback {
        /**
         * progress comes from AdItem.getValue in local mode, or is fixed at 1.0 in fetchAds.
         */
        void onResult(float progress, String typeLabel);
    }

    public final int mapPlacementCode(int viewType, int type) {
        // Rows follow the view type. Within each row, slot types 3 and 7 share one code.
        switch (viewType) {
            case 0:
                if (type == 1) return PLACEMENT_10;
                if (type == 2) return PLACEMENT_12;
                if (type == 4) return PLACEMENT_11;
                if (type == 7) return PLACEMENT_14;
                if (type == 3) return PLACEMENT_14;
                break;
            case 1:
                if (type == 1) return PLACEMENT_20;
                if (type == 2) return PLACEMENT_22;
                if (type == 4) return PLACEMENT_21;
                if (type == 7) return PLACEMENT_23;
                if (type == 3) return PLACEMENT_23;
                break;
            case 10:
                if (type == 1) return PLACEMENT_30;
                if (type == 2) return PLACEMENT_32;
                if (type == 4) return PLACEMENT_31;
                if (type == 7) return PLACEMENT_33;
                if (type == 3) return PLACEMENT_33;
                break;
            // No entries for slot types 2 or 4, so those give -1.
            case 24:
                if (type == 1) return PLACEMENT_50;
                if (type == 7) return PLACEMENT_53;
                if (type == 3) return PLACEMENT_53;
                break;
            // No entry for slot type 1, so it gives -1.
            case 5:
                if (type == 4) return PLACEMENT_41;
                if (type == 2) return PLACEMENT_42;
                if (type == 7) return PLACEMENT_43;
                if (type == 3) return PLACEMENT_43;
                break;
            case 25:
                if (type == 1) return PLACEMENT_60;
                if (type == 4) return PLACEMENT_61;
                if (type == 2) return PLACEMENT_62;
                if (type == 7) return PLACEMENT_63;
                if (type == 3) return PLACEMENT_63;
                break;
            default:
                break;
        }
        // Unmapped view types and slot types both give -1. Examples: (10, 4) → 31, (25, 7) → 63,
        // (26, 1) → -1.
        return -1;
    }

    /**
     * Static forwarder that the anonymous response callback calls with the outer instance.
     */
    public static void saveCacheOf(ViewAdManager self, String json, Map<String, Map<String, AdItem>> parsed) {
        self.saveCache(json, parsed);
    }

    /**
     * Static forwarder to tryLoadCached, applied to the freshly parsed map instead of the cache.
     */
    public static boolean loadFromMapOf(ViewAdManager self,
                                        Map<String, Map<String, AdItem>> data,
                                        int type,
                                        int code,
                                        ResultCallback callback) {
        return self.tryLoadCached(data, type, code, callback);
    }

    /**
     * Same reference test and actions as the binding listeners above.
     */
    public static void callbackIfMatch(Object expectedTag, GroupCallback callback, Object tag, ViewGroup group) {
        if (expectedTag == tag) {
            callback.onGroup(group);
            ViewGroupHelper.setVisible(group, true);
        }
    }

    /**
     * Identical to callbackIfMatch.
     */
    public static void callbackIfMatchAlt(Object expectedTag, GroupCallback callback, Object tag, ViewGroup group) {
        if (expectedTag == tag) {
            callback.onGroup(group);
            ViewGroupHelper.setVisible(group, true);
        }
    }

    public static void showFillGroup(ViewGroup group, int code, float progress, String typeLabel) {
        // Reorders the arguments to group, progress, label, code. The slot-specific variants below
        // differ only in name.
        ViewGroupHelper.showFill(group, progress, typeLabel, code);
    }

    public static void showFillGroupType2(ViewGroup group, int code, float progress, String typeLabel) {
        ViewGroupHelper.showFill(group, progress, typeLabel, code);
    }

    public static void showFillGroupType3(ViewGroup group, int code, float progress, String typeLabel) {
        ViewGroupHelper.showFill(group, progress, typeLabel, code);
    }

    public static void showFillGroupType4(ViewGroup group, int code, float progress, String typeLabel) {
        ViewGroupHelper.showFill(group, progress, typeLabel, code);
    }

    public static void showFillHolder(GroupHolder holder, int code, float progress, String typeLabel) {
        // The holder's group is read at call time and may be null if the holder never received
        // one.
        ViewGroupHelper.showFill(GroupHolder.getGroup(holder), progress, typeLabel, code);
    }

    public static String getTypeName(int type) {
        // Forwards to resolveTypeName.
        return resolveTypeName(type);
    }

    public static String resolveTypeName(int type) {
        // Slot types 3 and 7 share a label, matching the placement mapping. Slot 2 and any other
        // value fall to the default.
        switch (type) {
            case 1:
                return TYPE_1_NAME;
            case 3:
            case 7:
                return TYPE_3_NAME;
            case 4:
                return TYPE_4_NAME;
            default:
                return DEFAULT_TYPE_NAME;
        }
    }
}
