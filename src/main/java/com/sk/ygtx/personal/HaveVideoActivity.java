/*
 * Hosts the learned-videos screen. After binding its views, it sets the title and places a new
 * HaveVideoFragment into the content frame. That fragment loads and pages the list itself. The
 * back button finishes the activity.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class HaveVideoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.have_course_content_layout)
    FrameLayout haveCourseContentLayout;

    private void initFragment() {
        title.setText("已学视频");
        HaveVideoFragment fragment = new HaveVideoFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace is used rather than add, so each run of onCreate leaves a single fragment in the
        // frame.
        fragmentTransaction.replace(R.id.have_course_content_layout, fragment);
        fragmentTransaction.commit();

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_video);
        ButterKnife.bind(this);
        initFragment();
    }
}
