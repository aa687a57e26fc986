/*
 * Reward-ad card that builds its content at stage 4: a web container loading the ad landing page,
 * and for direct-download ads a download button below it. It then starts the configured button
 * effect. At stage 8 it animates its height up to the display height minus the status bar and
 * starts the end effect. Button clicks, qualifying web tap events and half-screen opens all go
 * through reportAction, which builds a ClickInfo for the listener set by setListener. The
 * half-screen, container-state and height-update helper listeners are each given this card.
 */
package com.norvabex.sspsdk.card;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.ad.click.ClickInfo;
import com.norvabex.sspsdk.component.button.DownloadButtonView;
import com.norvabex.sspsdk.component.webview.QyWebViewDataBean;
import com.norvabex.sspsdk.component.webview.WebViewComponent;
import com.norvabex.sspsdk.ui.widget.WebContainer;

import app.ad.model.AdActionType;
import app.ad.model.ClickArea;
import app.ad.model.RewardVideoType;
import download.DownloadBinder;
import ad.order.AdOrderInfo;
import ssp.util.SspUtils;
import ssp.util.ViewUtils;

@SuppressLint("ViewConstructor")
public class TrueViewCardView extends BaseCardView
        implements WebViewComponent.WebViewListener {

    public final AdOrderInfo adData;
    public final String appName;
    public final String apkName;
    public final AdActionType downloadType;
    public final String buttonText;
    /**
     * Index 0 is checked for the value 1 and index 1 holds a time in ms. A tap is reported only
     * when the flag is 1 and that time is at most 500 ms old, and then both entries are zeroed.
     */
    public final long[] tapTimestamps = new long[2];
    public WebViewComponent webView;
    /**
     * Two pixel heights computed at stage 4; see the worked example there.
     */
    public int[] webViewSize;
    /**
     * Must be set before any report, because reportAction calls it without a null check.
     */
    public CardListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public TrueViewCardView(@NonNull Context context, AdOrderInfo adData, RewardStyleConfig adConfig) {
        super(context, adConfig);
        this.setId(R.id.qy_card_view);
        this.adData = adData;
        // appName holds the click-through URL and apkName holds the creative's apkName; both go to
        // bindApp in that order.
        apkName = adData.getCreativeObject().optString("apkName");
        appName = adData.getClickThroughUrl();
        downloadType = adData.getClickThroughType();
        buttonText = adData.getButtonTitle();
    }

    @Override
    public void onStateChanged(int stage, RewardVideoType videoType) {
        if (stage == 4) {
            WebContainer webContainer = new WebContainer(context);
            webContainer.setId(R.id.qy_web_view_container);
            // A width of -1 is MATCH_PARENT, and a height of 0 lets the constraints decide. The
            // container ends above the download button for direct-download ads and at the card
            // bottom otherwise.
            LayoutParams containerParams = new LayoutParams(-1, 0);
            containerParams.topToTop = (R.id.qy_card_view);
            if (downloadType == AdActionType.DIRECT_DOWNLOAD) {
                containerParams.bottomToTop = (R.id.qy_card_download_btn);
            } else {
                containerParams.bottomToBottom = (R.id.qy_card_view);
            }
            addView(webContainer, containerParams);

            // The landing page is closeable, cannot be refreshed and shows no loading indicator.
            QyWebViewDataBean webViewData = QyWebViewDataBean.create(adData.getLandingUrl(), adData);
            webViewData.setCloseable(true);
            webViewData.setRefreshable(false);
            webViewData.setShowLoading(false);
            this.webView = new WebViewComponent(context, webViewData);
            this.webView.setListener(this);
            webContainer.addView(webView);
            // 下载按钮
            if (downloadType == AdActionType.DIRECT_DOWNLOAD) {
                // The width is the shorter screen side minus 20dp; for example, a 1080 by 2340 px
                // screen at density 3 gives 1080 - 60 = 1020 px.
                int buttonWidth = Math.min(ViewUtils.getScreenWidth(context), ViewUtils.getScreenHeight(context)) - ViewUtils.dpToPx(context, 20);
                int buttonHeight = ViewUtils.dpToPx(context, 42);
                downloadButton = new DownloadButtonView(getContext());
                downloadButton.setId(R.id.qy_card_download_btn);
                downloadButton.setButtonText(buttonText);
                downloadButton.setWidth(buttonWidth);
                downloadButton.setHeight(buttonHeight);
                downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                downloadButton.setCornerRadius(ViewUtils.dpToPx(getContext(), 4));
                if (downloadType == AdActionType.DIRECT_DOWNLOAD) {
                    DownloadBinder binder = new DownloadBinder(downloadButton, null);
                    binder.bindApp(appName, apkName);
                    downloadButton.setDownloadBinder(binder);
                }
                downloadButton.setOnClickListener(this);
                downloadButton.setNormalColor(ContextCompat.getColor(getContext(), R.color.qy_trueview_dw_btn_color));
                downloadButton.setDownloadingColor(ContextCompat.getColor(getContext(), R.color.qy_trueview_downloading_btn_color));

                // Centred horizontally, placed under the web container and 20dp above the card
                // bottom; this also gives the container its bottom edge.
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.bottomToBottom = R.id.qy_card_view;
                params.topToBottom = R.id.qy_web_view_container;
                params.rightToRight = R.id.qy_card_view;
                params.leftToLeft = R.id.qy_card_view;
                params.bottomMargin = ViewUtils.dpToPx(context, 20);
                params.topMargin = ViewUtils.dpToPx(context, 10);
                addView(downloadButton, params);
            }

            // 获取关闭半屏需要的尺寸
            int screenHeight = ViewUtils.getDisplayHeight(context) - (int) ViewUtils.getStatusBarHeight(context);
            // Example: display height 2340 and status bar 80 give screenHeight 2260; a 1080 px
            // width gives videoHeight 607 and removeHeight 1653. The auto-open type then gets
            // {904, 1653}, and the other types get {1653, 1653}.
            int videoHeight = ViewUtils.getScreenWidth(context) * 9 / 16;// 按视频9:16比例计算视频高度
            int removeHeight = screenHeight - videoHeight;
            if (videoType == RewardVideoType.QY_REWARD_PORTRAIT_IN_PORTRAIT_AUTO_OPEN) {
                webViewSize = new int[]{4 * screenHeight / 10, removeHeight};
                webContainer.setAutoOpen(true);
                webContainer.setHalfScreenListener(new HalfScreenListener(this));
            } else {
                webViewSize = new int[]{removeHeight, removeHeight};
            }
            webContainer.setStateListener(new ContainerStateListener(this));
            // Runs after the button is added, so its constraints exist for the effect views.
            startDownloadAnimation(adConfig.getBtnAnimation());
        } else if (stage == 8) {
            // Grows from the current measured height to the display height minus the status bar
            // over 500 ms. HeightAnimatorUpdater receives this card for each value.
            ValueAnimator countdCloseBtnAnimator = ValueAnimator.ofFloat(getMeasuredHeight(), ViewUtils.getDisplayHeight(context) - (int) ViewUtils.getStatusBarHeight(context));
            countdCloseBtnAnimator.setDuration(500);
            countdCloseBtnAnimator.addUpdateListener(new HeightAnimatorUpdater(this));
            countdCloseBtnAnimator.start();
            startDownloadAnimation(adConfig.getEndBtnAnimation());
        }
    }

    @Override
    public void reset() {
        // Besides clearing effects, this destroys the web view; the webView field keeps its
        // reference afterwards.
        clearEffects();
        if (webView != null) {
            this.webView.destroy();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    /**
     * 点击
     */
    @Override
    public void onClick(View v) {
        // Only the download button reports here; other views using this listener are ignored.
        if (v == downloadButton) {
            reportAction(ClickArea.DIRECT_ACTION_BTN);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first moves through the web view's history and is consumed; it is handed back only
        // when there is no page to return to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void setListener(CardListener l) {
        this.listener = l;
    }

    /**
     * 检测窗口半屏前是否发生了双击事件
     */
    public void checkDoubleTap() {
        // Applies the same flag-and-500 ms test as onTapEvent and clears both entries after
        // reporting.
        if (tapTimestamps[0] == 1 && (System.currentTimeMillis() - tapTimestamps[1]) <= 500) {
            tapTimestamps[1] = 0;
            tapTimestamps[0] = 0;
            reportAction(ClickArea.HALF_WEBVIEW);
        }
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onTapEvent(String event) {
        if (tapTimestamps[0] == 1 && (System.currentTimeMillis() - tapTimestamps[1]) <= 500) {
            tapTimestamps[1] = 0;
            tapTimestamps[0] = 0;
            reportAction(ClickArea.HALF_WEBVIEW);
        }
    }

    /**
     * 主动上报半屏
     */
    @Override
    public void openHalfWebView() {
        // Reports unconditionally, without the tapTimestamps test.
        reportAction(ClickArea.HALF_WEBVIEW);
    }

    public final void reportAction(ClickArea area) {
        // DIRECT_ACTION_BTN reports the button's rectangle, and every other area reports the web
        // view's rectangle.
        View view = area == ClickArea.DIRECT_ACTION_BTN ? downloadButton : webView;
        ClickInfo clickInfo = new ClickInfo.Builder()
                .setArea(area)
                .setWebView(webView)
                .setRect(SspUtils.getViewRect(view)).build();
        listener.onCardClick(clickInfo);
    }
}
