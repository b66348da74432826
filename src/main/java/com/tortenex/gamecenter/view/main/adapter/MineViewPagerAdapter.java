/*
 * Pages through a list of level-rights groups; each page is a four-column grid of privileges that
 * does not scroll vertically and is driven by MinePrivilegeAdapter. instantiateItem inflates a
 * page once and caches it by position in views, binding its rights only when it is created. Later
 * calls for the same position reuse the cached view. destroyItem only detaches the view from the
 * container and leaves it in the cache.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelRightsBean;
import com.tortenex.gamecenter.bean.MineLevelRightsBean;

import java.util.ArrayList;
import java.util.List;

public class MineViewPagerAdapter extends PagerAdapter {

    private List<MineLevelRightsBean.ListBean> pages = new ArrayList<>();

    /**
     * This is a cache indexed by page position. Slots hold null until their page is first
     * instantiated.
     */
    private List<View> views = new ArrayList<>();

    Context context;

    public MineViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MineLevelRightsBean.ListBean> pages) {
        if (pages == null) return;
        this.pages.clear();
        this.pages.addAll(pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // On the reuse path a cached page is re-added without rebinding, so it shows the rights it
        // was built with.
        if (views.size() > position && views.get(position) != null) {
            view = views.get(position);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.mine_view_pager_item_layout, null, false);
            // Pads the cache with nulls so set(position) is in range. For example, asking first
            // for page 2 of an empty cache adds three nulls and then fills slot 2.
            while (views.size() <= position) {
                views.add(null);
            }
            views.set(position, view);
            bindPrivileges(view, pages.get(position).getRights());
        }
        container.addView(view);
        return view;
    }

    private void bindPrivileges(View view, List<LevelRightsBean.RightsBean> rightsBeans) {
        RecyclerView rvPrivilege = (RecyclerView) view.findViewById(R.id.rv_privilege);
        // A freshly inflated page has no layout manager, so the first bind creates the grid and
        // its adapter. The else branch runs only if the same view is bound again, and then it
        // replaces the rights in place.
        if (rvPrivilege.getLayoutManager() == null) {
            // Vertical scrolling is disabled so the grid does not scroll inside its pager page.
            rvPrivilege.setLayoutManager(new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvPrivilege.setAdapter(new MinePrivilegeAdapter(context ,rightsBeans));
        } else {
            ((MinePrivilegeAdapter)rvPrivilege.getAdapter()).setRights(rightsBeans);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view comes from the cache rather than the passed object; the two are the same view
        // because instantiateItem returns the cached view.
        container.removeView(views.get(position));
    }
}
