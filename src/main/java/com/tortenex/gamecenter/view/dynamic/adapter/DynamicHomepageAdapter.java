/*
 * Fills a RecyclerView with posts held as DynamicInfoBean.ListBean. setDynamics replaces the
 * backing list, appendDynamics extends it, and either one redraws every row. onCreateViewHolder
 * inflates item_dynamic_hot into an ItemHolder whose views ButterKnife binds. onBindViewHolder
 * then fills that holder from the bean at its position and sets its click listeners. Taps open the
 * details, profile or share screens, send praise and share-record requests through NetService, or
 * call the delete or report listener given by the caller.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.DynamicInfoBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.utils.ExpandableTextHelper;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.dynamic.DynamicDetailsActivity;
import com.tortenex.gamecenter.view.dynamic.PersonalDynamicActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicHomepageAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list, read by position in getItemCount and bindItemHolder. setDynamics and
     * appendDynamics copy the caller's elements into it and do not keep the caller's list object.
     */
    private List<DynamicInfoBean.ListBean> dynamics = new ArrayList<>();
    private boolean showFollow;
    private Context context;
    private FooterCallback footerCallback;
    private HeaderCallback headerCallback;
    private ReportListener reportListener;
    /**
     * Text shown on each row's report button. When it equals "删除", the button calls
     * deleteListener, and in every other case it calls reportListener.
     */
    private String actionLabel;
    /**
     * Replaced at each bind whose bean has content, so this field only refers to the helper of the
     * row bound last.
     */
    private ExpandableTextHelper contentExpander;
    private DeleteListener deleteListener;
    /**
     * Created again in each createItemHolder call and shared by the login redirects of all rows.
     * It stays null until the first holder is created.
     */
    private LoginManager loginHelper;

    public DynamicHomepageAdapter(Context context, HeaderCallback headerCallback, FooterCallback footerCallback, ReportListener reportListener, String label) {
        this.context = context;
        this.headerCallback = headerCallback;
        this.footerCallback = footerCallback;
        this.reportListener = reportListener;
        this.actionLabel = label;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole feed. Passing an empty list clears every row.
     */
    public void setDynamics(List<DynamicInfoBean.ListBean> dynamics) {
        this.dynamics.clear();
        this.dynamics.addAll(dynamics);
        notifyDataSetChanged();
    }

    /**
     * Adds a page after the existing posts but still redraws every row, not just the new ones.
     */
    public void appendDynamics(List<DynamicInfoBean.ListBean> dynamics) {
        this.dynamics.addAll(dynamics);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but ignored, so every row uses the same layout.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only place holders are made.
        bindItemHolder((ItemHolder) holder, position);

    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        loginHelper=new LoginManager();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_hot, parent, false);
        return new ItemHolder(view);
    }


    /**
     * Runs whenever a position scrolls into view, often on a holder recycled from another post.
     * Any view state set in one branch therefore has to be reset in the other, as is done with the
     * paired visibilities of the video player and the image grid.
     */
    public void bindItemHolder(final ItemHolder holder, final int position) {
        final DynamicInfoBean.ListBean bean = dynamics.get(position);
        // Records which bean the holder shows now. A praise reply compares against this before
        // changing views, because the holder may show another post by the time the reply arrives.
        holder.bound = bean;
        holder.tvIntroduce.setText(bean.getBrief());
        // A new label adapter is built on every bind, and bean.getLabel() must not be null.
        holder.labelAdapter = new DynamicLabelAdapter(false, context);
        holder.labelAdapter.setLabel(bean.getLabel().getName());
        holder.labelAdapter.setCircleId(bean.getLabel().getId());
        holder.rvLabel.setAdapter(holder.labelAdapter);
        holder.rvLabel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        //视频 图片 二选一
        if (TextUtils.equals(bean.getVideo_url(), "")) {
            holder.jcPlayer.setVisibility(View.GONE);
            holder.rvImg.setVisibility(View.VISIBLE);
        } else {//有视频
            holder.jcPlayer.setVisibility(View.VISIBLE);
            holder.rvImg.setVisibility(View.GONE);

            // The title passed here never appears, because the title view is hidden a few lines
            // below.
            holder.jcPlayer.setUp(bean.getVideo_url(), true, null, null, "这是title");
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //取视频第1秒的截图作为封面
            GlideImageLoader.loadImage(context, imageView, bean.getVideo_url() + "?x-oss-process=video/snapshot,t_1000,w_0,h_0,ar_auto");

            holder.jcPlayer.getThumbImageViewLayout();
            holder.jcPlayer.setThumbImageView(imageView);
            holder.jcPlayer.getTitleTextView().setVisibility(View.GONE);
            holder.jcPlayer.getBackButton().setVisibility(View.GONE);

            //增加全屏功能
            holder.jcPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //启动全屏播放
                    holder.jcPlayer.startWindowFullscreen(context, false, true);
                }
            });


            holder.jcPlayer.setPlayPosition(position);
            holder.jcPlayer.setReleaseWhenLossAudio(false);

            holder.jcPlayer.setShowFullAnimation(true);
            holder.jcPlayer.setIsTouchWiget(false);


        }

        //添加图片
        holder.imgAdapter = new DynamicImgAdapter(context, bean.getImg_url());

        GlideImageLoader.loadImage(context, holder.ivIcon, bean.getAvatar());

        // The icon state comes from the bean's flag, which praise() sets to true after a
        // successful request.
        setPraiseState(holder, bean.isIs_fabulous());

        // When App.getFirstFlag() is false, the tap goes to login instead of the details screen.
        // Otherwise the details screen opens with true as its first flag, whereas the row tap
        // below passes false. The login path casts context to Activity, so context must be one.
        holder.tvCommentNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!App.getFirstFlag()){
                    loginHelper.redirectToLogin((Activity)context);
            }  else{
                    context.startActivity(DynamicDetailsActivity.newIntent(context, bean.getId(), true, false));
                }

            }
        });
        // Tapping the icon does the same as tapping the count below. A post already marked as
        // praised only shows a toast, and any other post sends a praise request.
        holder.ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isIs_fabulous()) {
                    ToastUtils.showToast(context,"你已点过赞");
                } else {
                    praise(bean.getId(), holder, bean);
                }
            }
        });

        holder.tvPraiseNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isIs_fabulous()) {
                    ToastUtils.showToast(context,"你已点过赞");
                } else {
                    praise(bean.getId(), holder, bean);
                }
            }
        });

        holder.tvNickname.setText(bean.getName());
        holder.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens with true for posts whose uid matches the signed-in user and
                // false for all others. A uid of "0" opens nothing in either case, and the avatar
                // listener below repeats the same logic.
                if (TextUtils.equals(bean.getUid(), App.getUserInfo().getUid())) {
                    if (TextUtils.equals(bean.getUid(),"0")) {
                        return;
                    }
                    context.startActivity(PersonalDynamicActivity.createIntent(context, true, bean.getUid()));
                } else {
                    if (TextUtils.equals(bean.getUid(),"0")) return;
                    context.startActivity(PersonalDynamicActivity.createIntent(context, false, bean.getUid()));
                }
            }
        });
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(bean.getUid(), App.getUserInfo().getUid())) {
                    if (TextUtils.equals(bean.getUid(),"0")) return;
                    context.startActivity(PersonalDynamicActivity.createIntent(context, true, bean.getUid()));
                } else {
                    if (TextUtils.equals(bean.getUid(),"0")) {
                        return;
                    }
                    context.startActivity(PersonalDynamicActivity.createIntent(context, false, bean.getUid()));
                }
            }
        });
        holder.tvTime.setText(bean.getTime());
        // The follow label is hidden on every row whatever showFollow holds.
        holder.tvIsFollow.setVisibility(View.GONE);
        // Null content empties the text so a recycled row shows nothing from its previous post.
        // Non-null content is handed to a new ExpandableTextHelper with 3 as its line argument.
        if (bean.getContent() == null) {
            holder.tvText.setText("");
        } else {
            contentExpander = new ExpandableTextHelper(context, holder.tvText);
            contentExpander.setExpandableText(3, bean.getContent());
        }

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!App.getFirstFlag()){
                    loginHelper.redirectToLogin((Activity)context);
                }  else{
                    context.startActivity(DynamicDetailsActivity.newIntent(context, bean.getId(), false, false));
                }

            }
        });
        holder.rvImg.setAdapter(holder.imgAdapter);
        // The column count follows the image count. Two or four images give a 2-column grid, so
        // four images sit as 2 by 2. One image gives a single column. Any other count, 0 and 3
        // included, gives 3 columns.
        if (bean.getImg_url().size() == 4 || bean.getImg_url().size() == 2) {
            holder.rvImg.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            if (bean.getImg_url().size() == 1) {
                holder.rvImg.setLayoutManager(new GridLayoutManager(context, 1));

            } else {
                holder.rvImg.setLayoutManager(new GridLayoutManager(context, 3));
            }
        }


        holder.tvCommentNumber.setText(bean.getReply_sum() + "");
        holder.tvPraiseNumber.setText(bean.getFabulous_sum() + "");
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share card uses the first image, or an empty string when the post has none.
                String imgUrl = "";
                if (bean.getImg_url().size() == 0) {
                    imgUrl = "";
                } else {
                    imgUrl = bean.getImg_url().get(0);
                }
                String title = "来自示例平台" + bean.getName() + "的动态";
                String content = "";
                // Empty or null content falls back to a fixed share text. Content longer than 15
                // characters is cut down to its first 14 before being shared.
                if (TextUtils.isEmpty(bean.getContent())) {
                    content = "分享图片/视频";
                } else {
                    if (bean.getContent().length() > 15) {
                        content = bean.getContent().substring(0, 14);
                    } else {
                        content = bean.getContent();
                    }

                }
                // The share is recorded before the share screen starts. The link passed last
                // carries the post id as its query.
                recordShare(holder,bean.getUid(),bean.getId());
                context.startActivity(Share2Activity.newIntent(context, content, title, imgUrl, "http://share.example/moments/index.html?id=" + bean.getId()));
            }
        });
        holder.tvReport.setText(actionLabel);
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode depends only on the label text. A caller using the delete label must
                // call setDeleteListener before any tap, since deleteListener is never set in the
                // constructor.
                if (TextUtils.equals(actionLabel, "删除")) {
                    deleteListener.onDelete(bean.getId());
                } else {
                    reportListener.onReport(bean.getId());
                }
            }
        });
    }

    /**
     * Orange means praised and gray means not praised. praise() applies the same orange resource
     * when a request succeeds.
     */
    private void setPraiseState(ItemHolder holder, boolean flag) {
        if (flag) {
            holder.ivPraise.setBackgroundResource(R.drawable.praise_orange);
        } else {
            holder.ivPraise.setBackgroundResource(R.drawable.praise_gray);
        }
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    public interface HeaderCallback {
    }

    public interface FooterCallback {
    }

    /**
     * The annotated fields are filled by the ButterKnife.bind call in the constructor.
     */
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
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.tv_praise_number)
        TextView tvPraiseNumber;
        @Bind(R.id.tv_share)
        TextView tvShare;
        @Bind(R.id.tv_report)
        TextView tvReport;
        @Bind(R.id.jcPlayer)
        StandardGSYVideoPlayer jcPlayer;
        @Bind(R.id.ll_parent)
        LinearLayout llParent;
        @Bind(R.id.tv_introduce)
        TextView tvIntroduce;
        @Bind(R.id.rv_label)
        RecyclerView rvLabel;
        /**
         * The two adapters and the bound bean are replaced on every bind, so they always belong to
         * the post shown now.
         */
        private DynamicImgAdapter imgAdapter;
        private DynamicLabelAdapter labelAdapter;
        private DynamicInfoBean.ListBean bound;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DeleteListener {
        void onDelete(String id);
    }

    public interface ReportListener {
        void onReport(String id);
    }

    /**
     * On success, the bean itself gets the new count and flag, not only the views. A row bound
     * later for the same post then shows the praised state.
     */
    private void praise(String id, final ItemHolder holder, final DynamicInfoBean.ListBean listBean) {

        NetService.getInstance(context).praise(id, 0, new ResponseCallBack() {

            @Override
            public void onSuccess(int code, Object ret) {
                ToastUtils.showToast(context,"点赞成功");
                // The bean's fabulous_sum goes up by one, so "12" becomes 13. The string must
                // parse as a decimal integer, or parseInt throws.
                listBean.setFabulous_sum((Integer.parseInt(listBean.getFabulous_sum()) + 1) + "");
                // The views change only if the holder still shows this bean. A holder rebound to
                // another post while the request was pending keeps that post's display.
                if (holder.bound == listBean) {
                    holder.ivPraise.setBackgroundResource(R.drawable.praise_orange);
                    holder.tvPraiseNumber.setText(listBean.getFabulous_sum());
                }
                // From here on, both praise taps on this post show the already-praised toast
                // instead of sending a request.
                listBean.setIs_fabulous(true);
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                ToastUtils.showToast(context,message);
            }

            @Override
            public boolean isAlive() {
                return true;
            }
        });
    }

    /**
     * Called from the share button. Both callbacks are empty, so a failed record is silent and
     * never blocks sharing.
     */
    private void recordShare(final ItemHolder holder, String uid, String dynamicId) {

        // The posting user's uid and the post id are the only data sent, and the callback never
        // touches the holder.
        NetService.getInstance(context).share(uid, dynamicId, new ResponseCallBack() {

            @Override
            public void onSuccess(int code, Object ret) {
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
            }

            @Override
            public boolean isAlive() {
                return true;
            }
        });
    }
}
