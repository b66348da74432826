/*
 * Lets the user pick up to five liked tags from a page of ten and send the picks to the server.
 * After the activity is created, loadTips fetches ten offered tags plus the user's saved tags and
 * marks each offered tag that is already liked. refreshTipViews then paints the ten fixed tag
 * views and the chosen list. Tag taps and onClick keep three things in step: each GameTipBean's
 * like flag, the likedTips list and the styling of the views. pendingLoad and pendingSubmit allow
 * at most one load and one submit in flight.
 */
package com.tortenex.gamecenter.view.find_game;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ChooseLikesBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.event.LikesChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ChooseLikesFragment extends BaseTitleFragment implements View.OnClickListener {


    /**
     * Maps tag index 0 to 9 to its view id; tips and this array share one order, so tips.get(i) is
     * always painted into the view with id tipViewIds[i].
     */
    private final int[] tipViewIds = {R.id.tv_tip_1, R.id.tv_tip_2, R.id.tv_tip_3, R.id.tv_tip_4,
            R.id.tv_tip_5, R.id.tv_tip_6, R.id.tv_tip_7, R.id.tv_tip_8, R.id.tv_tip_9, R.id.tv_tip_10};

    /**
     * The ten offered tags of the current page, cleared and refilled on each accepted load.
     */
    private final List<GameTipBean> tips = new ArrayList<>();
    @Bind(R.id.layout_content)
    ConstraintLayout layoutContent;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.tv_switch)
    TextView tvSwitch;
    @Bind(R.id.tv_tip_1)
    AutofitTextView tvTip1;
    @Bind(R.id.tv_tip_2)
    AutofitTextView tvTip2;
    @Bind(R.id.tv_tip_3)
    AutofitTextView tvTip3;
    @Bind(R.id.tv_tip_4)
    AutofitTextView tvTip4;
    @Bind(R.id.tv_tip_5)
    AutofitTextView tvTip5;
    @Bind(R.id.tv_tip_6)
    AutofitTextView tvTip6;
    @Bind(R.id.tv_tip_7)
    AutofitTextView tvTip7;
    @Bind(R.id.tv_tip_8)
    AutofitTextView tvTip8;
    @Bind(R.id.tv_tip_9)
    AutofitTextView tvTip9;
    @Bind(R.id.tv_tip_10)
    AutofitTextView tvTip10;
    @Bind(R.id.tv_likes_top)
    TextView tvLikesTop;
    @Bind(R.id.rv_likes)
    RecyclerView rvLikes;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * Tags the user has chosen; taps add only while it holds fewer than five, and it can hold tags
     * not shown on the current page because switching pages keeps it.
     */
    private final List<GameTipBean> likedTips = new ArrayList<>();
    private TipAdapter tipAdapter;
    private LoadPageHelper loadingHelper;
    /**
     * Non-null while a request is in flight; loadTips and submitLikes return early while theirs is
     * set, and each callback clears it before anything else.
     */
    private Call pendingLoad;
    private Call pendingSubmit;
    /**
     * Shared by every joinTipIds call, so each call resets its length before appending.
     */
    private StringBuilder idBuilder = new StringBuilder();

    public ChooseLikesFragment() {
        setTitle("定制标签");
    }

    public static ChooseLikesFragment newInstance() {
        return new ChooseLikesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_likes, container, false);
        // Binding must come before initViews, which reads rvLikes and layoutContent.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a load that completes afterwards still updates the tag lists but
        // skips painting.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews already ran in onCreateView, so loadingHelper exists here; an empty label
        // requests the first page.
        loadingHelper.showLoading();
        loadTips("");
    }

    private void initViews() {
        // Chosen tags are laid out in one horizontal row.
        rvLikes.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvLikes.setNestedScrollingEnabled(false);
        tipAdapter = new TipAdapter(this);
        rvLikes.setAdapter(tipAdapter);

        loadingHelper = new LoadPageHelper(layoutContent);
    }

    /**
     * switchUserLabel is either empty or the comma-joined ids of the page now shown; a call made
     * while a load is pending is dropped, so repeated switch taps send one request.
     */
    private void loadTips(String switchUserLabel) {
        if (pendingLoad != null) return;
        pendingLoad = NetService.getInstance(activity).getChooseLikesData(switchUserLabel, new ResponseCallBack<ChooseLikesBean>() {
            @Override
            public void onSuccess(int status, final ChooseLikesBean response) {
                pendingLoad = null;
                // Any page that does not hold exactly ten tags is shown as an error, because
                // refreshTipViews fills ten views by index; the retry button reloads from the
                // first page with an empty label.
                if (response.getList() == null || response.getList().size() != 10) {
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingHelper.showLoading();
                            loadTips("");
                        }
                    });
                    return;
                }
                // The merge and the view changes both run here, on the main thread.
                // A missing or empty user label list leaves likedTips as it is, so picks
                // made before a switch are kept.
                if (response.getUser_lable() != null && response.getUser_lable().size() > 0) {
                    likedTips.clear();
                    likedTips.addAll(response.getUser_lable());
                }

                // Tags are matched by id rather than by object, since the page and the saved list
                // are separate lists; e.g. a page tag with id 12 is marked liked when likedTips
                // holds any tag with id 12.
                tips.clear();
                tips.addAll(response.getList());
                for (GameTipBean tip : tips) {
                    for (GameTipBean likedTip : likedTips) {
                        if (TextUtils.equals(tip.getTip_id(), likedTip.getTip_id())) {
                            tip.setLike(true);
                            break;
                        }
                    }
                }
                // The lists are updated even after the view is gone; only the painting is skipped.
                if (layoutContent == null) return;
                refreshTipViews();
            }

            @Override
            public void onFailure(int status, String error, Throwable cause) {
                pendingLoad = null;
                ToastUtils.showToast(activity, error);
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadTips("");
                    }
                });
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    private void submitLikes() {
        // Nothing is sent when no tag is chosen or while a submit is still pending.
        if (likedTips.isEmpty() || pendingSubmit != null) return;
        pendingSubmit = NetService.getInstance(activity).setLikes(joinTipIds(likedTips), new ResponseCallBack() {
            @Override
            public void onSuccess(int status, Object response) {
                pendingSubmit = null;
                // When hosted by LikesActivity, success switches back to the liked-tags list; the
                // LikesChangeEvent is posted to EventBus whatever the host.
                if (activity instanceof LikesActivity) {
                    ((LikesActivity) activity).showLikesList();
                }
                EventBus.getDefault().post(new LikesChangeEvent());
            }

            @Override
            public void onFailure(int status, String error, Throwable cause) {
                pendingSubmit = null;
                ToastUtils.showToast(activity, error);
            }

            @Override
            public boolean isAlive() {
                return active;
            }
        });
    }

    private void refreshTipViews() {
        loadingHelper.hide();
        // Indexes 0 to 9 all exist, because onSuccess rejects any page whose size is not ten.
        for (int i = 0; i < 10; i++) {
            GameTipBean tip = tips.get(i);
            TextView textView = layoutContent.findViewById(tipViewIds[i]);
            textView.setText(tip.getName());
            if (tip.isLike()) {
                textView.setBackgroundResource(R.drawable.like_bg_sel);
                textView.setTextColor(0xffffffff);
            } else {
                textView.setBackgroundResource(R.drawable.like_bg_nor);
                textView.setTextColor(0xffff7c7d);
            }
        }
        // Only a non-empty selection updates the chosen list, the header and the next button; an
        // empty one leaves them unchanged.
        if (likedTips.size() > 0) {
            tipAdapter.setData(likedTips);
            tvNext.setBackgroundResource(R.drawable.round_button_gradient_ff9595_solid_bg);
            tvLikesTop.setText(Html.fromHtml("已选标签<font color='#999999'>（最多5个，点击可删）</font>"));
        }
    }

    private void onTipClicked(View view) {
        // Finds the clicked view's position in tipViewIds; e.g. a tap on tv_tip_3 stops the loop
        // with index 2.
        int index = 0;
        for (int id : tipViewIds) {
            if (view.getId() == id) break;
            index++;
        }
        // a view that is not one of the tip views falls back to the first tip
        if (index >= tipViewIds.length) {
            index = 0;
        }
        GameTipBean tip = tips.get(index);
        // A liked tag is removed from likedTips by id, and once the list is empty the next button
        // takes the dddddd background.
        if (tip.isLike()) {
            for (int i = 0; i < likedTips.size(); i++) {
                if (TextUtils.equals(tip.getTip_id(), likedTips.get(i).getTip_id())) {
                    tip.setLike(false);
                    likedTips.remove(i);
                    if (likedTips.size() < 1) {
                        tvNext.setBackgroundResource(R.drawable.round_button_gradient_dddddd_solid_bg);
                    }
                }
            }
            tipAdapter.setData(likedTips);
            view.setBackgroundResource(R.drawable.like_bg_nor);
            ((TextView) view).setTextColor(0xffff7c7d);
        } else {
            // Adding is capped at five; a sixth pick only shows a toast asking the user to delete
            // a chosen tag first.
            if (likedTips.size() < 5) {
                tip.setLike(true);
                likedTips.add(tip);
                tipAdapter.setData(likedTips);
                view.setBackgroundResource(R.drawable.like_bg_sel);
                ((TextView) view).setTextColor(0xffffffff);
                tvNext.setBackgroundResource(R.drawable.round_button_gradient_ff9595_solid_bg);
                tvLikesTop.setText(Html.fromHtml("已选标签<font color='#999999'>（最多5个，点击可删）</font>"));
            } else {
                ToastUtils.showToast(activity, "您已经选择五个标签，如需添加其他标签，请先点击下方已选标签删除后再添加");
            }
        }
    }

    @OnClick({R.id.tv_switch, R.id.tv_tip_1, R.id.tv_tip_2, R.id.tv_tip_3, R.id.tv_tip_4,
            R.id.tv_tip_5, R.id.tv_tip_6, R.id.tv_tip_7, R.id.tv_tip_8, R.id.tv_tip_9, R.id.tv_tip_10, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                // Switching sends the ids of the tags now shown.
                loadTips(joinTipIds(tips));
                break;
            case R.id.tv_next:
                submitLikes();
                break;
            default:
                //tag item
                onTipClicked(view);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        //点击已选item,删除并恢复选择状态
        int index = (int) v.getTag();
        GameTipBean removeTip = likedTips.get(index);
        likedTips.remove(index);
        tipAdapter.setData(likedTips);
        // The removed tag is looked up by id on the current page; if that page does not show it,
        // only likedTips and the adapter change.
        for (int i = 0; i < tips.size(); i++) {
            GameTipBean tip = tips.get(i);
            if (TextUtils.equals(tip.getTip_id(), removeTip.getTip_id())) {
                tip.setLike(false);
                TextView textView = layoutContent.findViewById(tipViewIds[i]);
                textView.setBackgroundResource(R.drawable.like_bg_nor);
                textView.setTextColor(0xffff7c7d);
                break;
            }
        }
        // With nothing chosen, the header goes back to plain text and the next button to the
        // dddddd background.
        if (likedTips.size() < 1) {
            tvLikesTop.setText("已选标签");
            tvNext.setBackgroundResource(R.drawable.round_button_gradient_dddddd_solid_bg);
        }
    }

    private String joinTipIds(List<GameTipBean> tips) {
        // e.g. tags with ids 3 and 7 give "3,7," with a trailing comma, and an empty list gives an
        // empty string.
        idBuilder.setLength(0);
        for (GameTipBean tip : tips) {
            idBuilder.append(tip.getTip_id()).append(",");
        }
        return idBuilder.toString();
    }
}
