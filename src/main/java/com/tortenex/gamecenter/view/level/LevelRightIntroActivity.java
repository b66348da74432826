/*
 * Shows one level privilege from three Intent extras written by createIntent: its name, its type
 * number and the level it requires. initVariables reads the extras, then initData binds the views
 * and fills them. The type selects an icon and two texts by index type − 1. The user's current
 * level id, compared with the required one, decides between an open lock with a disabled button
 * and a clickable button that opens a web page about levels.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

public class LevelRightIntroActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.back_image_view)
    ImageView backImageView;
    @Bind(R.id.left_icon)
    FrameLayout leftIcon;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.tv_right_name)
    TextView tvRightName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_lock)
    ImageView ivLock;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.tv_intro)
    TextView tvIntro;

    /**
     * Indexed by rightType − 1, so type 1 maps to right_type1 and type 8 to right_type8; initData
     * uses the same index into two string arrays, so all three must keep the same order and
     * length.
     */
    private int[] rightIcons = new int[]{
            R.drawable.right_type1,
            R.drawable.right_type2,
            R.drawable.right_type3,
            R.drawable.right_type4,
            R.drawable.right_type5,
            R.drawable.right_type6,
            R.drawable.right_type7,
            R.drawable.right_type8};
    /**
     * Defaults apply only until initVariables runs, and it also falls back to 1 for both ints when
     * an extra is absent.
     */
    private int rightType = 1;
    private int needLevelId = 1;
    private String rightName = "";

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        // getStringExtra returns null when the extra is missing, so this can replace the empty
        // default with null.
        rightName = getIntent().getStringExtra("right_name");
        rightType = getIntent().getIntExtra("right_type", 1);
        needLevelId = getIntent().getIntExtra("need_level_id", 1);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // rightType must be within 1..8; a 0 or a 9 gives index −1 or 8 and this lookup throws
        // ArrayIndexOutOfBoundsException. The icon is drawn to the left of the name.
        tvRightName.setCompoundDrawablesWithIntrinsicBounds(rightIcons[rightType - 1], 0, 0, 0);
        tvRightName.setText(rightName);

        // Unlocked when the user's level id is at least the requirement, e.g. level 3 against a
        // need of 2; the button then loses its listener and shows explanatory text instead of
        // acting.
        if (App.getLevelInfo().getLevel_id() >= needLevelId) {
            Glide.with(this).load(Integer.valueOf(R.drawable
                    .right_lock_open)).into(ivLock);
            tvButton.setOnClickListener(null);
            tvButton.setBackgroundColor(0xffffff);
            tvButton.setText("开启特价代金券活动的游戏专区特权栏将显示该特权");
        } else {
            tvButton.setOnClickListener(this);
        }
        // needLevelId is turned into a display label through OptionLookupTable before it goes into
        // the requirement text.
        tvLevel.setText(String.format("等级需求：%1$s", OptionLookupTable.getLabel(needLevelId)));
        tvIntro.setText(getResources().getStringArray(R.array.right_intro_type)[rightType - 1]);
        tvContent.setText(getResources().getStringArray(R.array.right_content_type)[rightType - 1]);
    }

    @Override
    public void onClick(View v) {
        // Reachable only while the privilege is locked, because the unlocked branch removes this
        // listener.
        startActivity(WebActivity
                .newIntent(this, "http://www.gamecenter" +
                        ".example/level.html?type=2", "等级说明"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_right_intro;
    }

    /**
     * This is the only place the three extras are written. Keep the keys in step with
     * initVariables.
     */
    public static Intent createIntent(Context context, String rightName, int rightType, int needLevelId) {
        Intent intent = new Intent(context, LevelRightIntroActivity.class);
        intent.putExtra("right_name", rightName);
        intent.putExtra("right_type", rightType);
        intent.putExtra("need_level_id", needLevelId);
        return intent;
    }

}
