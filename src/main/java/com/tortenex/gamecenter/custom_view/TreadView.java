/*
 * Shows a tread count with an icon on the right that reflects the treaded state. A tap checks
 * login and sends commentDynamic with type 2 for the stored comment id. On success the callback
 * toggles the state and count with addTread or removeTread. Only a new tread notifies the
 * OnSubmitCommentListener. setSum, tread and untread set the display from server data without
 * sending a request.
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

/**
 * The tread (dislike) counterpart of PraiseView: a count with an icon for the treaded state. A
 * tap sends the toggle (type 2) for commentId.
 */
public class TreadView extends AppCompatTextView {
    /**
     * Read by the request callback to choose the direction of the toggle. tread and untread keep
     * it matched to the icon.
     */
    public boolean treaded = false;
    private int treadCount;
    private String commentId;
    private OnSubmitCommentListener onSubmitCommentListener;

    public interface OnSubmitCommentListener {
        void onTreadSubmit();
    }

    public TreadView(Context context) {
        this(context, null);
    }

    public TreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts untreaded, so an icon shows before any data arrives.
        untread();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTread();
            }
        });
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setOnSubmitCommentListener(OnSubmitCommentListener listener) {
        this.onSubmitCommentListener = listener;
    }

    public void setSum(String sum) {
        try {
            // A sum that is not an integer, null included, counts as 0, but the text still shows
            // the given string.
            treadCount = Integer.valueOf(sum);
        } catch (Exception e) {
            treadCount = 0;
        }
        setText(sum);
    }

    public void tread() {
        treaded = true;
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.tread_orange), null);
    }

    public void untread() {
        treaded = false;
        setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.tread_gray), null);
    }

    public void addTread() {
        tread();
        treadCount += 1;
        setText(String.valueOf(treadCount));
    }

    public void removeTread() {
        untread();
        // The count never goes below zero. For example, a count of 0 stays 0 while the icon still
        // switches to its untreaded drawable.
        if (treadCount > 0) treadCount -= 1;
        setText(String.valueOf(treadCount));
    }

    private void submitTread() {
        // An empty uid means no user is logged in, so the login screen opens and no request is
        // sent. The context must be an Activity for this cast.
        if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
            new LoginManager().redirectToLogin((Activity) getContext());
            return;
        }
        NetService.getInstance(getContext()).commentDynamic(commentId, 2, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object response) {
                if (treaded) {
                    removeTread();
                } else {
                    addTread();
                    if (onSubmitCommentListener != null) onSubmitCommentListener.onTreadSubmit();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(getContext(), msg);
            }

            @Override
            public boolean isAlive() {
                return getWindowToken() != null;
            }
        });
    }
}
