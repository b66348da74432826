package com.tortenex.gamecenter.view.main.helper;

import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomServiceDialog;

/**
 * Connects the home page's floating "connect" button to customer service: the same dialog that
 * Main2Activity opens on a CustomDialogShowEvent.
 */
public class MainConnectHelper {

    private final CustomServiceDialog dialog;

    public MainConnectHelper(BaseDownloadActivity activity) {
        dialog = new CustomServiceDialog(activity);
    }

    public void init() {
        dialog.createDialog();
    }

    public void connect() {
        dialog.show();
    }
}
