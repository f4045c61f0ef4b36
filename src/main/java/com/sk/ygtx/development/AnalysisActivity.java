/*
 * Placeholder screen for learning analysis: it sets the title and a "still in development" prompt,
 * and the back button closes it.
 */
package com.sk.ygtx.development;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 学情分析: 功能开发中的提示页面
 */
public class AnalysisActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.prompt)
    TextView prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);
        ButterKnife.bind(this);
        title.setText("学情分析");
        prompt.setText("该功能正在开发中，敬请期待");
    }

    /**
     * Only the back view is bound here, so finish is the single action.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
