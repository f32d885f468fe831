/*
 * Drives the bank-card bind, change and display screens against the stub server, then checks both
 * what the screens show and what the server stored for the user. Each test starts from
 * realNamedUser or boundUser. It launches screens by hand from the intents the app started, fills
 * the bind form and picks a bank from the sheet dialog. Where an SMS step runs, it types the code
 * read from the server's outbox. Waits poll through Host.waitFor for up to WAIT milliseconds, and
 * each tap is followed by a short settle of the main looper so dialogs and started intents exist
 * before the next assertion.
 */
package com.brisaren.chaoka.ui.bank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.stubserver.User;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.bank.change.BankChangeActivity;
import com.brisaren.chaoka.ui.bank.display.BankCardDisplayActivity;
import com.brisaren.chaoka.ui.baseinfo.information.InformationAuthenticationActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BankCardTest extends ServerTest {
    private static final String PHONE = "13800001111";
    private static final String CARD = "6222020000001234567";
    /**
     * Upper bound in milliseconds for every poll here; most calls assert on the boolean
     * Host.waitFor returns, but the toast helper ignores a timeout and leaves the caller's
     * equality check to fail.
     */
    private static final long WAIT = 10000;

    /**
     * The store's record for PHONE: tests change its cards directly to set up server state between
     * steps, and read it back to see what the app sent.
     */
    private User user;

    /** A logged-in user whose real name is known, as after the real-name step. */
    private void realNamedUser() {
        // The identity fields are set on the stored user before loginAs runs.
        user = server.store().register(PHONE);
        user.realName = "张三丰";
        user.idCardNo = "110101199003077777";
        loginAs(PHONE);
    }

    private void boundUser() {
        realNamedUser();
        // Both slots point at one Card object; the change tests then check that replacing one slot
        // leaves the other's cardNo at CARD.
        user.capitalCard = new User.Card("CCB", CARD, PHONE);
        user.depositCard = user.capitalCard;
    }

    /**
     * Opens the bind screen directly with the given type (the tests pass 1 and 2); a null source
     * is left out of the bundle instead of being stored as a null string.
     */
    private static Activity bindScreen(int type, String source) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if (source != null) {
            bundle.putString("source", source);
        }
        return Host.launch(new Intent(Host.app(), BankBindActivity.class).putExtras(bundle));
    }

    /** The showing dialog that holds this view, or null. */
    private static Dialog dialogWith(int id) {
        // The shown list can also hold dialogs that were since dismissed, so isShowing filters
        // them out; the first match in the list is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static void click(View view) {
        // Runs the main looper for 100 ms after the click so posted work, opened dialogs and
        // started intents are in place before the caller looks for them.
        view.performClick();
        Host.settle(100);
    }

    /** Types card number and phone, then picks the bank at this row of the bank sheet. */
    private static void fill(Activity a, String cardNo, String phone, int bankRow) {
        TextView name = a.findViewById(R.id.username);
        // Waits until the name field has been filled from the server before typing anything.
        assertTrue(Host.waitFor(() -> name.getText().length() > 0, WAIT));
        ((TextView) a.findViewById(R.id.bank_num)).setText(cardNo);
        ((TextView) a.findViewById(R.id.phone)).setText(phone);
        // With card and phone typed but no bank picked, submit stays disabled; after pickBank the
        // same button must be enabled.
        assertFalse(a.findViewById(R.id.commit).isEnabled());
        // The sheet opens once the bank list has arrived; until then a tap does nothing.
        assertTrue(Host.waitFor(() -> {
            // Each poll taps the bank row only while no sheet is showing, so a sheet that has
            // already opened is not tapped a second time.
            if (dialogWith(R.id.rv_list) == null) {
                a.findViewById(R.id.bank_type_layout).performClick();
            }
            return dialogWith(R.id.rv_list) != null;
        }, WAIT));
        pickBank(bankRow);
        assertTrue(a.findViewById(R.id.commit).isEnabled());
    }

    private static void pickBank(int row) {
        RecyclerView rows = dialogWith(R.id.rv_list).findViewById(R.id.rv_list);
        // RecyclerView binds holders only for laid-out rows, so without the scroll
        // findViewHolderForAdapterPosition returns null for a far row such as the last bank.
        rows.scrollToPosition(row);
        Host.settle(100);
        click(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    private static void typeCodeAndSubmit(String code) {
        // Uses the showing dialog that holds the code field; if the code sheet never opened this
        // is null and the next line throws.
        Dialog sheet = dialogWith(R.id.edit_code);
        ((TextView) sheet.findViewById(R.id.edit_code)).setText(code);
        click(sheet.findViewById(R.id.submit));
    }

    private static Intent next(Class<?> cls) {
        // A one-element array lets the lambda store the intent. The first non-null intent
        // Host.nextStarted gives is compared with cls, so an unrelated activity started earlier
        // fails the check.
        Intent[] next = new Intent[1];
        assertTrue(Host.waitFor(() -> (next[0] = Host.nextStarted()) != null, WAIT));
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static String toast(String text) {
        // Polls until the latest toast has this text, then returns the latest toast anyway, so on
        // timeout the caller's assertEquals reports what was actually shown, or null.
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstCardBoundWithTheCodeFromTheOutboxThenShown() {
        realNamedUser();
        Activity checklist = Host.launch(new Intent(Host.app(), InformationAuthenticationActivity.class));
        click(checklist.findViewById(R.id.bankLayout));
        // Robolectric does not run activities the app starts, so the intent the checklist started
        // is launched here.
        Activity a = Host.launch(next(BankBindActivity.class));
        assertEquals("绑定银行卡", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        fill(a, CARD, PHONE, 1);
        // The name from the stored identity is masked down to its last character.
        assertEquals("**丰", ((TextView) a.findViewById(R.id.username)).getText().toString());
        assertEquals("建设银行", ((TextView) a.findViewById(R.id.bank_type)).getText().toString());
        click(a.findViewById(R.id.ll_bank_all));
        RecyclerView grid = dialogWith(R.id.rv_list).findViewById(R.id.rv_list);
        // ll_bank_all opens a list of every bank; its item count must equal the store's bank list
        // before close dismisses it.
        assertEquals(server.store().banks.size(), grid.getAdapter().getItemCount());
        click(dialogWith(R.id.close).findViewById(R.id.close));

        click(a.findViewById(R.id.commit));
        assertTrue(Host.waitFor(() -> dialogWith(R.id.edit_code) != null, WAIT));
        Dialog sheet = dialogWith(R.id.edit_code);
        // Submitting sends one SMS; the notice masks PHONE to its first three and last four
        // digits, giving 138****1111.
        assertTrue(((TextView) sheet.findViewById(R.id.notice)).getText().toString().contains("138****1111"));
        assertEquals(1, server.outbox().messages().size());
        click(sheet.findViewById(R.id.code_btn)); // resend: a new code under a new reqPayNo
        assertTrue(Host.waitFor(() -> server.outbox().messages().size() == 2, WAIT));
        // lastCode gives the newest code for the phone, the one sent by the resend, so the bind
        // must accept that code.
        typeCodeAndSubmit(server.outbox().lastCode(PHONE));

        // After the code, the bind starts the checklist and finishes itself; the server stores the
        // card as capital card and logs the APP_SUB_BANKCARD_INFO action.
        next(InformationAuthenticationActivity.class);
        assertTrue(a.isFinishing());
        assertEquals(CARD, user.capitalCard.cardNo);
        assertTrue(user.actions.stream().anyMatch(line -> line.endsWith(" APP_SUB_BANKCARD_INFO")));
        Activity after = Host.launch(new Intent(Host.app(), InformationAuthenticationActivity.class));
        TextView bank = after.findViewById(R.id.bank);
        // A newly launched checklist shows the bank item as 已认证 once its request has returned.
        assertTrue(Host.waitFor(() -> "已认证".equals(bank.getText().toString()), WAIT));

        Activity cards = Host.launch(new Intent(Host.app(), BankCardDisplayActivity.class).putExtras(new Bundle()));
        TextView num = cards.findViewById(R.id.capital_num);
        // The display shows only the last four digits, 4567 of CARD, in both the capital and the
        // p2p slot, with both change buttons and no empty view.
        assertTrue(Host.waitFor(() -> "4567".equals(num.getText().toString()), WAIT));
        assertEquals("建设银行", ((TextView) cards.findViewById(R.id.capital_name)).getText().toString());
        assertEquals("4567", ((TextView) cards.findViewById(R.id.p2p_num)).getText().toString());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.capital_change_card).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.p2p_change_card).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void answerCodesOfTheFormSubmits() {
        realNamedUser();
        Activity a = bindScreen(1, null);
        // A short card number and a seven-digit phone still let submit be enabled but fail its
        // checks; the phone is checked first, so only after fixing it does the card-length toast
        // appear.
        fill(a, "62220200", "1380000", 1);
        click(a.findViewById(R.id.commit));
        assertEquals("请输入正确的手机号!", toast("请输入正确的手机号!"));
        ((TextView) a.findViewById(R.id.phone)).setText(PHONE);
        click(a.findViewById(R.id.commit));
        assertEquals("银行卡号格式不正确，请输入16至19位数字", toast("银行卡号格式不正确，请输入16至19位数字"));
        // Neither rejection sent an SMS, and the screen stays open.
        assertTrue(server.outbox().messages().isEmpty());
        assertFalse(a.isFinishing());

        // "1": the card is already bound, straight to the checklist
        user.capitalCard = new User.Card("CCB", CARD, PHONE);
        ((TextView) a.findViewById(R.id.bank_num)).setText(CARD);
        // With the typed card already the capital card, submit sends no SMS and goes straight to
        // the checklist.
        click(a.findViewById(R.id.commit));
        next(InformationAuthenticationActivity.class);
        assertTrue(a.isFinishing());
        assertTrue(server.outbox().messages().isEmpty());

        // deposit switch: "204" for a bank the deposit account can't sign, "1" for a known card
        user.depositCard = user.capitalCard;
        Activity s = bindScreen(2, null);
        // The last bank row is the one rejected for deposit accounts; after switching to row 1 and
        // the bound card, submit starts the signing page with type 9 at the server's web/signCard
        // path.
        fill(s, "6217000000000000001", PHONE, server.store().banks.size() - 1);
        click(s.findViewById(R.id.commit));
        assertEquals("邮储银行暂不支持存管账户，请更换其他银行卡", toast("邮储银行暂不支持存管账户，请更换其他银行卡"));
        click(s.findViewById(R.id.bank_type_layout));
        pickBank(1);
        ((TextView) s.findViewById(R.id.bank_num)).setText(CARD);
        click(s.findViewById(R.id.commit));
        Intent signing = next(WebViewActivity.class);
        assertEquals("9", signing.getStringExtra("type"));
        assertTrue(signing.getStringExtra("url").startsWith(server.baseUrl() + "web/signCard"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void depositCardChangedFromTheCardDisplay() {
        boundUser();
        Activity cards = Host.launch(new Intent(Host.app(), BankCardDisplayActivity.class).putExtras(new Bundle()));
        View change = cards.findViewById(R.id.p2p_change_card);
        assertTrue(Host.waitFor(() -> change.getVisibility() == View.VISIBLE, WAIT));
        click(change);
        Activity a = Host.launch(next(BankBindActivity.class));
        // Opened from the display's deposit change button, the bind screen carries this title.
        assertEquals("更换银行卡", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        fill(a, "6222000000000009876", PHONE, 0);
        click(a.findViewById(R.id.commit));
        assertTrue(Host.waitFor(() -> dialogWith(R.id.edit_code) != null, WAIT));
        // After the code, the signing page starts; the deposit card becomes the new number at ICBC
        // (row 0) while the capital card keeps CARD.
        typeCodeAndSubmit(server.outbox().lastCode(PHONE));

        Intent signing = next(WebViewActivity.class);
        assertEquals("9", signing.getStringExtra("type"));
        assertTrue(a.isFinishing());
        assertEquals("6222000000000009876", user.depositCard.cardNo);
        assertEquals("ICBC", user.depositCard.bankCode);
        assertEquals(CARD, user.capitalCard.cardNo);
    }

    @Test
    public void capitalCardChangedFromTheCardDisplay() {
        boundUser();
        Activity cards = Host.launch(new Intent(Host.app(), BankCardDisplayActivity.class).putExtras(new Bundle()));
        View change = cards.findViewById(R.id.capital_change_card);
        assertTrue(Host.waitFor(() -> change.getVisibility() == View.VISIBLE, WAIT));
        click(change);
        Intent intent = next(BankBindActivity.class);
        // The capital change button marks the intent with this source.
        assertEquals("capital_change_card", intent.getStringExtra("source"));
        Activity a = Host.launch(intent);
        fill(a, "6225880000000005555", PHONE, 4);
        click(a.findViewById(R.id.commit));

        // This path finishes without an SMS: the outbox stays empty, the capital card becomes the
        // new CMB card (row 4) and the deposit card keeps CARD.
        assertTrue(Host.waitFor(a::isFinishing, WAIT));
        assertEquals("6225880000000005555", user.capitalCard.cardNo);
        assertEquals("CMB", user.capitalCard.bankCode);
        assertEquals(CARD, user.depositCard.cardNo);
        assertTrue(server.outbox().messages().isEmpty());
    }

    @Test
    public void noCardsEmptyViewAndLeavingTheBindScreenAsks() {
        realNamedUser();
        Activity cards = Host.launch(new Intent(Host.app(), BankCardDisplayActivity.class).putExtras(new Bundle()));
        View empty = cards.findViewById(R.id.empty_layout);
        // With no cards, the empty view shows and the card layout is gone.
        assertTrue(Host.waitFor(() -> empty.getVisibility() == View.VISIBLE, WAIT));
        assertEquals(View.GONE, cards.findViewById(R.id.bank_layout).getVisibility());

        Activity bind = bindScreen(1, null);
        // Back on the bind screen asks before leaving; tv_ok dismisses the question and keeps the
        // screen open.
        click(bind.findViewById(R.id.back_layout));
        Dialog ask = dialogWith(R.id.tv_content);
        assertEquals("完成绑定银行卡才能借款提现哦~确定要放弃绑定么？",
                ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask.findViewById(R.id.tv_ok)); // 继续绑定
        assertNull(dialogWith(R.id.tv_content));
        assertFalse(bind.isFinishing());

        Activity change = bindScreen(2, null);
        // The hardware back key on the type 2 screen asks as well, and only tv_cancel finishes it.
        change.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle(100);
        assertFalse(change.isFinishing());
        click(dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel)); // 去意已决
        assertTrue(change.isFinishing());

        Activity plain = Host.launch(new Intent(Host.app(), BankChangeActivity.class));
        // Launched with no extras, this screen's content view holds exactly one child.
        assertEquals(1, ((ViewGroup) plain.findViewById(android.R.id.content)).getChildCount());
    }
}
