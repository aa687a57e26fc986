/*
 * Rounded white text label that renders a countdown template, a trailing gift icon and, once due,
 * a tappable close link. setCountdown loads the template and timings and draws the first frame.
 * After that the caller passes millisecond values to updateCountdown, where a larger value shows
 * fewer seconds left. showClose switches to the final close text and sets closed, after which
 * updateCountdown no longer changes the text. A single ClickableLinkSpan is created lazily and
 * reused by both paths.
 */
package com.norvabex.sspsdk.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.norvabex.sspsdk.R;

import ssp.util.ViewUtils;

class CountdownTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * A 16dp gift drawable span placed on the trailing space of every countdown frame; the same
     * instance is reused on each update.
     */
    public final ImageSpan giftIcon;

    public String countdownTemplate = "%wd%rc"; // 倒计时文案模板
    public String rewardText = "可领取奖励"; // 替换模板中%rc的奖励文案
    public boolean showCountdown = false; // 是否展示倒计时
    public boolean showWaitCount = true; // 是否展示下载按钮强制露出
    public int countdownSeconds = -1; // 倒计时时间
    public int waitSeconds = -1; // 强制展示下载按钮时间
    /**
     * With the default MAX_VALUE the close link never appears until setCountdown supplies a real
     * value.
     */
    public int closeSeconds = Integer.MAX_VALUE; // 卡片关闭按钮显示时间
    public String extraText; // 额外信息文案
    /**
     * Set only by showClose; once it is true, updateCountdown returns at once.
     */
    public boolean closed = false;
    public ClickableSpan closeSpan;
    public CountdownListener listener;

    public CountdownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, null, defStyle);

        Drawable drawable = getContext().getResources().getDrawable(R.drawable.qy_gift_for_countdown);
        drawable.setBounds(0,
                0,
                ViewUtils.dpToPx(getContext(), 16), ViewUtils.dpToPx(getContext(), 16));

        giftIcon = new ImageSpan(drawable);
        // A transparent highlight means tapping the close link leaves no coloured highlight.
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.qy_trueview_countdown_color));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // This corner drawable is set last, so it replaces the plain colour background set above.
        setBackgroundDrawable(getResources().getDrawable(R.drawable.qy_text_corners_bg));
        }

        /**
         * 设置倒计时信息
         *
         * @param annotation      倒计时标识字符串
         * @param rewardText      替换的倒计时字符串
         * @param extraText       额外的倒计时信息
         * @param closeSeconds    关闭按钮倒计时秒数
         * @param countdownSeconds    显示倒计时秒数
         * @param waitSeconds     下载按钮强制露出时间，单位秒
         */
        public void setCountdown (String annotation, String rewardText, String extraText, int closeSeconds, int
        countdownSeconds, int waitSeconds){
            // An empty annotation keeps the previous template and flags. Otherwise each flag
            // follows whether the new template contains %cd or %wd.
            if (!TextUtils.isEmpty(annotation)) {
                countdownTemplate = annotation;
                showCountdown = annotation.contains("%cd");
                showWaitCount = countdownTemplate.contains("%wd");
            }
            if (!TextUtils.isEmpty(rewardText)) {
                this.rewardText = rewardText;
            }
            this.extraText = extraText;
            // %rc is baked into the template here, so the default "%wd%rc" becomes "%wd可领取奖励"; a
            // later reward text only takes effect through another setCountdown call.
            this.countdownTemplate = countdownTemplate.replace("%rc", this.rewardText);
            this.closeSeconds = closeSeconds;
            this.countdownSeconds = countdownSeconds;
            this.waitSeconds = waitSeconds;
            // Draws the frame for a value of 0, showing the full countdownSeconds and waitSeconds.
            updateCountdown(0);
        }

        /**
         * 直接显示关闭
         */
        public void showClose () {
            closed = true;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(extraText)) {
                // The optional extra text is shown before the close word, separated by a bar.
                stringBuilder.append(extraText).append("  |  ");
            }
            stringBuilder.append("关闭");

            if (closeSpan == null) {
                closeSpan = new ClickableLinkSpan(this);
                setMovementMethod(LinkMovementMethod.getInstance());
            }
            // The span covers the last two characters, which here are always the two-character
            // close word.
            stringBuilder.setSpan(closeSpan, stringBuilder.length() - 2, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(stringBuilder);
        }

        /**
         * 设置回调监听
         */
        public void setListener (CountdownListener listener){
            this.listener = listener;
        }

        /**
         * 更新倒计时
         *
         * @param millis 当前倒计时的毫秒数
         */
        public void updateCountdown ( long millis){
            if (closed) return;
            // Integer division truncates, so 2999 ms counts as 2 seconds.
            long remainSeconds = millis / 1000L;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            String text = countdownTemplate;
            if (showCountdown) {
                // Example: countdownSeconds 5 and millis 2000 give remainSeconds 2, so %cd becomes
                // "3秒后". At 5000 ms or more, %cd is removed entirely.
                if (countdownSeconds > remainSeconds) {
                    text = text.replace("%cd", (countdownSeconds - remainSeconds) + "秒后");
                } else {
                    text = text.replace("%cd", "");
                }
            }
            if (showWaitCount) {
                // Unlike %cd, %wd stops at "0秒后" instead of disappearing.
                if (waitSeconds > remainSeconds) {
                    text = text.replace("%wd", (waitSeconds - remainSeconds) + "秒后");
                } else {
                    text = text.replace("%wd", "0秒后");
                }
            }
            // The appended space is the character that carries the gift icon span.
            stringBuilder.append(text).append(" ");
            stringBuilder.setSpan(giftIcon, stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The close link appears once remainSeconds reaches closeSeconds; for example,
            // closeSeconds 3 shows it from 3000 ms on.
            if (closeSeconds <= remainSeconds) {
                stringBuilder.append("  |  关闭");
                if (closeSpan == null) {
                    closeSpan = new ClickableLinkSpan(this);
                    setMovementMethod(LinkMovementMethod.getInstance());
                }
                stringBuilder.setSpan(closeSpan, stringBuilder.length() - 2, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(stringBuilder);
        }

        /**
         * Declares no callbacks; the listener field only stores a reference.
         */
        public interface CountdownListener {

        }
    }
