/*
 * Shows one game row in a download list: setGameBean stores the bean, passes it to the
 * MultiDownloadButton, then fills the name, intro, icon, tag chips, label and discount text from
 * it. Card clicks open the game's detail screen, and for web games an H5 button takes the download
 * button's place and launches the game directly. The row registers itself as the button's download
 * listener while it is being built. The hosting context must be a BaseDownloadActivity, because
 * binding casts it to read isActive.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.flyco.labelview.LabelView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.RoundTextView;
import com.tortenex.gamecenter.download.DownloadListener2;
import com.tortenex.gamecenter.h5game.H5GameLauncher;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

public class DownloadItemView extends RelativeLayout implements View.OnClickListener, DownloadListener2 {

    private View cardView;
    private ImageView icon;
    private TextView gameName, category, gameSize;
    private MultiDownloadButton downloadButton;
    private LabelView labelView;
    private TextView discountView;
    private LinearLayout marksLayout;
    /**
     * Index of this row in its list, kept only for callers of getPosition and setPosition; nothing
     * in this class reads it.
     */
    private int position;
    private View h5Button;
    private View buttonLayout;

    /**
     * The context given to the constructor, used to build the rounded-corner icon transformation.
     */
    private Context context;
    private GameBean gameBean;

    public DownloadItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with this view as the attached root, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_download_item, this);

        cardView = findViewById(R.id.card_view);
        cardView.setOnClickListener(this);
        icon = (ImageView) findViewById(R.id.iv_icon);
        gameName = (TextView) findViewById(R.id.tv_game_name);
        category = (TextView) findViewById(R.id.tv_category);
        gameSize = (TextView) findViewById(R.id.tv_game_size);
        downloadButton = (MultiDownloadButton) findViewById(R.id.btn_download);
        downloadButton.setDownloadListener(this);
        buttonLayout = findViewById(R.id.layout_btn);
        labelView = (LabelView) findViewById(R.id.label_view);
        marksLayout = (LinearLayout) findViewById(R.id.ll_marks);
        h5Button = findViewById(R.id.btn_h5);
        discountView = (TextView) findViewById(R.id.tv_discount);
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Compared by identity: only cardView and, while the bean is a web game, h5Button use this
        // listener. A bean must be set before any click, since both branches read it.
        if (v == cardView) {
            getContext().startActivity(NewGameDetailActivity.createIntent(getContext(), gameBean.getGame_id()));
        } else if (v == h5Button) {
            H5GameLauncher.start(getContext(), gameBean.getApp_id(), gameBean.getGame_id(), gameBean.getGame_name());
        }
    }

    private void setDiscountVisible(boolean visible) {
        if (visible) {
            discountView.setVisibility(VISIBLE);
        } else {
            discountView.setVisibility(GONE);
        }
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        // The button receives the bean before bindData runs, and both read the same instance.
        downloadButton.setGameBean(this.gameBean);
        bindData();
    }

    private void bindData() {
        gameName.setText(gameBean.getGame_name());
        category.setText(gameBean.getGame_intro());
        // The icon is only loaded while the host activity is active; otherwise the ImageView keeps
        // whatever it showed from an earlier bind.
        if (((BaseDownloadActivity) (getContext())).isActive)
            Glide.with(getContext()).load(gameBean.getIcon()).asBitmap().transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)}).placeholder(R.drawable.default_icon).into(icon);
        List<GameBean.TagsBean> tags = gameBean.getTags();
        // Old chips are cleared first so a reused row does not pile up tags; with the child count
        // now 0, the size check passes whenever at least one tag exists.
        marksLayout.removeAllViews();
        if (tags != null)
            if (tags.size() > marksLayout.getChildCount())
                for (GameBean.TagsBean bean : tags) {
                    // Inflated without a parent, so the chip's root layout attributes from XML are
                    // not applied when it is added.
                    View linearLayout = LayoutInflater.from(getContext()).inflate(R.layout.mark_layout, null);
                    RoundTextView tvMark = (RoundTextView) linearLayout.findViewById(R.id.tv_mark);
                    tvMark.setColor(bean.getColor());
                    tvMark.setText(bean.getStr());
                    marksLayout.addView(linearLayout);
                }
        category.setTextColor(Color.parseColor(""));
        String discount = gameBean.getDiscount();
        labelView.setText(discount);
        // The label shows only when discount_info equals 2; any other value hides it.
        if (gameBean.getDiscount_info() != 2) {
            labelView.setVisibility(GONE);
        } else {
            labelView.setVisibility(VISIBLE);
        }
        // A webgame value of 1 replaces the download button with the H5 button. For a non-web game
        // with an empty download URL neither branch runs, so visibility from the previous bind
        // stays as it was.
        if (1 == gameBean.getWebgame()) {
            //web游戏
            downloadButton.setVisibility(GONE);
            h5Button.setVisibility(VISIBLE);
            h5Button.setOnClickListener(this);
        } else {
            if (!TextUtils.isEmpty(gameBean.getDownload_url())) {
                downloadButton.setVisibility(VISIBLE);
                h5Button.setVisibility(GONE);
                h5Button.setOnClickListener(null);
            }
        }

        // Discount wins over bt_ratio: a discount of "8.5" is shown even when bt_ratio is set, and
        // with both empty the view is hidden.
        if (!TextUtils.isEmpty(gameBean.getDiscount())) {
            discountView.setText(gameBean.getDiscount() + "");
            setDiscountVisible(true);
        } else if (!TextUtils.isEmpty(gameBean.getBt_ratio())) {
            discountView.setText(gameBean.getBt_ratio());
            setDiscountVisible(true);
        } else {
            setDiscountVisible(false);
        }
    }


    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onStateChanged(GameBean bean) {

    }
}
