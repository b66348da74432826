/*
 * Lists device media in a three-column grid and hands the chosen picture, pictures or video back
 * to the caller as an activity result. initVariables reads the mode from the intent before
 * initContentView builds the grid. initData then queries MediaStore on a background thread and
 * appends the results on the UI thread. items and durations are parallel lists: each position in
 * durations holds a video's length, or null for an image, and this is how onItemClick tells the
 * two apart.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.common.adapter.ImageSelectAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks from the device's media (MediaStore), newest first.
 * Avatar mode (forDynamic false): a tap on an image returns RESULT_OK with its path as "picture.result".
 * Post mode (forDynamic true): images are ticked (at most 9) and the complete button returns 3456 with the
 * paths as "uri"; a tap on a video returns 6543 with "video" (its path), "uri" (a cover frame saved in the
 * cache dir) and "time" (its duration in ms). Type 0 lists images then videos, type 1 images only.
 */
public class AlbumActivity extends CommonToolbarActivity implements View.OnClickListener, ImageSelectAdapter.OnItemClickListener {
    public static final int RESULT_IMAGES = 3456;
    public static final int RESULT_VIDEO = 6543;
    private static final int MAX_IMAGES = 9;

    private boolean forDynamic;
    private int type;
    private RecyclerView recyclerView;
    private ImageSelectAdapter adapter;
    private final List<ImageSelectAdapter.ImageItem> items = new ArrayList<>();
    // Duration in ms for each video item, null for an image item.
    private final List<Long> durations = new ArrayList<>();
    /**
     * Holds the paths of ticked images in the order they were ticked. Its size is checked against
     * MAX_IMAGES before each new tick.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();

    public static Intent newIntent(Context context, boolean forDynamic, int type) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("for_dynamic", forDynamic);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void initVariables() {
        forDynamic = getIntent().getBooleanExtra("for_dynamic", false);
        // An intent without the extra falls back to type 1, which is images only. Videos are
        // queried only for type 0, and only in post mode.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        View btnComplete = findViewById(R.id.btn_complete);
        btnComplete.setOnClickListener(this);
        // The complete button is shown only in post mode. In avatar mode a single tap returns the
        // result instead.
        btnComplete.setVisibility(forDynamic ? View.VISIBLE : View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageSelectAdapter(this, items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The MediaStore queries run off the UI thread. Results are gathered in local lists and
        // are added to items and durations only inside runOnUiThread, so the adapter's list never
        // changes on another thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageSelectAdapter.ImageItem> found = new ArrayList<>();
                final List<Long> foundDurations = new ArrayList<>();
                // Images are queried first and videos appended after them. Each kind is therefore
                // newest first, but every image comes before every video.
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, found, foundDurations);
                if (forDynamic && type == 0) {
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, found, foundDurations);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        items.addAll(found);
                        durations.addAll(foundDurations);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Appends one item for each row whose DATA path is non-null and exists on disk, and adds the
     * matching durations entry in the same step so the two lists stay aligned. Column 0 is DATA;
     * column 1 exists only for videos and is DURATION. The cursor is closed in finally even if the
     * query or a read throws.
     */
    private void query(android.net.Uri uri, boolean video, List<ImageSelectAdapter.ImageItem> found, List<Long> foundDurations) {
        String[] projection = video
                ? new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " desc");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) continue;
                found.add(new ImageSelectAdapter.ImageItem(path));
                foundDurations.add(video ? cursor.getLong(1) : null);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions outside items. While the background query is still running, items is
        // empty, so every position is ignored.
        if (position < 0 || position >= items.size()) return;
        ImageSelectAdapter.ImageItem item = items.get(position);
        Long duration = durations.get(position);
        // A non-null duration marks a video, which is returned at once. Videos are only listed in
        // post mode with type 0, so avatar mode only ever reaches the image branch.
        if (duration != null) {
            returnVideo(item.getPath(), duration);
        } else if (!forDynamic) {
            Intent result = new Intent();
            result.putExtra("picture.result", item.getPath());
            setResult(RESULT_OK, result);
            finish();
        } else if (item.isSelected()) {
            item.setSelected(false);
            selectedPaths.remove(item.getPath());
            adapter.notifyItemChanged(position);
        } else if (selectedPaths.size() < MAX_IMAGES) {
            item.setSelected(true);
            selectedPaths.add(item.getPath());
            adapter.notifyItemChanged(position);
        } else {
            ToastUtils.showToast(this, String.format("最多可以选择%1$s张图片", MAX_IMAGES));
        }
    }

    private void returnVideo(String videoPath, long duration) {
        Intent result = new Intent();
        result.putExtra("video", videoPath);
        result.putExtra("uri", saveCover(videoPath));
        // The duration is sent as an int of milliseconds. "uri" is null when saveCover could not
        // read or write a frame.
        result.putExtra("time", (int) duration);
        setResult(RESULT_VIDEO, result);
        finish();
    }

    // Saves the video's first frame as a JPEG in the cache dir; null when no frame can be read.
    private String saveCover(String videoPath) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) return null;
        // The cover is named after the video's file name plus .jpg, so clip.mp4 becomes
        // clip.mp4.jpg in the cache dir. Two videos with the same file name therefore write to the
        // same cover file.
        File cover = new File(getCacheDir(), new File(videoPath).getName() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(cover);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return cover.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is recycled after compress has run, whether the try block returns a path
            // or null.
            frame.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complete) {
            // With nothing ticked, the activity finishes without setting a result, so the caller
            // receives the default cancel code rather than RESULT_IMAGES.
            if (selectedPaths.isEmpty()) {
                finish();
                return;
            }
            Intent result = new Intent();
            result.putStringArrayListExtra("uri", selectedPaths);
            setResult(RESULT_IMAGES, result);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_select;
    }
}
