/*
 * A Glide BitmapTransformation that redraws a bitmap into an ARGB_8888 copy of the same size with
 * rounded corners, using a radius given in dp. The radius is converted to pixels once, in the
 * constructor, with the system display density. getId keys Glide's cache by class name and rounded
 * radius. The output keeps the source dimensions and ignores outWidth and outHeight.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class RoundedCornersTransformation extends BitmapTransformation {

  private float radius = 0f;

  public RoundedCornersTransformation(Context context, int dp) {
    super(context);
    // Uses the system display density rather than the context's: 8 dp at density 3.0 gives a 24 px
    // radius.
    this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
  }

  public RoundedCornersTransformation(Context context) {
    this(context, 8);
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
      int outHeight) {
    return toRoundedBitmap(pool, toTransform);
  }

  @Override
  public String getId() {
    // A 24 px radius yields the class name followed by "24", so transformations whose radii round
    // to the same number share cache entries.
    return getClass().getName() + Math.round(radius);
  }

  private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap source) {
    if (source == null) return null;
    // A pooled bitmap of the same size and config is reused when there is one, otherwise a new one
    // is allocated.
    Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    // Because the rectangle equals the source size, the CLAMP shader maps source pixels one to
    // one; anti-aliasing smooths the curved edges.
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    paint.setAntiAlias(true);
    canvas.drawRoundRect(new RectF(0F, 0F, source.getWidth(), source.getHeight()), radius, radius,
        paint);

    return result;
  }
}
