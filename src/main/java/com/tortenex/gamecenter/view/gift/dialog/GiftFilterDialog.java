/*
 * Lets the user toggle five gift filters and then confirm the choice. Each tap on a filter flips
 * one bit in filterFlags and swaps that view's top icon between its plain and selected drawable.
 * Tapping OK dismisses the dialog and reports the combined flags to the listener. The bound fields
 * are filled by GiftFilterDialog$$ViewBinder when this dialog is bound with ButterKnife.
 */
package com.tortenex.gamecenter.view.gift.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;

public class GiftFilterDialog extends Dialog {
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.tv_first_coupon)
    TextView tvFirstCoupon;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.tv_events)
    TextView tvEvents;
    @Bind(R.id.tv_task)
    TextView tvTask;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    // bit flags: 1 exchange, 2 first coupon, 4 gift, 8 events, 16 task
    private int filterFlags;
    /**
     * Notified only on confirm and only when set; while it is null, tapping OK just closes the
     * dialog.
     */
    private OnFilterSelectedListener listener;

    public GiftFilterDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.tv_exchange, R.id.tv_first_coupon, R.id.tv_gift, R.id.tv_events, R.id.tv_task, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Each filter case tests its bit, subtracting it when set and adding it when clear, which
        // toggles it because adding happens only when the bit is zero. For example, selecting
        // exchange and then gift from 0 gives 1 + 4 = 5, and tapping gift again gives 1.
        switch (view.getId()) {
            case R.id.tv_exchange:
                if ((filterFlags & 1) > 0) {
                    // The icon is the only visible sign of selection, so it must change together
                    // with the bit to keep the view and the flags in step.
                    tvExchange.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_exchange_new, 0, 0);
                    filterFlags -= 1;
                } else {
                    tvExchange.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_exchange_sel_new, 0, 0);
                    filterFlags += 1;
                }
                break;
            case R.id.tv_first_coupon:
                if ((filterFlags & 2) > 0) {
                    tvFirstCoupon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_first_coupon_new, 0, 0);
                    filterFlags -= 2;
                }else{
                    tvFirstCoupon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_first_coupon_sel_new, 0, 0);
                    filterFlags += 2;
                }

                break;
            case R.id.tv_gift:
                if ((filterFlags & 4) > 0) {
                    tvGift.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_gift_new, 0, 0);
                    filterFlags-=4;
                }else{
                    tvGift.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_gift_sel_new, 0, 0);
                    filterFlags += 4;

                }
                break;
            case R.id.tv_events:
                if ((filterFlags & 8) > 0) {
                    tvEvents.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_events_new, 0, 0);
                    filterFlags -= 8;
                } else {
                    tvEvents.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_events_sel_new, 0, 0);
                    filterFlags += 8;
                }
                break;
            case R.id.tv_task:
                if ((filterFlags & 0x10) > 0) {
                    tvTask.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_task_new, 0, 0);
                    filterFlags -= 16;
                } else {
                    tvTask.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.free_gift_task_sel_new, 0, 0);
                    filterFlags += 16;
                }
                break;
            case R.id.tv_ok:
                // Dismisses before reporting, so the listener runs with the dialog already closed;
                // confirming with nothing selected reports 0.
                dismiss();
                if(listener != null){
                    listener.onFilterSelected(filterFlags);
                }
                break;
        }
    }

    public interface OnFilterSelectedListener{
        void onFilterSelected(int filter);
    }
}
