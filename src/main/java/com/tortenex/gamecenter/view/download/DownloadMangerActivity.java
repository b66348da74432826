/*
 * Lists the download manager's items and offers an edit mode for selecting and bulk-deleting them,
 * a per-row delete, a title with the item count, and a bar that opens the updatable-games screen.
 * The adapter reads downloadManager.getDownloadItems() directly, and rows pass their position in
 * view tags as an index into that list. The selection lives in the adapter's selected set, kept in
 * step by the checkbox callbacks and the select-all button. A bulk delete sets isDeleting, runs
 * deleteTask and posts "DELETE_COMPLETE", which onEvent handles to leave edit mode. Download
 * events redraw rows unless a delete is under way.
 */
package com.tortenex.gamecenter.view.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.custom_view.CustomDialog;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.adapter.DowloadListAdapter;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadMangerActivity extends BaseDownloadActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.btn_back)
    FrameLayout btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_edit)
    TextView btnEdit;
    @Bind(R.id.rv_download_list)
    RecyclerView rvDownloadList;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.all_select)
    TextView allSelect;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.tv_update_count)
    TextView tvUpdateCount;
    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    /**
     * Built once in onCreate and used only to confirm a bulk delete.
     */
    private CustomDialog clearDialog;
    private LinearLayoutManager layoutManager;
    private DowloadListAdapter adapter;
    private GameDownloadManager downloadManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, DownloadMangerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadmanger);
        ButterKnife.bind(this);
        downloadManager = GameDownloadManager.getInstance(this);
        // Matched by unregister in onDestroy.
        downloadManager.register(this);
        initViews();
        initClearDialog();
    }

    /**
     * 初始化列表和点击事件
     */
    private void initViews() {
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        rvDownloadList.setItemAnimator(null);
        btnBack.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        allSelect.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        llUpdate.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDownloadList.setLayoutManager(layoutManager);
        // The adapter gets the manager's own list and this activity as both click and
        // checked-change listener, so row events come back to onClick and onCheckedChanged.
        adapter = new DowloadListAdapter(this, downloadManager.getDownloadItems(), this, this);
        rvDownloadList.setAdapter(adapter);
        updateTitle();
        updateUpdateBar();

    }

    private void updateTitle() {
        int size = downloadManager.getDownloadItems().size();
        // With 3 items the title is download_title formatted with 3; with none a fixed title is
        // shown.
        if (size == 0) {
            tvTitle.setText("下载管理");
        } else {
            String string = getResources().getString(R.string.download_title);
            tvTitle.setText(String.format(string, size));
            tvTitle.setText(String.format(string, size));
        }
    }

    private void updateUpdateBar() {
        // With 2 updatable games the bar reads "当前您有 2 款游戏可更新，"; with none it is hidden.
        if (App.getUpdatableGames().size() > 0) {
            llUpdate.setVisibility(View.VISIBLE);
            tvUpdateCount.setText(new StringBuilder().append("当前您有 ").append(App.getUpdatableGames().size()).append(" 款游戏可更新，").toString());
        } else {
            llUpdate.setVisibility(View.GONE);
        }
    }

    private void initClearDialog() {
        clearDialog = new CustomDialog(this);
        clearDialog.setMessage(R.string.clear_warning);
        clearDialog.setOnDialogClickListener(clearClickListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return so the list reflects changes made while the screen was
        // hidden.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        downloadManager.unregister(this);
        executor.shutdown();
        // clearDialog is always set after onCreate, so it needs no null check here.
        if (clearDialog.isShowing()) {
            clearDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag holds the row position set by the adapter and is used as an index into the
        // manager's list.
        int position = (int) buttonView.getTag();
        // 改变cb状态改变数据
        DownloadItem downloadItem = downloadManager.getDownloadItems().get(position);
        // The contains checks stop duplicates when the callback reports a state that is already
        // recorded.
        if (isChecked) {
            if (!adapter.getSelectedItems().contains(downloadItem)) {
                adapter.getSelectedItems().add(downloadItem);
                // The delete text turns red once something is selected and turns grey again when
                // the selection empties.
                tvDelete.setTextColor(Color.parseColor("#F24334"));
            }
        } else {
            if (adapter.getSelectedItems().contains(downloadItem)) {
                adapter.getSelectedItems().remove(downloadItem);
                if (adapter.getSelectedItems().size() == 0)
                    tvDelete.setTextColor(Color.parseColor("#969696"));
            }
        }
        //checkbox 取消选择显示“全选”
        if (adapter.getSelectedItems().size() == downloadManager.getDownloadItems().size()) {
            // The label depends only on counts: 3 of 3 selected shows "取消全选", and 2 of 3 shows
            // "全选".
            allSelect.setText("取消全选");
        } else {
            allSelect.setText("全选");
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                // Edit mode switches only when there are items. The button's current text tells
                // which mode is active.
                if (downloadManager.getDownloadItems().size() > 0) {
                    if (getString(R.string.edit).equals(btnEdit.getText().toString())) {
                        btnEdit.setText(getString(R.string.cancel));
                        llDelete.setVisibility(View.VISIBLE);
                        adapter.setEditMode(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Leaving edit mode also clears the selection and greys the delete text.
                        btnEdit.setText(getString(R.string.edit));
                        llDelete.setVisibility(View.GONE);
                        tvDelete.setTextColor(Color.parseColor("#969696"));
                        adapter.clearSelection();
                        adapter.setEditMode(false);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.all_select:
                // 全选所有项
                if (adapter.getSelectedItems().size() == downloadManager.getDownloadItems().size()) {
                    adapter.getSelectedItems().clear();
                    adapter.notifyDataSetChanged();
                    allSelect.setText("全选");
                    tvDelete.setTextColor(Color.parseColor("#969696"));
                } else {
                    adapter.getSelectedItems().clear();
                    for (DownloadItem downloadItem : downloadManager.getDownloadItems()) {
                        adapter.getSelectedItems().add(downloadItem);
                    }
                    adapter.notifyDataSetChanged();
                    allSelect.setText("取消全选");
                    tvDelete.setTextColor(Color.parseColor("#F24334"));
                }
                break;
            case R.id.tv_delete:
                // 没选中项返回都不弹窗
                if (adapter.getSelectedItems().size() == 0)
                    return;
                // The dialog's answer is handled by clearClickListener.
                clearDialog.show();
                break;
            case R.id.delete_btn:// 删除 position
                // A single-row delete uses the tagged position, updates the title at once and
                // leaves the selection as it is.
                int position = (int) v.getTag();
                downloadManager.deleteDownload(downloadManager.getDownloadItems().get(position));
                adapter.notifyDataSetChanged();
                updateTitle();
                break;

            case R.id.card_view:
                // A visible delete bar means edit mode, so a card tap toggles its checkbox, which
                // fires onCheckedChanged; otherwise the tap opens the game details.
                if (llDelete.getVisibility() == View.VISIBLE) {
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.cb_item);
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    int position1 = (int) v.getTag();
                    // 进入游戏详情
                    startActivity(NewGameDetailActivity.createIntent(this, downloadManager.getDownloadItems().get(position1).getGameid()));
                }
                break;
            case R.id.ll_update:
                startActivity(NeedUpdateActivity.createIntent(this));
                break;
            default:
                break;
        }
    }

    // 清除按钮下的事件
    private DialogInterface.OnClickListener clearClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only BUTTON_NEGATIVE from clearDialog starts the bulk delete.
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                if (dialog == clearDialog) {
                    // Set before the task runs, so download events that arrive during the
                    // delete are skipped by onEventMainThread.
                    isDeleting = true;
                    runOnUiThread(deleteTask);
                }
            }
        }
    };

    /**
     * Only shut down at destroy: the bulk delete runs on the main thread, where the list and the
     * selection that it changes are read.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * True from the delete confirmation until onEvent receives DELETE_COMPLETE.
     */
    private boolean isDeleting = false;

    private Runnable deleteTask = new Runnable() {
        public void run() {
            // Runs on the main thread. The screen is updated when DELETE_COMPLETE reaches onEvent.
            downloadManager.deleteDownloads(adapter.getSelectedItems());
            adapter.setEditMode(false);
            adapter.clearSelection();
            // A plain string event; onEvent matches it with equals.
            EventBus.getDefault().post("DELETE_COMPLETE");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGameChange(UpdateGamesChangeEvent event) {
        // Shows, hides or recounts the update bar when the updatable-games list changes.
        updateUpdateBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("DELETE_COMPLETE".equals(event)) {
            // Restores the normal screen: edit text on the button, grey delete text, hidden delete
            // bar, refreshed rows and a title with the new count.
            isDeleting = false;
            btnEdit.setText(R.string.edit);
            tvDelete.setTextColor(Color.parseColor("#969696"));
            llDelete.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadItem downloadItem) {
        // Events for game ids that start with "UPDATE" are ignored. The row position comes from
        // the item itself, not from a list lookup.
        if (isDeleting || downloadItem.getGameid().startsWith("UPDATE")) return;
        int position = downloadItem.getPosition();
        // States 61442, 61443 and 61441 redraw the row. 61444 and 61445 only show a toast. Other
        // states do nothing.
        switch (downloadItem.getDownloadState()) {
            case 61442:
                ToastUtils.showToast(this, "下载失败");
                adapter.notifyItemChanged(position);
                break;
            case 61443:
                adapter.notifyItemChanged(position);
                break;
            case 61441:
                ToastUtils.showToast(this, "下载成功");
                adapter.notifyItemChanged(position);
                break;
            case 61444:
                ToastUtils.showToast(this, "暂停下载");
                break;
            case 61445:
                ToastUtils.showToast(this, "取消下载");
                break;
            default:
                break;
        }
    }

}
