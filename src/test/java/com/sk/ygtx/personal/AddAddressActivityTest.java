/*
 * Tests the add-address form against the test server. Regions are chosen in order through a
 * NumberPicker dialog, the saved fields are sent as region codes, and the form checks empty fields
 * and order. The stored list answer is then read to confirm the saved address. pick opens a region
 * field's picker, sets the wheel and confirms. find searches a view tree for the first match.
 * click runs the main looper after each tap so the next tap is not blocked.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    private StubServer server;
    private AddAddressActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
    }

    @Test
    public void addsAnAddressThatTheAddressListThenShows() {
        ((EditText) a.findViewById(R.id.add_addressee_name_edit_view)).setText("王芳");
        ((EditText) a.findViewById(R.id.add_addressee_phone_edit_view)).setText("13900000003");
        ((EditText) a.findViewById(R.id.add_address_detailed_edit_view)).setText("科技园路8号");
        ((CheckBox) a.findViewById(R.id.add_address_default_check_box)).setChecked(true);
        // Province index 2, city 1 and area 0 give 广东省, 深圳市 and 南山区; the save request sends them
        // as 440000, 440300 and 440305.
        pick(R.id.add_address_province_text_view, 2);
        pick(R.id.add_address_city_text_view, 1);
        pick(R.id.add_address_area_text_view, 0);
        assertEquals("广东省", ((TextView) a.findViewById(R.id.add_address_province_text_view)).getText().toString());
        assertEquals("深圳市", ((TextView) a.findViewById(R.id.add_address_city_text_view)).getText().toString());
        assertEquals("南山区", ((TextView) a.findViewById(R.id.add_address_area_text_view)).getText().toString());

        click(a.findViewById(R.id.sub_add_address_text_view));
        // Saving is asynchronous, so the test waits for the screen to finish before reading the
        // toast and the request.
        TestSupport.await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The save is the last request the server received, so its parameters are the address just
        // submitted.
        JsonObject sent = server.lastParams();
        assertEquals("440000", sent.get("province").getAsString());
        assertEquals("440300", sent.get("city").getAsString());
        assertEquals("440305", sent.get("district").getAsString());
        assertEquals("1", sent.get("isdefault").getAsString());
        // The server's stored answer for the list module has been updated by the save: three
        // addresses, with the new one last.
        JsonArray list = server.answer("80003000").getAsJsonArray("addressList");
        assertEquals(3, list.size());
        // the new default is the only one
        assertEquals("0", list.get(0).getAsJsonObject().get("isdefault").getAsString());
        assertEquals("1", list.get(2).getAsJsonObject().get("isdefault").getAsString());
        assertEquals("王芳", list.get(2).getAsJsonObject().get("username").getAsString());
        // the address list shows it with the regions picked
        ListView rows = Robolectric.buildActivity(EditAddressActivity.class).setup().get().findViewById(R.id.listView);
        TestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        View row = rows.getAdapter().getView(2, null, rows);
        // The row joins province, city, area and street with no separators.
        assertEquals("广东省深圳市南山区科技园路8号", ((TextView) row.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void checksRegionOrderEmptyFieldsAndServerError() {
        // City before province and area before city are each refused with their own toast, and no
        // picker opens.
        click(a.findViewById(R.id.add_address_city_text_view));
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        pick(R.id.add_address_province_text_view, 0);
        click(a.findViewById(R.id.add_address_area_text_view));
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        pick(R.id.add_address_city_text_view, 0);
        pick(R.id.add_address_area_text_view, 0);
        // With all regions picked but name, phone and street left empty, submit is refused before
        // anything is sent.
        click(a.findViewById(R.id.sub_add_address_text_view));
        assertEquals("内容不能为空，请填写后提交。", ShadowToast.getTextOfLatestToast());

        // Edits the stored save answer so the next save gets result "1" with a message; the screen
        // shows that message and stays open.
        server.answer("80004000").addProperty("result", "1");
        server.answer("80004000").addProperty("error", "收货地址最多10个");
        ((EditText) a.findViewById(R.id.add_addressee_name_edit_view)).setText("王芳");
        ((EditText) a.findViewById(R.id.add_addressee_phone_edit_view)).setText("13900000003");
        ((EditText) a.findViewById(R.id.add_address_detailed_edit_view)).setText("天河路8号");
        click(a.findViewById(R.id.sub_add_address_text_view));
        TestSupport.await(() -> "收货地址最多10个".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aProvincePickedAgainAsksForTheAreaAgain() {
        ((EditText) a.findViewById(R.id.add_addressee_name_edit_view)).setText("王芳");
        ((EditText) a.findViewById(R.id.add_addressee_phone_edit_view)).setText("13900000003");
        ((EditText) a.findViewById(R.id.add_address_detailed_edit_view)).setText("科技园路8号");
        pick(R.id.add_address_province_text_view, 2);
        pick(R.id.add_address_city_text_view, 1);
        pick(R.id.add_address_area_text_view, 0);
        // Picking the province and then the city again leaves the area empty, so the earlier area
        // cannot be sent with the new city.
        pick(R.id.add_address_province_text_view, 0);
        pick(R.id.add_address_city_text_view, 0);
        // the area picked under the old city is not sent with the new one
        click(a.findViewById(R.id.sub_add_address_text_view));
        assertEquals("内容不能为空，请填写后提交。", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** Taps a region field, waits for the picker, turns its wheel to the index and confirms. */
    private void pick(int field, int index) {
        a.findViewById(field).performClick();
        // The latest dialog may not be the picker yet, so the wait also requires a NumberPicker
        // inside it.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(index);
        // The confirm button is found by its label, 确定, because it has no id to look up here.
        find(picker.getWindow().getDecorView(), v -> v instanceof Button && "确定".equals(((Button) v).getText().toString())).performClick();
        // Confirming closes the picker.
        assertFalse(picker.isShowing());
    }

    /**
     * Depth-first search that returns the first view, the root included, that passes the test, or
     * null if none does; views that are not groups have no children to search.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
