/*
 * Drives the app through Robolectric to check the card history screens end to end. Each test logs
 * in, runs real card jobs (card to card, card to deposit, bill) through helper methods that each
 * end on MainMenu, then opens HistoryCardServices and inspects its lists. openHistory and openCard
 * start from the dashboard. openList must follow openHistory because it clicks a tile on
 * HistoryCardServices, and it also walks that list's first-run help tour. rows reads the first
 * text of each adapter row, so assertions see whichever column the list currently shows. Tracking
 * numbers run 100001, 100002, 100003 across all three job kinds in the order the jobs ran.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.text;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardAcceptFundTransfer;
import com.galbenia.samanak.activities.CardBillPayId;
import com.galbenia.samanak.activities.CardBillPaymentPinCvv2;
import com.galbenia.samanak.activities.CardBillPaymentResult;
import com.galbenia.samanak.activities.CardBillShow;
import com.galbenia.samanak.activities.CardDepositAcceptFundTransfer;
import com.galbenia.samanak.activities.CardDepositFundPinCvv2;
import com.galbenia.samanak.activities.CardDepositFundTransfer;
import com.galbenia.samanak.activities.CardDepositFundTransferResult;
import com.galbenia.samanak.activities.CardFundPinCvv2;
import com.galbenia.samanak.activities.CardFundTransfer;
import com.galbenia.samanak.activities.CardFundTransferResult;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.HistoryCardBillPayment;
import com.galbenia.samanak.activities.HistoryCardDepositFundTransfer;
import com.galbenia.samanak.activities.HistoryCardFundTransfer;
import com.galbenia.samanak.activities.HistoryCardServices;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SearchCardFundTransferActivity;
import com.galbenia.samanak.activities.SearchDepositBillPaymentActivity;
import com.galbenia.samanak.activities.SearchDepositToCardFundTransferActivity;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.host.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Card history and search: CardServices' history tile opens HistoryCardServices, whose three
 * lists show the card transfers and bills that the card jobs stored in the local database.
 * Transfers are from card 6219-8610-0000-0058 (PIN 12345, CVV2 654, expiry 0912), bills from
 * 6219-8610-0000-0017.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHistoryJobsTest {
    /**
     * Dashed, as the card list and the history rows display it; SARA_CARD and OTHER_BANK are
     * undashed because they are typed into the destination field, and the screens show them back
     * dashed.
     */
    private static final String CARD = "6219-8610-0000-0058";
    private static final String BILL_CARD = "6219-8610-0000-0017";
    private static final String SARA_CARD = "6219861000000033";
    private static final String OTHER_BANK = "6104331234567890";
    /**
     * A deposit number that typeParts splits on its dashes into four fields.
     */
    private static final String SARA = "849-810-901-1";

    @Test
    public void eachHistoryListShowsWhatTheCardJobsDidAndARowOpensItsResult() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // In this order the three jobs get tracking numbers 100001, 100002 and 100003, asserted
        // below on each result screen.
        cardToCard(app, SARA_CARD, "300000");
        cardToDeposit(app, SARA, "250000");
        payBill(app);

        openHistory(app);
        // By default each row shows the source card, and there is one row per stored transfer.
        assertEquals(asList(CARD), rows(openList(app, "کارت به کارت", HistoryCardFundTransfer.class)));
        app.click(CARD);
        CardFundTransferResult transfer = app.waitFor(CardFundTransferResult.class);
        // A result opened from a history row carries FROM_HISTORY set to true, which sets it apart
        // from the result shown right after a transfer.
        assertTrue(transfer.getIntent().getBooleanExtra("FROM_HISTORY", false));
        assertEquals("6219-8610-0000-0033", text(transfer, R.id.card_fund_result_dest));
        assertEquals("300,000", text(transfer, R.id.card_fund_result_amount));
        assertEquals("100001", text(transfer, R.id.card_fund_result_track));
        // Each list has its own tour, so the next openList finds one to walk even though this
        // list's tour is done.
        app.back().waitFor(HistoryCardFundTransfer.class);
        app.back().waitFor(HistoryCardServices.class);

        assertEquals(asList(CARD), rows(openList(app, "کارت به حساب", HistoryCardDepositFundTransfer.class)));
        app.click(CARD);
        CardDepositFundTransferResult deposit = app.waitFor(CardDepositFundTransferResult.class);
        assertEquals(SARA, text(deposit, R.id.card_deposit_fund_result_dest));
        assertEquals("100002", text(deposit, R.id.card_deposit_fund_result_track));
        app.back().waitFor(HistoryCardDepositFundTransfer.class);
        app.back().waitFor(HistoryCardServices.class);

        // The bill row keeps the card without its first six digits; the list shows it whole.
        assertEquals(asList(BILL_CARD), rows(openList(app, "پرداخت قبض", HistoryCardBillPayment.class)));
        app.click(BILL_CARD);
        CardBillPaymentResult bill = app.waitFor(CardBillPaymentResult.class);
        assertEquals(BILL_CARD, text(bill, R.id.card_bill_result_card));
        assertEquals("100003", text(bill, R.id.card_bill_result_track));
        app.back().waitFor(HistoryCardBillPayment.class);
    }

    @Test
    public void cardToCardListSortsByTheMenusColumnReversesByDateAndSearchesEachField() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        cardToCard(app, SARA_CARD, "300000");
        cardToCard(app, OTHER_BANK, "500000");
        openHistory(app);
        HistoryCardFundTransfer list = openList(app, "کارت به کارت", HistoryCardFundTransfer.class);
        // The row text follows the sort: sorting by destination makes each row show its
        // destination, dashed and ascending, so 6104… comes before 6219….
        app.click("title_bar_right_menu").menuItem("مرتب‌سازی بر اساس مقصد");
        assertEquals(asList("6104-3312-3456-7890", "6219-8610-0000-0033"), rows(list));
        // Sorting by amount shows raw, ungrouped amounts, smallest first: 300000 then 500000.
        app.click("title_bar_right_menu").menuItem("مرتب‌سازی بر اساس مبلغ");
        assertEquals(asList("300000", "500000"), rows(list));
        // Back to destination text, so the date button's reordering can be read from known values.
        app.click("title_bar_right_menu").menuItem("مرتب‌سازی بر اساس مقصد");
        // Date order, the older first (the newer first when both fall in one minute).
        app.click("title_bar_left_menu");
        assertEquals(asList("6219-8610-0000-0033", "6104-3312-3456-7890"), rows(list));

        app.click("title_bar_right_menu").menuItem("جستجو");
        SearchCardFundTransferActivity search = app.waitFor(SearchCardFundTransferActivity.class);
        // The search screen opens with every stored transfer listed, here both.
        assertEquals(2, rows(search).size());
        app.type("edAmount", "500000").click("نمایش");
        assertEquals(asList("500000"), rows(search));
        // The name radio moves the search to the name field, and only one of the two transfers
        // matches.
        app.click("name").type("edName", "سارا").click("نمایش");
        assertEquals(1, rows(search).size());
        // A tap on a card field picks its search and keeps the focus there.
        touch(app.find("recipient_edittext_1"));
        assertTrue(((CompoundButton) search.findViewById(R.id.fromAccount)).isChecked());
        assertTrue(app.find("recipient_edittext_1").hasFocus());
        // BILL_CARD sent no transfer in this test, so it matches nothing.
        typeParts(app, "recipient_edittext_", "6219-8610-0000-0017").click("نمایش");
        assertEquals(emptyList(), rows(search));
        typeParts(app, "recipient_edittext_", CARD).click("نمایش");
        // A search by source card finds both transfers, each row showing the source.
        assertEquals(asList(CARD, CARD), rows(search));
        // The destination fields behave the same way and check the toAccount radio instead.
        touch(app.find("edittext_1"));
        assertTrue(((CompoundButton) search.findViewById(R.id.toAccount)).isChecked());
        assertTrue(app.find("edittext_1").hasFocus());
        typeParts(app, "edittext_", "6219-8610-0000-0033").click("نمایش");
        assertEquals(asList("6219-8610-0000-0033"), rows(search));
        // A search row opens the same result screen as a list row, and the 300,000 amount
        // identifies the first transfer.
        app.click("6219-8610-0000-0033");
        assertEquals("300,000", text(app.waitFor(CardFundTransferResult.class), R.id.card_fund_result_amount));
    }

    @Test
    public void cardToDepositAndBillSearchesFilterByTheirFieldsAndThePickedDate() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        cardToDeposit(app, SARA, "250000");
        payBill(app);
        openHistory(app);
        openList(app, "کارت به حساب", HistoryCardDepositFundTransfer.class);
        app.click("title_bar_right_menu").menuItem("جستجو");
        SearchDepositToCardFundTransferActivity deposits = app.waitFor(SearchDepositToCardFundTransferActivity.class);
        // Picks the destination-deposit search before its four deposit fields are filled.
        app.click("toAccount");
        // This deposit received nothing in this test, so no row matches.
        typeParts(app, "edittext_", "849-40-900-2").click("نمایش");
        assertEquals(emptyList(), rows(deposits));
        typeParts(app, "edittext_", SARA).click("نمایش");
        assertEquals(asList(SARA), rows(deposits));
        app.back().waitFor(HistoryCardDepositFundTransfer.class);
        app.back().waitFor(HistoryCardServices.class);

        openList(app, "پرداخت قبض", HistoryCardBillPayment.class);
        app.click("title_bar_right_menu").menuItem("جستجو");
        SearchDepositBillPaymentActivity bills = app.waitFor(SearchDepositBillPaymentActivity.class);
        // One digit off the paid bill id, so nothing matches.
        app.type("edBillId", "1234567890126").click("نمایش");
        assertEquals(emptyList(), rows(bills));
        app.type("edBillId", "1234567890125").click("نمایش");
        assertEquals(asList("1234567890125"), rows(bills));
        // The pay_Id radio moves the search to the payment id, and the matching row then shows
        // that id instead of the bill id.
        app.click("pay_Id").type("edPayId", "12550962").click("نمایش");
        assertEquals(asList("12550962"), rows(bills));
        // The date field opens the Persian date picker at today, the day the bill was paid.
        app.click("edDate");
        assertTrue(((CompoundButton) bills.findViewById(R.id.date)).isChecked());
        // Accepting the picker unchanged keeps the payment day, so the one bill matches.
        app.click("OK").click("نمایش");
        assertEquals(1, rows(bills).size());
        app.click("edDate");
        // The year is taken as the first NumberPicker in the dialog's tree, in the depth-first
        // order that collect walks.
        NumberPicker year = pickers(app.shownDialog().getWindow().getDecorView()).get(0);
        // One year before the payment day, so the bill falls outside the picked date.
        year.setValue(year.getValue() - 1);
        app.click("OK").click("نمایش");
        assertEquals(emptyList(), rows(bills));
    }

    @Test
    public void eachListsHelpTourShowsUntilItIsWalkedThroughThenNeverAgain() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openHistory(app);
        // Only one of this list's two tour steps is tapped before leaving, so the tour stays
        // unfinished.
        app.click("کارت به کارت").waitFor(HistoryCardFundTransfer.class);
        tapTour(app);
        app.back().waitFor(HistoryCardServices.class);
        String[] lists = {"کارت به کارت", "کارت به حساب", "پرداخت قبض"};
        for (String name : lists) {
            app.click(name);
            // Settling gives the list time to put up its tour before tapTour looks for it; on card
            // to card both steps appear again, because leaving after one step did not count the
            // tour as walked.
            app.settle(500);
            // Two steps: the date (reverse) button, then the options menu.
            tapTour(app);
            tapTour(app);
            assertNull(name, tour(app.current()));
            app.back().waitFor(HistoryCardServices.class);
            // On reopening no tour appears, because a completed tour is remembered across visits.
            app.click(name);
            app.settle(500);
            assertNull(name, tour(app.current()));
            app.back().waitFor(HistoryCardServices.class);
        }
    }

    /** From the dashboard: CardServices' history tile. */
    private static void openHistory(AppDriver app) {
        app.click("dashboard_card_services_button").waitFor(CardServices.class);
        app.click("history_transaction").waitFor(HistoryCardServices.class);
    }

    /** Opens a list of HistoryCardServices and walks its first-run help tour. */
    private static <T extends Activity> T openList(AppDriver app, String name, Class<T> list) {
        T screen = app.click(name).waitFor(list);
        // Two taps clear both tour steps, and tapTour fails when a step is missing, so this also
        // asserts that the tour appears on first open.
        tapTour(app);
        tapTour(app);
        return screen;
    }

    /** The shown step of the help tour, null when none is shown. */
    private static View tour(Activity screen) {
        List<View> found = new ArrayList<>();
        // Searches the whole decor view, so views laid over the content are found too; the first
        // match in depth-first order is returned.
        collect(screen.getWindow().getDecorView(), com.b.a.g.class, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A tap on the shown tour step, which goes on to the next step. */
    private static void tapTour(AppDriver app) {
        View step = tour(app.current());
        // Fails with the screen's class name when no step is present.
        assertNotNull("no help tour on " + app.current().getClass().getSimpleName(), step);
        touch(step);
        // Settling lets the tap be handled before the check that the tapped step was removed from
        // the window.
        app.settle(200);
        assertFalse(step.isAttachedToWindow());
    }

    private static void touch(View view) {
        // DOWN and UP at the same instant, at (1,1) in the view's own coordinates, make a tap
        // delivered straight to the view without the window's hit testing.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The texts of a screen's list rows, top down. */
    private static List<String> rows(Activity screen) {
        // getView is called without a convertView, so each row is built fresh; the text is the
        // first child of the row layout, which is the column the list currently shows.
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.add(((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0)).getText().toString());
        return texts;
    }

    private static List<NumberPicker> pickers(View root) {
        List<View> found = new ArrayList<>();
        collect(root, NumberPicker.class, found);
        List<NumberPicker> pickers = new ArrayList<>();
        for (View view : found)
            pickers.add((NumberPicker) view);
        return pickers;
    }

    /**
     * A pre-order walk: a match is added before its children are searched, so found follows the
     * order of the view tree.
     */
    private static void collect(View view, Class<?> cls, List<View> found) {
        if (cls.isInstance(view))
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), cls, found);
    }

    /** Types a dashed number into the four fields prefix1..prefix4. */
    private static AppDriver typeParts(AppDriver app, String prefix, String number) {
        // split("-") drops trailing empty parts, so all four parts must be present; a number with
        // fewer parts makes parts[i] throw ArrayIndexOutOfBoundsException.
        String[] parts = number.split("-");
        for (int i = 0; i < 4; i++)
            app.type(prefix + (i + 1), parts[i]);
        return app;
    }

    /** Card -> card from the card list; another bank's card asks to keep the CVV2, which the user does. */
    private static void cardToCard(AppDriver app, String dest, String amount) {
        // The card is picked by its dashed number in the card list.
        openCard(app, "card_cardtocard", CARD, CardFundTransfer.class);
        app.type("fund_dest_edit", dest).type("fund_amount_edit", amount).click("ادامه");
        app.waitFor(CardAcceptFundTransfer.class);
        app.click("تایید").waitFor(CardFundPinCvv2.class);
        app.type("card_fund_pin_cvv_pass", "12345").type("card_fund_cvv_cvv", "654");
        // Expiry typed as year 09, month 12, the card's expiry.
        app.type("expiration_date_year", "09").type("expiration_date_month", "12").click("ادامه");
        app.waitFor(CardFundTransferResult.class);
        // Only the other bank's destination brings up the CVV2 question here, and it is answered
        // yes before returning.
        if (dest.equals(OTHER_BANK))
            app.click("بله");
        app.click("بازگشت").waitFor(MainMenu.class);
    }

    /** Card -> a new deposit. */
    private static void cardToDeposit(AppDriver app, String deposit, String amount) {
        openCard(app, "card_cardtodeposit", CARD, CardDepositFundTransfer.class);
        typeParts(app, "recipient_edittext_", deposit).type("card_deposit_fund_amount_edit", amount).click("ادامه");
        app.waitFor(CardDepositAcceptFundTransfer.class);
        app.click("تایید").waitFor(CardDepositFundPinCvv2.class);
        app.type("card_deposit_fund_pin_cvv_pass", "12345").type("card_deposit_fund_cvv_cvv", "654");
        app.type("card_deposit_expiration_date_year", "09").type("card_deposit_expiration_date_month", "12");
        app.click("ادامه").waitFor(CardDepositFundTransferResult.class);
        app.back().waitFor(MainMenu.class);
    }

    /** Card bill payment: the example electricity bill of 125,000. */
    private static void payBill(AppDriver app) {
        // Bills are paid from BILL_CARD, not CARD.
        openCard(app, "card_bill", BILL_CARD, CardBillPayId.class);
        app.type("bill_code_edit", "1234567890125").type("payment_code_edit", "12550962").click("ادامه");
        app.waitFor(CardBillShow.class);
        app.click("پرداخت").waitFor(CardBillPaymentPinCvv2.class);
        // The bill PIN screen asks only for the PIN, with no CVV2 or expiry.
        app.type("card_pin_pass_without_login", "12345").click("پرداخت");
        app.waitFor(CardBillPaymentResult.class);
        app.back().waitFor(MainMenu.class);
    }

    /**
     * Starts from the dashboard, so the caller must be on MainMenu; each job helper ends there.
     */
    private static void openCard(AppDriver app, String tile, String card, Class<? extends Activity> form) {
        app.click("dashboard_card_services_button").waitFor(CardServices.class);
        app.click(tile).waitFor(CardRecyclerActivity.class);
        app.click(card).waitFor(form);
    }
}
