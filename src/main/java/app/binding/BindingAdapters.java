/*
 * Registers data-binding adapters for layout attributes. They load an image URL into an ImageView
 * with Glide, map a boolean to VISIBLE or GONE, and render markdown text through one shared
 * Markwon instance.
 */
package app.binding;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import io.noties.markwon.Markwon;

import app.util.AppContext;

public class BindingAdapters {

    /**
     * Built once, when the class loads, from the app context, so every markdown binding reuses the
     * same parser.
     */
    public static final Markwon markwon = Markwon.create(AppContext.getContext());

    @BindingAdapter(value = {"imageUrlV2"})
    public static void setImageUrl(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .into(imageView);
    }

    @BindingAdapter(value = {"isVisibility"})
    public static void bindVisibility(View view, boolean isVisibility) {
        view.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = {"markdown"})
    public static void bindMarkdown(TextView textView, String about) {
        // Null or empty text is set as it is, without parsing.
        if (TextUtils.isEmpty(about)) {
            textView.setText(about);
            return;
        }
        try {
            final io.noties.markwon.Markwon markwon = BindingAdapters.markwon;
            final Spanned spanned = markwon.toMarkdown(about);
            markwon.setParsedMarkdown(textView, spanned);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(about);
        }
    }
}
