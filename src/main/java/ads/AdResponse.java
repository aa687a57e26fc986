/*
 * Defines optional accessors for creative data, and every one defaults to null. An implementing
 * reader overrides only the values its source provides, and callers must treat null as "not
 * available". A caller cannot tell a reader that lacks a value from one that found none. The
 * accessors fall into four groups: paired values as AdCreativeInfo, a JSONObject, untyped Object
 * handles, and many single strings.
 */
package ads;

import org.json.JSONObject;

/**
 * Creative details read out of a third-party ad object (see AdResponseBase). Each reader fills
 * the fields its network offers under its own names; the rest answer null.
 */
public interface AdResponse {

    /**
     * Every AdCreativeInfo getter returns two values together; null means the reader offers no
     * such pair.
     */
    default AdCreativeInfo getConfig() {
        return null;
    }

    default AdCreativeInfo getCreativeInfo() {
        return null;
    }

    default AdCreativeInfo getIdPair() {
        return null;
    }

    default AdCreativeInfo getMediaInfo() {
        return null;
    }

    default AdCreativeInfo getUserInfo() {
        return null;
    }

    /**
     * Returns null by default, so a caller that needs the JSON must check for null before reading
     * keys.
     */
    default JSONObject getJson() {
        return null;
    }

    /**
     * getPayload, getRaw and getSource return Object, so a caller must check the type before
     * casting.
     */
    default Object getPayload() {
        return null;
    }

    default Object getRaw() {
        return null;
    }

    default Object getSource() {
        return null;
    }

    /**
     * The string getters below all default to null, never to "", so an empty string can only come
     * from an override.
     */
    default String getAnyId() {
        return null;
    }

    default String getAuthor() {
        return null;
    }

    default String getAvatarUrl() {
        return null;
    }

    default String getBody() {
        return null;
    }

    default String getCallToAction() {
        return null;
    }

    default String getClickUrl() {
        return null;
    }

    default String getCountry() {
        return null;
    }

    default String getCoverUrl() {
        return null;
    }

    default String getDeepId() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    default String getDisplayName() {
        return null;
    }

    default String getDisplayUrl() {
        return null;
    }

    default String getEmail() {
        return null;
    }

    default String getFallbackId() {
        return null;
    }

    /**
     * Like every getter here, this answers null unless a reader overrides it.
     */
    default String getFirstAvailableValue() {
        return null;
    }

    default String getFirstId() {
        return null;
    }

    default String getFirstNestedValue() {
        return null;
    }

    default String getFirstRootValue() {
        return null;
    }

    default String getHeadline() {
        return null;
    }

    default String getIcon() {
        return null;
    }

    default String getIconUrl() {
        return null;
    }

    default String getId() {
        return null;
    }

    default String getImageUrl() {
        return null;
    }

    default String getKey() {
        return null;
    }

    default String getLabel() {
        return null;
    }

    default String getLeadId() {
        return null;
    }

    default String getLink() {
        return null;
    }

    default String getLocale() {
        return null;
    }

    default String getName() {
        return null;
    }

    default String getNestedId() {
        return null;
    }

    default String getNestedOrRootValue() {
        return null;
    }

    default String getNestedOrTypedValue() {
        return null;
    }

    default String getNestedValue() {
        return null;
    }

    default String getNickname() {
        return null;
    }

    default String getPackageName() {
        return null;
    }

    default String getPath() {
        return null;
    }

    default String getPhone() {
        return null;
    }

    default String getPrefixedId() {
        return null;
    }

    default String getPrefixedNestedValue() {
        return null;
    }

    default String getRawId() {
        return null;
    }

    default String getRootValue() {
        return null;
    }

    default String getSecondId() {
        return null;
    }

    default String getSecondNestedValue() {
        return null;
    }

    default String getSecret() {
        return null;
    }

    default String getSecureUrl() {
        return null;
    }

    default String getSubtitle() {
        return null;
    }

    default String getTag() {
        return null;
    }

    default String getThumbnailUrl() {
        return null;
    }

    default String getTitle() {
        return null;
    }

    default String getToken() {
        return null;
    }

    default String getTrimmedId() {
        return null;
    }

    default String getUnprefixedNestedValue() {
        return null;
    }

    default String getUrl() {
        return null;
    }

    default String getUserName() {
        return null;
    }

    /**
     * The last of the string defaults; a reader must override it to supply a value.
     */
    default String getValidUrl() {
        return null;
    }

    default String getVideoUrl() {
        return null;
    }
}
