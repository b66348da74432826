/*
 * Inflates a layout that holds a PraiseView and a TreadView, and passes one comment id and both
 * counts to them. It also registers itself as the listener of both, so that turning one of them on
 * turns the other off.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tortenex.gamecenter.R;

public class CommentView extends FrameLayout implements PraiseView.OnSubmitCommentListener, TreadView.OnSubmitCommentListener{

    private PraiseView praiseView;
    private TreadView treadView;

    public CommentView(Context context) {
        super(context);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with a null root drops the layout root's layout_ attributes, so addView gives
        // it this FrameLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment, null);
        praiseView = (PraiseView) view.findViewById(R.id.tv_praise);
        praiseView.setOnSubmitCommentListener(this);
        treadView = (TreadView) view.findViewById(R.id.tv_tread);
        treadView.setOnSubmitCommentListener(this);
        addView(view);
    }

    public void setCommentId(String id){
        praiseView.setCommentId(id);
        treadView.setCommentId(id);
    }

    /**
     * The sums are set first, then each flag is applied on its own, tread before praise. For
     * example, userPraise=true and userTread=false shows praise on and tread off.
     */
    public void setCounts(String praiseSum, String treadSum, boolean userPraise, boolean userTread){
        praiseView.setSum(praiseSum);
        treadView.setSum(treadSum);
        if(userTread){
            treadView.tread();
        }else{
            treadView.untread();
        }
        if(userPraise){
            praiseView.praise();
        }else{
            praiseView.unpraise();
        }
    }

    @Override
    public void onSubmitComment() {
        // 点赞激活，取消踩
        if(treadView.treaded){
            treadView.removeTread();
        }
    }

    @Override
    public void onTreadSubmit() {
        // 踩激活，取消赞
        if(praiseView.praised){
            praiseView.removePraise();
        }
    }
}
