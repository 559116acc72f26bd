/*
 * Drives the app end to end under Robolectric through AppDriver to check the deposit history
 * screens, which list what the app's local database holds. The first test makes a transfer and
 * pays a bill through the service screens, then finds both in history. The other tests put rows
 * straight into the ORMLite DAOs from DatabaseHelper before opening a history screen, so the rows
 * are there when the list loads. Every test first logs in as user 900. The helpers below walk the
 * dashboard, tap the help-tour overlay, read list rows and turn the date-picker wheels.
 */
package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.DepositAcceptFundTransfer;
import com.galbenia.samanak.activities.DepositBillPayId;
import com.galbenia.samanak.activities.DepositBillPaymentResult;
import com.galbenia.samanak.activities.DepositBillShow;
import com.galbenia.samanak.activities.DepositFundTransfer;
import com.galbenia.samanak.activities.DepositFundTransferResult;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.HistoryDepositBillPayment;
import com.galbenia.samanak.activities.HistoryDepositFundTransfer;
import com.galbenia.samanak.activities.HistoryDepositServices;
import com.galbenia.samanak.activities.HistoryDepositTransferPayer;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SearchDepositBillPaymentActivity;
import com.galbenia.samanak.activities.SearchDepositFundTransferActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppUtils;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deposit history lists (this device's database), their sorting, menus and search screens. */
@RunWith(RobolectricTestRunner.class)
public class DepositHistoryJobsTest {
    /**
     * Account numbers as the lists show them, four parts joined by dashes; SARA is the transfer
     * destination and is split on its dashes to fill the recipient fields.
     */
    private static final String CURRENT = "849-810-900-1";
    private static final String SAVINGS = "849-40-900-2";
    private static final String SARA = "849-810-901-1";

    @Test
    public void historyListsTheTransferAndBillPaidHereAndOpensTheirResults() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        service(app, "deposit_deposittodeposit", ListDepositGprs.class);
        app.tap(CURRENT).waitFor(DepositFundTransfer.class);
        // The recipient is typed into four fields, recipient_edittext_1 to recipient_edittext_4,
        // one part each: 849, 810, 901 and 1.
        String[] parts = SARA.split("-");
        for (int i = 0; i < 4; i++)
            app.type("recipient_edittext_" + (i + 1), parts[i]);
        // The amount is typed as bare digits, 500000; the history result below shows it grouped as
        // 500,000.
        app.type("deposit_fund_amount_edit", "500000").click("ادامه").waitFor(DepositAcceptFundTransfer.class);
        app.click("ارسال").waitFor(DepositFundTransferResult.class);
        app.click("بازگشت").waitFor(MainMenu.class);
        service(app, "deposit_bill", ListDepositGprs.class);
        app.tap(CURRENT).waitFor(DepositBillPayId.class);
        // These bill and payment codes come back on the history's result screen, where the payment
        // code is shown unchanged and the amount as 125,000.
        app.type("bill_code_edit", "1234567890125").type("payment_code_edit", "12550962").click("ادامه");
        app.waitFor(DepositBillShow.class);
        app.click("ارسال").waitFor(DepositBillPaymentResult.class);
        // MainMenu must be current again before the next service() call, because service() starts
        // from the dashboard button.
        app.back().waitFor(MainMenu.class);

        // History now holds only the two operations made above, so the transfer list and the bill
        // list each have one row.
        service(app, "deposit_facilitiesstate", HistoryDepositServices.class);
        app.click("انتقال وجه");
        HistoryDepositFundTransfer transfers = app.waitFor(HistoryDepositFundTransfer.class);
        // The first visit shows the help tour over the list: its two steps, a tap each.
        tapTour(transfers);
        tapTour(transfers);
        assertNull(tour(transfers));
        assertEquals(1, transfers.getListAdapter().getCount());
        assertEquals(CURRENT, text(app.find("history_deposit_fund_list_item_number")));
        // Clicking the row's number view opens the stored transfer's result, which shows the
        // destination, the grouped amount and the track number saved with it.
        app.click("history_deposit_fund_list_item_number");
        DepositFundTransferResult result = app.waitFor(DepositFundTransferResult.class);
        assertEquals(SARA, text(result, R.id.deposit_fund_result_dest));
        assertEquals("500,000", text(result, R.id.deposit_fund_result_amount));
        assertEquals("100001", text(result, R.id.deposit_fund_result_track));
        // Leaving the list and opening it again checks that the tour does not come back.
        app.back().waitFor(HistoryDepositFundTransfer.class);
        app.back().waitFor(HistoryDepositServices.class);
        app.click("انتقال وجه");
        transfers = app.waitFor(HistoryDepositFundTransfer.class);
        assertNull(tour(transfers));

        app.click("title_bar_right_menu").menuItem("جستجو");
        SearchDepositFundTransferActivity search = app.waitFor(SearchDepositFundTransferActivity.class);
        // The name filter is tried with one name that matches the single transfer and one that
        // matches none, giving 1 row and then 0.
        app.click("name").type("edName", "سارا").click("نمایش");
        assertEquals(1, search.getListAdapter().getCount());
        app.type("edName", "مريم").click("نمایش");
        assertEquals(0, search.getListAdapter().getCount());
        app.back().waitFor(HistoryDepositFundTransfer.class);
        app.back().waitFor(HistoryDepositServices.class);

        app.click("پرداخت قبض");
        HistoryDepositBillPayment bills = app.waitFor(HistoryDepositBillPayment.class);
        assertEquals(1, bills.getListAdapter().getCount());
        app.click("history_card_bill_list_item_number");
        DepositBillPaymentResult bill = app.waitFor(DepositBillPaymentResult.class);
        assertEquals("125,000", text(bill, R.id.card_bill_result_amount));
        assertEquals("12550962", text(bill, R.id.bill_code_show_paycode));
    }

    @Test
    public void payerListSortsByTheMenuKeyOrByDateAndListsOnlyTheAnsweredPaymentsOfThisUser() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // Rows are written through a DatabaseHelper on the Robolectric application, so they land
        // in the database the screen reads, before the screen is opened.
        Dao<FundTransferPayerRequestDTO, String> payments = new DatabaseHelper(RuntimeEnvironment.getApplication()).getFundTransferPayerDao();
        // Only payments 1 to 3 should be listed: payment 4 belongs to user 901, and payment 5 has
        // command 53, not 87. That makes the count 3.
        payments.create(payment("1", "900", 87, "300", "1405/02/10 - 09:00"));
        payments.create(payment("2", "900", 87, "100", "1405/07/01 - 12:00"));
        payments.create(payment("3", "900", 87, "200", "1404/11/30 - 18:30"));
        payments.create(payment("4", "901", 87, "400", "1405/01/01 - 08:00"));
        payments.create(payment("5", "900", 53, "500", "1405/01/01 - 08:00"));
        service(app, "deposit_facilitiesstate", HistoryDepositServices.class);
        app.click("انتقال با شناسه واریز");
        HistoryDepositTransferPayer list = app.waitFor(HistoryDepositTransferPayer.class);
        assertEquals(3, list.getListAdapter().getCount());

        app.click("title_bar_right_menu").menuItem("مرتب‌سازی بر اساس شناسه واریز");
        // Sorting by payer id orders the strings 100, 200, 300, which come from payments 2, 3 and
        // 1.
        assertEquals(Arrays.asList("100", "200", "300"), rows(list, R.id.history_deposit_fund_list_item_number));
        // The date button orders by date and keeps the column shown.
        app.click("title_bar_left_menu");
        // The dates are 1404/11/30 for payer 200, 1405/02/10 for 300 and 1405/07/01 for 100, so
        // date order gives 200, 300, 100.
        assertEquals(Arrays.asList("200", "300", "100"), rows(list, R.id.history_deposit_fund_list_item_number));
        // Date sort chosen from the menu switches the same row view to show the dates, in the same
        // ascending order.
        app.click("title_bar_right_menu").menuItem("مرتب‌سازی بر اساس تاریخ");
        assertEquals(Arrays.asList("1404/11/30 - 18:30", "1405/02/10 - 09:00", "1405/07/01 - 12:00"),
                rows(list, R.id.history_deposit_fund_list_item_number));
    }

    @Test
    public void transferSearchTakesTheWholeAmountAndAccountPartsWithoutTheirDashes() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        Dao<AcceptResponseDTO, String> transfers = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAcceptResponseDao();
        // The two transfers differ in amount by one trailing zero and in the second account part,
        // 810 against 40.
        transfers.create(transfer("1", SARA, "500000"));
        transfers.create(transfer("2", SAVINGS, "5000000"));
        service(app, "deposit_facilitiesstate", HistoryDepositServices.class);
        app.click("انتقال وجه").waitFor(HistoryDepositFundTransfer.class);
        app.click("title_bar_right_menu").menuItem("جستجو");
        SearchDepositFundTransferActivity search = app.waitFor(SearchDepositFundTransferActivity.class);
        assertEquals(2, search.getListAdapter().getCount());
        // 500000 keeps transfer 1 and not 5000000, so the amount has to match whole and not as a
        // prefix. The row's number view then shows the amount.
        app.type("edAmount", "500000").click("نمایش");
        assertEquals(Arrays.asList("500000"), rows(search, R.id.history_deposit_fund_list_item_number));
        // Parts 849 and 40 match SAVINGS (849-40-900-2) but not SARA, whose second part is 810.
        app.click("toAccount").type("edittext_1", "849").type("edittext_2", "40").click("نمایش");
        assertEquals(Arrays.asList(SAVINGS), rows(search, R.id.history_deposit_fund_list_item_number));
    }

    @Test
    public void billSearchStartsAtTodayAndListsTheBillsOfTheDayPickedInThePersianCalendar() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // Today is formatted by the app's own Jalali formatter, so the seeded date and the search
        // field's default have the same form; the formatter gives the date only, without a time.
        String today = new AppUtils().formatJalaliDate(new Date());
        Dao<BillPaymentRequestDTO, String> bills = new DatabaseHelper(RuntimeEnvironment.getApplication()).getBillPaymentDao();
        // One bill today on CURRENT and one on a fixed past day on SAVINGS, so each date selects
        // exactly one row.
        bills.create(bill("1", CURRENT, today + " - 10:00"));
        bills.create(bill("2", SAVINGS, "1404/01/15 - 10:00"));
        service(app, "deposit_facilitiesstate", HistoryDepositServices.class);
        app.click("پرداخت قبض").waitFor(HistoryDepositBillPayment.class);
        app.click("title_bar_right_menu").menuItem("جستجو");
        SearchDepositBillPaymentActivity search = app.waitFor(SearchDepositBillPaymentActivity.class);
        assertEquals(today, text(search, R.id.edDate));

        app.click("edDate");
        pickDate(app, 1404, 1, 15);
        assertEquals("1404/01/15", text(search, R.id.edDate));
        // The rows found by date show their deposit.
        app.click("نمایش");
        assertEquals(Arrays.asList(SAVINGS), rows(search, R.id.history_card_bill_list_item_number));
        // The picker opens at today again.
        app.click("edDate").click("OK").click("نمایش");
        // Pressing OK without turning the wheels keeps today's date, which matches only the bill
        // on CURRENT.
        assertEquals(Arrays.asList(CURRENT), rows(search, R.id.history_card_bill_list_item_number));
    }

    /** From the dashboard: deposit services, then the tile. */
    private static <T extends Activity> T service(AppDriver app, String tile, Class<T> screen) {
        // The caller's current screen must show the dashboard deposit-services button; waitFor
        // returns the target screen, typed by its Class argument, once it is current.
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        app.click(tile);
        return app.waitFor(screen);
    }

    /** The help tour's step shown over the screen (the tap-target overlay), null when none. */
    private static View tour(Activity screen) {
        // Only the decor view's direct children are searched, where the overlay sits, and the
        // first match is returned; a view nested deeper is not found.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof com.b.a.g)
                return decor.getChildAt(i);
        return null;
    }

    /** A finger taps the shown tour step (down and up in the middle of the screen). */
    private static void tapTour(Activity screen) {
        View step = tour(screen);
        assertNotNull("no help tour on " + screen.getClass().getSimpleName(), step);
        // The down and up events share one time and metaState 0 and land at the overlay's centre;
        // they go straight to the step view and not through the rest of the window.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            step.dispatchTouchEvent(MotionEvent.obtain(now, now, action, step.getWidth() / 2f, step.getHeight() / 2f, 0));
    }

    /**
     * The view is cast to TextView, so a view of another type, or a null from an unknown id,
     * throws.
     */
    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Turns the date picker's year, month and day wheels to the date and presses OK. */
    private static void pickDate(AppDriver app, int year, int month, int day) {
        // The wheels are gathered depth first in layout order, and the code takes the first three
        // as year, month and day.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(app.shownDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        app.click("OK");
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // A NumberPicker is not searched inside, so its own child views are never gathered; other
        // groups are walked recursively.
        if (view instanceof NumberPicker)
            wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), wheels);
    }

    /** The text of each row of the screen's list, in order. */
    private static List<String> rows(Activity screen, int button) {
        // Each row is built fresh by getView with no view to reuse, so the texts follow the
        // adapter's current data and order rather than what is on screen; button is the id of the
        // view read in each row.
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.add(text(list.getAdapter().getView(i, null, list).findViewById(button)));
        return texts;
    }

    /** A payment with a payer id as the app stores it (command 53 until the bank's answer 87). */
    private static FundTransferPayerRequestDTO payment(String mid, String user, int command, String payerId, String datetime) {
        // All fields except the five parameters are fixed (response "1", account CURRENT, and the
        // same company, insId and amount), so the rows differ only by mid, user, command, payer id
        // and date.
        FundTransferPayerRequestDTO payment = new FundTransferPayerRequestDTO();
        payment.setMid(mid);
        payment.setUser(user);
        payment.setCommand((byte) command);
        payment.setResponse("1");
        payment.setAccount(CURRENT);
        payment.setCompany("شهرداری");
        payment.setInsId("15");
        payment.setAmount("200000");
        payment.setPayerId(payerId);
        payment.setDatetime(datetime);
        return payment;
    }

    /** An answered deposit transfer of user 900 from the current deposit. */
    private static AcceptResponseDTO transfer(String mid, String to, String amount) {
        // Only mid, destination and amount vary; every transfer has the same date and recipient
        // name, so a name search cannot tell them apart.
        AcceptResponseDTO transfer = new AcceptResponseDTO();
        transfer.setMid(mid);
        transfer.setUser("900");
        transfer.setCommand((byte) 13);
        transfer.setResponse("1");
        transfer.setFromAccount(CURRENT);
        transfer.setToAccount(to);
        transfer.setToName("سارا محمدي");
        transfer.setAmount(amount);
        transfer.setDatetime("1405/09/01 - 10:00");
        return transfer;
    }

    /** An answered bill payment of user 900. */
    private static BillPaymentRequestDTO bill(String mid, String account, String datetime) {
        // The bill and payment ids are the ones typed in the first test; only mid, account and
        // date vary, and command is always 65.
        BillPaymentRequestDTO bill = new BillPaymentRequestDTO();
        bill.setMid(mid);
        bill.setUser("900");
        bill.setCommand((byte) 65);
        bill.setResponse("1");
        bill.setAccount(account);
        bill.setBillId("1234567890125");
        bill.setPayId("12550962");
        bill.setDatetime(datetime);
        return bill;
    }
}
