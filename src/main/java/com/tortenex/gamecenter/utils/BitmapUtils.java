/*
 * Measures how much memory a bitmap uses and re-encodes a bitmap as JPEG, lowering the quality
 * until the data fits in 100 KB, then decodes the bytes back into a new bitmap.
 */
package com.tortenex.gamecenter.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

  public static int getBitmapSize(Bitmap value) {
    // getByteCount is only available from HONEYCOMB_MR1, so older devices compute the same size as
    // row bytes times height.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1 ? value.getRowBytes() * value.getHeight() : value.getByteCount();
  }

  public static Bitmap compressBitmapToLimit(Bitmap bitmap) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int quality = 100;
    // lower the JPEG quality step by step until the data is at most 100 KB
    while (baos.toByteArray().length / 1024 > 100) {
      baos.reset();
      // The first pass encodes at quality 100 again before stepping down by 10; after the pass at
      // quality 0 the loop stops even if the data is still over the limit.
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      quality -= 10;
      if (quality < 0) {
        break;
      }
    }
    ByteArrayInputStream isBm = new ByteArrayInputStream(
        baos.toByteArray());
    return BitmapFactory.decodeStream(isBm, null, null);
  }
}
