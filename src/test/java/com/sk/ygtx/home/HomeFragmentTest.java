/*
 * Exercises the home tab inside HomePageActivity: the grade and version pickers, search, the
 * banner, news, the course rows, the shortcut buttons and the camera permission gate. setUp saves
 * session "s1", builds the activity, forces a refresh through the swipe layout's listener and
 * waits for the course list's adapter. click performs the click, idles the main looper and returns
 * the next started activity, so screens started from posted work are caught too. Tests that change
 * a server answer refresh again afterwards so later screens see a good one.
 */
package com.sk.ygtx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.dialog.HomeSelectGradeActivity;
import com.sk.ygtx.dialog.HomeSelectVersionActivity;
import com.sk.ygtx.exercisebook.AnswerVideoBookListActivity;
import com.sk.ygtx.hearing.HearingEditionActivity;
import com.sk.ygtx.mall.MallActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.scan.ScanActivity;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;
    private HomePageActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        pullToRefresh();
        TestSupport.await(() -> ((RecyclerView) a.findViewById(R.id.home_mskc_recycler_view)).getAdapter() != null);
        // Drops the intents started during setup, so each test's getNextStartedActivity returns
        // only what its own clicks launched.
        shadowOf(a).clearNextStartedActivities();
    }

    /** The home answer is cached across screens: pulling down loads it afresh. */
    private void pullToRefresh() {
        // SwipeRefreshLayout offers no getter for its listener, so it is read from the private
        // field mListener. Calling onRefresh directly skips the swipe gesture, and this depends on
        // the support library keeping that field name.
        SwipeRefreshLayout refresh = a.findViewById(R.id.refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
    }

    private Intent click(View view) {
        view.performClick();
        // Idling lets activities started from posted runnables show up before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private Intent click(int id) {
        return click(a.findViewById(id));
    }

    @Test
    public void pickingAnotherGradeShowsItAndReloadsTheHome() {
        a.findViewById(R.id.home_select_grade_text_view).performClick();
        // The picker is started for a result, so the test waits until that request is recorded.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HomeSelectGradeActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The picker receives the current grade 7, part "1", and the grade list as a string that
        // includes 八年级.
        assertEquals(7, asked.intent.getIntExtra("gradeid", 0));
        assertEquals("1", asked.intent.getStringExtra("partid"));
        assertTrue(asked.intent.getStringExtra("gradeList").contains("八年级"));

        // Runs the real picker with the same intent. Tapping position 1 makes it finish with a
        // result intent, which receiveResult then delivers back to the home screen.
        HomeSelectGradeActivity picker = Robolectric.buildActivity(HomeSelectGradeActivity.class, asked.intent).setup().get();
        ((android.widget.GridView) picker.findViewById(R.id.home_select_grade_grid_view)).performItemClick(null, 1, 1);
        TestSupport.await(picker::isFinishing);
        TextView grade = a.findViewById(R.id.home_select_grade_text_view);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("八年级", grade.getText().toString());
        // Accepting the new grade makes the home send module "10021" again.
        TestSupport.await(() -> "10021".equals(server.lastModule()));
        // the grade is kept by the server: the home's next answer carries it
        grade.setText("");
        pullToRefresh();
        TestSupport.await(() -> "八年级".contentEquals(grade.getText()));
    }

    @Test
    public void aNewTextbookVersionReloadsTheHomeAndItsErrorsAreShown() {
        click(R.id.home_select_version_dialog_bt);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HomeSelectVersionActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Both properties are set on the "10021" answer before the result is delivered, so the
        // reload fails and its error text is toasted.
        server.answer("10021").addProperty("result", "1");
        server.answer("10021").addProperty("error", "年级信息有误");
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        TestSupport.await(() -> "年级信息有误".equals(ShadowToast.getTextOfLatestToast()));
        // leave a good answer in the cache for later screens
        server.reset();
        TextView grade = a.findViewById(R.id.home_select_grade_text_view);
        // Clearing the label makes the await pass only after the reset stub's default answer fills
        // in 七年级 again.
        grade.setText("");
        pullToRefresh();
        TestSupport.await(() -> "七年级".contentEquals(grade.getText()));
    }

    @Test
    public void searchingOpensTheResultsForTheKeyword() {
        click(R.id.searchHome);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The "Keyword" result extra is forwarded unchanged to the results screen as "kw".
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("Keyword", "勾股定理"));
        Intent results = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseContentActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("勾股定理", results.getStringExtra("kw"));
    }

    @Test
    public void theBannerNewsAndCourseRowsOpenTheirScreens() {
        ViewPager pager = ((RollPagerView) a.findViewById(R.id.mViewPager)).getViewPager();
        // The banner has two pages. Instantiating page 1 yields its view, and clicking that view
        // opens the mall.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(MallActivity.class.getName(), click((View) pager.getAdapter().instantiateItem(pager, 1)).getComponent().getClassName());
        assertEquals(NewsListActivity.class.getName(), click(R.id.news).getComponent().getClassName());

        RecyclerView jt = a.findViewById(R.id.home_jtwk_recycler_view);
        // The first book row passes an int bookId of 101, while the first course row below passes
        // bookid as the string "201".
        Intent book = click(jt.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(BookVideoPreviewActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(101, book.getIntExtra("bookId", 0));
        RecyclerView ms = a.findViewById(R.id.home_mskc_recycler_view);
        Intent course = click(ms.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(FamousCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("bookid"));
    }

    @Test
    public void theShortcutsOpenTheirSections() {
        assertEquals(AnswerVideoBookListActivity.class.getName(), click(R.id.home_jtwk_bt3).getComponent().getClassName());
        // This shortcut also sets the static HomeFragment.jtwkBookId, which the test reads
        // directly.
        assertEquals(26, HomeFragment.jtwkBookId);
        Intent sync = click(R.id.home_mskc_bt3);
        // Several shortcuts differ only in the int extra "rd" they pass: 18, 16 and 14 here.
        assertEquals(18, sync.getIntExtra("rd", 0));
        assertEquals(4, HomeFragment.mskcBookId);
        assertEquals(16, click(R.id.home_mall_text_view).getIntExtra("rd", 0));
        assertEquals(14, click(R.id.home_wrong_book_text_view).getIntExtra("rd", 0));
        Intent chinese = click(R.id.home_cn_listen_text_view);
        assertEquals(HearingEditionActivity.class.getName(), chinese.getComponent().getClassName());
        // Chinese listening passes type 2 and English listening type 1.
        assertEquals(2, chinese.getIntExtra("type", 0));
        assertEquals(1, click(R.id.home_en_listen_text_view).getIntExtra("type", 0));
        Intent vip = click(R.id.vip_bg_bt);
        assertEquals(OpenMemberActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(1, vip.getIntExtra("is_visible", 0));
    }

    @Test
    public void theScannerOpensOnlyWithCameraAndStorageAccess() {
        // Neither camera nor storage access has been granted yet, so tapping the scanner first
        // starts the permission library's PermissionActivity.
        Intent ask = click(R.id.qr);
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(PermissionActivity.class, ask).setup(); // no explanation needed: asks next
        // The second PermissionActivity, the one the first starts, makes the real request. Its
        // result is fed back by hand with both permissions denied.
        PermissionActivity request = Robolectric.buildActivity(PermissionActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        // Clearing the started activities first means the null check below shows that the denial
        // started nothing.
        shadowOf(a).clearNextStartedActivities();
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限,请您先设置权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // With both permissions granted in advance, the same tap goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(ScanActivity.class.getName(), click(R.id.qr).getComponent().getClassName());
    }
}
