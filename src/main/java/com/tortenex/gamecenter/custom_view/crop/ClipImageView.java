/*
 * Shows one image behind a centred crop frame, lets the user drag it with one finger and
 * pinch-zoom it with two, then cuts out the framed region. Touch events go through the
 * PointerTracker, and the listener updates the image centre (translation) and scale. onDraw clamps
 * the centre so the image edges stay outside the frame, then draws through a matrix. The frame is
 * inset 240 pixels from each side, with its height taken from ClipView's static ratio, matching
 * the rectangle ClipView paints.
 */
package com.tortenex.gamecenter.custom_view.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ClipImageView extends ImageView {
    private Bitmap bitmap;
    private int imageWidth, imageHeight, cropWidth, cropHeight;

    private boolean initialized = false; // initialize scale

    private Vector2D translation = new Vector2D();

    private float scale = 1;

    public PointerTracker pointers = new PointerTracker(2);

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * Set when the initial fit was replaced by the cover scale; pinch-out is then refused while
     * the scale is 6 or more.
     */
    private boolean scaleLimited = false;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        super.setScaleType(ScaleType.CENTER_CROP);
        setOnTouchListener(touchListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }

        if (bitmap == null) {
            return;
        }

        // Recomputed on every draw from the current width; getCroppedBitmap reuses these values.
        cropWidth = getWidth() - 480;
        cropHeight = cropWidth * ClipView.lineHeight / ClipView.lineWidth;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // Keeps the image top at or above the frame top. The next clamp keeps its bottom at or
        // below the frame bottom, and the two after that do the same for the right and left edges
        // (frame at width - 240 and 240).
        if (translation.getY() > ((float) getHeight() / 2 + (float) imageHeight * scale / 2) - (float) cropHeight / 2)
            translation.set(translation.getX(), (float) getHeight() / 2 + (float) imageHeight * scale / 2 - (float) cropHeight / 2);

        if (translation.getY() <= ((float) (getHeight() + cropHeight) / 2 - (float) imageHeight * scale / 2))
            translation.set(translation.getX(), (float) (getHeight() + cropHeight) / 2 - (float) imageHeight * scale / 2);

        if (translation.getX() < (float) getWidth() - (float) imageWidth * scale / 2 - 240)
            translation.set((float) getWidth() - (float) imageWidth * scale / 2 - 240, translation.getY());

        if (translation.getX() > (float) imageWidth * scale / 2 + 240)
            translation.set((float) imageWidth * scale / 2 + 240, translation.getY());

        // Runs once per image. Setting a new image resets it, so a new image gets its own
        // scale and position.
        if (!initialized) {
            initialized = true;
            int viewWidth = getWidth();
            int viewHeight = getHeight();

            translation.set(viewWidth / 2f, viewHeight / 2f);

            // Fit the whole image in the view, then switch to the smallest scale that covers the
            // frame if that fit is 6 or more or leaves the frame uncovered. Example: a 1080x1920
            // view with a 1:1 ratio gives a 600x600 frame; a 100x50 image fits at 10.8, so it is
            // limited and scaled to max(6, 12) = 12.
            scale = Math.min((float) viewWidth / imageWidth,
                    (float) viewHeight / imageHeight);
            if (scale >= 6 || imageWidth * scale <= cropWidth || imageHeight * scale <= cropHeight) {
                scaleLimited = true;
                scale = Math.max((float) cropWidth / imageWidth,
                        (float) cropHeight / imageHeight);
            }
        }

        // Moves the bitmap centre to the origin, scales about it, then places it at translation,
        // so translation is the on-screen image centre.
        matrix.reset();
        matrix.postTranslate(-imageWidth / 2f, -imageHeight / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(translation.getX(), translation.getY());
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Touch listener
     */
    @SuppressLint("ClickableViewAccessibility")
    private final OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            pointers.handleEvent(event);

            // One pointer pans by its movement since the previous event. Two or more zoom by the
            // ratio of the current to the previous finger distance.
            if (pointers.getPointerCount() == 1) {
                Vector2D pointerMove = pointers.getPointerMove(0);
                translation.add(pointerMove);
            } else if (pointers.getPointerCount() >= 2) {
                Vector2D currentPointerDelta = pointers.getCurrentDelta(0, 1);
                Vector2D previousPointerDelta = pointers.getDelta(0, 1);
                float currentDistance = currentPointerDelta.getLength();
                float previousDistance = previousPointerDelta.getLength();
                // A limited image already at scale 6 or more cannot grow, so spreading fingers is
                // ignored; pinching in still works.
                if (scale >= 6 && scaleLimited && Float.compare(currentDistance, previousDistance) > 0)// limit scale
                    return true;
                float deltaScale = 1f;
                if (previousDistance != 0f)
                    deltaScale = currentDistance / previousDistance;
                scale = scale * deltaScale;

                // Cap at 6, then raise back to the cover scale if the image no longer fills the
                // frame; the raise comes last, so a small image can exceed 6.
                if (scale >= 6)
                    scale = 6;
                if (imageWidth * scale <= cropWidth || imageHeight * scale <= cropHeight) {
                    float widthScale = (float) cropWidth / imageWidth;
                    float heightScale = (float) cropHeight / imageHeight;
                    scale = widthScale > heightScale ? widthScale : heightScale;
                }
            }

            invalidate();

            return true;
        }
    };

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        initialized = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable); // change to bitmap
        initialized = false;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable()); // change to bitmap
        initialized = false;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable()); // change to bitmap
        initialized = false;
    }

    /**
     * A BitmapDrawable hands back its own bitmap, a ColorDrawable is painted into 1x1, and other
     * drawables are rendered at their intrinsic size. Running out of memory yields null, which
     * makes onDraw draw nothing.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), bitmapConfig);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Renders this view into a full-size bitmap and cuts out the centred frame, using the crop
     * size from the last onDraw. Example: width 1080 gives a 600-wide frame starting at ceil(480 /
     * 2) = 240.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        draw(c);

        int startX = (int) Math.ceil((getWidth() - cropWidth) / (float) 2);
        int startY = (int) Math.ceil((getHeight() - cropHeight) / (float) 2);

        return Bitmap.createBitmap(b, startX, startY, cropWidth, cropHeight);
    }
}
