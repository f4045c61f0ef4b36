/*
 * Builds and drives the app's home screen. Once the view is bound, a home payload is fetched
 * through an RxCache-backed Retrofit call, DES-decrypted, parsed with Gson into a BannerEntity and
 * spread over the rolling banner, the grade label and two book lists. Taps either open screens
 * directly or first set the public static fields (hasHomeJump, jtwkBookId, mskcBookId) and then
 * open a screen. The grade and version pickers return through onActivityResult, which forces a
 * fresh load and asks the host HomePageActivity to refresh its wrong-book page. An EventBus wallet
 * notice of type 12 also forces a reload, and QR scanning is gated behind runtime permissions.
 */
package com.sk.ygtx.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.app.App;
import com.sk.ygtx.arithmetic.ArithmeticJudgeActivity;
import com.sk.ygtx.courseware.CoursewareActivity;
import com.sk.ygtx.dialog.HomeSelectGradeActivity;
import com.sk.ygtx.dialog.HomeSelectVersionActivity;
import com.sk.ygtx.exercisebook.AnswerVideoBookListActivity;
import com.sk.ygtx.hearing.HearingCNActivity;
import com.sk.ygtx.hearing.HearingEditionActivity;
import com.sk.ygtx.home.adapter.HomeJtwkAdapter;
import com.sk.ygtx.home.adapter.HomeMskcAdapter;
import com.sk.ygtx.home.bean.BannerEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.mall.MallActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.RetrofitClient;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.QuestionListActivity;
import com.sk.ygtx.scan.ScanActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.sign.SignInHomeActivity;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.sk.ygtx.teacher_course.FamousTeacherCourseListActivity;
import com.sk.ygtx.view.FillRecyclerView;
import com.sk.ygtx.view.VpSwipeRefreshLayout;
import com.sk.ygtx.wallet.bean.WalletNotifyEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lifecycle order matters here: onCreateView binds views and registers with EventBus, and
 * onViewCreated then runs initViews, which needs the bound views and creates refreshListener.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.fragment_home_vp)
    RollPagerView mViewPager;
    @BindView(R.id.home_select_grade_text_view)
    TextView homeSelectGradeTextView;
    @BindView(R.id.advertising_column_rl)
    RelativeLayout advColParentLayout;
    @BindView(R.id.home_course_ware_text_view)
    TextView homeCourseWareTextView;
    @BindView(R.id.home_cn_poetry_listen_text_view)
    TextView homeCnPoetryListenTextView;
    @BindView(R.id.home_cn_listen_text_view)
    TextView homeCnListenTextView;
    @BindView(R.id.home_en_listen_text_view)
    TextView homeEnListenTextView;
    @BindView(R.id.home_jt_book_more_view)
    TextView homeJtBookMoreView;
    @BindView(R.id.home_ms_book_more_view)
    TextView homeMsBookMoreView;
    @BindView(R.id.home_jt_books_recycler_view)
    FillRecyclerView homeJtBooksRecyclerView;
    @BindView(R.id.home_ms_books_recycler_view)
    FillRecyclerView homeMsBooksRecyclerView;
    @BindView(R.id.home_advertising_column_layout_RelativeLayout)
    RelativeLayout vipLayout;
    @BindView(R.id.refresh)
    VpSwipeRefreshLayout refresh;
    @BindView(R.id.keywordTextView)
    TextView kw;
    @BindView(R.id.home_hot_point_iv)
    ImageView homeHotPointImageView;
    @BindView(R.id.searchIconView)
    ImageView iv;
    @BindView(R.id.qr)
    ImageView qr;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.searchHome)
    RelativeLayout searchHome;

    /**
     * Starts at 0 and is replaced by the server's grade id in bindBanner; it is sent to the grade
     * picker so the picker can show the current choice.
     */
    private int gradeId = 0;
    /**
     * Stays null until the first successful load reaches bindBanner.
     */
    private String partId;
    /**
     * Set by the four jtwk buttons just before AnswerVideoBookListActivity starts, instead of
     * being passed as an Intent extra; for example, the third button stores 26.
     */
    public static int jtwkBookId;
    /**
     * Set by the four mskc buttons (2, 1, 4, 5) before HomePageActivity is opened with rd 18,
     * since that Intent carries no book id.
     */
    public static int mskcBookId;
    /**
     * Refreshed from list indexes 0 and 1 on each successful load, but only when the list is long
     * enough, so a shorter list keeps the older value.
     */
    public static BannerEntity.ImagelistBean firstBanner;
    public static BannerEntity.ImagelistBean secondBanner;
    /**
     * Set to true by every jtwk and mskc button and never set back to false in this class.
     */
    public static boolean hasHomeJump;

    /**
     * Kept as a field so onActivityResult can trigger the same forced reload as a pull-down; it is
     * null until initViews has run.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before any @BindView field or @OnClick handler is used.
        ButterKnife.bind(this, v);

        // Registered here and unregistered in onDestroy, so walletNotify receives events while the
        // fragment exists.
        EventBus.getDefault().register(this);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int width;
        int height;
        if (null != getView()) {
            width = getView().getWidth();
            height = getView().getHeight();
        }

        initViews();
    }

    @OnClick(
            {R.id.home_select_grade_text_view, R.id.home_jtwk_bt1, R.id.home_jtwk_bt2, R.id.home_jtwk_bt3, R.id
                    .home_jtwk_bt4, R.id.home_mskc_bt1, R.id.home_mskc_bt2, R.id.home_mskc_bt3, R.id.home_mskc_bt4,
                    R.id.home_select_version_dialog_bt, R.id.home_course_ware_text_view, R.id.home_wrong_book_text_view
                    , R.id.home_answer_video_text_view, R.id.home_cn_poetry_listen_text_view, R.id
                    .home_arithmetic_judge_listen_text_view, R.id.home_mall_text_view, R.id.home_teacher_course_text_view
                    , R.id.home_cn_listen_text_view, R.id.home_en_listen_text_view, R.id.home_jt_book_more_view, R.id
                    .home_ms_book_more_view, R.id.vip_bg_bt, R.id.home_vip_text_view, R.id.qr, R.id.news, R.id
                    .searchHome,
                    R.id.sign, R.id.home_answer_video_relative_layout, R.id.fragment_home_famous_teacher_bt})
    public void onClickTop(View view) {
        // Many buttons share this handler and are told apart by view id; several ids fall through
        // to the same destination.
        switch (view.getId()) {
            case R.id.home_select_grade_text_view:
                onSelectGradeClick();
                break;
            case R.id.searchHome:
                // 搜索
                startActivityForResult(new Intent(getActivity(), SearchActivity.class), 1001);
                break;
            case R.id.home_jtwk_bt1:
                // Example: tapping the first jtwk button leaves hasHomeJump true and jtwkBookId 1,
                // then opens the same book list that the plain answer-video entry opens.
                hasHomeJump = true;
                jtwkBookId = 1;
                startActivity(new Intent(getActivity(), AnswerVideoBookListActivity.class));
                break;
            case R.id.home_jtwk_bt2:
                hasHomeJump = true;
                jtwkBookId = 3;
                startActivity(new Intent(getActivity(), AnswerVideoBookListActivity.class));
                break;
            case R.id.home_jtwk_bt3:
                hasHomeJump = true;
                jtwkBookId = 26;
                startActivity(new Intent(getActivity(), AnswerVideoBookListActivity.class));
                break;
            case R.id.home_jtwk_bt4:
                hasHomeJump = true;
                jtwkBookId = 11;
                startActivity(new Intent(getActivity(), AnswerVideoBookListActivity.class));
                break;
            case R.id.home_mskc_bt1:
                hasHomeJump = true;
                mskcBookId = 2;
                // All four mskc buttons open HomePageActivity with rd 18 and differ only in the
                // mskcBookId written just above.
                Intent previewCourseIntent = new Intent(getActivity(), HomePageActivity.class);
                previewCourseIntent.putExtra("rd", 18);
                startActivity(previewCourseIntent);
                break;
            case R.id.home_mskc_bt2:
                hasHomeJump = true;
                mskcBookId = 1;
                Intent famousTeacherCourseIntent = new Intent(getActivity(), HomePageActivity.class);
                famousTeacherCourseIntent.putExtra("rd", 18);
                startActivity(famousTeacherCourseIntent);
                break;
            case R.id.home_mskc_bt3:
                hasHomeJump = true;
                mskcBookId = 4;
                Intent compositionCourseIntent = new Intent(getActivity(), HomePageActivity.class);
                compositionCourseIntent.putExtra("rd", 18);
                startActivity(compositionCourseIntent);
                break;
            case R.id.home_mskc_bt4:
                hasHomeJump = true;
                mskcBookId = 5;
                Intent improvementCourseIntent = new Intent(getActivity(), HomePageActivity.class);
                improvementCourseIntent.putExtra("rd", 18);
                startActivity(improvementCourseIntent);
                break;
            case R.id.fragment_home_famous_teacher_bt:
                // Opens the same rd 18 page but touches neither hasHomeJump nor mskcBookId, so
                // whatever those fields already hold stays in place.
                Intent famousTeacherIntent = new Intent(getActivity(), HomePageActivity.class);
                famousTeacherIntent.putExtra("rd", 18);
                startActivity(famousTeacherIntent);
                break;
            case R.id.home_select_version_dialog_bt:
                // 选择教材版本弹框
                onSelectVersionClick();
                break;
            case R.id.home_answer_video_relative_layout:
            case R.id.home_answer_video_text_view:
                startActivity(new Intent(getActivity(), AnswerVideoBookListActivity.class));
                break;
            case R.id.home_vip_text_view:
            case R.id.vip_bg_bt:
                Intent openMember = new Intent(getActivity(), OpenMemberActivity.class);
                // is_visible is always sent as 1 from both VIP entry points.
                openMember.putExtra("is_visible", 1);
                startActivity(openMember);
                break;
            case R.id.sign:
                startActivity(new Intent(getActivity(), SignInHomeActivity.class));
                break;
            case R.id.news:
                startActivity(new Intent(getActivity(), NewsListActivity.class));
                break;
            case R.id.qr:
                // The scanner only opens after the permission callback succeeds with request code
                // 200.
                startScanWithPermission();
                break;
            case R.id.home_course_ware_text_view:
                startActivity(new Intent(getActivity(), CoursewareActivity.class));
                break;
            case R.id.home_wrong_book_text_view:
                Intent wrongBookIntent = new Intent(getActivity(), HomePageActivity.class);
                // The wrong-book, mall and teacher entries all go through HomePageActivity; only
                // the rd extra differs (14 here, 16 for the mall, 18 above).
                wrongBookIntent.putExtra("rd", 14);
                startActivity(wrongBookIntent);
                break;
            case R.id.home_arithmetic_judge_listen_text_view:
                startActivity(new Intent(getActivity(), ArithmeticJudgeActivity.class));
                break;
            case R.id.home_cn_listen_text_view:
                Intent cnIntent = new Intent(getActivity(), HearingEditionActivity.class);
                // Both listening buttons open HearingEditionActivity; the type extra (2 here, 1
                // for English) is the only difference.
                cnIntent.putExtra("type", 2);
                startActivity(cnIntent);
                break;
            case R.id.home_en_listen_text_view:
                Intent englishIntent = new Intent(getActivity(), HearingEditionActivity.class);
                englishIntent.putExtra("type", 1);
                startActivity(englishIntent);
                break;
            case R.id.home_cn_poetry_listen_text_view:
                startActivity(new Intent(getActivity(), HearingCNActivity.class));
                break;
            case R.id.home_mall_text_view:
                Intent mall = new Intent(getActivity(), HomePageActivity.class);
                mall.putExtra("rd", 16);
                startActivity(mall);
                break;
            case R.id.home_teacher_course_text_view:
            case R.id.home_ms_book_more_view:
                // 名师视频更多
                startActivity(new Intent(getActivity(), FamousTeacherCourseListActivity.class));
                break;
            case R.id.home_jt_book_more_view:
                // 精品问答更多
                startActivity(new Intent(getActivity(), AnswerVideoBookListActivity.class));
                break;
        }
    }

    /**
     * Creates one ImageView per banner page from the list it was given; the page count is the list
     * size.
     */
    private class BannerPagerAdapter extends StaticPagerAdapter {
        private List<BannerEntity.ImagelistBean> imageList;

        BannerPagerAdapter(List<BannerEntity.ImagelistBean> imageList) {
            this.imageList = imageList;
        }

        @Override
        public View getView(final ViewGroup container, final int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            // Page 1 ignores its list item and loads App.bannerUrl, and it is the only page that
            // gets a click listener. It exists only when the list has at least two entries.
            if (position == 1) {
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(7)
                        .oval(false)
                        .build();
                RequestCreator requestCreator = Picasso.with(HomeFragment.this.getActivity()).load(App.bannerUrl);
                // Each image is resized to 750x380 with 7dp rounded corners, and the default
                // banner is shown while loading and on error.
                requestCreator.resize(750, 380);
                requestCreator.transform(transformation);
                requestCreator.placeholder(R.mipmap.banner_default_v1);
                requestCreator.error(R.mipmap.banner_default_v1);
                requestCreator.into(iv);
            } else {
                // An empty or null sketch shows the default banner and makes no network request.
                if (TextUtils.isEmpty(imageList.get(position).getSketch())) {
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.banner_default_v1));
                } else {
                    String url;
                    // A sketch not starting with "http" is treated as a relative path and appended
                    // to the media host. For example, "/a.png" becomes the host followed by
                    // "/a.png", while http and https URLs are used as given.
                    if (!imageList.get(position).getSketch().startsWith("http"))
                        url = SimpleApiClient.host("https://www.media-host.example") + imageList.get(position).getSketch();
                    else url = imageList.get(position).getSketch();
                    Transformation transformation = new RoundedTransformationBuilder()
                            .cornerRadiusDp(7)
                            .oval(false)
                            .build();
                    RequestCreator requestCreator = Picasso.with(HomeFragment.this.getActivity()).load(url);
                    requestCreator.resize(750, 380);
                    requestCreator.transform(transformation);
                    requestCreator.placeholder(R.mipmap.banner_default_v1);
                    requestCreator.error(R.mipmap.banner_default_v1);
                    requestCreator.into(iv);
                }
            }

            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // MATCH_PARENT on both axes, together with FIT_XY, stretches the image to fill the
            // whole pager page.
            iv.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT));

            if (position == 1) {
                iv.setOnClickListener(v -> startActivity(new Intent(HomeFragment.this.getActivity(), MallActivity.class)));
            }

            return iv;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list, so a response without an image list gives an empty pager.
            return imageList == null ? 0 : imageList.size();
        }
    }

    private void initViews() {
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down passes true, which evicts the cached payload and forces a network
                // request.
                loadBanner(true);
            }
        };
        refresh.setOnRefreshListener(refreshListener);

        // The first load passes false, so RxCache may serve stored data.
        loadBanner(false);

        // Measuring first gives the layout a size, so the spinner appears even though
        // setRefreshing is called before the first layout pass.
        refresh.measure(0, 0);
        refresh.setRefreshing(true);
        homeJtBooksRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, this list scrolls along with its parent instead of on its
        // own.
        homeJtBooksRecyclerView.setNestedScrollingEnabled(false);
    }

    @SuppressLint("CheckResult")
    public void loadBanner(final boolean update) {
        io.reactivex.Observable<String> observable = RetrofitClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(10021), RequestBuilder.getCoupons(SessionManager.loadSessionId(getActivity())));
        RetrofitClient.getInstance().getCacheProvider()
                .getHomeBannerDate(observable, new io.rx_cache2.EvictProvider(update))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), BannerEntity.class))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            refresh.setRefreshing(false);
                            // Only the result string "0" counts as success; any other value,
                            // including null, shows the server's error text instead.
                            if ("0".equals(entity.getResult())) {
                                List<BannerEntity.ImagelistBean> imageList = entity.getImagelist();
                                // A new adapter is set on every successful load, so the pager
                                // always shows the latest list.
                                mViewPager.setAdapter(new BannerPagerAdapter(imageList));
                                if (imageList != null && imageList.size() > 0) {
                                    firstBanner = imageList.get(0);
                                }
                                if (imageList != null && imageList.size() > 1) {
                                    secondBanner = imageList.get(1);
                                }
                                // The lists and the grade label are only updated after a
                                // successful result; on failure the screen keeps whatever it
                                // showed before.
                                bindBanner(entity);
                            } else {
                                Toast.makeText(getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            refresh.setRefreshing(false);
                            // Every exception, whether from the network, decryption or parsing,
                            // ends here with the same fixed toast.
                            Toast.makeText(getActivity(), "请求出错，请稍后重试", Toast.LENGTH_SHORT).show();
                            throwable.printStackTrace();
                        },
                        () -> refresh.setRefreshing(false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled search or picker changes nothing; for OK
        // results, data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // 搜索
                String kw = data.getStringExtra("Keyword");
                Intent intent = new Intent(getActivity(), ExerciseContentActivity.class);
                intent.putExtra("kw", kw);
                startActivity(intent);
            } else if (requestCode == 3001) {
                // 选择年级
                String gradeName = data.getStringExtra("gradeName");
                // The returned name shows at once, and the forced reload below then replaces it
                // with the server's gradename in bindBanner.
                homeSelectGradeTextView.setText(gradeName);

                // Calling the listener directly runs loadBanner(true), so the new grade is fetched
                // from the network rather than the cache.
                refreshListener.onRefresh();
                refresh.measure(0, 0);
                refresh.setRefreshing(true);

                // Returns early when the fragment is detached; otherwise the host is cast to
                // HomePageActivity, so any other host would fail here.
                if (null == getActivity()) {
                    return;
                }
                ((HomePageActivity) getActivity()).refreshWrongBookFragment();
            } else if (requestCode == 4001) {
                // 选择版本

                refreshListener.onRefresh();

                refresh.measure(0, 0);
                refresh.setRefreshing(true);

                if (null == getActivity()) {
                    return;
                }
                ((HomePageActivity) getActivity()).refreshWrongBookFragment();
            }
        }
    }

    /**
     * Request 80001000 uses the RxJava 1 client rather than the cached one. The decrypted response
     * is reported through CommonHelper and also passed on, and onNext sends the raw decrypted text
     * to the grade picker together with the current gradeId and partId.
     */
    private void fetchGradeList() {
        SimpleApiClient.getInstance().getApiService()
                .post(String.valueOf(80001000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(getActivity())))
                .map(new rx.functions.Func1<String, String>() {
                    @Override
                    public String call(String input) {
                        CommonHelper.reportEvent(80001000, DesCipher.decrypt(input, "YOUR_DES_KEY"));
                        return DesCipher.decrypt(input, "YOUR_DES_KEY");
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(getActivity(), true) {
                    @Override
                    public void onNext(String result) {
                        // The LoadingObserver base is called before the picker is started with
                        // code 3001.
                        super.onNext(result);
                        Intent intent = new Intent(HomeFragment.this.getActivity(), HomeSelectGradeActivity.class);
                        intent.putExtra("gradeList", result);
                        intent.putExtra("gradeid", gradeId);
                        intent.putExtra("partid", partId);
                        startActivityForResult(intent, 3001);
                    }
                });
    }

    /**
     * Stores partid and gradeid for the next grade-picker launch, sets the grade label and hides
     * the VIP layout on each call.
     */
    private void bindBanner(BannerEntity bannerEntity) {
        partId = bannerEntity.getPartid();
        gradeId = bannerEntity.getGradeid();
        homeSelectGradeTextView.setText(bannerEntity.getGradename());

        vipLayout.setVisibility(View.GONE);

        List<BannerEntity.JtwkListBean> jtwkList = bannerEntity.getJtwklist();
        // A null or empty jtwk list leaves the previous adapter in place, so the old items stay on
        // screen.
        if (jtwkList != null && jtwkList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            homeJtBooksRecyclerView.setLayoutManager(layoutManager);
            HomeJtwkAdapter adapter = new HomeJtwkAdapter(jtwkList);
            homeJtBooksRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new HomeJtwkAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id) {
                    Intent intent = new Intent(getActivity(), BookVideoPreviewActivity.class);
                    // The jtwk row passes bookId as an int extra, while the mskc row below passes
                    // "bookid" as a string; for example, id 7 is sent as "7".
                    intent.putExtra("bookId", id);
                    startActivity(intent);
                }
            });
        }

        List<BannerEntity.MskcListBean> mskcList = bannerEntity.getMskclist();
        // This follows the same rule as above: the mskc list is only rebound when it has at least
        // one item.
        if (mskcList != null && mskcList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            homeMsBooksRecyclerView.setLayoutManager(layoutManager);
            HomeMskcAdapter adapter = new HomeMskcAdapter(mskcList);
            homeMsBooksRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new HomeMskcAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int bookId) {
                    Intent intent = new Intent(getActivity(), FamousCourseActivity.class);
                    intent.putExtra("bookid", String.valueOf(bookId));
                    startActivity(intent);
                }
            });
        }
    }

    private void onSelectGradeClick() {
        // The picker is only opened after the grade list arrives, because the list is fetched
        // first and passed along as an extra.
        fetchGradeList();
    }

    private void onSelectVersionClick() {
        Intent intent = new Intent(getActivity(), HomeSelectVersionActivity.class);
        startActivityForResult(intent, 4001);
    }

    /**
     * Shown when the user has denied a permission before: "是的" calls resume to ask again, and "拒绝"
     * calls cancel to stop the request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale request) {
            Dialog2.newBuilder(getActivity())
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request.cancel();
                        }
                    })
                    .show();
        }
    };

    /**
     * Request code 200 ties the result to the scanner branch in permissionListener, and both
     * camera and storage access are requested together.
     */
    public void startScanWithPermission() {
        AndPermission.with(this)
                .requestCode(200)
                .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(rationaleListener)
                .callback(permissionListener)
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // This fragment only sends request code 200 itself; the 100 branch, which opens
            // QuestionListActivity titled 在线答疑, runs only if that code arrives here.
            if (requestCode == 200) {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                startActivity(intent);
            } else if (requestCode == 100) {
                Intent intent = new Intent(getActivity(), QuestionListActivity.class);
                intent.putExtra("title", "在线答疑");

                startActivity(intent);
            }
        }

        /**
         * 用户已经拒绝。
         *
         * @param requestCode        请求码。
         * @param deniedPermissions 拒绝的权限列表。
         */
        @Override
        public void onFailed(int requestCode, List<String>
                deniedPermissions) {
            // Codes 200 and 100 share one toast and 999 gets another; any other code is ignored.
            if (requestCode == 200 || requestCode == 100) {
                Toast.makeText(getActivity(), "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            } else if (requestCode == 999) {
                Toast.makeText(getActivity(), "功能无法使用,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Subscribe
    public void walletNotify(WalletNotifyEntity notifyEntity) {
        // Only notify type 12 forces a reload that skips the cache; every other wallet notice is
        // ignored.
        if (12 == notifyEntity.getNotifyType()) {
            loadBanner(true);
        }
    }
}
