/*
 * Shows a purchased PDF book: it reads the book and content ids from the launching Intent, asks
 * the server for the content record, and on success downloads the PDF into the PDFView and builds
 * three tabs. requestBookInfo drives everything, and setupTabs runs only from its success branch.
 * The request's text reply is DES-decrypted and parsed with Gson off the main thread. The UI work
 * runs on the main thread. The download and the tab setup run side by side, so the tabs can appear
 * before the PDF has rendered.
 */
package com.sk.ygtx.special;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.log.CommonHelper;
import app.codec.DesCipher;
import com.sk.ygtx.play.VideoExplainFragment;
import com.sk.ygtx.play.bean.VideoExplainComEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import okhttp3.ResponseBody;

public class SpecialPdfActivity extends BaseActivity {
    /**
     * Both come from Intent extras. They are forwarded unchanged to the content request and to the
     * catalog and evaluate fragments, and they stay null if the extras are absent.
     */
    private String bookId, bookContentId;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Holds the page titles by position. Their order must match the fragments list built in
     * setupTabs, because the pager adapter reads both by the same index.
     */
    private List<String> tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_pdf);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The titles are filled in before requestBookInfo is called, because the adapter created later
     * in setupTabs reads tabTitles.
     */
    private void initData(){
        title.setText("PDF图书");
        bookContentId = getIntent().getStringExtra("bookcontentid");
        bookId = getIntent().getStringExtra("bookid");
        tabTitles = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("目录");
        tabTitles.add("评价");

        requestBookInfo();
    }

    private void setupTabs(VideoExplainComEntity video) {

        // The PDF is downloaded only when the path is neither null nor empty; the tabs are built
        // either way.
        if(!TextUtils.isEmpty(video.getPdfpath())) {
            loadPdf(video.getPdfpath());
        }
        List<Fragment> fragments = new ArrayList<>();
        VideoExplainFragment introduction = new VideoExplainFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "7");
        // The same path value goes under both "bt" and "title".
        bundle1.putString("bt", video.getPath());
        bundle1.putString("hits", String.valueOf(video.getHits()));
        bundle1.putString("title", video.getPath());
        // The notice text joins the server's buyendday and enddate values as they come, so a
        // missing value shows up as "null" in the text.
        bundle1.putString("mc", "说明：当前购买的PDF图书有效期为" + video.getBuyendday() + "天，请在有效期内观看完PDF图书，截止时间：" + video.getEnddate());
        introduction.setArguments(bundle1);
        fragments.add(introduction);

        // One Bundle is shared by the catalog and evaluate fragments, so both receive the same two
        // ids.
        Bundle b = new Bundle();
        b.putString("bookid", bookId);
        b.putString("bookcontentid", bookContentId);
        SpecialCatalogFragment catalog = new SpecialCatalogFragment();
        catalog.setArguments(b);
        fragments.add(catalog);

        SpecialEvaluateFragment evaluate = new SpecialEvaluateFragment();
        evaluate.setArguments(b);
        fragments.add(evaluate);

        // The anonymous adapter closes over the local fragments list. For example, position 2
        // returns the evaluate fragment from getItem and the third title from getPageTitle.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
        // This is called after setAdapter so that the TabLayout builds one tab per page from
        // getPageTitle.
        tab.setupWithViewPager(mViewPager);
    }

    /**
     * 加载详情数据
     */
    private void requestBookInfo() {
        // The request runs on the io scheduler. map turns the encrypted reply into a
        // VideoExplainComEntity there, and the subscriber receives it on the main thread with
        // LoadingObserver's handling around it.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(100014000), RequestBuilder.getBookContent(SessionManager.loadSessionId(this),bookId, bookContentId))
                .map(new Func1<String, VideoExplainComEntity>() {
                    @Override
                    public VideoExplainComEntity call(String s) {
                        // The decrypted reply is reported under the same code that was sent as the
                        // request's first argument, before it is parsed.
                        CommonHelper.reportEvent(100014000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        String decode = DesCipher.decrypt(s, "YOUR_DES_KEY");

                        Gson gson = new Gson();
                        return gson.fromJson(decode, VideoExplainComEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoExplainComEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(VideoExplainComEntity videoExplainComEntity) {
                        super.onNext(videoExplainComEntity);
                        // Only the result "0" builds the tabs and starts the PDF load. Any other
                        // value shows the entity's error text as a short toast and leaves the
                        // pager empty.
                        if("0".equals(videoExplainComEntity.getResult())) {
                            setupTabs(videoExplainComEntity);
                        }else {
                            Toast.makeText(SpecialPdfActivity.this, videoExplainComEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Downloads the file at pdfPath on the io scheduler and renders it on the main thread.
     */
    public void loadPdf(String pdfPath) {
        SimpleApiClient.getInstance().getApiService()
                .download(pdfPath).map(new Func1<ResponseBody, byte[]>() {
            @Override
            public byte[] call(ResponseBody responseBody) {
                // This stays null if reading the body throws IOException, and that null is then
                // passed on to onNext.
                byte[] bytes = null;
                try {
                    bytes = responseBody.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bytes;
            }
        }).
                subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<byte[]>(this) {
                    @Override
                    public void onNext(byte[] bytes) {
                        super.onNext(bytes);

                        // The configuration opens at the first page with swiping on and no gap
                        // between pages. Nothing is rendered until load() is called.
                        PDFView.Configurator configurator = pdfView.fromBytes(bytes);
                        configurator.defaultPage(0);
                        configurator.enableSwipe(true);
                        configurator.spacing(0);
                        configurator.load();
                    }
                });

    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        int id = v.getId();
        // Only the back view is wired to this method, so the check always finishes the activity.
        if(id == R.id.back){
            finish();
        }
    }
}
