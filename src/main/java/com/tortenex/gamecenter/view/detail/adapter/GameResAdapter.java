/*
 * Fills each game screenshot or video cell through BaseQuickAdapter, which calls convert once per
 * item with its holder. The cell records on its view tag whether the item has a video URL and
 * hides the video button. For items without a video, a tap opens BigImgActivity on the whole
 * resource list at the tapped position.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.BigImgActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class GameResAdapter extends BaseQuickAdapter<GameDetailBean.GameResBean> {

    private Context context;
    private String videoUrl;
    private boolean hasVideo;
    List<GameDetailBean.GameResBean> resList;


    /**
     * The context must be a BaseDownloadActivity, because convert casts it to read isActive.
     */
    public GameResAdapter(Context context, int layoutResId, List<GameDetailBean.GameResBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.resList = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, GameDetailBean.GameResBean bean) {
        // The URL is trimmed before the check, so a value of only spaces counts as no video; the
        // result is stored as a Boolean tag on the row view.
        videoUrl = bean.getRes_video_url().trim();
        hasVideo = !TextUtils.isEmpty(videoUrl);
        holder.itemView.setTag(hasVideo);

        holder.getView(R.id.gamevideoImagebtn).setVisibility(View.GONE);

        if (!hasVideo) {
            holder.getView(R.id.gamevideoImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImgActivity.start(context, (ArrayList) resList, holder.getPosition());
                }
            });
        }

        // When the activity is not active, an empty URL is passed, so only the placeholder
        // drawable is shown.
        if (((BaseDownloadActivity) context).isActive) {  //if the activity is NOT active,do not load image
            GlideImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.getView(R.id.gamevideoImageView), bean.getRes_img_url(), R.drawable.placeholder);
        } else {
            GlideImageLoader.loadImageWithPlaceholder(context, (ImageView) holder.getView(R.id.gamevideoImageView), "", R.drawable.placeholder);
        }
    }
}
