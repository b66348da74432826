/*
 * Supplies a ViewPager with three fixed pages, one for each drawable in imageIds. instantiateItem
 * inflates a page, sets its image by position, adds it to the container and returns the view
 * itself as the page key. isViewFromObject matches pages by identity, and destroyItem removes that
 * same view from the container and from the views list, which tracks the pages that currently
 * exist.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortenex.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

public class DiscountAccountDialogAdapter extends PagerAdapter {
    private Context context;
    private List<View> views = new ArrayList<>();
    private int[] imageIds = new int[]{R.drawable.discount_account_img1
            , R.drawable.discount_account_img2, R.drawable.discount_account_img3};

    public DiscountAccountDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the array length, so adding a drawable to imageIds adds a page.
        return imageIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_account_dialog_pager_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        views.add(view);
        imageView.setImageResource(imageIds[position]);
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
        return view == object;
    }

}
