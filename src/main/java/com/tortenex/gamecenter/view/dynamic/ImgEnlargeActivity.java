/*
 * Shows a swipeable, full-screen gallery of image URLs that opens at the page given in the
 * launching intent, and lets the user save the current image to the device's camera folder.
 * initData wires the views and builds a pager with one ImgEnlargeFragment per URL. When clicking
 * is enabled it also starts downloading the starting image, and every later page selection starts
 * another download. The decoded image sits in the shared bitmap field, guarded by bitmapLock
 * together with currentUrl, so only the download for the most recently requested URL is kept.
 * Saving first asks for storage permission, then writes a JPEG, inserts it into MediaStore and
 * broadcasts a media scan.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.base.QGBaseDialog;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.dynamic.fragment.ImgEnlargeFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImgEnlargeActivity extends CommonToolbarActivity implements View.OnClickListener {

    /**
     * The views below are looked up in initData, so they stay null until that runs.
     */
    private ViewPager viewPager;
    private TextView tvPreservation;

    private RelativeLayout rlParent;
    private RelativeLayout rlBottom;

    private QGBaseDialog dialog;
    private volatile Bitmap bitmap;
    private final Object bitmapLock = new Object();
    private String currentUrl;

    private int index;
    private ArrayList<String> imgUrls;

    private boolean clickEnabled = true;

    /**
     * index must be a valid position in urls, because initData reads imgUrls.get(index) and moves
     * the pager to it. The "is_click" extra is not set here, so intents built by this method keep
     * the default of true.
     */
    public static Intent createIntent(Context context, int index, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImgEnlargeActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("imgUrl_list", urls);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Missing extras fall back to the first page and to clickable mode. imgUrls has no
        // fallback, so the caller must supply the list.
        index = getIntent().getIntExtra("index", 0);
        imgUrls = getIntent().getStringArrayListExtra("imgUrl_list");
        clickEnabled = getIntent().getBooleanExtra("is_click", true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_picture;
    }

    @Override
    protected void initData() {
        // Uses the black status bar and skips the light-status-bar flag.
        setSystemUi(true, false);
        dialog = new QGBaseDialog(this);
        viewPager = (ViewPager) findViewById(R.id.vp_img);
        tvPreservation = (TextView) findViewById(R.id.tv_preservation);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);

        tvPreservation.setOnClickListener(this);
        rlParent.setOnClickListener(this);
        // INVISIBLE still reserves the bottom bar's space. In this mode no download starts until
        // the user changes page.
        if (!clickEnabled) {
            rlBottom.setVisibility(View.INVISIBLE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
            loadImage(imgUrls.get(index));
        }


        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), imgUrls));

        // The page listener is attached only after this call, so choosing the first page does not
        // reach onPageSelected. The first download is the explicit loadImage call above.
        viewPager.setCurrentItem(index);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change starts a new download thread. The bitmap field only takes the
                // result of the download for the most recently selected page.
                loadImage(imgUrls.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //设置沉浸式
    protected void setSystemUi(boolean isDark, boolean isAdd) {
        // From Lollipop on, content is laid out under the status bar, which is colored black when
        // isDark is set and transparent otherwise. On M and above, isAdd replaces those flags with
        // fullscreen layout plus a light status bar, which drops LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (isDark) {
                window.setStatusBarColor(Color.parseColor("#000000"));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAdd) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Tapping the background layout closes the viewer. The save button goes through the
        // permission flow in savePicture.
        switch (v.getId()) {
            case R.id.tv_preservation:
                savePicture();
                break;
            case R.id.tv_delete:
                finish();
                break;
            case R.id.rl_parent:
                finish();
                break;
            default:
                break;
        }
    }

    private void saveBitmap(Bitmap bitmap, String filename) {

        // The target folder is DCIM/Camera on primary external storage.
        String cameraDirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        File imageFile = null;
        String imgPath = null;
        FileOutputStream fos = null;
        try {
            // Callers choose the name. savePicture always passes "homepage", so every save
            // overwrites the same homepage.jpg.
            imageFile = new File(cameraDirPath, filename + ".jpg");
            imgPath = imageFile.toString();
            fos = new FileOutputStream(imgPath);
            // The JPEG is written at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "保存图片失败");
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // After a successful write, the image is also inserted into MediaStore, with imgPath as
        // its title. A media-scan broadcast for the written file follows so it shows up in the
        // gallery.
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, imgPath, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(imageFile));
        sendBroadcast(intent);
        ToastUtils.showToast(this, "已保存至本地相册");
    }


    /**
     * The download runs off the main thread and reports nothing back. Until it finishes, bitmap
     * is null.
     */
    private void loadImage(final String url) {
        // Resetting both fields under the lock means an older download that finishes later finds a
        // different currentUrl and drops its result. Until the new download lands, bitmap reads as
        // null.
        synchronized (bitmapLock) {
            currentUrl = url;
            bitmap = null;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL imgUrl = null;

                // A malformed URL ends the thread quietly and leaves bitmap null.
                try {
                    imgUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }

                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) imgUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // If decodeStream cannot decode the data it returns null, and that null is
                    // stored just as a real image would be.
                    Bitmap decoded = BitmapFactory.decodeStream(is);
                    synchronized (bitmapLock) {
                        // Example: page 0 (URL A) starts loading, then the user swipes to page 1
                        // (URL B). If A finishes after B was requested, A's image is discarded.
                        // Two pages with the same URL accept each other's result.
                        if (url.equals(currentUrl)) {
                            bitmap = decoded;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed and the connection dropped on every path, success or
                    // IOException.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        thread.start();
    }


    private void savePicture() {

        // Request code 101. Once permission is granted, it saves whatever the bitmap field holds
        // at that moment. If permission is denied, it shows a toast.
        AndPermission.with(this)
                .requestCode(101)
                .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        saveBitmap(bitmap, "homepage");
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        ToastUtils.showToast(ImgEnlargeActivity.this, "申请权限失败,无法保存图片");
                    }
                })
                .start();

    }

    /**
     * Creates one fragment per URL on demand. FragmentPagerAdapter keeps each created fragment
     * instance for the life of the pager.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<String> imgUrls;

        public MyPagerAdapter(FragmentManager fm, List<String> imgUrls) {
            super(fm);
            this.imgUrls = imgUrls;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets only its own URL. The activity's download runs separately and is
            // used only for saving.
            return ImgEnlargeFragment.newInstance(imgUrls.get(position));
        }

        @Override
        public int getCount() {
            return imgUrls.size();
        }
    }

}
