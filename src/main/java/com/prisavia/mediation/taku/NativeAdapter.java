/*
 * Loads one native ad through the ATNative SDK and turns it into a ready View for the shared
 * ViewAdAdapter flow. doExecute builds a NativeAdHolder from the extras, attaches the listener and
 * starts the request. On load, the network listener stores the NativeAd, attaches the event
 * listener, builds the view and reports the load price through onWin. Self-rendered ads are laid
 * out by inflating the item layout and filling it from the ad material, while express ads render
 * themselves. Impression and click callbacks later store the ATAdInfo and report revenue, or call
 * startLoad.
 */
package com.prisavia.mediation.taku;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.prisavia.mediation.core.ad.ViewAdAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decoding.StringDecoder;

import app.ads.loader.AdListener;

import app.settings.NetworkSettings;

import oaid.task.OnceOnlyHandler;

import app.util.AppLogger;
import app.util.KeywordClassifier;
import app.util.ScreenUtils;

import app.bridge.AdError2;

/**
 * @className com.prisavia.mediation.taku.NativeAdapter
 */
public final class NativeAdapter extends OnceOnlyHandler {

    /**
     * Holds per-request state: atNative and nativeAd are set during loading, adView once the view
     * is built, and adInfo only on impression, so the getters that read adInfo return defaults
     * until the ad has been shown.
     */
    public static final class NativeAdHolder extends ViewAdAdapter {

        public static final String adTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        public ATNative atNative = null;
        public NativeAd nativeAd = null;
        public ATAdInfo adInfo = null;

        public View adView = null;

        public NativeAdHolder(Context context, final NetworkSettings providerSettings) {
            super(context, providerSettings);
        }

        /**
         * Handed to the loaded NativeAd in onNativeAdLoaded; only impression and click feed back
         * into the holder, while the video start and end callbacks only log.
         */
        public final ATNativeEventListener eventListener = new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + view + StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(tag, msg);

                // Impression stores the ATAdInfo so getAdSpaceId and getAdType can answer, then
                // reports revenue as eCPM times 100 with currency code 1; an eCPM of 1.5 becomes
                // 150.0. The ad object passed along is the reflected CustomNativeAd, which may be
                // null.
                setAdInfo(NativeAdHolder.this, entity);
                reportAdRevenue(NativeAdHolder.this, getAdObject(NativeAdHolder.this), 1, entity.getEcpm() * 100.0);
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + view + StringDecoder.decode(new byte[]{}, new byte[]{}) + entity + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(tag, msg);

                // A click calls startLoad on the holder; no other click handling happens here.
                handleAdClick(NativeAdHolder.this);
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + view + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(tag, msg);
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + view + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.debug(tag, msg);
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {

            }
        };


        @Override
        public boolean isReady() {
            // Ready means a view was built, which only the success path of onNativeAdLoaded does;
            // a failed load leaves adView null.
            return adView != null;
        }

        /**
         * Reads the wrapped CustomNativeAd out of the NativeAd through reflection.
         */
        public final Object getCustomNativeAd() {
            // nativeAd must already be set, because getClass runs before the try block and only
            // the field lookup and read are guarded.
            Class<?> adClass = nativeAd.getClass();
            CustomNativeAd customNativeAd = null;
            try {
                // The field name is decoded at run time; a missing field, an access failure or a
                // value of another type all end in a null return.
                Field field = adClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                Object value = field.get(nativeAd);
                if (value instanceof CustomNativeAd) {
                    customNativeAd = (CustomNativeAd) value;
                }
            } catch (Exception e) {
                // field missing or not accessible: no custom ad available
            }
            return customNativeAd;
        }

        @Override
        public void onAdShown2() {
            // An empty placement name fails at once with code 1000009, before any ATNative is
            // created, so the callback must already be attached.
            String placementId = adConfig.getName();
            if (TextUtils.isEmpty(placementId)) {
                notifyFailure(AdError2.create(1000009));
                return;
            }

            // Width, the batch-size value and the mute flag are read once here and then captured
            // by the load listener and the local extras below.
            int pixel = adConfig.getAdWidth(ScreenUtils.getRealScreenWidth());
            int maxDesc = adConfig.getBatchSize(0);
            boolean videoMute = adConfig.isActive();

            atNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.debug(tag, msg);


                    // Takes the loaded ad from ATNative; a null result is reported as failure
                    // 1000008 and leaves adView unset, so isReady stays false.
                    setNativeAd(NativeAdHolder.this, getAtNative(NativeAdHolder.this).getNativeAd());

                    if (getNativeAd2(NativeAdHolder.this) == null) {
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyLoadFailed(NativeAdHolder.this, AdError2.create(1000008).withMessage(errorMsg));
                        return;
                    }

                    // The mute flag and event listener are applied before the view is built and
                    // the ad is prepared.
                    getNativeAd2(NativeAdHolder.this).setVideoMute(videoMute);
                    getNativeAd2(NativeAdHolder.this).setNativeEventListener(getEventListener(NativeAdHolder.this));

                    setAdView(NativeAdHolder.this, createAdView(NativeAdHolder.this, getNativeAd2(NativeAdHolder.this)));

                    // The price comes from the top ad of the current status check as eCPM times
                    // 100, falling back to 0.0 when there is no top ad info; onWin receives it
                    // with currency code 1.
                    ATAdInfo adInfo = getAtNative(NativeAdHolder.this).checkAdStatus().getATTopAdInfo();
                    double price = adInfo != null ? adInfo.getEcpm() * 100 : 0.0;
                    reportAdPrice(NativeAdHolder.this, 1, price);
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.error(tag, msg);

                    // The failure message appends the SDK's full error info and uses the same code
                    // 1000008 as the null-ad case.
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo();
                    notifyLoadError(NativeAdHolder.this, AdError2.create(1000008).withMessage(errorMsg));
                }
            });

            // Four values go in under decoded keys: the computed width, the batch-size value, 0
            // and -2. They are set on ATNative before makeAdRequest so they apply to this request.
            final Map<String, Object> localExtra = new HashMap<>();
            localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pixel);
            localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxDesc);
            localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
            atNative.setLocalExtra(localExtra);

            atNative.makeAdRequest();
        }

        /**
         * The listeners read and write holder state only through these static helpers, each taking
         * the holder as its first argument; notifyLoadFailed and notifyLoadError both end in the
         * same notifyFailure call.
         */
        public static ATNativeEventListener getEventListener(final NativeAdHolder h) {
            return h.eventListener;
        }

        public static Object getAdObject(final NativeAdHolder h) {
            return h.getCustomNativeAd();
        }

        public static ATAdInfo setAdInfo(final NativeAdHolder h, final ATAdInfo x) {
            h.adInfo = x;
            return x;
        }

        /**
         * Forwards the impression revenue to onAdSuccess of the base adapter.
         */
        public static void reportAdRevenue(final NativeAdHolder h, final Object ad, final int currency, final double revenue) {
            h.onAdSuccess(ad, currency, revenue);
        }

        public static NativeAd getNativeAd2(final NativeAdHolder h) {
            return h.nativeAd;
        }

        public static void notifyLoadFailed(final NativeAdHolder h, final AdError2 x) {
            h.notifyFailure(x);
        }


        public static void notifyLoadError(final NativeAdHolder h, final AdError2 x) {
            h.notifyFailure(x);
        }

        public static View setAdView(final NativeAdHolder h, final View x) {
            h.adView = x;
            return x;
        }

        public static View createAdView(final NativeAdHolder h, final NativeAd ad) {
            return h.buildAdView(ad);
        }

        /**
         * Forwards the load price to onWin of the base adapter.
         */
        public static void reportAdPrice(final NativeAdHolder h, final int currency, final double revenue) {
            h.onWin(currency, revenue);
        }

        public static void handleAdClick(final NativeAdHolder h) {
            h.startLoad();
        }

        public static ATNative getAtNative(final NativeAdHolder h) {
            return h.atNative;
        }

        public static NativeAd setNativeAd(final NativeAdHolder h, final NativeAd ad) {
            h.nativeAd = ad;
            return ad;
        }

        @Override
        public void releaseResources() {

        }

        @Override
        public String getAdSpaceId() {
            // adInfo is set only on impression, so before that this returns an empty string.
            final ATAdInfo adInfo = this.adInfo;
            if (adInfo == null) {
                return "";
            }
            return adInfo.getNetworkPlacementId();
        }

        @Override
        public int getAdType() {
            // -1 stands for an ad with no impression yet; otherwise the type is resolved from the
            // network firm id and network name.
            if (adInfo == null) {
                return -1;
            }
            return KeywordClassifier.resolveType(adInfo.getNetworkFirmId(), adInfo.getNetworkName());
        }

        @Override
        public View createView() {
            // Returns the prebuilt view, which is null until a load has succeeded.
            return this.adView;
        }


        /**
         * Fills the inflated item layout from the ad material and records in prepareInfo which
         * views the SDK treats as title, description, icon, call to action, logo, close and click
         * targets. Each slot is shown only when the material supplies content for it, and only
         * shown views join the click list.
         */
        public final void bindNativeAdViews(final Context context,
                                      final ATNativeMaterial material,
                                      final View adView,
                                      final ATNativePrepareInfo prepareInfo) {

            // The media width below subtracts 10dp, the same as this 5dp padding on both sides.
            final int padding = (int) ScreenUtils.dpToPx(5.0F);
            adView.setPadding(padding, padding, padding, padding);

            final TextView title = adView.findViewById(R.id.prisavia_native_ad_title);
            final TextView description = adView.findViewById(R.id.prisavia_native_ad_desc);
            final TextView install = adView.findViewById(R.id.prisavia_native_ad_install_btn);
            final TextView adFrom = adView.findViewById(R.id.prisavia_native_ad_from);
            final FrameLayout iconImage = adView.findViewById(R.id.prisavia_native_ad_image);
            final FrameLayout imageArea = adView.findViewById(R.id.prisavia_native_ad_content_image_area);
            final ATNativeImageView logo = adView.findViewById(R.id.prisavia_native_ad_logo);
            final View close = adView.findViewById(R.id.prisavia_native_ad_close);


            final List<View> clickViews = new ArrayList<>();


            String titleString = material.getTitle();

            if (!TextUtils.isEmpty(titleString)) {
                title.setText(titleString);
                prepareInfo.setTitleView(title);
                clickViews.add(title);
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }

            String descriptionString = material.getDescriptionText();

            if (!TextUtils.isEmpty(descriptionString)) {
                description.setText(descriptionString);
                prepareInfo.setDescView(description);
                clickViews.add(description);
                description.setVisibility(View.VISIBLE);
            } else {
                description.setVisibility(View.GONE);
            }


            View adIconView = material.getAdIconView();
            String iconUrl = material.getIconImageUrl();

            // The icon container is cleared first so it does not keep an earlier icon. A native
            // icon view wins over an icon URL, and with neither the slot turns INVISIBLE, keeping
            // its space, unlike the GONE used for the text slots.
            iconImage.removeAllViews();
            ATNativeImageView iconImageView = new ATNativeImageView(context);

            if (adIconView != null) {
                iconImage.addView(adIconView);
                prepareInfo.setIconView(adIconView);
                clickViews.add(adIconView);
                iconImage.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(iconUrl)) {
                iconImage.addView(iconImageView);
                iconImageView.setImage(iconUrl);
                prepareInfo.setIconView(iconImageView);
                clickViews.add(iconImageView);
                iconImage.setVisibility(View.VISIBLE);
            } else {
                iconImage.setVisibility(View.INVISIBLE);
            }

            String ctaString = material.getCallToActionText();
            if (!TextUtils.isEmpty(ctaString)) {
                install.setText(ctaString);
                prepareInfo.setCtaView(install);
                clickViews.add(install);
                install.setVisibility(View.VISIBLE);
            } else {
                install.setVisibility(View.GONE);
            }


            View adMediaView = material.getAdMediaView(imageArea);

            // Landscape main images, meaning height known and width greater than height, are
            // scaled to the padded screen width. With widthPixels 1090 and 10dp equal to 20px,
            // width is 1070, and a 1280x720 image gets height 720*1070/1280 = 601. Multiplying
            // before dividing keeps the integer result precise.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(10.0F));
            int h = material.getMainImageHeight();
            int w = material.getMainImageWidth();
            final FrameLayout.LayoutParams mediaLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            if (h > 0 && w > h) {
                h = h * width / w;
                mediaLp.width = width;
                mediaLp.height = h;
            } else {
                // keep a 1024x600 aspect ratio when the main image size is unknown or portrait
                mediaLp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                // With a width of 1070 this gives 1070*600/1024 = 626.
                mediaLp.height = width * 600 / 1024;
            }

            // Cleared before adding so only one media child remains.
            imageArea.removeAllViews();

            // The SDK-provided media view wins over a main image URL; unlike the image path, it is
            // not registered as the main image view in prepareInfo.
            if (adMediaView != null) {
                // A View can have only one parent, and addView throws for a child that is still
                // attached, so the media view is detached first.
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                mediaLp.gravity = Gravity.CENTER;
                adMediaView.setLayoutParams(mediaLp);
                imageArea.addView(adMediaView, mediaLp);
                clickViews.add(adMediaView);
                imageArea.setVisibility(View.VISIBLE);

            } else if (!TextUtils.isEmpty(material.getMainImageUrl())) {

                final ATNativeImageView mainImage = new ATNativeImageView(context);
                mainImage.setImage(material.getMainImageUrl());
                mainImage.setLayoutParams(mediaLp);
                imageArea.addView(mainImage, mediaLp);
                prepareInfo.setMainImageView(mainImage);
                clickViews.add(mainImage);
                imageArea.setVisibility(View.VISIBLE);
            } else {
                imageArea.removeAllViews();
                imageArea.setVisibility(View.GONE);
            }


            String logoIcon = material.getAdChoiceIconUrl();
            Bitmap logoBitmap = material.getAdLogo();

            // An AdChoices URL is preferred and is registered as the logo view; a bitmap logo is
            // only displayed, not registered.
            if (!TextUtils.isEmpty(logoIcon)) {
                logo.setImage(logoIcon);
                prepareInfo.setAdLogoView(logo);
                logo.setVisibility(View.VISIBLE);
            } else if (logoBitmap != null) {
                logo.setImageBitmap(logoBitmap);
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setImageBitmap(null);
                logo.setVisibility(View.GONE);
            }


            String adFromString = material.getAdFrom();

            if (!TextUtils.isEmpty(adFromString)) {
                adFrom.setText(adFromString);
                adFrom.setVisibility(View.VISIBLE);
            } else {
                adFrom.setVisibility(View.GONE);
            }
            // The ad-from view is registered even when it is hidden.
            prepareInfo.setAdFromView(adFrom);

            // The choice view gets a fixed 40dp by 10dp box in the bottom-end corner.
            FrameLayout.LayoutParams choiceParam = new FrameLayout.LayoutParams((int) ScreenUtils.dpToPx(40.0F), (int) ScreenUtils.dpToPx(10.0F));
            choiceParam.gravity = (Gravity.END | Gravity.BOTTOM);
            prepareInfo.setChoiceViewLayoutParams(choiceParam);

            prepareInfo.setCloseView(close);
            prepareInfo.setClickViewList(clickViews);

            // Only the extended prepare info accepts creative click views, and then only the
            // install button is listed, whether or not it is visible.
            if (prepareInfo instanceof ATNativePrepareExInfo) {
                List<View> creativeClickViews = new ArrayList<>();
                creativeClickViews.add(install);
                ((ATNativePrepareExInfo) prepareInfo).setCreativeClickViewList(creativeClickViews);
            }

        }


        /**
         * Express ads render into the container themselves, with no custom view and no prepare
         * info. Self-rendered ads inflate the item layout, bind it, and are then rendered and
         * prepared with the filled info. In both branches renderAdContainer runs before prepare.
         */
        public final View buildAdView(final NativeAd ad) {
            ATNativeAdView adView = new ATNativeAdView(getContext());
            if (ad.isNativeExpress()) {
                ad.renderAdContainer(adView, null);
                ad.prepare(adView, null);
            } else {

                final ATNativePrepareInfo info = new ATNativePrepareInfo();

                // With a null parent, the root element's layout params are not resolved against
                // any parent during inflation.
                final View nativeAdView = getActivity().getLayoutInflater().inflate(R.layout.prisavia_topon_native_ad_item, null);

                bindNativeAdViews(getContext(), ad.getAdMaterial(), nativeAdView, info);


                ad.renderAdContainer(adView, nativeAdView);
                ad.prepare(adView, info);
            }
            return adView;
        }


    }


    /**
     * Each call builds a fresh holder. setCallback comes before onAdShown2 because an empty
     * placement name is reported synchronously inside it.
     */
    @Override
    public void doExecute(Context context, java.util.Map<String, Object> extras,
                          AdListener listener) {

        final NativeAdHolder holder = new NativeAdHolder(context, new NetworkSettings(extras));

        holder.setCallback(listener);
        holder.onAdShown2();
    }

}
