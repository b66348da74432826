/*
 * Looks up each view of the welfare screen by resource id inside the given source, casts it to the
 * type of the matching field on the target fragment and stores it there. It also gives each
 * clickable view a listener that calls the fragment's single onViewClicked handler. bind must run
 * before the fragment touches any of these fields, and unbind sets each of them back to null so
 * the fragment stops holding the view tree. Both methods cover the same 21 fields, so a field
 * added to one must be added to the other.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * Typed on T so that the same binder also serves subclasses of WelfareFragment; it writes the
 * fields directly, so they must stay non-private.
 */
public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ButterKnife.ViewBinder<T>
{

    /**
     * Fills the target's fields from the view hierarchy reached through source, one view at a
     * time, in the order the ids are listed.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // A single local is reused for every lookup; each listener captures the final target
        // rather than this local, so reassigning it later does not change earlier listeners.
        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted
        // description is what appears in that error, so a renamed id fails here at bind time
        // rather than later as a null field.
        view = finder.findRequiredView(source, R.id.notice_point, "field 'noticePoint'");
        // castView converts the found view to the field's declared type; a layout whose view type
        // differs from the field fails here.
        target.noticePoint = finder.castView(view, R.id.notice_point, "field 'noticePoint'");
        // The description names the click method as well because this view gets a listener below;
        // that makes a missing id reported against both the field and the handler.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // The debouncing listener drops a second click that arrives before it re-enables itself,
        // so a double tap on the search icon opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Every clickable view forwards to the same method, which tells the views apart by
                // the id of the view passed in.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        target.ivDownload = finder.castView(view, R.id.iv_download, "field 'ivDownload'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The banner view gets a click listener too, but onViewClicked has no case for its id, so
        // a click that reaches this listener does nothing.
        view = finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner' and method 'onViewClicked'");
        target.convenientBanner = finder.castView(view,R.id.convenient_banner, "field 'convenientBanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.welfare_firstCharge, "field 'welfareFirstCharge' and method 'onViewClicked'");
        target.welfareFirstCharge = finder.castView(view, R.id.welfare_firstCharge, "field 'welfareFirstCharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.welfare_invitation, "field 'welfareInvitation' and method 'onViewClicked'");
        target.welfareInvitation = finder.castView(view, R.id.welfare_invitation, "field 'welfareInvitation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.welfare_task, "field 'welfareTask' and method 'onViewClicked'");
        target.welfareTask = finder.castView(view, R.id.welfare_task, "field 'welfareTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.welfare_gift, "field 'welfareGift' and method 'onViewClicked'");
        target.welfareGift = finder.castView(view, R.id.welfare_gift, "field 'welfareGift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exchange_btn, "field 'tvExchangeBtn' and method 'onViewClicked'");
        target.tvExchangeBtn = finder.castView(view, R.id.tv_exchange_btn, "field 'tvExchangeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerViews are stored without listeners; their item clicks belong to the adapters
        // that the fragment attaches later.
        view = finder.findRequiredView(source, R.id.rv_exchange, "field 'rvExchange'");
        target.rvExchange = finder.castView(view, R.id.rv_exchange, "field 'rvExchange'");
        view = finder.findRequiredView(source, R.id.tv_task_btn, "field 'tvTaskBtn' and method 'onViewClicked'");
        target.tvTaskBtn = finder.castView(view, R.id.tv_task_btn, "field 'tvTaskBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each RecyclerView lookup follows its section's button, keeping the binding order the
        // same as the list of clickable ids.
        view = finder.findRequiredView(source, R.id.rv_task, "field 'rvTask'");
        target.rvTask = finder.castView(view, R.id.rv_task, "field 'rvTask'");
        view = finder.findRequiredView(source, R.id.tv_gift_btn, "field 'tvGiftBtn' and method 'onViewClicked'");
        target.tvGiftBtn = finder.castView(view, R.id.tv_gift_btn, "field 'tvGiftBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_gift, "field 'rvGift'");
        target.rvGift = finder.castView(view, R.id.rv_gift, "field 'rvGift'");
        view = finder.findRequiredView(source, R.id.tv_first_charge_btn, "field 'tvFirstChargeBtn' and method 'onViewClicked'");
        target.tvFirstChargeBtn = finder.castView(view, R.id.tv_first_charge_btn, "field 'tvFirstChargeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_first_charge, "field 'rvFirstCharge'");
        target.rvFirstCharge = finder.castView(view, R.id.rv_first_charge, "field 'rvFirstCharge'");
        view = finder.findRequiredView(source, R.id.tv_discount_btn, "field 'tvDiscountBtn' and method 'onViewClicked'");
        target.tvDiscountBtn = finder.castView(view, R.id.tv_discount_btn, "field 'tvDiscountBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_discount, "field 'rvDiscount'");
        target.rvDiscount = finder.castView(view, R.id.rv_discount, "field 'rvDiscount'");
        // The scroll view and the parent layout are looked up last; the fragment hands llParent to
        // its loading helper right after binding, so this lookup must succeed before that helper
        // is built.
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    }

    /**
     * Clears every field set by bind; the fragment's event handlers and its Handler check
     * ivDownload and noticePoint for null so that they stay quiet after this runs.
     */
    @Override
    public void unbind(T target)
    {
        // The fields are cleared in the same order they were bound, which makes it easy to check
        // that no field set by bind is left holding a view.
        target.noticePoint = null;
        target.ivSearch = null;
        target.ivDownload = null;
        target.ivMessage = null;
        target.convenientBanner = null;
        target.welfareFirstCharge = null;
        target.welfareInvitation = null;
        target.welfareTask = null;
        target.welfareGift = null;
        target.tvExchangeBtn = null;
        target.rvExchange = null;
        target.tvTaskBtn = null;
        target.rvTask = null;
        target.tvGiftBtn = null;
        target.rvGift = null;
        target.tvFirstChargeBtn = null;
        target.rvFirstCharge = null;
        target.tvDiscountBtn = null;
        target.rvDiscount = null;
        target.scrollView = null;
        target.llParent = null;
    }
}
