package response;

/**
 * Creative details of a loaded ad, as the ad loaders read them for reporting.
 */
public interface AdResponse {
    String getId();

    String getCreativeId();

    String getDescription();

    String getImageUrl();

    String getIconUrl();

    String getVideoUrl();

    String getAdvertiser();
}
