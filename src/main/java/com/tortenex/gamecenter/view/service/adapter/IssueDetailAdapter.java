/*
 * Renders an issue's messages as two row types through BaseMultiItemQuickAdapter. Type 1 uses the
 * ask layout, with a prefixed time, the content and up to three images. Type 2 uses the answer
 * layout, with just time and content. The constructor registers a layout for each type number, and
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

public class IssueDetailAdapter extends BaseMultiItemQuickAdapter<IssueDetailItem> {

    private Context context;

    /**
     * The IssueDetailItem objects must report types 1 or 2 for the library to find a registered
     * layout.
     */
    public IssueDetailAdapter(Context context, List<IssueDetailItem> items) {
        super(items);
        this.context = context;
        addItemType(1, R.layout.issue_detail_ask);
        addItemType(2, R.layout.issue_detail_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueDetailItem item) {
        // Uses the holder's view type, which comes from the item's type. Other numbers leave the
        // row as inflated.
        switch (helper.getItemViewType()) {
            case 1:
                // Own messages get a fixed prefix and two spaces before the time.
                helper.setText(R.id.tv_ask_time, "我  " + item.getIssueDetailBean().getTime());
                helper.setText(R.id.tv_ask_content, item.getIssueDetailBean().getContent());
                // Only ask rows pass images. Answer layouts have no image slots touched here.
                bindImages(helper, item.getIssueDetailBean().getImgs());
                break;
            case 2:
                helper.setText(R.id.tv_answer_time, item.getIssueDetailBean().getTime());
                helper.setText(R.id.tv_answer_content, item.getIssueDetailBean().getContent());
                break;
        }
    }

    /**
     * A null or empty list hides the image container. One, two or three URLs show it and set slots
     * 2 and 3 by count. For example, three URLs show both optional slots and load all three.
     * Visibility is set regardless of isActive, so a recycled row does not keep extra slots from
     * an earlier item.
     */
    private void bindImages(BaseViewHolder helper, List<String> imgs) {
        if (imgs != null && imgs.size() != 0) {
            helper.setVisible(R.id.layout_imgs, true);
            switch (imgs.size()) {
                case 1:
                    // The cast needs the adapter's context to be a BaseDownloadActivity. Any other
                    // context throws ClassCastException when a row has images.
                    if (((BaseDownloadActivity) context).isActive) {
                        // asBitmap makes Glide decode the URL as a still bitmap.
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
                    // Two images need slot 2 shown and slot 3 hidden, whichever row this view held
                    // before.
                    helper.setVisible(R.id.iv_img2, true);
                    helper.setVisible(R.id.iv_img3, false);
                    break;
                case 3:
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
