/*
 * Shows an update prompt for a VersionBean: a title with the version name, a list of change notes,
 * the download size labelled by network type, a download button bound to the version, and a random
 * share of users said to have updated. init inflates the layout and binds the views; setVersion
 * must be called before the dialog is shown, because onShow and the close handler read the
 * version's fields. Closing compares the version's force value with the installed version code and
 * may post an app exit event before dismissing.
 */
package com.tortenex.gamecenter.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.bean.event.AppExitEvent;
import com.tortenex.gamecenter.custom_view.download.UpdateDownloadButton;
import com.tortenex.gamecenter.utils.FileSizeFormatter;
import com.tortenex.gamecenter.utils.NetworkUtil;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.gamecenter.view.main.Main2Activity;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

public class UpdateDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.tv_update_title)
    TextView tvUpdateTitle;
    @Bind(R.id.rv_update)
    RecyclerView rvUpdate;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.tv_update)
    UpdateDownloadButton tvUpdate;
    @Bind(R.id.tv_percentage)
    TextView tvPercentage;
    /**
     * Set by setVersion; the adapter reports zero items while it is null.
     */
    private VersionBean version;
    /**
     * Chosen once per dialog instance, so reopening the same dialog shows the same figure.
     */
    private int userPercent;
    private DescAdapter descAdapter;

    public UpdateDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        init();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void init() {
        getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        // The content view must exist before ButterKnife.bind, which looks up the annotated fields
        // in it.
        setContentView(R.layout.layout_update_dialog);
        ButterKnife.bind(this);
        setOnShowListener(this);
        // nextInt(20) yields 0 to 19, so the figure lies between 60 and 79.
        userPercent = new Random().nextInt(20) + 60;
        rvUpdate.setLayoutManager(new LinearLayoutManager(getContext()));
        descAdapter = new DescAdapter();
        rvUpdate.setAdapter(descAdapter);
        ibClose.setOnClickListener(this);
    }

    public void setVersion(VersionBean version) {
        this.version = version;
        tvUpdate.bindVersion(this.version);
        descAdapter.notifyDataSetChanged();
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.ib_close) {
            // A force value at or above the installed version code makes closing quit the app,
            // e.g. force 12 with installed code 10; otherwise the dialog just closes. Outside the
            // main activity, that activity is started first and then the exit event is posted.
            if (version.getForce() >= PackageUtils.getVersionCode(getContext())) {
                if (getContext() instanceof Main2Activity) {
                    EventBus.getDefault().post(new AppExitEvent());
                } else {
                    getContext().startActivity(Main2Activity.buildIntent(getContext(), 0, ""));
                    EventBus.getDefault().post(new AppExitEvent());
                }
            }

            dismiss();
        }
    }

    @Override public void onShow(DialogInterface dialog) {
        // %% prints a literal percent sign, so 65 appears as 65% followed by the text.
        tvPercentage.setText(String.format("%1$s%%的用户已更新", userPercent));
        tvUpdateTitle.setText(String.format("新版本%1$s来袭", version.getVersion()));
        // The size suffix depends on whether the active network type is Wi-Fi.
        if (NetworkUtil.getNetworkType(getContext()) == ConnectivityManager.TYPE_WIFI) {
            tvSize.setText(String.format("%1$s/wifi", FileSizeFormatter.formatFileSize(version.getSize())));
        } else {
            tvSize.setText(String.format("%1$s/移动网络", FileSizeFormatter.formatFileSize(version.getSize())));
        }
    }

    class DescAdapter extends RecyclerView.Adapter<DescAdapter.DescViewHolder> {
        @Override public DescViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DescViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_update_dialog_item, parent, false));
        }

        @Override public void onBindViewHolder(DescViewHolder holder, int position) {
            // Each row is one entry of getDes, prefixed with a dash.
            holder.contentText.setText(String.format("-  %1$s", version.getDes().get(position).getUpdate()));
        }

        @Override public int getItemCount() {
            return version == null ? 0 : version.getDes().size();
        }

        class DescViewHolder extends RecyclerView.ViewHolder {
            private TextView contentText;

            public DescViewHolder(View itemView) {
                super(itemView);
                contentText = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
