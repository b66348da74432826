/*
 * Copies the four text views of an ActiveAdapter.ItemHolderNoImg row into the holder's fields when
 * ButterKnife binds that holder, and clears them again on unbind. bind looks up each id in the
 * source view and casts it to TextView. The quoted field name only feeds the error ButterKnife
 * raises when a required view is absent or has the wrong type.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ActiveAdapter$ItemHolderNoImg$$ViewBinder<T extends ActiveAdapter.ItemHolderNoImg>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mActivityName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.activity_name, "field 'mActivityName'"), R.id.activity_name, "field 'mActivityName'");
        target.mActivityTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.activity_time, "field 'mActivityTime'"), R.id.activity_time, "field 'mActivityTime'");
        target.mActivityContent = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.activity_content, "field 'mActivityContent'"), R.id.activity_content, "field 'mActivityContent'");
        target.mActivityAuthor = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.activity_author, "field 'mActivityAuthor'"), R.id.activity_author, "field 'mActivityAuthor'");
    }

    /**
     * Nulling the fields drops the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
        target.mActivityName = null;
        target.mActivityTime = null;
        target.mActivityContent = null;
        target.mActivityAuthor = null;
    }
}
