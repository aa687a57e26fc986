package ad.order;

import java.util.List;

import app.ad.track.TrackingEvent;

/**
 * 上报拼接链接获取接口
 */
public interface TrackingUrlProvider {
    /**
     * 获取上报链接
     * @param event 上报事件
     * @param ad 事件触发的广告
     * @return 上报链接列表
     */
    List<String> getTrackingUrls(TrackingEvent event, AdItem ad);


    /**
     * 获取eti参数上报链接
     * @param event 上报事件
     * @param ad 事件触发的广告
     * @return 上报链接列表
     */
    List<String> getEtiUrls(TrackingEvent event, AdItem ad);
}
