/*
 * Checks PersonalDataActivity's profile screen. The profile loads from the server, and changes
 * made through the number-picker dialogs or the class and introduction edit screens are sent back
 * and shown. An uploaded photo becomes the profile's photo, and a refused change leaves the old
 * value. The sex and introduction rows do nothing when the profile failed to load. setUp waits for
 * the nickname, pick and confirm drive a dialog's wheel and confirm button, and all finds views of
 * a type inside a dialog.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {
    private StubServer server;
    private PersonalDataActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // Waiting for the nickname makes every test start with the profile already loaded.
        TestSupport.await(() -> "小明".equals(text(R.id.nickname_text_view)));
    }

    @Test
    public void showsTheProfile() {
        assertEquals("男", text(R.id.sex_text_view));
        assertEquals("2011-05-20", text(R.id.birth_day_text_view));
        assertEquals("暂无介绍", text(R.id.introduction_text_view));
        assertEquals("七年级", text(R.id.grade_text_view));
        assertEquals("三班", text(R.id.class_text_view));
        assertEquals("2023", text(R.id.start_school_date_text_view));
    }

    @Test
    public void changesSexGradeAndBirthdayThroughPickers() {
        // Wheel index 1 on the sex picker is expected to show "女" and send sex "1".
        pick(R.id.upload_sex_view, 1);
        TestSupport.await(() -> "更新信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("女", text(R.id.sex_text_view));
        assertEquals("1", server.lastParams().get("sex").getAsString());

        pick(R.id.upload_grade_view, 1);
        TestSupport.await(() -> "八年级".equals(text(R.id.grade_text_view)));
        JsonObject sent = server.lastParams();
        assertEquals("8", sent.get("gradeid").getAsString());
        // sex is still "1" in the grade request, showing that each update sends the earlier change
        // along with the new one.
        assertEquals("1", sent.get("sex").getAsString());

        click(a.findViewById(R.id.upload_birth_day_view));
        // The three wheels are found in tree order and are set as year, month and day.
        List<NumberPicker> wheels = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // The wheels take actual values, a year like 2010, rather than list indexes as the sex and
        // grade pickers do.
        wheels.get(0).setValue(2010);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(9);
        confirm(ShadowDialog.getLatestDialog());
        TestSupport.await(() -> "2010-03-09".equals(text(R.id.birth_day_text_view)));
        assertEquals("2010-03-09", server.lastParams().get("birthday").getAsString());
        // A newly built activity loads the profile from the server again, so both the birthday and
        // the grade must have been stored there.
        a = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TestSupport.await(() -> "2010-03-09".equals(text(R.id.birth_day_text_view)) && "八年级".equals(text(R.id.grade_text_view)));
    }

    @Test
    public void editsTheIntroductionAndTheClassOnTheirScreens() {
        click(a.findViewById(R.id.upload_class_view));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditClassActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("三班", edit.getStringExtra("class_name"));
        // The edit screen's result is delivered under the same "class_name" key the screen was
        // opened with.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("class_name", "五班"));
        TestSupport.await(() -> "五班".equals(text(R.id.class_text_view)));
        assertEquals("五班", server.lastParams().get("classname").getAsString());

        click(a.findViewById(R.id.upload_introduction_view));
        edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditIntroductionActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("introduction", "喜欢数学"));
        TestSupport.await(() -> "喜欢数学".equals(text(R.id.introduction_text_view)));
        assertEquals("喜欢数学", server.lastParams().get("descript").getAsString());
        // The introduction request still carries "五班", so the class change is kept in later
        // updates.
        assertEquals("五班", server.lastParams().get("classname").getAsString());
    }

    @Test
    public void anUploadedPhotoStaysTheProfilesPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        click(a.findViewById(R.id.upload_head_photo_view));
        Intent pick = shadowOf(a).getNextStartedActivity();
        java.io.File photo = new java.io.File(a.getCacheDir(), "photo.png");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(java.util.Collections.singletonList(photo.getPath()))));
        android.content.SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("info", android.content.Context.MODE_PRIVATE);
        TestSupport.await(() -> info.getString("tx", "").matches(server.baseUrl() + "files/uploads/.+photo\\.png"));
        // what the profile shows again after another change
        assertEquals(info.getString("tx", ""),
                ((com.sk.ygtx.personal.bean.PersonalInformationAuthEntity) ReflectionHelpers.getField(a, "authInfo")).getPhoto());
        // and what the server keeps: the profile opened again shows it
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // The second activity's authInfo comes from a fresh server load, so equality shows the
        // server stored the uploaded URL.
        TestSupport.await(() -> info.getString("tx", "").equals(
                ((com.sk.ygtx.personal.bean.PersonalInformationAuthEntity) ReflectionHelpers.getField(again, "authInfo")).getPhoto()));
    }

    @Test
    public void showsAServerRefusalOfAChange() {
        // A failing update leaves the displayed sex at its loaded value "男".
        server.answer("80002000").addProperty("result", "1");
        server.answer("80002000").addProperty("error", "资料修改失败");
        pick(R.id.upload_sex_view, 1);
        TestSupport.await(() -> "资料修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("男", text(R.id.sex_text_view));
    }

    @Test
    public void beforeTheProfileLoadsSexAndIntroductionRowsDoNothing() {
        // Failing the profile load leaves the screen with no profile data.
        server.answer("80001000").addProperty("result", "1");
        server.answer("80001000").addProperty("error", "资料获取失败");
        a = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TestSupport.await(() -> "资料获取失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is captured before the clicks; if either row opened a picker, the
        // comparison below would fail.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(a.findViewById(R.id.upload_sex_view));
        click(a.findViewById(R.id.upload_introduction_view));
        assertEquals(shown, ShadowDialog.getLatestDialog());
        // A null next intent means the introduction row started no edit screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row, turns the picker's wheel to the index and confirms. */
    private void pick(int row, int index) {
        click(a.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Only the first NumberPicker in the dialog is turned, which is enough for single-wheel
        // pickers.
        all(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(0).setValue(index);
        confirm(picker);
    }

    /**
     * Clicks every button labelled "确定"; if none is found, nothing happens and the caller's later
     * await never succeeds.
     */
    private static void confirm(Dialog picker) {
        for (Button b : all(picker.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
            if ("确定".equals(b.getText().toString())) {
                b.performClick();
            }
        }
    }

    /**
     * Depth-first search that includes the start view itself and adds every match to found,
     * returning that same list.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // The instanceof check in the loop condition stops the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
