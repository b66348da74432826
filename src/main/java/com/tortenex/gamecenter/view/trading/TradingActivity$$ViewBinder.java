/*
 * Binds the trading form's views to the fields of a TradingActivity and routes clicks on five of
 * them to its onViewClicked. bind looks up each view by id through the ButterKnife Finder, casts
 * it to the field's type, and stores it on the target. tvAgreement, tvSubmit, tvProxy and etProxy
 * get both a field and a click listener, and rl_screenshots gets only a listener. unbind clears
 * the same fields, so bind must run before any field is read and unbind after the views are no
 * longer needed.
 */
package com.tortenex.gamecenter.view.trading;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TradingActivity$$ViewBinder<T extends TradingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from the source layout, and the quoted
     * description names the field or method in that error, so a renamed id or field shows up as
     * soon as bind runs.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvGameName = finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
        target.tvAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.etServiceName = finder.castView((View) finder.findRequiredView(source, R.id.et_service_name, "field 'etServiceName'"), R.id.et_service_name, "field 'etServiceName'");
        target.etPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
        target.etPageTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_page_title, "field 'etPageTitle'"), R.id.et_page_title, "field 'etPageTitle'");
        target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.rvTrading = finder.castView((View) finder.findRequiredView(source, R.id.rv_trading, "field 'rvTrading'"), R.id.rv_trading, "field 'rvTrading'");
        target.cbRegister = finder.castView((View) finder.findRequiredView(source, R.id.cb_register, "field 'cbRegister'"), R.id.cb_register, "field 'cbRegister'");
        // A single local is reused for each view that needs both a field and a listener, so each
        // view is looked up once and the cast and the listener apply to the same instance.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
        // DebouncingOnClickListener ignores rapid repeat taps and passes the first one to doClick.
        // Every listener forwards to the one onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // layoutContent is bound here, after tvSubmit, even though it comes earlier in the
        // activity's field list. Order matters only in that every field must be set before bind
        // returns.
        target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_proxy, "field 'tvProxy' and method 'onViewClicked'");
        target.tvProxy = finder.castView(view, R.id.tv_proxy, "field 'tvProxy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_proxy, "field 'etProxy' and method 'onViewClicked'");
        target.etProxy = finder.castView(view, R.id.et_proxy, "field 'etProxy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // rl_screenshots is looked up only to attach a click handler and is never kept as a field,
        // so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_screenshots, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * unbind clears the thirteen fields that bind set but leaves the click listeners attached to
     * the views.
     */
    @Override
    public void unbind(T target) {
        target.tvGameName = null;
        target.tvAmount = null;
        target.etServiceName = null;
        target.etPrice = null;
        target.etPageTitle = null;
        target.etContent = null;
        target.rvTrading = null;
        target.cbRegister = null;
        target.tvAgreement = null;
        target.tvSubmit = null;
        target.layoutContent = null;
        target.tvProxy = null;
        target.etProxy = null;
    }
}
