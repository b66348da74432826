/*
 * A dialog with a title, a content line and one button. onCreate sets the layout and then binds
 * the three TextViews, so the views exist only after that. onShow copies the title, content and
 * buttonText fields into the views, so the texts appear only when the show callback runs. The
 * button opens TaskActivity first if shouldOpenTask is set and then dismisses the dialog. onCancel
 * stops countDownTimer and clears isTimerRunning.
 */
package com.tortenex.gamecenter.view.level.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.level.TaskActivity;

public class RewardDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnShowListener {
    private CountDownTimer countDownTimer;
    private boolean isTimerRunning;

    private boolean shouldOpenTask = false;


    private String title;
    private String content;
    private String buttonText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_button)
    TextView tvButton;

    public RewardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_level_task_complete_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_button)
    public void onViewClicked() {
        if (shouldOpenTask) {
            // Opens TaskActivity with index 0, using the dialog's context.
            getContext().startActivity(TaskActivity.createIntentWithIndex(getContext(), 0));
        }
        dismiss();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        countDownTimer.cancel();
        isTimerRunning = false;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvButton.setText(buttonText);
    }
}
