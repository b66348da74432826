/*
 * Connects a RedEnvelopeActivity to its inflated layout. bind finds each required view by resource
 * id, casts it to the field's declared type and stores it on the target. For the nine clickable
 * views it also installs a listener that forwards the click to the target's single onViewClicked
 * method. The Finder decides how lookups are done against source, which is the activity or view
 * root being searched. unbind clears the same fields, so bind must run after the layout exists and
 * unbind undoes its field assignments.
 */
package com.tortenex.gamecenter.view.events;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * The generic bound lets one binder serve RedEnvelopeActivity or any subclass, because every field
 * written here is declared on that class and reached through the target reference.
 */
public class RedEnvelopeActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.events.RedEnvelopeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, which throws with the quoted description if the
     * id is absent from source. A layout missing any of these ids therefore fails at bind time
     * rather than later with a null field. castView fails the same way when the found view is not
     * the field's type, for example if tv_next were an ImageView while tvNext is declared as a
     * TextView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Plain fields are found and cast in one expression and get no listener; their behaviour
        // is driven entirely from the activity.
        target.ivState = finder.castView((View) finder.findRequiredView(source, R.id.iv_state, "field 'ivState'"), R.id.iv_state, "field 'ivState'");
        target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        target.tvTopMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_msg, "field 'tvTopMsg'"), R.id.tv_top_msg, "field 'tvTopMsg'");
        // view is reused for every clickable entry, so one lookup serves both the field assignment
        // and setOnClickListener instead of searching the hierarchy twice.
        View view;
        // The description names both the field and the handler, so a missing id reports both
        // places that depend on it.
        view = (View) finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs. doClick
        // passes the tapped view on, which is what lets the single onViewClicked tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutConfirm = finder.castView((View) finder.findRequiredView(source, R.id.layout_confirm, "field 'layoutConfirm'"), R.id.layout_confirm, "field 'layoutConfirm'");
        view = (View) finder.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
        target.tvPlatform = finder.castView(view, R.id.tv_platform, "field 'tvPlatform'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivArrowPlatform = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_platform, "field 'ivArrowPlatform'"), R.id.iv_arrow_platform, "field 'ivArrowPlatform'");
        // tvAmount gets its listener here unconditionally; whether a tap opens the amount picker
        // depends on the activity having enabled the view after a platform pick.
        view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onViewClicked'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivArrowAmount = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_amount, "field 'ivArrowAmount'"), R.id.iv_arrow_amount, "field 'ivArrowAmount'");
        target.etAccount = finder.castView((View) finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
        target.layoutInfo = finder.castView((View) finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'"), R.id.layout_info, "field 'layoutInfo'");
        target.tvBalanceRemaining = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance_remaining, "field 'tvBalanceRemaining'"), R.id.tv_balance_remaining, "field 'tvBalanceRemaining'");
        target.layoutBalance = finder.castView((View) finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'"), R.id.layout_balance, "field 'layoutBalance'");
        target.cardView = finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
        target.tvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
        // tvBack's click reaches onViewClicked, which finishes the activity.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBalance = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.tvWarning = finder.castView((View) finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'"), R.id.tv_warning, "field 'tvWarning'");
        // tvNext always has a listener; whether a click submits anything is decided in
        // onViewClicked from nextEnabled and the current step.
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // scrollView is the view the activity hands to LoadPageHelper for its loading and error
        // states, so it must be bound before initListeners runs.
        target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        target.rightIcon = finder.castView((View) finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'"), R.id.right_icon, "field 'rightIcon'");
        target.rightPicture = finder.castView((View) finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'"), R.id.right_picture, "field 'rightPicture'");
        target.etNickname = finder.castView((View) finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'"), R.id.et_nickname, "field 'etNickname'");
        target.tvPlatformLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_platform_left, "field 'tvPlatformLeft'"), R.id.tv_platform_left, "field 'tvPlatformLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_game, "field 'tvGame' and method 'onViewClicked'");
        target.tvGame = finder.castView(view, R.id.tv_game, "field 'tvGame'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivArrowGame = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_game, "field 'ivArrowGame'"), R.id.iv_arrow_game, "field 'ivArrowGame'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.tvProgress = finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'");
        // tvShare forwards clicks even while hidden or before a recharge result exists;
        // onViewClicked ignores them until a result has been stored.
        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override    
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, in the same order, so views from a
     * torn-down layout are not kept reachable through the target. The listeners set in bind are
     * not touched here, and the target must not read these fields after this call.
     */
    @Override
    public void unbind(T target) {
        target.ivState = null;
        target.etName = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvTopMsg = null;
        target.tvSendCode = null;
        target.layoutConfirm = null;
        target.tvPlatform = null;
        target.ivArrowPlatform = null;
        target.tvAmount = null;
        target.ivArrowAmount = null;
        target.etAccount = null;
        target.layoutInfo = null;
        target.tvBalanceRemaining = null;
        target.layoutBalance = null;
        target.cardView = null;
        target.tvDes = null;
        target.tvBack = null;
        target.tvBalance = null;
        target.tvWarning = null;
        target.tvNext = null;
        target.tvFeedback = null;
        target.tvRecord = null;
        target.scrollView = null;
        target.rightIcon = null;
        target.rightPicture = null;
        target.etNickname = null;
        target.tvPlatformLeft = null;
        target.tvGame = null;
        target.ivArrowGame = null;
        target.progressBar = null;
        target.tvProgress = null;
        target.tvShare = null;
    }
}
