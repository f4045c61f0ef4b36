/*
 * Shows the image named by the "path" extra, loaded with Glide, and closes when the image is
 * tapped.
 */
package com.sk.ygtx.dialog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sk.ygtx.R;

public class PreviewImageActivity extends AppCompatActivity {

    @BindView(R.id.image_view)
    ImageView imageView;

    @OnClick({R.id.image_view})
    public void onCLick(View view) {
        if (view.getId() == R.id.image_view) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);
        // Without a path extra the view stays empty but still closes on tap. If the load fails,
        // Glide shows the error_picture mipmap.
        if (getIntent().hasExtra("path")) {
            Glide.with(this).load(getIntent().getStringExtra("path")).error(R.mipmap.error_picture).into(imageView);
        }


    }

}
