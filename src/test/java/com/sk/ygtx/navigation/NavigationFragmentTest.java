/*
 * Robolectric tests for the home screen's classification tab, where an outer recycler holds
 * sections and each section holds its own recycler of entries. The tests check section and entry
 * titles, and which activity or extras each entry tap starts. setUp saves session "s1" and builds
 * HomePageActivity. It then selects the classification tab and looks up the fragment tagged "tab2"
 * only after the main looper has run. The helpers reach a section's inner recycler, read an
 * entry's title, or tap an entry and return the intent that tap started.
 */
package com.sk.ygtx.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.exercisebook.AnswerVideoBookListActivity;
import com.sk.ygtx.home.HomeFragment;
import com.sk.ygtx.home.NavSelectVersionActivity;
import com.sk.ygtx.mall.MallActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.scan.ScanActivity;
import com.sk.ygtx.stylebook.StyleBookListActivity;
import com.sk.ygtx.wallet.WalletMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    private HomePageActivity a;
    /**
     * Outer recycler with one row per section, taken from the fragment's view in setUp.
     */
    private RecyclerView sections;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        a.findViewById(R.id.home_rb_classification).performClick();
        // Runs the posted work from the tab switch, so the fragment tagged "tab2" has a view
        // before it is looked up; without this, getView could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        sections = a.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.navigation_mod_recycler_view);
        // Drops whatever activities the launch started, so getNextStartedActivity in a test only
        // returns intents that test's own taps produced.
        shadowOf(a).clearNextStartedActivities();
    }

    /**
     * The inner recycler uses the same id as the outer one, so the search is rooted at the
     * section's item view to reach it; findViewHolderForAdapterPosition gives null for a section
     * that is not laid out.
     */
    private RecyclerView entries(int section) {
        return sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.navigation_mod_recycler_view);
    }

    private String entryTitle(int section, int position) {
        View entry = entries(section).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) entry.findViewById(R.id.item_navigation_mod_info_title_view)).getText().toString();
    }

    /**
     * Taps the entry, runs the main looper so the click's work completes, and returns the next
     * started intent, or null if the tap started nothing.
     */
    private Intent open(int section, int position) {
        entries(section).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTheEightSectionsWithTheirEntries() {
        // Section 4 is headed "教学应用" and holds four entries, of which positions 2 and 3 are
        // checked by title.
        assertEquals(8, sections.getAdapter().getItemCount());
        TextView heading = sections.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.navigation_mod_title_view);
        assertEquals("教学应用", heading.getText().toString());
        assertEquals(4, entries(4).getAdapter().getItemCount());
        assertEquals("微课工具", entryTitle(4, 2));
        assertEquals("特级教案", entryTitle(4, 3));
        assertEquals("电子样书", entryTitle(5, 1));
        assertEquals("扫一扫", entryTitle(7, 0));
    }

    @Test
    public void entriesOpenTheirScreens() {
        assertEquals(AnswerVideoBookListActivity.class.getName(), open(0, 2).getComponent().getClassName());
        // Section 0, entry 2 records its book id in a static field on HomeFragment rather than in
        // the intent, so the test reads the field.
        assertEquals(26, HomeFragment.jtwkBookId);
        Intent poetry = open(1, 3);
        assertEquals(18, poetry.getIntExtra("rd", 0));
        assertEquals(7, HomeFragment.mskcBookId);
        assertEquals(4, open(2, 0).getIntExtra("rd", 0));
        assertEquals(NavSelectVersionActivity.class.getName(), open(3, 2).getComponent().getClassName());
        Intent member = open(6, 1);
        assertEquals(OpenMemberActivity.class.getName(), member.getComponent().getClassName());
        // The extra is read with default 1, so getting 0 proves the intent carries "is_visible"
        // set to 0.
        assertEquals(0, member.getIntExtra("is_visible", 1));
        assertEquals(WalletMainActivity.class.getName(), open(6, 3).getComponent().getClassName());
        // The banner sits on the activity's own view, so it is clicked directly and the started
        // intent is read without the open helper.
        a.findViewById(R.id.navigation_banner).performClick();
        assertEquals(MallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanningAndSampleBooksOpenOnceAccessIsGiven() {
        // Grants camera and storage access first; the two entries below are only checked with
        // these permissions in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(StyleBookListActivity.class.getName(), open(5, 0).getComponent().getClassName());
        assertEquals(ScanActivity.class.getName(), open(7, 0).getComponent().getClassName());
    }
}
