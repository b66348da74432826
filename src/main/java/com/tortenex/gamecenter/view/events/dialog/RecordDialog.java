/*
 * Shows the details of one red-envelope record in a cancelable dialog. Callers pass the record
 * with setRecord before showing. The layout is inflated and its views bound in onCreate, and the
 * dialog listens to its own show event to copy the record into those views, so the text is
 * refreshed every time it is shown.
 */
package com.tortenex.gamecenter.view.events.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RedEnvelopeRecordBean;

public class RecordDialog extends Dialog implements DialogInterface.OnShowListener {

    @Bind(R.id.guide_line)
    Guideline guideLine;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_progress_left)
    TextView tvProgressLeft;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_platform_left)
    TextView tvPlatformLeft;
    @Bind(R.id.tv_platform)
    TextView tvPlatform;
    @Bind(R.id.tv_account_left)
    TextView tvAccountLeft;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_game_left)
    TextView tvGameLeft;
    @Bind(R.id.tv_game)
    TextView tvGame;
    @Bind(R.id.tv_amount_left)
    TextView tvAmountLeft;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_type_left)
    TextView tvTypeLeft;
    @Bind(R.id.tv_type)
    TextView tvType;
    /**
     * Read only in onShow, so setRecord must be called before show for a change to appear. A null
     * record leaves the views as the layout defines them, or as the last show left them.
     */
    private RedEnvelopeRecordBean.RecordListBean record;

    public RecordDialog(Context context) {
        super(context);
        setCancelable(true);
        // Because the dialog registers itself here, onShow runs after onCreate has bound the
        // views, so they are non-null when filled.
        setOnShowListener(this);
    }


    public void setRecord(RedEnvelopeRecordBean.RecordListBean record) {
        this.record = record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_envelope_record_dialog_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (record == null) {
            return;
        }

        // States 0 to 3 each get a fixed colour and label. Any other state leaves tvProgress as
        // the layout or a previous show left it.
        switch (record.getState()) {
            case 0:
                tvProgress.setTextColor(0xffff8565);
                tvProgress.setText("助力中");
                break;
            case 1:
                tvProgress.setTextColor(0xff34c2fd);
                tvProgress.setText("等待审核中");
                break;
            case 2:
                tvProgress.setTextColor(0xff319f43);
                tvProgress.setText("已发放");
                break;
            case 3:
                tvProgress.setTextColor(0xffff886e);
                tvProgress.setText("审核被拒绝");
                break;
            default:
                break;
        }
        tvPlatform.setText(record.getPlatform());
        tvAccount.setText(record.getAccount());
        tvGame.setText(record.getGame());
        tvAmount.setText(record.getAmount());
        // TextUtils.isEmpty covers both null and empty text. INVISIBLE rather than GONE keeps the
        // row's space, so surrounding views do not shift.
        if (TextUtils.isEmpty(record.getType())) {
            tvTypeLeft.setVisibility(View.INVISIBLE);
            tvType.setVisibility(View.INVISIBLE);
        } else {
            tvTypeLeft.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(record.getType());
        }
    }
}
