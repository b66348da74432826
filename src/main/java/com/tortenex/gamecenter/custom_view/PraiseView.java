/*
 * Shows a comment's like count beside a like icon and toggles the like with the server when
 * tapped. Callers set commentId, set the starting count through setSum, and set the initial state
 * through praise or unpraise. A click sends the request with the stored commentId. On success the
 * view flips between the liked and unliked icon and adjusts the count by one, notifying the
 * listener only when a like is added.
 */
package com.tortenex.gamecenter.custom_view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.login.LoginManager;

public class PraiseView extends AppCompatTextView {


    /**
     * Decides on each successful response whether the click added or removed a like; it is public
     * so callers can read the state.
     */
    public boolean praised = false;
    private Context context;
    /**
     * Count kept in step with the text; removePraise never lets it drop below 0.
     */
    private int praiseCount;
    private String commentId;

    public PraiseView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void praise() {
        praised = true;
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.praise_orange), null);
    }

    public void unpraise() {
        praised = false;
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.praise_gray), null);
    }

    public void addPraise() {
        praise();
        praiseCount += 1;
        setText(String.valueOf(praiseCount));
    }

    public void removePraise() {
        unpraise();
        if (praiseCount > 0) praiseCount -= 1;
        setText(String.valueOf(praiseCount));
    }


    private void initView() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.praise_gray), null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPraise(commentId);
            }
        });
    }

    public void setSum(String sum) {
        try {
            // A value that is not an integer sets the count to 0 while the raw text is still
            // displayed, so the next like shows 1.
            praiseCount = Integer.valueOf(sum);
        } catch (Exception e) {
            praiseCount = 0;
        }
        setText(sum);
    }

    private boolean active = true;

    private void submitPraise(String id) {
        // Without a user id the click redirects to login instead of sending a request; this cast
        // requires the view's context to be an Activity.
        if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
            new LoginManager().redirectToLogin((Activity) context);
            return;
        }
        NetService.getInstance(context).commentDynamic(id, 1, new ResponseCallBack() {
            @Override
            public void onSuccess(int status_code, Object response_object) {
                // The same request serves both directions; the local change chosen here depends on
                // praised at the time the response arrives.
                if (praised)
                    removePraise();
                else {
                    addPraise();
                    if (onSubmitCommentListener != null)
                        onSubmitCommentListener.onSubmitComment();
                }
            }

            @Override
            public void onFailure(int status_code, String msg, Throwable t) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.showToast(context, msg);
            }

            @Override
            public boolean isAlive() {
                // Nothing in this class changes active from true, so this returns true.
                return active;
            }
        });
    }

    public interface OnSubmitCommentListener {
        void onSubmitComment();
    }

    OnSubmitCommentListener onSubmitCommentListener;

    public void setOnSubmitCommentListener(OnSubmitCommentListener onSubmitCommentListener) {
        this.onSubmitCommentListener = onSubmitCommentListener;
    }
}
