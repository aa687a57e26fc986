package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;

import app.util.ScreenUtils;

/**
 * Static data binding adapters for View: throttled click handlers, size, visibility, background,
 * touch area and scale animation.
 */
public class ViewBindingAdapters {
    /**
     * throttleFirst window in milliseconds. The first click passes and later ones inside the
     * window are dropped. For example, clicks at 0, 300 and 700 ms fire only at 0 and 700.
     */
    public static final long DEBOUNCE_INTERVAL_MS = 600;

    /**
     * Binds an OnClickListener to a View with debouncing logic to prevent rapid consecutive clicks.
     *
     * @param view             The View to attach the click listener to.
     * @param onClickListener  The listener to handle click events.
     */
    @BindingAdapter(value = {"android:onClickListener"})
    public static void setOnClickListenerDebounced(View view, View.OnClickListener onClickListener) {
        // Clicks reach the listener only through the throttled RxView stream, so listener calls
        // can never be closer than DEBOUNCE_INTERVAL_MS.
        view.setClickable(true);
        RxView.clicks(view)
                .throttleFirst(DEBOUNCE_INTERVAL_MS, TimeUnit
                        .MILLISECONDS).subscribe(x -> invokeClickListener(onClickListener, view, x),
                        Throwable::printStackTrace);
    }

    public static void invokeClickListener(View.OnClickListener onClickListener, View view, Object v) throws Throwable {
        // A null listener turns each click into a no-op, while the view stays clickable.
        if (onClickListener != null) onClickListener.onClick(view);
    }

    @BindingAdapter(value = {"android:onClick"})
    public static void setOnClickDebounced(View view, View.OnClickListener clickListener) {
        view.setClickable(true);
        RxView.clicks(view)
                .throttleFirst(DEBOUNCE_INTERVAL_MS, TimeUnit
                        .MILLISECONDS).subscribe(x -> dispatchClick(clickListener, view, x),
                        Throwable::printStackTrace);
    }

    public static void dispatchClick(View.OnClickListener clickListener, View view, Object v) throws Throwable {
        if (clickListener != null) clickListener.onClick(view);
    }

    @BindingAdapter(value = {"android:onLongClick", "android:longClickable"}, requireAll = false)
    public static void setOnLongClickDebounced(View view, View.OnLongClickListener listener, boolean ourPrice) {
        view.setLongClickable(ourPrice);
        RxView.longClicks(view).throttleFirst(DEBOUNCE_INTERVAL_MS, TimeUnit
                        .MILLISECONDS)
                .subscribe(x -> dispatchLongClick(listener, view, x), Throwable::printStackTrace);
    }

    public static void dispatchLongClick(View.OnLongClickListener listener, View view, Object v) throws Throwable {
        // The boolean returned by onLongClick is not used here.
        if (listener != null) listener.onLongClick(view);
    }

    @BindingAdapter(value = {"android:onLongClickListener", "android:longClickable"}, requireAll = false)
    public static void setOnLongClickListenerDebounced(View view, View.OnLongClickListener longClickListener, boolean longClickable) {
        view.setLongClickable(longClickable);
        RxView.longClicks(view).throttleFirst(DEBOUNCE_INTERVAL_MS, TimeUnit
                        .MILLISECONDS)
                .subscribe(x -> invokeLongClickListener(longClickListener, view, x), Throwable::printStackTrace);
    }

    public static void invokeLongClickListener(View.OnLongClickListener longClickListener, View view, Object v) throws Throwable {
        if (longClickListener != null) longClickListener.onLongClick(view);
    }

    /**
     * The cast truncates, so 48.7 becomes 48. Negative layout constants such as -1 and -2 pass
     * through unchanged. The view must already have layout params, or getLayoutParams returns null
     * and this throws.
     */
    @BindingAdapter("android:layout_width")
    public static void setLayoutWidth(View view, float viewWidth) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) viewWidth;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, float viewHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) viewHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the visibility of the View based on a boolean value.
     *
     * @param view     The View to apply the visibility to.
     * @param isGone   If true, sets the visibility to {@link View#GONE}, otherwise {@link View#VISIBLE}.
     */
    @BindingAdapter("isGone")
    public static void setGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the visibility of the View based on a boolean value.
     *
     * @param view        The View to apply the visibility to.
     * @param isInvisible If true, sets the visibility to {@link View#INVISIBLE}, otherwise {@link View#VISIBLE}.
     */
    @BindingAdapter("isInvisible")
    public static void setInvisible(View view, boolean isInvisible) {
        view.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Sets the background drawable for the View.
     *
     * @param view         The View to apply the background to.
     * @param backPaint The drawable to set as the background.
     */
    @BindingAdapter("backgroundDraw")
    public static void setBackgroundDrawable(View view, Drawable backPaint) {
        view.setBackground(backPaint);
    }

    /**
     * Sets the background resource for the View.
     *
     * @param view  The View to apply the background to.
     * @param resId The resource ID for the background.
     */
    @BindingAdapter("backgroundRes")
    public static void setBackgroundRes(View view, @DrawableRes int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Expands the touch area of the given target view by the specified amount.
     *
     * @param target     The target view to expand the touch area for.
     * @param expanPixel The amount in dp to expand the touch area by.
     */
    @BindingAdapter("expandTouchSize")
    public static void expandTouchArea(View target, int expanPixel) {
        // Delegation needs a ViewGroup parent; otherwise the call does nothing.
        ViewGroup parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        if (parent == null) return;
        parent.getTouchDelegate();
        // Posting waits until the target has been laid out; before layout getHitRect yields an
        // empty rect.
        parent.post(() -> applyTouchDelegate(expanPixel, target, parent));
    }

    /**
     * Applies a TouchDelegate to the parent view, expanding the touchable area of the target view.
     *
     * @param pixel  The amount in dp to expand the touch area in each direction.
     * @param target The target view that will have its touch area expanded.
     * @param parent The parent view that handles the touch delegation.
     */
    public static void applyTouchDelegate(int pixel, View target, ViewGroup parent) {
        // A parent holds only one TouchDelegate, so expanding a second child of the same parent
        // replaces the first delegate.
        float pixelF = ScreenUtils.dpToPx(pixel);
        // Each edge moves by pixelF. The compound assignment narrows back to int, so top 100 minus
        // 10.5 gives 89.
        Rect bounds = new Rect();
        target.getHitRect(bounds); // Get the hit rectangle of the target view.

        // Expand the bounds of the touch area by the converted amount.
        bounds.top -= pixelF;
        bounds.bottom += pixelF;
        bounds.left -= pixelF;
        bounds.right += pixelF;
        // Set the expanded touch delegate on the parent view.
        parent.setTouchDelegate(new TouchDelegate(bounds, target));
    }

    /**
     * animate scale on layout specify pivotX and pivotY percentage
     * @param target        which view that should animate
     * @param ogLogStr        scaleX
     * @param spamStr        scaleY
     * @param ourPrice    pivotX percentage
     * @param ogLog pivotY percentage
     */
    @BindingAdapter(value = {"scaleX", "scaleY", "pivotXPercent", "pivotYPercent"}, requireAll = true)
    public static void animateScaleOnLayout(View target, float ogLogStr, float spamStr, float ourPrice, float ogLog) {
        // Posted so that width and height are known when the pivot is computed.
        target.post(() -> animateScale(target, ourPrice, ogLog, ogLogStr, spamStr));
    }

    /**
     * animate scale
     * @param target        which view that should animate
     * @param ourPrice    pivotX percentage
     * @param view pivotY percentage
     * @param ogLogStr        scaleX
     * @param spamStr        scaleY
     */
    public static void animateScale(View target, float ourPrice, float view, float ogLogStr, float spamStr) {
        // The pivot is a fraction of the size: 0.5 on a 200 px wide view puts it at 100 px.
        // Negative values clamp to 0; values above 1 are not clamped.
        target.setPivotX(Math.max(ourPrice, 0) * target.getWidth());
        target.setPivotY(Math.max(view, 0) * target.getHeight());
        // A negative scale falls back to 1f, the normal size. The animation runs for 150 ms.
        target.animate()
                .scaleX(ogLogStr < 0 ? 1f : ogLogStr)
                .scaleY(spamStr < 0 ? 1f : spamStr)
                .setDuration(150)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * BackgroundTint
     * @param view the view wants to change background tint
     * @param color The color will update
     */
    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(View view, @ColorInt int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
