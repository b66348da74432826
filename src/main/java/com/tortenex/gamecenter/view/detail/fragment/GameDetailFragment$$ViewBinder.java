/*
 * Connects each view field and click handler of GameDetailFragment to the views in its inflated
 * layout, and releases them again. bind looks up every view by resource id through the finder,
 * casts it to the field's type and stores it on the target. It also attaches a debounced click
 * listener to the nine views that have handlers. unbind sets every one of those fields back to
 * null. The fragment's ButterKnife.bind call in onCreateView and ButterKnife.unbind call in
 * onDestroyView lead here, so the fields are usable only between those two calls.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * The bound T extends GameDetailFragment, so subclasses reuse the same bindings. The fragment's
 * fields are package-visible, which lets this class in the same package assign them directly.
 */
public class GameDetailFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.fragment.GameDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view. findRequiredView fails with an error carrying the
   * description string when an id is absent, so a layout missing any of these ids breaks bind
   * rather than leaving a null field. The single local view is reused for every lookup. Each
   * listener is attached to the view just found, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView converts the found view to the field's declared type, so a mismatch between
    // the layout's view class and the field type fails here rather than later in the fragment.
    view = finder.findRequiredView(source, R.id.gameDescTextView, "field 'gameDescTextView'");
    target.gameDescTextView = finder.castView(view, R.id.gameDescTextView, "field 'gameDescTextView'");
    // This description names both the field and a handler because the same view also receives a
    // click listener just below.
    view = finder.findRequiredView(source, R.id.iv_show_more, "field 'ivShowMore' and method 'onViewClicked'");
    target.ivShowMore = finder.castView(view, R.id.iv_show_more, "field 'ivShowMore'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only listener routed to the no-argument onViewClicked, which folds or
        // unfolds the description. Every other clickable view goes to onViewClicked(View) and is
        // told apart there by its id.
        target.onViewClicked();
      }
    });
    // The id rv_game_detail_img feeds the field gameVideoRecyclerView, so when editing the layout,
    // match by id rather than by field name.
    view = finder.findRequiredView(source, R.id.rv_game_detail_img, "field 'gameVideoRecyclerView'");
    target.gameVideoRecyclerView = finder.castView(view, R.id.rv_game_detail_img, "field 'gameVideoRecyclerView'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rv_game_comment, "field 'mCommentRecyclerView'");
    target.mCommentRecyclerView = finder.castView(view, R.id.rv_game_comment, "field 'mCommentRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_game_strategy, "field 'mStrategyRecyclerView'");
    target.mStrategyRecyclerView = finder.castView(view, R.id.rv_game_strategy, "field 'mStrategyRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_game_benefits, "field 'mGameBenefitsRecyclerView'");
    target.mGameBenefitsRecyclerView = finder.castView(view, R.id.rv_game_benefits, "field 'mGameBenefitsRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_game_other, "field 'mOtherGameRecyclerView'");
    target.mOtherGameRecyclerView = finder.castView(view, R.id.rv_game_other, "field 'mOtherGameRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_notice, "field 'rlNotice'");
    target.rlNotice = finder.castView(view, R.id.rl_notice, "field 'rlNotice'");
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice'");
    target.ivNotice = finder.castView(view, R.id.iv_notice, "field 'ivNotice'");
    view = finder.findRequiredView(source, R.id.tv_notice_left, "field 'tvNoticeLeft'");
    target.tvNoticeLeft = finder.castView(view, R.id.tv_notice_left, "field 'tvNoticeLeft'");
    view = finder.findRequiredView(source, R.id.mv_notice, "field 'mvNotice'");
    target.mvNotice = finder.castView(view, R.id.mv_notice, "field 'mvNotice'");
    view = finder.findRequiredView(source, R.id.tv_notice_button, "field 'tvNoticeButton' and method 'onViewClicked'");
    target.tvNoticeButton = finder.castView(view, R.id.tv_notice_button, "field 'tvNoticeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so the fragment's switch on getId can pick the notice action.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_open_service, "field 'rlOpenService'");
    target.rlOpenService = finder.castView(view, R.id.rl_open_service, "field 'rlOpenService'");
    view = finder.findRequiredView(source, R.id.tv_open_service_left, "field 'tvOpenServiceLeft'");
    target.tvOpenServiceLeft = finder.castView(view, R.id.tv_open_service_left, "field 'tvOpenServiceLeft'");
    view = finder.findRequiredView(source, R.id.tv_open_service, "field 'tvOpenService'");
    target.tvOpenService = finder.castView(view, R.id.tv_open_service, "field 'tvOpenService'");
    view = finder.findRequiredView(source, R.id.tv_open_service_button, "field 'tvOpenServiceButton' and method 'onViewClicked'");
    target.tvOpenServiceButton = finder.castView(view, R.id.tv_open_service_button, "field 'tvOpenServiceButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qq_group, "field 'rlQqGroup'");
    target.rlQqGroup = finder.castView(view, R.id.rl_qq_group, "field 'rlQqGroup'");
    view = finder.findRequiredView(source, R.id.iv_qq_group, "field 'ivQqGroup'");
    target.ivQqGroup = finder.castView(view, R.id.iv_qq_group, "field 'ivQqGroup'");
    view = finder.findRequiredView(source, R.id.tv_qq_group_left, "field 'tvQqGroupLeft'");
    target.tvQqGroupLeft = finder.castView(view, R.id.tv_qq_group_left, "field 'tvQqGroupLeft'");
    view = finder.findRequiredView(source, R.id.tv_qq_group, "field 'tvQqGroup'");
    target.tvQqGroup = finder.castView(view, R.id.tv_qq_group, "field 'tvQqGroup'");
    view = finder.findRequiredView(source, R.id.tv_qq_group_button, "field 'tvQqGroupButton' and method 'onViewClicked'");
    target.tvQqGroupButton = finder.castView(view, R.id.tv_qq_group_button, "field 'tvQqGroupButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the comment button. Its clicks also reach onViewClicked(View), where they
    // are gated by the comment permission flag.
    view = finder.findRequiredView(source, R.id.tv_commit_comment, "field 'commitCommentTv' and method 'onViewClicked'");
    target.commitCommentTv = finder.castView(view, R.id.tv_commit_comment, "field 'commitCommentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_game_benefits, "field 'moreGameBenefitsTv' and method 'onViewClicked'");
    target.moreGameBenefitsTv = finder.castView(view, R.id.tv_more_game_benefits, "field 'moreGameBenefitsTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_game_strategy, "field 'moreGameStrategyTv' and method 'onViewClicked'");
    target.moreGameStrategyTv = finder.castView(view, R.id.tv_more_game_strategy, "field 'moreGameStrategyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_game_comment, "field 'moreGameCommentTv' and method 'onViewClicked'");
    target.moreGameCommentTv = finder.castView(view, R.id.tv_more_game_comment, "field 'moreGameCommentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_more_game_other is stored as moreGameRecommandTv. The id, not the field name, links it to
    // the recommendation section.
    view = finder.findRequiredView(source, R.id.tv_more_game_other, "field 'moreGameRecommandTv' and method 'onViewClicked'");
    target.moreGameRecommandTv = finder.castView(view, R.id.tv_more_game_other, "field 'moreGameRecommandTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four section containers carry no listener. The fragment only toggles their visibility
    // after a load.
    view = finder.findRequiredView(source, R.id.ll_game_other, "field 'gameOtherLL'");
    target.gameOtherLL = finder.castView(view, R.id.ll_game_other, "field 'gameOtherLL'");
    view = finder.findRequiredView(source, R.id.ll_game_comment, "field 'gameCommentLL'");
    target.gameCommentLL = finder.castView(view, R.id.ll_game_comment, "field 'gameCommentLL'");
    view = finder.findRequiredView(source, R.id.ll_game_strategy, "field 'gameStrategyLL'");
    target.gameStrategyLL = finder.castView(view, R.id.ll_game_strategy, "field 'gameStrategyLL'");
    view = finder.findRequiredView(source, R.id.ll_game_benefits, "field 'gameBenefitsLL'");
    target.gameBenefitsLL = finder.castView(view, R.id.ll_game_benefits, "field 'gameBenefitsLL'");
  }

  /**
   * Clears exactly the fields set in bind, so the fragment keeps no view references once its view
   * is gone. The click listeners stay attached to the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.gameDescTextView = null;
    target.ivShowMore = null;
    target.gameVideoRecyclerView = null;
    target.scrollView = null;
    target.mCommentRecyclerView = null;
    target.mStrategyRecyclerView = null;
    target.mGameBenefitsRecyclerView = null;
    target.mOtherGameRecyclerView = null;
    target.rlNotice = null;
    target.ivNotice = null;
    target.tvNoticeLeft = null;
    target.mvNotice = null;
    target.tvNoticeButton = null;
    target.rlOpenService = null;
    target.tvOpenServiceLeft = null;
    target.tvOpenService = null;
    target.tvOpenServiceButton = null;
    target.rlQqGroup = null;
    target.ivQqGroup = null;
    target.tvQqGroupLeft = null;
    target.tvQqGroup = null;
    target.tvQqGroupButton = null;
    target.commitCommentTv = null;
    target.moreGameBenefitsTv = null;
    target.moreGameStrategyTv = null;
    target.moreGameCommentTv = null;
    target.moreGameRecommandTv = null;
    target.gameOtherLL = null;
    target.gameCommentLL = null;
    target.gameStrategyLL = null;
    target.gameBenefitsLL = null;
  }
}
