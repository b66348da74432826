/*
 * Shows seven level columns with a progress track across their icons, and slides the whole row as
 * the selected level changes. setRights fills columns 2–7 from six level entries, and
 * setCurGrowthValue turns a growth value into a reached level, icon states and a progress width.
 * onLayout measures the icon centers that fix the track and the step width. Because the growth
 * value can arrive before layout or before the list, setRights and onLayout rerun
 * setCurGrowthValue while progress is still zero. Pager page changes and clicks on columns 2–7 go
 * through selectPosition, which animates the row and icons and keeps the pager on the same index.
 */
package com.tortenex.gamecenter.custom_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MineLevelRightsBean;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.OptionLookupTable;

import java.util.ArrayList;
import java.util.List;

public class CustomLevelRightsView extends FrameLayout implements View.OnClickListener {

    /**
     * Shared by drawTrack, which sets style and color before each of its shapes, so one shape's
     * settings do not carry over to the next.
     */
    private Paint paint = new Paint();
    /**
     * Centers of icons 1 and 7 in this view's own coordinates. onLayout treats firstIconCenter at
     * (0,0) as not yet measured.
     */
    private Point firstIconCenter = new Point();
    private Point lastIconCenter = new Point();
    private RectF trackRect = new RectF();
    private Rect outlineRect = new Rect();
    private Rect progressRect = new Rect();
    /**
     * Pixel distance between neighbouring icon centers, one sixth of the first-to-last span. It
     * stays 0 until onLayout, so any progress computed before then comes out as 0.
     */
    private int stepWidth = 0;
    /**
     * Index 0–5 of the selected column; the same index is used for iconViews, rightsList and the
     * pager pages.
     */
    private int currentPosition = 0;
    private int growthValue = 0;
    /**
     * Pixel width of the filled part of the track, from 0 up to 6 * stepWidth. A value of 0 also
     * tells setRights and onLayout that progress has not been computed yet.
     */
    private int progressWidth = 0;
    /**
     * Index in rightsList of the highest level the growth value reaches, or 0 when the value is
     * below the first threshold.
     */
    private int currentLevel = 0;

    private View contentView;
    private ViewHolder viewHolder;

    private AnimatorSet growSet;
    private AnimatorSet shrinkSet;
    /**
     * Templates that animatePageChange clones, so each page change gets its own values and its own
     * update listener.
     */
    private ValueAnimator growAnimator;
    private ValueAnimator shrinkAnimator;
    private ObjectAnimator translationAnimator;

    private ViewPager viewPager;
    /**
     * Holds icons 2–7 only, so list index i lines up with rightsList entry i and pager page i.
     * Icon 1 only marks where the track starts.
     */
    private List<ImageView> iconViews = new ArrayList<>();
    private List<MineLevelRightsBean.ListBean> rightsList;

    public CustomLevelRightsView(Context context) {
        this(context, null);
    }

    public CustomLevelRightsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLevelRightsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only page selection is handled: each selected page animates the row to it and restyles the
     * labels. selectPosition ignores the index it already holds, so a setCurrentItem it issues
     * does not loop back here.
     */
    public void setViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition(position);
                updateTextStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null list or one with fewer than six entries is only stored, and the labels stay as they
     * are. Entry i fills column i+2: its level_id goes through OptionLookupTable.getLabel for the
     * content label, and its growth value is shown followed by 成长. setCurGrowthValue computes
     * progress only for exactly six entries, so a longer list fills the labels but leaves progress
     * untouched.
     */
    public void setRights(List<MineLevelRightsBean.ListBean> rightsList){
        this.rightsList = rightsList;
        if(rightsList == null || rightsList.size() < 6){
            return;
        }
        viewHolder.tvContent2.setText(OptionLookupTable.getLabel(rightsList.get(0).getLevel_id()));
        viewHolder.tvGrowth2.setText(String.format("%1$s成长", rightsList.get(0).getGrowth_value()));
        viewHolder.tvContent3.setText(OptionLookupTable.getLabel(rightsList.get(1).getLevel_id()));
        viewHolder.tvGrowth3.setText(String.format("%1$s成长", rightsList.get(1).getGrowth_value()));
        viewHolder.tvContent4.setText(OptionLookupTable.getLabel(rightsList.get(2).getLevel_id()));
        viewHolder.tvGrowth4.setText(String.format("%1$s成长", rightsList.get(2).getGrowth_value()));
        viewHolder.tvContent5.setText(OptionLookupTable.getLabel(rightsList.get(3).getLevel_id()));
        viewHolder.tvGrowth5.setText(String.format("%1$s成长", rightsList.get(3).getGrowth_value()));
        viewHolder.tvContent6.setText(OptionLookupTable.getLabel(rightsList.get(4).getLevel_id()));
        viewHolder.tvGrowth6.setText(String.format("%1$s成长", rightsList.get(4).getGrowth_value()));
        viewHolder.tvContent7.setText(OptionLookupTable.getLabel(rightsList.get(5).getLevel_id()));
        viewHolder.tvGrowth7.setText(String.format("%1$s成长", rightsList.get(5).getGrowth_value()));
        if(growthValue > 1 && progressWidth == 0){
            setCurGrowthValue(growthValue);
        }
    }

    /**
     * setIcon(-1) marks every icon not achieved, because every index is above -1. progressRect
     * keeps its old bounds, but drawTrack skips the fill once growthValue is 0.
     */
    public void reset(){
        growthValue = 0;
        progressWidth = 0;
        setIcon(-1);
        invalidate();
    }

    /**
     * Scans levels from the top down and stops at the highest threshold the value reaches. Example
     * with thresholds 100, 200, 400, 800, 1600, 3200 and stepWidth 50: value 300 skips indexes 5
     * to 2 and stops at 1. It marks icons 0–1 achieved and gets 50*2 = 100 plus
     * (300-200)/(400-200)*50 = 25, so 125 px. Value 5000 stops at 5 and fills all 300 px.
     */
    public void setCurGrowthValue(int growthValue){
        this.growthValue = growthValue;
        if(this.growthValue > 0 && rightsList != null && rightsList.size() == 6){
            int progressWidth = 0;
            for(int i=rightsList.size()-1; i>=0; i--){
                int curGrowthValue = rightsList.get(i).getGrowth_value();
                if(this.growthValue < curGrowthValue){
                    // Below the first threshold no level is reached. Value 50 against threshold
                    // 100 fills 50*50/100 = 25 px, and setIcon is not called, so the icons keep
                    // whatever state they had before.
                    if(i == 0 && this.growthValue > 0){
                        currentLevel = i;
                        progressWidth += stepWidth * ((float)this.growthValue/(float)curGrowthValue);
                    }
                    continue;
                }
                setIcon(i);
                currentLevel = i;
                // Full steps cover every level up to and including i, because the track starts at
                // icon 1, one step before the first level's icon.
                progressWidth = stepWidth * (i+1);
                // The top level gets no partial step because it has no next threshold. The
                // compound += narrows the float sum back to int, which drops any fraction.
                if(rightsList.size() - 1 != i){
                    // 按当前等级与下一等级之间的成长值比例补足进度
                    progressWidth += (this.growthValue - curGrowthValue) / (float)(rightsList.get(i+1).getGrowth_value() - curGrowthValue) * stepWidth;
                }
                break;
            }
            this.progressWidth = progressWidth;
            // The fill starts at the track's left edge, so its bounds are only meaningful after
            // onLayout has set trackRect.
            progressRect.set((int)trackRect.left, (int)trackRect.top, (int)trackRect.left + this.progressWidth, (int)trackRect.bottom);
        }
        // The jump happens only when currentLevel is below the pager adapter's page count.
        // It runs even when the growth value is 0 or the list is unusable, and then uses the last
        // computed level.
        if(viewPager != null && viewPager.getAdapter() != null && currentLevel >= 0 && currentLevel < viewPager.getAdapter().getCount()){
            viewPager.setCurrentItem(currentLevel, true);
            updateTextStyles(currentPosition);
        }
        invalidate();
    }

    /**
     * Icons with an index up to curLevel get the achieved image and the rest get the not-achieved
     * one. Passing -1 clears all six icons and passing 5 fills all six.
     */
    private void setIcon(int curLevel) {
        for(int i=0;i<iconViews.size();i++){
            ImageView imageView = iconViews.get(i);
            if(i > curLevel){
                imageView.setImageResource(R.drawable.mine_notachieved);
            }else{
                imageView.setImageResource(R.drawable.mine_achieved);
            }
        }
    }

    /**
     * Inflates the layout without a parent and then adds it as a child of this view. Only columns
     * 2–7 get click listeners, matching iconViews; column 1 has none.
     */
    private void initView(Context context) {
        paint.setAntiAlias(true);
        paint.setColor(0xffffe5cd);
        paint.setStrokeWidth(1);

        contentView = LayoutInflater.from(context).inflate(R.layout.custom_level_rights_layout, null, false);
        viewHolder = new ViewHolder(contentView);
        iconViews.add(viewHolder.ivIcon2);
        iconViews.add(viewHolder.ivIcon3);
        iconViews.add(viewHolder.ivIcon4);
        iconViews.add(viewHolder.ivIcon5);
        iconViews.add(viewHolder.ivIcon6);
        iconViews.add(viewHolder.ivIcon7);

        viewHolder.layout2.setOnClickListener(this);
        viewHolder.layout3.setOnClickListener(this);
        viewHolder.layout4.setOnClickListener(this);
        viewHolder.layout5.setOnClickListener(this);
        viewHolder.layout6.setOnClickListener(this);
        viewHolder.layout7.setOnClickListener(this);

        addView(contentView);
        // FrameLayout skips onDraw by default, so without this call the track would never be
        // drawn.
        setWillNotDraw(false);
        initAnimators();
    }

    /**
     * Every size animates between 8 dp and 12 dp over 300 ms with acceleration.
     * translationAnimator gets its start and end values only when animatePageChange clones it.
     */
    private void initAnimators() {

        //width
        ObjectAnimator widthAnimator = new ObjectAnimator();
        widthAnimator.setPropertyName("width");
        widthAnimator.setIntValues(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 12));

        //height
        ObjectAnimator heightAnimator = new ObjectAnimator();
        heightAnimator.setPropertyName("height");
        heightAnimator.setIntValues(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 12));

        ObjectAnimator widthAnimator2 = new ObjectAnimator();
        widthAnimator2.setPropertyName("width");
        widthAnimator2.setIntValues(DensityUtils.dpToPx(getContext(), 12), DensityUtils.dpToPx(getContext(), 8));
        ObjectAnimator heightAnimator2 = new ObjectAnimator();
        heightAnimator2.setPropertyName("height");
        heightAnimator2.setIntValues(DensityUtils.dpToPx(getContext(), 12), DensityUtils.dpToPx(getContext(), 8));
        growSet = new AnimatorSet();
        growSet.playTogether(widthAnimator, heightAnimator);
        growSet.setInterpolator(new AccelerateInterpolator());
        growSet.setDuration(300);
        shrinkSet = new AnimatorSet();
        shrinkSet.playTogether(widthAnimator2, heightAnimator2);
        shrinkSet.setInterpolator(new AccelerateInterpolator());
        shrinkSet.setDuration(300);

        translationAnimator = new ObjectAnimator();
        translationAnimator.setPropertyName("translationX");
        translationAnimator.setInterpolator(new AccelerateInterpolator());
        translationAnimator.setDuration(300);
        translationAnimator.setTarget(this);


        growAnimator = new ValueAnimator();
        growAnimator.setIntValues(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 12));
        growAnimator.setInterpolator(new AccelerateInterpolator());
        growAnimator.setDuration(300);

        shrinkAnimator = new ValueAnimator();
        shrinkAnimator.setIntValues(DensityUtils.dpToPx(getContext(), 12), DensityUtils.dpToPx(getContext(), 8));
        shrinkAnimator.setInterpolator(new AccelerateInterpolator());
        shrinkAnimator.setDuration(300);

    }

    /**
     * Geometry is measured once, on the first layout where firstIconCenter is still (0,0). The
     * window positions of icons 1 and 7, minus this view's own window position, give their centers
     * in local coordinates.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (firstIconCenter.x == 0 && firstIconCenter.y == 0) {
            int[] localLocation = new int[2];
            getLocationInWindow(localLocation);

            int[] location = new int[2];
            viewHolder.ivIcon1.getLocationInWindow(location);
            firstIconCenter.set(location[0] - localLocation[0] + viewHolder.ivIcon1.getWidth() / 2, location[1] - localLocation[1] + viewHolder.ivIcon1.getHeight() / 2);

            viewHolder.ivIcon7.getLocationInWindow(location);
            lastIconCenter.set(location[0] - localLocation[0] + viewHolder.ivIcon7.getWidth() / 2, location[1] - localLocation[1] + viewHolder.ivIcon7.getHeight() / 2);

            // Example: centers at x = 30 and x = 330 give 300 / 6 = 50 px per step. Integer
            // division drops any remainder.
            stepWidth = (lastIconCenter.x - firstIconCenter.x) / 6;

            // The track runs between the two centers and is 2 dp tall, 1 dp above and 1 dp below
            // the center line. outlineRect has the same bounds in whole pixels.
            trackRect.set(firstIconCenter.x, firstIconCenter.y - DensityUtils.dpToPx(getContext(), 1), lastIconCenter.x, lastIconCenter.y + DensityUtils.dpToPx(getContext(), 1));
            outlineRect.set(firstIconCenter.x, firstIconCenter.y - DensityUtils.dpToPx(getContext(), 1), lastIconCenter.x, lastIconCenter.y + DensityUtils.dpToPx(getContext(), 1));
            progressRect.set((int)trackRect.left, (int)trackRect.top, (int)trackRect.left + progressWidth, (int)trackRect.bottom);
            // A growth value set before layout produced a progress width of 0 because stepWidth
            // was still 0, so it is applied again now.
            if(growthValue > 1 && progressWidth == 0){
                setCurGrowthValue(growthValue);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is drawn before the children, which dispatchDraw paints afterwards, so the
        // icons cover it.
        drawTrack(canvas);
        super.onDraw(canvas);

    }

    /**
     * The fill appears only when growthValue is above 1, so a value of 1 shows an empty track even
     * though setCurGrowthValue computed a width for it.
     */
    private void drawTrack(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffe5cd);
        canvas.drawRoundRect(trackRect, 1, 1, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xffffe5cd);
        canvas.drawRect(outlineRect, paint);

        if(growthValue > 1){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffff8565);
            canvas.drawRect(progressRect, paint);
        }
    }

    /**
     * Three animations start together: the whole view slides to layoutToLeft, the selected icon
     * grows from 8 dp to 12 dp, and the previous one shrinks back. Example: stepWidth 50 and
     * position 3 give -150, which puts column 5 where column 2 sat. Each frame rewrites layout
     * params through ViewSizer, so every frame triggers a layout pass.
     */
    private void animatePageChange(View unSelectedView, View selectedView, int layoutToLeft) {

        ObjectAnimator animator = translationAnimator.clone();
        // Starting from the current translationX rather than 0 keeps the row from jumping back
        // before it slides.
        animator.setFloatValues(getTranslationX(), layoutToLeft);
        animator.start();


        final ViewSizer selectedSizer = new ViewSizer(selectedView);
        ValueAnimator selectedAnimator = growAnimator.clone();
        selectedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                selectedSizer.setWidth((Integer) valueAnimator.getAnimatedValue());
                selectedSizer.setHeight((Integer) valueAnimator.getAnimatedValue());
            }
        });
        selectedAnimator.start();


        final ViewSizer unSelectedSizer = new ViewSizer(unSelectedView);
        ValueAnimator unselectedAnimator = shrinkAnimator.clone();
        unselectedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                unSelectedSizer.setWidth((Integer) valueAnimator.getAnimatedValue());
                unSelectedSizer.setHeight((Integer) valueAnimator.getAnimatedValue());
            }
        });
        unselectedAnimator.start();

    }

    /**
     * Applies one size to a view by writing its layout params and asking for a new layout. The
     * view must already have layout params.
     */
    public static class ViewSizer {

        private View v;

        public ViewSizer(View v) {
            this.v = v;
        }

        public void setWidth(int targetWidth) {
            v.getLayoutParams().width = targetWidth;
            v.requestLayout();
        }

        public void setHeight(int targetHeight) {
            v.getLayoutParams().height = targetHeight;
            v.requestLayout();
        }
    }

    /**
     * Holds the 28 views of the inflated layout. ButterKnife.bind fills them through the generated
     * binder and fails if any id is missing.
     */
    static class ViewHolder {
        @Bind(R.id.iv_icon_1)
        ImageView ivIcon1;
        @Bind(R.id.tv_content_1)
        TextView tvContent1;
        @Bind(R.id.tv_growth_1)
        TextView tvGrowth1;
        @Bind(R.id.iv_icon_2)
        ImageView ivIcon2;
        @Bind(R.id.tv_content_2)
        TextView tvContent2;
        @Bind(R.id.tv_growth_2)
        TextView tvGrowth2;
        @Bind(R.id.iv_icon_3)
        ImageView ivIcon3;
        @Bind(R.id.tv_content_3)
        TextView tvContent3;
        @Bind(R.id.tv_growth_3)
        TextView tvGrowth3;
        @Bind(R.id.iv_icon_4)
        ImageView ivIcon4;
        @Bind(R.id.tv_content_4)
        TextView tvContent4;
        @Bind(R.id.tv_growth_4)
        TextView tvGrowth4;
        @Bind(R.id.iv_icon_5)
        ImageView ivIcon5;
        @Bind(R.id.tv_content_5)
        TextView tvContent5;
        @Bind(R.id.tv_growth_5)
        TextView tvGrowth5;
        @Bind(R.id.iv_icon_6)
        ImageView ivIcon6;
        @Bind(R.id.tv_content_6)
        TextView tvContent6;
        @Bind(R.id.tv_growth_6)
        TextView tvGrowth6;
        @Bind(R.id.iv_icon_7)
        ImageView ivIcon7;
        @Bind(R.id.tv_content_7)
        TextView tvContent7;
        @Bind(R.id.tv_growth_7)
        TextView tvGrowth7;
        @Bind(R.id.layout_1)
        LinearLayout layout1;
        @Bind(R.id.layout_2)
        LinearLayout layout2;
        @Bind(R.id.layout_3)
        LinearLayout layout3;
        @Bind(R.id.layout_4)
        LinearLayout layout4;
        @Bind(R.id.layout_5)
        LinearLayout layout5;
        @Bind(R.id.layout_6)
        LinearLayout layout6;
        @Bind(R.id.layout_7)
        LinearLayout layout7;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position must be 0–5, since it indexes iconViews, and repeating the current position does
     * nothing. currentPosition is updated before the pager call, so the listener's own call to
     * selectPosition returns early and only the labels get restyled.
     */
    private void selectPosition(int position) {
        if(position == currentPosition)
            return;
        View selectedView = iconViews.get(position);
        View unselectedView = iconViews.get(currentPosition);

        animatePageChange(unselectedView, selectedView, -stepWidth * position);
        currentPosition = position;
        if(viewPager != null && currentPosition != viewPager.getCurrentItem()){
            viewPager.setCurrentItem(currentPosition, true);
        }
    }

    /**
     * Shows the label of column position+2 in bold at 13 sp with the first color, and sets the
     * other five to normal weight at 12 sp with the second color. Growth labels and column 1 are
     * left alone. A position outside 0–5 gives all six labels the plain style.
     */
    private void updateTextStyles(int position){
        if(position == 0){
            viewHolder.tvContent2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvContent2.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvContent2.setTextSize(13);
        } else {
            viewHolder.tvContent2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvContent2.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvContent2.setTextSize(12);
        }

        if(position == 1){
            viewHolder.tvContent3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvContent3.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvContent3.setTextSize(13);
        } else {
            viewHolder.tvContent3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvContent3.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvContent3.setTextSize(12);
        }

        if(position == 2){
            viewHolder.tvContent4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvContent4.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvContent4.setTextSize(13);
        } else {
            viewHolder.tvContent4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvContent4.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvContent4.setTextSize(12);
        }

        if(position == 3){
            viewHolder.tvContent5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvContent5.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvContent5.setTextSize(13);
        } else {
            viewHolder.tvContent5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvContent5.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvContent5.setTextSize(12);
        }

        if(position == 4){
            viewHolder.tvContent6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvContent6.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvContent6.setTextSize(13);
        } else {
            viewHolder.tvContent6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvContent6.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvContent6.setTextSize(12);
        }

        if(position == 5){
            viewHolder.tvContent7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvContent7.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvContent7.setTextSize(13);
        } else {
            viewHolder.tvContent7.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvContent7.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvContent7.setTextSize(12);
        }
    }

    /**
     * Columns 2–7 map to positions 0–5. Labels change only through the pager's page listener, so
     * without a pager a click moves the row but leaves the label styles as they were.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_2:
                selectPosition(0);
                break;
            case R.id.layout_3:
                selectPosition(1);
                break;
            case R.id.layout_4:
                selectPosition(2);
                break;
            case R.id.layout_5:
                selectPosition(3);
                break;
            case R.id.layout_6:
                selectPosition(4);
                break;
            case R.id.layout_7:
                selectPosition(5);
                break;
            default:
                break;
        }
    }


}
