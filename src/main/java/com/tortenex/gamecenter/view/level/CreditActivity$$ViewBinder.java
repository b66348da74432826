// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects CreditActivity's four view fields (credit_num, credit_limit, credit_limit_remain and
 * submit_btn) to its layout and clears them in unbind; no listeners are attached.
 */
public class CreditActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.CreditActivity> implements ViewBinder<T> {
  /**
   * Each lookup throws, naming the field, if the id is missing, and each castView fails if the
   * view does not match the field's type; earlier fields stay assigned when a later one fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.credit_num, "field 'mCreditNum'");
    target.mCreditNum = finder.castView(view, R.id.credit_num, "field 'mCreditNum'");
    view = finder.findRequiredView(source, R.id.credit_limit, "field 'mCreditLimit'");
    target.mCreditLimit = finder.castView(view, R.id.credit_limit, "field 'mCreditLimit'");
    view = finder.findRequiredView(source, R.id.credit_limit_remain, "field 'mCreditLimitRemain'");
    target.mCreditLimitRemain = finder.castView(view, R.id.credit_limit_remain, "field 'mCreditLimitRemain'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
  }

  /**
   * Nulls the four fields so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.mCreditNum = null;
    target.mCreditLimit = null;
    target.mCreditLimitRemain = null;
    target.mSubmitBtn = null;
  }
}
