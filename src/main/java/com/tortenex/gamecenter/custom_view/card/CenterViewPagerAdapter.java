/*
 * Feeds a ViewPager with card pages built from a list of carousel entries, each showing the
 * entry's image and opening a screen when tapped. setItems replaces the list and asks the pager to
 * rebuild. instantiateItem inflates and attaches a page for a position, and destroyItem detaches
 * it. The page view itself is the key object handed back to the pager.
 */
package com.tortenex.gamecenter.custom_view.card;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewH5GameBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CenterViewPagerAdapter extends PagerAdapter {

    private List<NewH5GameBean.LunBoTuBean> items;
    private List<View> views;
    Context context;

    public CenterViewPagerAdapter(Context context) {
        items = new ArrayList<>();
        views = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies into the internal list rather than keeping the caller's, so later changes to the
     * argument do not reach the pager until setItems is called again.
     */
    public void setItems(List<NewH5GameBean.LunBoTuBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NewH5GameBean.LunBoTuBean bean = items.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_item, null, false);
        // The context must be a BaseDownloadActivity or this cast throws; the image is only
        // requested while that activity is active.
        if (((BaseDownloadActivity) context).isActive)
            GlideImageLoader.loadRoundedImage(context, (ImageView) view.findViewById(R.id.imageView), bean.getImg());
        views.add(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = bean.getSrc();
                AnalyticsTracker.trackH5SlideClick(context, link);
                if (!TextUtils.isEmpty(link)) {
                    if (link.startsWith("http://") || link.startsWith("https://")) {
                        context.startActivity(WebActivity.newShareIntent(context,
                                link,
                                bean.isIs_share_enable(),
                                bean.getShare_icon(),
                                bean.getShare_title(),
                                bean.getShare_message()));
                    } else {
                        context.startActivity(NewGameDetailActivity.createIntent(context, link));
                    }
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views.remove(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
