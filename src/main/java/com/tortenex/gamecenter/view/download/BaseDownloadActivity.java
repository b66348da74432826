/*
 * Runs a download only after several checks and keeps the dialogs those checks need.
 * startDownloadWithChecks first shows a phone-binding dialog when the account needs one. It then
 * shows an error dialog when there is no network, starts at once on Wi-Fi, and asks for
 * confirmation on other networks. Items waiting on a dialog are kept in pendingItem or
 * bindPendingItem. Items in state 61444 or 61442 go to retryDownload, and all others go to
 * startDownload. Each dialog is built on first use and reused, and onDestroy dismisses any that
 * are still showing.
 */
package com.tortenex.gamecenter.view.download;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.utils.NetworkUtil;
import com.tortenex.gamecenter.view.common.dialog.BindPhoneDialog;
import com.tortenex.gamecenter.view.common.dialog.UserNameDialog;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseDownloadActivity extends SupportActivity {
  /**
   * The item waiting for the mobile-data confirmation; each later call overwrites it.
   */
  private DownloadItem pendingItem;
  /**
   * The item to resume once binding the phone succeeds.
   */
  private DownloadItem bindPendingItem;
  private CustomDialog downloadWarningDialog;
  private CustomDialog networkErrorDialog;
  private BindPhoneDialog bindPhoneDialog;
  private UserNameDialog userNameDialog;

  /**
   * Set true in onCreate and false after onDestroy.
   */
  public boolean isActive = true;

  private DialogInterface.OnClickListener dialogClickListener =
      new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          // Only BUTTON_NEGATIVE from the warning dialog goes on. The network error dialog shares
          // this listener, so its click does nothing here.
          if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (dialog == downloadWarningDialog) {
              if (pendingItem.getDownloadState() != 61444 &&
                  pendingItem.getDownloadState() != 61442) {
                startDownload(pendingItem);
              } else {
                retryDownload(pendingItem);
              }
            }
          }
        }
      };

  private void createDownloadWarningDialog() {
    downloadWarningDialog = new CustomDialog(this);
    downloadWarningDialog.setMessage(R.string.download_warning);
    downloadWarningDialog.setOkText(R.string.yes);
    downloadWarningDialog.setCancelText(R.string.no);
    downloadWarningDialog.setOnDialogClickListener(dialogClickListener);
  }

  private void createNetworkErrorDialog() {
    networkErrorDialog = new CustomDialog(this);
    networkErrorDialog.setMessage(R.string.neterror_warning);
    networkErrorDialog.setOkText(R.string.ok);
    networkErrorDialog.hideCancelButton();
    networkErrorDialog.setOnDialogClickListener(dialogClickListener);
  }

  protected void startDownload(DownloadItem downloadItem) {
    GameDownloadManager.getInstance(this).startDownload(downloadItem);
  }

  protected void retryDownload(DownloadItem downloadItem) {
    GameDownloadManager.getInstance(this).pauseDownload(downloadItem);
  }

  public void startDownloadWithChecks(DownloadItem item) {
    if (item == null) return;

    // The binding check runs first, so an unbound user sees the bind dialog even when offline.
    // Boolean.parseBoolean treats null or any text other than "true" as false.
    if (App.isLogin()
        && App.isBindPhoneRequired()
        && !App.isPhoneBound()
        && !Boolean.parseBoolean(App.getUserInfo().getIs_username_init())) {
      showBindPhoneDialog(item);
      return;
    }

    // With no network, the item is dropped after the error dialog; nothing is queued.
    if (!NetworkUtil.isNetworkAvailable(this)) {
      if (networkErrorDialog == null) {
        createNetworkErrorDialog();
      }
      networkErrorDialog.show();
      return;
    }

    // On Wi-Fi the item starts at once. On any other network type it waits in pendingItem until
    // the warning dialog is answered.
    if (ConnectivityManager.TYPE_WIFI == NetworkUtil.getNetworkType(this)) {
      if ((item.getDownloadState() == 61444
          || item.getDownloadState() == 61442)) {
        retryDownload(item);
      } else {
        startDownload(item);
      }
    } else {
      this.pendingItem = item;
      if (downloadWarningDialog == null) {
        createDownloadWarningDialog();
      }
      downloadWarningDialog.show();
    }
  }

  /**
   * Leaves the page; screens override it to add their own steps.
   */
  public void goBack() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isActive = true;
  }

  @Override protected void onDestroy() {
    // Showing dialogs are dismissed before super.onDestroy, so none stays attached to a window
    // that is going away.
    if (downloadWarningDialog != null && downloadWarningDialog.isShowing()) {
      downloadWarningDialog.dismiss();
    }
    if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
      networkErrorDialog.dismiss();
    }
    if (bindPhoneDialog != null && bindPhoneDialog.isShowing()) {
      bindPhoneDialog.dismiss();
    }
    if (userNameDialog != null && userNameDialog.isShowing()) userNameDialog.dismiss();
    super.onDestroy();
    isActive = false;
  }

  private void showBindPhoneDialog(final DownloadItem item) {
    if (bindPhoneDialog == null) {
      // The dialog is built only once, so this listener uses the item from the latest call.
      bindPhoneDialog = new BindPhoneDialog(this, new BindPhoneDialog.OnBindSuccessListener() {
        @Override public void onBound() {
          // After a successful bind, the name dialog opens and the full check chain runs again
          // with the latest pending item.
          showUserNameDialog();
          startDownloadWithChecks(bindPendingItem);
        }
      });
    }
    bindPendingItem = item;
    bindPhoneDialog.show();
  }

  private void showUserNameDialog() {
    if (userNameDialog == null) {
      userNameDialog = new UserNameDialog(this);
    }
    userNameDialog.show();
  }
}
