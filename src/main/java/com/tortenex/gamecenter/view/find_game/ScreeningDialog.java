/*
 * Shows a filter dialog: the user picks a game category with radio buttons and one label from a
 * four-column grid, and both choices are reported through ScreeningListener on confirm. Callers
 * supply setLabels and setListener before showing. onCreate binds the views, builds a
 * ScreeningDialogAdapter with this dialog as its TipSelectListener, and registers onShow, which
 * pushes the labels into the adapter. Radio clicks update gameType, adapter taps update tipId, and
 * the confirm button sends the pair and dismisses the dialog.
 */
package com.tortenex.gamecenter.view.find_game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LikesRecommendedBean;

import java.util.List;

public class ScreeningDialog extends Dialog implements DialogInterface.OnShowListener, ScreeningDialogAdapter.TipSelectListener {
    @Bind(R.id.recomment_tv)
    TextView recommentTv;
    @Bind(R.id.discount_game_lable)
    RadioButton discountGameLable;
    @Bind(R.id.undiscount_game_lable)
    RadioButton undiscountGameLable;
    @Bind(R.id.bt_game_lable)
    RadioButton btGameLable;
    @Bind(R.id.h5_game_lable)
    RadioButton h5GameLable;
    @Bind(R.id.group_Id)
    RadioGroup groupId;
    @Bind(R.id.game_type_rv)
    RecyclerView gameTypeRv;
    @Bind(R.id.determine_btn)
    TextView determineBtn;
    private ScreeningDialogAdapter adapter;
    /**
     * 0 means no category; 1 to 4 match the discount, undiscount, bt and h5 buttons in
     * onViewClicked.
     */
    private int gameType;

    /**
     * 0 until a label is chosen or after a label is deselected; otherwise the chosen label's
     * tip_id as reported by the adapter.
     */
    private int tipId;
    private ScreeningListener listener;
    private List<LikesRecommendedBean.LabelBean> labels;
    private Context context;

    public ScreeningDialog(Context context) {
        // The content view is set here, so the layout already exists when onCreate calls
        // ButterKnife.bind.
        super(context, R.style.matchDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.screening_dialog_layout);
    }

    public void setListener(ScreeningListener listener) {
        this.listener = listener;
    }

    /**
     * Only the reference is stored. It must be non-null before the dialog is shown, since onShow
     * calls toString on it and the adapter copies from it.
     */
    public void setLabels(List<LikesRecommendedBean.LabelBean> list) {
        labels = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        adapter = new ScreeningDialogAdapter(context, this);
        // Four labels per row, laid out top to bottom.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        gameTypeRv.setLayoutManager(manager);
        gameTypeRv.setAdapter(adapter);
        // Registered here, so every showing, including this first one, reloads the current labels
        // into the adapter.
        setOnShowListener(this);
    }

    /**
     * Called when the dialog has been shown; hands the labels to the adapter.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        Log.e("onShow", labels.toString());
        adapter.setData(labels);
    }

    @OnClick({R.id.discount_game_lable, R.id.undiscount_game_lable, R.id.bt_game_lable, R.id.h5_game_lable, R.id.determine_btn})
    public void onViewClicked(View view) {
        // isChecked is read after the click has applied its toggle. For example, tapping the
        // checked h5 button gives gameType 4. The last button clicked decides the value.
        switch (view.getId()) {
            case R.id.discount_game_lable:
                if (((RadioButton) view).isChecked()) {
                    gameType = 1;
                } else {
                    gameType=0;
                }
                break;
            case R.id.undiscount_game_lable:
                if (((RadioButton) view).isChecked()) {
                    gameType = 2;
                }else {
                    gameType=0;
                }
                break;
            case R.id.bt_game_lable:
                if (((RadioButton) view).isChecked()) {
                    gameType = 3;
                }else {
                    gameType=0;
                }
                break;
            case R.id.h5_game_lable:
                if (((RadioButton) view).isChecked()) {
                    gameType = 4;
                }else {
                    gameType=0;
                }
                break;
            // gameType and tipId are not reset, so reopening the same dialog and confirming sends
            // the previous choices again.
            case R.id.determine_btn:
                if (listener != null) {
                    listener.onScreeningConfirmed(gameType, tipId);
                }
                dismiss();
                break;
        }
    }

    /**
     * The adapter passes 0 when the tapped label was already selected and is cleared.
     */
    @Override
    public void onTipSelected(View view, int mTipId) {
        tipId = mTipId;
    }

    public interface ScreeningListener {
        void onScreeningConfirmed(int gameType, int tipId);
    }
}
