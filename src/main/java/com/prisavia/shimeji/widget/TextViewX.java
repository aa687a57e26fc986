/*
 * Text view that can paint its text with a vertical gradient, a coloured outline and an offset,
 * optionally blurred shadow, and can scroll as a marquee without real focus. The constructor reads
 * these settings from the TextViewX styleable and widens the padding to make room for the outline
 * and shadow. onLayout installs the gradient shader. onDraw draws shadow, outline and fill in that
 * order on the same paint, restoring it between passes.
 */
package com.prisavia.shimeji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisavia.shimeji.R;

import java.lang.reflect.Field;

public class TextViewX extends AppCompatTextView {
    public final boolean hasGradient;
    public final int gradientStart;
    public final int gradientEnd;
    // border
    public int borderColor;
    public final int borderWidth;
    public final boolean hasBorder;
    // shadow
    public final int shadowColor;
    public final int shadowDx;
    public final int shadowDy;
    public final boolean hasShadow;
    public final BlurMaskFilter shadowBlur;
    // marquee
    public final boolean marquee;

    public TextViewX(@NonNull Context context) {
        this(context, null);
    }

    public TextViewX(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewX(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewX, defStyleAttr, 0);
        // 渐变
        gradientStart = typedArray.getColor(4, Color.WHITE);
        gradientEnd = typedArray.getColor(3, Color.WHITE);
        // White is the default for both ends, so a gradient counts as set only when either colour
        // differs; the constructor then forces a white text colour.
        hasGradient = gradientStart != Color.WHITE || gradientEnd != Color.WHITE;
        // 阴影
        shadowColor = typedArray.getColor(6, Color.WHITE);
        shadowDx = typedArray.getDimensionPixelSize(7, 0);
        shadowDy = typedArray.getDimensionPixelSize(8, 0);
        float shadowRadius = typedArray.getFloat(0, 0f);
        // A shadow needs a non-zero offset; the blur filter is built only if the radius is also
        // positive, otherwise the shadow is sharp.
        hasShadow = shadowDx != 0 || shadowDy != 0;
        shadowBlur = hasShadow && shadowRadius > 0f ? new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL) : null;
        // 描边
        borderColor = typedArray.getColor(1, Color.WHITE);
        borderWidth = typedArray.getDimensionPixelSize(2, 0);
        hasBorder = borderWidth > 0;
        // 跑马灯
        marquee = typedArray.getBoolean(5, false);
        // 资源回收
        typedArray.recycle();
        // 实际阴影偏移和描边占据的padding
        int shadowDx = Math.abs(this.shadowDx);
        int shadowDy = Math.abs(this.shadowDy);
        // Shadow room goes on the side the shadow points to: with shadowDx -4 and borderWidth 2,
        // left padding grows by 6 and right by 2.
        int positiveX = this.shadowDx > 0 ? 1 : 0;
        int positiveY = this.shadowDy > 0 ? 1 : 0;
        // 设置padding
        setPadding(getPaddingLeft() + borderWidth + (positiveX == 0 ? shadowDx : 0),
                getPaddingTop() + borderWidth + (positiveY == 0 ? shadowDy : 0),
                getPaddingRight() + borderWidth + (positiveX == 0 ? 0 : shadowDx),
                getPaddingBottom() + borderWidth + (positiveY == 0 ? 0 : shadowDy));
        // 跑马灯初始化
        if (marquee) {
            // Marquee setup: single line, endless repeats (-1) and focusable; isFocused() below
            // also reports focus, so the scroll runs while other views hold focus.
            setSingleLine();
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setMarqueeRepeatLimit(-1);
            setFocusable(true);
            setFocusableInTouchMode(true);
            setHorizontalFadingEdgeEnabled(true);
            try {
                // The TextView field is set by reflection; if it is missing or inaccessible, the
                // stack trace is printed and the rest of the marquee setup still applies.
                final Field field = TextView.class.getDeclaredField("mMarqueeFadeMode");
                field.setAccessible(true);
                field.setInt(this, 0);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // 设置默认颜色
        if (hasGradient) setTextColor(Color.WHITE);
    }

    @Override
    public boolean isFocused() {
        // TextView only runs a marquee while it appears focused or selected, so a marquee view
        // always claims focus here.
        return marquee || super.isFocused();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (hasBorder || hasShadow) {
            final TextPaint paint = getPaint();
            final ColorStateList textColor = getTextColors();
            final Shader originShader = paint.getShader();
            final MaskFilter originMask = paint.getMaskFilter();
            // 绘制阴影
            if (hasShadow) {
                // The gradient shader is cleared so the shadow takes shadowColor alone.
                paint.setShader(null);
                setTextColor(shadowColor);
                paint.setMaskFilter(shadowBlur);
                canvas.save();
                // The shadow is pushed an extra borderWidth in its own direction to clear the
                // outline: shadowDx 3 with borderWidth 2 shifts by 5, and shadowDx -3 by -5.
                canvas.translate(hasBorder ? (shadowDx < 0 ? shadowDx - borderWidth : shadowDx + borderWidth) : shadowDx, hasBorder ? (shadowDy < 0 ? shadowDy - borderWidth : shadowDy + borderWidth) : shadowDy);
                super.onDraw(canvas);
                canvas.restore();
            }
            // 绘制描边
            paint.setMaskFilter(originMask);
            // The mask filter is restored just above, so the outline and fill are not blurred.
            if (hasBorder) {
                setTextColor(borderColor);
                // A stroke is centred on the glyph edge, so twice borderWidth leaves borderWidth
                // of outline outside the letters.
                paint.setStrokeWidth(borderWidth * 2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setShader(null);
                super.onDraw(canvas);
            }
            // The saved ColorStateList is put back, and the paint returns to fill style with its
            // original shader before the final fill pass.
            setTextColor(textColor);
            // 恢复paint属性
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(originShader);
        }
        // 绘制实体
        super.onDraw(canvas);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed only when the bounds change. The gradient spans the text box vertically:
        // height 100, padding 10 on each side, ascent -30 and descent 10 give centerY 50, baseline
        // 60, start 30 and end 50.
        if (changed && hasGradient) {
            final Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            final float centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop();
            final float baseline = centerY + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
            final float start = centerY - (baseline - centerY) - getPaddingTop();
            final float end = baseline - getPaddingTop();
            getPaint().setShader(new LinearGradient(0f, start, 0f, end, gradientStart, gradientEnd, Shader.TileMode.CLAMP));
        }
    }

    /**
     * Only stores the colour; onDraw reads it on its next pass.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }
}
