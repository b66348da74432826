/*
 * Binds the home page fragment's views after its layout is inflated. bind looks up each required
 * view id in the source, casts it into the matching field of the target, and for five ids attaches
 * a DebouncingOnClickListener that forwards the click to the target's onViewClick. unbind nulls
 * the fields that bind set, so it is meant to run after bind, when the view is torn down.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.download.NewCustomDownloadIcon;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that needs both a field and a listener, so the listener goes on the same
    // view instance that was cast into the field.
    View view;
    // The description string is the text ButterKnife reports if the id is missing from the layout;
    // findRequiredView does not return null here.
    view = finder.findRequiredView(source, R.id.tv_newbie_task, "field 'tvNewbieTask' and method 'onViewClick'");
    target.tvNewbieTask = finder.castView(view, R.id.tv_newbie_task, "field 'tvNewbieTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Field only: the recycler view gets no click listener, and neither does noticePoint below.
    target.homePageXRecyclerView = finder.castView(finder.findRequiredView(source, R.id.homepage_recyclerview, "field 'homePageXRecyclerView'"), R.id.homepage_recyclerview, "field 'homePageXRecyclerView'");
    view = finder.findRequiredView(source, R.id.download_image_view, "field 'downloadImageView' and method 'onViewClick'");
    target.downloadImageView = finder.castView(view, R.id.download_image_view, "field 'downloadImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_text_view, "field 'searchTv' and method 'onViewClick'");
    target.searchTv = finder.castView(view, R.id.search_text_view, "field 'searchTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.connect_to, "field 'mConnectTo' and method 'onViewClick'");
    target.mConnectTo = finder.castView(view, R.id.connect_to, "field 'mConnectTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.noticePoint = finder.castView(finder.findRequiredView(source, R.id.notice_point, "field 'noticePoint'"), R.id.notice_point, "field 'noticePoint'");
    // This view gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.notice_img, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Only the six fields set in bind are nulled; the click listeners attached in bind are not
   * detached here.
   */
  @Override
  public void unbind(T target) {
    target.tvNewbieTask = null;
    target.homePageXRecyclerView = null;
    target.downloadImageView = null;
    target.searchTv = null;
    target.mConnectTo = null;
    target.noticePoint = null;
  }
}
