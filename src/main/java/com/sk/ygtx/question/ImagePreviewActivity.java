/*
 * Shows one local image file at full screen width. onCreate binds the views and calls loadImage,
 * which reads a file path from the "url" extra. If that file exists, Picasso decodes it resized to
 * the screen width and 1.53 times that height, center-cropped, with imagedefault on error. When
 * the file is absent, nothing is loaded.
 */
package com.sk.ygtx.question;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.sk.ygtx.app.App;

import java.io.File;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.heard)
    RelativeLayout heard;

    private String imageUrl;

    private void loadImage(){
        imageUrl = getIntent().getStringExtra("url");
        File file = new File(imageUrl);
        if (file.exists()) {
            // The target size comes from the display width; with a width of 1080, the height is
            // 1.53 * 1080 = 1652.4, which the int cast truncates to 1652.
            int sw = getWindowManager().getDefaultDisplay().getWidth();
            // Picasso is given the application context here instead of the activity.
            RequestCreator creator = Picasso.with(App.getAppContext()).load(file);
            creator.resize(sw,(int)(1.53*sw));
            // centerCrop fills the whole resized target and trims whatever falls outside the 1 :
            // 1.53 shape.
            creator.centerCrop();
            creator.error(R.mipmap.imagedefault);
            creator.into(imageView);
        }
    }

    /**
     * Only back is routed here by the binding.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        loadImage();
    }
}
