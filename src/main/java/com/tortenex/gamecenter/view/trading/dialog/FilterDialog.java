/*
 * Offers five sort orders in a full-height dialog placed at the right edge of the screen. The
 * caller opens and closes it with toggle, passing the current sort code from 1 to 5 so the
 * matching option is highlighted. A tap on an option highlights it and then forwards the same View
 * to the constructor's listener, which can tell the chosen order from its id. The dialog does not
 * close itself after a choice.
 */
package com.tortenex.gamecenter.view.trading.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

public class FilterDialog extends Dialog {
    /**
     * Filled by ButterKnife.bind in initView.
     */
    @Bind(R.id.tv_latest)
    TextView tvLatest;
    @Bind(R.id.tv_commission_high)
    TextView tvCommissionHigh;
    @Bind(R.id.tv_commission_low)
    TextView tvCommissionLow;
    @Bind(R.id.tv_price_high)
    TextView tvPriceHigh;
    @Bind(R.id.tv_price_low)
    TextView tvPriceLow;

    /**
     * Used for the drawable lookup, the screen height and the active check in toggle.
     */
    private final Activity activity;
    private View.OnClickListener clickListener;

    public FilterDialog(Activity activity, View.OnClickListener clickListener) {
        // initView runs inside the constructor, so the option views are bound before any toggle or
        // click can use them.
        super(activity, R.style.GiftDialogStyle);
        this.activity = activity;
        this.clickListener = clickListener;
        initView();
    }

    private void initView() {
        // The content must be set before binding, because ButterKnife looks the option views up in
        // the dialog's content.
        setContentView(R.layout.dialog_filter);
        ButterKnife.bind(this);

        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.color.transparent));
        setCancelable(true);
    }

    public void toggle(int showSort) {
        // Nothing happens unless the activity is a BaseDownloadActivity with isActive set;
        // otherwise the call is silently ignored.
        if (activity instanceof BaseDownloadActivity && ((BaseDownloadActivity) activity).isActive) {
            if (isShowing()) {
                dismiss();
            } else {
                // The layout parameters are taken from the window and changed in place just before
                // show: height equal to the display height in pixels, gravity to the right.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.height = activity.getResources().getDisplayMetrics().heightPixels;
                attributes.gravity = Gravity.RIGHT;
                // A showSort outside 1 to 5 leaves whichever option was highlighted last.
                updateSortHighlight(showSort);

                show();
            }
        }
    }

    @OnClick({R.id.tv_latest, R.id.tv_commission_high, R.id.tv_commission_low,
            R.id.tv_price_high, R.id.tv_price_low})
    public void onViewClicked(View view) {
        // The codes set here match those toggle takes, so the caller can pass back the last choice
        // to reopen the dialog with it highlighted.
        switch (view.getId()) {
            case R.id.tv_latest:        //  最近
                updateSortHighlight(1);
                break;
            case R.id.tv_commission_high:       //  佣金最高
                updateSortHighlight(2);
                break;
            case R.id.tv_commission_low:        //  佣金最低
                updateSortHighlight(3);
                break;
            case R.id.tv_price_high:        //  价格最高
                updateSortHighlight(4);
                break;
            case R.id.tv_price_low:     //  价格最低
                updateSortHighlight(5);
                break;
        }
        // The highlight is updated before the listener runs, so it is already in place even if the
        // listener dismisses the dialog. With a null listener, a tap only changes the highlight.
        if (clickListener != null)
            clickListener.onClick(view);
    }

    /**
     * For codes 1 to 5, exactly one option gets the highlight colour and the pink stroke drawable,
     * while the other four get grey text and the grey stroke drawable. Every case sets all five
     * views, so the result never depends on the previous selection. Any other code changes
     * nothing.
     */
    private void updateSortHighlight(int sort) {
        switch (sort) {
            case 1:                 //  最近
                tvLatest.setTextColor(Color.parseColor("#FF7E99"));
                tvCommissionHigh.setTextColor(Color.parseColor("#999999"));
                tvCommissionLow.setTextColor(Color.parseColor("#999999"));
                tvPriceHigh.setTextColor(Color.parseColor("#999999"));
                tvPriceLow.setTextColor(Color.parseColor("#999999"));

                tvLatest.setBackgroundResource(R.drawable.rectangle_button_pink_stroke_bg);
                tvCommissionHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                break;
            // Cases 2, 3 and 5 follow the same pattern as case 1, each moving the highlight to its
            // own option.
            case 2:                 //  佣金高
                tvLatest.setTextColor(Color.parseColor("#999999"));
                tvCommissionHigh.setTextColor(Color.parseColor("#FF7E99"));
                tvCommissionLow.setTextColor(Color.parseColor("#999999"));
                tvPriceHigh.setTextColor(Color.parseColor("#999999"));
                tvPriceLow.setTextColor(Color.parseColor("#999999"));

                tvLatest.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionHigh.setBackgroundResource(R.drawable.rectangle_button_pink_stroke_bg);
                tvCommissionLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                break;
            case 3:                 //  佣金低
                tvLatest.setTextColor(Color.parseColor("#999999"));
                tvCommissionHigh.setTextColor(Color.parseColor("#999999"));
                tvCommissionLow.setTextColor(Color.parseColor("#FF7E99"));
                tvPriceHigh.setTextColor(Color.parseColor("#999999"));
                tvPriceLow.setTextColor(Color.parseColor("#999999"));

                tvLatest.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionLow.setBackgroundResource(R.drawable.rectangle_button_pink_stroke_bg);
                tvPriceHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                break;
            // For code 4, tvPriceHigh is highlighted, and tvLatest, both commission options and
            // tvPriceLow go grey.
            case 4:                 //  价格高
                tvLatest.setTextColor(Color.parseColor("#999999"));
                tvCommissionHigh.setTextColor(Color.parseColor("#999999"));
                tvCommissionLow.setTextColor(Color.parseColor("#999999"));
                tvPriceHigh.setTextColor(Color.parseColor("#FF7E99"));
                tvPriceLow.setTextColor(Color.parseColor("#999999"));

                tvLatest.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceHigh.setBackgroundResource(R.drawable.rectangle_button_pink_stroke_bg);
                tvPriceLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                break;
            case 5:                 //  价格低
                tvLatest.setTextColor(Color.parseColor("#999999"));
                tvCommissionHigh.setTextColor(Color.parseColor("#999999"));
                tvCommissionLow.setTextColor(Color.parseColor("#999999"));
                tvPriceHigh.setTextColor(Color.parseColor("#999999"));
                tvPriceLow.setTextColor(Color.parseColor("#FF7E99"));

                tvLatest.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvCommissionLow.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceHigh.setBackgroundResource(R.drawable.rectangle_button_color_999999_stroke);
                tvPriceLow.setBackgroundResource(R.drawable.rectangle_button_pink_stroke_bg);
                break;
        }
    }
}
