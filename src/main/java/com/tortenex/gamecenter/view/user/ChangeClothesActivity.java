/*
 * Lets the user pick a background and a figure image from two three-column grids, and saves the
 * pair when the user leaves. initData binds views and adapters, then loadClothes fetches both
 * lists. On success, selectRunnable scans the lists on a single background thread for the selected
 * and default items, then switches to the UI thread to show both images and reveal the content.
 * Taps and reset move the selection flags on the shared list items and set dirty. goBack saves
 * through saveClothes when dirty, and a successful save stores the images in App, posts
 * ClothesChangeEvent and finishes.
 */
package com.tortenex.gamecenter.view.user;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ChangeClothesBean;
import com.tortenex.gamecenter.bean.event.ClothesChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.user.adapter.ChangeClothesAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class ChangeClothesActivity extends CommonToolbarActivity {

    @Bind(R.id.iv_clothes_image)
    ImageView ivClothesImage;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.rv_clothes_bg)
    RecyclerView rvClothesBg;
    @Bind(R.id.rv_clothes_image)
    RecyclerView rvClothesImage;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.iv_clothes_show)
    ImageView ivClothesShow;

    /**
     * Switches the scroll view between the loading, error and content states.
     */
    private LoadPageHelper stateHelper;
    private ChangeClothesAdapter bgAdapter, fiAdapter;
    private ChangeClothesBean clothesData;
    /**
     * Re-entry guards: each is set before its request starts and cleared in both callbacks, so
     * repeated calls cannot start a second load or save.
     */
    private boolean loading = false, saving = false;

    /**
     * Set by any grid tap and by a reset that changes something; goBack reads it to decide whether
     * to save.
     */
    private boolean dirty = false;
    /**
     * These reference items inside clothesData's own lists, so flipping is_selected on them
     * changes what the adapters draw after notifyDataSetChanged.
     */
    private ChangeClothesBean.ClothesBean selectedBg, selectedFi, defaultBg, defaultFi;

    /**
     * Runs selectRunnable off the UI thread, one scan at a time, until onDestroy shuts it down.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_clothes;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected void onDestroy() {
        // shutdown refuses new scans but lets a submitted one finish; its UI step still checks
        // isActive before loading images.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Must run first, because every view field used below is assigned by this call.
        ButterKnife.bind(this);

        rvClothesBg.setLayoutManager(new GridLayoutManager(this, 3));
        bgAdapter = new ChangeClothesAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dirty = true;
                // The clicked cell's tag is read as its position in bg_list; for example, a tag of
                // 2 selects bg_list.get(2).
                ChangeClothesBean.ClothesBean model = clothesData.getBg_list().get((int) v.getTag());
                // Keeps a single selection: clear the old item's flag, set the new one, then
                // redraw the whole grid.
                if (selectedBg != null) selectedBg.setIs_selected(false);
                model.setIs_selected(true);
                selectedBg = model;
                bgAdapter.notifyDataSetChanged();
                if (isActive) {
                    GlideImageLoader.loadImage(ChangeClothesActivity.this, ivClothesShow, selectedBg.getImg());
                }
            }
        });
        rvClothesBg.setAdapter(bgAdapter);

        rvClothesImage.setLayoutManager(new GridLayoutManager(this, 3));
        fiAdapter = new ChangeClothesAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dirty = true;
                // Same single-selection steps as the background grid, applied to fi_list and the
                // figure image.
                ChangeClothesBean.ClothesBean model = clothesData.getFi_list().get((int) v.getTag());
                if (selectedFi != null) selectedFi.setIs_selected(false);
                model.setIs_selected(true);
                selectedFi = model;
                fiAdapter.notifyDataSetChanged();
                if (isActive) {
                    GlideImageLoader.loadImage(ChangeClothesActivity.this, ivClothesImage, selectedFi.getImg());
                }
            }
        });
        rvClothesImage.setAdapter(fiAdapter);

        stateHelper = new LoadPageHelper(scrollView);
        // The loading state stays up until the scan's UI step calls showContent.
        stateHelper.showLoading();

        loadClothes();
    }

    private void loadClothes() {
        if (loading) return;
        loading = true;

        NetService.getInstance(this).getChangeClothes(new ResponseCallBack<ChangeClothesBean>() {
            @Override
            public void onSuccess(int status_code, ChangeClothesBean data) {
                loading = false;
                clothesData = data;
                // Both adapters receive the new lists before the scan, so the grids fill even if
                // the scan is skipped.
                bgAdapter.setClothes(clothesData.getBg_list());
                fiAdapter.setClothes(clothesData.getFi_list());

                // Both lists must be non-null and non-empty, because the scan calls size() on
                // each.
                if (data.getFi_list() != null && data.getFi_list().size() > 0
                        && data.getBg_list() != null && data.getBg_list().size() > 0) {
                    executor.execute(selectRunnable);
                }
            }

            @Override
            public void onFailure(int error_code, String desc, Throwable e) {
                // Cleared before the retry button can call loadClothes, which would otherwise
                // return at once.
                loading = false;
                ToastUtils.show(ChangeClothesActivity.this, desc);
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateHelper.showLoading();
                        loadClothes();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    // Finds the current and the default selection of both lists off the UI thread.
    private Runnable selectRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops as soon as both items are found. For example, with [id "3" unselected, id "5"
            // selected], index 0 sets defaultBg, index 1 sets selectedBg, and the loop breaks.
            for (int i = 0; i < clothesData.getBg_list().size(); ++i) {
                ChangeClothesBean.ClothesBean model = clothesData.getBg_list().get(i);
                if (model.isIs_selected()) {
                    selectedBg = model;
                }
                if (TextUtils.equals("3", model.getId())) {
                    defaultBg = model;
                }
                if (selectedBg != null && defaultBg != null) {
                    break;
                }
            }
            for (int i = 0; i < clothesData.getFi_list().size(); ++i) {
                ChangeClothesBean.ClothesBean model = clothesData.getFi_list().get(i);
                if (model.isIs_selected()) {
                    selectedFi = model;
                }
                // An item with id "1" or "2" becomes the default; a later match overwrites an
                // earlier one until both fields are set.
                if (TextUtils.equals("1", model.getId()) || TextUtils.equals("2", model.getId())) {
                    defaultFi = model;
                }
                if (selectedFi != null && defaultFi != null) {
                    break;
                }
            }
            // Image loads and state changes must run on the main thread; the fields written by the
            // scan are read here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isActive) {
                        if (selectedBg != null) {
                            GlideImageLoader.loadImage(ChangeClothesActivity.this, ivClothesShow, selectedBg.getImg());
                        }
                        if (selectedFi != null) {
                            GlideImageLoader.loadImage(ChangeClothesActivity.this, ivClothesImage, selectedFi.getImg());
                        }
                    }
                    // Runs whether or not the activity is active; only the image loads are
                    // skipped.
                    stateHelper.showContent();
                }
            });
        }
    };

    @OnClick({R.id.tv_reset, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Compares references. A list is only touched when its default exists and is not
                // already selected, so dirty stays false when both defaults are current.
                if (defaultBg != null && selectedBg != defaultBg) {
                    if (selectedBg != null) selectedBg.setIs_selected(false);
                    selectedBg = defaultBg;
                    selectedBg.setIs_selected(true);
                    bgAdapter.notifyDataSetChanged();
                    dirty = true;
                    if (isActive) {
                        GlideImageLoader.loadImage(ChangeClothesActivity.this, ivClothesShow, selectedBg.getImg());
                    }
                }
                if (defaultFi != null && selectedFi != defaultFi) {
                    if (selectedFi != null) selectedFi.setIs_selected(false);
                    selectedFi = defaultFi;
                    selectedFi.setIs_selected(true);
                    fiAdapter.notifyDataSetChanged();
                    dirty = true;
                    if (isActive) {
                        GlideImageLoader.loadImage(ChangeClothesActivity.this, ivClothesImage, selectedFi.getImg());
                    }
                }
                break;
        }
    }

    private void saveClothes() {
        if (saving) return;
        showLoadingDialog(false);
        saving = true;

        // goBack calls this only when both selections are non-null, so the getId calls here have a
        // value.
        NetService.getInstance(this).saveClothesSet(selectedBg.getId(), selectedFi.getId(), new ResponseCallBack() {
            @Override
            public void onSuccess(int status_code, Object m) {
                hideLoading();
                saving = false;
                ToastUtils.show(ChangeClothesActivity.this, getMessage());
                // The chosen images are stored in App and announced with ClothesChangeEvent so
                // other screens can refresh. finish then closes the page instead of going through
                // super.goBack.
                App.setClothesBg(selectedBg.getImg());
                App.setClothesImage(selectedFi.getImg());
                EventBus.getDefault().post(new ClothesChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int error_code, String desc, Throwable e) {
                hideLoading();
                // The page stays open and dirty stays true, so the next back press tries the save
                // again.
                saving = false;
                ToastUtils.show(ChangeClothesActivity.this, desc);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    // Changed clothes are saved when the user leaves the page.
    @Override
    public void goBack() {
        // With no change, or with either selection still missing, back behaves as in the base
        // class.
        if (dirty && selectedBg != null && selectedFi != null) {
            saveClothes();
        } else {
            super.goBack();
        }
    }
}
