/*
 * Shows one image at full size. newInstance stores the URL under "img_url", onViewCreated reads it
 * back and loads it into iv_img through GlideImageLoader, and a tap on the image finishes the host
 * activity.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;

public class ImgEnlargeFragment extends BaseTitleFragment implements View.OnClickListener {

    private ImageView imageView;
    private String imageUrl;

    public static ImgEnlargeFragment newInstance(String imgUrl) {
        ImgEnlargeFragment fragment = new ImgEnlargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("img_url", imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.user_fragment_big_img, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("img_url");
        }
        imageView = (ImageView) view.findViewById(R.id.iv_img);
        imageView.setOnClickListener(this);
        // The last three characters pick the loader: "pic.gif" yields "gif" and loads with
        // DiskCacheStrategy.SOURCE, so Glide caches the original file. "pic.GIF" or "pic.png" fall
        // through to the plain loader, since the match is case-sensitive.
        if (TextUtils.equals(imageUrl.substring(imageUrl.length()-3),"gif")){
            GlideImageLoader.loadImageWithStrategy(context,imageView,imageUrl,DiskCacheStrategy.SOURCE);
        }else {
            GlideImageLoader.loadImage(context, imageView, imageUrl);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // Closes the whole activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }
}
