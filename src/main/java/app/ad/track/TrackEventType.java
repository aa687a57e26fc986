/*
 * Enumerates the SSP statistics report kinds that TrackEventReporter sends. Each constant keeps an
 * order number, a status code and an error code, which is empty for non-error kinds.
 */
package app.ad.track;

// 数据上报类型枚举
public enum TrackEventType {
    VISIT(0, "v", "s", ""),
    INVENTORY(40, "i", "s", ""),
    CREATIVE_LOADING(1, "c", "l", ""),
    CREATIVE_SUCCESS(2, "c", "s", ""),
    CREATIVE_CDN_ERROR(3, "c", "e", "501"),
    CREATIVE_CDN_TIMEOUT(4, "c", "e", "502"),
    CREATIVE_HTTP_ERROR(5, "c", "e", "504"),
    CREATIVE_HTTP_TIMEOUT(6, "c", "e", "505"),
    CREATIVE_ERROR(7, "c", "e", "506"),
    TRACKING_SUCCESS(0, "t", "s", ""),
    TRACKING_HTTP_ERROR(0, "t", "e", "601"),
    TRACKING_TIMEOUT(0, "t", "e", "602"),
    TRACKING_PARAM_ERROR(0, "t", "e", "603"),
    ADX_TRACKING_SUCCESS(0, "x", "s", ""),
    ADX_TRACKING_HTTP_ERROR(0, "x", "e", "1101"),
    ADX_TRACKING_TIMEOUT(0, "x", "e", "1102"),
    ADX_TRACKING_PARAM_ERROR(0, "x", "e", "1103"),
    QXT_TRACKING_SUCCESS(0, "qxt", "s", ""),
    QXT_TRACKING_HTTP_ERROR(0, "qxt", "e", "1501"),
    QXT_TRACKING_TIMEOUT(0, "qxt", "e", "1502"),
    QXT_TRACKING_PARAM_ERROR(0, "qxt", "e", "1503"),
    MIXER_SUCCESS(0, "m", "s", ""),
    MIXER_HTTP_ERROR(0, "m", "e", "701"),
    MIXER_TIMEOUT(0, "m", "e", "702"),
    MIXER_PARSE_ERROR(0, "m", "e", "704"),
    MIXER_PARAM_ERROR(0, "m", "e", "705"),
    ST_CLICK(0, "st", "clk", ""),
    ST_IMPRESSION(0, "st", "imp", ""),
    ST_CLOSE(0, "st", "cls", ""),
    /**
     * These have the same arguments as ST_IMPRESSION and ST_CLOSE, so only the constant itself
     * tells an external report apart.
     */
    ST_EXT_IMPRESSION(0, "st", "imp", ""),
    ST_EXT_CLOSE(0, "st", "cls", ""),
    ST_AD_LOAD(0, "st", "adl", ""),
    ST_VIDEO_PLAY_DURATION(0, "st", "vpd", ""),
    ST_WEBVIEW_LOAD(0, "st", "adw", "1403"),
    ST_WEBVIEW_SUCCESS(0, "st", "adw", "1400"),
    ST_WEBVIEW_HTTP_ERROR(0, "st", "adw", "1401"),
    ST_WEBVIEW_TIMEOUT(0, "st", "adw", "1402"),
    ST_SSP_DAU_INFO(0, "st", "auu", "2001"),
    ST_ADN_SERVER(0, "st", "auu", "2002"),
    ST_SEND_REWARD_STATE(0, "st", "auu", "2004"),
    ST_PRE_DOWNLOAD(0, "st", "dl", "2"),
    ST_DOWNLOAD_ERROR(0, "st", "dl", "1"),
    ST_DOWNLOAD(0, "st", "dl", "5"),
    /**
     * Ad playback stages are numbered 1 to 7 in playback order. Creative kinds use 1 to 7 in their
     * own sequence, and most other kinds use 0.
     */
    AD_START(1, "ad", "st", ""),
    AD_1Q(2, "ad", "1q", ""),
    AD_MID(3, "ad", "mid", ""),
    AD_3Q(4, "ad", "3q", ""),
    AD_COMPLETE(5, "ad", "sp", ""),
    AD_SKIP(6, "ad", "sk", ""),
    AD_REWARD(7, "ad", "ard", "");
    
    /**
     * Order values repeat across groups, so they cannot identify a constant on their own.
     */
    public final int order;
    public final String status;
    public final String errorCode;

    TrackEventType(int order, String type, String status, String errorCode) {
        this.order = order;
        this.status = status;
        this.errorCode = errorCode;
    }
}
