/*
 * Shows one image from the url argument at full screen width and closes the host activity when
 * tapped. onCreateView inflates and binds the layout; onViewCreated then has Picasso load, resize,
 * crop and place the image, falling back to a default picture on error.
 */
package com.sk.ygtx.question.teacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImagePreviewNetFragment extends Fragment {
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview_net, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller must put a url string in the fragment arguments before showing it.
        String url = getArguments().getString("url");
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        RequestCreator requestCreator = Picasso.with(getActivity()).load(url);
        // The target height is 1.53 times the width, truncated: on a 1080-pixel wide screen the
        // image becomes 1080 by 1652. centerCrop fills that box and cuts off the overflow, and it
        // relies on this resize.
        requestCreator.resize(screenWidth, (int) (screenWidth * 1.53));
        requestCreator.centerCrop();
        requestCreator.error(R.mipmap.imagedefault);
        requestCreator.into(imageView);
    }

    @OnClick(R.id.imageView)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                // Finishing the host activity, not just removing this fragment, is what ends the
                // preview.
                getActivity().finish();
                break;
        }
    }
}
