/*
 * Builds a header whose inner container starts at zero height and is grown or shrunk by
 * setVisibleHeight, with the content anchored to the bottom. setState picks between an arrow and a
 * progress bar and sets the hint text, playing a half-turn arrow animation when moving into or out
 * of state 1. getVisibleHeight reads back the container's laid-out height.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortenex.gamecenter.R;

public class HeaderView extends LinearLayout {
    private final int flipDuration=180;
    private LinearLayout headerContainer;
    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView hintText;
    private int state=0;
    private boolean pending;
    private Animation rotateUp, rotateDown;
    
    public HeaderView(Context context) {
        super(context);
        init(context);
    }
    
    private void init(Context context){
      // the container starts with zero height
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
              LayoutParams.MATCH_PARENT, 0);
      headerContainer = (LinearLayout) LayoutInflater.from(context)
              .inflate(R.layout.vw_header, null);
      addView(headerContainer, lp);
      // Bottom gravity anchors the container to the header's bottom edge.
      setGravity(Gravity.BOTTOM);
  
      // main body text
      arrow = (ImageView) findViewById(R.id.header_arrow);
      hintText = (TextView) findViewById(R.id.header_hint_text);
      progressBar = (ProgressBar) findViewById(R.id.header_progressbar);
  
      // arrow flip animations
      rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
              RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      // Rotation is about the arrow's centre, and fill-after keeps the arrow turned once the
      // animation ends until rotateDown turns it back.
      rotateUp.setDuration(flipDuration);
      rotateUp.setFillAfter(true);
      rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
              RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      rotateDown.setDuration(flipDuration);
      rotateDown.setFillAfter(true);
    }
    
    // states: 0 normal, 1 ready, 2 loading
    public void setState(int state) {
        if (state == this.state && pending) {
          pending = true;
          return;
      }

      if (state == 2) {
          arrow.clearAnimation();
          arrow.setVisibility(View.INVISIBLE);
          progressBar.setVisibility(View.VISIBLE);
      } else { // show the arrow
          arrow.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.INVISIBLE);
      }

      switch (state) {
      case 0:
          // Leaving ready (1) animates the arrow back; leaving loading (2) only clears any
          // leftover rotation.
          if (this.state == 1) {
              arrow.startAnimation(rotateDown);
          }
          if (this.state == 2) {
              arrow.clearAnimation();
          }
          hintText.setText(R.string.header_hint_refresh_normal);
          break;
      case 1:
          // The flip and text change happen only when entering ready from another state, so
          // repeated calls do not restart the animation.
          if (this.state != 1) {
              arrow.clearAnimation();
              arrow.startAnimation(rotateUp);
              hintText.setText(R.string.header_hint_refresh_ready);
          }
          break;
      case 2:
          hintText.setText(R.string.header_hint_refresh_loading);
          break;
      }

      this.state = state;
    }
    /**
     * Sets the height of the header content; negative values count as 0.
     * @param height 
     */
    public void setVisibleHeight(int height) {
        // Negative input is clamped, e.g. -30 becomes a height of 0.
        if (height < 0) height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer
                .getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }
    /**
     * Returns the current height of the header content.
     * @return 
     */
    public int getVisibleHeight() {
        // Returns the laid-out height, which can lag a height just set until the next layout pass.
        return headerContainer.getHeight();
    }
}
