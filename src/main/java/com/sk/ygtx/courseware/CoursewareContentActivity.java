/*
 * Shows a courseware book's detail screen. On creation it reads the book id and two count strings
 * from the launching intent, builds a two-page pager of outline and introduction fragments linked
 * to a tab bar, and fetches the book info, whose decrypted JSON fills the video player, title,
 * price and counts. A bottom radio group sends the user to HomePageActivity with an "rd" code
 * naming a section. Every resume requests storage permission, and the permission callback opens
 * the files listed in bookContent and reports the download. Opening a file looks up a local
 * greenDAO record by uuid, downloads and records the file when there is none, then launches a
 * viewer.
 */
package com.sk.ygtx.courseware;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.database.DaoManager;
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.papers.bean.PDF;
import com.sk.ygtx.play.bean.AnswerBookIntroduceEntity;
import com.sk.ygtx.play.bean.SubmitEvaluateEntity;
import com.sk.ygtx.play.bean.TabEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.view.AutoRadioGroup;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.android.percent.support.PercentLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.greendao.AbstractDao;

public class CoursewareContentActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.grade)
    TextView grade;

    @BindView(R.id.subject)
    TextView subject;

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.navigation)
    TextView navigation;

    @BindView(R.id.home_kw)
    EditText homeKw;

    @BindView(R.id.search_home)
    RelativeLayout searchHome;

    @BindView(R.id.top)
    LinearLayout top;

    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;

    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;

    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;

    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;

    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;

    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;

    @BindView(R.id.rg)
    AutoRadioGroup rg;

    @BindView(R.id.videoPreviewPlayerLayout)
    PercentLinearLayout videoPreviewPlayerLayout;

    @BindView(R.id.videoPreviewVideoPlayer)
    JCVideoPlayerStandard videoPreviewVideoPlayer;

    @BindView(R.id.audioPreviewBaseInfoLayout)
    RelativeLayout audioPreviewBaseInfoLayout;

    @BindView(R.id.audioPreviewTitleTextView)
    TextView audioPreviewTitleTextView;

    @BindView(R.id.audioPreviewPriceExplainTextView)
    TextView audioPreviewPriceExplainTextView;

    @BindView(R.id.audioPreviewPriceTextView)
    TextView audioPreviewPriceTextView;

    @BindView(R.id.audioPreviewSeeNumTextView)
    TextView audioPreviewSeeNumTextView;

    @BindView(R.id.audioPreviewNodeNumTextView)
    TextView audioPreviewNodeNumTextView;

    @BindView(R.id.audioPreviewTabLayout)
    CommonTabLayout audioPreviewTabLayout;

    @BindView(R.id.audioPreviewViewPager)
    ViewPager audioPreviewViewPager;

    /**
     * Read from the "bookid" intent extra in initView; it is placed in the fragment arguments and
     * sent with both network requests.
     */
    private String bookId;

    /**
     * Passed unchanged as the "type" argument to both pager fragments.
     */
    private String type = "0";

    /**
     * Raw display strings from the "num1" and "num2" extras, shown by showBookInfo as the
     * courseware count and the download count.
     */
    private String nodeNum;

    private String downloadNum;

    /**
     * Tab order must match the order of fragments added in initViewPager: outline first,
     * introduction second, since a tab index is used directly as a pager index.
     */
    String[] tabTitles = {"大纲", "简介"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Read by the permission callback and by reportDownload for the file uuid list and the content
     * id; nothing in this class assigns it.
     */
    private ExerciseBookContentEntity.BookcontentlistBean bookContent;

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * ButterKnife.bind must run before initView and the listener setup, because both use the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_content);
        ButterKnife.bind(this);
        initView();
        loadBookDetail();
        // Any check change starts HomePageActivity with an "rd" code for the chosen section, for
        // example checking home_rb_mine sends rd = 10; errorbook and taskbook share 14, and an id
        // outside the cases starts it with no extra.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Intent intent = new Intent(CoursewareContentActivity.this, HomePageActivity.class);
                switch (i) {
                    case R.id.home_rb_classification:
                        intent.putExtra("rd", 17);

                        break;
                    case R.id.home_rb_errorbook:
                    case R.id.home_rb_taskbook:
                        intent.putExtra("rd", 14);
                        break;
                    case R.id.home_rb_famous_teacher:

                        intent.putExtra("rd", 18);
                        break;
                    case R.id.home_rb_mall:

                        intent.putExtra("rd", 16);

                        break;
                    case R.id.home_rb_courseware:
                        intent.putExtra("rd", 11);
                        break;
                    case R.id.home_rb_mine:

                        intent.putExtra("rd", 10);
                        break;
                    case R.id.home_rb_home:

                        intent.putExtra("rd", 1);
                        break;
                }
                startActivity(intent);
            }
        });

    }

    /**
     * bookId must be read before initViewPager runs, because the fragment arguments are built from
     * it at that point.
     */
    private void initView() {
        titleText.setText(getString(R.string.navigation_res_course_ware));
        bookId = getIntent().getStringExtra("bookid");
        nodeNum = getIntent().getStringExtra("num1");
        downloadNum = getIntent().getStringExtra("num2");
        // A default banner is shown as the player thumbnail until showBookInfo replaces it with
        // the book image.
        Picasso.with(this).load(R.mipmap.banner_default_v1).into(videoPreviewVideoPlayer.thumbImageView);
        videoPreviewVideoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initViewPager();
        initTabs();
    }

    /**
     * Builds one TabEntity per title with zero icon resources, then keeps tabs and pager in step
     * both ways: a tab selection moves the pager and a page swipe moves the selected tab.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        audioPreviewTabLayout.setTabData(tabEntities);
        audioPreviewTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                audioPreviewViewPager.setCurrentItem(position);
            }
        });

        audioPreviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int state) {
                audioPreviewTabLayout.setCurrentTab(state);
            }
        });
    }

    /**
     * Both fragments get the same Bundle with bookId and type; the adapter serves them from the
     * fragments list, so its count is that list's size, two here.
     */
    private void initViewPager() {
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putString("type", type);

        Fragment chapterFragment = new CwaContentChapterFragment();
        chapterFragment.setArguments(bundle);

        Fragment explainFragment = new CwContentExplainFragment();
        explainFragment.setArguments(bundle);

        fragments.add(chapterFragment);
        fragments.add(explainFragment);

        audioPreviewViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        audioPreviewViewPager.setOffscreenPageLimit(2);

    }

    /**
     * Sends request code 20031400 with the session id and book id; the response string is
     * DES-decrypted and parsed off the main thread, and the result is handled on the main thread.
     */
    private void loadBookDetail() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031400),
                RequestBuilder.getBookInfo(SessionManager.loadSessionId((this)), String.valueOf(bookId)))
                .map(new rx.functions.Func1<String, AnswerBookIntroduceEntity>() {
                    @Override
                    public AnswerBookIntroduceEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AnswerBookIntroduceEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<AnswerBookIntroduceEntity>(this) {

            @Override
            public void onNext(AnswerBookIntroduceEntity entity) {
                super.onNext(entity);
                // A result of "0" means success; any other value shows the server's error text in
                // a toast.
                if ("0".equals(entity.getResult())) {
                    showBookInfo(entity.getBookjson());
                } else {
                    Toast.makeText(CoursewareContentActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Image and video paths from the server are relative and are joined to the base URL by UrlUtil
     * before loading.
     */
    private void showBookInfo(AnswerBookIntroduceEntity.BookjsonBean bean) {
        RequestCreator requestCreator = Picasso.with(this).load(UrlUtil.withBaseUrl(bean.getImgbitmap()));
        requestCreator.fit();
        requestCreator.into(videoPreviewVideoPlayer.thumbImageView);
        audioPreviewTitleTextView.setText(bean.getTitlev());
        audioPreviewPriceTextView.setText(bean.getSellprice());
        // The counts come from intent extras, not from the response; a missing extra is formatted
        // as the text "null".
        audioPreviewSeeNumTextView.setText(String.format("%s次下载", downloadNum));
        audioPreviewNodeNumTextView.setText(String.format("%s个课件", nodeNum));
        videoPreviewVideoPlayer.setUp(UrlUtil.withBaseUrl(bean.getVideopath()), 0, bean.getTitle());
        videoPreviewVideoPlayer.backButton.setVisibility(View.VISIBLE);
        // Hiding the fullscreen button keeps playback inside the layout, so back handling only has
        // to deal with the inline player.
        videoPreviewVideoPlayer.fullscreenButton.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity is not finished.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * On a finger-down it hides the soft keyboard if the touch falls outside the focused EditText,
     * then dispatches normally; other actions go to the window first and fall back to onTouchEvent
     * when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getSystemService may return null, so the keyboard is hidden only when the
                // manager exists; v is non-null here because isTouchOutsideEditText returns false
                // for null.
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }


    // True when the focused view is an EditText and the touch lies outside its bounds.
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Only leftTop's contents matter; getLocationInWindow overwrites both slots with the
            // view's window position.
            int left = 0, top, bottom, right;
            int[] leftTop = {left, left};
            v.getLocationInWindow(leftTop);
            left = leftTop[0];
            top = leftTop[1];
            bottom = top + v.getHeight();
            right = left + v.getWidth();
            // The comparisons are strict, so a touch on an edge counts as outside, for example
            // with left 100 and width 200, right is 300 and x = 300 hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * The storage permission request is started again on every resume with request code 999, using
     * the rationale dialog below when the user has refused before.
     */
    @Override
    public void onResume() {
        super.onResume();
        AndPermission.with(this)
                .requestCode(999)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(rationaleListener)
                .callback(permissionCallback).start();
    }

    /**
     * Shows a dialog when a previously refused permission is asked for again: confirming resumes
     * the request, refusing cancels it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            Dialog2.newBuilder(CoursewareContentActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * Each branch acts only for request code 200; on success it opens every uuid in bookContent's
     * file path list in order, then reports the download once.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 200:
                    for (int i = 0; i < bookContent.getFilepatharray().size(); i++) {
                        openFile(bookContent.getFilepatharray().get(i));
                    }
                    reportDownload();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 200:
                    Toast.makeText(CoursewareContentActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Sends request code 200016000 with the session id, book id and content id; a "0" result logs
     * event 40010600.
     */
    private void reportDownload() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(200016000), RequestBuilder.getBookContent(SessionManager.loadSessionId(this),
                        bookId, String.valueOf(bookContent.getBookcontentid())))
                .map(new rx.functions.Func1<String, SubmitEvaluateEntity>() {
                    @Override
                    public SubmitEvaluateEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitEvaluateEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<SubmitEvaluateEntity>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(SubmitEvaluateEntity entity) {
                super.onNext(entity);
                if ("0".equals(entity.getResult())) {
                    CommonHelper.reportEvent(40010600, "统计成功");
                }
            }
        });

    }

    // Opens the cached file for this uuid, downloading it first when it is missing.
    private void openFile(String uuid) {
        // The full PDF table is loaded and scanned in memory, and the first record whose uuid
        // matches is used.
        AbstractDao dao = DaoManager.getInstance().getDaoSession().getPDFDao();
        List<PDF> list = dao.queryBuilder().list();
        boolean flag = true;
        for (PDF pdf : list) {
            if (pdf.getUuid().equals(uuid)) {
                String address = pdf.getAddress();
                File file = new File(address);
                // A record whose file has been removed is deleted before downloading again, so the
                // new insert does not leave two records for the same uuid.
                if (file.exists()) {
                    try {
                        startActivity(createOpenFileIntent(address, pdf.getMediaType()));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "您没有可以打开文件的程序", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dao.delete(pdf);
                    downloadFile(uuid);
                }
                // flag stays true only when no record matched, which is the case that triggers a
                // first download.
                flag = false;
                break;
            }
        }
        if (flag) {
            downloadFile(uuid);
        }
    }


    /**
     * The response body is saved and recorded on the io scheduler, and on the main thread the file
     * is opened again through openFile, which now finds the new record.
     */
    private void downloadFile(String uuid) {
        Toast.makeText(this, "正在下载中", Toast.LENGTH_SHORT).show();
        SimpleApiClient.getInstance().getApiService().download(uuid).map(new rx.functions.Func1<ResponseBody, String>() {
            @Override
            public String call(ResponseBody iResponseBody) {
                // A random UUID file name keeps downloads from overwriting each other; the
                // extension is chosen from the content type.
                String fileName = UUID.randomUUID().toString();
                String mediaType = iResponseBody.contentType().toString();
                // The match is on the whole content-type string, so any value other than the four
                // listed, including one carrying extra parameters, is saved as .pdf.
                switch (mediaType) {
                    case "application/msword":
                        fileName = saveFile(iResponseBody.byteStream(), fileName + ".doc");
                        break;
                    case "application/vnd.ms-powerpoint":
                        fileName = saveFile(iResponseBody.byteStream(), fileName + ".ppt");
                        break;
                    case "application/vnd.ms-excel":
                        fileName = saveFile(iResponseBody.byteStream(), fileName + ".xls");
                        break;
                    case "application/x-zip-compressed":
                        fileName = saveFile(iResponseBody.byteStream(), fileName + ".zip");
                        break;
                    default:
                        fileName = saveFile(iResponseBody.byteStream(), fileName + ".pdf");
                        break;
                }
                // The record keeps the server uuid, the saved absolute path and the media type,
                // which openFile later passes to the viewer intent.
                PDF pdf = new PDF();
                pdf.setUuid(uuid);
                pdf.setAddress(fileName);
                pdf.setMediaType(mediaType);
                DaoManager.getInstance().getDaoSession().getPDFDao().insert(pdf);
                return fileName;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<String>(this) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                Toast.makeText(CoursewareContentActivity.this, "下载完成，保存位置：文件管理/ygtx", Toast.LENGTH_SHORT).show();
                openFile(uuid);

            }
        });
    }

    // Writes the stream to <storage>/ygtx/fileName and returns that path.
    private String saveFile(InputStream inputStream, String fileName) {
        // Files go under ygtx in external storage when it is mounted, otherwise in the app's
        // internal files directory; a read or write error is rethrown unchecked, so a path is
        // returned only after the copy finishes.
        String path = "";
        FileOutputStream fos = null;
        int len = -1;
        int BUFFER_SIZE = 1024;
        byte[] buf = new byte[BUFFER_SIZE];
        try {
            File file = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                file = Environment.getExternalStorageDirectory();
            else
                file = getFilesDir();
            String sourceSdPath = file.getAbsolutePath();
            File desFileDir = new File(sourceSdPath + "/ygtx/");
            if (!desFileDir.exists()) {
                desFileDir.mkdirs();
            }
            path = sourceSdPath + "/ygtx/" + fileName;
            fos = new FileOutputStream(desFileDir.getPath() + File.separator + fileName);
            // Copies in 1024-byte chunks, writing only the bytes read each time, so a short final
            // read is not padded.
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed whether or not the copy succeeded; a failure while closing
            // is only printed.
            try {
                if (fos != null) {
                    fos.close();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * Builds a view intent for the file with the stored media type, so the system can pick an app
     * registered for that type.
     */
    public Intent createOpenFileIntent(String filePath, String mediaType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces the flags added above, so on this branch only the read grant is
            // set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, mediaType);
        return intent;
    }
}
