/*
 * Shows recommended games as cards in a RecyclerView. Each row gets an icon, name, intro, a
 * discount or ratio badge, up to three tip chips, and click handlers. A chip opens that tip's game
 * list and the card opens the game's detail screen. The list given to the constructor is held by
 * reference and read on every bind and count, so changes to it appear only after the owner
 * notifies the adapter. The Context is captured in onCreateViewHolder, so binding and the click
 * listeners depend on a holder having been created first.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder>
{
    private List<GameBean> games;
    /**
     * Taken from the parent view in onCreateViewHolder. It must be a BaseDownloadActivity, because
     * onBindViewHolder casts it to that type.
     */
    private Context context;

    public RecommendAdapter(List<GameBean> games) {
        this.games = games;
    }

    @Override
    public RecommendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_game_detail_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final GameBean game = games.get(position);

        // Image loading is skipped while the activity's isActive flag is false, and a recycled
        // holder then keeps the icon it last showed.
        if (((BaseDownloadActivity) context).isActive)
            GlideImageLoader.loadImage(context, holder.ivIcon, game.getIcon());

        holder.tvGameName.setText(game.getGame_name());
        holder.tvDesc.setText(game.getGame_intro());

        // Discount takes priority over bt_ratio. A discount of "8.5" shows "8.5折". With no
        // discount and a ratio present, the ratio text is shown unchanged. With both empty, the
        // badge is INVISIBLE, so it still takes up its space in the card.
        if (!TextUtils.isEmpty(game.getDiscount()))
        {
            holder.tvDiscount.setText(game.getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(game.getBt_ratio()))
        {
            holder.tvDiscount.setText(game.getBt_ratio());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else
            holder.tvDiscount.setVisibility(View.INVISIBLE);

        if (game.getTips() != null)
        {
            // The tag adapter wraps the whole tip list, but getCount caps it at three, so a game
            // with five tips shows only the first three chips. A null list instead clears any
            // chips left over from the recycled row.
            holder.tflTips.setAdapter(new TagAdapter<GameTipBean>(game.getTips())
            {
                @Override
                public int getCount()
                {
                    return game.getTips().size() <= 3 ? game.getTips().size() : 3;
                }

                @Override
                public View getView(FlowLayout parent, int position, GameTipBean gameTipBean)
                {
                    // Inflated with attachToRoot false so that the FlowLayout adds the chip
                    // itself.
                    TextView tvTip = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_game_tips_item_bule, holder.tflTips, false);
                    tvTip.setText(gameTipBean.getName());
                    return tvTip;
                }
            });
        } else
            holder.tflTips.removeAllViews();

        // The clicked position indexes the same tip list, and only its first three entries ever
        // appear as chips. The tip type is turned into a string by concatenating it with an empty
        // string.
        holder.tflTips.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                GameTipBean tipBean = game.getTips().get(position);
                context.startActivity(TipGamesActivity.createIntent(context, tipBean.getTip_id(), tipBean.getType() + "", tipBean.getName()));
                return true;
            }
        });

        // The tag records the row position, but the click handler opens the game captured at bind
        // time.
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));

            }
        });
    }

    @Override
    public int getItemCount()
    {
        return games.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Uses the adapter position as the item id.
        return position;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor from ids in
     * layout_game_detail_recommend_item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        @Bind(R.id.tv_game_name)
        TextView tvGameName;

        @Bind(R.id.tv_discount)
        TextView tvDiscount;

        @Bind(R.id.tv_desc)
        TextView tvDesc;

        @Bind(R.id.tfl_tips)
        TagFlowLayout tflTips;

        @Bind(R.id.card_view)
        RelativeLayout cardView;

        @Bind(R.id.tv_button)
        TextView tvButton;

        @Bind(R.id.layout_btn)
        RelativeLayout layoutBtn;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
