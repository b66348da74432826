/*
 * Wraps one inflated footer layout that shows either a hint text or a progress bar, chosen by the
 * integer state passed to setState. Callers move the footer by changing its bottom margin, and
 * hide or show it by switching its height between zero and wrap-content with collapse and expand.
 * All these methods act on the single inflated child, so they rely on init having run in the
 * constructor.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenex.gamecenter.R;

public class FooterView extends LinearLayout {
    private final int rotateDuration=180;
    private View footerView;
    private View progressBar;
    private Animation rotateUp, rotateDown;
    private TextView hintText;
    private int state=0;
    
    public FooterView(Context context) {
        super(context);
        init(context);
    }
    
    private void init(Context context){
        // Inflated with no parent, so layout params are set here before adding; the margin and
        // height methods later cast these params back to LinearLayout.LayoutParams.
        footerView = LayoutInflater.from(context).inflate(R.layout.vw_footer, null);

        footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView);
        
        progressBar = footerView.findViewById(R.id.footer_progressbar);
        hintText = (TextView) footerView.findViewById(R.id.footer_hint_text);
        

        rotateUp = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(rotateDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(rotateDuration);
        rotateDown.setFillAfter(true);
    }
    
    // states: 0 normal, 1 ready, 2 loading
    public void setState(int newState) {
        // Repeating the current state does nothing, so no text or visibility is reset.
        if (newState == state) return;
        
        // Loading (2) swaps the hint for the progress bar; every other state shows the hint and
        // hides the bar.
        if (newState == 2) { 
            progressBar.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.INVISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        
        // Only states 0 and 1 set a text; in state 2 the hint is hidden and keeps its previous
        // text.
        switch(newState){
        case 0:
            hintText.setText(R.string.footer_hint_load_normal);
            break;
        case 1:
            if (state != 1) {
                hintText.setText(R.string.footer_hint_load_ready);
            }
            break;
        }
        
        
        state = newState;
    }
    
    public void setBottomMargin(int height) {
        // Negative values are ignored, so a margin of 12 stays 12 after setBottomMargin(-5).
        if (height < 0) return ;
        LayoutParams lp = (LayoutParams)footerView.getLayoutParams();
        lp.bottomMargin = height;
        footerView.setLayoutParams(lp);
    }
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams)footerView.getLayoutParams();
        return lp.bottomMargin;
    }
    
    public void collapse() {
        LayoutParams lp = (LayoutParams)footerView.getLayoutParams();    
        // Height 0 hides the content but keeps the view in the layout.
        lp.height = 0; footerView.setLayoutParams(lp);
    }
    public void expand() {
        LayoutParams lp = (LayoutParams)footerView.getLayoutParams();    
        lp.height = LayoutParams.WRAP_CONTENT; footerView.setLayoutParams(lp);
    }
}
