/*
 * Renders one group's games as cards inside NewGameAdapter's nested list. Each card shows the
 * name, description, icon, a welfare-count badge, a first-release marker, the button text and a
 * row of tip tags. Tapping a card records an analytics event chosen by type, then opens the game's
 * detail screen; tapping a tip opens TipGamesActivity for that tip. The context field is set from
 * the parent in onCreateViewHolder and is then used for icon loading, tracking and starting
 * activities.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.HomeNewBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class NewGameInfoAdapter extends RecyclerView.Adapter {
  /**
   * Null until onCreateViewHolder runs; bindGame and the card click handler depend on it being
   * set.
   */
  private Context context;
  private List<HomeNewBean.GameInfoBean.GameListBean> games = new ArrayList<>();
  private int type;

  public NewGameInfoAdapter(List<HomeNewBean.GameInfoBean.GameListBean> games, int type) {
    // The passed list replaces the empty default and must not be null, since getItemCount reads
    // its size.
    this.games = games;
    this.type = type;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Taken from the parent so that icon loading can check whether it is a BaseDownloadActivity.
    context = parent.getContext();
    View view =
        LayoutInflater.from(context).inflate(R.layout.fragment_shelf_item, parent, false);
    return new ItemHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ItemHolder) holder).bindGame(games.get(position), position);
  }

  @Override public int getItemCount() {
    return games.size();
  }

  class ItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.first_pub) ImageView mFirstPub;
    @Bind(R.id.game_icon) ImageView mGameIcon;
    @Bind(R.id.game_name) TextView mGameName;
    @Bind(R.id.game_intro) TextView gameIntroTv;
    @Bind(R.id.tfl_tips) TagFlowLayout tflTips;
    @Bind(R.id.info_btn) TextView mInfoBtn;
    @Bind(R.id.card_view) LinearLayout mCardView;
    @Bind(R.id.tv_discount_num) TextView discountNumTv;

    public ItemHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    void bindGame(final HomeNewBean.GameInfoBean.GameListBean game, final int position) {
      // Example: welfare_count 3 shows the badge as 3 followed by the fixed suffix; 0 or less
      // hides the badge.
      if (game.getWelfare_count() > 0) {
        discountNumTv.setVisibility(View.VISIBLE);
        discountNumTv.setText(game.getWelfare_count() + "项福利");
      } else {
        discountNumTv.setVisibility(View.GONE);
      }
      gameIntroTv.setText(game.getGame_desc());
      // An icon request is made only when the context is a BaseDownloadActivity whose isActive is
      // true; otherwise this bind loads no icon.
      if (context instanceof BaseDownloadActivity) {
        BaseDownloadActivity activity = (BaseDownloadActivity) context;
        if (activity.isActive) GlideImageLoader.loadImage(context, mGameIcon, game.getGame_icon());
      }
      mGameName.setText(game.getGame_name());
      // A new listener on each bind captures this row's game and position, so a click reports the
      // item currently shown.
      mCardView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Type 0 records a shelf click and any other value records a notice click; both pass the
          // game's name, id and adapter position.
          if (type == 0) {
            AnalyticsTracker.trackNewGameShelfClick(context, game.getGame_name(),
                game.getGame_id(), position);
          } else {
            AnalyticsTracker.trackNewGameNoticeClick(context, game.getGame_name(),
                game.getGame_id(), position);
          }

          context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
        }
      });
      mInfoBtn.setText(game.getBtn_txt());
      // is_first_hair 0 hides the first-release marker; any other value shows it.
      if (game.getIs_first_hair() == 0) {
        mFirstPub.setVisibility(View.GONE);
      } else {
        mFirstPub.setVisibility(View.VISIBLE);
      }
      // Each bind sets a new TagAdapter over the game's tips, and each tag is a tips_game_orange
      // TextView showing the tip's name.
      tflTips.setAdapter(new TagAdapter<GameTipBean>(game.getTips()) {
        @Override public View getView(FlowLayout parent, int position,
            GameTipBean tipBean) {
          TextView tv = (TextView) LayoutInflater.from(itemView.getContext())
              .inflate(R.layout.tips_game_orange, tflTips, false);
          tv.setText(tipBean.getName());
          return tv;
        }
      });
      // The tag position indexes the same tips list the TagAdapter was built from, and the tip
      // type is turned into a string for the intent.
      tflTips.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
        @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
          itemView.getContext()
              .startActivity(
                  TipGamesActivity.createIntent(itemView.getContext(), game.getTips().get(position).getTip_id(),
                      game.getTips().get(position).getType()+"", game.getTips().get(position).getName()));
          return false;
        }
      });
    }
  }
}
