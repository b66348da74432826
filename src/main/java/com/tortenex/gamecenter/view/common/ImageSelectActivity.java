/*
 * Lets the user pick up to a caller-set number of images from the device's external media store
 * and hands their file paths back to the caller. The start intent carries the limit, which is read
 * and raised to at least 1, and a three-column grid is built over the images list that the adapter
 * shares. Rows are read from the media store on a background thread and appended on the UI thread.
 * Taps go through onItemClick, which keeps each item's selected flag and selectedPaths in step.
 * The complete button returns selectedPaths with RESULT_OK.
 */
package com.tortenex.gamecenter.view.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.common.adapter.ImageSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity extends CommonToolbarActivity implements View.OnClickListener,ImageSelectAdapter.OnItemClickListener {
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ImageSelectAdapter adapter;
    /**
     * The adapter holds this same list instance, so rows are added here and then the adapter is
     * notified; it is only changed on the UI thread.
     */
    private final List<ImageSelectAdapter.ImageItem> images = new ArrayList<>();
    /**
     * Kept in tap order and returned as is; paths are removed by value, so duplicate paths from
     * the media store would share one entry.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private int maxCount = 1;

    /**
     * The "max_size" extra is read back in initVariables; for example, a value of 0 or -3 ends up
     * as a limit of 1.
     */
    public static Intent createIntent(Context context, int maxSize) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtra("max_size", maxSize);
        return intent;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        maxCount = getIntent().getIntExtra("max_size", 1);
        if (maxCount < 1) {
            maxCount = 1;
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        btnComplete.setOnClickListener(this);
        // Three columns means each row of the grid holds three thumbnails.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageSelectAdapter(this, images);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        new Thread(loadTask).start();
    }

    // Reads all external images, newest first, then refreshes the grid on the UI thread
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            ContentResolver resolver = getContentResolver();
            Cursor cursor = null;
            final List<ImageSelectAdapter.ImageItem> loaded = new ArrayList<>();
            try {
                // Only the DATA column is read below; the sort by DATE_MODIFIED descending puts
                // the newest images first.
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED},
                        null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                // A null cursor or an empty result skips the loop and posts an empty batch.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        loaded.add(new ImageSelectAdapter.ImageItem(path));
                    }while (cursor.moveToNext());
                }
                // Rows are collected into a local list off the UI thread and only merged into
                // images here, so the adapter never sees the list change while it is drawing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.addAll(loaded);
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }finally {
                // Closing in finally releases the cursor even if reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    };

    @Override
    public void onItemClick(int position) {
        ImageSelectAdapter.ImageItem bean = images.get(position);
        // A selected item is always deselectable, while selecting a new one is refused once the
        // count reaches maxCount. For example, with maxCount 2 and two paths chosen, a third tap
        // shows the limit toast and changes nothing.
        if (bean.isSelected()) {
            bean.setSelected(false);
            selectedPaths.remove(bean.getPath());
            adapter.notifyItemChanged(position);
        }else {
            if (selectedPaths.size() < maxCount) {
                bean.setSelected(true);
                selectedPaths.add(bean.getPath());
                adapter.notifyItemChanged(position);
            }else {
                ToastUtils.showToast(this, String.format("最多可以选择%1$s张图片", maxCount));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_complete) {
            Intent result = new Intent();
            // The caller reads the chosen paths from the "picture_list.result" extra; if nothing
            // was selected, the list is empty but still present.
            result.putStringArrayListExtra("picture_list.result", selectedPaths);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_select;
    }
}
