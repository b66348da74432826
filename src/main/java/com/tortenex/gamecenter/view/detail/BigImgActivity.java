/*
 * Shows a list of image URLs as swipeable full-screen pages, starting at a chosen image. `start`
 * keeps only the resources with a non-empty image URL and works out where the tapped item lands in
 * that shorter list. It passes both values through intent extras. `initContentView` reads the
 * extras, binds the pager and installs `MyPagerAdapter`, which makes one `ImgEnlargeFragment` per
 * URL.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.dynamic.fragment.ImgEnlargeFragment;

import java.util.ArrayList;
import java.util.List;

public class BigImgActivity extends CommonActivity{

    @Bind(R.id.vp_img)
    ViewPager mImgViewPager;

    private List<String> imageUrls;
    private int showItem = 0;
    /**
     * Converts `position` in the full resource list into an index in the filtered URL list.
     * Example: resources [a, "", c] with `position` 2 gives `imgList` [a, c]; at index 2 the list
     * size is 1, so `showPosition` becomes 1, which is image c.
     */
    public static void start(Context context, ArrayList<GameDetailBean.GameResBean> gameResBeanList,int position) {
        ArrayList<String> imgList = new ArrayList<>();
        int index = 0;
        int showPosition = position;
        for (GameDetailBean.GameResBean gameResBean : gameResBeanList) {
            // `index++` compares before incrementing, so `index` matches each bean's own position.
            // If the tapped bean has no URL, `showPosition` lands on the next kept image. If
            // `position` is past the end, the value stays `position` unchanged.
            if (index++ == position) {
                showPosition = imgList.size();
            }
            if (!TextUtils.isEmpty(gameResBean.getRes_img_url())) {
                imgList.add(gameResBean.getRes_img_url());
            }
        }
        Intent intent = new Intent(context, BigImgActivity.class);
        // These extra keys must match the ones read in initContentView.
        intent.putStringArrayListExtra("TAG_AVTER_LIST", imgList);
        intent.putExtra("TAG_AVTER_SHOW_ITEM", showPosition);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initContentView() {

        setContentView(R.layout.activity_big_img);
        imageUrls = getIntent().getStringArrayListExtra("TAG_AVTER_LIST");
        // Falls back to 0 when the extra is missing, which opens the first page.
        showItem = getIntent().getIntExtra("TAG_AVTER_SHOW_ITEM",0);

        ButterKnife.bind(this);
        // The adapter uses the same URL list as this activity; if the `TAG_AVTER_LIST` extra is
        // missing, the list is null and `getCount` fails.
        mImgViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),imageUrls));
        mImgViewPager.setCurrentItem(showItem);
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates pages on demand from the URL list; page i shows `imageUrls.get(i)`.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<String> imageUrls;

        public MyPagerAdapter(FragmentManager fragmentManager,List<String> imageUrls) {
            super(fragmentManager);
            this.imageUrls = imageUrls;
        }

        @Override
        public Fragment getItem(int position) {
            return ImgEnlargeFragment.newInstance(imageUrls.get(position));
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }
    }
}
