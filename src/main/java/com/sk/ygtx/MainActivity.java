/*
 * Splash screen that waits at least two seconds while a fade-in plays, then routes the user. On
 * each onResume not caused by the inform dialog's result, it reads "is_first" from the "config"
 * preferences. A first run opens InformDialogActivity for a result; otherwise a saved "sessionid"
 * in the "info" preferences starts an auto-login request, and no session leads to login. Each
 * route measures the time since startTime and waits for whatever is left of 2000 ms before
 * starting the next screen.
 */
package com.sk.ygtx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.animation.AlphaAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.dialog.InformDialogActivity;
import com.sk.ygtx.login.LoginActivity;
import com.sk.ygtx.login.bean.LoginEntity;
import com.sk.ygtx.net.SimpleApiClient;

import rx.Subscriber;
import rx.functions.Func1;

public class MainActivity extends BaseActivity {
    /**
     * startTime is set in onResume, and each navigation helper subtracts it from currentTime.
     */
    long startTime;
    long currentTime;

    private SharedPreferences infoPrefs;
    private SharedPreferences configPrefs;
    /**
     * Set when the inform dialog returns OK, so the onResume that follows onActivityResult skips
     * the routing that has already started.
     */
    private boolean resultHandled;

    @BindView(R.id.content_root_view)
    ConstraintLayout contentRootView;

    private void navigateToHome() {
        currentTime = System.currentTimeMillis();
        long diff = currentTime - startTime;
        // Example: auto-login answers 600 ms after startTime, so the start is posted 1400 ms
        // later; an answer at 2500 ms starts the next screen at once.
        if (diff < 2000) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(MainActivity.this, HomePageActivity.class));
                    finish();
                }
            }, 2000 - diff);
        } else {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

    private void showInformDialog() {
        currentTime = System.currentTimeMillis();
        long diff = currentTime - startTime;
        if (diff < 2000) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, InformDialogActivity.class);
                    startActivityForResult(intent, 1001);
                }
            }, 2000 - diff);
        } else {
            Intent intent = new Intent(this, InformDialogActivity.class);
            startActivityForResult(intent, 1001);
        }
    }

    private void navigateToLogin() {
        // Clears all login info, including "sessionid" and the saved "lp" params, so hasSession is
        // false on the next launch and no auto-login happens.
        infoPrefs.edit().clear().apply();
        currentTime = System.currentTimeMillis();
        long diff = currentTime - startTime;
        if (diff < 2000) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                }
            }, 2000 - diff);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    public void autoLogin() {
        // Resends the stored "lp" login parameters as request 1001, sending an empty string if
        // none were saved. subscribeOn places the request and the decrypt-and-parse map on the io
        // thread, and the results arrive on the main thread.
        String loginParams = infoPrefs.getString("lp", "");
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(1001), loginParams)
                .map(new Func1<String, LoginEntity>() {
                    @Override
                    public LoginEntity call(String s) {
                        String json = app.codec.DesCipher.decrypt(s, "YOUR_DES_KEY");
                        return new com.google.gson.Gson().fromJson(json, LoginEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        navigateToLogin();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(LoginEntity data) {
                        // Success needs result "0" and "isPhone" true or absent. The new session
                        // id and the current time as "stamp" are then saved before going home.
                        if ("0".equals(data.getResult()) &&
                                infoPrefs.getBoolean("isPhone", true)) {
                            SharedPreferences.Editor editor = infoPrefs.edit();
                            editor.putString("sessionid", data.getSessionid());
                            editor.putLong("stamp", System.currentTimeMillis());
                            editor.apply();
                            navigateToHome();
                        } else {
                            navigateToLogin();
                        }
                    }
                });
    }


    // 判断是否存在Session
    public boolean hasSession() {
        return infoPrefs.contains("sessionid");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result counts as acceptance, whatever the request code. Other results leave
        // "is_first" true, so the next onResume shows the inform dialog again.
        if (resultCode == Activity.RESULT_OK) {
            SharedPreferences.Editor editor = configPrefs.edit();
            editor.putBoolean("is_first", false);
            editor.apply();
            resultHandled = true;
            navigateToLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(2000);
        // The 2000 ms fade matches the minimum wait used by the navigation helpers.
        contentRootView.setAnimation(animation);

        // 登录信息
        infoPrefs = getSharedPreferences("info", Context.MODE_PRIVATE);
        // 配置信息
        configPrefs = getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (resultHandled) {
            resultHandled = false;
            return;
        }

        startTime = System.currentTimeMillis();

        boolean isFirst = configPrefs.getBoolean("is_first", true);
        if (isFirst) {
            showInformDialog();
        } else {
            if (hasSession()) {
                autoLogin();
            } else {
                navigateToLogin();
            }
        }
    }
}
