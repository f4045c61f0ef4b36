/*
 * Shows an embedded QR scanner and turns a decoded code into navigation. The scanned text and the
 * session id go to the server, and the decrypted JSON reply's type picks the next screen. Types 1,
 * 3 and 4 open the audio player, a paper viewer or the PC login confirmation straight from that
 * reply. Types 2 and 6 first fetch book details to choose between a player and a preview or course
 * page. Each request decrypts and parses on the IO thread and handles the result on the main
 * thread. Most paths finish this activity after starting the next screen.
 */
package com.sk.ygtx.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.codec.DesCipher;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.hearing.PlayAudioActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.papers.PapersContentActivity;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.play.PlayVideoFamousCourseActivity;
import com.sk.ygtx.play.bean.AnswerBookIntroduceEntity;
import com.sk.ygtx.scan.bean.ScanEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.sk.ygtx.teacher_course.bean.FamousCourseTopEntity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import rx.functions.Func1;

/**
 * 扫一扫
 */

public class ScanActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.zxing)
    FrameLayout zxing;
    /**
     * The capture fragment reports decodes here; a failed decode closes the screen, while a
     * successful one forwards the raw text to the server with no local check of its format.
     */
    CodeUtils.AnalyzeCallback scanListener = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            finish();
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            submitScanCode(result);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        // The scanner is attached only after setContentView and binding, because the transaction
        // needs the zxing container to exist in the layout.
        startCapture();
    }

    private void startCapture() {
        CaptureFragment fragment = new CaptureFragment();
        // Fragment arguments must be set before the fragment is added, so the layout choice comes
        // before the transaction.
        CodeUtils.setFragmentArgs(fragment, R.layout.fragment_scan);
        fragment.setAnalyzeCallback(scanListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.zxing, fragment);
        transaction.commit();
    }

    private void submitScanCode(String scanCode) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(9004), RequestBuilder.submitScanResult(SessionManager.loadSessionId(this), scanCode))
                .map(new Func1<String, ScanEntity>() {
                    @Override
                    public ScanEntity call(String encryptResult) {
                        String result = DesCipher.decrypt(encryptResult, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(9004, result);
                        // Decryption and Gson parsing happen inside map, so a decrypt failure or
                        // malformed JSON becomes an error for LoadingObserver and onNext is not
                        // called.
                        return new com.google.gson.Gson().fromJson(result, ScanEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ScanEntity>(ScanActivity.this) {
                    @Override
                    public void onNext(ScanEntity entity) {
                        // Result "0" means success; any other value shows the server's error text
                        // and closes the screen, so scanning again means reopening it.
                        if ("0".equals(entity.getResult())) {
                            dispatchScanResult(entity);
                        } else {
                            Toast.makeText(ScanActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    private void dispatchScanResult(ScanEntity entity) {
        Intent intent = null;
        // Switching on a String throws NullPointerException if the type is null, and an unlisted
        // type matches no case, so nothing opens and this screen stays up.
        switch (entity.getType()) {
            case "1":
                String bookContentId = String.valueOf(entity.getBookcontentid());
                intent = new Intent(this, PlayAudioActivity.class);
                // The audio type is remapped before passing it on: "1" stays "1", "2" becomes "3"
                // and "3" becomes "2"; any other value adds no type extra.
                if ("1".equals(entity.getAudiotype())) {
                    intent.putExtra("type", "1");
                } else if ("2".equals(entity.getAudiotype())) {
                    intent.putExtra("type", "3");
                } else if ("3".equals(entity.getAudiotype())) {
                    intent.putExtra("type", "2");
                }
                intent.putExtra("bookcontentid", bookContentId);
                intent.putExtra("bookid", String.valueOf(entity.getBookid()));
                startActivity(intent);
                finish();
                break;
            case "6":
                // Types 6 and 2 need a second request before navigating, so they do not finish
                // here; their callbacks decide when to close.
                openFamousCourse(String.valueOf(entity.getBookid()), String.valueOf(entity.getBookcontentid()));
                break;
            case "2":
                openAnswerBook(String.valueOf(entity.getBookid()), String.valueOf(entity.getBookcontentid()));
                break;
            case "3":
                intent = new Intent(this, PapersContentActivity.class);
                intent.putExtra("fileid", entity.getFileid());
                startActivity(intent);
                finish();
                break;
            case "4":
                intent = new Intent(this, LoginPcActivity.class);
                // The code is stored under the same key LoginPcActivity reads in onCreate.
                intent.putExtra("randomcode", entity.getRandomcode());
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void openAnswerBook(String id, String bookContentId) {
        // Fetches details for the scanned book id and then picks the player or the preview screen;
        // it shares the request builder with openFamousCourse but uses another request code and
        // entity.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031410), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), id))
                .map(new Func1<String, AnswerBookIntroduceEntity>() {
                    @Override
                    public AnswerBookIntroduceEntity call(String encryptResult) {
                        String result = DesCipher.decrypt(encryptResult, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(20031410, result);
                        return new com.google.gson.Gson().fromJson(result, AnswerBookIntroduceEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AnswerBookIntroduceEntity>(this) {
                    @Override
                    public void onNext(AnswerBookIntroduceEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            if (isPlayable(entity.getBookjson())) {
                                Intent intent = new Intent(ScanActivity.this, PlayVideoComActivity.class);
                                intent.putExtra("bookcontentid", bookContentId);
                                intent.putExtra("bookid", id);
                                intent.putExtra("paystatus", entity.getBookjson().getPaystatus());
                                intent.putExtra("type", "1");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ScanActivity.this, BookVideoPreviewActivity.class);
                                // The preview screen takes the id as an int, so the string is
                                // parsed back with Integer.decode; for example "42" gives 42.
                                intent.putExtra("bookId", Integer.decode(id));
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            // On failure only a toast appears and the scanner screen stays open,
                            // unlike the failure paths of submitScanCode and openFamousCourse,
                            // which close it.
                            Toast.makeText(ScanActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //是否可直接播放：未付费的收费书仅在会员免费时可播放
    private boolean isPlayable(AnswerBookIntroduceEntity.BookjsonBean bookjson) {
        // Example: paystatus "0" with sellprice "9.9" is playable only if ismember is "1" and
        // showmemberfree is not "0". A price of "0" or "0.00" parses to 0 and counts as playable.
        // The && short-circuits, so the price is parsed only when paystatus is "0".
        if ("0".equals(bookjson.getPaystatus()) && Float.parseFloat(bookjson.getSellprice()) != 0) {
            if ("1".equals(bookjson.getIsmember())) {
                return !"0".equals(bookjson.getShowmemberfree());
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private void openFamousCourse(String bookId, String mBookContentId) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(60003200), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), bookId))
                .map(new Func1<String, FamousCourseTopEntity>() {
                    @Override
                    public FamousCourseTopEntity call(String encryptResult) {
                        String result = DesCipher.decrypt(encryptResult, "YOUR_DES_KEY");
                        CommonHelper.reportEvent(60003200, result);
                        return new com.google.gson.Gson().fromJson(result, FamousCourseTopEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FamousCourseTopEntity>(this, false) {
                    @Override
                    public void onNext(FamousCourseTopEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            Intent intent = null;
                            // Paystatus "1" opens the course player at the scanned content. Any
                            // other value opens the course overview. Both receive the book id
                            // added below.
                            if ("1".equals(entity.getPaystatus())) {
                                intent = new Intent(ScanActivity.this, PlayVideoFamousCourseActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("bookcontentid", mBookContentId);
                            } else {
                                intent = new Intent(ScanActivity.this, FamousCourseActivity.class);
                            }
                            intent.putExtra("bookid", bookId);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ScanActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                        // Closes on success and on failure alike, after the toast when the result
                        // is not "0".
                        finish();
                    }
                });
    }

}
