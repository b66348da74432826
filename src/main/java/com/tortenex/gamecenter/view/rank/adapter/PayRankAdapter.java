/*
 * Binds GameBean rows into a ranking list, where a row's position decides its rank badge: the
 * first three rows get medal drawables and later rows show their one-based number. The owning
 * fragment supplies rows through setData for a fresh page and addData for later pages, and both
 * redraw every row. Each bound row loads a round icon, shows a discount or ratio label and tag
 * chips, hands the GameBean to its download button, and opens the game's detail screen when
 * tapped.
 */
package com.tortenex.gamecenter.view.rank.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.custom_view.download.MultiDownloadButton;
import com.tortenex.gamecenter.utils.GlideCircleTransform;
import com.tortenex.gamecenter.view.detail.GameDetail2Activity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class PayRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent view in onCreateViewHolder, so it stays null until the first holder is
     * created; onBindViewHolder depends on it being set.
     */
    private Context mContext;
    private List<GameBean> mData=new ArrayList<>();

    public PayRankAdapter() {
    }

    /**
     * Keeps the caller's list object rather than a copy, so later addData calls append into that
     * same list.
     */
    public void setData(List<GameBean> data) {
        mData=data;
        notifyDataSetChanged();
    }


    /**
     * Appended rows keep their absolute positions, so the badges on a second page continue the
     * numbering.
     */
    public void addData(List<GameBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_rank, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder holder = (ItemHolder) viewHolder;
        final GameBean gameBean = mData.get(position);
        // Every branch sets the text because holders are recycled, so a medal row clears a number
        // left by an earlier bind. Example: position 0 gets rank_1 and empty text, and position 4
        // gets rank_more and the text "5".
        switch (position){
            case 0:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_1);
                holder.mRankNumTv.setText("");
                break;
            case 1:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_2);
                holder.mRankNumTv.setText("");
                break;
            case 2:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_3);
                holder.mRankNumTv.setText("");
                break;
            default:
                holder.mRankNumImg.setBackgroundResource(R.drawable.rank_more);
                holder.mRankNumTv.setText(String.valueOf(position+1));
                break;
        }

        // The cast requires the hosting Context to be a BaseDownloadActivity, or it throws
        // ClassCastException; while isActive is false the Glide request is skipped.
        if (((BaseDownloadActivity) mContext).isActive) {
            Glide.with(mContext)
                    .load(gameBean.getIcon())
                    .crossFade()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.default_icon)
                    .into(holder.mIvIcon);
        }
        holder.mTvGameName.setText(gameBean.getGame_name());

        // A non-empty discount takes precedence over bt_ratio. A discount of "3.5" shows as
        // "3.5折", bt_ratio is shown unchanged, and with neither the label is hidden.
        if (!TextUtils.isEmpty(gameBean.getDiscount())) {
            holder.mTvDiscount.setText(gameBean.getDiscount()+"折");
            holder.mTvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(gameBean.getBt_ratio())){
            holder.mTvDiscount.setText(gameBean.getBt_ratio());
            holder.mTvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDiscount.setVisibility(View.GONE);
        }

        List<GameBean.TagsBean> tags = gameBean.getTags();
        // Clearing first stops tags from piling up on recycled rows; the child count is then 0, so
        // the check below passes for any non-null, non-empty tag list.
        holder.mLlMarks.removeAllViews();
        if (tags != null && tags.size() > holder.mLlMarks.getChildCount()) {
            for (GameBean.TagsBean bean : tags) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.mark_layout, null);
                RoundTextView tv = (RoundTextView) inflate.findViewById(R.id.tv_mark);
                tv.setColor(bean.getColor());
                tv.setText(bean.getStr());
                holder.mLlMarks.addView(inflate);
            }
        }

        holder.mTvCategory.setText(gameBean.getGame_intro());

        holder.mBtnDownload.setGameBean(gameBean);

        // A new listener is set on every bind, so a tap opens the game captured by this bind and
        // not one from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(GameDetail2Activity.createIntent(mContext, gameBean.getGame_id()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * ButterKnife fills these fields by view id from the item_pay_rank layout in the constructor.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.rank_num_tv)
        TextView mRankNumTv;
        @Bind(R.id.rank_num_img)
        ImageView mRankNumImg;
        @Bind(R.id.tv_game_name)
        TextView mTvGameName;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.btn_download)
        MultiDownloadButton mBtnDownload;
        @Bind(R.id.tv_category)
        TextView mTvCategory;
        @Bind(R.id.ll_marks)
        LinearLayout mLlMarks;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
