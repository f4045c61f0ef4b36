/*
 * Hosts the app's main screen, where a RadioGroup of tab buttons swaps eight fragments inside one
 * FrameLayout. Each fragment is created on first use and later found again by a fixed tag from
 * "tab1" to "tab8", so switching tabs only hides and shows fragments. On creation the activity
 * wires the tab listener, selects the home tab and asks the server for version info. A differing
 * version leads to a storage permission request, then on Android O and up an install-sources
 * check, then an update dialog that starts DownloadService with the stored apkUrl. onNewIntent
 * maps an integer "rd" extra either to a tab click or to another screen, and two back presses
 * within two seconds finish the activity.
 */
package com.sk.ygtx;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.courseware.CoursewareActivity;
import com.sk.ygtx.courseware.CoursewareHomeFragment;
import com.sk.ygtx.down.DownloadService;
import com.sk.ygtx.exercisebook.ComExerciseBookListActivity;
import com.sk.ygtx.exercisebook.ExerciseBookListActivity;
import com.sk.ygtx.hearing.HearingCNActivity;
import com.sk.ygtx.hearing.HearingEditionActivity;
import com.sk.ygtx.home.HomeFragment;
import com.sk.ygtx.home.bean.VersionEntity;
import com.sk.ygtx.mall.HomeMallHomeFragment;
import com.sk.ygtx.navigation.NavigationFragment;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.papers.PapersListActivity;
import com.sk.ygtx.personal.PersonalFragment;
import com.sk.ygtx.question.QuestionListActivity;
import com.sk.ygtx.secret.ProductActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.special.SpecialActivity;
import com.sk.ygtx.taskbook.TaskBookHomeFragment;
import com.sk.ygtx.teacher_course.FamousTeacherCourseListActivity;
import com.sk.ygtx.teacher_course.HomeFamousTeacherFragment;
import com.sk.ygtx.wrongbook_new.WrongBookNewFragment;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.dialog.core.DialogManager;

import java.util.List;

public class HomePageActivity extends BaseActivity {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate through
     * HomePageActivity_ViewBinding; they are null before that call and after unbind.
     */
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;
    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;
    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;
    @BindView(R.id.home_rb_taskbook)
    public RadioButton homeRbTaskBook;
    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;
    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;
    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;
    @BindView(R.id.home_rb_famous_teacher)
    RadioButton homeRbFamousTeacher;
    /**
     * Set in checkVersion, and showTab uses it without a null check, so showTab must not run
     * before checkVersion has run.
     */
    private FragmentManager fragmentManager;
    /**
     * These are assigned only when showTab adds a new fragment. When a tagged fragment already
     * exists in the FragmentManager, for example after a restore, the matching field keeps its old
     * value, so the refresh helpers below act only on instances created by this activity object.
     */
    private HomeFragment homeFragment;
    private NavigationFragment navigationFragment;
    private PersonalFragment personalFragment;
    private CoursewareHomeFragment coursewareFragment;
    private HomeMallHomeFragment mallFragment;
    private WrongBookNewFragment wrongBookFragment;
    private TaskBookHomeFragment taskBookFragment;
    private HomeFamousTeacherFragment famousTeacherFragment;

    // 版本更新相关
    private String apkUrl;

    // 权限曾被拒绝时，提示用户重新授权
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            app.dialog.Dialog2.newBuilder(HomePageActivity.this)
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
                    })
                    .create();
        }
    };

    /**
     * Shared by two permission requests, told apart by request code: 200 is the update flow
     * started in checkVersion, and 100 is the online question flow started by rd=3 in onNewIntent.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 200) {
                // canRequestPackageInstalls exists only from API 26 (O). Below that level the
                // install-source check is skipped and the update dialog is shown directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!canInstallPackages()) {
                        // Sends the user to the settings page; onActivityResult with code 9999
                        // picks the flow up again from there.
                        showInstallPermissionDialog();
                    } else {
                        showUpdateDialog(apkUrl);
                    }
                } else {
                    showUpdateDialog(apkUrl);
                }
            } else if (requestCode == 100) {
                Intent intent = new Intent(HomePageActivity.this, QuestionListActivity.class);
                intent.putExtra("title", "在线答疑");
                startActivity(intent);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Any other request code is ignored here.
            if (requestCode == 200 || requestCode == 100) {
                Toast.makeText(HomePageActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }

    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user returns from another activity. The null checks cover tabs
        // never opened, and isAdded skips fragments that are not attached to the activity.
        if (personalFragment != null && personalFragment.isAdded()) {
            personalFragment.refreshInfo();
        }
        if (mallFragment != null && mallFragment.isAdded()) {
            mallFragment.refresh();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each RadioButton's view tag is used as a fragment tag, so the layout's button tags must
        // match the tab tags for any fragment to be found. Every restored fragment whose button is
        // not checked is hidden, with one transaction per button.
        for(int i=0;i<rg.getChildCount();i++)
        {
            View v=rg.getChildAt(i);
            if(v instanceof RadioButton){
                RadioButton rb=(RadioButton)v;
                FragmentManager manager = getSupportFragmentManager();
                android.support.v4.app.Fragment f=manager.findFragmentByTag((String) rb.getTag());
                FragmentTransaction transaction = manager.beginTransaction();
                if(f!=null&&!rb.isChecked())//是当前的RadioButton且没有被选中.不该显示
                {
                    transaction.hide(f);//暂时隐藏
                }
                // The commit happens even when nothing was hidden; an empty transaction changes
                // nothing.
                transaction.commit();
            }
        }
    }

    /**
     * Besides the version check, this installs the tab listener and selects the home tab. onCreate
     * calls it once, after ButterKnife has bound rg and the buttons.
     */
    private void checkVersion() {
        fragmentManager = getSupportFragmentManager();
        // 获取FragmentManager，在V4包中通过v4包获取，在系统源生的fragment中通过getFragmentManager获取。
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // 切换tab
            showTab(checkedId);
        });
        // 默认选择首页
        homeRbHome.performClick();

        // Request 9001 sends the session id and runs on the io scheduler. The response body is
        // decrypted with DesCipher and parsed into VersionEntity off the main thread, then handed
        // to the observer on the main thread.
        SimpleApiClient
                .getInstance()
                .getApiService()
                .request(String.valueOf(9001), RequestBuilder.getScanStatus(SessionManager.loadSessionId(this)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .map(new rx.functions.Func1<String, VersionEntity>() {
                    @Override
                    public VersionEntity call(String s) {
                        String json = app.codec.DesCipher.decrypt(s, "YOUR_DES_KEY");
                        return new com.google.gson.Gson().fromJson(json, VersionEntity.class);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VersionEntity>(this) {
                    @Override
                    public void onNext(VersionEntity data) {
                        super.onNext(data);
                        // A result of "0" means success. The comparison is string inequality, not
                        // ordering: an installed "1.2.0" against a server "1.1.9" also goes on to
                        // the update prompt.
                        if ("0".equals(data.getResult()) && !getVersionName().equals(data.getVersion())) {
                            apkUrl = data.getUrl();
                            // Request code 200 routes the outcome to the update branch of
                            // permissionListener. Storage write permission is asked for before the
                            // download is offered.
                            com.yanzhenjie.permission.AndPermission.with(HomePageActivity.this)
                                    .requestCode(200)
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .rationale(rationaleListener)
                                    .callback(permissionListener)
                                    .start();
                        }
                    }
                });
    }

    /**
     * Called only on API 26 and up, where PackageManager.canRequestPackageInstalls exists.
     */
    private boolean canInstallPackages() {
        return getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 提示打开安装未知应用的权限
     */
    private void showInstallPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("安装提示")
                .setMessage("是否打开升级应用安装的权限？")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        openInstallSettings();
                    }
                });
        builder.create().show();
    }

    /**
     * Opens the system page for this package's unknown-sources permission. Request code 9999 is
     * matched in onActivityResult.
     */
    private void openInstallSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                packageURI), 9999);
    }

    /**
     * Confirm starts DownloadService with the URL under the "apkUrl" extra, and cancel dismisses
     * through DialogManager. The activity only hands the URL to the service.
     */
    private void showUpdateDialog(final String url) {
        final app.dialog.core.widget.ConfirmDialog dialog = DialogManager.createConfirm("更新提示", "已有新的版本，是否更新？", new app.dialog.core.callback.DialogCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(HomePageActivity.this, DownloadService.class);
                intent.putExtra("apkUrl", url);
                startService(intent);
            }

            @Override
            public void onCancel() {
                DialogManager.dismiss();
            }
        });
        dialog.setTextSize(20);
        dialog.setButtonText("确认", "取消");
        dialog.show();
    }

    /**
     * Returns the installed versionName, which checkVersion compares with the version reported by
     * the server.
     */
    public String getVersionName() {
        PackageManager manager = getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Hides every tagged fragment that exists, then shows or adds the one for viewId, all in one
     * transaction so only one tab is visible after the commit. Fragments are looked up by tag
     * rather than through the fields, so existing instances are reused instead of being added
     * twice. Example: the first tap on Mine adds PersonalFragment as tab4, and a later tap finds
     * tab4, shows it and calls refreshInfo.
     */
    public void showTab(int viewId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 开启一个Fragment事务
        Fragment home = fragmentManager.findFragmentByTag("tab1");
        Fragment classification = fragmentManager.findFragmentByTag("tab2");
        Fragment errorbook = fragmentManager.findFragmentByTag("tab3");
        Fragment mine = fragmentManager.findFragmentByTag("tab4");
        Fragment courseware = fragmentManager.findFragmentByTag("tab5");
        Fragment mall = fragmentManager.findFragmentByTag("tab6");
        Fragment taskBook = fragmentManager.findFragmentByTag("tab7");
        Fragment famousTeacher = fragmentManager.findFragmentByTag("tab8");
        if (home != null) {
            transaction.hide(home);
        }
        if (classification != null) {
            transaction.hide(classification);
        }
        if (errorbook != null) {
            transaction.hide(errorbook);
        }
        if (mine != null) {
            transaction.hide(mine);
        }
        if (courseware != null) {
            transaction.hide(courseware);
        }
        if (mall != null) {
            transaction.hide(mall);
        }
        if (taskBook != null) {
            transaction.hide(taskBook);
        }
        if (famousTeacher != null) {
            transaction.hide(famousTeacher);
        }
        // Tag numbers do not follow the button order: mine is tab4, courseware tab5, mall tab6,
        // task book tab7 and famous teacher tab8. An id that matches no case, such as -1 from
        // clearCheck, leaves every tab hidden.
        switch (viewId) {
            case R.id.home_rb_home:
                if (home == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fragment, homeFragment, "tab1");
                } else {
                    transaction.show(home);
                }
                break;
            case R.id.home_rb_classification:
                if (classification == null) {
                    navigationFragment = new NavigationFragment();
                    transaction.add(R.id.fragment, navigationFragment, "tab2");
                } else {
                    transaction.show(classification);
                }
                break;
            case R.id.home_rb_errorbook:
                if (errorbook == null) {
                    wrongBookFragment = new WrongBookNewFragment();
                    transaction.add(R.id.fragment, wrongBookFragment, "tab3");
                } else {
                    transaction.show(errorbook);
                }
                break;
            case R.id.home_rb_taskbook:
                if (taskBook == null) {
                    taskBookFragment = new TaskBookHomeFragment();
                    transaction.add(R.id.fragment, taskBookFragment, "tab7");
                } else {
                    transaction.show(taskBook);
                    // refresh runs only when the task book tab already existed and is shown again.
                    TaskBookHomeFragment taskBookHomeFragment = (TaskBookHomeFragment) taskBook;
                    taskBookHomeFragment.refresh();
                }
                break;
            case R.id.home_rb_courseware:
                if (courseware == null) {
                    coursewareFragment = new CoursewareHomeFragment();
                    transaction.add(R.id.fragment, coursewareFragment, "tab5");
                } else {
                    transaction.show(courseware);
                }
                break;
            case R.id.home_rb_mine:
                if (mine == null) {
                    personalFragment = new PersonalFragment();
                    transaction.add(R.id.fragment, personalFragment, "tab4");
                } else {
                    transaction.show(mine);
                    PersonalFragment personalFragment = (PersonalFragment) mine;
                    personalFragment.refreshInfo();
                }
                break;
            case R.id.home_rb_mall:
                if (mall == null) {
                    mallFragment = new HomeMallHomeFragment();
                    transaction.add(R.id.fragment, mallFragment, "tab6");
                } else {
                    transaction.show(mall);
                }
                break;
            case R.id.home_rb_famous_teacher:
                if (famousTeacher == null) {
                    famousTeacherFragment = new HomeFamousTeacherFragment();
                    transaction.add(R.id.fragment, famousTeacherFragment, "tab8");
                } else {
                    transaction.show(famousTeacher);
                    // 如果是从 Home 跳转过来，恢复课程选择状态
                    if (HomeFragment.hasHomeJump && famousTeacher instanceof HomeFamousTeacherFragment) {
                        ((HomeFamousTeacherFragment) famousTeacher).restoreClassSelection();
                    }
                }
                break;
            default:
                break;
        }
        // The hides and the show or add take effect together when this transaction executes.
        transaction.commit();
    }

    /**
     * Public hooks for other code. Each does nothing while its field is null, which is the case
     * when this activity instance never created that tab.
     */
    public void refreshHomeFragment() {
        if (homeFragment != null) {
            homeFragment.startScanWithPermission();
        }
    }

    public void refreshWrongBookFragment() {
        if (wrongBookFragment != null) {
            wrongBookFragment.reload();
        }
    }

    /**
     * 这里有版本更新开启权限回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the install settings page (9999) is handled, and only if installs
        // are now allowed. The request code is checked first, so canInstallPackages never runs for
        // other codes. resultCode is ignored; the permission state is read again instead.
        if (requestCode == 9999 && canInstallPackages()) {
            if (requestCode == 9999) {
                showUpdateDialog(apkUrl);
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        checkVersion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 shows the toast and stores 10000; a second press at 11500,
        // 1500 ms later, finishes the activity, while one at 12500 shows the toast again and
        // restarts the window. Returning true consumes the key, so the default back handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), R.string.exit, Toast.LENGTH_SHORT)
                        .show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "rd" extra selects the action. A missing extra gives 0, which falls to default and
        // does nothing, and 9 has no case. Values 1, 10, 14, 16, 17 and 18 click a bottom tab; the
        // rest open another screen. onCreate does not read this extra.
        switch (intent.getIntExtra("rd", 0)) {
            case 1:
                homeRbHome.performClick();
                break;
            case 2:
                Intent practiceIntent = new Intent(HomePageActivity.this, ExerciseBookListActivity.class);
                startActivity(practiceIntent);
                break;
            case 3:
                // Request code 100: on grant, permissionListener opens QuestionListActivity with
                // an online question title; on denial a toast is shown.
                com.yanzhenjie.permission.AndPermission.with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .rationale(rationaleListener)
                        .callback(permissionListener)
                        .start();
                break;
            case 4:
                Intent hearing = new Intent(HomePageActivity.this, HearingEditionActivity.class);
                hearing.putExtra("type", 1);
                startActivity(hearing);
                break;
            case 5:
                Intent comPractice = new Intent(this, ComExerciseBookListActivity.class);
                startActivity(comPractice);
                break;
            case 6:
                Intent paper = new Intent(HomePageActivity.this, PapersListActivity.class);
                startActivity(paper);
                break;
            case 7:
                Intent secret = new Intent(HomePageActivity.this, ProductActivity.class);
                startActivity(secret);
                break;
            case 8:
                Intent special = new Intent(HomePageActivity.this, SpecialActivity.class);
                startActivity(special);
                break;
            case 10:
                homeRbMine.performClick();
                break;
            case 11:
                Intent courseware = new Intent(HomePageActivity.this, CoursewareActivity.class);
                startActivity(courseware);
                break;
            case 12:
                Intent chineseHearingIntent = new Intent(HomePageActivity.this, HearingEditionActivity.class);
                chineseHearingIntent.putExtra("type", 2);
                startActivity(chineseHearingIntent);
                break;
            case 13:
                Intent poetryIntent = new Intent(HomePageActivity.this, HearingCNActivity.class);
                startActivity(poetryIntent);
                break;
            case 14:
                // clearCheck fires the listener with -1, so showTab hides every tab. The following
                // click then checks the task book button even if it was selected before, so
                // showTab runs again and refreshes an existing task book fragment.
                rg.clearCheck();
                homeRbTaskBook.performClick();
                break;
            case 15:
                Intent listCourse = new Intent(HomePageActivity.this, FamousTeacherCourseListActivity.class);
                startActivity(listCourse);
                break;
            case 16:
                homeRbMall.performClick();
                break;
            case 17:
                homeRbClassification.performClick();
                break;
            case 18:
                homeRbFamousTeacher.performClick();
                break;
            default:
                break;
        }
    }
}
