/*
 * Shows the signed-in user's profile page. Once the view exists, it fetches profile data from the
 * server on an IO thread, decrypts it and parses it into PersonalInformationEntity. It then fills
 * the avatar, name, counters, balance and membership views on the main thread and caches some
 * fields in the "info" preferences. Clicks on the page's entries open other screens, and the
 * profile-edit screen's result is read back from those same preferences to update the name and
 * avatar or to sign out. Requests are kept in one composite so onDestroyView can drop them, and
 * the static needRefresh flag asks for a reload on the next onResume.
 */
package com.sk.ygtx.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.ExchangeRecordActivity;
import com.sk.ygtx.activity_score.MineActivityScoreActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.extend.ExtendMineActivity;
import com.sk.ygtx.extend.ExtendRecordActivity;
import com.sk.ygtx.login.LoginActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.personal.bean.PersonalInformationEntity;
import com.sk.ygtx.question.RechargeCardActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.stylebook.StyleBooksResultListActivity;
import com.sk.ygtx.taskbook_answer.NavBookAnswerActivity;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.view.MarqueeView;
import com.sk.ygtx.wallet.RechargeNetActivity;
import com.sk.ygtx.wallet.WalletMainActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.Objects;

/**
 * View fields are injected by ButterKnife in onCreateView, so they are usable only from that bind
 * until the view is destroyed.
 */
public class PersonalFragment extends Fragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.mine_info_set_view)
    TextView mineInfoSetView;
    @BindView(R.id.mine_info_receive_address_view)
    TextView mineInfoReceiveAddressView;
    @BindView(R.id.mine_account_rechargem_view)
    TextView mineAccountRechargemView;
    @BindView(R.id.mine_account_balance_view)
    TextView mineAccountBalanceView;
    @BindView(R.id.mine_account_receipt_view)
    TextView mineAccountReceiptView;
    @BindView(R.id.mine_account_consume_record_view)
    TextView mineAccountConsumeRecordView;
    @BindView(R.id.mine_study_wrong_view)
    TextView mineStudyWrongView;
    @BindView(R.id.mine_study_course_view)
    TextView mineStudyCourseView;
    @BindView(R.id.mine_study_video_view)
    TextView mineStudyVideoView;
    @BindView(R.id.mine_study_calculate_view)
    TextView mineStudyCalculateView;
    @BindView(R.id.mine_study_courseware_view)
    TextView mineStudyCoursewareView;
    @BindView(R.id.mine_study_paper_view)
    TextView mineStudyPaperView;
    @BindView(R.id.mine_study_question_view)
    TextView mineStudyQuestionView;
    @BindView(R.id.mine_info_about_view)
    TextView mineInfoAboutView;
    @BindView(R.id.mine_info_feedback_view)
    TextView mineInfoFeedbackView;
    @BindView(R.id.mine_news_notice)
    CardView mineNewsNotice;
    @BindView(R.id.mine_news_marqueeView)
    MarqueeView mineNewsMarqueeView;
    @BindView(R.id.mine_vip_layout)
    RelativeLayout mineVipLayout;
    @BindView(R.id.MineVipLayout1)
    RelativeLayout MineVipAgainLayout;
    @BindView(R.id.set_tx)
    CircleImageView setTx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.MineInfoLayout)
    LinearLayout MineInfoLayout;
    @BindView(R.id.mine_video_number_tv)
    TextView mineVideoNumberTv;
    @BindView(R.id.mine_course_number_tv)
    TextView mineCourseNumberTv;
    @BindView(R.id.mine_report_number_tv)
    TextView mineReportNumberTv;
    @BindView(R.id.MineStudyLayout)
    LinearLayout MineStudyLayout;
    @BindView(R.id.MineAccountLayout)
    LinearLayout MineAccountLayout;
    private String photoUrl;

    /**
     * Static, so it is shared by every instance of this page; onResume reloads once when it is
     * true and then resets it to false.
     */
    public static boolean needRefresh;
    @BindView(R.id.mine_money_tv)
    TextView mineMoneyTv;
    /**
     * Balance taken from the last successful load and shown in mineMoneyTv.
     */
    private float money;
    @BindView(R.id.study_time)
    TextView studyTime;
    @BindView(R.id.login_name)
    TextView loginName;
    @BindView(R.id.vip_again_right_bt)
    TextView vipAgainBgDec;
    @BindView(R.id.isAuth)
    ImageView isAuth;
    @BindView(R.id.isVip)
    ImageView isVip;

    private ArrayList<Object> activityInfoList = new ArrayList<>();

    /**
     * Every request subscription is added here so onDestroyView can unsubscribe them all at once,
     * keeping late responses from touching views that are no longer bound.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * 加载个人信息
     */
    private void loadPersonalInfo() {
        // The request carries the stored session id; because of subscribeOn the map step runs on
        // the IO thread, and observeOn moves onNext to the main thread where views may be changed.
        subscriptions.add(SimpleApiClient.getInstance().getApiService().request(String.valueOf(10011000), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(getActivity())))
                .map(new rx.functions.Func1<String, PersonalInformationEntity>() {
                    @Override
                    public PersonalInformationEntity call(String data) {
                        // The decrypted payload is passed to CommonHelper.reportEvent under the
                        // same code that was used for the request.
                        CommonHelper.reportEvent(10011000, DesCipher.decrypt(data, "YOUR_DES_KEY"));
                        // If Gson fails to parse the decrypted text, the exception thrown inside
                        // map goes to the subscriber's onError, so onNext is not called for that
                        // response.
                        return new Gson().fromJson(DesCipher.decrypt(data, "YOUR_DES_KEY"), PersonalInformationEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PersonalInformationEntity>(getActivity(), false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(PersonalInformationEntity e) {
                        // Nothing below runs unless the entity is non-null and its result equals
                        // "0"; any other result leaves every view as it was.
                        super.onNext(e);
                        if (e != null) {
                            if ("0".equals(e.getResult())) {
                                // An empty or null photo path shows the bundled tx3 avatar instead
                                // of loading from the network.
                                if (TextUtils.isEmpty(e.getPhoto())) {
                                    setTx.setImageDrawable(getResources().getDrawable(R.mipmap.tx3));
                                } else {
                                    // The view's tag holds the last photo path applied, so a
                                    // reload that returns the same path skips a new Picasso
                                    // request; the tag is updated after both branches.
                                    if (!e.getPhoto().equals((String) setTx.getTag())) {
                                        // The server path goes through UrlUtil.withBaseUrl before
                                        // loading, and a failed load falls back to tx3.
                                        RequestCreator creator = Picasso.with(PersonalFragment.this.getActivity()).load(UrlUtil.withBaseUrl(e.getPhoto()));
                                        creator.error(R.mipmap.tx3);
                                        creator.into(setTx);
                                    }
                                }
                                setTx.setTag(e.getPhoto());
                                name.setText(e.getUsername());

                                // Appends 天 to the value, so a calculateTime of 12 shows "12天".
                                studyTime.setText(String.format("%s天", e.getCalculateTime()));
                                money = e.getMoney();

                                mineVideoNumberTv.setText(String.valueOf(e.getWk_size()));
                                mineCourseNumberTv.setText(String.valueOf(e.getMs_size()));
                                mineReportNumberTv.setText(String.valueOf(e.getSp_size()));
                                // The balance float is shown with String.valueOf, so a money value
                                // of 5 shows "5.0".
                                mineMoneyTv.setText(String.valueOf(money));
                                loginName.setText(e.getLoginname());
                                // A description that is blank or only whitespace shows the
                                // "介绍一下自己吧～" prompt instead.
                                if (TextUtils.isEmpty(e.getDescript().trim()))
                                    explain.setText("介绍一下自己吧～");
                                else
                                    explain.setText(e.getDescript());
                                // When isrenzheng is "1" the auth icon is made visible with
                                // user_rz_icon; otherwise only the image changes to user_pt_icon
                                // and its visibility is left as it was.
                                if ("1".equals(e.getIsrenzheng())) {
                                    isAuth.setVisibility(View.VISIBLE);
                                    isAuth.setImageDrawable(getResources().getDrawable(R.mipmap.user_rz_icon));
                                } else {
                                    isAuth.setImageDrawable(getResources().getDrawable(R.mipmap.user_pt_icon));

                                }

                                // When ismember is "1", the renewal layout and VIP badge are shown
                                // and the open-member layout is hidden with INVISIBLE, which keeps
                                // its space. An empty endtime leaves the expiry text blank;
                                // otherwise the text is endtime followed by 到期.
                                if ("1".equals(e.getIsmember())) {
                                    MineVipAgainLayout.setVisibility(View.VISIBLE);
                                    isVip.setVisibility(View.VISIBLE);

                                    mineVipLayout.setVisibility(View.INVISIBLE);
                                    String endtime = e.getEndtime();
                                    vipAgainBgDec.setText(TextUtils.isEmpty(endtime)?"":(String.format("%s到期",endtime)));

                                } else {
                                    // For non-members the renewal layout is INVISIBLE, but the
                                    // badge is GONE and takes no space.
                                    MineVipAgainLayout.setVisibility(View.INVISIBLE);
                                    isVip.setVisibility(View.GONE);
                                    mineVipLayout.setVisibility(View.VISIBLE);
                                }

                                // 重新保存到首选项中(保存个人信息)
                                SharedPreferences spf = PersonalFragment.this.getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
                                // Keys written here are read back by onActivityResult (tx and
                                // name); apply writes to disk asynchronously without blocking the
                                // main thread.
                                SharedPreferences.Editor editor = spf.edit();
                                photoUrl = e.getPhoto();
                                editor.putString("tx",photoUrl);
                                editor.putString("name", e.getUsername());
                                editor.putString("phone", e.getMobile());
                                editor.putString("xd", e.getXueduan());
                                editor.apply();
                            }
                        }
                    }
                }));

    }

    private void initView() {
        mineNewsMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
        });

        // This page shows no back arrow, only the title text.
        back.setVisibility(View.GONE);

        titleText.setText("我的空间");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs before the first load; both rely on the views bound in onCreateView.
        initView();

        loadPersonalInfo();

    }

    /**
     * ButterKnife routes clicks on each listed id to onClick below.
     */
    @OnClick({R.id.mine_info_set_view, R.id.mine_info_receive_address_view, R.id.vip_bg_bt,  R.id.vip_again_bt, R.id.mine_account_rechargem_view, R.id.mine_money_tv, R.id.mine_account_consume_record_view, R.id.mine_study_wrong_view, R.id.mine_study_course_view, R.id.mine_study_video_view, R.id.mine_study_calculate_view, R.id.mine_study_courseware_view, R.id.mine_study_hearing_view, R.id.mine_study_paper_view, R.id.mine_info_about_view, R.id.mine_info_feedback_view, R.id.mine_study_action_view, R.id.mine_study_question_view, R.id.vip_again_right_bt,
            R.id.mine_activity_score_view,R.id.mine_activity_score_record_view,
            R.id.mine_video_number_tv,R.id.mine_course_number_tv,R.id.mine_report_number_tv,
            R.id.mine_cash_invest_view,R.id.mine_card_invest_view,R.id.mine_extend_view,
            R.id.mine_extend_record_view,})

    public void onClick(View view) {
        // Most cases only build an intent, which is started once at the end; cases that navigate
        // some other way return early.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.mine_activity_score_view:
                intent = new Intent(getActivity(), MineActivityScoreActivity.class);

                break;
            case R.id.mine_activity_score_record_view:
                intent = new Intent(getActivity(), ExchangeRecordActivity.class);

                break;
            case R.id.mine_cash_invest_view:
                intent = new Intent(getActivity(), RechargeNetActivity.class);

                break;
            case R.id.mine_card_invest_view:
                intent = new Intent(getActivity(), RechargeCardActivity.class);

                break;
            case R.id.mine_extend_view:
                intent = new Intent(getActivity(), ExtendMineActivity.class);
                break;
            case R.id.mine_extend_record_view:
                intent = new Intent(getActivity(), ExtendRecordActivity.class);
                break;
            case R.id.mine_info_set_view:
                // Opened for a result with request code 1001, which onActivityResult matches to
                // refresh the name and avatar or to sign out.
                Intent intent2 = new Intent(getActivity(), ModifyInforActivity.class);
                startActivityForResult(intent2, 1001);
                return;
            case R.id.mine_info_receive_address_view:
                intent = new Intent(getActivity(), EditAddressActivity.class);

                break;
            // vip_bg_bt falls through to vip_again_bt, so both open OpenMemberActivity with
            // is_visible 1, while vip_again_right_bt passes 2.
            case R.id.vip_bg_bt:

            case R.id.vip_again_bt:
                intent = new Intent(getActivity(), OpenMemberActivity.class);
                intent.putExtra("is_visible",1);

                break;
            // Tapping the balance figure and tapping the recharge entry both open the wallet
            // screen.
            case R.id.mine_money_tv:
            case R.id.mine_account_rechargem_view:
                intent = new Intent(getActivity(), WalletMainActivity.class);
                break;
            case R.id.mine_account_consume_record_view:
            intent= new Intent(getActivity(),MyMallOrderActivity.class);
                break;
            case R.id.mine_study_wrong_view:
                intent = new Intent(getActivity(), PersonalWrongBookActivity.class);
                break;
            // The course entry and its counter open the same screen; the video and report counters
            // below follow the same pattern.
            case R.id.mine_study_course_view:
            case R.id.mine_course_number_tv:
                intent = new Intent(getActivity(), HaveCourseActivity.class);

                break;
            case R.id.mine_study_video_view:
            case R.id.mine_video_number_tv:
                intent = new Intent(getActivity(), HaveVideoActivity.class);
                break;

            case R.id.mine_study_courseware_view:
                intent = new Intent(getActivity(), HaveCourseWareActivity.class);

                break;
            case R.id.mine_study_hearing_view:
                intent = new Intent(getActivity(), HaveHearingActivity.class);
                break;
            case R.id.mine_study_calculate_view:
                intent = new Intent(getActivity(), HaveJudgeActivity.class);
                break;
            case R.id.mine_study_paper_view:
                intent = new Intent(getActivity(), HavePapersActivity.class);
                break;
            case R.id.mine_info_about_view:
                intent = new Intent(getActivity(), CustomerServiceActivity.class);
                break;
            case R.id.mine_info_feedback_view:
                intent = new Intent(getActivity(), FeedBackActivity.class);
                break;
            case R.id.mine_study_action_view:
                intent = new Intent(getActivity(), StyleBooksResultListActivity.class);
                break;
            case R.id.mine_study_question_view:

                intent = new Intent(getActivity(), NavBookAnswerActivity.class);
                // Passes an empty bookid.
                intent.putExtra("bookid", "");
                break;

            case R.id.mine_report_number_tv:
                // 切换到首页的作业本标签
                FragmentActivity activity = getActivity();
                // Throws if the page is detached; the cast below also requires the host to be a
                // HomePageActivity, otherwise it throws ClassCastException.
                Objects.requireNonNull(activity);
                ((HomePageActivity) activity).homeRbTaskBook.performClick();
                return;

            case R.id.vip_again_right_bt:
                intent = new Intent(getActivity(), OpenMemberActivity.class);
                intent.putExtra("is_visible",2);
                break;
            default:
                break;
        }
        // Ids that reach the default case leave intent null, so that click does nothing.
        if (intent == null) return;
        startActivity(intent);
    }

    /**
     * 刷新元素
     */
    public void refreshInfo() {
        // Public entry for reloading; each call adds a new subscription to the same composite.
        loadPersonalInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1001, from the profile-edit screen, is handled; other codes are
        // ignored.
        switch (requestCode) {
            case 1001:
                // On RESULT_OK the name and avatar path are read from the "info" preferences
                // rather than from the result intent. The same tag comparison avoids reloading an
                // avatar that is already shown.
                if (resultCode == Activity.RESULT_OK) {
                    SharedPreferences sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
                    String tx = sp.getString("tx", "");
                    name.setText(sp.getString("name", ""));
                    if (TextUtils.isEmpty(tx)) {
                        setTx.setImageDrawable(getResources().getDrawable(R.mipmap.tx3));
                    } else {
                        if (!tx.equals((String) setTx.getTag())) {
                            RequestCreator creator = Picasso.with(getActivity()).load(UrlUtil.withBaseUrl(tx));
                            creator.error(R.mipmap.tx3);
                            creator.into(setTx);
                        }
                    }

                } else  if (resultCode == 9001){
                    // Result code 9001 clears every cached profile key, opens the login screen and
                    // finishes the host activity.
                    SharedPreferences spf = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
                    spf.edit().clear().apply();

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must happen here, before onViewCreated calls initView and loadPersonalInfo,
        // which use the bound fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes all pending requests but leaves the composite usable, so a recreated
        // view can add new ones.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is checked on every resume and reset right after the reload starts, so each
        // request for a refresh triggers one load.
        if (needRefresh) {
            refreshInfo();
            needRefresh = false;
        }
    }
}
