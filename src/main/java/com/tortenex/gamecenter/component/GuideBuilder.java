package com.tortenex.gamecenter.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a guide overlay: the target to highlight, the mask alpha (0-255), the
 * highlight corner and padding in dp, and the components shown beside the target.
 */
public class GuideBuilder {
    View targetView;
    int alpha = 150;
    int corner;
    int padding;
    boolean overlayTarget;
    boolean outsideTouchable;
    GuideListener listener;
    final List<ViewComponent> components = new ArrayList<>();

    public interface GuideListener {
        void onShow();

        void onDismiss();
    }

    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** True also masks the target, false cuts a hole over it. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** True passes touches outside the target on to the screen below. */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(ViewComponent component) {
        components.add(component);
        return this;
    }

    public GuideOverlay createGuide() {
        return new GuideOverlay(this);
    }
}
