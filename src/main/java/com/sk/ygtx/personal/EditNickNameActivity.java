/*
 * Lets the user change their nickname. The field is pre-filled from the "info" preferences, and
 * submit sends the trimmed name to the server. The reply is decrypted and parsed on an IO thread
 * and handled on the main thread. Only a result of "0" stores the name locally, returns RESULT_OK
 * and closes the screen; any other result shows the server's error text and leaves the screen
 * open.
 */
package com.sk.ygtx.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.UpdateInfoEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 修改昵称: saves the new name on the server, then under "name" in the "info" preferences.
 */
public class EditNickNameActivity extends BaseActivity implements View.OnClickListener {

    private EditText editName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        ((TextView) findViewById(R.id.title)).setText("修改昵称");
        editName = (EditText) findViewById(R.id.nick_name_edit_view);
        // A missing key yields an empty field rather than null.
        editName.setText(getSharedPreferences("info", Context.MODE_PRIVATE).getString("name", ""));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Trimmed so that whitespace-only input counts as empty and is rejected below.
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                } else {
                    submitName(name);
                }
                break;
        }
    }

    private void submitName(final String name) {
        // The request code is sent as a string and reused as the event id for reporting; the body
        // is signed with the session id and the new name.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10014002), RequestBuilder.signUsername(SessionManager.loadSessionId(this), name))
                .map(new Func1<String, UpdateInfoEntity>() {
                    @Override
                    public UpdateInfoEntity call(String s) {
                        // The reply is decrypted twice, once for the report and once for parsing,
                        // so both see the same plain text.
                        CommonHelper.reportEvent(10014002, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), UpdateInfoEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<UpdateInfoEntity>(this) {
                    @Override
                    public void onNext(UpdateInfoEntity entity) {
                        super.onNext(entity);
                        // Local preferences change only after the server accepts, so a failed
                        // request leaves the stored name as it was.
                        if ("0".equals(entity.getResult())) {
                            SharedPreferences.Editor editor = getSharedPreferences("info", Context.MODE_PRIVATE).edit();
                            editor.putString("name", name);
                            // apply() writes to disk asynchronously, but later reads of these
                            // preferences in this process see the new value at once.
                            editor.apply();
                            Toast.makeText(EditNickNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the name changed.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(EditNickNameActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
