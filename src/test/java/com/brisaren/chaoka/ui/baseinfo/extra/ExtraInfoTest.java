/*
 * Drives the supplementary-info screen for a logged-in stub-server user and checks when save turns
 * on and what the server stores. open waits for the area data, pickArea works the three-level area
 * sheet, and enterEmail goes through the e-mail screen and back. The save test fills every
 * required row, opens and closes the loan and credit sections, then reads the stored supplement
 * fields joined in a fixed key order. The area test shows that a province.dat file in the app's
 * files directory is read in place of the bundled area list by the next screen opened.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.ui.baseinfo.person.EmailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.brisaren.chaoka.ui.baseinfo.FormUser.pick;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.started;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.tap;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.text;
import static com.brisaren.chaoka.ui.baseinfo.FormUser.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExtraInfoTest extends ServerTest {
    /**
     * Each test logs in as this number, and the stored supplement is read back under it.
     */
    private static final String PHONE = "13800000134";

    /** Opened as the loan screen's link does; the user waits for the pool thread's area data. */
    private ExtraInfoActivity open() throws Exception {
        loginAs(PHONE);
        ExtraInfoActivity a = Host.launch(new Intent(Host.app(), ExtraInfoActivity.class).putExtras(new Bundle()));
        // The field is read reflectively and stays null until the pool thread has delivered the
        // area data.
        Field data = ExtraInfoActivity.class.getDeclaredField("provinceData");
        data.setAccessible(true);
        // Polls at most 100 times with 50 ms settles, about 5 s, then returns the screen even if
        // no data came; pickArea's waits would then fail.
        for (int i = 0; i < 100 && data.get(a) == null; i++) {
            Host.settle(50);
        }
        return a;
    }

    /** Picks province, city and district by position in the area sheet and confirms. */
    private static Dialog pickArea(ExtraInfoActivity a, int... positions) {
        tap(a, R.id.home_address_layout);
        Dialog d = ShadowDialog.getLatestDialog();
        int i = 0;
        // The lists are used in order, province, city, district, and each is waited on before its
        // click because its rows appear only after the earlier choice.
        for (int id : new int[]{R.id.area_province, R.id.area_city, R.id.area_district}) {
            ListView list = d.findViewById(id);
            int p = positions[i++];
            assertTrue(Host.waitFor(() -> list.getChildCount() > p, 5000));
            // The position doubles as the row id passed to the click.
            list.performItemClick(list.getChildAt(p), p, p);
        }
        d.findViewById(R.id.area_confirm).performClick();
        return d;
    }

    /** The e-mail row opens the e-mail screen with the current address; its confirm sends the typed one back. */
    private static void enterEmail(ExtraInfoActivity a, String current, String typed) {
        tap(a, R.id.email_layout);
        // The intent the row started carries the address shown so far in its email extra, null
        // before any entry.
        Intent next = started(EmailActivity.class);
        assertEquals(current, next.getStringExtra("email"));
        EmailActivity e = Host.launch(next);
        type(e, R.id.email_edit, typed);
        e.findViewById(R.id.email_confirm).performClick();
        // Gives the result posted back to the extra-info screen time to land before the caller
        // asserts.
        Host.settle(50);
    }

    @Test
    public void saveEnablesOnlyWhenEveryRequiredRowIsFilledThenStoresAllFieldsAndCloses() throws Exception {
        ExtraInfoActivity a = open();
        Button save = a.findViewById(R.id.save_btn);
        pick(a, R.id.industry_layout, 1);
        pick(a, R.id.job_layout, 0);
        pick(a, R.id.source_layout, 2);
        pick(a, R.id.month_layout, 3);
        // Month position 3 shows the 10000-20000 band, which the server later receives as
        // 1000020000.
        assertEquals("10000-20000", text(a, R.id.month));
        pickArea(a, 0, 0, 1);
        type(a, R.id.home_address_detail, "长安街1号");
        // With every row but e-mail filled, save stays off and keeps its plain label.
        assertFalse(save.isEnabled());
        assertEquals("完成", save.getText().toString());
        // An empty address comes back as an error toast and leaves the e-mail row unfilled.
        enterEmail(a, null, "");
        assertEquals("获取邮箱错误", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isEnabled());
        enterEmail(a, null, "li.si@mail.example.cn");
        assertEquals("li.si@mail.example.cn", text(a, R.id.email));
        assertTrue("the e-mail was the last row", save.isEnabled());
        assertEquals("已完善，马上去借款", save.getText().toString());
        // Opening the row again passes the address already shown as the current value.
        enterEmail(a, "li.si@mail.example.cn", "li.si@mail.example.cn");

        // Choosing yes for loans shows the loan rows and makes both amount and type required.
        tap(a, R.id.loan_selected_layout);
        assertEquals(View.VISIBLE, a.findViewById(R.id.has_loan_layout).getVisibility());
        assertFalse(save.isEnabled());
        type(a, R.id.loan_amount, "5000");
        pick(a, R.id.loan_type_layout, 1);
        assertTrue(save.isEnabled());
        tap(a, R.id.credit_selected_layout);
        assertEquals(View.VISIBLE, a.findViewById(R.id.credit_layout).getVisibility());
        pick(a, R.id.credit_type_layout, 0);
        // An overdue choice at position 1 makes the overdue amount required, so save turns off
        // until it is typed.
        pick(a, R.id.overdue_layout, 1);
        assertFalse(save.isEnabled());
        type(a, R.id.overdue_amount, "800");
        assertTrue(save.isEnabled());
        // Choosing no hides the loan section and resets its type to the placeholder, so choosing
        // yes again asks for the rows anew.
        tap(a, R.id.loan_unselected_layout);
        assertEquals(View.GONE, a.findViewById(R.id.has_loan_layout).getVisibility());
        assertEquals("请选择", text(a, R.id.loan_type));
        tap(a, R.id.loan_selected_layout);
        assertFalse("cleared loan rows are asked again", save.isEnabled());
        // Ends on no loans, so the stored loan money and type are empty while the credit rows keep
        // their values.
        tap(a, R.id.loan_unselected_layout);

        tap(a, R.id.save_btn);
        assertTrue(Host.waitFor(a::isFinishing, 5000));
        // The stub server keeps the posted supplement per phone as a JSON object.
        JsonObject s = server.store().user(PHONE).supplement;
        StringBuilder sent = new StringBuilder();
        // Joins all fifteen fields in this fixed order, each followed by a bar, so one comparison
        // covers them; a key the app did not send fails with a NullPointerException.
        for (String k : ("industry occupation incomeResource monthlyIncome email provinceCityDistrict liveAddrInfo liveAddrDetailInfo"
                + " hasLoan loanMoney loanType isHaveCreditRept overdueSituation overdueAccounts overdueMoney").split(" ")) {
            sent.append(s.get(k).getAsString()).append('|');
        }
        // The area is stored twice, space-separated names and the names run together, followed by
        // the typed street detail.
        assertEquals("B102403|F12301|3|1000020000|li.si@mail.example.cn|北京市 北京市 西城区|北京市北京市西城区|长安街1号"
                + "|F2402|||F2401|F18801|2|800|", sent.toString());
    }

    @Test
    public void areaPickerShowsTheChosenNamesAndReadsTheFilesDirCopyBeforeTheAsset() throws Exception {
        ExtraInfoActivity a = open();
        // Confirming must also close the sheet.
        assertFalse(pickArea(a, 4, 1, 2).isShowing());
        assertEquals("广东省 深圳市 南山区", text(a, R.id.home_address));

        // Written after the first screen, so only the second open finds this one-province JSON: a
        // province list, cities per province, and districts with name and code per city.
        Files.write(new File(Host.app().getFilesDir(), "province.dat").toPath(), ("{\"provinceList\":[\"海南省\"],"
                + "\"cityMap\":{\"海南省\":[\"三亚市\"]},\"districtMap\":{\"三亚市\":[{\"name\":\"天涯区\",\"code\":\"460204\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        ExtraInfoActivity b = open();
        Dialog d = pickArea(b, 0, 0, 0);
        // Only the file's single province is listed, so the bundled list was not used.
        assertEquals(1, ((ListView) d.findViewById(R.id.area_province)).getCount());
        assertEquals("海南省 三亚市 天涯区", text(b, R.id.home_address));
    }
}
