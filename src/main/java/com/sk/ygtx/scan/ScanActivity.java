package com.sk.ygtx.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.m_2;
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
import com.uuzuche.lib_zxing.activity.a;

import l.l.d;

/**
 * 扫一扫
 */

public class ScanActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.zxing)
    FrameLayout zxing;
    a.a_2 scanListener = new a.a_2() {
        @Override
        public void a() {
            finish();
        }

        @Override
        public void b(Bitmap bitmap, String result) {
            submitScanCode(result);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        startCapture();
    }

    private void startCapture() {
        CaptureFragment fragment = new CaptureFragment();
        a.a(fragment, R.layout.fragment_scan);
        fragment.D1(scanListener);
        m_2 transaction = A().a();
        transaction.l(R.id.zxing, fragment);
        transaction.f();
    }

    private void submitScanCode(String scanCode) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(9004), RequestBuilder.submitScanResult(SessionManager.loadSessionId(this), scanCode))
                .d(new d<String, ScanEntity>() {
                    @Override
                    public ScanEntity a(String encryptResult) {
                        String result = DesCipher.decrypt(encryptResult, "YOUR_KEY");
                        CommonHelper.reportEvent(9004, result);
                        return new com.google.gson.Gson().fromJson(result, ScanEntity.class);
                    }
                })
                .l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<ScanEntity>(ScanActivity.this) {
                    @Override
                    public void c(ScanEntity entity) {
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
        switch (entity.getType()) {
            case "1":
                String bookContentId = String.valueOf(entity.getBookcontentid());
                intent = new Intent(this, PlayAudioActivity.class);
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
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031410), RequestBuilder.getBookDetail(SessionManager.loadSessionId(this), id))
                .d(new d<String, AnswerBookIntroduceEntity>() {
                    @Override
                    public AnswerBookIntroduceEntity a(String encryptResult) {
                        String result = DesCipher.decrypt(encryptResult, "YOUR_KEY");
                        CommonHelper.reportEvent(20031410, result);
                        return new com.google.gson.Gson().fromJson(result, AnswerBookIntroduceEntity.class);
                    }
                })
                .l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<AnswerBookIntroduceEntity>(this) {
                    @Override
                    public void c(AnswerBookIntroduceEntity entity) {
                        super.c(entity);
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
                                intent.putExtra("bookId", Integer.decode(id));
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            Toast.makeText(ScanActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //是否可直接播放：未付费的收费书仅在会员免费时可播放
    private boolean isPlayable(AnswerBookIntroduceEntity.BookjsonBean bookjson) {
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
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(60003200), RequestBuilder.getBookDetail(SessionManager.loadSessionId(this), bookId))
                .d(new d<String, FamousCourseTopEntity>() {
                    @Override
                    public FamousCourseTopEntity a(String encryptResult) {
                        String result = DesCipher.decrypt(encryptResult, "YOUR_KEY");
                        CommonHelper.reportEvent(60003200, result);
                        return new com.google.gson.Gson().fromJson(result, FamousCourseTopEntity.class);
                    }
                })
                .l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<FamousCourseTopEntity>(this, false) {
                    @Override
                    public void c(FamousCourseTopEntity entity) {
                        super.c(entity);
                        if ("0".equals(entity.getResult())) {
                            Intent intent = null;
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
                        finish();
                    }
                });
    }

}
