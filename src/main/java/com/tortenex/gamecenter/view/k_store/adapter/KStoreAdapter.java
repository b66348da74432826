/*
 * Turns the store's goods into list rows. The activity calls setGoods on refresh and addGoods on
 * load-more. Each bind fills the icon, name, price, time, tag and stock from one GoodsListBean.
 * createItemHolder stores the parent Context, which ItemHolder.bind uses for Glide and for opening
 * ExchangeGiftActivity with the item's id and goods type when the row is tapped.
 */
package com.tortenex.gamecenter.view.k_store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.KStoreBean;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.k_store.ExchangeGiftActivity;

import java.util.ArrayList;
import java.util.List;

public class KStoreAdapter extends RecyclerView.Adapter {
    /**
     * After setGoods this field is the caller's list itself, so addGoods appends into that same
     * list.
     */
    private List<KStoreBean.GoodsListBean> goods = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Each new holder overwrites the shared context, and every holder reads it when binding
        // and on click.
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_k_store_list, parent, false));
    }

    public void bindItemHolder(ItemHolder holder, final int position) {
        holder.bind(goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }


    public void setGoods(List<KStoreBean.GoodsListBean> goods) {
        // The list must not be null, because getItemCount and bind read it directly.
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void addGoods(List<KStoreBean.GoodsListBean> page) {
        this.goods.addAll(page);
        // The whole list is redrawn, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * The holder is an inner class so that bind can read the adapter's context.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.iv_sub)
        ImageView ivSub;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_exchange)
        TextView tvExchange;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final KStoreBean.GoodsListBean goodsBean) {
            // The instanceof check guards the cast; when the load is skipped, a recycled row keeps
            // its previous icon.
            if (context instanceof BaseDownloadActivity && ((BaseDownloadActivity) context).isActive) {
                Glide.with(context)
                        .load(goodsBean.getCover_image()).asBitmap()
                        .transform(new RoundedCornersTransformation(context))
                        .placeholder(R.drawable.default_icon)
                        .into(ivIcon);
            }
            tvName.setText(goodsBean.getName());
            // The price is chosen this way: if both amounts are positive, the row shows k豆 plus
            // K点; if only kcoin is positive, K点 alone; otherwise k豆 alone, even when kfen is 0.
            // For example, kfen 100 and kcoin 0 gives "100k豆", with the number in #FF6E6F.
            if (goodsBean.getKfen() > 0 && goodsBean.getKcoin() > 0) {
                tvPrice.setText(Html.fromHtml(String.format(
                        "<font color='#FF6E6F'>%1$s</font>k豆+<font color='#FF6E6F'>%2$s</font>K点",
                        goodsBean.getKfen(), goodsBean.getKcoin())));
            } else {
                if (goodsBean.getKcoin() > 0) {
                    tvPrice.setText(Html.fromHtml(String.format(
                            "<font color='#FF6E6F'>%1$s</font>K点",
                            goodsBean.getKcoin())));
                } else {
                    tvPrice.setText(Html.fromHtml(String.format(
                            "<font color='#FF6E6F'>%1$s</font>k豆",
                            goodsBean.getKfen())));
                }
            }
            // Goods type 6 overwrites whichever price was set above, showing kfen in k豆 plus price
            // in 元.
            if (goodsBean.getGoods_type() == 6) {
                tvPrice.setText(Html.fromHtml(String.format(
                        "<font color='#FF6E6F'>%1$s</font>k豆+<font color='#FF6E6F'>%2$s</font>元",
                        goodsBean.getKfen(), goodsBean.getPrice())));
            }
            tvTime.setText(goodsBean.getTime());
            // Tag type 1 shows the hot tag and 2 shows the new tag; any other value hides it.
            // Visibility is set on every branch because the row may be recycled from one with a
            // different tag.
            if (goodsBean.getTag_type() == 1) {
                ivSub.setVisibility(View.VISIBLE);
                ivSub.setBackgroundResource(R.drawable.k_store_hot_tag);
            } else if (goodsBean.getTag_type() == 2) {
                ivSub.setVisibility(View.VISIBLE);
                ivSub.setBackgroundResource(R.drawable.k_store_new_tag);
            } else {
                ivSub.setVisibility(View.GONE);
            }
            // Stock below 20 shows in blue as a count, so 5 gives "剩余：5"; 20 or more shows "库存充足"
            // in the same red as the price highlight.
            if (goodsBean.getInventory() < 20) {
                tvNum.setTextColor(0xff00a0ff);
                tvNum.setText(String.format("剩余：%1$s",goodsBean.getInventory()));
            } else {
                tvNum.setTextColor(0xffff6e6f);
                tvNum.setText("库存充足");
            }

            // The listener is replaced on each bind, so a recycled row opens the goods it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(ExchangeGiftActivity.createIntent(context, goodsBean.getId(), goodsBean.getGoods_type()));
                }
            });
        }
    }
}
