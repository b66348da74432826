package com.tortenex.gamecenter.custom_view.card;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static float minScale = 0.75f;
    private static float minAlpha = 0.5f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View view, float position) {

        float scaleFactor;
        float vertMargin;
        float alphaFactor;

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // position is the page's offset from centre in page widths: 0 is centred, -1 and 1 are one
        // full page away.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            scaleFactor = minScale + (1 - minScale) * (1 - Math.abs(position));
            // Example: position 0.5 gives scale 0.75 + 0.25 * 0.5 = 0.875 and alpha 0.5 + 0.5 *
            // 0.5 = 0.75.
            vertMargin = (1 - scaleFactor) * pageHeight / 2;
            float horzMargin = (1 - scaleFactor) * pageWidth / 2;
            alphaFactor = minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha);

            // Only pages at or right of centre get shifted. Pages to the left keep whatever
            // translation they already had.
            if (!(position < 0)) {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(alphaFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
