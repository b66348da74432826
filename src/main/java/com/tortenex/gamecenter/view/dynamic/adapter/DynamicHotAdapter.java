/*
 * Feeds a RecyclerView of posts in which each row shows the author's avatar and name, a follow
 * button, text, either a video player or an image grid, a label, comment and praise counts, and
 * share and report/delete actions. replaceData and appendData fill the dynamics list,
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from the bean at that position.
 * Click handlers check App.getFirstFlag and either send the user to loginGuard's redirect or act,
 * sending praise, follow and share requests through NetService. Network callbacks write results
 * back into the shared beans, so later rebinds show the praised and followed state. Delete and
 * report are handed to listeners supplied by the host.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.BaseDynamicBean;
import com.tortenex.gamecenter.custom_view.QGGSYVideoPlayer;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.ExpandableTextHelper;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.dynamic.DynamicDetailsActivity;
import com.tortenex.gamecenter.view.dynamic.PersonalDynamicActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicHotAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener clickListener;
    /**
     * Backing list for every row. Only replaceData and appendData change its contents, while the
     * praise and follow callbacks change the beans inside it in place.
     */
    private List<BaseDynamicBean> dynamics = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private ItemLongClickListener longClickListener;
    private ReportListener reportListener;
    private boolean hasMore;
    /**
     * Reassigned on each bind whose content is non-empty and non-null, so it holds only the most
     * recently bound row's helper.
     */
    private ExpandableTextHelper textExpander;
    /**
     * Created in createHolder, so it is set before any row exists whose click handlers could use
     * it; each new row replaces it.
     */
    private LoginManager loginGuard;

    /**
     * Not a constructor argument; it must be given through setDeleteListener before a user taps
     * delete on their own post.
     */
    private DeleteListener deleteListener;

    public DynamicHotAdapter(Context context, ItemClickListener clickListener, ItemLongClickListener
            longClickListener, ReportListener reportListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.reportListener = reportListener;
    }

    public void setDeleteListener(DeleteListener deleteListener){
        this.deleteListener=deleteListener;
    }
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Copies the given beans into the adapter's own list, so later changes to the caller's list do
     * not show until the next replace or append.
     */
    public void replaceData(List<BaseDynamicBean> data) {
        dynamics.clear();
        dynamics.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Adds to the end and redraws the whole list rather than notifying only the inserted range.
     */
    public void appendData(List<BaseDynamicBean> data) {
        dynamics.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and every row is an
        // ItemHolder.
        bindItem((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        loginGuard = new LoginManager();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_hot, parent, false);

        return new ItemHolder(view);
    }

    /**
     * Rebuilds the whole state of a possibly recycled row from its bean: visibility, child
     * adapters and every click listener are replaced on each bind, so nothing from the previous
     * post survives. holder.bound records which bean the row shows, and sendPraise's callback
     * checks it.
     */
    public void bindItem(final ItemHolder holder, int position) {
        final BaseDynamicBean dynamic = dynamics.get(position);
        holder.bound = dynamic;

        // An empty video URL means an image post, so the grid shows and the player hides. A null
        // URL is not equal to "" under TextUtils.equals, so it takes the video branch.
        if (TextUtils.equals(dynamic.getVideo_url(),"")){
            holder.jcPlayer.setVisibility(View.GONE);
            holder.rvImg.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.jcPlayer.setVisibility(View.VISIBLE);
            holder.rvImg.setVisibility(View.GONE);
            holder.jcPlayer.setUp(dynamic.getVideo_url()
                    , true, null, null, "");

            //增加封面
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The cover is a new ImageView loaded from the video URL with a snapshot query
            // appended, then handed to the player as its thumbnail.
            GlideImageLoader.loadImage(context,imageView,dynamic.getVideo_url()+"?x-oss-process=video/snapshot,t_1000,w_0,h_0,ar_auto");
            holder.jcPlayer.getThumbImageViewLayout();
            holder.jcPlayer.setThumbImageView(imageView);
            //隐藏title
            holder.jcPlayer.getTitleTextView().setVisibility(View.GONE);
            //设置返回键
            holder.jcPlayer.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            holder.jcPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.jcPlayer.startWindowFullscreen(context, false, true);

                }
            });
            holder.jcPlayer.setPlayPosition(position);
            //失去音频焦点时不释放视频
            holder.jcPlayer.setReleaseWhenLossAudio(false);
            //设置全屏动画
            holder.jcPlayer.setShowFullAnimation(true);
            //小屏时不触摸滑动
            holder.jcPlayer.setIsTouchWiget(false);
        }

        // A new image adapter is built from this bean's image list on every bind; it is attached
        // to rvImg only after the layout manager below is chosen.
        holder.imgAdapter = new DynamicImgAdapter(context, dynamic.getImg_url());
        //user portrait
        GlideImageLoader.loadImage(context, holder.ivIcon, dynamic.getAvatar());

        updatePraiseState(holder, dynamic.isIs_fabulous());
        // Both the comment count and the whole row open the details screen only when
        // App.getFirstFlag is true. Otherwise the login redirect runs, which casts context to
        // Activity, so the adapter must be built with an Activity context.
        holder.tvCommentNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getFirstFlag()) {
                    loginGuard.redirectToLogin((Activity) context);
                } else {
                    context.startActivity(DynamicDetailsActivity.newIntent(context, dynamic.getId(), true, false));
                }

            }
        });


        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getFirstFlag()) {
                    loginGuard.redirectToLogin((Activity) context);
                } else {
                    context.startActivity(DynamicDetailsActivity.newIntent(context, dynamic.getId(), true, false));

                }
            }
        });

        holder.ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise is one-way. An already praised bean only shows a toast saying it was
                // already praised and sends no request. Otherwise login is checked before
                // sendPraise.
                if (dynamic.isIs_fabulous()) {
                    ToastUtils.showToast(context, "你已点过赞");
                } else {
                    if (!App.getFirstFlag()) {
                        loginGuard.redirectToLogin((Activity) context);
                    } else {
                        sendPraise(dynamic.getId(), holder, dynamic);
                    }
                }
            }
        });
        // The count text repeats the icon's praise logic so either one can be tapped.
        holder.tvPraiseNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamic.isIs_fabulous()) {
                    ToastUtils.showToast(context, "你已点过赞");
                } else {
                    if (!App.getFirstFlag()) {
                        loginGuard.redirectToLogin((Activity) context);
                    } else {
                        sendPraise(dynamic.getId(), holder, dynamic);
                    }
                }
            }
        });

        holder.tvNickname.setText(dynamic.getName());
        holder.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's personal page, passing true when the author is the current
                // user. A uid of "0" returns in both branches without opening anything.
                if (TextUtils.equals(dynamic.getUid(), App.getUserInfo().getUid())) {
                    if (TextUtils.equals(dynamic.getUid(), "0")) {
                        return;
                    }
                    context.startActivity(PersonalDynamicActivity.createIntent(context, true, dynamic.getUid()));
                } else {
                    if (TextUtils.equals(dynamic.getUid(), "0")) {
                        return;
                    }
                    context.startActivity(PersonalDynamicActivity.createIntent(context, false, dynamic.getUid()));
                }
            }
        });

        // The avatar repeats the nickname's navigation, including the "0" check.
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(dynamic.getUid(), App.getUserInfo().getUid())) {
                    if (TextUtils.equals(dynamic.getUid(), "0")) {
                        return;
                    }
                    context.startActivity(PersonalDynamicActivity.createIntent(context, true, dynamic.getUid()));
                } else {
                    if (TextUtils.equals(dynamic.getUid(), "0")) {
                        return;
                    }
                    context.startActivity(PersonalDynamicActivity.createIntent(context, false, dynamic.getUid()));
                }
            }
        });
        holder.tvTime.setText(dynamic.getTime());
        holder.tvIntroduce.setText(dynamic.getBrief());

        // The label list gets a new horizontal adapter per bind, built from the bean's label name
        // and id.
        holder.labelAdapter = new DynamicLabelAdapter(false, context);
        holder.labelAdapter.setLabel(dynamic.getLabel().getName());
        holder.labelAdapter.setCircleId(dynamic.getLabel().getId());
        holder.rvLabel.setAdapter(holder.labelAdapter);
        holder.rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The follow button is set from the bean's flag here; the click sends the request only for
        // a logged-in user.
        updateFollowState(holder, dynamic.isIs_follow(), dynamic.getUid());
        holder.tvIsFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (!App.getFirstFlag()) {
                    loginGuard.redirectToLogin((Activity) context);
                } else {
                    sendFollow(holder, dynamic.getUid());

                }
            }
        });

        // Empty content hides the text view. Null content passes this check, so the view stays
        // visible with empty text. Any other content goes through ExpandableTextHelper, and
        // LinkMovementMethod makes its links tappable.
        if (TextUtils.equals(dynamic.getContent(), "")) {
            holder.tvText.setVisibility(View.GONE);
        }else {
            holder.tvText.setMovementMethod(LinkMovementMethod.getInstance());
            if (dynamic.getContent() == null) {
                holder.tvText.setText("");
            } else {
                textExpander = new ExpandableTextHelper(context, holder.tvText);
                textExpander.setExpandableText(3, dynamic.getContent());

            }
            holder.tvText.setVisibility(View.VISIBLE);
        }

        // The column count follows the image count: 2 or 4 images give 2 columns (four form a 2x2
        // square), 1 image gives 1 column, and any other count, 0 included, gives 3.
        // DynamicImgAdapter sizes its cells from the same counts.
        if (dynamic.getImg_url().size() == 4 || dynamic.getImg_url().size() == 2) {
            holder.rvImg.setLayoutManager(new GridLayoutManager(context, 2));
        } else if (dynamic.getImg_url().size() == 1) {
            holder.rvImg.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            holder.rvImg.setLayoutManager(new GridLayoutManager(context, 3));
        }
        holder.rvImg.setAdapter(holder.imgAdapter);

        holder.tvCommentNumber.setText(dynamic.getReply_sum() + "");
        holder.tvPraiseNumber.setText(dynamic.getFabulous_sum() + "");
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share card uses the first image as its cover, or a fixed logo when there are
                // none. Its content is a placeholder when the post has no text, the first 14
                // characters when the text is longer than 15, and otherwise the whole text. For
                // example, 20 characters give substring(0, 14), while exactly 15 are kept whole.
                String coverUrl = dynamic.getImg_url().size() == 0 ? "https://assets" +
                        ".example/img/other/logo.png" : dynamic.getImg_url().get(0);
                String title = "来自示例应用" + dynamic.getName() + "的动态";
                String content = "";
                if (TextUtils.isEmpty(dynamic.getContent())) {
                    content = "分享图片/视频";
                } else if (dynamic.getContent().length() > 15) {
                    content = dynamic.getContent().substring(0, 14);
                } else {
                    content = dynamic.getContent();
                }
                // The share is reported before the share screen opens. sendShare's callbacks are
                // empty, so the screen opens whatever the report's result.
                sendShare(holder, dynamic.getUid(), dynamic.getId());

                context.startActivity(Share2Activity.createIntent(context, content, title, coverUrl, "http://moments" +
                        ".example/moments/index.html?id=" + dynamic.getId()));
            }
        });

        // Own posts show the delete label and all others the report label. The click handler
        // branches on this label text, so any change to either string must be made in both places.
        if (TextUtils.equals(dynamic.getUid(), App.getUserInfo().getUid())) {
            holder.tvReport.setText("删除");
        } else {
            holder.tvReport.setText("举报");
        }
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(holder.tvReport.getText().toString(), "删除")) {

                    deleteListener.onDelete(dynamic.getId());
                } else {
                    reportListener.onReport(dynamic.getId());
                }
            }
        });
    }

    /**
     * Hides the button when the author is already followed, is the current user, or has uid "0".
     * Otherwise it shows the orange outlined follow button. No followed style exists, because a
     * followed author simply gets no button.
     */
    private void updateFollowState(ItemHolder holder, boolean isFollow, String uid) {
        if (isFollow) {
            holder.tvIsFollow.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(uid, App.getUserInfo().getUid()) || TextUtils.equals(uid, "0")) {
                holder.tvIsFollow.setVisibility(View.GONE);
            } else {
                holder.tvIsFollow.setVisibility(View.VISIBLE);
                holder.tvIsFollow.setBackgroundResource(R.drawable.rectangle_button_color_ff8565_stroke);
                holder.tvIsFollow.setText("关注");
                holder.tvIsFollow.setTextColor(Color.parseColor("#FF8565"));
            }
        }
    }

    /**
     * Orange means praised.
     */
    private void updatePraiseState(ItemHolder holder, boolean isPraised) {
        if (isPraised) {
            holder.ivPraise.setBackgroundResource(R.drawable.praise_orange);
        } else {
            holder.ivPraise.setBackgroundResource(R.drawable.praise_gray);
        }
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        CircleImageView ivIcon;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_is_follow)
        TextView tvIsFollow;
        @Bind(R.id.tv_text)
        TextView tvText;
        @Bind(R.id.rv_img)
        RecyclerView rvImg;
        @Bind(R.id.tv_comment_number)
        TextView tvCommentNumber;
        @Bind(R.id.tv_share)
        TextView tvShare;
        @Bind(R.id.tv_report)
        TextView tvReport;
        @Bind(R.id.jcPlayer)
        QGGSYVideoPlayer jcPlayer;
        @Bind(R.id.ll_parent)
        LinearLayout llParent;
        @Bind(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.tv_introduce)
        TextView tvIntroduce;
        @Bind(R.id.rv_label)
        RecyclerView rvLabel;


        private DynamicImgAdapter imgAdapter;
        private DynamicLabelAdapter labelAdapter;
        /**
         * The bean this row currently shows. The praise callback compares it with its own bean,
         * because by the time the response arrives the holder may have been recycled to another
         * post.
         */
        private BaseDynamicBean bound;


        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void sendPraise(String id, final ItemHolder holder, final BaseDynamicBean dynamic) {
        // Sends the praise with 0 as the second argument; isAlive always returns true.
        NetService.getInstance(context).praise(id, 0, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return true;
            }

            @Override
            public void onSuccess(int code, Object obj) {
                ToastUtils.showToast(context, "点赞成功");

                // The count string is parsed, incremented and stored back, so "12" becomes "13",
                // and the bean is marked praised. A later rebind therefore shows the new state
                // even if this holder now shows another post. The views are updated only when the
                // holder still shows this bean.
                int originPraiseNumber = Integer.parseInt(dynamic.getFabulous_sum());
                dynamic.setFabulous_sum((originPraiseNumber + 1) + "");
                dynamic.setIs_fabulous(true);
                if (holder.bound == dynamic) {
                    holder.ivPraise.setBackgroundResource(R.drawable.praise_orange);
                    holder.tvPraiseNumber.setText(dynamic.getFabulous_sum() + "");
                }

            }


            @Override
            public void onFailure(int code, String msg, Throwable e) {
                // Failure only shows the server's message, leaving the bean unpraised so the user
                // can tap again.
                ToastUtils.showToast(context, msg);
            }
        });
    }

    /**
     * On success the button is hidden and the follow flag is set on every bean of this author.
     */
    private void sendFollow(final ItemHolder holder, final String uid) {
        NetService.getInstance(context).follow(uid, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return true;
            }

            @Override
            public void onSuccess(int code, Object obj) {
                ToastUtils.showToast(context, "关注成功");
                // Only this holder's button is hidden at once; other rows by the same author hide
                // theirs on their next bind through updateFollowState.
                for (BaseDynamicBean item : dynamics) {
                    if (TextUtils.equals(item.getUid(), uid)) {
                        item.setIs_follow(true);
                    }
                }
                holder.tvIsFollow.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
                ToastUtils.showToast(context, msg);
            }
        });
    }

    private void sendShare(final ItemHolder holder, String uid, String id) {
        // Reports a share with the author uid and post id; both callbacks ignore the result.
        NetService.getInstance(context).share(uid, id, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return true;
            }

            @Override
            public void onSuccess(int code, Object obj) {
            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {
            }
        });
    }

    public interface ItemClickListener {

    }

    public interface ItemLongClickListener {

    }

    /**
     * Receives the post id when the report label is tapped on another user's post.
     */
    public interface ReportListener {
        void onReport(String id);
    }

    /**
     * Receives the post id when the delete label is tapped on the user's own post. The adapter
     * does not remove the item itself; the host must refresh the data.
     */
    public interface DeleteListener {
        void onDelete(String id);
    }
}
