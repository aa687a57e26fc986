/*
 * Builds and shows a full-screen image ad inside a transparent, non-cancelable dialog. The
 * constructor immediately creates the creative view, whose load callback reports exactly one
 * result to the FullScreenAdListener and records the creative's aspect ratio. Once loading has
 * succeeded, show creates the dialog and calls buildLayout, which sizes the creative from that
 * ratio and stacks the badge, close and volume icons, title, action button and app info around it.
 * Touches, impression, close and errors are passed to the FullScreenAdInteraction tracker, which
 * receives the finished view hierarchy through bindViews. Subclasses replace createCreativeView to
 * supply another creative type.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.component.button.DownloadButtonView;
import com.norvabex.sspsdk.component.imageview.QYNiceImageView;

import ad.order.AdOrderInfo;
import app.ad.model.AdActionType;
import callback.ImageCallback;
import widget.TextViewFactory;
import ssp.util.AdLogger;
import ssp.util.AppContext;
import ssp.util.DeviceInfo;
import ssp.util.ViewUtils;
import download.DownloadBinder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The root view of the ad; it is set as the dialog's content and is also the click listener for
 * the close and volume icons.
 */
class FullScreenAdView extends ConstraintLayout implements View.OnClickListener {

    public final AdOrderInfo adInfo;
    public View creativeView;
    public final FullScreenAdListener<Boolean> listener;
    public final FullScreenAdInteraction tracker;
    public final QyAdSlot adSlot;
    public AlertDialog dialog;
    public DownloadButtonView downloadButton;
    /**
     * Width divided by height of the creative, defaulting to 9:16 until a load callback supplies a
     * measured value; buildLayout reads it, so it has to run after the load result for the real
     * ratio to be used.
     */
    public volatile float aspectRatio = 9f / 16;
    /**
     * Guards the FullScreenAdListener so only the first of success or failure is reported; later
     * callbacks are ignored.
     */
    public final AtomicBoolean resultReported = new AtomicBoolean(false);

    public FullScreenAdView(
            Context context,
            AdOrderInfo adInfo,
            QyAdSlot adSlot,
            FullScreenAdInteraction bridge,
            FullScreenAdListener<Boolean> listener
    ) {
        super(context);
        this.adInfo = adInfo;
        this.listener = listener;
        this.tracker = bridge;
        this.adSlot = adSlot;
        // Called from the constructor, so an override runs before the subclass constructor body
        // has executed.
        createCreativeView();
    }

    /**
     * Image creative: loading starts as soon as the URL is set, and the result arrives through the
     * ImageCallback.
     */
    public void createCreativeView() {
        QYNiceImageView imageView = new QYNiceImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageCallback(new ImageCallback() {
            @Override
            public void onResult(Object info) {
                // The callback delivers an integer status; 1 counts as success and any other value
                // is reported as error code 9 with the status appended to the message.
                int status = (int) info;
                if (status == 1) {
                    aspectRatio = imageView.getAspectRatio();
                    if (resultReported.compareAndSet(false, true)) {
                        listener.onSuccess(true);
                    }
                } else {
                    if (resultReported.compareAndSet(false, true)) {
                        listener.onError(9, "image download error:" + status);
                    }
                }
            }
        });
        // The image URL is taken from the video URL field of the order info.
        imageView.setImageUrl(adInfo.getVideoUrl());
        creativeView = imageView;
        // The layout constraints and the tracker both locate the creative through this id, so
        // subclasses must assign the same id to their creative.
        imageView.setId(R.id.qy_full_screen_main_creative);
    }

    @SuppressLint("SetTextI18n")
    public void buildLayout() {
        float maxWidth = ViewUtils.getScreenWidth(getContext()) * 0.872f;
        float maxHeight = ViewUtils.getScreenHeight(getContext()) * 0.7f;

        LayoutParams layoutParams = new LayoutParams(ViewUtils.getScreenWidth(getContext()), ViewUtils.getRealScreenHeight(getContext()));
        setLayoutParams(layoutParams);

        // fit the creative into the available area while keeping its aspect ratio
        float height = Math.min(maxWidth / aspectRatio, maxHeight);
        // Height is capped by 87.2% of screen width divided by the ratio and by 70% of screen
        // height; e.g. on 1080x2340 with ratio 0.5625, min(941.76 / 0.5625 = 1674.24, 1638) =
        // 1638, giving 921x1638.
        int creativeWidth = Math.round(aspectRatio * height);
        int creativeHeight = Math.round(height);

        // create creative
        {
            // The creative and the action button constrain to each other and to the parent,
            // forming a packed vertical chain that centres the pair on screen with a 12dp gap
            // between them.
            LayoutParams params = new LayoutParams(creativeWidth, creativeHeight);
            params.bottomMargin = ViewUtils.dpToPx(getContext(), 12);
            params.leftToLeft = LayoutParams.PARENT_ID;
            params.rightToRight = LayoutParams.PARENT_ID;
            params.topToTop = LayoutParams.PARENT_ID;
            params.bottomToTop = R.id.qy_full_screen_ad_button;
            params.verticalChainStyle = LayoutParams.CHAIN_PACKED;
            addView(creativeView, params);

            ViewUtils.setCornerRadius(creativeView, ViewUtils.dpToPx(getContext(), 6));
        }

        // The badge is shown unless the creative JSON explicitly sets needAdBadge to false; a
        // missing key counts as true.
        if (adInfo.getCreativeObject().optBoolean("needAdBadge", true)) {
            final TextView labelTextView = new TextView(getContext());
            labelTextView.setId(R.id.qy_full_screen_ad_badge);
            labelTextView.setText(adInfo.getDspName() + "广告");
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            labelTextView.setTextColor(Color.WHITE);
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            // The badge, close icon, volume icon and title are all anchored to the creative's
            // edges, so they move with the computed creative size.
            params.leftToLeft = R.id.qy_full_screen_main_creative;
            params.topToTop = R.id.qy_full_screen_main_creative;
            params.setMargins(ViewUtils.dpToPx(getContext(), 10), ViewUtils.dpToPx(getContext(), 7), 0, 0);
            addView(labelTextView, params);
            labelTextView.setShadowLayer(4, 0, 0, 0x6601050D);
        }

        // create close icon
        {
            ImageView imageView = new ImageView(getContext());
            imageView.setId(R.id.qy_full_screen_ad_close_icon);
            imageView.setImageResource(R.drawable.qy_base_close_36_icon);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(this);

            LayoutParams layoutParams1 = new LayoutParams(ViewUtils.dpToPx(getContext(), 24),
                    ViewUtils.dpToPx(getContext(), 24));
            layoutParams1.topToTop = R.id.qy_full_screen_main_creative;

            layoutParams1.rightToRight = R.id.qy_full_screen_main_creative;
            layoutParams1.setMargins(0, ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 12), 0);
            addView(imageView, layoutParams1);
        }

        {
            ImageView imageView = new ImageView(getContext());
            imageView.setId(R.id.qy_full_screen_ad_video_volume);
            imageView.setImageResource(R.drawable.qy_ic_player_mute);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(this);
            // Hidden here; the video subclass makes it visible when playback starts.
            imageView.setVisibility(View.GONE);
            LayoutParams layoutParams1 = new LayoutParams(
                    ViewUtils.dpToPx(getContext(), 24),
                    ViewUtils.dpToPx(getContext(), 24)
            );
            layoutParams1.bottomToBottom = R.id.qy_full_screen_main_creative;
            // Right-aligned with the close icon so both icons share one column at the creative's
            // right edge.
            layoutParams1.rightToRight = R.id.qy_full_screen_ad_close_icon;
            layoutParams1.bottomMargin = ViewUtils.dpToPx(getContext(), 12);
            addView(imageView, layoutParams1);
        }

        {
            // create title
            TextView textView = new TextView(getContext());
            textView.setId(R.id.qy_full_screen_ad_title);
            textView.setText(adInfo.getCreativeObject().optString("title"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setTextColor(Color.WHITE);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMaxEms(20);
            textView.setSingleLine();
            textView.setIncludeFontPadding(false);
            textView.setPadding(ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 12), 0, 0);
            textView.setBackgroundResource(R.drawable.qy_button_gradient_white_bg);
            // Zero width with both left and right constraints makes the title span exactly the
            // creative's width along its bottom edge.
            LayoutParams titleLayoutParams = new LayoutParams(
                    0,
                    ViewUtils.dpToPx(getContext(), 44)
            );
            titleLayoutParams.bottomToBottom = R.id.qy_full_screen_main_creative;
            titleLayoutParams.rightToRight = R.id.qy_full_screen_main_creative;
            titleLayoutParams.leftToLeft = R.id.qy_full_screen_main_creative;
            addView(textView, titleLayoutParams);
        }

        // create action button
        {
            downloadButton = new DownloadButtonView(AppContext.getContext());
            downloadButton.setId(R.id.qy_full_screen_ad_button);
            // App-download ads always show the fixed download label; other ads use the button
            // title from the order info.
            downloadButton.setButtonText(adInfo.hasAppInfo() ? "立即下载" : adInfo.getButtonTitle());
            downloadButton.setTextColor(0xFF00C465);
            downloadButton.setProgressColor(0xFF00C465);
            downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            downloadButton.setBackgroundColor(0xFFF0FFF0);
            downloadButton.setProgressBackgroundColor(0xFFE2F8ED);
            downloadButton.setCornerRadius(ViewUtils.dpToPx(getContext(), 6));
            downloadButton.setHeight(ViewUtils.dpToPx(getContext(), 36));
            // The button width equals the computed creative width so the two chain members line
            // up.
            downloadButton.setWidth(creativeWidth);

            // Only direct-download ads get a DownloadBinder, which ties the button to downloading
            // the click-through URL under the creative's apkName.
            if (AdActionType.DIRECT_DOWNLOAD.equals(adInfo.getClickThroughType())) {
                DownloadBinder downloader = new DownloadBinder(downloadButton, null);
                downloader.bind(adInfo.getClickThroughUrl(), adInfo.getCreativeObject().optString("apkName"));
                downloadButton.setDownloadBinder(downloader);
            }

            LayoutParams buttonParams = new LayoutParams(
                    creativeWidth,
                    LayoutParams.WRAP_CONTENT
            );
            buttonParams.bottomToBottom = LayoutParams.PARENT_ID;
            buttonParams.leftToLeft = LayoutParams.PARENT_ID;
            buttonParams.rightToRight = LayoutParams.PARENT_ID;
            buttonParams.topToBottom = R.id.qy_full_screen_main_creative;
            buttonParams.verticalChainStyle = LayoutParams.CHAIN_PACKED;
            addView(downloadButton, buttonParams);
        }

        // create appInfo
        if (adInfo.hasAppInfo()) {
            // App info spans the full screen width and sits at the bottom of the parent, outside
            // the centred chain.
            TextView textView = TextViewFactory.createTextView(getContext(), adInfo.getAppInfo());
            textView.setTextColor(getResources().getColor(R.color.qy_text_color_white_60alpha));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            LayoutParams params = new LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT
            );
            params.rightToRight = LayoutParams.PARENT_ID;
            params.leftToLeft = LayoutParams.PARENT_ID;
            params.bottomToBottom = LayoutParams.PARENT_ID;
            params.bottomMargin = 20;
            addView(textView, params);
        }

        // Runs last so every child and its id exist when the tracker looks them up.
        tracker.bindViews(this);
    }

    /**
     * Called from the dialog's dismiss listener; it also clears all children.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        removeAllViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before normal dispatch, so the tracker sees every touch even when a child
        // consumes it.
        tracker.recordTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The close icon only dismisses the dialog; cleanup and the close notification come from
        // the dismiss listener set in show.
        if (id == R.id.qy_full_screen_ad_close_icon) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    public void show(Activity activity) {
        try {
            // setCancelable(false) blocks the back key, so the close icon is the way to dismiss
            // the ad.
            dialog = new AlertDialog. Builder(activity, R.style.Theme_AppCompat_Dialog) .setCancelable(false) .create();
            final Window window = dialog.getWindow();
            // Without a window the dialog cannot be styled or sized, so the failure is reported
            // and nothing is built.
            if (window == null) {
                tracker.notifyError("dialog's window is null");
                return;
            }
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.qy_full_screen_dialog_animation);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            // Layout is built before the dialog is shown, using the aspect ratio recorded by the
            // load callback.
            buildLayout();
            // The impression is reported only when the dialog is actually shown.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    tracker.notifyImpression();
                }
            });
            // Every dismissal path, including the close icon, goes through here and triggers a
            // close notification.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissDialog();
                    tracker.notifyAdClose();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            // A dialog cannot be shown on a finishing or destroyed activity, so that case is
            // reported as an error instead.
            if (DeviceInfo.isActivityAlive(activity)) {
                dialog.show();
            } else {
                tracker.notifyError("activity is Finishing");
            }
            dialog.setContentView(this);
        } catch (Throwable e) {
            // Any failure during creation, layout or showing is logged and passed to the tracker
            // rather than thrown to the caller.
            AdLogger.error("ssp_full_screen", "show error.", e);
            tracker.notifyError(e.getMessage());
        }
    }
}
