/*
 * Drives the address book and the address form through their screens, then checks the results both
 * on screen and by posting to the backend's User address calls. The helper pick picks one region
 * on a wheel dialog. The helper add fills and saves a new-address form, calling pick for province,
 * city and district in turn. The helper row lays out the RecyclerView so its child views exist
 * before they are read. The first test runs add, set-default, delete, edit and choose-mode on one
 * list screen, the second starts from an address posted straight to the backend, and the third
 * works only on the backend with two users' tokens.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririren.tianyuweishi.AppTestBase;
import com.pririren.tianyuweishi.R;
import com.pririren.tianyuweishi.ui.mine.userinfo.UserInfoActivity;
import com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress.NewAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book (J49) and the address form with the region picker (J50) against the stand-in backend. */
public class AddressJobsTest extends AppTestBase {

    /** Opens the region wheel of the form and submits the option with that label. */
    private void pick(Activity form, int id, String label) {
        // The click shows the wheel dialog, and getLatestDialog then takes it, so no other dialog
        // may appear in between.
        click(form, id);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog content's first child is read by position: index 0 is a header row whose
        // third child (index 2) is clicked to submit, and index 1 is the NumberPicker.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker wheel = (NumberPicker) root.getChildAt(1);
        // The wheel is moved by position, so the label must equal one of the displayed values
        // exactly.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /**
     * Each call starts from the list's new-address button and ends back on the list, so several
     * calls can run in a row; the phone number is always the same.
     */
    private void add(MyAddressActivity list, String name, String province, String city, String district, String street) {
        click(list, R.id.tv_newAddress);
        NewAddressActivity form = next(list, NewAddressActivity.class);
        // The title view's id comes from the R class of the jjh package, not from the app's own R.
        assertEquals("添加新地址", ((TextView) form.findViewById(com.pririren.tianyuweishi.jjh.R.id.tvTitle)).getText());
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        // Regions are set top-down in the order province, city, district, as a user would set
        // them.
        pick(form, R.id.tv_province, province);
        pick(form, R.id.tv_city, city);
        pick(form, R.id.tv_district, district);
        ((EditText) form.findViewById(R.id.et_address)).setText(street);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000050");
        // Saving is asynchronous, so the toast is read only after the form has started finishing.
        click(form, R.id.tv_save);
        await(form::isFinishing);
        assertEquals("添加成功", toast());
        // Returns to the list so that the next add, or the test, works on the list screen again.
        backTo(list);
    }

    /**
     * Rows are read by layout position, so index 0 is the top row after any reordering.
     */
    private View row(RecyclerView rv, int i) {
        // A RecyclerView has no child views until it is measured and laid out: the width is
        // exactly 1000, and a height spec of 0 is the UNSPECIFIED mode.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        // A height of 3000 leaves room for both rows; calling this before each read picks up
        // adapter changes.
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(i);
    }

    /** J49, J50: two addresses added, the second made the default, the first deleted, the rest edited and picked. */
    @Test
    public void addTwoMakeSecondDefaultDeleteFirst() throws Exception {
        login("13800000050", "pw5050");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.ll_address);
        MyAddressActivity list = next(info, MyAddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.mList);
        // A fresh user starts with an empty list, shown by the empty layout.
        await(() -> list.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        add(list, "张三", "北京市", "北京市", "朝阳区", "建国路1号");
        add(list, "李四", "天津市", "天津市", "和平区", "南京路2号");
        // Both saves must come back from the server before the rows are read.
        await(() -> rv.getAdapter().getItemCount() == 2);
        String token = token();
        assertEquals("张三", text(row(rv, 0), R.id.tv_name));
        // The first address added is checked as the default without any click.
        assertTrue(((CompoundButton) row(rv, 0).findViewById(R.id.chk_default)).isChecked());

        // Taking the default moves 李四 to the top, which the wait below relies on.
        row(rv, 1).findViewById(R.id.ll_default).performClick();
        awaitToast("设置成功");
        await(() -> "李四".equals(text(row(rv, 0), R.id.tv_name)));
        // The server agrees: its default address is the second one, with street 南京路2号.
        assertTrue(post("User/getDefaultAddress", "token", token).contains("南京路2号"));

        // After the reorder, row 1 is 张三; deleting asks for confirmation first.
        row(rv, 1).findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> rv.getAdapter().getItemCount() == 1);
        // Both the kept and the deleted street are checked on the server's page 1.
        assertTrue(post("User/getAddressList", "token", token, "p", "1").contains("南京路2号"));
        assertFalse(post("User/getAddressList", "token", token, "p", "1").contains("建国路1号"));

        // Only one row is left, so row 0 is 李四.
        row(rv, 0).findViewById(R.id.ll_edit).performClick();
        NewAddressActivity form = next(list, NewAddressActivity.class);
        // The form fills in after opening, so it waits for the district before the province is
        // read.
        await(() -> "和平区".equals(((TextView) form.findViewById(R.id.tv_district)).getText().toString()));
        assertEquals("天津市", ((TextView) form.findViewById(R.id.tv_province)).getText().toString());
        ((EditText) form.findViewById(R.id.et_address)).setText("南京路8号");
        click(form, R.id.tv_save);
        // Saving an existing address answers "修改成功" instead of "添加成功".
        awaitToast("修改成功");
        backTo(list);
        // The list reloads on return and shows the new street.
        await(() -> "南京路8号".equals(text(row(rv, 0), R.id.tv_address)));

        // With isChoseAddress set, the list opens in choose mode.
        Intent chose = new Intent(list, MyAddressActivity.class).putExtra("isChoseAddress", true);
        MyAddressActivity picker = open(MyAddressActivity.class, chose);
        RecyclerView prv = picker.findViewById(R.id.mList);
        await(() -> prv.getAdapter().getItemCount() == 1);
        // In choose mode a row tap sets RESULT_OK and returns the address as a JSON string under
        // "address", parsed here with fastjson.
        row(prv, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressModel picked = JSON.parseObject(shadowOf(picker).getResultIntent().getStringExtra("address"), AddressModel.class);
        assertEquals("李四", picked.getConsignee());
    }

    /** J50: picking the same city again keeps the district chosen under it. */
    @Test
    public void repickingTheSameCityKeepsTheDistrict() throws Exception {
        login("13800000050", "pw5050");
        // Seeds the address through the backend, not the form.
        save(token(), "建国路1号");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.ll_address);
        MyAddressActivity list = next(info, MyAddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.mList);
        await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.ll_edit).performClick();
        NewAddressActivity form = next(list, NewAddressActivity.class);
        // The edit form shows 朝阳区 for the seeded address once it has loaded.
        await(() -> "朝阳区".equals(text(form, R.id.tv_district)));
        // The same city as the one already set is picked again.
        pick(form, R.id.tv_city, "北京市");
        assertEquals("朝阳区", text(form, R.id.tv_district));
        // The form can still be saved after picking the same city again.
        click(form, R.id.tv_save);
        awaitToast("修改成功");
    }

    /**
     * Parses the whole reply body with Gson; callers read "status" or "data" from it.
     */
    private JsonObject reply(String path, String... form) throws Exception {
        return new JsonParser().parse(post(path, form)).getAsJsonObject();
    }

    /**
     * No id is sent, so each call adds one more address for that token, as the third test's two
     * calls show.
     */
    private void save(String token, String street) throws Exception {
        post("User/saveAddress", "token", token, "consignee", "王五", "province", "110000", "city", "110100",
                "district", "110105", "address", street, "mobile", "13800000051");
    }

    /** J49: another user can neither read, change nor delete an address; deleting the default passes it on. */
    @Test
    public void addressesStayWithTheirOwner() throws Exception {
        register("13800000051", "pw5151");
        register("13800000052", "pw5252");
        // Each user's token is taken from data.token of the login reply.
        String a = reply("User/login", "mobile", "13800000051", "password", "pw5151").getAsJsonObject("data").get("token").getAsString();
        String b = reply("User/login", "mobile", "13800000052", "password", "pw5252").getAsJsonObject("data").get("token").getAsString();
        save(a, "朝阳路1号");
        // The user's first address becomes the default, so its id is read from the default
        // address.
        String first = reply("User/getDefaultAddress", "token", a).getAsJsonObject("data").get("id").getAsString();
        // User b uses a's id with three calls; each must answer status 0.
        for (String path : new String[]{"User/getAddressInfo", "User/setDefaultAddress", "User/delAddress"}) {
            assertEquals(path, 0, reply(path, "token", b, "id", first).get("status").getAsInt());
        }
        // An update that names a's id with b's token is refused in the same way.
        assertEquals(0, reply("User/saveAddress", "token", b, "id", first, "consignee", "x", "province", "1", "city", "1",
                "district", "1", "address", "x", "mobile", "1").get("status").getAsInt());
        // A second address does not take over the default, as the next line checks.
        save(a, "朝阳路2号");
        assertTrue(post("User/getDefaultAddress", "token", a).contains("朝阳路1号"));
        // Deleting the default leaves 朝阳路2号, which then becomes the default.
        post("User/delAddress", "token", a, "id", first);
        assertTrue(post("User/getDefaultAddress", "token", a).contains("朝阳路2号"));
    }
}
