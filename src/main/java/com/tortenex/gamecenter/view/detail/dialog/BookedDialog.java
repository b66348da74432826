/*
 * Shows a dialog for a booked game, choosing its text from a seconds timestamp passed to the
 * constructor. onCreate inflates and binds the layout, then compares that timestamp with the
 * current clock to decide what to show. The close view dismisses the dialog through onBackPressed.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.TimeFormatUtils;

public class BookedDialog extends Dialog {
    @Bind(R.id.tv_content)
    TextView contentTv;
    private String timestamp;

    public BookedDialog(AppCompatActivity context, String timestamp) {
        super(context, R.style.subscribe_dialog);
        this.timestamp = timestamp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_booked);
        ButterKnife.bind(this);
        // An empty or null timestamp leaves the layout's own text unchanged.
        if (TextUtils.isEmpty(timestamp)) {
            return;
        }
        // timestamp is in seconds, appending "000" turns it into milliseconds
        long deleta = Long.valueOf(timestamp + "000") - System.currentTimeMillis();
        // If the release time is now or already past, the layout's text is replaced by a fixed
        // message.
        if (deleta <= 0) {
            contentTv.setText("该游戏当前正处于预约中，所以暂时无法下载，预期近期将上架");
        } else {
            // If the time is still ahead, the formatted date is colored over its whole length and
            // appended after the text the layout already holds.
            SpannableStringBuilder builder = new SpannableStringBuilder(TimeFormatUtils.formatDate(timestamp));
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8586")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTv.append(builder);
        }
    }

    @OnClick(R.id.tv_close)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_close) {
            this.onBackPressed();
        }
    }
}
