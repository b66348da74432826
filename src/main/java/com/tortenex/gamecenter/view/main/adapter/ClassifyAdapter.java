/*
 * Shows a list of game categories, one row per item, each with an image and a name; tapping a row
 * opens TipGamesActivity for that category and records an analytics event. Holders are inflated
 * from item_find_game_classify and filled by index from the list handed to the constructor. The
 * context is overwritten with the parent's context at holder creation and then cast to
 * BaseDownloadActivity while binding, so the list must be hosted by such an activity.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FindGameBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FindGameBean.ClassifyListBean> classifyList = new ArrayList<>();

    public ClassifyAdapter(Context context, List<FindGameBean.ClassifyListBean> classifyList) {
        // The caller's list is kept by reference, replacing the empty default; getItemCount reads
        // it directly, so passing null makes it throw.
        this.classifyList = classifyList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Overwrites the constructor's context, so every later bind and click uses the hosting
        // view's context.
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_game_classify, parent, false));
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        final FindGameBean.ClassifyListBean item = classifyList.get(position);
        // The image is requested only while the host activity is active; otherwise the image view
        // keeps whatever it last showed.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadImageWithPlaceholder(context, holder.mClassifyImg, item.getClassify_img(), R.drawable.find_game_placeholder);
        }
        holder.mClassifyName.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is passed in its string form.
                v.getContext().startActivity(TipGamesActivity.createIntent(context, item.getTip_id(), item.getType() + "", item.getName()));
                AnalyticsTracker.trackFindGameItemClick(context, item.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifyList.size();
    }


    public class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.classify_img)
        RoundedImageView mClassifyImg;
        @Bind(R.id.classify_name)
        TextView mClassifyName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
