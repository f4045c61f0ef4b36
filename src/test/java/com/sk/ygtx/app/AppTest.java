/*
 * Checks application start-up. Robolectric must run the app's own App class, and App.getAppContext
 * must return that same instance. The greenDAO session must write a PDF row and read it back by
 * uuid. AppManager must report a freshly set-up activity as current and stop reporting it once it
 * is destroyed.
 */
package com.sk.ygtx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.greendao.gen.PDFDao;
import com.sk.ygtx.database.DaoManager;
import com.sk.ygtx.dialog.InformDialogActivity;
import com.sk.ygtx.papers.bean.PDF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.tools.core.AppManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsOpensItsDatabaseAndTracksActivities() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.getAppContext());

        PDFDao dao = DaoManager.getInstance().getDaoSession().getPDFDao();
        PDF pdf = new PDF();
        pdf.setUuid("paper-1");
        pdf.setTitle("期中试卷");
        dao.insert(pdf);
        // In greenDAO, unique() returns null when no row matches and throws when more than one
        // does. So exactly one row with this uuid must exist.
        assertEquals("期中试卷", dao.queryBuilder().where(PDFDao.Properties.Uuid.eq("paper-1")).unique().getTitle());

        ActivityController<InformDialogActivity> controller = Robolectric.buildActivity(InformDialogActivity.class).setup();
        // The activity is registered while setup() runs its lifecycle.
        assertSame(controller.get(), AppManager.getInstance().currentActivity());
        controller.pause().stop().destroy();
        // The test only checks that the destroyed activity is no longer current; what takes its
        // place is left open.
        assertNotSame(controller.get(), AppManager.getInstance().currentActivity());
    }
}
