/*
 * Shows a fixed set of recharge amounts, each offering K点 for a price, and reports taps to an
 * OnAmountSelectListener. The constructor builds one item per preset amount, with coins equal to
 * price. setMoney then recomputes every item's coins as price times one plus the given rate.
 * Binding formats both values and attaches a click handler that passes the item's current coins
 * and price to the listener.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.ItemHolder> {
    /**
     * Item order follows this array, and setMoney relies on item i still matching
     * presetAmounts[i].
     */
    private static final String[] presetAmounts = new String[]{"30.0", "100.0", "200.0", "500.0", "1000.0", "5000.0"};
    private List<AmountItem> items = new ArrayList<>();
    private OnAmountSelectListener listener;
    private String money;

    public MoneyAdapter(OnAmountSelectListener listener) {
        this.listener = listener;
        for (String amount : presetAmounts) {
            // Until setMoney runs, each item offers as many K点 as its price.
            items.add(new AmountItem(amount, amount));
        }
    }

    public void setMoney(String money) {
        // An empty or null rate keeps the existing coin values; a non-numeric one makes the
        // BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(money)) {
            return;
        }
        this.money = money;
        BigDecimal moneyBigDecimal = new BigDecimal(this.money);
        for (int i = 0; i < items.size(); i++) {
            // Rounding mode 1 is ROUND_DOWN, so with rate "0.15" the 30.0 item gets 1.15 × 30.0 =
            // 34.500, cut to 34.5, and the 100.0 item gets 115.0.
            items.get(i).coins = moneyBigDecimal.add(new BigDecimal(1)).multiply(new BigDecimal(presetAmounts[i])).setScale(1, 1).toString();
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recharge_menoy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final AmountItem item = items.get(position);
        // The handler reads item.coins at tap time, so it reports values updated by setMoney even
        // before the row rebinds.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAmountSelected(item.coins, item.price);
            }
        });
        holder.tvCoin.setText(String.format("%1$sK点", item.coins));
        holder.tvMoney.setText(String.format("售价%1$s元", item.price));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnAmountSelectListener {
        void onAmountSelected(String coins, String money);
    }

    /**
     * The fields stay package-private so the view binder class in this package can assign them.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coin)
        TextView tvCoin;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class AmountItem {
        private String coins;
        private String price;

        public AmountItem(String coins, String price) {
            this.coins = coins;
            this.price = price;
        }
    }
}
