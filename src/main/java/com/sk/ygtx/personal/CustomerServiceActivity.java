/*
 * About screen that shows the app's version name and opens AgreementShowActivity for the privacy
 * policy or the service agreement. Those links pass index 1 and index 2, the values
 * AgreementShowActivity maps to its HTML privacy page and its PDF service agreement.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.versionTextView)
    TextView versionTextView;

    /**
     * Reads the version name of this app's own package from PackageManager; the lookup error is
     * only printed.
     */
    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * The two agreement views have no bound field; they are wired only for clicks.
     */
    @OnClick({R.id.back, R.id.privacy_policy_text_view, R.id.service_agreement_text_view})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.privacy_policy_text_view:
                intent = new Intent(CustomerServiceActivity.this, AgreementShowActivity.class);
                // 1 selects the privacy policy page in AgreementShowActivity.
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.service_agreement_text_view:
                intent = new Intent(CustomerServiceActivity.this, AgreementShowActivity.class);
                // 2 selects the service agreement PDF.
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        this.title.setText("关于我们");
        // Example: a version name of 2.1 shows as "Version 2.1".
        this.versionTextView.setText(String.format("Version %s", this.getVersionName()));
    }
}
