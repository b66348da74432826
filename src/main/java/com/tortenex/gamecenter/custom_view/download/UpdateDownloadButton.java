/*
 * A text button that tracks the download of an app update and shows its progress as a
 * left-to-right fill behind the label. bindVersion looks up the download item for the version,
 * fills in its URL, file name, path, package and name, and calls refreshState. refreshState shows
 * either a percentage with the fill or a plain label, depending on the item's state. A click
 * installs, does nothing or starts the download, also by that state. While attached, the view
 * listens on EventBus and refreshes when an event carries the bound item's game id.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.VersionBean;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDownloadButton extends AppCompatTextView implements View.OnClickListener {
    private ClipDrawable clipDrawable;

    private GameDownloadManager downloadManager;
    private DownloadItem item;

    /**
     * When false, drawProgress skips the fill and only the background and text show.
     */
    private boolean progressVisible = true;

    private int progress = 0;
    private final int maxProgress = 1000;

    public UpdateDownloadButton(Context context) {
        super(context);
        init(context, null);
    }

    public UpdateDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UpdateDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Drawable progressDrawable = null;
        if (attrs != null) {
            // Index 2 of the styleable supplies the fill drawable and index 1 the initial
            // progress. A missing drawable falls back to the default resource below.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressButton);
            assert typedArray != null;
            progressDrawable = typedArray.getDrawable(2);
            progress = typedArray.getInteger(1, progress);
            typedArray.recycle();
        }

        if (progressDrawable == null)
            progressDrawable = getResources().getDrawable(R.drawable.custom_progress_bg);
        // Horizontal clip anchored left, so level/10000 of the width is shown from the left edge.
        clipDrawable = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        downloadManager = GameDownloadManager.getInstance(context);

        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means a detached button gets no download events; the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void bindVersion(VersionBean versionBean) {
        // The lookup key is "UPDATE" followed by the version code, and the file name uses the same
        // code, e.g. code 12 gives update12.apk.
        item = downloadManager.findItemByGameId("UPDATE" + versionBean.getCode());
        item.setDownloadUrl(versionBean.getUrl());
        item.setFileName(String.format("update%1$s.apk", versionBean.getCode()));
        item.setFilePath(downloadManager.updateDownloadDir);
        item.setPkgname(getContext().getPackageName());
        item.setGamename("gamebox" + versionBean.getVersion());
        refreshState();
    }

    protected void refreshState() {

        if (item == null) return;

        int state = item.getDownloadState();
        // These three states show the fill with a percentage. Every other state shows the plain
        // upgrade label and hides the fill.
        if (state == 61443
                || state == 61446
                || state == 61449) {
            setProgressIsShow(true);
            setProgress(item.getPercentage());
            setTextColor(Color.WHITE);
            // The percentage is on the same 0..1000 scale as progress, so dividing by 10 gives
            // whole percent: 437 shows "43%" while the bar fills 43.7%. The %% prints a literal
            // percent sign.
            setText(String.format("%1$s%%", item.getPercentage() / 10));
            setBackgroundResource(R.drawable.round_button_color_facdb8_bg);
        } else {
            setProgressIsShow(false);
            setTextColor(0xfffe8c5f);
            setText("升级");
            setBackgroundResource(R.drawable.round_button_update);
        }
    }

    @Override
    public void onClick(View v) {
        if (item == null) return;
        int state = item.getDownloadState();
        switch (state) {
            case 61441:
                // Path and name are joined directly, so the stored file path has to end with a
                // separator.
                downloadManager.installApk(item.getFilePath() + item.getFileName());
                break;
            // Clicks are ignored in the states that show progress.
            case 61443:
            case 61446:
            case 61449:
                break;
            // This state and every unlisted state start the download.
            case 61444:
                downloadManager.startDownload(item);
                break;
            default:
                downloadManager.startDownload(item);
                break;
        }
    }

    private void setProgressIsShow(boolean progressIsShow) {
        this.progressVisible = progressIsShow;
    }

    private void setProgress(int progress) {
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress < 0 ? 0 : progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawProgress(canvas);
        super.onDraw(canvas);
    }

    private void drawProgress(Canvas canvas) {
        if (!progressVisible) return;

        // Bounds are set lazily on the first draw, while their bottom is still 0 or less, to the
        // view's size at that moment.
        if (clipDrawable.getBounds() == null || clipDrawable.getBounds().bottom <= 0)
            clipDrawable.setBounds(0, 0, getWidth(), getHeight());
        // Converts 0..1000 to ClipDrawable's 0..10000, e.g. 437 gives 4370.
        clipDrawable.setLevel(progress * 10000 / maxProgress);
        clipDrawable.draw(canvas);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadItem item) {
        // Events for other items are ignored. The refresh reads the state from the bound item, not
        // from the event's object.
        if (this.item != null && TextUtils.equals(this.item.getGameid(), item.getGameid())) {
            refreshState();
        }
    }
}
