/*
 * Connects a PraiseView to the reply praise request. A tap checks login, then sends the request
 * for the stored reply id. On success the callback toggles the count and state through the
 * PraiseView methods. setPraise sets both from server data without sending a request.
 */
package com.tortenex.gamecenter.custom_view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.login.LoginManager;

/**
 * The praise count of a reply. A tap sends the reply praise request for commentId and, on
 * success, flips the praised state and the count.
 */
public class ReplyPraiseView extends PraiseView {
    private String replyId;

    public ReplyPraiseView(Context context) {
        this(context, null);
    }

    public ReplyPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReplyPraise();
            }
        });
    }

    @Override
    public void setCommentId(String commentId) {
        super.setCommentId(commentId);
        // Keeps the same id that the parent gets, so the request targets the reply shown.
        this.replyId = commentId;
    }

    public void setPraise(String sum, boolean praised) {
        setSum(sum);
        if (praised) {
            praise();
        } else {
            unpraise();
        }
    }

    private void submitReplyPraise() {
        // An empty uid means no user is logged in, so the login screen opens and no request is
        // sent. The view's context must be an Activity for this cast.
        if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
            new LoginManager().redirectToLogin((Activity) getContext());
            return;
        }
        NetService.getInstance(getContext()).replyFabulous(replyId, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object response) {
                // The inherited praised flag is read when the reply arrives, so the toggle follows
                // the state at that moment and not the state at tap time.
                if (praised) {
                    removePraise();
                } else {
                    addPraise();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(getContext(), msg);
            }

            @Override
            public boolean isAlive() {
                // Reports whether this view is still attached to a window.
                return ViewCompat.isAttachedToWindow(ReplyPraiseView.this);
            }
        });
    }
}
