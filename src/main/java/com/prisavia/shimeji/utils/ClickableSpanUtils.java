/*
 * Builds SpannableStringBuilder text in which chosen substrings are drawn in a given color,
 * optionally underlined, and in some methods react to taps. Each method finds a substring with
 * indexOf, so only its first occurrence is styled. It then attaches an anonymous ClickableSpan
 * whose updateDrawState applies the color and underline. setClickableText also wires per-substring
 * listeners and installs the movement method on the TextView. The build and apply methods only
 * return the styled text, and their spans do nothing on click unless a listener is given.
 */
package com.prisavia.shimeji.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ClickableSpanUtils {

    /*
     * 设置文本中的可点击部分，适用于多个需要点击的情况
     *
     * @param textView     目标 TextView
     * @param fullText     完整的文本内容
     * @param clickableTexts 需要点击的文本部分
     * @param textColor    点击文本的颜色
     * @param underline    是否显示下划线
     * @param listeners    点击事件的监听器
     */
    public static void setClickableText(
            TextView textView,
            String fullText,
            String[] clickableTexts,
            final int textColor,
            final boolean underline,
            final View.OnClickListener... listeners
    ) {
        // 使 TextView 支持点击
        if (listeners.length > 0) {
            // LinkMovementMethod is what routes touches to ClickableSpan.onClick. With no
            // listeners the spans are still styled, but taps never reach them.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);

        // 获取每个点击文本的起始位置
        int[] startPositions = new int[clickableTexts.length];
        for (int i = 0; i < clickableTexts.length; i++) {
            // Example: in "Read Terms and Privacy", the entries "Terms" and "Privacy" start at 5
            // and 15. An entry absent from the text gives -1, and a repeated entry gets the same
            // first position.
            startPositions[i] = fullText.indexOf(clickableTexts[i]);
        }

        // 为每个点击文本设置 ClickableSpan
        for (int i = 0; i < clickableTexts.length; i++) {
            // The loop index is copied into a final local so the span can pick listeners[index],
            // which pairs listeners with clickableTexts by position. An index past the listeners
            // array, or a null entry, makes the click a no-op.
            final int index = i;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(textColor);
                    ds.setUnderlineText(underline);
                }
            };

            // Entries that were not found are skipped without error. INCLUSIVE_EXCLUSIVE means
            // text inserted at the span start joins the span, while text inserted at its end does
            // not. For "Terms" at 5, the span covers 5 up to 10.
            if (startPositions[i] >= 0) { // 确保找到了位置
                int endPosition = startPositions[i] + clickableTexts[i].length();
                spannableStringBuilder.setSpan(
                        clickableSpan,
                        startPositions[i],
                        endPosition,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        // 设置可点击文本到 TextView
        textView.setText(spannableStringBuilder);
    }

    /*
     * 创建可点击的文本（适用于多个点击部分）
     *
     * @param fullText      完整的文本内容
     * @param clickableTexts 需要点击的文本部分
     * @param textColor     点击文本的颜色
     * @param underline     是否显示下划线
     * @return 返回构建后的 SpannableStringBuilder
     */
    public static SpannableStringBuilder buildClickableSpans(
            String fullText,
            String[] clickableTexts,
            final int textColor,
            final boolean underline
    ) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);

        // 获取每个点击文本的起始位置
        int[] startPositions = new int[clickableTexts.length];
        for (int i = 0; i < clickableTexts.length; i++) {
            startPositions[i] = fullText.indexOf(clickableTexts[i]);
        }

        // 为每个点击文本设置 ClickableSpan
        for (int i = 0; i < clickableTexts.length; i++) {
            // These spans only color and underline, and their click handler is empty, so the
            // result is styled text with no tap behaviour.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(textColor);
                    ds.setUnderlineText(underline);
                }
            };

            if (startPositions[i] >= 0) { // 确保找到了位置
                int endPosition = startPositions[i] + clickableTexts[i].length();
                spannableStringBuilder.setSpan(
                        clickableSpan,
                        startPositions[i],
                        endPosition,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        return spannableStringBuilder;
    }


    public static SpannableStringBuilder applyColorSpan(
            SpannableStringBuilder spannableStringBuilder,
            String clickableTexts,
            final int textColor,
            final boolean underline) {
        // The passed builder is modified in place and returned, and a null builder returns null.
        if (spannableStringBuilder == null) {
            return null;
        }

        // 获取点击文本的起始位置
        String fullText = spannableStringBuilder.toString();
        // The substring must be present: otherwise indexOf returns -1 and setSpan rejects the
        // negative start with an exception.
        int startPosition = fullText.indexOf(clickableTexts);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);
                ds.setUnderlineText(underline);
            }
        };

        int endPosition = startPosition + clickableTexts.length();
        spannableStringBuilder.setSpan(
                clickableSpan,
                startPosition,
                endPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        return spannableStringBuilder;
    }

    /*
     * 创建可点击的文本（单个点击部分）
     *
     * @param fullText      完整的文本内容
     * @param clickableTexts 需要点击的文本部分
     * @param textColor     点击文本的颜色
     * @param underline     是否显示下划线
     * @param listener listener      点击文本对应的事件监听器
     * @return 返回构建后的 SpannableStringBuilder
     */
    public static SpannableStringBuilder buildClickableSpan(
            String fullText,
            String clickableTexts,
            final int textColor,
            final boolean underline,
            final View.OnClickListener listener
    ) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);

        // 获取点击文本的起始位置
        int startPosition = fullText.indexOf(clickableTexts);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null listener leaves the span as styling only, which is how buildColoredSpan
                // uses this method.
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);
                ds.setUnderlineText(underline);
            }
        };

        // As in applyColorSpan, clickableTexts must occur in fullText, or the start of -1 makes
        // setSpan throw. Only the first occurrence is spanned.
        int endPosition = startPosition + clickableTexts.length();
        spannableStringBuilder.setSpan(
                clickableSpan,
                startPosition,
                endPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        return spannableStringBuilder;
    }

    public static SpannableStringBuilder buildColoredSpan(
            String fullText,
            String clickableTexts,
            final int textColor,
            final boolean underline
    ) {
        return buildClickableSpan(fullText, clickableTexts, textColor, underline, null);
    }
}
