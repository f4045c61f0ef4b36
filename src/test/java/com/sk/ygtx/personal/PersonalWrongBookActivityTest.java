/*
 * Runs PersonalWrongBookActivity against the stub server, with the local wrong-book table emptied
 * and storage write permission granted in setUp. The main test lists two books and downloads the
 * first. It then checks the button text, the toast, the saved database row and the file on disk,
 * and clicks again to expect a PDF view intent. A second test makes the list request return an
 * error and expects its message as a toast.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.database.DaoManager;
import com.sk.ygtx.personal.bean.LocalWrongBookEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalWrongBookActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // FileProvider keeps the folders of the first test that used it: let it read this test's
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Rows left by an earlier test would make a book look downloaded, showing "打开" before any
        // click.
        DaoManager.getInstance().getDaoSession().getLocalWrongBookEntityDao().deleteAll();
        // Granted before any activity is built, so the activity finds the storage permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void downloadsAWrongBookThenOpensIt() {
        PersonalWrongBookActivity a = Robolectric.buildActivity(PersonalWrongBookActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.exercise_catalog_recycler_view);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("英语错题集0308.pdf", text(row(list, 1), R.id.wrong_book_down_title_text_view));
        assertEquals("下载", text(row(list, 0), R.id.wrong_book_down_bt));

        row(list, 0).findViewById(R.id.wrong_book_down_bt).performClick();
        // The button text turns into "打开" once the download completes, which is what this wait
        // polls for.
        TestSupport.await(() -> "打开".equals(text(row(list, 0), R.id.wrong_book_down_bt)));
        assertEquals("下载完成，保存位置：文件管理/ygtx/", ShadowToast.getTextOfLatestToast());
        // Only the clicked row changes; the second book still offers "下载".
        assertEquals("下载", text(row(list, 1), R.id.wrong_book_down_bt));
        List<LocalWrongBookEntity> saved = DaoManager.getInstance().getDaoSession().getLocalWrongBookEntityDao().loadAll();
        // The saved row records download id 501 and the local path of the written file, which must
        // be non-empty and carry the book's name.
        assertEquals(501, saved.get(0).getWrongdownloadid());
        File file = new File(saved.get(0).getLocalPath());
        assertTrue(file.getName().equals("数学错题集0301.pdf") && file.length() > 0);

        // A second click on a downloaded row opens the file instead of downloading it again; the
        // file is served through FileProvider, which is why setUp clears its cache.
        row(list, 0).findViewById(R.id.wrong_book_down_bt).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void showsTheServerError() {
        // Both properties are set on the canned answer for module "18004000" before the activity
        // sends its request.
        server.answer("18004000").addProperty("result", "1");
        server.answer("18004000").addProperty("error", "暂无错题记录");
        Robolectric.buildActivity(PersonalWrongBookActivity.class).setup();
        TestSupport.await(() -> "暂无错题记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates no view holders until it is measured and laid out, so each call
        // lays the list out at 1080x1920; otherwise findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
