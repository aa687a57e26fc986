package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util.ScreenUtils;


/**
 * Static data binding adapters for ImageView. Several register overlapping attribute sets
 * ("imageUrl", "imageUri", "radius"), so data binding picks the adapter by which attributes a
 * layout sets and by the type of the bound value.
 */
public class ImageBindingAdapters {


    /**
     * Binds a circular image URL to an ImageView using Glide.
     *
     * @param view         The ImageView where the image will be loaded.
     * @param deepramHunde The URL of the image to load.
     * @param ourPrice     A flag indicating whether to make the image circular.
     */
    @BindingAdapter(value = {"imageUrl", "circle"}, requireAll = true)
    public static void loadCircleImageUrl(ImageView view, String deepramHunde, boolean ourPrice) { // imageUrl
        // When the URL is empty, this returns without clearing the view, so
        // an earlier image stays visible.
        if (TextUtils.isEmpty(deepramHunde)) return;
        // Without circle, this falls back to loadUrlWithThumb with no thumbnail. That path sets no
        // disk cache strategy, unlike the circle branch.
        if (ourPrice) {
            Glide.with(view).load(deepramHunde).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().transform(new CircleCrop())).into(view);
        } else loadUrlWithThumb(view, deepramHunde, null);
    }

    /**
     * Binds an image URI to an ImageView using Glide with a placeholder and a radius option.
     *
     * @param view        The ImageView where the image will be loaded.
     * @param uri         The URI of the image to load.
     * @param placeholder The drawable used as a placeholder.
     * @param radius      The radius for the rounded corners.
     */
    @BindingAdapter(value = {"imageUri", "placeholder", "radius"}, requireAll = true)
    public static void loadRoundedUriWithPlaceholder(ImageView view, Uri uri, Drawable placeholder, int radius) {
        if (uri == null) return;
        // The cast truncates the converted radius toward zero, so 2.75 becomes 2.
        int rs = (int) ScreenUtils.dpToPx(radius);
        // Setting an explicit transform stops Glide from deriving a crop from the view's scale
        // type, so CENTER_CROP has to be re-added as CenterCrop. The order matters: rounding
        // before cropping would cut the rounded corners away.
        RequestOptions options = view.getScaleType() == ImageView.ScaleType.CENTER_CROP ?
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(rs))
                : new RequestOptions().transform(new RoundedCorners(rs));
        Glide.with(view).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options)
                .placeholder(placeholder).into(view);
    }

    /**
     * Loads a drawable into the ImageView with rounded corners, or clears it when the drawable is null.
     *
     * @param view     The ImageView to load the drawable into.
     * @param drawable The drawable to show.
     * @param radius   The radius for the rounded corners.
     */
    @BindingAdapter(value = {"android:src", "radius"}, requireAll = true)
    public static void loadRoundedDrawable(ImageView view, Drawable drawable, int radius) {
        // A null drawable clears the view directly instead of going through Glide.
        if (drawable == null) {
            view.setImageDrawable(null);
            return;
        }
        int rs = (int) ScreenUtils.dpToPx(radius);
        RequestOptions options = view.getScaleType() == ImageView.ScaleType.CENTER_CROP ?
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(rs))
                : new RequestOptions().transform(new RoundedCorners(rs));
        Glide.with(view).load(drawable).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(view);
    }

    /**
     * Loads an image URL into the ImageView with rounded corners.
     *
     * @param view   The ImageView to load the image into.
     * @param url    The URL of the image.
     * @param radius The radius for the rounded corners.
     */
    @BindingAdapter(value = {"imageUrl", "radius"}, requireAll = true)
    public static void loadRoundedUrl(ImageView view, String url, int radius) {
        if (TextUtils.isEmpty(url)) return;
        int rs = (int) ScreenUtils.dpToPx(radius);
        RequestOptions options = view.getScaleType() == ImageView.ScaleType.CENTER_CROP ?
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(rs))
                : new RequestOptions().transform(new RoundedCorners(rs));
        Glide.with(view).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /**
     * Binds an image URI to an ImageView using Glide with a radius option.
     *
     * @param view        The ImageView where the image will be loaded.
     * @param ethereumPsi The URI of the image to load.
     * @param radius      The radius for the rounded corners.
     */
    @BindingAdapter(value = {"imageUri", "radius"}, requireAll = true)
    public static void loadRoundedUri(ImageView view, Uri ethereumPsi, int radius) { // imageUri
        if (ethereumPsi == null) return;
        int rs = (int) ScreenUtils.dpToPx(radius);
        RequestOptions options = view.getScaleType() == ImageView.ScaleType.CENTER_CROP ?
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(rs))
                : new RequestOptions().transform(new RoundedCorners(rs));
        Glide.with(view).load(ethereumPsi).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options).into(view);
    }

    /**
     * Sets an ImageView to display a drawable resource.
     *
     * @param view  The ImageView to set the drawable.
     * @param resId The drawable resource ID.
     */
    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView view, @DrawableRes int resId) {
        view.setImageResource(resId);
    }

    /**
     * Tints the image of the ImageView with a single color.
     *
     * @param view  The ImageView to tint.
     * @param color The tint color.
     */
    @BindingAdapter("tint")
    public static void setImageTint(ImageView view, @ColorInt int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * Loads an image URL into an ImageView with thumbnail support (if provided).
     *
     * @param view         The ImageView to load the image into.
     * @param deepramHunde The URL of the main image.
     * @param ogLogStr     The URL of the thumbnail image.
     */
    @BindingAdapter(value = {"imageUrl", "imageThumbUrl"}, requireAll = false)
    public static void loadUrlWithThumb(ImageView view, String deepramHunde, String ogLogStr) {
        // An empty main URL falls back to the thumbnail URL, which is then loaded both as the main
        // request and as its own thumbnail. For example, ("", "t.jpg") loads t.jpg with t.jpg as
        // the thumbnail.
        String imagePath = TextUtils.isEmpty(deepramHunde) ? ogLogStr : deepramHunde;
        if (TextUtils.isEmpty(imagePath)) return;
        RequestBuilder<Drawable> thumbnail = Glide.with(view).load(imagePath);
        // A thumbnail request is added only when a thumbnail URL is given.
        if (!TextUtils.isEmpty(ogLogStr)) {
            thumbnail = thumbnail.thumbnail(Glide.with(view).load(ogLogStr));
        }
        thumbnail.into(view);
    }

    @BindingAdapter("imageDraw")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Loads a rounded image URL into the ImageView with a placeholder, using the error drawable as thumbnail.
     *
     * @param view         The ImageView to load the image into.
     * @param deepramHunde The URL of the main image.
     * @param placeholder  The drawable used as a placeholder.
     * @param error        The drawable loaded as the thumbnail request.
     * @param radius       The radius for rounding the corners.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error", "radius"}, requireAll = true)
    public static void loadRoundedUrlWithPlaceholderError(ImageView view, String deepramHunde,
                                                          Drawable placeholder, Drawable error,
                                                          int radius) {
        // No URL check here, unlike loadRoundedUrl; the string goes to Glide as given.
        int rs = (int) ScreenUtils.dpToPx(radius);
        RequestOptions options = view.getScaleType() == ImageView.ScaleType.CENTER_CROP ?
                new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(rs))
                : new RequestOptions().transform(new RoundedCorners(rs));
        // The error drawable is passed as a thumbnail request, not through error(), so it shows
        // while the main image loads. The same options give it the same crop and corner radius.
        Glide.with(view).load(deepramHunde).apply(options).placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(Glide.with(view).load(error).apply(options))
                .into(view);
    }

    /**
     * Loads a URI string into the ImageView using Glide.
     *
     * @param view    The ImageView to load the image into.
     * @param imgPath The URI string of the image.
     */
    @BindingAdapter("imageUri")
    public static void loadUriString(ImageView view, String imgPath) {
        // Null or empty strings return before Uri.parse is reached.
        if (TextUtils.isEmpty(imgPath)) return;
        loadUri(view, Uri.parse(imgPath));
    }

    /**
     * Loads a URI string into the ImageView, optionally cropped to a circle.
     *
     * @param view      The ImageView to load the image into.
     * @param uriString The URI string of the image.
     * @param circle    Whether to crop the image to a circle.
     */
    @BindingAdapter(value = {"imageUri", "circle"}, requireAll = true)
    public static void loadCircleImageUri(ImageView view, String uriString, boolean circle) {
        if (TextUtils.isEmpty(uriString)) return;
        if (circle) {
            // The circle branch loads the raw string, while the other branch parses it into a Uri
            // first.
            Glide.with(view).load(uriString).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().transform(new CircleCrop())).into(view);
        } else loadUriString(view, uriString);
    }

    @BindingAdapter(value = {"imageUri", "radius"}, requireAll = true)
    public static void loadRoundedUriString(ImageView view, String imgPath, int radius) {
        if (TextUtils.isEmpty(imgPath)) return;
        loadRoundedUri(view, Uri.parse(imgPath), radius);
    }

    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = true)
    public static void loadUrlWithPlaceholderError(ImageView view, String deepramHunde,
                                                   Drawable placeholder, Drawable error) {
        Glide.with(view).load(deepramHunde).placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(error).into(view);
    }

    @BindingAdapter(value = {"imageRes", "radius"}, requireAll = true)
    public static void loadRoundedResource(ImageView view, @DrawableRes int resId, int radius) {
        // Resource ID 0 names no resource, so there is nothing for Glide to load.
        if (resId == 0) {
            view.setImageResource(0);// 清空ImageView
            return;
        }
        int rs = (int) ScreenUtils.dpToPx(radius);
        // Only RoundedCorners is applied here, whatever the view's scale type.
        Glide.with(view).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transform(new RoundedCorners(rs))).into(view);
    }

    /**
     * Loads a GIF image into the ImageView with a specified interval between each replay.
     *
     * @param view     The ImageView to load the GIF into.
     * @param path     The URL of the GIF image.
     * @param interval The time interval between each replay of the GIF.
     */
    @BindingAdapter(value = {"imageUrl", "gifInterval"}, requireAll = true)
    public static void loadGifWithInterval(ImageView view, String path, long interval) {
        // Both callbacks return false, so Glide still handles failure and success on the view as
        // usual.
        Glide.with(view).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Results that are not a GifDrawable, such as a static image, are shown with no
                // replay scheduling.
                if (!(resource instanceof GifDrawable gifDrawable))
                    return false;
                // Play once per run, then restart after the interval
                gifDrawable.setLoopCount(1);
                GifDrawable callbackDrawable = gifDrawable;
                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        // The callback stays registered, so every end schedules the next start:
                        // play once, wait, play again. postDelayed takes milliseconds, so an
                        // interval of 2000 waits 2 s between runs.
                        view.postDelayed(() -> {
                            if (view.getDrawable() == callbackDrawable) callbackDrawable.start();
                        }, interval);
                    }
                });
                // Returning false lets Glide put the drawable into the view itself, which starts
                // the first run.
                return false;
            }
        }).into(view);
    }

    /**
     * Loads an image URI into the ImageView using Glide.
     *
     * @param view The ImageView to load the image into.
     * @param uri  The URI of the image.
     */
    @BindingAdapter("imageUri")
    public static void loadUri(ImageView view, Uri uri) {
        if (uri == null) return;
        Glide.with(view).load(uri).into(view);
    }

}
