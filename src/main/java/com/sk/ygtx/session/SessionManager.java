/*
 * Returns the session id cached in the "info" shared preferences. When the stored stamp is ten
 * hours old or more, it also starts a background login that refreshes the id. The refresh does not
 * block: the current call returns the id read before it, which may be stale or empty. The new id
 * lands in both the preferences and the static field later, on the main thread. Both static fields
 * are shared by every caller and are overwritten on each call.
 */
package com.sk.ygtx.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sk.ygtx.login.bean.LoginEntity;
import com.sk.ygtx.net.SimpleApiClient;

import app.codec.DesCipher;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SessionManager
{

    private static SharedPreferences preferences;
    private static String sessionId;

    /**
     * 检查是否刷新Session
     */
    public static String loadSessionId(Context context)
    {

        if (context == null)
        {
            // A null context returns an empty id without touching preferences or the static
            // fields.
            return "";
        }

        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);

        sessionId = preferences.getString("sessionid", "");

        String lp = preferences.getString("lp", "");
        // The stamp defaults to 0, so with no stored stamp the difference is the whole current
        // time and a login always starts.
        long stamp = preferences.getLong("stamp", 0l);

        long smachineSecond = System.currentTimeMillis();

        // 36,000,000 ms is ten hours. For example, a stamp 36,000,000 ms before now gives a
        // difference equal to the limit, so it refreshes; one ms less does not.
        if (smachineSecond - stamp >= 36000000l)
        { // 超过10小时. ->登录.
            // Uses the stored "lp" value, empty if none was saved, as the login argument. The call
            // goes ahead even when it is empty.
            SimpleApiClient.getInstance().getApiService().login(String.valueOf(1001), lp)
                    .map(new Func1<String, LoginEntity>()
                    {
                        @Override
                        public LoginEntity call(String s)
                        {

                            // The response string is DES-decrypted and the JSON is parsed by Gson
                            // into a LoginEntity, all on the io thread.
                            String json = DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER");
                            Gson gson = new Gson();
                            return gson.fromJson(json, LoginEntity.class);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LoginEntity>()
                    {
                        @Override
                        public void onStart()
                        {

                            super.onStart();
                        }

                        @Override
                        public void onCompleted()
                        {

                        }

                        // On failure nothing is written, so the old stamp stays and the next call
                        // tries to log in again.
                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onNext(LoginEntity entity)
                        {

                            // Uses the static preferences assigned earlier in this call.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("sessionid", entity.getSessionid());
                            // Storing the current time starts a fresh ten-hour window before the
                            // next refresh.
                            editor.putLong("stamp", System.currentTimeMillis());
                            editor.apply();
                            // Updates the static id only after the async reply, so only later
                            // calls see the new value.
                            sessionId = entity.getSessionid();
                        }
                    });
        }

        // Returns the value read from preferences, or the value a finished earlier refresh set.
        return sessionId;
    }
}
