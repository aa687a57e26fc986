/*
 * A full-screen rewarded-video ad view. It is created through Builder: the constructor reads
 * timing values from the ad order, builds the player, mute button, countdown/close control, ad
 * badge and exit dialog, then the card, then lays them out by style type. That order is required
 * because the layout step adds and positions views the first two steps create. Player callbacks
 * arrive through onPlayerEvent and onProgress, which grant the reward, swap in the end card and
 * rebuild the timed overlay. Clicks from the player, the overlay and the card all funnel into
 * sendClickEvent. The flags endCardShown, finished and rewardGiven make the end card, reward
 * completion and the server-verification event happen at most once, and the host is cast to
 * QyTrueViewActivity for every callback.
 */
package com.norvabex.sspsdk.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.ad.model.AdEvent;
import app.ad.model.AdExtraKey;
import app.ad.model.ClickArea;
import app.ad.model.RewardVideoType;
import app.ad.track.AdEventDispatcher;
import app.marker.AppInjectorMarker;
import app.marker.GsonMarker;
import ad.order.AdOrderInfo;
import com.norvabex.sspsdk.QyAdSlot;
import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.media.player.PlayerController;
import com.norvabex.sspsdk.media.player.VideoCreativeView;
import com.norvabex.sspsdk.component.dialog.QYExitDialog;
import com.norvabex.sspsdk.ui.click.ClickInfo;
import com.norvabex.sspsdk.ssp.activity.QyTrueViewActivity;
import ssp.util.AdLogger;
import ssp.util.SspUtils;
import ssp.util.ViewUtils;
import action.AdClickHandler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("ViewConstructor")
public class TrueViewLayout extends ConstraintLayout implements
    AppInjectorMarker, View.OnClickListener {
    /**
     * Whole seconds of playback after which onProgress calls rewardComplete; it also caps
     * cardDelayMs and sets the server-verification point.
     */
    public final int rewardSeconds;
    /**
     * When above zero, a click made at or after this many played seconds completes the reward
     * early, and overlays built from this second on get a complete flag of 1.
     */
    public final int incentiveSeconds;
    public final Activity activity;
    public final AdOrderInfo adData;
    public final RewardVideoType styleType;
    /**
     * Read from the creative's "background" entry and handed to the PlayerController.
     */
    public String backgroundUrl = "";
    public boolean muted = false;
    /**
     * Kept in step with the exit dialog by setExitEnabled.
     */
    public boolean exitEnabled = false;
    public PlayerController playerController;
    public VideoCreativeView playerView;
    public ImageView voiceButton;
    public CountdownTextView countDownView;
    public TextView badgeView;
    public QYExitDialog exitDialog;
    /**
     * Set once the player has been released, so destroy releases it at most once.
     */
    public boolean stopped = false;
    public BaseCardView cardView;
    /**
     * Compare-and-set on this flag lets the end-card layout run only on the first showEndCard
     * call.
     */
    public AtomicBoolean endCardShown = new AtomicBoolean(false);
    /**
     * Holds the ad's show duration despite its name; it is only passed to playerView.setup.
     */
    public final int playerWidth;
    public final QyAdSlot adSlot;
    public final GsonMarker host;
    public boolean playStarted = false;
    /**
     * The smaller of the reward time in milliseconds and the skip time. For example, with
     * rewardSeconds 15 and a skip time of 5000 it is min(15000, 5000) = 5000.
     */
    public final int cardDelayMs;
    public boolean cardEnabled = false;
    public final RewardStyleConfig styleHelper;
    public BindingAdapters extraArea;
    /**
     * Whole seconds from the last progress callback, truncated (14999 ms gives 14); sendClickEvent
     * compares it with incentiveSeconds.
     */
    public int playedSeconds;
    /**
     * Guards rewardComplete so the host's onFinished and the close button switch happen once.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Ensures the incentive-task event and onRewardReached fire once, whether they come from
     * progress or from a click.
     */
    public boolean rewardGiven = false;
    /**
     * Once a click has gone through, onProgress stops rebuilding overlays unless incentiveSeconds
     * is above zero.
     */
    public boolean clickHandled = false;
    /**
     * The -999 values mark that no touch has been recorded yet; dispatchTouchEvent overwrites them
     * on the first touch down.
     */
    public float downX = -999;
    public float downY = -999;
    public float lastX = -999;
    public float lastY = -999;
    /**
     * Screen-relative coordinates of the last touch down, truncated to int and attached to click
     * reports.
     */
    public int rawDownX = 0;
    public int rawDownY = 0;
    /**
     * Set on touch down and cleared when a click consumes the recorded points, so one gesture's
     * coordinates are attached to at most one click.
     */
    public boolean touchDown = false;

    /**
     * Played second at which the overlay was last rebuilt; refreshExtraArea throttles against it.
     */
    public int lastExtraSecond = 0;

    {
        // The instance initializer runs after super() and before the constructor body, so this id
        // is in place before any layout params reference R.id.qy_trueview_view.
        setId(R.id.qy_trueview_view);
    }

    public TrueViewLayout(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        adData = builder.adData;
        muted = builder.muted;
        adSlot = builder.slot;
        host = builder.listener;

        // Every derived value below is read from adData, so a Builder without ad data fails here.
        backgroundUrl = adData.getCreativeObject().optString("background");
        playerWidth = adData.getShowDuration();
        rewardSeconds = adData.getMinRewardTiming();
        incentiveSeconds = adData.getEarliestReward();
        // Both sides are in milliseconds: rewardSeconds is scaled by 1000 before the comparison.
        cardDelayMs = Math.min(rewardSeconds * 1000, adData.getSkipTime());

        styleHelper = new RewardStyleConfig(builder.adData);
        // The style type is resolved from the builder's style number, the ad's orientation and the
        // overall style from the config; every later layout switch keys off this value.
        styleType = RewardVideoType.fromOrientation(
            builder.style, adData.getOrientation(), styleHelper.getOverallStyle());
        // Init views and card
        initViews();
        // initCard must follow initViews and precede layoutForStyle, because layoutForStyle adds
        // both the player view and cardView and sets cardView's background.
        initCard();
        layoutForStyle(styleType);

        // Focus is requested so that key events, including back and volume keys, reach onKeyDown.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        requestFocusFromTouch();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Updates the flag and, once initViews has created the dialog, pushes the value into it.
     */
    public void setExitEnabled(boolean exitEnabled) {
        this.exitEnabled = exitEnabled;
        if (exitDialog != null) {
            exitDialog.setExitEnabled(exitEnabled);
        }
    }

    /**
     * Forwards the visibility flag to the card if it exists; initCard also applies the current
     * flag when the card is created.
     */
    public void setCardEnabled(boolean cardEnabled) {
        this.cardEnabled = cardEnabled;
        if (cardView != null) {
            cardView.onVisibilityChanged(cardEnabled);
        }
    }

    /**
     * Tears down in order: dismiss the dialog, release the player unless already stopped, destroy
     * the overlay, reset the card. Any exception is logged and swallowed, so a failure part-way
     * leaves the later steps undone.
     */
    public void destroy() {
        try {
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
            if (!stopped) {
                if (playerController != null) {
                    playerController.release();
                }
                stopped = true;
            }
            if (extraArea != null) {
                extraArea.destroy();
            }
            if (cardView != null) {
                cardView.reset();
            }
        } catch (Exception e) {
            AdLogger.error("ssp_sdk", "card destroy error", e);
        }
    }

    /**
     * Routes the player's numeric states. -1 shows the end card and finishes the host with code 4.
     * 4 marks playback started, reveals the controls and sends the start event. 3 re-applies the
     * mute state and restores the player view. 8 completes the reward, shows the end card and
     * sends the complete and stop events. Other values are ignored.
     */
    public void onPlayerEvent(int state) {
        if (state == -1) {
            showEndCard();
            ((QyTrueViewActivity) host).finishWithError(4, "play error");
        } else if (state == 4) {
            playStarted = true;
            ((QyTrueViewActivity) host).onPlayReady();

            voiceButton.setVisibility(VISIBLE);
            countDownView.setVisibility(VISIBLE);
            AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_START,
                null);

            // If the window lost focus before playback began, the video is paused at once;
            // onWindowFocusChanged resumes it when focus returns, now that playStarted is true.
            if (!hasWindowFocus()) {
                playerController.pause();
            }
        } else if (state == 3) {
            // re-apply the current mute state
            if (muted) {
                mute();
            } else {
                unmute();
            }
            if (playerView != null) {
                playerView.onStateRestore();
            }
        } else if (state == 8) {
            // The reward is granted before the end card appears, so the close control is already
            // switched when the card animates in.
            rewardComplete();
            showEndCard();
            AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_COMPLETE,
                null);
            AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_STOP, null);
            ((QyTrueViewActivity) host).onPlayComplete();
        }
    }

    /* show end card */
    public final void showEndCard() {
        if (endCardShown.compareAndSet(false, true)) {
            cardView.clearEffects();
            if (extraArea != null) {
                extraArea.destroy();
            }
            cardView.setBackgroundColor(Color.WHITE);
            ConstraintLayout.LayoutParams params;
            ConstraintSet set = new ConstraintSet();
            // cases follow the RewardVideoType ordinals
            switch (styleType.ordinal()) {
                case 0:
                case 5:
                    // Full-width card whose height follows a 375:457 ratio, placed just below this
                    // layout and slid up by half of (navigation bar height + width / 0.82). For a
                    // width of 1080 and no navigation bar, 1080 / 0.82 ≈ 1317.1, so the card moves
                    // to about -658.5 px.
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
                    params.topToBottom = R.id.qy_trueview_view;
                    params.leftToLeft = R.id.qy_trueview_view;
                    params.rightToRight = R.id.qy_trueview_view;
                    params.dimensionRatio = "H,375:457";
                    cardView.setLayoutParams(params);
                    ViewUtils.setCornerRadius(cardView, ViewUtils.dp(activity, 0));
                    cardView.getBackground().setAlpha(240);
                    cardView.onStateChanged(View.GONE, styleType);
                    cardView.setTranslationY(0);
                    AnimUtils.animate(cardView, "translationY",
                        0,
                        -(ViewUtils.getNavBarHeight(getContext()) + getWidth() / 0.82f) / 2,
                        500);
                    break;
                case 1:
                    // The player is re-pinned to the top at screen width × 9 / 16; a 1080 px wide
                    // screen gives a 607 px tall player, and the card fills the space below it.
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
                    params.topToBottom = R.id.qy_trueview_player;
                    params.bottomToBottom = R.id.qy_trueview_view;
                    cardView.setLayoutParams(params);
                    cardView.onStateChanged(View.GONE, styleType);

                    set.clone(this);
                    set.clear(R.id.qy_trueview_player);
                    set.constrainWidth(R.id.qy_trueview_player,
                        ViewUtils.getScreenWidth(activity));
                    set.constrainHeight(R.id.qy_trueview_player,
                        ViewUtils.getScreenWidth(activity) * 9 / 16);
                    set.connect(R.id.qy_trueview_player, ConstraintSet.TOP, getId(),
                        ConstraintSet.TOP);
                    set.connect(R.id.qy_trueview_player, ConstraintSet.LEFT, getId(),
                        ConstraintSet.LEFT);
                    set.connect(R.id.qy_trueview_player, ConstraintSet.RIGHT, getId(),
                        ConstraintSet.RIGHT);
                    set.setDimensionRatio(R.id.qy_trueview_player, "H,16:9");
                    set.applyTo(this);
                    // On KitKat and later the card is made transparent and the player's move is
                    // animated over 500 ms, with EndCardTransitionListener attached to the
                    // transition. On older versions the constraints apply at once and the card
                    // keeps its alpha.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        cardView.setAlpha(0f);
                        AutoTransition transition = new AutoTransition();
                        transition.setDuration(500);
                        transition.addTarget(R.id.qy_trueview_player);
                        transition.addListener(new EndCardTransitionListener(this));
                        TransitionManager.beginDelayedTransition(this, transition);
                    }
                    break;
                case 2:
                case 3:
                    // A 307 × 375 dp card starts just past the right edge and slides left by its
                    // own width, ending flush with that edge.
                    params = new LayoutParams(
                        ViewUtils.dp(activity, 307), ViewUtils.dp(activity, 375));
                    params.leftToRight = R.id.qy_trueview_view;
                    params.topToTop = R.id.qy_trueview_view;
                    params.bottomToBottom = R.id.qy_trueview_view;
                    cardView.getBackground().setAlpha(240);
                    cardView.setLayoutParams(params);
                    cardView.onStateChanged(View.GONE, styleType);
                    cardView.setTranslationY(0);
                    AnimUtils.animate(cardView, "translationX",
                        0,
                        -ViewUtils.dp(activity, 307),
                        500);
                    break;
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                    // In these split styles the card already sits beside or below the player, so
                    // only its state changes.
                    cardView.onStateChanged(View.GONE, styleType);
                    break;
                default:
                    break;
            }
            // element configuration
            playerView.hideControls();
            countDownView.setVisibility(VISIBLE);
            voiceButton.setVisibility(GONE);
            refreshExtraArea(-1);
            countDownView.bringToFront();
        }
        ((QyTrueViewActivity) host).onPlayReady();
    }

    /**
     * The first call notifies the host and switches the countdown to its close state; later calls
     * do nothing.
     */
    public final void rewardComplete() {
        if (finished.compareAndSet(false, true)) {
            ((QyTrueViewActivity) host).onFinished();
            countDownView.showClose();
        }
    }

    /**
     * progress is in milliseconds. It drives the countdown text, reward completion once
     * rewardSeconds whole seconds have played, the one-time server-verification event and the
     * overlay refresh.
     */
    public void onProgress(int progress) {
        countDownView.updateCountdown(progress);
        playedSeconds = progress / 1000;
        if (playedSeconds >= rewardSeconds) {
            rewardComplete();
        }
        // With server verification on, the event fires verifyAdvanceTime ms before the reward
        // point. For example, rewardSeconds 15 with a 2000 ms advance fires at progress 13000.
        if (adData.getVerifyByServer() == 1 && !rewardGiven
            && progress >= (rewardSeconds * 1000 - adData.getVerifyAdvanceTime())) {
            rewardGiven = true;
            AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_INCENTIVETASK, null);
            ((QyTrueViewActivity) host).onRewardReached();
        }
        AdEventDispatcher.getInstance().updateVideoProgress(adData, progress);
        // After a click, overlays are only rebuilt when there is an incentive window.
        if (!clickHandled || incentiveSeconds > 0) {
            refreshExtraArea(playedSeconds);
        }
    }

    @Override
    public void onClick(View view) {
        // A tap on the player counts as an ad click only when the creative's interactiveStyle is
        // 0; when it is absent it defaults to 1 and the tap goes to the player controller.
        if (view.getId() == R.id.qy_trueview_player) {
            if (adData.getCreativeObject().optInt("interactiveStyle", 1) == 0) {
                sendClickEvent(
                    new ClickInfo.Builder()
                        .setView(view)
                        .setArea(ClickArea.CLICK_AREA_PLAYER)
                        .setRect(SspUtils.getViewRect(view))
                        .build());
            } else {
                playerController.onPlayerClick();
            }
        } else if (view.getId() == R.id.qy_video_voice_img) {
            if (muted) {
                unmute();
            } else {
                mute();
            }
        }
    }

    /**
     * Fills in download details from the card's button, stops overlay refreshes and removes the
     * current overlay. It may complete the reward, attaches the gesture's touch points and reports
     * click and trueview events. AdClickHandler then acts on the click, and the host is told only
     * when the result is not -1.
     */
    public void sendClickEvent(@NonNull ClickInfo click) {
        if (cardView != null) {
            click.setDownloadType(
                cardView.downloadButton != null ? cardView.downloadButton.getDownloadType() : 0);
            click.setApkName(
                cardView.downloadButton != null ? cardView.downloadButton.getApkName() : null);
        }
        clickHandled = true;
        if (extraArea != null) {
            extraArea.destroy();
        }
        // Clicking inside the incentive window counts as earning the reward. For example, with
        // incentiveSeconds 5 and playedSeconds 6 the verification event (if due) and
        // rewardComplete both fire.
        if (incentiveSeconds > 0 && playedSeconds >= incentiveSeconds) {
            if (adData.getVerifyByServer() == 1 && !rewardGiven) {
                rewardGiven = true;
                AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_INCENTIVETASK, null);
                ((QyTrueViewActivity) host).onRewardReached();
            }
            rewardComplete();
        }
        // Points are attached only when a touch down preceded this click; programmatic clicks
        // carry none.
        if (touchDown) {
            touchDown = false;
            click.setTouchPoints(downX, downY, lastX, lastY);
            click.setRawPoint(rawDownX, rawDownY);
        }
        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_CLICK,
            SspUtils.buildClickParams(click, this));
        AdEventDispatcher.getInstance().dispatchAdEvent(adData, AdEvent.AD_EVENT_TRUEVIEW,
            SspUtils.buildClickParams(click, this));
        // A result of -1 ends handling here with no host callback; 4 also emits a deep-link event
        // before the host is notified.
        int action = AdClickHandler.handleClick(activity, adData, click);
        if (action == -1) {
            return;
        }
        if (action == 4) {
            AdEventDispatcher.getInstance().dispatchAdEvent(
                adData, AdEvent.AD_EVENT_DEEPLINK, null);
        }
        ((QyTrueViewActivity) host).onClickAction(click);
    }

    /**
     * Records coordinates before children see the event, so a click handled by any child can
     * report where the gesture started and ended.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
            downX = ev.getX();
            downY = ev.getY();
            lastX = ev.getX();
            lastY = ev.getY();
            rawDownX = (int) ev.getRawX();
            rawDownY = (int) ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                || ev.getAction() == MotionEvent.ACTION_UP) {
            lastX = ev.getX();
            lastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The two auto-open styles get a TrueViewCardView; every other style gets an EndCardView.
     * Either way the card is given its id, the current enabled flag and an event handler bound to
     * this layout.
     */
    public final void initCard() {
        if (styleType == RewardVideoType.QY_REWARD_PORTRAIT_IN_PORTRAIT_AUTO_OPEN
                || styleType == RewardVideoType.QY_REWARD_LANDSCAPE_IN_PORTRAIT_AUTO_OPEN) {
            cardView = new TrueViewCardView(activity, adData, styleHelper);
        } else {
            cardView = new EndCardView(activity, adData, styleHelper);
        }
        cardView.setId(R.id.qy_card_view);
        cardView.onVisibilityChanged(cardEnabled);
        EndCardViewEventHandler listener = new EndCardViewEventHandler(this);
        cardView.setListener(listener);
    }

    /**
     * Creates the child views without laying them out; layoutForStyle positions them later.
     */
    public void initViews() {
        // player view
        playerController = new PlayerController(activity, backgroundUrl);
        playerView = new VideoCreativeView(activity, null);
        playerView.setListener(this);
        playerView.setController(playerController);
        playerView.setup(adData, playerWidth, cardDelayMs);
        playerView.setId(R.id.qy_trueview_player);
        playerView.setOnClickListener(this);

        // voice button
        voiceButton = new ImageView(activity);
        voiceButton.setId(R.id.qy_video_voice_img);
        voiceButton.setImageResource(
            muted ? R.drawable.qy_ic_player_mute : R.drawable.qy_ic_player_unmute);
        voiceButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        voiceButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            voiceButton.setForeground(ContextCompat.getDrawable(activity,
                R.drawable.qy_fg_2dp_stroke_round_white));
        }
        // Hidden until the player reports state 4.
        voiceButton.setVisibility(GONE);

        // close button
        countDownView = new CountdownTextView(activity, null, 0);
        countDownView.setId(R.id.qy_count_down_btn);
        // The countdown is given the click and rewarded titles, the slot's reward tips, the card
        // delay, and both the incentive and reward second counts.
        countDownView.setCountdown(adData.getClickCountDownTitle(),
            adSlot.getRewardTips(), adData.getRewardedCountDownTitle(), cardDelayMs,
            incentiveSeconds, rewardSeconds);
        countDownView.setListener(new DisplayUtil(this));

        // ad tag
        badgeView = new TextView(activity);
        badgeView.setId(R.id.qy_ad_badge);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(ViewUtils.dp(activity, 3));
        badgeView.setBackgroundResource(R.drawable.qy_bg_1dp_corner_grey_bg);
        badgeView.setPadding(4, 2, 4, 2);
        // The label is appended to the DSP name when one is present, and used alone otherwise.
        badgeView.setText(
            adData.getDspName() != null ? adData.getDspName() + "广告" : "广告");
        badgeView.setClickable(false);

        // exit dialog
        exitDialog = new QYExitDialog(activity);
        exitDialog.setAdData(adData);
        exitDialog.setExitEnabled(exitEnabled);
        exitDialog.setTitle(adData.getExitDialogTitle());
        // The dialog starts with the current exitEnabled value; setExitEnabled updates it later.
        exitDialog.setListener(new ExitDialogListener(this));
    }

    public final void refreshExtraArea(int now) {
        // Overlays are rebuilt at most every two played seconds. The mark only moves when a
        // rebuild happens, so with lastExtraSecond at 4 a call at 5 returns and a call at 6
        // proceeds. Since the mark starts at 0, nothing runs before second 2. The end card's -1
        // always proceeds.
        if (now != -1 && now - lastExtraSecond < 2) {
            return;
        }
        // The style config maps the played second, or -1, to a mode. 1 builds a GuideOverlay, 2 a
        // GiftExtraArea and 6 a DefaultExtraArea; 5 starts the card's download animation; any
        // other value changes nothing.
        int mode = styleHelper.getFullScreenAnimationValue(now);
        if (mode == 1
                || mode == 2
                || mode == 6) {
            lastExtraSecond = now;
            // The flag passed to the new overlay is -1 for the end card, 1 once the incentive
            // second is reached, and 0 otherwise. For example, incentiveSeconds 10 at second 12
            // gives 1.
            int completeFlag = 0;
            if (now == -1) {
                completeFlag = -1;
            } else if (incentiveSeconds > 0 && now >= incentiveSeconds) {
                completeFlag = 1;
            }
            // The previous overlay is destroyed before it is replaced, so only one is active.
            if (extraArea != null) {
                extraArea.destroy();
            }
            if (mode == 2) {
                extraArea = new GiftExtraArea(this, adData, completeFlag, adSlot.getExtraInfo());
            } else if (mode == 1) {
                extraArea = new GuideOverlay(this, adData, completeFlag, adSlot.getExtraInfo());
            } else {
                extraArea = new DefaultExtraArea(activity, this, adData);
            }
            extraArea.setListener(new BindingAdapters.ExtraAreaListener() {
                @Override
                public void onAreaClick(ClickInfo value) {
                    // The close area only reports an extra-area close event tagged with the
                    // reward-gift area; it is not treated as an ad click.
                    if (ClickArea.EXT_AREA_CLOSE.equals(value.getArea())) {
                        HashMap<AdExtraKey, Object> map = new HashMap<>(1);
                        map.put(AdExtraKey.KEY_EXTRA_AREA, ClickArea.REWARD_GIFT);
                        AdEventDispatcher.getInstance().dispatchAdEvent(
                            adData, AdEvent.AD_EVENT_EXT_ARE_CLOSE, map);
                        return;
                    }
                    sendClickEvent(value);
                }
            });
            extraArea.start();
            // The countdown and mute button are raised so the new overlay does not cover them.
            countDownView.bringToFront();
            voiceButton.bringToFront();
        } else if (mode == 5) {
            if (cardView != null) {
                cardView.startDownloadAnimation(mode);
            }
        }
    }

    /**
     * Both pause and resume are no-ops when no overlay exists.
     */
    public void pauseExtraArea() {
        if (extraArea != null) {
            extraArea.pause();
        }
    }

    public void resumeExtraArea() {
        if (extraArea != null) {
            extraArea.resume();
        }
    }

    /**
     * Volume up unmutes. Volume down mutes when one step lower would leave the music stream at
     * zero (current 1 gives 0, so mute) and unmutes otherwise. The mute key toggles. Back is
     * offered to the card first, then, if the config allows back, it requests exit after the end
     * card, opens the exit dialog during unfinished playback, or shows the end card.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                unmute();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager = (AudioManager) activity.getSystemService(
                    Context.AUDIO_SERVICE);
                int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (current - 1 > 0) {
                    unmute();
                } else {
                    mute();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                if (muted) {
                    unmute();
                } else {
                    mute();
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                if (cardView != null && cardView.onBackPressed()) {

                } else {
                    if (styleHelper.canBack()) {
                        if (endCardShown.get()) {
                            ((QyTrueViewActivity) host).onExitRequest();
                        } else if (playStarted && !finished.get()) {
                            exitDialog.show();
                        } else {
                            showEndCard();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Back is always consumed here so the activity never handles it; every other key returns
        // the superclass result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The muted flag is what state 3 in onPlayerEvent re-applies after the player restores.
     */
    public void unmute() {
        playerController.unmute();
        voiceButton.setImageResource(R.drawable.qy_ic_player_unmute);
        muted = false;
    }

    public void mute() {
        playerController.mute();
        voiceButton.setImageResource(R.drawable.qy_ic_player_mute);
        muted = true;
    }

    /**
     * Focus changes before playback starts are ignored, because onPlayerEvent handles that case
     * when state 4 arrives.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (playStarted && hasFocus) {
            playerController.resume();
        } else if (playStarted) {
            playerController.pause();
        }
    }

    /**
     * The first switch positions the player from the argument and the second positions the card
     * from the styleType field; the constructor passes the same value to both. The mute button,
     * countdown and badge are then pinned to the corners.
     */
    public final void layoutForStyle(final RewardVideoType type) {
        ConstraintLayout.LayoutParams params;

        setBackgroundColor(Color.BLACK);
        // cases follow the RewardVideoType ordinals
        switch (type.ordinal()) {
            case 1:
                // Full-width 16:9 player centred vertically in this layout.
                params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
                params.topToTop = R.id.qy_trueview_view;
                params.bottomToBottom = R.id.qy_trueview_view;
                params.leftToLeft = R.id.qy_trueview_view;
                params.rightToRight = R.id.qy_trueview_view;
                params.dimensionRatio = "H,16:9";
                playerView.setLayoutParams(params);
                break;
            case 4:
                // Full-width 16:9 player whose bottom is tied to the card's top.
                params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
                params.dimensionRatio = "H,16:9";
                params.leftToLeft = R.id.qy_trueview_view;
                params.topToTop = R.id.qy_trueview_view;
                params.bottomToTop = R.id.qy_card_view;
                params.rightToRight = R.id.qy_trueview_view;
                playerView.setLayoutParams(params);
                break;
            case 5:
            case 8:
            case 9:
                // Player fills the whole area above the card.
                params = new LayoutParams(0, 0);
                params.leftToLeft = R.id.qy_trueview_view;
                params.topToTop = R.id.qy_trueview_view;
                params.bottomToTop = R.id.qy_card_view;
                params.rightToRight = R.id.qy_trueview_view;
                playerView.setLayoutParams(params);
                break;
            case 6:
                // Player fills the whole area left of the card.
                params = new LayoutParams(0, 0);
                params.leftToLeft = R.id.qy_trueview_view;
                params.topToTop = R.id.qy_trueview_view;
                params.bottomToBottom = R.id.qy_trueview_view;
                params.rightToLeft = R.id.qy_card_view;
                playerView.setLayoutParams(params);
                break;
            case 7:
                // Full-height player whose width follows 9:16 of its height, placed left of the
                // card.
                params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                params.dimensionRatio = "W,9:16";
                params.leftToLeft = R.id.qy_trueview_view;
                params.topToTop = R.id.qy_trueview_view;
                params.bottomToBottom = R.id.qy_trueview_view;
                params.rightToLeft = R.id.qy_card_view;
                playerView.setLayoutParams(params);
                break;
            default:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                params.topToTop = R.id.qy_trueview_view;
                params.leftToLeft = R.id.qy_trueview_view;
                break;
        }
        // The player is added before the card, so the card draws above it unless the player is
        // raised afterwards.
        addView(playerView, params);
        // Configure the layout effect
        switch (styleType.ordinal()) {
            case 1:
                // The card covers the whole layout on a black background.
                cardView.setBackgroundColor(Color.BLACK);
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
            case 2:
            case 3:
                // A 77 dp strip starts just below this layout and slides up 77 dp into view over
                // 500 ms.
                params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    ViewUtils.dp(activity, 77));
                params.topToBottom = R.id.qy_trueview_view;
                cardView.getBackground().setAlpha(240);
                AnimUtils.animate(cardView, "translationY",
                    0,
                    -ViewUtils.dp(activity, 77),
                    500);
                break;
            case 4:
            case 5:
                params = new LayoutParams(0, 0);
                params.leftToLeft = R.id.qy_trueview_view;
                params.rightToRight = R.id.qy_trueview_view;
                params.topToBottom = R.id.qy_trueview_player;
                params.bottomToBottom = R.id.qy_trueview_view;
                break;
            case 6:
            case 7:
                params = new LayoutParams(0, 0);
                params.leftToRight = R.id.qy_trueview_player;
                params.rightToRight = R.id.qy_trueview_view;
                params.topToTop = R.id.qy_trueview_view;
                params.bottomToBottom = R.id.qy_trueview_view;
                break;
            case 8:
                // The card takes the height left under a 16:9 full-width player. For a 2340 px
                // screen, an 80 px status bar and a 1080 px width: 2340 − 80 − 607 = 1653 px.
                params = new LayoutParams(0, ViewUtils.getScreenHeight(activity)
                    - (int) ViewUtils.getStatusBarHeight(activity)
                    - ViewUtils.getScreenWidth(activity) * 9 / 16);
                params.leftToLeft = R.id.qy_trueview_view;
                params.rightToRight = R.id.qy_trueview_view;
                params.topToBottom = R.id.qy_trueview_player;
                params.bottomToBottom = R.id.qy_trueview_view;
                break;
            case 9:
                // The card takes 40% of the screen height; 2340 px gives 936 px.
                params = new LayoutParams(0, ViewUtils.getScreenHeight(activity) * 4 / 10);
                params.leftToLeft = R.id.qy_trueview_view;
                params.rightToRight = R.id.qy_trueview_view;
                params.topToBottom = R.id.qy_trueview_player;
                params.bottomToBottom = R.id.qy_trueview_view;
                break;
            default:
                // A floating card at the bottom with 16 dp side margins, a 26 dp bottom margin and
                // 8 dp corners. It starts one screen width to the left and slides in over 700 ms.
                params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                params.leftToLeft = R.id.qy_trueview_view;
                params.rightToRight = R.id.qy_trueview_view;
                params.bottomToBottom = R.id.qy_trueview_view;
                params.leftMargin = ViewUtils.dp(activity, 16);
                params.rightMargin = ViewUtils.dp(activity, 16);
                params.bottomMargin = ViewUtils.dp(activity, 26);
                ViewUtils.setCornerRadius(cardView, ViewUtils.dp(activity, 8));
                cardView.setTranslationX(-ViewUtils.getScreenWidth(activity));
                AnimUtils.animate(cardView, "translationX",
                    -ViewUtils.getScreenWidth(activity), 0, 700);
                break;
        }
        // The card enters in its INVISIBLE state; showEndCard later moves it to GONE.
        cardView.onStateChanged(View.INVISIBLE, styleType);
        addView(cardView, params);
        if (type == RewardVideoType.QY_REWARD_LANDSCAPE_IN_PORTRAIT) {
            playerView.bringToFront();
        }
        // voice button
        params = new LayoutParams(
            ViewUtils.dp(activity, 30), ViewUtils.dp(activity, 30));
        params.leftToLeft = R.id.qy_trueview_view;
        params.topToTop = R.id.qy_trueview_view;
        params.leftMargin = ViewUtils.dp(activity, 12);
        params.topMargin = ViewUtils.dp(activity, 12);
        addView(voiceButton, params);

        // close button
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightToRight = R.id.qy_trueview_view;
        params.topToTop = R.id.qy_trueview_view;
        params.rightMargin = ViewUtils.dp(activity, 12);
        params.topMargin = ViewUtils.dp(activity, 12);
        countDownView.setPadding(ViewUtils.dp(activity, 12), ViewUtils.dp(activity, 4),
            ViewUtils.dp(activity, 12), ViewUtils.dp(activity, 8));
        addView(countDownView, params);
        // ad tag
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftToLeft = R.id.qy_trueview_view;
        params.bottomToBottom = R.id.qy_trueview_view;
        params.leftMargin = ViewUtils.dp(activity, 6);
        params.bottomMargin = ViewUtils.dp(activity, 6);
        addView(badgeView, params);
    }

    /**
     * Activity, ad data and slot must all be set before build, because the constructor reads from
     * them directly. The listener must be a QyTrueViewActivity, since every host callback casts to
     * it. style and muted default to 0 and false.
     */
    public static final class Builder {
        public Activity activity;
        public AdOrderInfo adData;
        public QyAdSlot slot;
        public GsonMarker listener;
        public int style;
        public boolean muted;

        public Builder() {
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setListener(GsonMarker listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAdData(AdOrderInfo adData) {
            this.adData = adData;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setSlot(QyAdSlot slot) {
            this.slot = slot;
            return this;
        }

        public Builder setActivity(Activity value) {
            this.activity = value;
            return this;
        }

        public TrueViewLayout build() {
            return new TrueViewLayout(this);
        }
    }
}
