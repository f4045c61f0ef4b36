/*
 * Builds the category screen: a title bar with the back button hidden, a vertical list of menu
 * sections drawn by NavigationModAdapter, and a banner image that opens the mall. The static
 * arrays hold the section headings, item titles, icons and id lists, and sectionIds groups the id
 * lists in the same order as mainMenuTitles. NavigationModelNotifierEntity events posted on
 * EventBus reach onClickNotifier, which matches the event name against the item titles and starts
 * the matching activity, in some cases after writing static fields on HomeFragment. The
 * sample-book entry first runs an AndPermission request, and the outcome is handled by the two
 * listener fields.
 */
package com.sk.ygtx.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.app.App;
import com.sk.ygtx.arithmetic.ArithmeticJudgeActivity;
import com.sk.ygtx.courseware.CoursewareActivity;
import com.sk.ygtx.e_book.EBookListTwoActivity;
import com.sk.ygtx.exercisebook.AnswerVideoBookListActivity;
import com.sk.ygtx.extend.ExtendMineActivity;
import com.sk.ygtx.home.ExerciseContentActivity;
import com.sk.ygtx.home.HomeFragment;
import com.sk.ygtx.home.NavSelectVersionActivity;
import com.sk.ygtx.home.bean.BannerEntity;
import com.sk.ygtx.mall.MallActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.navigation.adapter.NavigationModAdapter;
import com.sk.ygtx.navigation.bean.NavigationModelNotifierEntity;
import com.sk.ygtx.personal.PersonalDataActivity;
import com.sk.ygtx.scan.ScanActivity;
import com.sk.ygtx.sign.SignInHomeActivity;
import com.sk.ygtx.stylebook.StyleBookListActivity;
import com.sk.ygtx.taskbook_answer.NavBookAnswerActivity;
import com.sk.ygtx.teaching_plan.TeachingPlanListActivity;
import com.sk.ygtx.videotool.DownVideoMakeToolActivity;
import com.sk.ygtx.view.FillRecyclerView;
import com.sk.ygtx.wallet.WalletMainActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.dialog.Dialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavigationFragment extends Fragment {


    /**
     * Set to GONE in onViewCreated, so it never shows on this screen.
     */
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.navigation_mod_recycler_view)
    FillRecyclerView navigationModRecyclerView;

    /**
     * Shows either the remote banner or the bundled default image; a tap on it opens MallActivity
     * in both cases.
     */
    @BindView(R.id.navigation_banner)
    ImageView navigationBanner;

    // 分类列表数据
    public static final int[] mainMenuIds = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    /**
     * Eight headings, and sectionIds also has eight entries, so index i pairs a heading with an id
     * list, for example index 0 "试题精讲" with examIds.
     */
    public static final String[] mainMenuTitles = new String[]{"试题精讲", "知识讲解", "听力专区", "学习助手", "教学应用", "阳光活动", "会员中心", "小应用"};

    /**
     * An item reaches a screen only if its title string equals a case label in onClickNotifier,
     * because events are matched by name and not by id.
     */
    public static final int[] examIds = new int[]{0, 1, 2, 3};
    public static final String[] examTitles = new String[]{"课时作业", "全优好卷", "检测卷", "系统复习"};
    public static final int[] examIcons = new int[]{R.mipmap.menu_icon_kszy, R.mipmap.menu_icon_qyhj, R.mipmap.menu_icon_jcj, R.mipmap.menu_icon_xtfx};

    /**
     * syncIds lists six positions while syncTitles and syncIcons have seven entries, so the last
     * title "同步学习" has no id here, and it also has no case in onClickNotifier.
     */
    public static final int[] syncIds = new int[]{0, 1, 2, 3, 4, 5};
    public static final String[] syncTitles = new String[]{"同步预习", "同步讲解", "作文专项", "古诗词", "真卷解析", "专项提升", "同步学习"};
    public static final int[] syncIcons = new int[]{R.mipmap.menu_icon_tbyx, R.mipmap.menu_icon_tbjj,
            R.mipmap.menu_icon_zwzx, R.mipmap.menu_icon_gsc, R.mipmap.menu_icon_zjjx,
            R.mipmap.menu_icon_zxts, R.mipmap.menu_icon_tbxx};

    public static final int[] listeningIds = new int[]{0, 1, 2};
    public static final String[] listeningTitles = new String[]{"英语听力", "语文听力", "古文助手"};
    public static final int[] listeningIcons = new int[]{R.mipmap.menu_icon_yytl, R.mipmap.menu_icon_ywtl, R.mipmap.menu_icon_gwzs};

    public static final int[] toolIds = new int[]{0, 1, 2, 3, 4};
    public static final String[] toolTitles = new String[]{"口算批改", "课时订正本", "作业本设置", "问答空间", "阳光商城"};
    public static final int[] toolIcons = new int[]{R.mipmap.menu_icon_kspg, R.mipmap.menu_icon_dzb, R.mipmap.menu_icon_zyb, R.mipmap.menu_icon_wdkj, R.mipmap.menu_icon_ygsc};

    /**
     * Every value is a valid position in the five-entry premiumTitles and premiumIcons, but the
     * order is 0, 1, 4, 2 rather than ascending, and position 3 is not listed.
     */
    public static final int[] premiumIds = new int[]{0, 1, 4, 2};
    public static final String[] premiumTitles = new String[]{"精品课件", "精品试卷", "特级教案", "电子样书", "微课工具"};
    public static final int[] premiumIcons = new int[]{R.mipmap.menu_icon_jpkj, R.mipmap.menu_icon_jpsj, R.mipmap.menu_icon_tjja, R.mipmap.menu_icon_dzys, R.mipmap.menu_icon_wkgj};


    /**
     * Two of the three sample entries are listed: positions 0 and 2.
     */
    public static final int[] sampleIds = new int[]{0, 2};
    public static final String[] sampleTitles = new String[]{"样书申领", "申领记录", "电子样书"};
    public static final int[] sampleIcons = new int[]{R.mipmap.menu_icon_yssl, R.mipmap.menu_icon_sljl, R.mipmap.menu_icon_dzys};


    public static final int[] accountIds = new int[]{0, 1, 2, 3};
    public static final String[] accountTitles = new String[]{"用户认证", "阳光会员", "钱包", "积分查询"};
    public static final int[] accountIcons = new int[]{R.mipmap.menu_icon_yhrz, R.mipmap.menu_icon_yghy, R.mipmap.menu_icon_qb, R.mipmap.menu_icon_jfcx};

    /**
     * Position 0, "关注公众号", is left out, and its case in onClickNotifier does nothing.
     */
    public static final int[] followIds = new int[]{1, 2, 3};
    public static final String[] followTitles = new String[]{"关注公众号", "扫一扫", "签到", "推广码"};
    public static final int[] followIcons = new int[]{R.mipmap.menu_icon_gzgzh, R.mipmap.menu_icon_sys,
            R.mipmap.menu_icon_qd, R.mipmap.menu_icon_tgm};

    /**
     * The elements are the same array objects as the named fields above, so a write through
     * sectionIds[k] also changes the named array, and the other way round.
     */
    public static final int[][] sectionIds = new int[][]{
            examIds, syncIds, listeningIds, toolIds, premiumIds, sampleIds, accountIds, followIds};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        // Fills the four @BindView fields through NavigationFragment_ViewBinding; onViewCreated
        // depends on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on, NavigationModelNotifierEntity events posted to the default bus call
        // onClickNotifier on the posting thread, since no thread mode is given. The views are
        // already bound when the first event can arrive.
        EventBus.getDefault().register(this);
        back.setVisibility(View.GONE);
        titleText.setText("分类");
        // 初始化RecyclerView
        navigationModRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is created each time the view is created, and this method passes it no
        // data.
        navigationModRecyclerView.setAdapter(new NavigationModAdapter());

        // Reads the banner that HomeFragment keeps in a static field; the null check below covers
        // the case where it has not been set.
        BannerEntity.ImagelistBean secondBanner = HomeFragment.secondBanner;
        // The remote image is used only when a banner exists and its sketch text is non-empty; a
        // null banner or a null or empty sketch falls to the default image.
        if (secondBanner != null && !TextUtils.isEmpty(secondBanner.getSketch())) {

            // Corners are rounded with a 5-pixel radius, and the placeholder shows until the load
            // of App.bannerUrl finishes.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
            Glide.with(this)
                    .load(App.bannerUrl)
                    .placeholder(R.mipmap.banner_default_v1)
                    .apply(options)
                    .into(navigationBanner);
        } else {
            // Uses the same drawable as the placeholder above, shown directly with no network
            // load.
            navigationBanner.setImageDrawable(getResources().getDrawable(R.mipmap.banner_default_v1));
        }


        navigationBanner.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MallActivity.class));
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1001 is handled. The "Keyword" extra is passed
        // on unchanged as "kw" to ExerciseContentActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            String keyWord = data.getStringExtra("Keyword");
            Intent intent = new Intent(getActivity(), ExerciseContentActivity.class);
            intent.putExtra("kw", keyWord);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onClickNotifier(NavigationModelNotifierEntity notifierEntity) {
        // A name with no matching case falls out of the switch with no effect. A null name makes
        // the string switch throw NullPointerException.
        String name = notifierEntity.getName();
        Intent intent;
        switch (name) {
            // The four exam items differ only in the value written to HomeFragment.jtwkBookId (1,
            // 3, 11 or 26) before AnswerVideoBookListActivity opens, and hasHomeJump is set in the
            // same step. These are static fields, so the values remain after the launch for
            // whatever reads them.
            case "课时作业":
                HomeFragment.hasHomeJump = true;
                HomeFragment.jtwkBookId = 1;
                intent = new Intent(getActivity(), AnswerVideoBookListActivity.class);
                startActivity(intent);
                break;
            case "全优好卷":
                HomeFragment.hasHomeJump = true;
                HomeFragment.jtwkBookId = 3;
                intent = new Intent(getActivity(), AnswerVideoBookListActivity.class);
                startActivity(intent);
                break;
            case "系统复习":
                HomeFragment.hasHomeJump = true;
                HomeFragment.jtwkBookId = 11;
                intent = new Intent(getActivity(), AnswerVideoBookListActivity.class);
                startActivity(intent);
                break;
            case "检测卷":
                HomeFragment.hasHomeJump = true;
                HomeFragment.jtwkBookId = 26;
                intent = new Intent(getActivity(), AnswerVideoBookListActivity.class);
                startActivity(intent);
                break;
            // The six sync items set hasHomeJump and write HomeFragment.mskcBookId (2, 1, 4, 7, 5
            // or 8), and all open HomePageActivity with rd set to 18. The static fields are
            // written before startActivity, so they are already set when the new activity starts.
            case "同步预习":
                HomeFragment.hasHomeJump = true;
                HomeFragment.mskcBookId = 2;
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 18);
                startActivity(intent);
                break;
            case "同步讲解":
                HomeFragment.hasHomeJump = true;
                HomeFragment.mskcBookId = 1;
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 18);
                startActivity(intent);
                break;
            case "作文专项":
                HomeFragment.hasHomeJump = true;
                HomeFragment.mskcBookId = 4;
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 18);
                startActivity(intent);
                break;
            case "古诗词":
                HomeFragment.hasHomeJump = true;
                HomeFragment.mskcBookId = 7;
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 18);
                startActivity(intent);
                break;
            case "专项提升":
                HomeFragment.hasHomeJump = true;
                HomeFragment.mskcBookId = 5;
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 18);
                startActivity(intent);
                break;
            case "真卷解析":
                HomeFragment.hasHomeJump = true;
                HomeFragment.mskcBookId = 8;
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 18);
                startActivity(intent);
                break;
            // The listening items open HomePageActivity with rd set to 4, 12 or 13, and they leave
            // the HomeFragment fields untouched.
            case "英语听力":
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 4);
                startActivity(intent);
                break;
            case "语文听力":
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 12);
                startActivity(intent);
                break;
            case "古文助手":
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 13);
                startActivity(intent);
                break;
            // The tool items each open a fixed activity. Only "课时订正本" goes through
            // HomePageActivity, with rd set to 14.
            case "口算批改":
                intent = new Intent(getActivity(), ArithmeticJudgeActivity.class);
                startActivity(intent);
                break;
            case "课时订正本":
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 14);
                startActivity(intent);
                break;
            case "作业本设置":
                intent = new Intent(getActivity(), NavSelectVersionActivity.class);
                startActivity(intent);
                break;
            case "问答空间":
                intent = new Intent(getActivity(), NavBookAnswerActivity.class);
                intent.putExtra("bookid", "");
                startActivity(intent);
                break;
            // "精品试卷" is the one premium item that goes through HomePageActivity (rd 6); the others
            // open their own activities directly.
            case "精品课件":
                intent = new Intent(getActivity(), CoursewareActivity.class);
                startActivity(intent);
                break;
            case "精品试卷":
                intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("rd", 6);
                startActivity(intent);
                break;
            case "特级教案":
                intent = new Intent(getActivity(), TeachingPlanListActivity.class);
                startActivity(intent);
                break;
            case "电子样书":
                intent = new Intent(getActivity(), EBookListTwoActivity.class);
                startActivity(intent);
                break;
            case "用户认证":
                intent = new Intent(getActivity(), PersonalDataActivity.class);
                startActivity(intent);
                break;
            case "阳光会员":
                intent = new Intent(getActivity(), OpenMemberActivity.class);
                intent.putExtra("is_visible", 0);
                startActivity(intent);
                break;
            // Both entries fall through to the same wallet screen.
            case "钱包":
            case "积分查询":
                intent = new Intent(getActivity(), WalletMainActivity.class);
                startActivity(intent);
                break;
            case "微课工具":
                intent = new Intent(getActivity(), DownVideoMakeToolActivity.class);
                startActivity(intent);
                break;
            // Nothing opens here directly. The request asks for storage and camera access under
            // code 500, and permissionListener.onSucceed opens StyleBookListActivity once access
            // is granted.
            case "样书申领":
                AndPermission.with(this)
                        .requestCode(500)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .rationale(rationaleListener)
                        .callback(permissionListener).start();
                break;
            // The name is matched so that it is recognised, but no action is taken.
            case "关注公众号":
                break;
            // Casts the host to HomePageActivity, so this entry works only when the fragment is
            // hosted there; any other host throws ClassCastException.
            case "扫一扫":
                ((HomePageActivity) getActivity()).refreshHomeFragment();
                break;
            case "签到":
                intent = new Intent(getActivity(), SignInHomeActivity.class);
                startActivity(intent);
                break;
            case "推广码":
                intent = new Intent(getActivity(), ExtendMineActivity.class);
                startActivity(intent);
                break;
            case "阳光商城":
                intent = new Intent(getActivity(), MallActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by AndPermission with a Rationale for the pending request; the dialog tells the user
     * they refused before and lets them resume or cancel the request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            Dialog2.newBuilder(getActivity())
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Continues the pending request, whose outcome then reaches
                                    // permissionListener.
                                    rationale.resume();
                                }
                            }
                    )
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Drops the pending request instead of asking again.
                                    rationale.cancel();
                                }
                            }
                    )
                    .show();
        }
    };
    /**
     * Handles the outcome for request codes 200 and 500, and both callbacks ignore any other code.
     * The intent field is reused on every call.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        Intent intent;

        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Code 200 opens ScanActivity and code 500, the sample-book request above, opens
            // StyleBookListActivity.
            if (requestCode == 200) {
                intent = new Intent(getActivity(), ScanActivity.class);
                startActivity(intent);
            } else if (requestCode == 500) {
                intent = new Intent(getActivity(), StyleBookListActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial for either known code shows a short toast asking the user to set
            // permissions, and no screen opens.
            if (requestCode == 200 || requestCode == 500) {
                Toast.makeText(getActivity(), "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };


}
