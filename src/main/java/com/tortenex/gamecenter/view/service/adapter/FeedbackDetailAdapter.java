/*
 * Renders an issue's messages as two row types through BaseMultiItemQuickAdapter. Type 1 uses the
 * ask layout, with a prefixed time, the content and up to three images. Type 2 uses the answer
 * layout, with only time and content. The constructor maps each type number to a layout, and
 * convert branches on the holder's view type to fill it. Images load through Glide only while the
 * context, cast to BaseDownloadActivity, has isActive set.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.IssueDetailItem;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class FeedbackDetailAdapter extends BaseMultiItemQuickAdapter<IssueDetailItem> {

    private Context context;

    /**
     * The type numbers registered here, 1 and 2, must match the item types the IssueDetailItem
     * objects report. The library picks the layout for each row from that type.
     */
    public FeedbackDetailAdapter(Context context, List<IssueDetailItem> items) {
        super(items);
        this.context = context;
        addItemType(1, R.layout.issue_detail_ask);
        addItemType(2, R.layout.issue_detail_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueDetailItem item) {
        // Branches on the holder's view type, which is the item's registered type. Any other
        // number matches no case and leaves the row unfilled.
        switch (helper.getItemViewType()) {
            case 1:
                // Own messages get a fixed prefix and two spaces before the time.
                helper.setText(R.id.tv_ask_time, "我  " + item.getIssueDetailBean().getTime());
                helper.setText(R.id.tv_ask_content, item.getIssueDetailBean().getContent());
                // Only ask rows carry images. Answer rows never touch the image views.
                bindImages(helper, item.getIssueDetailBean().getImgs());
                break;
            case 2:
                helper.setText(R.id.tv_answer_time, item.getIssueDetailBean().getTime());
                helper.setText(R.id.tv_answer_content, item.getIssueDetailBean().getContent());
                break;
        }
    }

    /**
     * A null or empty list hides the whole image container. One to three URLs show it, and slots 2
     * and 3 are shown or hidden by count. For example, two URLs load slots 1 and 2, show slot 2
     * and hide slot 3. Visibility is set even when isActive is false, so a recycled row never
     * keeps extra slots from an earlier item.
     */
    private void bindImages(BaseViewHolder helper, List<String> imgs) {
        if (imgs != null && imgs.size() != 0) {
            helper.setVisible(R.id.layout_imgs, true);
            switch (imgs.size()) {
                case 1:
                    // The cast requires the adapter's context to be a BaseDownloadActivity. Any
                    // other context throws ClassCastException once a row has images.
                    if (((BaseDownloadActivity) context).isActive) {
                        // asBitmap makes Glide decode the URL as a still bitmap into the first
                        // image view.
                        Glide.with(context).load(imgs.get(0)).asBitmap().into((ImageView) helper.getView(R.id.iv_img1));
                    }
                    helper.setVisible(R.id.iv_img2, false);
                    helper.setVisible(R.id.iv_img3, false);
                    break;
                case 2:
                    if (((BaseDownloadActivity) context).isActive) {
                        Glide.with(context).load(imgs.get(0)).asBitmap().into((ImageView) helper.getView(R.id.iv_img1));
                        Glide.with(context).load(imgs.get(1)).asBitmap().into((ImageView) helper.getView(R.id.iv_img2));
                    }
                    helper.setVisible(R.id.iv_img2, true);
                    helper.setVisible(R.id.iv_img3, false);
                    break;
                case 3:
                    // With three images, both optional slots are shown before loading, so all
                    // three views are visible.
                    helper.setVisible(R.id.iv_img2, true);
                    helper.setVisible(R.id.iv_img3, true);
                    if (((BaseDownloadActivity) context).isActive) {
                        Glide.with(context).load(imgs.get(0)).asBitmap().into((ImageView) helper.getView(R.id.iv_img1));
                        Glide.with(context).load(imgs.get(1)).asBitmap().into((ImageView) helper.getView(R.id.iv_img2));
                        Glide.with(context).load(imgs.get(2)).asBitmap().into((ImageView) helper.getView(R.id.iv_img3));
                    }
                    break;
            }
        } else {
            helper.setVisible(R.id.layout_imgs, false);
        }
    }
}
