/*
 * Builds a home page feed in which each element of one list picks its own row layout.
 * getItemViewType returns the element's item type, onCreateViewHolder maps that number to one of
 * six holder classes, and onBindViewHolder dispatches on the holder class to a bind method that
 * casts the same element to the bean class it expects, so an element's type and class have to
 * agree. Section rows host a horizontal inner RecyclerView with its own adapter, plus a check-more
 * link that records an analytics click before opening a screen; the common row shows a single
 * card. The context is used for inflation, image loading and starting activities.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.HomePageBean;
import com.tortenex.gamecenter.bean.HomePageExchangeBean;
import com.tortenex.gamecenter.bean.HomePageListBean;
import com.tortenex.gamecenter.bean.HomePageNewGameNoticeBean;
import com.tortenex.gamecenter.bean.HomePageNewGameRecommendBean;
import com.tortenex.gamecenter.bean.HomePageOpenServiceBean;
import com.tortenex.gamecenter.bean.HomePageRecommandbean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.k_store.ExchangeGiftActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.new_game.NewGameActivity;
import com.tortenex.gamecenter.view.new_game.OpenServiceActivity;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Shared by every bind method, each of which reads items.get(position) and casts it to the
     * bean class for that row's type.
     */
    private List<HomePageListBean> items;

    public HomePageAdapter(Context context, List<HomePageListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 3, 4, 5 and 6 get dedicated holders; any other value, 0 or 2 for example, falls
        // through to CommonHolder.
        if (viewType == 1) {
            return new NewGameRecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_new_game_recommand, parent, false));
        } else if (viewType == 4) {
            return new OpenServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_open_service, parent, false));
        } else if (viewType == 3) {
            return new NewGameNoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_new_game_notice, parent, false));
        } else if (viewType == 5) {
            return new CustomHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_custom, parent, false));
        } else if (viewType == 6) {
            return new ExchangeHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_exchange, parent, false));
        }

        return new CommonHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_common, parent, false));
    }

    @Override
    public int getItemViewType(int position) {

        // An element whose type leads to a holder its class doesn't match fails with a
        // ClassCastException in the bind method.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder classes are unrelated to one another, so at most one of these checks matches
        // a given holder.
        if (holder instanceof CommonHolder) {
            bindCommonHolder(holder, position);
        }
        if (holder instanceof NewGameRecommendHolder) {
            bindNewGameRecommendHolder(holder, position);
        }

        if (holder instanceof NewGameNoticeHolder) {
            bindNewGameNoticeHolder(holder, position);
        }

        if (holder instanceof OpenServiceHolder) {
            bindOpenServiceHolder(holder, position);
        }

        if (holder instanceof CustomHolder) {
            bindCustomHolder(holder, position);
        }

        if (holder instanceof ExchangeHolder) {
            bindExchangeHolder(holder, position);
        }

    }

    /**
     * Loads the custom image with rounded corners and replaces the tag layout's adapter with one
     * that inflates a tag TextView for each GameTipBean, showing its name.
     */
    private void bindCustomHolder(RecyclerView.ViewHolder holder, int position) {

        HomePageBean.CustomBean bean = (HomePageBean.CustomBean) items.get(position);

        CustomHolder customHolder = (CustomHolder) holder;

        Glide.with(context).load(bean.getCustom_img()).asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context, 6)})
                .into(customHolder.bgImage);


        customHolder.tagLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<GameTipBean>(((HomePageBean.CustomBean) items.get(position)).getCustom_tag()) {

            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, GameTipBean tb) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_game_tips_item_bule,
                        customHolder.tagLayout, false);
                tv.setText(tb.getName());
                return tv;
            }

        });
    }


    /**
     * Installs a fresh NewGameRecommandAdapter on every bind and hides the whole section when its
     * list is empty, so an empty recommendation block takes no room.
     */
    private void bindNewGameRecommendHolder(RecyclerView.ViewHolder holder, int position) {

        HomePageNewGameRecommendBean bean = (HomePageNewGameRecommendBean) items.get(position);

        NewGameRecommendHolder newGameRecommendHolder = (NewGameRecommendHolder) holder;

        newGameRecommendHolder.recyclerView.setAdapter(new NewGameRecommandAdapter(context, bean.getList()));

        if (bean.getList().size() == 0) {
            newGameRecommendHolder.rootLayout.setVisibility(View.GONE);
        } else {
            newGameRecommendHolder.rootLayout.setVisibility(View.VISIBLE);
        }

        newGameRecommendHolder.checkMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.trackNewGameRecommendClick(context);
                // Opens NewGameActivity with 0 here, while the notice section passes 1.
                context.startActivity(NewGameActivity.newIntent(context, 0));
            }
        });

    }


    /**
     * Same pattern as the recommendation section: hide it when the list is empty, give the inner
     * list a new adapter, and route check more to NewGameActivity with 1.
     */
    private void bindNewGameNoticeHolder(RecyclerView.ViewHolder holder, int position) {

        HomePageNewGameNoticeBean bean = (HomePageNewGameNoticeBean) items.get(position);

        NewGameNoticeHolder newGameNoticeHolder = (NewGameNoticeHolder) holder;

        if (bean.getList().size() == 0) {
            newGameNoticeHolder.rootLayout.setVisibility(View.GONE);
        } else {
            newGameNoticeHolder.rootLayout.setVisibility(View.VISIBLE);

        }

        newGameNoticeHolder.recyclerView.setAdapter(new NewGameNoticeAdapter(context, bean.getList()));

        newGameNoticeHolder.checkMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.trackHomeNewGameNoticeClick(context);
                context.startActivity(NewGameActivity.newIntent(context, 1));
            }
        });

    }


    /**
     * Hides the section when it is empty, installs a new OpenServiceAdapter and makes check more
     * open OpenServiceActivity after recording the click.
     */
    private void bindOpenServiceHolder(RecyclerView.ViewHolder holder, int position) {

        HomePageOpenServiceBean bean = (HomePageOpenServiceBean) items.get(position);

        OpenServiceHolder openServiceHolder = (OpenServiceHolder) holder;
        if (bean.getList().size() == 0) {
            openServiceHolder.rootLayout.setVisibility(View.GONE);

        } else {
            openServiceHolder.rootLayout.setVisibility(View.VISIBLE);
        }

        openServiceHolder.recyclerView.setAdapter(new OpenServiceAdapter(context, bean.getList()));


        openServiceHolder.checkMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.trackNewGameOpenServiceClick(context);
                context.startActivity(OpenServiceActivity.newIntent(context));
            }
        });

    }

    /**
     * Each optional field is shown only when it has content: title, description and button text
     * when non-empty, the welfare label when the count is above 0 (a count of 3 reads 3项福利), and
     * the avatar when an icon URL is present.
     */
    private void bindCommonHolder(RecyclerView.ViewHolder holder, int position) {

        final HomePageRecommandbean item = (HomePageRecommandbean) items.get(position);

        CommonHolder commonHolder = (CommonHolder) holder;

        // Each view is set back to VISIBLE whenever it has content, because a recycled holder may
        // have hidden it for an earlier row.
        if (TextUtils.isEmpty(item.getTitle())) {
            commonHolder.nameText.setVisibility(View.GONE);
        } else {
            commonHolder.nameText.setVisibility(View.VISIBLE);
            commonHolder.nameText.setText(item.getTitle());
        }

        if (TextUtils.isEmpty(item.getDesc())) {
            commonHolder.descText.setVisibility(View.GONE);
        } else {
            commonHolder.descText.setVisibility(View.VISIBLE);
            commonHolder.descText.setText(item.getDesc());
        }

        if (item.getWelfare_count() > 0) {
            commonHolder.welfareText.setVisibility(View.VISIBLE);
            commonHolder.welfareText.setText(item.getWelfare_count() + "项福利");
        } else {
            commonHolder.welfareText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getBtn_txt())) {
            commonHolder.discountText.setVisibility(View.GONE);

        } else {
            commonHolder.discountText.setVisibility(View.VISIBLE);
            commonHolder.discountText.setText(item.getBtn_txt());
        }

        // The cover always loads, with the same rounded-corner transformation of 6 that the avatar
        // and the custom image use.
        Glide.with(context).load(item.getCover_img()).asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context, 6)})
                .into(commonHolder.bgImage);


        if (!TextUtils.isEmpty(item.getIcon())) {
            commonHolder.avatarImage.setVisibility(View.VISIBLE);

            Glide.with(context).load(item.getIcon()).asBitmap()
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context, 6)})
                    .into(commonHolder.avatarImage);

        } else {
            commonHolder.avatarImage.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type is compared as the string "0": that case opens the game detail screen
                // for the game id of the element at the captured position, and every other type,
                // null included, opens the item's URL in WebActivity.
                if ("0".equals(item.getType())) {
                    context.startActivity(NewGameDetailActivity.createIntent(context, ((HomePageRecommandbean) items.get(position)).getGameid()));
                } else {
                    context.startActivity(WebActivity.newUrlIntent(context, item.getUrl()));
                }
            }
        });

    }


    /**
     * Gives the inner list a new HomepageExchangeAdapter and wires two clicks, one on check more
     * and one on the section root.
     */
    private void bindExchangeHolder(RecyclerView.ViewHolder holder, int position) {

        final HomePageExchangeBean exchangeBean = (HomePageExchangeBean) items.get(position);

        ExchangeHolder exchangeHolder = (ExchangeHolder) holder;

        exchangeHolder.recyclerView.setAdapter(new HomepageExchangeAdapter(context, exchangeBean.getList()));

        exchangeHolder.checkMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsTracker.trackExchangeMallClick(context);

                // When App.getFirstFlag() is false the user is sent to login instead and the store
                // is not opened; this path casts the context to Activity.
                if (!App.getFirstFlag()) {
                    new LoginManager().redirectToLogin((Activity) context);
                    return;
                }

                context.startActivity(KStoreActivity.newIntent(context));
            }
        });

        exchangeHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ExchangeGiftActivity.createIntent(context, exchangeBean.getList().get(position).getExchange_id(),exchangeBean.getList().get(position).getType()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly one row per element; this adapter adds no header or footer rows.
        return items.size();
    }

    /**
     * The layout manager and divider are attached in the constructor, so each holder gets them
     * once; doing this in bind would stack another decoration on every rebind.
     */
    class NewGameRecommendHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView checkMoreView;
        LinearLayout rootLayout;

        public NewGameRecommendHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.new_game_recommand_rv);
            checkMoreView = (TextView) view.findViewById(R.id.tv_check_more);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                    DividerItemDecoration.HORIZONTAL);

            // This section's dividers use the 15 drawable, while the notice and open service
            // sections use the 25 one.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_divider_item_white_15));

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(dividerItemDecoration);

            rootLayout = (LinearLayout) view.findViewById(R.id.root_ll);
        }
    }

    /**
     * Same setup as the recommendation holder, with its own list id and the 25 divider drawable.
     */
    class NewGameNoticeHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView checkMoreView;
        LinearLayout rootLayout;

        public NewGameNoticeHolder(View view) {
            super(view);

            recyclerView = (RecyclerView) view.findViewById(R.id.new_game_notice_rv);
            checkMoreView = (TextView) view.findViewById(R.id.tv_check_more);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                    DividerItemDecoration.HORIZONTAL);

            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_divider_item_white_25));


            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(dividerItemDecoration);
            rootLayout = (LinearLayout) view.findViewById(R.id.root_ll);
        }
    }

    /**
     * Set up like the notice holder apart from the list id.
     */
    class OpenServiceHolder extends RecyclerView.ViewHolder {

        TextView checkMoreView;
        RecyclerView recyclerView;
        LinearLayout rootLayout;

        public OpenServiceHolder(View view) {
            super(view);

            checkMoreView = (TextView) view.findViewById(R.id.tv_check_more);
            recyclerView = (RecyclerView) view.findViewById(R.id.open_service_rv);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                    DividerItemDecoration.HORIZONTAL);

            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_divider_item_white_25));

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(dividerItemDecoration);

            rootLayout = (LinearLayout) view.findViewById(R.id.root_ll);
        }
    }

    /**
     * Holds the card views for the common row and sizes the cover once per holder.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        ImageView bgImage;
        ImageView avatarImage;
        TextView nameText;
        TextView descText;
        TextView welfareText;
        TextView discountText;


        public CommonHolder(View view) {
            super(view);

            bgImage = (ImageView) view.findViewById(R.id.bg_iv);
            avatarImage = (ImageView) view.findViewById(R.id.avter_iv);
            nameText = (TextView) view.findViewById(R.id.game_name_tv);
            descText = (TextView) view.findViewById(R.id.game_des_tv);
            welfareText = (TextView) view.findViewById(R.id.game_wafel_tv);
            discountText = (TextView) view.findViewById(R.id.game_discount_tv);


            // The cover spans the screen width minus 20dp at a 5:2 ratio using integer division;
            // on a 1080px screen where 20dp is 60px, that gives 1020 wide and 1020 * 2 / 5 = 408
            // high.
            int imageWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 20.0F);
            bgImage.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth * 2 / 5));


        }
    }

    /**
     * Only looks up its views; the tag adapter is supplied on each bind.
     */
    class CustomHolder extends RecyclerView.ViewHolder {

        ImageView bgImage;
        TagFlowLayout tagLayout;

        public CustomHolder(View view) {
            super(view);
            bgImage = (ImageView) view.findViewById(R.id.bg_iv);
            tagLayout = (TagFlowLayout) view.findViewById(R.id.tfl_tips);
        }
    }

    class ExchangeHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView checkMoreView;
        LinearLayout rootLayout;

        public ExchangeHolder(View view) {
            super(view);

            recyclerView = (RecyclerView) view.findViewById(R.id.exchange_rv);
            checkMoreView = (TextView) view.findViewById(R.id.tv_check_more);
            rootLayout = (LinearLayout) view.findViewById(R.id.root_ll);

            // Horizontal and not reversed, and unlike the other section lists this one gets no
            // divider decoration.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
