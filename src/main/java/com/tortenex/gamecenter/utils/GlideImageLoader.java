/*
 * Thin static wrappers around Glide requests that load a URL or a drawable resource into an
 * ImageView or a caller-supplied target. Glide.with(context) ties each request to that context.
 * The rounded variants apply RoundedCornersTransformation, with a default radius of 8 dp or a
 * radius the caller passes, and show default_icon until the image is ready. loadImageNoCache
 * bypasses both of Glide's caches, and loadImageWithStrategy hands disk caching to the caller.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;

public class GlideImageLoader {
    public static void loadImage(Context context, ImageView view, String url){
        Glide.with(context).load(url).into(view);
    }

    public static void loadImageWithStrategy(Context context, ImageView view, String url, DiskCacheStrategy strategy){
        // asGif makes this request decode the URL as a GIF; the strategy argument only controls
        // disk caching.
        Glide.with(context).load(url).asGif().diskCacheStrategy(strategy).into(view);
    }

    public static void loadResourceImage(Context context, ImageView view, int resId){
        // Boxing the id as an Integer makes Glide treat it as a resource id rather than a URL
        // string.
        Glide.with(context).load(Integer.valueOf(resId)).into(view);
    }

    public static void loadBitmap(Context context, String url, SimpleTarget<Bitmap> target){
        // asBitmap delivers a decoded Bitmap to the target instead of drawing into a view, so the
        // target's callback decides what happens with it.
        Glide.with(context).load(url).asBitmap().into(target);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView view, String url, int placeholder){
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }

    public static void loadRoundedImage(Context context, ImageView view, String url){
        // Each call builds a new transformation, but its getId includes the radius, so cached
        // results of equal radius are shared and different radii stay apart.
        Glide.with(context).load(url).transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)})
                .placeholder(R.drawable.default_icon).into(view);
    }

    public static void loadRoundedResourceImage(Context context, ImageView view, int resId){
        Glide.with(context).load(Integer.valueOf(resId)).transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)})
                .placeholder(R.drawable.default_icon).into(view);
    }

    public static void loadRoundedResourceImageWithRadius(Context context, ImageView view, int resId, int radius) {
        Glide.with(context).load(Integer.valueOf(resId)).transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, radius)})
                .placeholder(R.drawable.default_icon).into(view);
    }

    public static void loadRoundedImageWithRadius(Context context, ImageView view, String url, int radius) {
        Glide.with(context).load(url).transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, radius)})
                .placeholder(R.drawable.default_icon).into(view);
    }

    public static void loadImageNoCache(Context context, ImageView view, String url) {
        // Skipping both the memory and the disk cache means every call fetches the URL again.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }
}
