/*
 * Rotates a list of text notices through a ViewFlipper, one line at a time, with enter and exit
 * animations. Styled attributes set the flip interval, the animation duration and direction, and
 * the text size, color, alignment and single-line mode. Nothing shows until showNotices supplies a
 * non-empty list. resetAndFlip then adds the first notice and, when there is more than one, starts
 * flipping and appends the next notice view each time an enter animation ends. Notice views are
 * recycled from the flipper's children, and each one carries its list index as a tag that
 * getPosition and click callbacks read.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 必须调用{@link #showNotices(List)}或{@link #showNotices(List, int, int)}才能显示数据
 */
public class MarqueeView extends ViewFlipper {
    private int flipInterval = 3000;
    /**
     * Set only when the duration attribute is present; otherwise the animation resources keep
     * their own durations.
     */
    private boolean hasAnimDuration = false;
    private int animDuration = 1000;
    /**
     * In sp, because TextView.setTextSize(float) interprets its argument as sp.
     */
    private int textSize = 14; //sp
    private int textColor = Color.WHITE;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private boolean hasAnimStyle = false;
    private int animStyle = 0;
    private int inAnimRes = R.anim.anim_bottom_in;
    private int outAnimRes = R.anim.anim_top_out;
    private List<? extends CharSequence> notices = new ArrayList<>();
    /**
     * Index into notices of the most recently created notice view; it wraps to 0 after the last
     * entry.
     */
    private int currentIndex;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index into the MarqueeViewStyle array, so each number below must
        // match the attribute order declared for that styleable.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        flipInterval = a.getInteger(3, flipInterval);
        hasAnimDuration = a.hasValue(0);
        animDuration = a.getInteger(0, animDuration);
        singleLine = a.getBoolean(4, false);
        if (a.hasValue(6)) {
            // The dimension comes back in pixels and is converted to sp for setTextSize.
            textSize = (int) a.getDimension(6, textSize);
            textSize = (int) DensityUtils.px2sp(context, textSize);
        }
        textColor = a.getColor(5, textColor);
        // 0 is left, 1 is center and 2 is right; any other value keeps the left-aligned default.
        int alignStyle = a.getInt(2, 0);
        switch (alignStyle) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }
        hasAnimStyle = a.hasValue(1);
        animStyle = a.getInt(1, animStyle);
        if (hasAnimStyle) {//设置了动画样式
            // An unknown style value leaves the in and out resources at their field defaults,
            // bottom-in and top-out.
            switch (animStyle) {
                case 0: //BOTTOM TO TOP
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1: //TOP TO BOTTOM
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2: //RIGHT TO LEFT
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3: //LEFT TO RIGHT
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            //没有设置动画样式就使用默认的动画样式
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }

        a.recycle();
        //设置循环切换的时间间隔
        setFlipInterval(flipInterval);
    }

    /**
     * 显示数据
     *
     * @param data
     */
    public void showNotices(List<? extends CharSequence> data) {
        showNotices(data, inAnimRes, outAnimRes);
    }

    /**
     * @param data
     * @param inAnimResId
     * @param outAnimResId
     */
    public void showNotices(List<? extends CharSequence> data, int inAnimResId, int outAnimResId) {
        // A null or empty list is ignored, leaving whatever is currently shown.
        if (data == null || data.size() < 1) {
            return;
        }
        setNotices(data);
        resetAndFlip(inAnimResId, outAnimResId);
    }

    /**
     * 重置并开始显示，@param inAnimResId,@param outAnimResId分别是View进入和退出时的动画Resource Id
     *
     * @return
     */
    private boolean resetAndFlip(int inAnimResId, int outAnimResId) {
        // Clearing the children and restarting at index 0 lets showNotices be called again with a
        // new list.
        removeAllViews();
        clearAnimation();
        currentIndex = 0;
        View view = createNoticeView(notices.get(currentIndex));
        addView(view);
        // A single notice stays static: no animations are loaded here and flipping does not start.
        if (notices.size() > 1) {
            setAnimations(inAnimResId, outAnimResId); //设置添加和退出的动画
            startFlipping();
        }
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runs after each incoming view finishes animating, so the following notice is
                    // prepared one flip ahead. Example: with 3 notices the index goes 0, 1, 2 and
                    // then wraps back to 0.
                    currentIndex++;
                    if (currentIndex >= notices.size()) {  //如果已经显示了最后一个则从第一个重新开始
                        currentIndex = 0;
                    }
                    View view = createNoticeView(notices.get(currentIndex));
                    // A recycled child is already attached, so only newly created views are added;
                    // because slots are taken modulo 3, the child count never exceeds 3.
                    if (view.getParent() == null) {
                        addView(view);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        return true;
    }

    private TextView createNoticeView(CharSequence notice) {
        // Reuses the child after the displayed one, taking indices modulo 3. A new TextView is
        // created only when that slot does not exist yet, so styling is applied once per view.
        TextView tv = (TextView) getChildAt((getDisplayedChild() + 1) % 3);
        if (tv == null) {
            tv = new TextView(getContext());
            tv.setGravity(gravity);
            tv.setTextColor(textColor);
            tv.setTextSize(textSize);
            tv.setSingleLine(singleLine);
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position comes from the displayed view's tag via getPosition.
                    onItemClickListener.onItemClick(getPosition(), (TextView) v);
                }
            }
        });
        tv.setText(notice);
        // This tag is the index that getPosition reads back.
        tv.setTag(currentIndex);
        return tv;
    }

    /**
     * 返回当前通知的索引
     *
     * @return
     */
    public int getPosition() {
        //获取当前
        return (int) getCurrentView().getTag();
    }

    /**
     * 获取通知列表
     *
     * @return
     */
    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * 设置通知List
     *
     * @param notices
     */
    public void setNotices(List<? extends CharSequence> notices) {
        // The list reference itself is kept, so the animation listener sees later changes to it
        // when it picks the next notice.
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener { //item点击监听器
        void onItemClick(int position, TextView textView);
    }

    private void setAnimations(int inAnimResId, int outAnimResId) {
        Animation animIn = AnimationUtils.loadAnimation(getContext(), inAnimResId);
        // When the duration attribute is present, it overrides the duration in both loaded
        // animations.
        if (hasAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(getContext(), outAnimResId);
        if (hasAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

}
