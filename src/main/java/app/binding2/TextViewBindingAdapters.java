package app.binding2;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

/**
 * Static data binding adapters for TextView.
 */
public class TextViewBindingAdapters {

    /**
     * Sets the font of the TextView to a custom font file located in the assets folder.
     *
     * @param view            The TextView to apply the font to.
     * @param assetsFontFile  The path to the custom font file inside the assets directory.
     */
    @BindingAdapter("assetFontFile")
    public static void setAssetFont(TextView view, String assetsFontFile) {
        // createFromAsset throws when the asset cannot be read. Nothing is caught here, so a bad
        // path fails the binding.
        Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), assetsFontFile);
        view.setTypeface(tf);
    }

    /**
     * Sets the drawable for the left, top, right, or bottom side of the TextView.
     *
     * @param view         The TextView to set the drawables for.
     * @param leftDrawable The drawable bound to drawableEnd, shown on the right side.
     * @param topDrawable  The drawable bound to drawableStart, shown on the left side.
     * @param btmDrawable  The drawable for the top side.
     * @param endDrawable  The drawable for the bottom side.
     */
    @BindingAdapter(requireAll = false, value = {"drawableEnd", "drawableStart", "drawableTop",
            "drawableBottom"})
    public static void setCompoundDrawables(TextView view, Drawable leftDrawable, Drawable topDrawable,
                                            Drawable btmDrawable, Drawable endDrawable) {
        // The platform call takes left, top, right, bottom. So "drawableStart" is drawn on the
        // left, "drawableTop" at the top, "drawableEnd" on the right and the fourth attribute at
        // the bottom. Unset attributes arrive as null and leave that side empty.
        view.setCompoundDrawablesWithIntrinsicBounds(topDrawable, btmDrawable, leftDrawable, endDrawable);
    }

    /**
     * Sets the text color using a color value.
     *
     * @param view     The TextView to set the color for.
     * @param resource The color value to apply.
     */
    @BindingAdapter("textColorResource")
    public static void setTextColorValue(TextView view, int resource) {
        try {
            // The int is taken as an ARGB color value, not a resource ID.
            view.setTextColor(resource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the text color using a color resource ID.
     *
     * @param view     The TextView to set the color for.
     * @param resource The resource ID of the color (e.g., R.color.colorPrimary).
     */
    @BindingAdapter("textColorRes")
    public static void setTextColorRes(TextView view, @ColorRes int resource) {
        // Get the resources from the TextView context
        Resources resources = view.getResources();
        // An unknown ID throws Resources.NotFoundException. It is caught, so the text keeps its
        // previous color.
        try {
            // Retrieve the color value based on the resource ID
            // Here, 'null' indicates that no specific theme is passed.
            int colorValue = ResourcesCompat.getColor(resources, resource, null);
            // Set the resolved color to the TextView's text color
            view.setTextColor(colorValue);
        } catch (Exception e) {
            // Print any exception that occurs if the color resource cannot be found or applied
            e.printStackTrace();
        }
    }

    @BindingAdapter("isBold")
    public static void setBold(TextView view, boolean isBold) {
        // A null typeface makes the platform use the default family in the given style, so this
        // replaces a font set by assetFontFile.
        view.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
    }



}
