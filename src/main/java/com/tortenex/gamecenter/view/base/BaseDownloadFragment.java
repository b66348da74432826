/*
 * Base fragment that owns two download dialogs: a one-button network-error notice and a two-button
 * download warning. Both are built in onCreate and share one listener. For the warning dialog,
 * that listener reads the status label to decide whether to start or pause the pending item
 * through the two abstract methods that subclasses implement. Any dialog still showing is
 * dismissed in onDestroy.
 */
package com.tortenex.gamecenter.view.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

/**
 * @Desc: 该类实现游戏下载, 联网检测的功能
 */
@Deprecated
public abstract class BaseDownloadFragment extends BaseTitleFragment {
    /**
     * The item and label that the warning dialog's listener acts on when it is answered.
     */
    private DownloadItem downloadItem;
    private TextView statusTextView;
    private CustomDialog downloadWarningDialog;
    private CustomDialog networkErrorDialog;
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Only a BUTTON_NEGATIVE click from downloadWarningDialog acts; any other button or
            // dialog is ignored.
            if (i == DialogInterface.BUTTON_NEGATIVE) {
                if (dialogInterface == downloadWarningDialog) {
                    // With no label the download always starts. With a label, text equal to the
                    // download string means start, and any other text means pause.
                    if (statusTextView == null) {
                        startDownload(downloadItem, null);
                    } else {
                        if (getString(R.string.download).equals(statusTextView.getText().toString())) {
                            startDownload(downloadItem, statusTextView);
                        } else {
                            pauseDownload(downloadItem, statusTextView);
                        }
                    }
                }
            }
        }
    };

    private void initDialogs() {
        networkErrorDialog = new CustomDialog(context);
        networkErrorDialog.setMessage(R.string.neterror_warning);
        networkErrorDialog.setOkText(R.string.ok);
        networkErrorDialog.hideCancelButton();
        networkErrorDialog.setOnDialogClickListener(dialogClickListener);

        downloadWarningDialog = new CustomDialog(context);
        downloadWarningDialog.setMessage(R.string.download_warning);
        downloadWarningDialog.setOkText(R.string.yes);
        downloadWarningDialog.setCancelText(R.string.no);
        downloadWarningDialog.setOnDialogClickListener(dialogClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogs();
    }

    @Override
    public void onDestroy() {
        // Both dialogs exist here because onCreate built them; dismissing them keeps a window from
        // staying attached to a destroyed host.
        if (downloadWarningDialog.isShowing()) {
            downloadWarningDialog.dismiss();
        }

        if (networkErrorDialog.isShowing()) {
            networkErrorDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 开始下载
     */
    protected abstract void startDownload(DownloadItem item, TextView button);

    /**
     * 暂停下载
     */
    protected abstract void pauseDownload(DownloadItem item, TextView button);
}
