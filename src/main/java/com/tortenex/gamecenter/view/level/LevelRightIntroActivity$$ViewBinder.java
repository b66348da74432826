/*
 * ButterKnife binder for LevelRightIntroActivity: bind looks up each of the activity's eleven
 * annotated views by resource id, casts it to the field's type and assigns it, and unbind clears
 * the same eleven fields. The activity's ButterKnife.bind(this) call in initData must run before
 * any of those fields is read.
 */
package com.tortenex.gamecenter.view.level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LevelRightIntroActivity$$ViewBinder<T extends LevelRightIntroActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; each result is passed straight to castView
        // and stored in the target field.
        View view;
        // findRequiredView throws when the id is absent from the source, and its message includes
        // the quoted field description, so every id here must exist in the inflated layout;
        // castView then checks that the view matches the field's type.
        view = finder.findRequiredView(source, R.id.back_image_view, "field 'backImageView'");
        target.backImageView = finder.castView(view, R.id.back_image_view, "field 'backImageView'");
        view = finder.findRequiredView(source, R.id.left_icon, "field 'leftIcon'");
        target.leftIcon = finder.castView(view, R.id.left_icon, "field 'leftIcon'");
        view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
        target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.tv_right_name, "field 'tvRightName'");
        target.tvRightName = finder.castView(view, R.id.tv_right_name, "field 'tvRightName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
        target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
        target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to its views, so the fields must not
        // be used again until bind runs.
        target.backImageView = null;
        target.leftIcon = null;
        target.titleTextView = null;
        target.rightIcon = null;
        target.titleBar = null;
        target.tvRightName = null;
        target.tvContent = null;
        target.ivLock = null;
        target.tvLevel = null;
        target.tvButton = null;
        target.tvIntro = null;
    }
}
