/*
 * Reads display metrics from the app's resources through AppContext, or from the system resources
 * when no context is set. Sizes in pixels and dp conversions are derived from those metrics.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen metrics of the application context: dp/px conversion, screen size and status-bar height.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics() {
        Context context = AppContext.getContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(float dp) {
        // For example, 16 dp at density 2.0 gives 32 px; the result is a float and is not rounded.
        return dp * getDisplayMetrics().density;
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /** Full display size, including system decorations. */
    public static Point getRealScreenSize() {
        // Starts from the app-window size, which is returned as-is when there is no WindowManager;
        // otherwise getRealSize overwrites both fields.
        Point size = new Point(getScreenWidth(), getScreenHeight());
        Context context = AppContext.getContext();
        WindowManager windowManager = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        }
        return size;
    }

    public static int getRealScreenWidth() {
        return getRealScreenSize().x;
    }

    public static int getRealScreenHeight() {
        return getRealScreenSize().y;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Uses the system status_bar_height dimension when it exists; otherwise it returns 24 dp
        // converted with the current density.
        return id > 0 ? resources.getDimensionPixelSize(id) : (int) dpToPx(24);
    }
}
