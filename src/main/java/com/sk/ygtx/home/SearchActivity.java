package com.sk.ygtx.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 搜索: the user types a keyword; the caller gets it back as the "Keyword" extra.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText keywordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        keywordEdit = (EditText) findViewById(R.id.search_edit);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only back and search have this listener, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.back:
                // Leaving without setResult gives the caller RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.search:
                // an empty keyword is returned too: callers treat it as "search everything"
                Intent data = new Intent();
                // Surrounding spaces are dropped, so "  math " comes back as "math".
                data.putExtra("Keyword", keywordEdit.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
