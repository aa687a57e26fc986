/*
 * Adapts a mediation load request to a native ad SDK and reports the outcome back through the
 * mediation adapter's notify methods. doExecute wraps the raw config map in NetworkSettings,
 * builds a WindMillNativeAd, attaches the listener and starts the load through onAdShown2. The
 * adapter requests ads for the ad space named in its config, keeps the first returned ad data,
 * attaches interactionListener2 and renders it when it is an express (template) ad; the load
 * counts as successful only when rendering succeeds. The SDK callbacks fill in nativeAd,
 * nativeAdData, adView and adInfo, which isReady, createView, getAdSpaceId, getAdType and
 * releaseResources then read.
 */
package adapter.windmill;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ads.loader.AdListener;
import app.bridge.AdError2;
import app.settings.NetworkSettings;
import app.util.AppLogger;
import com.prisavia.mediation.core.ad.ViewAdAdapter;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAd;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRequest;
import oaid.task.OnceOnlyHandler;

import java.util.List;
import java.util.Map;

/**
 * Windmill原生广告加载器
 */
public final class WindMillNativeProvider extends OnceOnlyHandler {

    /**
     * 执行广告加载
     *
     * @param context 上下文对象
     * @param data 网络配置数据
     * @param listener 广告监听器
     */
    @Override
    public void doExecute(Context context, Map<String, Object> data, AdListener listener) {
        // 创建广告实例并执行加载
        WindMillNativeAd provider = new WindMillNativeAd(context, new NetworkSettings(data));
        // The listener is attached before the load starts, because the empty-ID check in
        // onAdShown2 can report a failure before any SDK callback runs.
        provider.setCallback(listener);
        // In this class onAdShown2 starts the ad request; it does not display anything.
        provider.onAdShown2();
    }

    /**
     * Windmill原生广告实现类
     */
    public static final class WindMillNativeAd extends ViewAdAdapter {

        public static final String TAG = TextDecoder.decode(new byte[]{},
                new byte[]{});

        /** Windmill原生广告实例 */
        public WMNativeAd nativeAd;
        
        /** Windmill原生广告数据 */
        public WMNativeAdData nativeAdData;
        
        /** 广告视图 */
        public View adView;
        
        /** 广告信息 */
        public AdInfo adInfo;

        public WindMillNativeAd(Context context, NetworkSettings settings) {
            super(context, settings);
        }

        /**
         * 判断广告是否准备就绪
         */
        @Override
        public boolean isReady() {
            // nativeAd is assigned as soon as a request starts, so a non-null nativeAdData is what
            // shows that the feed callback has delivered an ad. The SDK's own readiness flag must
            // also hold. adView is not checked here.
            return nativeAdData != null && nativeAd != null && nativeAd.isReady();
        }

        /**
         * 加载广告
         */
        @Override
        public void onAdShown2() {
            String adSpaceId = adConfig.getName();
            // TextUtils.isEmpty treats both null and a zero-length name as missing. The request
            // then fails with code 1000009 and no SDK object is created.
            if (TextUtils.isEmpty(adSpaceId)) {
                notifyFailure(AdError2.create(1000009));
                return;
            }
            
            WMNativeAdRequest request = new WMNativeAdRequest(adSpaceId, "", 1, null);
            final WMNativeAd mWMNativeAd = new WMNativeAd(getContext(), request);
            // Stored in the field before loadAd so that onFeedAdLoad can read the result list
            // through getNativeAd.
            nativeAd = mWMNativeAd;
            
            mWMNativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
                /**
                 * 广告加载失败回调
                 */
                @Override
                public void onError(WindMillError error, String s) {
                    AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}),
                            TextDecoder.decode(new byte[]{}, new byte[]{}) + error
                                    + TextDecoder.decode(new byte[]{}, new byte[]{}) + s
                                    + TextDecoder.decode(new byte[]{}, new byte[]{}));
                    // Load errors are reported with code 1000008 and the SDK error's text.
                    failLoad(WindMillNativeAd.this, AdError2.create(1000008, error.toString()));
                }

                /**
                 * 广告加载成功回调
                 */
                @Override
                public void onFeedAdLoad(String s) {
                    AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}),
                            TextDecoder.decode(new byte[]{}, new byte[]{}) + s
                                    + TextDecoder.decode(new byte[]{}, new byte[]{}));
                    // The ads are read from the stored request object; the callback's string
                    // argument is only logged.
                    List<WMNativeAdData> adDataList = getNativeAd(WindMillNativeAd.this).getNativeADDataList();
                    
                    // An empty result is a failure with code 1000008, so a success is never
                    // reported without ad data.
                    if (adDataList.isEmpty()) {
                        failEmptyList(WindMillNativeAd.this, 
                            AdError2.create(1000008, 
                                TextDecoder.decode(new byte[]{}, new byte[]{})));
                        return;
                    }
                    
                    // Only the first returned ad is used; any others in the list are ignored.
                    setNativeAdData(WindMillNativeAd.this, adDataList.get(0));
                    // The interaction listener is registered before render is called, so render
                    // success or error callbacks reach this adapter.
                    getNativeAdData(WindMillNativeAd.this).setInteractionListener(getInteractionListener(WindMillNativeAd.this));
                    //判断是不是模板化广告
                    if (getNativeAdData(WindMillNativeAd.this).isExpressAd()) {
                        //渲染模板化广告
                        getNativeAdData(WindMillNativeAd.this).render();
                        // The view taken right after render may be replaced by the view handed to
                        // onADRenderSuccess.
                        adView = getNativeAdData(WindMillNativeAd.this).getExpressAdView();
                        // The load is reported by onADRenderSuccess, once the view and its ad info exist.
                    }else {
                        // Only template ads are supported; a self-rendered ad fails with code
                        // 1000008 and no view is built.
                        failNotExpress(WindMillNativeAd.this, 
                            AdError2.create(1000008, 
                                TextDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            });
        }

        /**
         * 广告交互监听器
         */
        public final WMNativeAdData.NativeAdInteractionListener interactionListener2 = 
                new WMNativeAdData.NativeAdInteractionListener() {
            
            /**
             * 广告出错
             */
            @Override
            public void onADError(AdInfo adInfo, WindMillError windMillError) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}),
                        TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                                + TextDecoder.decode(new byte[]{}, new byte[]{}) + windMillError
                                + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Render and display errors go through the same failure notification as load
                // errors, with code 1000008 and the SDK error's text.
                failShow(WindMillNativeAd.this, AdError2.create(1000008, windMillError.toString()));
            }

            /**
             * 广告渲染成功
             */
            @Override
            public void onADRenderSuccess(AdInfo adInfo, View adView, float width, float height) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}),
                        TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                                + TextDecoder.decode(new byte[]{}, new byte[]{}) + adView
                                + TextDecoder.decode(new byte[]{}, new byte[]{}) + width
                                + TextDecoder.decode(new byte[]{}, new byte[]{}) + height
                                + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // The render callback supplies the ad info and the final view. Both are stored
                // before the load is reported, so createView and getAdSpaceId can use them as soon
                // as the caller hears of the success.
                setAdInfo(WindMillNativeAd.this, adInfo);
                setAdView(WindMillNativeAd.this, adView);
                // This is the load-success point for express ads. Currency type and eCPM come from
                // the rendered ad's info.
                reportEcpm(WindMillNativeAd.this, WindmillAdInfoUtil.getCurrencyType(adInfo), 
                          WindmillAdInfoUtil.getEcpm(adInfo));
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onADClicked(AdInfo adInfo) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}),
                        TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                                + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks are forwarded without any ad data.
                handleClick(WindMillNativeAd.this);
            }

            /**
             * 广告展示成功回调
             */
            @Override
            public void onADExposed(AdInfo adInfo) {
                AppLogger.debug(TextDecoder.decode(new byte[]{}, new byte[]{}),
                        TextDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                                + TextDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure replaces the stored ad info with the info for the shown impression. The
                // exposure report passes nativeAdData as the ad object, along with that
                // impression's currency type and eCPM.
                setAdInfo(WindMillNativeAd.this, adInfo);
                reportExposure(WindMillNativeAd.this, getNativeAdData(WindMillNativeAd.this), 
                              WindmillAdInfoUtil.getCurrencyType(adInfo), 
                              WindmillAdInfoUtil.getEcpm(adInfo));
            }
        };

        public static void reportPrice(WindMillNativeAd adapter, int currencyType, double ecpm) {
            adapter.notifyLoaded(currencyType, ecpm);
        }

        /**
         * These static helpers take the adapter explicitly so the anonymous listeners can write
         * its fields and call its notify methods. The setters return the value they were given.
         */
        public static AdInfo setAdInfo(WindMillNativeAd adapter, AdInfo info) {
            adapter.adInfo = info;
            return info;
        }

        public static WMNativeAdData getNativeAdData(WindMillNativeAd adapter) {
            return adapter.nativeAdData;
        }

        public static WMNativeAd getNativeAd(WindMillNativeAd adapter) {
            return adapter.nativeAd;
        }

        /**
         * failLoad, failShow, failNotExpress and failEmptyList all call notifyFailure in the same
         * way; their separate names only mark which call site reported the failure.
         */
        public static void failLoad(WindMillNativeAd adapter, AdError2 error) {
            adapter.notifyFailure(error);
        }

        public static void reportEcpm(WindMillNativeAd adapter, int currencyType, double ecpm) {
            adapter.notifyLoaded(currencyType, ecpm);
        }

        public static AdInfo getAdInfo(WindMillNativeAd adapter) {
            return adapter.adInfo;
        }

        public static void reportExposure(WindMillNativeAd adapter, Object ad, int currencyType, double ecpm) {
            adapter.notifyExposed(ad, currencyType, ecpm);
        }

        public static void failShow(WindMillNativeAd adapter, AdError2 error) {
            adapter.notifyFailure(error);
        }

        public static void failNotExpress(WindMillNativeAd adapter, AdError2 error) {
            adapter.notifyFailure(error);
        }

        public static void handleClick(WindMillNativeAd adapter) {
            adapter.notifyClicked();
        }

        public static void failEmptyList(WindMillNativeAd adapter, AdError2 error) {
            adapter.notifyFailure(error);
        }

        public static WMNativeAdData setNativeAdData(WindMillNativeAd adapter, WMNativeAdData data) {
            adapter.nativeAdData = data;
            return data;
        }

        public static View setAdView(WindMillNativeAd adapter, View view) {
            adapter.adView = view;
            return view;
        }

        public static WMNativeAdData.NativeAdInteractionListener getInteractionListener(WindMillNativeAd adapter) {
            return adapter.interactionListener2;
        }

        /**
         * 获取广告位ID
         */
        @Override
        public String getAdSpaceId() {
            // This reads adInfo, which is set only by the render-success or exposure callback.
            // Before either has run, null is passed to the helper.
            return WindmillAdInfoUtil.getPlacementId(adInfo);
        }

        /**
         * 获取广告类型
         */
        @Override
        public int getAdType() {
            // Like getAdSpaceId, this depends on adInfo having been stored by a render or exposure
            // callback.
            return WindmillAdInfoUtil.getNetworkType(adInfo);
        }

        /**
         * 返回广告视图
         */
        @Override
        public View createView() {
            // This is the render view. It stays null until a template ad has been rendered, and
            // after any failed load.
            return adView;
        }

        /**
         * 释放广告资源
         */
        @Override
        public void releaseResources() {
            // The null check covers a release before the feed callback has run or after an empty
            // or failed load. Only the ad data object is destroyed here.
            if (nativeAdData != null) {
                nativeAdData.destroy();
            }
        }
    }
}
