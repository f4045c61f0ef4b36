/*
 * Tests the shared API client end to end against the test server, through a LoadingObserver bound
 * to an InformDialogActivity. Each test checks that the loading dialog closes on both the answer
 * path and the error path. send runs a request and decrypts and parses the reply off the main
 * thread. It delivers the result on the main thread, keeps onNext's value and passes any error to
 * the caller's reference. Then it waits until the dialog hides. The failure test builds the same
 * chain around a download that cannot succeed.
 */
package com.sk.ygtx.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.Gson;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.dialog.InformDialogActivity;
import com.sk.ygtx.login.bean.LoginEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.codec.DesCipher;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SimpleApiClientTest {
    // md5("123456" + salt), as LoginAccountActivity hashes the password it sends
    private static final String PASSWORD_HASH = "0f1f92845340934ba5e0d52c224d4520";

    /**
     * Host activity for the loading dialog the observer shows; built fresh for each test.
     */
    private InformDialogActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        activity = Robolectric.buildActivity(InformDialogActivity.class).setup().get();
    }

    private LoginEntity send(String module, String params, AtomicReference<Throwable> error) {
        // The value is set on the main thread after subscribe has returned, so a holder is needed;
        // it stays null if onNext never runs.
        AtomicReference<LoginEntity> answer = new AtomicReference<>();
        SimpleApiClient.getInstance().getApiService()
                .request(module, params)
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), LoginEntity.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<LoginEntity>(activity) {
                    @Override
                    public void onNext(LoginEntity entity) {
                        answer.set(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the error is recorded, so once a waiter
                        // sees the error set, the base step has already run.
                        super.onError(e);
                        error.set(e);
                    }
                });
        // Read straight after subscribe, so this is the dialog the observer has just shown for
        // this request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("loading dialog shows while the request runs", loading.isShowing());
        // Waits for the dialog to hide, then returns the parsed reply, or null if the call ended
        // in onError.
        TestSupport.await(() -> !loading.isShowing());
        return answer.get();
    }

    @Test
    public void loginWithTheRightPasswordAnswersASession() {
        // The error holder is passed and then dropped, since these login tests only check the
        // reply.
        LoginEntity entity = send("1001", RequestBuilder.login("student01", PASSWORD_HASH), new AtomicReference<>());
        assertEquals("0", entity.getResult());
        assertNotNull(entity.getSessionid());
        assertEquals("1", entity.getUsertype());
    }

    @Test
    public void loginWithAWrongPasswordAnswersTheServersError() {
        LoginEntity entity = send("1001", RequestBuilder.login("student01", "wrong"), new AtomicReference<>());
        assertEquals("-1", entity.getResult());
        assertEquals("用户名或密码错误", entity.getError());
        assertNull(entity.getSessionid());
    }

    @Test
    public void anUnknownCodeAnswersAnErrorAndTheDialogCloses() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // An unknown module code still gets a reply with result "1" and an error naming the code;
        // the error holder staying null shows it came through onNext, not onError.
        LoginEntity entity = send("424242", RequestBuilder.getSessionInfo("s"), error);
        assertEquals("1", entity.getResult());
        assertTrue(entity.getError().contains("424242"));
        assertNull(error.get());
    }

    @Test
    public void aFailedRequestReachesTheErrorPathAndTheDialogCloses() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<String> answer = new AtomicReference<>();
        // The map step only runs if a body arrives, so answer staying null shows that onNext was
        // never called.
        SimpleApiClient.getInstance().getApiService()
                .download("files/missing.pdf")
                .map(body -> "unexpected")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        answer.set(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error.set(e);
                    }
                });
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits on the error rather than on the dialog, because onError records it after the base
        // handling, so the dialog check that follows sees the final state.
        TestSupport.await(() -> error.get() != null);
        assertFalse(loading.isShowing());
        assertNull(answer.get());
    }
}
