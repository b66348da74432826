/*
 * A full-size overlay view that darkens the screen, cuts transparent holes over the registered
 * target views, and draws a tip bitmap next to each hole plus a center icon. Everything is painted
 * into an off-screen bitmap, holes are erased with a CLEAR-mode paint, and the result is copied to
 * the view's canvas. onLayout measures each target relative to this view and places its tip;
 * onDraw then repaints from those stored rectangles. Targets must therefore be laid out before
 * they can be drawn correctly.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomGuideView extends View {
    /**
     * overlayBitmap is the off-screen mask; overlayCanvas draws into it.
     */
    private Bitmap overlayBitmap, iconBitmap;
    private Canvas overlayCanvas;
    private Paint paint;
    private List<Target> targets = new ArrayList<>();
    /**
     * These arrays are reused on every layout pass, so no new arrays are allocated per target.
     */
    private int[] parentLocation = new int[2];
    private int[] windowLocation = new int[2];
    /**
     * The corner radius of rectangle holes, 4 dp converted to pixels.
     */
    private int radius;
    private Point iconPosition = new Point();

    public CustomGuideView(Context context) {
        this(context, null);
    }

    public CustomGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The size comes from the display, not from this view. ARGB_4444 uses 2 bytes per pixel,
        // so a 1080x1920 screen costs about 4.1 MB.
        overlayBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_4444);
        // 这里创建了一个画在Bitmap中的Canvas
        overlayCanvas = new Canvas(overlayBitmap);
        paint = new Paint();
        paint.setColor(0); // 此处颜色信息无关紧要
        paint.setAntiAlias(true); // 去除锯齿
        // Any shape drawn with this paint sets its pixels to fully transparent, which is what cuts
        // the holes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.i_know);
        radius = DensityUtils.dp2px(getContext(), 4.0F);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The target's window position minus this view's window position gives its offset inside
        // this view. For example, this view at (0,72) and a target at (40,300) give a highlight
        // left of 40 and top of 228.
        getLocationInWindow(parentLocation);
        for (Target target : targets) {
            // 计算目标View相对本View的位置，width和height
            target.view.getLocationInWindow(windowLocation);
            target.highlightRect.left = windowLocation[0] - parentLocation[0];
            target.highlightRect.top = windowLocation[1] - parentLocation[1];
            target.highlightRect.right = target.highlightRect.left + target.view.getWidth();
            target.highlightRect.bottom = target.highlightRect.top + target.view.getHeight();
            // Half the larger side: an 80x50 view gives 40. layoutTip uses this value for circle
            // bounds, while drawTargets draws the circle with half the rect width.
            target.radius = Math.max(target.view.getWidth(), target.view.getHeight()) / 2;
            layoutTip(target);
        }

        // Shift binds looser than minus, so this is (right - width) / 2. For example, right=1080
        // and an icon 200 wide give x=440.
        iconPosition.x = right - iconBitmap.getWidth() >> 1;
        iconPosition.y = bottom - iconBitmap.getHeight() >> 1;
    }

    /**
     * 根据提示方位进行定位
     * @param target
     */
    private void layoutTip(Target target) {
        // The first switch picks the box the tip is placed against: the highlight rect for
        // RECTANGLE, or a square of side 2*radius around its center otherwise. Only tipRect.left
        // and top are set, since drawing uses only those.
        float top, right, bottom, left;
        switch (target.shape) {
            case RECTANGLE:
                left = target.highlightRect.left;
                right = target.highlightRect.right;
                top = target.highlightRect.top;
                bottom = target.highlightRect.bottom;
                break;
            case CIRCLE:
            default:
                left = target.highlightRect.centerX() - target.radius;
                right = target.highlightRect.centerX() + target.radius;
                top = target.highlightRect.centerY() - target.radius;
                bottom = target.highlightRect.centerY() + target.radius;
                break;
        }
        switch (target.side) {
            case LEFT:
                // For example, left=200 and a tip 60 tall give a tip left of 140 and a tip top of
                // 60 below the box top.
                target.tipRect.left = left - target.tipImage.getHeight();
                target.tipRect.top = top + target.tipImage.getHeight();
                break;
            case BOTTOM:
                // Offset by half of tip width minus view width. A tip width of 160 and view
                // width of 100 put the tip 30 px left of the bounds.
                target.tipRect.left = left - (target.tipImage.getWidth() - target.view.getWidth())/2;
                target.tipRect.top = bottom;
                break;
            case RIGHT:
                // The tip starts at the box's right edge, with its bottom lined up with the box
                // top.
                target.tipRect.left = right;
                target.tipRect.top = top - target.tipImage.getHeight();
                break;
            case TOP:
            default:
                // This centers the tip over the view horizontally and places it just above the
                // box. For example, top=300 and a tip 80 tall give a tip top of 220.
                target.tipRect.left = left - (target.tipImage.getWidth() - target.view.getWidth()) /2;
                target.tipRect.top = top - target.tipImage.getHeight();
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Erasing first keeps the mask alpha fixed at 0xd8; drawing the color again over the last
        // frame would make it darker each time.
        overlayBitmap.eraseColor(Color.TRANSPARENT);
        overlayCanvas.drawColor(0xd8000000); // 半透明黑色遮罩
        // The icon is drawn before the holes, so a hole that overlaps it erases that part of the
        // icon.
        overlayCanvas.drawBitmap(iconBitmap, iconPosition.x, iconPosition.y, null);
        // Each target's tip is drawn after its own hole, but a later target's hole can still erase
        // an earlier target's tip.
        drawTargets();
        canvas.drawBitmap(overlayBitmap,0,0,null);
    }

    private void drawTargets() {
        for (Target target : targets) {
            switch (target.shape) {
                case RECTANGLE:
                    // The rounded corners use the 4 dp radius set in init.
                    overlayCanvas.drawRoundRect(target.highlightRect, radius, radius,paint);
                    break;
                case CIRCLE:
                default:
                    // The circle's diameter equals the highlight rect's width, whatever its
                    // height.
                    overlayCanvas.drawCircle(target.highlightRect.centerX(), target.highlightRect.centerY(),  target.highlightRect.width() / 2,paint);
                    break;
            }
            // The offsets are added at draw time only, so layoutTip's tipRect stays unshifted.
            overlayCanvas.drawBitmap(target.tipImage, target.tipRect.left + target.offsetX,target.tipRect.top + target.offsetY, null);
        }
    }

    //定义了目标圈的形状，RECTANGLE表示矩形， CIRCLE表示圆形。
    public enum Shape {
        CIRCLE,
        RECTANGLE
    }

    //定义目标圈的方位
    public enum  Side {
        TOP,
        LEFT,
        RIGHT,
        BOTTOM
    }

    /**
     * Holds the per-target state. highlightRect and tipRect are updated in place by onLayout and
     * layoutTip, so both must be non-null before layout, and tipImage must be set before layout
     * and draw.
     */
    public static class Target {
        private RectF highlightRect;
        private View view;
        private Bitmap tipImage;
        private Side side;
        private Shape shape;
        private int offsetX;
        private int offsetY;
        /**
         * Half of the view's larger side, recomputed on each layout pass.
         */
        private int radius;
        private RectF tipRect;
    }

}
