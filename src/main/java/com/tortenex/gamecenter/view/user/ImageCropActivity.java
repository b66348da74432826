/*
 * Crops a picture and returns the saved crop to the caller. The caller passes an image path
 * through newIntent. initContentView binds the views, paints the title bar black and has Glide
 * load the path into the ClipImageView, finishing the activity if loading fails. Once the image is
 * ready, a confirm tap runs saveCroppedImage on a background executor. It writes the crop as a
 * JPEG into the external cache and returns its absolute path under EXTRA_IMAGE_PATH with
 * RESULT_OK.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.crop.ClipImageView;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.kddownloadsdk.IoUtils;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Crop image.
 */
public final class ImageCropActivity extends CommonToolbarActivity {
	
    /**
     * A private key for the incoming path; the public EXTRA_IMAGE_PATH is the key callers read
     * from the result intent.
     */
    private static final String EXTRA_IMAGE_URL = "image_url.extra";
    public static final String EXTRA_IMAGE_PATH = "image_path.result";

    @Bind(R.id.clip_image_view) ClipImageView mClipImageView;
    @Bind(R.id.confirm_text_view) TextView mConfirmImageView;

    private String imagePath;
    /**
     * Set only in Glide's onResourceReady, so confirm taps before the image is shown do nothing.
     */
    private boolean isImageLoaded = false;

    public static Intent newIntent(Context context, String imagePath) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imagePath);
        return intent;
    }

    @Override protected void initVariables() {
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_URL);
    }

    @Override protected void initData() {

    }

    @Override protected void initContentView() {
        super.initContentView();
        // Views are bound right after super.initContentView, before mConfirmImageView and
        // mClipImageView are first used below; initData is left empty.
        ButterKnife.bind(this);
        // 黑色的 title bar
        titleBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));
        mConfirmImageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (isImageLoaded) {
                    saveCroppedImage();
                }
            }
        });
        if (isActive) {
            Glide.with(this)
                    .load(imagePath)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            finish();
                            // Returning true tells Glide this listener has handled the failure,
                            // and the activity has already been closed.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                             boolean isFromMemoryCache, boolean isFirstResource) {
                            isImageLoaded = true;
                            // Returning false lets Glide place the drawable into the ClipImageView
                            // as usual.
                            return false;
                        }
                    })
                    .into(mClipImageView);
        }
    }

    private void saveCroppedImage() {
        showLoadingDialog(false);
        // Cropping and the file write run on the executor service of RemoteService's client
        // dispatcher, off the main thread.
        RemoteService.getInstance(this)
                .getClient()
                .dispatcher()
                .executorService()
                .execute(new Runnable() {
                    @Override public void run() {
                        Bitmap croppedImage = mClipImageView.getCroppedBitmap();
                        // A null crop returns before the try block, so the finally cleanup, which
                        // calls isRecycled on the bitmap, is never reached in that case.
                        if (croppedImage == null) {
                            ToastUtils.showToast(ImageCropActivity.this, "剪切头像出现错误，请重试");
                            hideLoading();
                            return;
                        }
                        // The current time in milliseconds names the file, so successive saves do
                        // not overwrite each other.
                        File path = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                        BufferedOutputStream bos = null;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(path));
                            croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                            Intent result = new Intent();
                            result.putExtra(EXTRA_IMAGE_PATH, path.getAbsolutePath());
                            setResult(RESULT_OK, result);
                            finish();
                        } catch (FileNotFoundException ignored) {
                            // Only a failure to open the file is caught. Because setting the
                            // result and finishing happen inside the try, this path leaves the
                            // screen open for another attempt.
                            ToastUtils.showToast(ImageCropActivity.this, "剪切头像出现错误，请重试");
                        } finally {
                            // Runs on both outcomes: the loading dialog is hidden, the stream is
                            // closed and the bitmap is recycled, since its data has already been
                            // written or abandoned.
                            hideLoading();
                            IoUtils.closeQuietly(bos);
                            if (!croppedImage.isRecycled()) {
                                croppedImage.recycle();
                            }
                        }
                    }
                });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_image_crop;
    }
}
