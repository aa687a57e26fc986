/*
 * Base reward-ad card: a white ConstraintLayout that keeps the style config and an optional
 * download button, and runs one button effect at a time. A subclass creates downloadButton with
 * the id qy_card_download_btn before it calls startDownloadAnimation, because every effect is
 * constrained to that id and the method returns early without a button. The fields animator,
 * heartView and particleViews hold whatever the last effect created. Each call that finds a button
 * runs clearEffects first, so the previous effect is torn down before the next one is built.
 * Listener wiring, stage handling and visibility handling come from subclasses through the
 * abstract methods.
 */
package com.norvabex.sspsdk.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvabex.sspsdk.R;
import com.norvabex.sspsdk.ad.click.ClickInfo;
import com.norvabex.sspsdk.component.button.DownloadButtonView;

import app.ad.model.RewardVideoType;
import ad.order.IntPair;
import ssp.util.ViewUtils;

import java.util.List;

/**
 * Implements OnClickListener so subclasses can register the card itself as the button's click
 * handler.
 */
abstract class BaseCardView extends ConstraintLayout implements View.OnClickListener {
    public final Context context;
    public final RewardStyleConfig adConfig;

    /**
     * Null until a subclass creates it; while it is null startDownloadAnimation does nothing.
     */
    public DownloadButtonView downloadButton;

    public List<View> particleViews; // 粒子特效视图
    public Animator animator; // 当前下载按钮动效
    /**
     * The extra view added by the current effect: the heart image for type 3 or the particle
     * container for type 5. clearEffects removes it from this layout.
     */
    public View heartView;

    public BaseCardView(@NonNull Context context, RewardStyleConfig adConfig) {
        super(context);

        this.context = context;
        setBackgroundColor(Color.WHITE);

        this.adConfig = adConfig;
    }

    /**
     * 清除动画、粒子等动效
     */
    public void clearEffects() {
        // The animator is cancelled only while it runs. For type 3 the stored set's cancel
        // listener also stops the heart set, so one cancel ends both.
        if (animator != null && animator.isRunning()) animator.cancel();
        if (heartView != null) {
            removeView(heartView);
            // Nulling the field after removal makes the next type 3 call build a fresh ImageView.
            heartView = null;
        }
        // Particles from type 5 are passed to ViewUtils.recycleViews; the particleViews reference
        // itself is left as is.
        ViewUtils.recycleViews(particleViews, true);
    }

    /**
     * 重置界面
     */
    public void reset() {
        // The base reset only clears effects; TrueViewCardView overrides it to also destroy its
        // web view.
        clearEffects();
    }

    /**
     * 下载按钮动效
     */
    public void startDownloadAnimation(int animationType) {
        // With no button there is nothing to anchor to, so the call returns and any running effect
        // keeps going.
        if (downloadButton == null) return;
        // Clearing first keeps at most one effect alive; for example, switching from type 4 to
        // type 3 cancels the rotation set before the heart is added. Any type other than 3, 4 or 5
        // only clears.
        clearEffects();
        switch (animationType) {
            case 3: { // 爱心扩散及按钮缩放特效
                // 中心动效爱心
                if (heartView == null) {
                    ImageView imageView = new ImageView(this.context);
                    imageView.setImageResource(R.drawable.qy_trueview_cycle);
                    imageView.setId(R.id.qy_card_download_cycle_heart_img);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    heartView = imageView;
                }
                // The id check stops a second view with the heart id being added. The 14dp square
                // is centred on the button by tying all four sides to it, and "H,1:1" keeps it
                // square.
                if (findViewById(R.id.qy_card_download_cycle_heart_img) == null) {
                    LayoutParams params = new LayoutParams(ViewUtils.dpToPx(context, 14), ViewUtils.dpToPx(context, 14));
                    params.topToTop = (R.id.qy_card_download_btn);
                    params.leftToLeft = (R.id.qy_card_download_btn);
                    params.rightToRight = (R.id.qy_card_download_btn);
                    params.bottomToBottom = (R.id.qy_card_download_btn);
                    params.dimensionRatio = "H,1:1";
                    addView(heartView, params);
                }
                View cycleHeart = heartView;
                // Keyframes 1.0, 2.5, 2.5 are spread evenly over 1000 ms. The heart grows to 2.5x
                // in the first 500 ms and holds for the next 500 ms, while alpha fades from 1 to 0
                // across the whole second, and then the cycle restarts.
                ObjectAnimator scaleXAnimator=ObjectAnimator.ofFloat(cycleHeart,"scaleX",1.0F,2.5F,2.5F);
                scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleXAnimator.setDuration(1000);

                ObjectAnimator scaleYAnimator=ObjectAnimator.ofFloat(cycleHeart,"scaleY",1.0F,2.5F,2.5F);
                scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleYAnimator.setDuration(1000);

                ObjectAnimator alphaAnimator=ObjectAnimator.ofFloat(cycleHeart,"alpha",1.0f,0f);
                alphaAnimator.setDuration(1000);
                alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                alphaAnimator.setTarget(cycleHeart);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleXAnimator,scaleYAnimator,alphaAnimator);
                animator =animatorSet;
                animator.start();

                // The button pulses 1.0 to 1.1 and back each second; the path is symmetric, so
                // REVERSE passes look the same as forward ones.
                ObjectAnimator anim1=ObjectAnimator.ofFloat(downloadButton,"scaleX",1.0f,1.1f,1.0f);
                anim1.setRepeatMode(ObjectAnimator.REVERSE);
                anim1.setRepeatCount(ObjectAnimator.INFINITE);
                anim1.setDuration(1000);

                ObjectAnimator anim2=ObjectAnimator.ofFloat(downloadButton,"scaleY",1.0f,1.1f,1.0f);
                anim2.setRepeatMode(ObjectAnimator.REVERSE);
                anim2.setRepeatCount(ObjectAnimator.INFINITE);
                anim2.setDuration(1000);

                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(anim1,anim2);
                animatorSet2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animatorSet.cancel();
                    }
                });
                // This button-pulse set is kept in animator; cancelling it also cancels the heart set.
                animator =animatorSet2;
                animator.start();
                break;
            }
            case 4: {// 按钮摆动特效
                // Swings 0 to 5 degrees and back every 300 ms without end, with easing at both
                // ends; the listener is handed the button.
                ObjectAnimator animator = ObjectAnimator.ofFloat(downloadButton, View.ROTATION, 0, 5);
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.addListener(new RotationResetListener(downloadButton));

                // Wrapped in a set and stored through this.animator, because the local named
                // animator shadows the field; clearEffects can then cancel it.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animator);
                this.animator = animatorSet;
                animatorSet.start();
                break;
            }
            case 5: {//流星从四周飞入特效
                if (downloadButton != null) {
                    ViewUtils.recycleViews(particleViews, true);
                    // The container is sized from the button's current width and height, so those
                    // must already be measured; a button not yet laid out gives a 0 by 0
                    // container.
                    FrameLayout heartImgContainer = new FrameLayout(this.context);
                    heartImgContainer.setId(R.id.qy_card_download_cycle_heart_img);
                    LayoutParams containerParams = new LayoutParams(downloadButton.getWidth(), downloadButton.getHeight());
                    containerParams.topToTop = (R.id.qy_card_download_btn);
                    containerParams.leftToLeft = (R.id.qy_card_download_btn);
                    containerParams.rightToRight = (R.id.qy_card_download_btn);
                    containerParams.bottomToBottom = (R.id.qy_card_download_btn);
                    addView(heartImgContainer, containerParams);
                    // Kept as heartView so clearEffects removes the container together with the
                    // particles inside it.
                    heartView = heartImgContainer;
                    // The anchor point is three quarters across and half down the button; for
                    // example, a 400 by 120 px button gives (300, 60). The two IntPairs are 21dp
                    // and 48dp squares converted to pixels.
                    particleViews = ViewUtils.createParticles(
                            heartImgContainer,
                            new Point(3 * downloadButton.getWidth() / 4, downloadButton.getHeight() / 2),
                            new IntPair(ViewUtils.dpToPx(getContext(), 21), ViewUtils.dpToPx(getContext(), 21)),
                            new IntPair(ViewUtils.dpToPx(getContext(), 48), ViewUtils.dpToPx(getContext(), 48)),
                            0,
                            null,
                            -1
                    );
                }
            }
        }
    }

    public abstract void setListener(CardListener listener);

    /**
     * Stages 4 and 8 are acted on by TrueViewCardView.
     */
    public abstract void onStateChanged(int stage, RewardVideoType videoType);

    /**
     * Returns whether the card consumed the back press; the base card never does.
     */
    public boolean onBackPressed() {
        return false;
    }

    public abstract void onVisibilityChanged(boolean visible);

    /**
     * Receives the ClickInfo built when a reportable card area is tapped.
     */
    public interface CardListener {
        void onCardClick(ClickInfo clickInfo);
    }

}
