/*
 * Sets up a screen that binds its views with ButterKnife, sets a fixed title and sends three
 * clickable views through one handler. The back arrow closes the screen. One text view opens
 * WrongBookAuthActivity. The other opens WrongBookSubjectActivity with an "is_auth" extra of 1.
 */
package com.sk.ygtx.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class WrongBookExplainActivity extends BaseActivity{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.wrong_book_to_auth_text_view)
    TextView wrongBookToAuthTextView;
    @BindView(R.id.wrong_book_to_subject_text_view)
    TextView wrongBookToSubjectTextView;
    @BindView(R.id.wrong_book_explain_ordinary_user)
    LinearLayout wrongBookExplainOrdinaryUser;
    @BindView(R.id.wrong_book_explain_vip_user)
    LinearLayout wrongBookExplainVipUser;
    @BindView(R.id.wrong_book_explain_price_text_view)
    TextView wrongBookExplainPriceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_explain);
        // Binding must follow setContentView, because the lookups search the layout it just
        // inflated. Before that the fields would stay null and the title call below would fail.
        ButterKnife.bind(this);
        titleText.setText("开通作业本");
    }

    @OnClick({R.id.back, R.id.wrong_book_to_auth_text_view, R.id.wrong_book_to_subject_text_view})
    public void onClick(View view){
        int viewId = view.getId();
        // The shared handler tells the bound views apart by id.
        if(viewId == R.id.back){
            finish();
        } else if(viewId == R.id.wrong_book_to_auth_text_view){
            // This launch carries no extras, so the auth screen starts with an empty intent.
            startActivity(new Intent(this, WrongBookAuthActivity.class));
        } else if(viewId == R.id.wrong_book_to_subject_text_view){
            Intent intent = new Intent(this, WrongBookSubjectActivity.class);
            // WrongBookSubjectActivity reads this key with a default of 0, so this explicit 1 is
            // what sets a launch from here apart from one without the extra.
            intent.putExtra("is_auth", 1);
            startActivity(intent);
        }
    }
}
