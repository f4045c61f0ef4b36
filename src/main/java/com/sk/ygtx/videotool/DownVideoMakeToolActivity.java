/*
 * Screen with a back button and one button that opens the tool's download address, built from
 * TOOL_PATH and the base URL, in an app that handles viewing that URL.
 */
package com.sk.ygtx.videotool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.util.UrlUtil;

/**
 * 微课工具: 下载微课制作工具
 */
public class DownVideoMakeToolActivity extends BaseActivity {

    /** 工具安装包在内容服务器上的路径 */
    private static final String TOOL_PATH = "download/videomaketool.exe";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.down_video_make_tool_bt)
    TextView downVideoMakeToolBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_video_make_tool);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        titleText.setText("微课工具");
    }

    /**
     * Both ids share this handler, which branches on the tapped view's id.
     */
    @OnClick({R.id.back, R.id.down_video_make_tool_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.down_video_make_tool_bt:
                // 交给浏览器下载
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.withBaseUrl(TOOL_PATH))));
                break;
        }
    }
}
