package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.f.b.g_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.b.b_2;
import com.bumptech.glide.load.resource.bitmap.d_2;
import com.tortenex.gamecenter.R;

public class GlideImageLoader {
    public static void loadImage(Context context, ImageView view, String url){
        i.c(context).a(url).a(view);
    }

    public static void loadImageWithStrategy(Context context, ImageView view, String url, b_2 strategy){
        i.c(context).a(url).k().a(strategy).a(view);
    }

    public static void loadResourceImage(Context context, ImageView view, int resId){
        i.c(context).a(Integer.valueOf(resId)).a(view);
    }

    public static void loadBitmap(Context context, String url, g_2<Bitmap> target){
        i.c(context).a(url).j().a(target);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView view, String url, int placeholder){
        i.c(context).a(url).a(placeholder).a(view);
    }

    public static void loadRoundedImage(Context context, ImageView view, String url){
        i.c(context).a(url).a(new d_2[]{new RoundedCornersTransformation(context)})
                .a(R.drawable.default_icon).a(view);
    }

    public static void loadRoundedResourceImage(Context context, ImageView view, int resId){
        i.c(context).a(Integer.valueOf(resId)).a(new d_2[]{new RoundedCornersTransformation(context)})
                .a(R.drawable.default_icon).a(view);
    }

    public static void loadRoundedResourceImageWithRadius(Context context, ImageView view, int resId, int radius) {
        i.c(context).a(Integer.valueOf(resId)).a(new d_2[]{new RoundedCornersTransformation(context, radius)})
                .a(R.drawable.default_icon).a(view);
    }

    public static void loadRoundedImageWithRadius(Context context, ImageView view, String url, int radius) {
        i.c(context).a(url).a(new d_2[]{new RoundedCornersTransformation(context, radius)})
                .a(R.drawable.default_icon).a(view);
    }

    public static void loadImageNoCache(Context context, ImageView view, String url) {
        i.c(context).a(url).a(true).a(b_2.NONE).a(view);
    }
}
