/*
 * Runs card-to-card and card-to-deposit transfers through the app's screens against the test
 * server that AppDriver exposes, checking result screens, tracking numbers and the balances that
 * the server's Bank reports afterwards. Each test logs in as customer 900 and moves through form,
 * confirmation and PIN screens using the helpers. openForm reaches a form, toAccept fills and
 * submits the card-to-card form, toPin confirms, and send or depositSend enter the PIN, CVV2 and
 * expiry. CARD_DEPOSIT starts at 25,000,000, so each balance assertion is that figure minus the
 * transfers that went through. Refusals are checked either as local dialogs or as ServerMessage
 * screens whose text is read from AppState.errorResponse.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.string;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardAcceptFundTransfer;
import com.galbenia.samanak.activities.CardDepositAcceptFundTransfer;
import com.galbenia.samanak.activities.CardDepositFundPinCvv2;
import com.galbenia.samanak.activities.CardDepositFundTransfer;
import com.galbenia.samanak.activities.CardDepositFundTransferResult;
import com.galbenia.samanak.activities.CardFundPinCvv2;
import com.galbenia.samanak.activities.CardFundTransfer;
import com.galbenia.samanak.activities.CardFundTransferResult;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.ListFavorites;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.Bank;

/**
 * Card -> card and card -> deposit, from the card list. The card is customer 900's
 * 6219861000000058 (PIN 12345, CVV2 654, expiry 0912) on deposit 849-810-900-1.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTransferJobsTest {
    /**
     * The deposit behind CARD; it starts at 25,000,000 and each successful transfer debits it.
     */
    private static final String CARD_DEPOSIT = "849-810-900-1";
    private static final String SAVINGS = "849-40-900-2";
    private static final String SARA = "849-810-901-1";
    /**
     * Typed undashed; the card list shows it as 6219-8610-0000-0058, which is what openForm
     * clicks.
     */
    private static final String CARD = "6219861000000058";
    private static final String OTHER_BANK = "6104331234567890";

    @Test
    public void cardToAnotherBanksCardAndTheSavedCvv2PaysTheNextFromAFavorite() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        CardAcceptFundTransfer accept = toAccept(app, OTHER_BANK, "500000");
        // The confirmation screen shows the owner name the server returns for the destination, the
        // destination dashed and the amount grouped.
        assertEquals("رضا کريمي", text(accept, R.id.card_fund_confirm_name));
        assertEquals("6104-3312-3456-7890", text(accept, R.id.card_fund_confirm_dest));
        assertEquals("500,000", text(accept, R.id.card_fund_confirm_amount));
        toPin(app);
        send(app, "12345", "654");
        CardFundTransferResult result = app.waitFor(CardFundTransferResult.class);
        assertEquals("100001", text(result, R.id.card_fund_result_track));
        // 25,000,000 minus 500,000.
        assertEquals(24_500_000, app.server.bank().balance(CARD_DEPOSIT));
        // A successful transfer to another bank's card asks whether to keep the CVV2.
        assertTrue(app.dialogText().startsWith(string(R.string.save_cvv)));
        // Yes keeps the CVV2, and the next button adds the destination to the favorites that the
        // second transfer picks from.
        app.click("بله").click("علاقه‌مندی");
        assertTrue(app.dialogText().startsWith(string(R.string.favorite_added)));
        app.click("تایید").click("بازگشت").waitFor(MainMenu.class);

        openForm(app, "card_cardtocard", CardFundTransfer.class);
        app.click("انتخاب از علاقه‌مندی‌ها").waitFor(ListFavorites.class);
        app.tap("6104-3312-3456-7890").waitFor(CardFundTransfer.class);
        app.type("fund_amount_edit", "300000").click("ادامه").waitFor(CardAcceptFundTransfer.class);
        CardFundPinCvv2 pin = toPin(app);
        // With a kept CVV2 the field is hidden, so only the PIN is typed.
        assertEquals(View.INVISIBLE, pin.findViewById(R.id.card_fund_cvv_cvv).getVisibility());
        app.type("card_fund_pin_cvv_pass", "12345").click("ادامه");
        result = app.waitFor(CardFundTransferResult.class);
        assertEquals("100002", text(result, R.id.card_fund_result_track));
        // No save question this time, since a CVV2 is already kept.
        assertEquals("", app.dialogText());
        // 24,500,000 minus 300,000.
        assertEquals(24_200_000, app.server.bank().balance(CARD_DEPOSIT));
    }

    @Test
    public void cardToOwnDepositFromTheListThenToAFavoriteAndANewOne() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openForm(app, "card_cardtodeposit", CardDepositFundTransfer.class);
        // With no network the question cannot go: the form is unlocked again.
        ConnectivityManager connectivity = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Network is restored right after this; otherwise the following server request would find
        // none.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.click("radio_my_accounts");
        // clickLayout enabled again shows the failed request left the form usable.
        assertTrue(app.find("clickLayout").isEnabled());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The login left no deposits in the app: "my accounts" asks the server (98) and reopens the form.
        app.click("radio_my_accounts");
        app.waitFor(CardDepositFundTransfer.class);
        // Picks the second entry of the server's deposit list, which the next assertion expects to
        // be SAVINGS.
        app.click("show_List_favorites").item("favorites_box_deposit", 1);
        CardDepositFundTransfer form = (CardDepositFundTransfer) app.current();
        assertEquals(SAVINGS, deposit(form));
        app.type("card_deposit_fund_amount_edit", "400000").click("ادامه");
        CardDepositAcceptFundTransfer accept = app.waitFor(CardDepositAcceptFundTransfer.class);
        assertEquals("علي رضايي", text(accept, R.id.card_deposit_fund_confirm_name));
        app.click("تایید").waitFor(CardDepositFundPinCvv2.class);
        depositSend(app, "12345", "654");
        CardDepositFundTransferResult result = app.waitFor(CardDepositFundTransferResult.class);
        assertEquals("100001", text(result, R.id.card_deposit_fund_result_track));
        Bank bank = app.server.bank();
        // 25,000,000 minus 400,000, and SAVINGS rises by the same 400,000 to 8,400,000.
        assertEquals(24_600_000, bank.balance(CARD_DEPOSIT));
        assertEquals(8_400_000, bank.balance(SAVINGS));
        // Keeping SAVINGS as a favorite makes it entry 0 of the favorites list used below.
        app.click("علاقه‌مندی").click("تایید").click("بازگشت").waitFor(MainMenu.class);

        form = openForm(app, "card_cardtodeposit", CardDepositFundTransfer.class);
        // radio_favorites switches the picker to favorites, and entry 0 is the one just added.
        app.click("radio_favorites").click("show_List_favorites").item("favorites_box_deposit", 0);
        assertEquals(SAVINGS, deposit(form));
        app.click("radio_new");
        typeDeposit(app, SARA).type("card_deposit_fund_amount_edit", "250000").click("ادامه");
        accept = app.waitFor(CardDepositAcceptFundTransfer.class);
        assertEquals("سارا محمدي", text(accept, R.id.card_deposit_fund_confirm_name));
        app.click("تایید").waitFor(CardDepositFundPinCvv2.class);
        depositSend(app, "12345", "654");
        assertEquals("100002", text(app.waitFor(CardDepositFundTransferResult.class), R.id.card_deposit_fund_result_track));
        // 24,600,000 minus 250,000, and the SARA deposit goes from 3,000,000 to 3,250,000.
        assertEquals(24_350_000, bank.balance(CARD_DEPOSIT));
        assertEquals(3_250_000, bank.balance(SARA));
    }

    @Test
    public void cardFormRefusesBadCardsAndAmountsAndTheServerWhatItCannotPay() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openForm(app, "card_cardtocard", CardFundTransfer.class);
        // Each row holds a destination, an amount and the expected dialog text: a malformed card,
        // an empty amount and the source card itself.
        String[][] refused = {{"6219861000000059", "1000", string(R.string.badCardNumber)},
                {"6219861000000033", "", string(R.string.badAmount)},
                {CARD, "1000", string(R.string.source_dest_equal)}};
        for (String[] typed : refused) {
            app.type("fund_dest_edit", typed[0]).type("fund_amount_edit", typed[1]).click("ادامه");
            assertTrue(typed[0], app.dialogText().startsWith(typed[2]));
            // Dismissing the dialog keeps the form open for the next row.
            app.click("تایید");
        }
        // In SMS mode only this bank's cards are taken.
        PreferenceManager.getDefaultSharedPreferences(app.current()).edit().putBoolean("saman_gprs", false).commit();
        app.type("fund_dest_edit", OTHER_BANK).click("ادامه");
        assertTrue(app.dialogText().startsWith(string(R.string.youAreInSms)));
        PreferenceManager.getDefaultSharedPreferences(app.current()).edit().putBoolean("saman_gprs", true).commit();

        // A card the form accepts but the server does not know, so the refusal comes back on a
        // ServerMessage screen.
        app.click("تایید").type("fund_dest_edit", "6219861000000090").click("ادامه");
        app.waitFor(ServerMessage.class);
        assertEquals("کارت مقصد يافت نشد", AppState.errorResponse.getMessage());
        app.back().waitFor(MainMenu.class);
        openForm(app, "card_cardtocard", CardFundTransfer.class);
        // 30,000,000 is more than the 25,000,000 balance.
        app.type("fund_dest_edit", "6219861000000033").type("fund_amount_edit", "30000000").click("ادامه");
        app.waitFor(ServerMessage.class);
        assertEquals("موجودي کافي نيست", AppState.errorResponse.getMessage());
        assertEquals(25_000_000, app.server.bank().balance(CARD_DEPOSIT));
    }

    @Test
    public void pinScreenRefusesShortPinsPastDatesAndNoCvv2TheServerAWrongPinAndNoSavesNothing() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        toAccept(app, OTHER_BANK, "100000");
        CardFundPinCvv2 pin = toPin(app);
        // A four-digit PIN is no card's second PIN; of this year, the months before this one are past.
        String thisYear = ((NumberPicker) pin.findViewById(R.id.expiration_date_year)).input.getText().toString();
        String thisMonth = ((NumberPicker) pin.findViewById(R.id.expiration_date_month)).input.getText().toString();
        // Rows hold the PIN, CVV2, month and expected dialog; a null month, when previous finds no
        // past month, skips that row.
        String[][] refused = {{"1234", "234", thisMonth, string(R.string.badCardPin)},
                {"12345", "234", previous(thisMonth), string(R.string.bad_date)},
                {"12345", "", thisMonth, string(R.string.bad_cvv)}};
        for (String[] typed : refused) {
            if (typed[2] == null)
                continue;
            app.type("card_fund_pin_cvv_pass", typed[0]).type("card_fund_cvv_cvv", typed[1]);
            pick(pin, R.id.expiration_date_year, thisYear);
            pick(pin, R.id.expiration_date_month, typed[2]);
            app.click("ادامه");
            assertTrue(typed[0] + " " + typed[2], app.dialogText().startsWith(typed[3]));
            app.click("تایید");
        }
        // A PIN the form accepts but the server rejects.
        send(app, "54321", "234");
        CardFundTransferResult result = app.waitFor(CardFundTransferResult.class);
        assertEquals("رمز کارت نادرست است", text(result, R.id.card_fund_result_error));
        assertEquals("", app.dialogText());
        assertEquals(25_000_000, app.server.bank().balance(CARD_DEPOSIT));

        app.click("بازگشت").waitFor(MainMenu.class);
        toAccept(app, OTHER_BANK, "100000");
        toPin(app);
        send(app, "12345", "654");
        app.waitFor(CardFundTransferResult.class);
        // Declining the question keeps no CVV2, so the next PIN screen shows the CVV2 field again.
        app.click("خیر").click("بازگشت").waitFor(MainMenu.class);
        toAccept(app, OTHER_BANK, "100000");
        assertEquals(View.VISIBLE, toPin(app).findViewById(R.id.card_fund_cvv_cvv).getVisibility());
        // Only the second transfer went through: 25,000,000 minus 100,000.
        assertEquals(24_900_000, app.server.bank().balance(CARD_DEPOSIT));
    }

    @Test
    public void theCvv2SavedIsTheOneOfTheTransferThatWentThrough() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        toAccept(app, OTHER_BANK, "100000");
        toPin(app);
        // A wrong CVV2 fails on the server, so no save question follows.
        send(app, "12345", "999");
        assertEquals("کد امنيتي يا تاريخ انقضا نادرست است",
                text(app.waitFor(CardFundTransferResult.class), R.id.card_fund_result_error));
        app.click("بازگشت").waitFor(MainMenu.class);
        toAccept(app, OTHER_BANK, "100000");
        toPin(app);
        send(app, "12345", "654");
        app.waitFor(CardFundTransferResult.class);
        // The CVV2 of this successful transfer, 654, is the one kept.
        app.click("بله").click("بازگشت").waitFor(MainMenu.class);
        // The saved CVV2 serves any destination: here a card of this bank, Sara's.
        toAccept(app, "6219861000000033", "100000");
        toPin(app);
        app.type("card_fund_pin_cvv_pass", "12345").click("ادامه");
        // The failed attempt took no tracking number, so the successful transfers got 100001 and
        // 100002.
        assertEquals("100002", text(app.waitFor(CardFundTransferResult.class), R.id.card_fund_result_track));
        // Two 100,000 transfers went through, taking 25,000,000 to 24,800,000, and the SARA
        // deposit behind card 6219861000000033 rose from 3,000,000 to 3,100,000.
        assertEquals(24_800_000, app.server.bank().balance(CARD_DEPOSIT));
        assertEquals(3_100_000, app.server.bank().balance(SARA));
    }

    @Test
    public void cardToDepositRefusesMissingPartsOrAmountUnknownOrOwnDepositPastDatesAndAWrongCvv2() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openForm(app, "card_cardtodeposit", CardDepositFundTransfer.class);
        // An empty third part makes the deposit number invalid on the form.
        typeDeposit(app, "849-810--1").type("card_deposit_fund_amount_edit", "1000").click("ادامه");
        assertTrue(app.dialogText().startsWith(string(R.string.badDepositNumber)));
        // click returns the driver, so the dialog is dismissed and the next number typed in one
        // chain.
        typeDeposit(app.click("تایید"), SARA).type("card_deposit_fund_amount_edit", "").click("ادامه");
        assertTrue(app.dialogText().startsWith(string(R.string.badAmount)));
        app.click("تایید");
        // The server refuses a deposit it doesn't know and the card's own deposit.
        String[][] serverRefused = {{"849-810-902-1", "حساب مقصد يافت نشد"}, {CARD_DEPOSIT, "حساب مبدا و مقصد يکي است"}};
        for (String[] typed : serverRefused) {
            typeDeposit(app, typed[0]).type("card_deposit_fund_amount_edit", "1000").click("ادامه");
            app.waitFor(ServerMessage.class);
            assertEquals(typed[1], AppState.errorResponse.getMessage());
            // After a server refusal, back lands on MainMenu, so the form is opened again for the
            // next row.
            app.back().waitFor(MainMenu.class);
            openForm(app, "card_cardtodeposit", CardDepositFundTransfer.class);
        }

        // The PIN screen checks the date before the PIN; the server checks the CVV2.
        typeDeposit(app, SARA).type("card_deposit_fund_amount_edit", "1000").click("ادامه");
        app.waitFor(CardDepositAcceptFundTransfer.class);
        app.click("تایید").waitFor(CardDepositFundPinCvv2.class);
        String thisMonth = ((NumberPicker) app.find("card_deposit_expiration_date_month")).input.getText().toString();
        // In the first month no earlier month of this year exists, so the past-date check is
        // skipped.
        if (previous(thisMonth) != null) {
            pick(app.current(), R.id.card_deposit_expiration_date_month, previous(thisMonth));
            app.click("ادامه");
            assertTrue(app.dialogText().startsWith(string(R.string.bad_date)));
            app.click("تایید");
        }
        depositSend(app, "12345", "999");
        assertEquals("کد امنيتي يا تاريخ انقضا نادرست است",
                text(app.waitFor(CardDepositFundTransferResult.class), R.id.card_deposit_fund_result_error));
        // The wrong CVV2 moved nothing: SARA keeps its starting 3,000,000.
        assertEquals(3_000_000, app.server.bank().balance(SARA));
    }

    /** From the dashboard: card services, the service's tile, then the card in the list. */
    private static <T extends Activity> T openForm(AppDriver app, String tile, Class<T> form) {
        app.click("dashboard_card_services_button").waitFor(CardServices.class);
        app.click(tile).waitFor(CardRecyclerActivity.class);
        app.click("6219-8610-0000-0058");
        return app.waitFor(form);
    }

    /** The card-to-card form filled and sent: the confirmation screen. */
    private static CardAcceptFundTransfer toAccept(AppDriver app, String dest, String amount) {
        openForm(app, "card_cardtocard", CardFundTransfer.class);
        app.type("fund_dest_edit", dest).type("fund_amount_edit", amount).click("ادامه");
        return app.waitFor(CardAcceptFundTransfer.class);
    }

    private static CardFundPinCvv2 toPin(AppDriver app) {
        // The confirming button on the confirmation screen leads to the PIN screen.
        return app.click("تایید").waitFor(CardFundPinCvv2.class);
    }

    /** PIN, CVV2 and the card's expiry 1409/12 on the card-to-card PIN screen, then send. */
    private static void send(AppDriver app, String pin, String cvv2) {
        // The screen is captured before typing, so pick looks for the pickers on it.
        Activity screen = app.current();
        app.type("card_fund_pin_cvv_pass", pin).type("card_fund_cvv_cvv", cvv2);
        pick(screen, R.id.expiration_date_year, "09");
        pick(screen, R.id.expiration_date_month, "12");
        app.click("ادامه");
    }

    private static void depositSend(AppDriver app, String pin, String cvv2) {
        app.type("card_deposit_fund_pin_cvv_pass", pin).type("card_deposit_fund_cvv_cvv", cvv2);
        pick(app.current(), R.id.card_deposit_expiration_date_year, "09");
        pick(app.current(), R.id.card_deposit_expiration_date_month, "12");
        app.click("ادامه");
    }

    /** Steps the picker with its "+" button until it shows the value. */
    private static void pick(Activity screen, int picker, String value) {
        NumberPicker numbers = (NumberPicker) screen.findViewById(picker);
        // At most 12 steps, enough to pass every month once; the assertion below fails if the
        // value was not reached.
        for (int i = 0; i < 12 && !numbers.input.getText().toString().equals(value); i++)
            ((ViewGroup) numbers).getChildAt(2).performClick();
        assertEquals(value, numbers.input.getText().toString());
    }

    /** The month before this one of this year, null in Farvardin (none is past). */
    private static String previous(String month) {
        // For example, 05 gives 04 and 01 gives null.
        return month.equals("01") ? null : String.format("%02d", Integer.parseInt(month) - 1);
    }

    private static AppDriver typeDeposit(AppDriver app, String number) {
        // A limit of -1 keeps empty parts, so 849-810--1 gives four parts with an empty third, and
        // that field is left blank.
        String[] parts = number.split("-", -1);
        for (int i = 0; i < 4; i++)
            app.type("recipient_edittext_" + (i + 1), parts[i]);
        return app;
    }

    private static String deposit(Activity form) {
        // Joins the four fields with dashes so they can be compared with a whole deposit number.
        return text(form, R.id.recipient_edittext_1) + "-" + text(form, R.id.recipient_edittext_2) + "-"
                + text(form, R.id.recipient_edittext_3) + "-" + text(form, R.id.recipient_edittext_4);
    }
}
