/*
 * Checks HavePapersActivity, which lists the PDF records stored through greenDAO and opens a
 * record as a content URI. When the file at a record's address is missing, the test expects the
 * screen to download it from the record's path before opening it. setUp empties the PDFDao table
 * and FileProvider's cache before each test. save inserts one record whose path is always the
 * served paper-1.pdf.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.greendao.gen.PDFDao;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.database.DaoManager;
import com.sk.ygtx.papers.bean.PDF;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HavePapersActivityTest {
    /**
     * Folder under the app's files dir that holds the local copies named in each record's address.
     */
    private File dir;
    private PDFDao dao;

    @Before
    public void setUp() {
        TestSupport.server();
        // FileProvider keeps the folders of the first test that used it: let it read this test's
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ygtx");
        // mkdirs is needed before Files.write, which fails if the parent folder does not exist.
        dir.mkdirs();
        dao = DaoManager.getInstance().getDaoSession().getPDFDao();
        // Clearing the table makes each test see only the rows it inserts; the download test
        // relies on this when it counts exactly one row.
        dao.deleteAll();
    }

    @Test
    public void opensADownloadedPaper() throws Exception {
        File saved = new File(dir, "paper-1.pdf");
        // Writing a few header bytes is enough for the file to exist, so tapping opens it without
        // any download.
        Files.write(saved.toPath(), "%PDF-1.4".getBytes());
        save("期中试卷", saved);
        HavePapersActivity a = Robolectric.buildActivity(HavePapersActivity.class).setup().get();
        View row = row(a.findViewById(R.id.have_paper_recycler_view), 0);
        assertEquals("期中试卷", ((TextView) row.findViewById(R.id.titleView)).getText().toString());

        row.findViewById(R.id.textView8).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // A content scheme shows the file was handed over through FileProvider rather than as a
        // plain file URI.
        assertEquals("content", open.getData().getScheme());
    }

    @Test
    public void downloadsAMissingPaperSavesItAndOpensIt() throws Exception {
        // This file is never created, which is what sends the tap down the download path.
        File missing = new File(dir, "paper-2.pdf");
        save("单元测试卷", missing);
        HavePapersActivity a = Robolectric.buildActivity(HavePapersActivity.class).setup().get();
        row(a.findViewById(R.id.have_paper_recycler_view), 0).findViewById(R.id.textView8).performClick();
        // The view intent is started only after the download completes, so the test polls with
        // peek, which does not consume the intent.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // The expected bytes are read from the resource bundled next to StubServer, the same file
        // the server serves; InputStream.readAllBytes needs Java 9 or later.
        byte[] served = StubServer.class.getResourceAsStream("data/www/files/personal/paper-1.pdf").readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(missing.toPath()));
        // One row after the download shows that saving the fetched file adds no second record for
        // the same paper.
        assertEquals(1, dao.queryBuilder().list().size());
    }

    /**
     * Each record gets a uuid built from its title, so two calls with different titles never
     * collide; path is relative to the server, address is the absolute local file.
     */
    private void save(String title, File address) {
        PDF pdf = new PDF();
        pdf.setUuid("p-" + title);
        pdf.setTitle(title);
        pdf.setPath("files/personal/paper-1.pdf");
        pdf.setAddress(address.getAbsolutePath());
        pdf.setMediaType("application/pdf");
        dao.insert(pdf);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
