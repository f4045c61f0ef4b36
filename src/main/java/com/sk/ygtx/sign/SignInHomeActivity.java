/*
 * Shows a month calendar of sign-in records and lets the user sign in for today. onCreate reads
 * today's date from the calendar and loads the current month, and every month change reloads the
 * records for that month. showSignInRecords marks each recorded day and sets signedToday when one
 * of those days is today. Both server calls decrypt the response, parse it with Gson on the io
 * scheduler and deliver it on the main thread to a LoadingObserver. The sign button calls signIn
 * only while signedToday is false.
 */
package com.sk.ygtx.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.dialog.SignInDialogActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.sign.bean.SignInEntity;
import com.sk.ygtx.sign.bean.SignInToMonEntity;

import app.codec.DesCipher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SignInHomeActivity extends BaseActivity implements CalendarView.OnMonthChangeListener {

    @BindView(R.id.sign_in_back_bt)
    ImageView signInBackBt;
    @BindView(R.id.sign_in_today_state_text_view)
    TextView signInTodayStateTextView;
    @BindView(R.id.sign_in_state_info_text_view)
    TextView signInStateInfoTextView;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.sign_in_mon_left_bt)
    TextView signInMonLeftBt;
    @BindView(R.id.sign_in_mon_title_view)
    TextView signInMonTitleView;
    @BindView(R.id.sign_in_mon_right_bt)
    TextView signInMonRightBt;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    /**
     * Today's date, read once in onCreate. showSignInRecords compares each record against these
     * values to detect today's sign-in, so they stay fixed when the user pages to other months.
     */
    private int curYear;
    private int curMonth;
    private int curDay;

    /**
     * Only ever set to true, in showSignInRecords. Once any loaded month contains today it stays
     * true for the life of the activity and blocks the sign request in onClick.
     */
    private boolean signedToday = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singn_in_home);
        ButterKnife.bind(this);

        // The listener is registered before the first load so that paging the calendar later
        // reloads records through onMonthChange.
        mCalendarView.setOnMonthChangeListener(this);

        curYear = mCalendarView.getCurYear();
        curMonth = mCalendarView.getCurMonth();
        curDay = mCalendarView.getCurDay();

        // The title shows the month unpadded while the request key pads it with %02d, so month 3
        // is shown as 3 but sent as 03.
        signInMonTitleView.setText(String.format("%s年%s月", curYear, curMonth));
        // 获取本月的打卡情况
        loadSignInMonth(String.format("%s-%02d", curYear, curMonth));
    }

    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day, int color,
                                                          String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Fetches the records for one month key. The decrypted text goes both to
     * CommonHelper.reportEvent and to Gson, so it is decrypted twice. Only a result of "0" reaches
     * showSignInRecords, and any other result shows a failure toast.
     */
    private void loadSignInMonth(String daysInMonth) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(19002000),
                RequestBuilder.submitDateTime(SessionManager.loadSessionId(this), daysInMonth)).map(s -> {
            CommonHelper.reportEvent(19002000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
            return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SignInToMonEntity.class);
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<SignInToMonEntity>(this) {

            @Override
            public void onNext(SignInToMonEntity signInToMonEntity) {
                // Calls the LoadingObserver's own onNext before the result check runs.
                super.onNext(signInToMonEntity);
                if (signInToMonEntity.getResult().equals("0")) {
                    // 成功，获取到数据
                    showSignInRecords(signInToMonEntity);
                } else {
                    Toast.makeText(SignInHomeActivity.this, "获取打卡记录失败", Toast
                            .LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the sign-in request with only the session id and parses the reply as SignInEntity. On
     * result "0", the labels and the reward dialog update only when style is "1" and today is not
     * already marked as signed. A "0" result with another style changes nothing, and any other
     * result shows a toast.
     */
    private void signIn() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(19001000),
                RequestBuilder.getCoupons(SessionManager.loadSessionId(this))).map(s -> {
            CommonHelper.reportEvent(19001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
            return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SignInEntity.class);
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<SignInEntity>(this) {

            @Override
            public void onNext(SignInEntity entity) {
                super.onNext(entity);
                if (entity.getResult().equals("0")) {
                    if ("1".equals(entity.getStyle()) && !signedToday) {
                        // 已签到
                        signInTodayStateTextView.setText("已签到");
                        signInStateInfoTextView.setText(String.format("今日已签到，获得%s积分",
                                entity.getChangeintegral()));
                        // 已经成功签到，弹出对话框
                        Intent dialogIntent = new Intent(SignInHomeActivity.this,
                                SignInDialogActivity.class);
                        // The dialog receives the reward amount under the "integral" extra key.
                        dialogIntent.putExtra("integral", entity.getChangeintegral());
                        startActivity(dialogIntent);
                    }
                } else {
                    Toast.makeText(SignInHomeActivity.this, "签到失败", Toast
                            .LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Rebuilds the calendar marks on every call: a fresh map is filled from the records and then
     * handed to setSchemeDate.
     */
    protected void showSignInRecords(SignInToMonEntity entity) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();

        // 将数据添加给 mcalendarView
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd " +
                "HH:mm:ss");
        for (int i = 0; i < entity.getSignlist().size(); i++) {
            SignInToMonEntity.SignlistBean mo = entity.getSignlist().get(i);

            try {
                // Dates must match yyyy-MM-dd HH:mm:ss. A record that fails to parse is printed by
                // the catch and skipped, and the loop continues with the next one.
                Date d = simpleDateFormat.parse(mo.getCreatedate());
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(d);
                int y = c.get(java.util.Calendar.YEAR);
                // java.util.Calendar counts months from 0, so adding 1 matches the 1-based months
                // of the calendar view: a record in March gives 2 + 1 = 3.
                int m = c.get(java.util.Calendar.MONTH) + 1;
                int day = c.get(java.util.Calendar.DATE);

                // Each day is keyed by the toString of its scheme, so the map holds one mark per
                // distinct key.
                map.put(createScheme(y, m, day, 0xFF40DB25, "假").toString(),
                        createScheme(y, m, day, 0xFF40DB25, "假"));

                // 更新今日签到状态
                if (y == curYear && m == curMonth && day == curDay) {
                    signedToday = true;

                    signInTodayStateTextView.setText("已签到");
                    // The reward shown here is the fixed text of 1 point, not a value taken from
                    // the record.
                    signInStateInfoTextView.setText("今日已签到，获得1积分");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Runs for any month change of the calendar. The arrow buttons in onClick only scroll the
        // calendar, and the title and records are refreshed here.
        signInMonTitleView.setText(String.format("%s年%s月", year, month));
        // 获取已经打卡的日期
        loadSignInMonth(String.format("%s-%02d", year, month));
    }

    @OnClick({R.id.sign_in_back_bt, R.id.sign_in_mon_left_bt, R.id.sign_in_mon_right_bt,
            R.id.sign_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_back_bt:
                finish();
                break;
            case R.id.sign_in_mon_left_bt:
                mCalendarView.scrollToPre(false);
                break;
            case R.id.sign_in_mon_right_bt:
                mCalendarView.scrollToNext(false);
                break;
            case R.id.sign_bt:
                // Skips the request once a loaded record has shown today as signed.
                if (!signedToday) {
                    signIn();
                }
                break;
            default:
                break;
        }
    }
}
