/*
 * Maps the bound game's state to a fixed text and background drawable on the plain text view. It
 * has only the two-argument constructor, so it can be created from layout XML but not from code
 * with a context alone.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.util.AttributeSet;

import com.tortenex.gamecenter.R;

@Deprecated
public class CommonDownloadButton extends BaseDownloadButton {

    public CommonDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void updateButtonView() {

        // Only an empty-string URL takes this grey branch; a null URL fails "".equals and goes
        // through the state switch.
        if ("".equals(gameBean.getDownload_url())) {
            setText(R.string.download);
            setBackgroundResource(R.drawable.round_button_grey_solid);
            return;
        }

        // States without a case, such as 3849 or 3850, show the normal red download button.
        switch (gameBean.getState()) {
            case 3842:
                setText(R.string.install);
                setBackgroundResource(R.drawable.install_button_bg);
                break;
            case 3843:
                setText(R.string.pause);
                setBackgroundResource(R.drawable.round_button_red_solid);
                break;
            case 3845:
                setText(R.string.restart);
                setBackgroundResource(R.drawable.restart_button_bg);
                break;
            case 3841:
                setText(R.string.open);
                setBackgroundResource(R.drawable.open_button_bg);
                break;
            default:
                setText(R.string.download);
                setBackgroundResource(R.drawable.round_button_red_solid);
                break;
        }
    }
}
