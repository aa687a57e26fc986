/*
 * Reads ad fields such as author, media URLs, text, tag and link from a JSON body and keeps the
 * source object beside it. The constructor narrows the body once through unwrap, and every getter
 * then reads from that narrowed object. Most getters return null for a null body, check a nested
 * creative object, sometimes fall back to a second nested object, and return the first non-empty
 * string. Each key is decoded through StringDecoder at the moment it is looked up.
 */
package app.json3;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdCreativeInfo;
import ads.AdResponse;
import decoding.StringDecoder;

public final class ResponseWrapper implements AdResponse {

    public final Object source;
    /**
     * Holds the output of unwrap, not the JSON passed in, and is null when unwrap found no ad
     * node.
     */
    public final JSONObject body;

    public ResponseWrapper(Object source, JSONObject body) {
        this.source = source;
        this.body = unwrap(body);
    }

    /**
     * Keeps the body itself when it has the first key. Otherwise it takes element zero of the
     * array under the second key. Any other shape gives null, which every getter then treats as
     * "no data".
     */
    public final JSONObject unwrap(JSONObject body) {
        if (body == null) {
            return null;
        }
        if (body.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //返回当前节点
            return body;
        }
        if (body.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONArray ads = body.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty or missing array falls through to null rather than throwing, because
            // optJSONArray and optJSONObject return null instead of raising errors.
            if (ads != null && ads.length() > 0) {
                return ads.optJSONObject(0);
            }
        }
        return null;
    }


    @Override
    public String getAuthor() {
        if (body == null) {
            return null;
        }
        String author;
        // optJSONObject returns null when the key is absent or not an object, and optString
        // returns an empty string when missing, so the isEmpty checks cover both cases.
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            author = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(author)) {
                return author;
            }
        }
        // Second source, used only when the creative object is missing or its value is empty.
        JSONObject ad = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad != null) {
            author = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(author)) {
                return author;
            }
        }
        return null;
    }

    /**
     * Looks only in the creative object, with no fallback, unlike getAuthor and getCoverUrl.
     */
    @Override
    public String getAvatarUrl() {
        if (body == null) {
            return null;
        }
        String avatarUrl;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            avatarUrl = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(avatarUrl)) {
                return avatarUrl;
            }
        }

        return null;
    }

    @Override
    public String getCoverUrl() {
        if (body == null) {
            return null;
        }
        String coverUrl;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            coverUrl = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(coverUrl)) {
                return coverUrl;
            }
        }

        // Cover lookup mirrors getAuthor: creative first, then the second nested object, null if
        // both are empty.
        JSONObject ad;
        ad = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad != null) {
            coverUrl = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(coverUrl)) {
                return coverUrl;
            }
        }
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        if (body == null) {
            return null;
        }
        String thumbnail;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            thumbnail = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(thumbnail)) {
                return thumbnail;
            }
        }

        JSONObject ad;
        ad = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad != null) {
            thumbnail = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(thumbnail)) {
                return thumbnail;
            }
        }
        return null;
    }

    /**
     * getTitle also calls this, so changing its key or source changes title selection too.
     */
    @Override
    public String getDescription() {
        if (body == null) {
            return null;
        }
        String description;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            description = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(description)) {
                return description;
            }
        }
        return null;
    }

    /**
     * Builds the info object only when the nested user object has a nickname or an avatar; if both
     * are empty it returns null rather than an object with empty fields.
     */
    @Override
    public AdCreativeInfo getUserInfo() {
        if (body == null) {
            return null;
        }
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative == null) {
            return null;
        }
        JSONObject userInfo = creative.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (userInfo == null) {
            return null;
        }

        String nickName = userInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String avatar = userInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(avatar)) {
            return new AdCreativeInfo(nickName, avatar);
        }
        return null;
    }

    @Override
    public Object getSource() {
        return source;
    }


    /**
     * Can be null when unwrap found no ad node, even though the constructor was given a non-null
     * body.
     */
    @Override
    public JSONObject getJson() {
        return body;
    }

    /**
     * Has three sources in order: creative, the second nested object, then a third nested object.
     */
    @Override
    public String getLink() {
        if (body == null) {
            return null;
        }
        String link;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            link = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(link)) {
                return link;
            }
        }

        JSONObject ad = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad != null) {
            link = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(link)) {
                return link;
            }
        }

        JSONObject tagBody = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tagBody != null) {
            link = tagBody.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(link)) {
                return link;
            }
        }
        return null;
    }

    /**
     * Reuses getAvatarUrl and returns it only if it starts with the decoded prefix; for example, a
     * non-empty avatar URL without that prefix gives null, not the URL.
     */
    @Override
    public String getSecureUrl() {
        String url = getAvatarUrl();
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return url;
            }
        }
        return null;
    }

    @Override
    public String getSubtitle() {
        if (body == null) {
            return null;
        }
        String subtitle;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            subtitle = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(subtitle)) {
                return subtitle;
            }
        }

        return null;
    }

    /**
     * Under the second nested object three keys are tried in turn, so a tag under the first key
     * hides the other two.
     */
    @Override
    public String getTag() {
        if (body == null) {
            return null;
        }
        String tag;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            tag = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(tag)) {
                return tag;
            }
        }

        JSONObject ad = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad != null) {
            tag = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(tag)) {
                return tag;
            }

            tag = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(tag)) {
                return tag;
            }
            tag = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(tag)) {
                return tag;
            }
        }
        return null;
    }

    /**
     * When the creative object has no title, the description is reused as a title.
     */
    @Override
    public String getTitle() {
        if (body == null) {
            return null;
        }
        String title;
        JSONObject creative = body.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (creative != null) {
            title = creative.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }

        // The description counts as a title only if it ends with one decoded string or contains
        // one of two others; otherwise the result is null, even when a description exists.
        String ad_description = getDescription();
        if (!TextUtils.isEmpty(ad_description)
                && (ad_description.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ad_description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || ad_description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        )) {
            return ad_description;
        }

        return null;
    }
}
