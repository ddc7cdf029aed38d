/*
 * Wraps Glide loads of a URL into an ImageView in four variants: plain, with one resource shown
 * both while loading and on error, with memory and disk caching turned off, and that uncached form
 * cropped to a circle.
 */
package business.com.commonutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image loading through Glide.
 */
public class GlideHelper {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same resource serves as the error image, so a failed load leaves the placeholder
        // showing.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void showImageSkipMemoryCache(Context context, String url, ImageView imageView) {
        // Skipping the memory cache and using DiskCacheStrategy.NONE makes each call fetch the URL
        // again instead of reusing a cached image.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void showCircleImageSkipMemoryCache(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
