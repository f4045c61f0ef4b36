/*
 * Lets the user choose a school stage from three radio buttons and save it. The current choice
 * comes from the "xd" string in the private "info" preferences. On submit, the checked button is
 * mapped to its code and request 10014005 is posted with the session id through
 * RequestBuilder.signXueduanParams. Only after the server answers "0" is the new code written back
 * to preferences and the screen closed. A failed or refused save leaves the stored stage as it
 * was.
 */
package com.sk.ygtx.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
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
 * 学段设置: picks the user's school stage (xueduan "2", "3" or "4", the values the register screen
 * sends), saves it on the server and under "xd" in the "info" preferences.
 */
public class EditGradeActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup gradeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_grade);
        ((TextView) findViewById(R.id.title)).setText("学段设置");
        gradeGroup = (RadioGroup) findViewById(R.id.grade_group_view);
        // Any other value, including the "" default when nothing is stored, leaves no button
        // checked.
        switch (getSharedPreferences("info", Context.MODE_PRIVATE).getString("xd", "")) {
            case "2":
                gradeGroup.check(R.id.grade_primary_view);
                break;
            case "3":
                gradeGroup.check(R.id.grade_junior_view);
                break;
            case "4":
                gradeGroup.check(R.id.grade_senior_view);
                break;
        }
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
                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to the
                // default branch and asks the user to choose instead of posting.
                switch (gradeGroup.getCheckedRadioButtonId()) {
                    case R.id.grade_primary_view:
                        submitGrade("2");
                        break;
                    case R.id.grade_junior_view:
                        submitGrade("3");
                        break;
                    case R.id.grade_senior_view:
                        submitGrade("4");
                        break;
                    default:
                        Toast.makeText(this, "请选择学段", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }

    /**
     * xueduan is final so the anonymous observer can store the same code it sent once the server
     * accepts it.
     */
    private void submitGrade(final String xueduan) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10014005), RequestBuilder.signXueduanParams(SessionManager.loadSessionId(this), xueduan))
                .map(new Func1<String, UpdateInfoEntity>() {
                    @Override
                    public UpdateInfoEntity call(String s) {
                        // Decrypts twice, once for reporting and once for parsing, both on the io
                        // thread.
                        CommonHelper.reportEvent(10014005, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), UpdateInfoEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<UpdateInfoEntity>(this) {
                    @Override
                    public void onNext(UpdateInfoEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            SharedPreferences.Editor editor = getSharedPreferences("info", Context.MODE_PRIVATE).edit();
                            editor.putString("xd", xueduan);
                            // apply writes to disk in the background but updates the in-memory
                            // value at once, so a screen reading "xd" right after this finish sees
                            // "3" when the junior button was chosen.
                            editor.apply();
                            Toast.makeText(EditGradeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // The screen stays open after a refusal, so the user can pick again.
                            Toast.makeText(EditGradeActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
