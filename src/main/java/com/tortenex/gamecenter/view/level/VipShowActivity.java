/*
 * Shows a VIP screen without toolbar elevation, with a share button and a submit button.
 * ButterKnife binds both buttons and routes their clicks to one handler, which dispatches on view
 * id. The submit button starts the VIP info form from SubmitVipInfoActivity's start intent.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class VipShowActivity extends CommonToolbarActivity {


    public static Intent createIntent(Context context) {
        return new Intent(context, VipShowActivity.class);
    }

    @Bind(R.id.share_btn)
    ImageButton mShareBtn;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;



    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }


    @Override
    protected void initData() {
        // Binding also attaches onViewClicked to both button ids named in @OnClick.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() { return R.layout.activity_vip_show;  }





    @OnClick({R.id.share_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_btn:

                break;
            case R.id.submit_btn:
                // The form's intent comes from SubmitVipInfoActivity's own factory method.
                startActivity(SubmitVipInfoActivity.getStartIntent(this));

                break;
        }
    }
}
