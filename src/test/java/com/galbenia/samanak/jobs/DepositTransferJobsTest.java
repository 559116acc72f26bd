/*
 * Drives the deposit-to-deposit and IBAN (ACH) transfer screens end to end through AppDriver,
 * logged in as customer 900, and checks both what the screens show and the balances that
 * app.server's Bank reports afterwards. Each test builds its own AppDriver. The asserted balances
 * fit each test starting with CURRENT at 25,000,000, SAVINGS at 8,000,000 and SARA at 3,000,000.
 * open walks from the dashboard to a form, typeDeposit fills the four-part destination field, and
 * deposit reads it back for comparison with these constants.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.relayOnce;
import static com.galbenia.samanak.host.AppDriver.string;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.DepositAcceptFundTransfer;
import com.galbenia.samanak.activities.DepositAchAcceptFundTransfer;
import com.galbenia.samanak.activities.DepositAchFundTransfer;
import com.galbenia.samanak.activities.DepositAchFundTransferResult;
import com.galbenia.samanak.activities.DepositFundTransfer;
import com.galbenia.samanak.activities.DepositFundTransferResult;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.HistoryDepositFundTransfer;
import com.galbenia.samanak.activities.HistoryDepositServices;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.ListFavorites;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppState;


import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.Bank;

/** Deposit -> deposit transfer and ACH (IBAN) transfer, from the deposit list. */
@RunWith(RobolectricTestRunner.class)
public class DepositTransferJobsTest {
    /**
     * CURRENT and SAVINGS belong to the logged-in customer. CURRENT is the usual source, and
     * SAVINGS is the second entry of the own-accounts picker.
     */
    private static final String CURRENT = "849-810-900-1";
    private static final String SAVINGS = "849-40-900-2";
    /**
     * SARA belongs to another customer, whose name the accept screen shows for it.
     */
    private static final String SARA = "849-810-901-1";

    /**
     * Sends 500,000 from CURRENT to SARA. CURRENT drops from 25,000,000 to 24,500,000, SARA rises
     * from 3,000,000 to 3,500,000, and the server returns tracking number 100001. The favorite
     * button on the result screen then saves SARA, so reopening the form and picking the first
     * favorite refills the four parts with it.
     */
    @Test
    public void transferMovesTheMoneyAndTheDestinationComesBackAsAFavorite() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        open(app, "deposit_deposittodeposit", CURRENT, DepositFundTransfer.class);
        // The amount is typed without separators, and the accept screen shows it grouped as
        // 500,000.
        typeDeposit(app, SARA).type("deposit_fund_amount_edit", "500000").click("ادامه");
        DepositAcceptFundTransfer accept = app.waitFor(DepositAcceptFundTransfer.class);
        assertEquals("سارا محمدي", text(accept, R.id.deposit_fund_confirm_name));
        assertEquals("500,000", text(accept, R.id.deposit_fund_confirm_amount));
        app.click("ارسال");
        DepositFundTransferResult result = app.waitFor(DepositFundTransferResult.class);
        assertEquals("100001", text(result, R.id.deposit_fund_result_track));
        Bank bank = app.server.bank();
        assertEquals(24_500_000, bank.balance(CURRENT));
        assertEquals(3_500_000, bank.balance(SARA));

        app.click("علاقه‌مندی");
        assertTrue(app.dialogText().startsWith(string(R.string.favorite_added)));
        // Confirming closes the favorite dialog and back leaves the result screen for MainMenu,
        // from where open can start its navigation again.
        app.click("تایید").click("بازگشت").waitFor(MainMenu.class);
        DepositFundTransfer form = open(app, "deposit_deposittodeposit", CURRENT, DepositFundTransfer.class);
        // radio_favorites switches the picker to saved destinations, and its first item is
        // expected to be SARA.
        app.click("radio_favorites").click("show_List_favorites").item("favorites_box_deposit", 0);
        assertEquals(SARA, deposit(form));
        // radio_my_accounts switches the picker to the customer's own deposits, where index 1 is
        // SAVINGS.
        app.click("radio_my_accounts").click("show_List_favorites").item("favorites_box_deposit", 1);
        assertEquals(SAVINGS, deposit(form));
    }

    /**
     * For the send only, the app talks through relayOnce. The 700,000 transfer reaches the bank,
     * as SARA's 3,700,000 shows, yet the app reports that it cannot connect. From the transfer
     * history the result screen offers deposit_track, and tracking opens a new result screen with
     * tracking number 100001 and an accepted response of 1.
     */
    @Test
    public void trackFetchesTheResultOfATransferWhoseAnswerWasLost() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        open(app, "deposit_deposittodeposit", CURRENT, DepositFundTransfer.class);
        typeDeposit(app, SARA).type("deposit_fund_amount_edit", "700000").click("ادامه");
        app.waitFor(DepositAcceptFundTransfer.class);
        // Points the app at the relay instead of the server; useServer further down points it back
        // before the tracking request.
        AppState.serverPort = relayOnce(app.server.port(), new ArrayList<>(), true);
        app.click("ارسال");
        // The error dialog has no fixed arrival time, so the loop polls every 200 ms until a
        // dialog has text or 20 seconds pass.
        for (long end = System.currentTimeMillis() + 20000; app.dialogText().isEmpty() && System.currentTimeMillis() < end; )
            app.settle(200);
        assertTrue(app.dialogText().startsWith(string(R.string.error_can_not_connet_to_server)));
        assertEquals(3_700_000, app.server.bank().balance(SARA));

        app.useServer().click("تایید").click("بازگشت").waitFor(MainMenu.class);
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        app.tap(string(R.string.transactions_history)).waitFor(HistoryDepositServices.class);
        app.click("انتقال وجه").waitFor(HistoryDepositFundTransfer.class);
        // Clicking the listed transfer's number opens its result screen, which for this transfer
        // shows deposit_track.
        app.click("history_deposit_fund_list_item_number");
        DepositFundTransferResult pending = app.waitFor(DepositFundTransferResult.class);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.deposit_track).getVisibility());
        app.click("deposit_track");
        // Tracking replaces the screen. Polling until current() is no longer the pending instance
        // keeps waitFor from returning the old screen, which assertNotSame then confirms.
        for (long end = System.currentTimeMillis() + 20000; app.current() == pending && System.currentTimeMillis() < end; )
            app.settle(200);
        Activity tracked = app.waitFor(DepositFundTransferResult.class);
        assertNotSame(pending, tracked);
        assertEquals("100001", text(tracked, R.id.deposit_fund_result_track));
        assertEquals("1", AppState.acceptResponse.getResponse());
    }

    /**
     * The first IBAN entry only reaches the accept screen, where it is saved as a favorite and
     * then abandoned with back. The second run picks it from ListFavorites, which fills
     * ach_recipient_edittext_1, and sends 1,500,000. That takes SAVINGS from 8,000,000 to
     * 6,500,000; the first 1,000,000 is never sent.
     */
    @Test
    public void achTransferGoesToAnIbanPickedFromTheSavedOnes() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        open(app, "deposit_achtransfer", SAVINGS, DepositAchFundTransfer.class);
        app.type("ach_recipient_edittext_1", "200120000000987654321000").type("deposit_ach_fund_amount_edit", "1000000")
                .click("ادامه");
        DepositAchAcceptFundTransfer accept = app.waitFor(DepositAchAcceptFundTransfer.class);
        assertEquals("ملت", text(accept, R.id.deposit_ach_accept_bank));
        assertEquals("مريم احمدي", text(accept, R.id.deposit_ach_accept_name));
        app.click("علاقه‌مندی");
        assertTrue(app.dialogText().startsWith(string(R.string.favorite_added)));
        // Back from the accept screen returns to the DepositAchFundTransfer form, which waitFor
        // then hands back as form.
        app.click("تایید").click("بازگشت");

        DepositAchFundTransfer form = app.waitFor(DepositAchFundTransfer.class);
        app.click("فهرست").waitFor(ListFavorites.class);
        app.tap("200120000000987654321000").waitFor(DepositAchFundTransfer.class);
        assertEquals("200120000000987654321000", text(form, R.id.ach_recipient_edittext_1));
        app.type("deposit_ach_fund_amount_edit", "1500000").click("ادامه");
        app.waitFor(DepositAchAcceptFundTransfer.class);
        // The ACH accept screen is confirmed with the same button text as the form, not the one
        // the deposit flow's accept screen uses.
        app.click("ادامه");
        DepositAchFundTransferResult result = app.waitFor(DepositAchFundTransferResult.class);
        assertEquals("100001", text(result, R.id.deposit_ach_fund_result_track));
        assertEquals(6_500_000, app.server.bank().balance(SAVINGS));
    }

    /**
     * Each refusal leaves the typed fields in place for the next step. The amount 1000 survives
     * into the same-deposit check. The ten-digit 1,000,000,000 survives into the transfer to
     * SAVINGS, which the form lets through and the server refuses, leaving CURRENT at 25,000,000.
     */
    @Test
    public void transferFormRefusesABadDestinationOrAmountAndTheServerWhatTheBalanceCannotCover() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        open(app, "deposit_deposittodeposit", CURRENT, DepositFundTransfer.class);
        // "849-810--1" splits into 849, 810, an empty third part and 1, which the form rejects as
        // a bad deposit number.
        typeDeposit(app, "849-810--1").type("deposit_fund_amount_edit", "1000").click("ادامه");
        assertTrue(app.dialogText().startsWith(string(R.string.badDepositNumber)));
        // click returns the driver, so dismissing the dialog and retyping chain. CURRENT as the
        // destination equals the source.
        typeDeposit(app.click("تایید"), CURRENT).click("ادامه");
        assertTrue(app.dialogText().startsWith(string(R.string.source_dest_equal)));
        typeDeposit(app.click("تایید"), SARA).type("deposit_fund_amount_edit", "1000000000").click("ادامه");
        assertTrue(app.dialogText().startsWith(string(R.string.badAmount)));

        // Ten digits are let through to one's own deposit; the server refuses what the balance can't cover.
        typeDeposit(app.click("تایید"), SAVINGS).click("ادامه");
        app.waitFor(ServerMessage.class);
        assertEquals("موجودي کافي نيست", AppState.errorResponse.getMessage());
        assertEquals(25_000_000, app.server.bank().balance(CURRENT));
    }

    /**
     * The amount 1000 is typed once and stays for every IBAN. The form refuses a 23-digit IBAN and
     * an unrecognised 24-digit one with one message, and the third IBAN with a different message.
     * A well-formed IBAN the server doesn't know ends on ServerMessage, and SAVINGS keeps its
     * 8,000,000.
     */
    @Test
    public void achFormRefusesShortUnknownAndOwnBankIbansAndTheServerAnIbanItDoesNotKnow() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        open(app, "deposit_achtransfer", SAVINGS, DepositAchFundTransfer.class);
        app.type("deposit_ach_fund_amount_edit", "1000");
        String[][] refused = {{"05017000000012345678901", string(R.string.badShebaNumber)},
                {"990000000000123456789012", string(R.string.badShebaNumber)},
                {"500560084981000000900001", string(R.string.no_to_saman)}};
        for (String[] iban : refused) {
            app.type("ach_recipient_edittext_1", iban[0]).click("ادامه");
            // The IBAN is the assertion message, so a failure names the entry that got through.
            assertTrue(iban[0], app.dialogText().startsWith(iban[1]));
            app.click("تایید");
        }
        app.type("ach_recipient_edittext_1", "120150000000111111111111").click("ادامه");
        app.waitFor(ServerMessage.class);
        assertEquals("شماره شبا يافت نشد", AppState.errorResponse.getMessage());
        assertEquals(8_000_000, app.server.bank().balance(SAVINGS));
    }

    /** From the dashboard: deposit services, the service's tile, then the source deposit in the list. */
    private static <T extends Activity> T open(AppDriver app, String tile, String source, Class<T> form) {
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        app.click(tile).waitFor(ListDepositGprs.class);
        // tap selects the list row that shows the source deposit number.
        app.tap(source);
        // waitFor returns the activity typed as T, so callers keep the concrete form class.
        return app.waitFor(form);
    }

    /** Types a deposit number into the form's four parts. */
    private static AppDriver typeDeposit(AppDriver app, String number) {
        // The -1 limit keeps empty parts, so "849-810--1" still yields four entries with an empty
        // third. A number with fewer than three dashes leaves parts short, and parts[i] throws.
        String[] parts = number.split("-", -1);
        for (int i = 0; i < 4; i++)
            app.type("recipient_edittext_" + (i + 1), parts[i]);
        return app;
    }

    /** The deposit number in the form's four parts. */
    private static String deposit(Activity form) {
        // Joins the four fields with dashes, the inverse of typeDeposit, so a picked destination
        // compares directly with a constant such as SARA.
        return text(form, R.id.recipient_edittext_1) + "-" + text(form, R.id.recipient_edittext_2) + "-"
                + text(form, R.id.recipient_edittext_3) + "-" + text(form, R.id.recipient_edittext_4);
    }
}
