/*
 * Checks the cheque and loan screens against the test server's bank through AppDriver. chequeForm
 * reaches a cheque form the way a user does, from the dashboard through deposit services, cheque
 * services and the deposit list. openFor instead starts a form directly after putting the deposit
 * in AppState.mobileNumber. Results are read on the result screens and cheque statuses on the
 * server. Loan tests use dashboard_transactions_history_button, in network mode with a list and in
 * SMS mode set up by smsLogin, where a four-part number is typed and smsReply delivers the
 * server's answer.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.lastSms;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ConnectionType;
import com.galbenia.samanak.activities.DepositCheque;
import com.galbenia.samanak.activities.DepositChequeBlock;
import com.galbenia.samanak.activities.DepositChequeBlockResult;
import com.galbenia.samanak.activities.DepositChequeInfo;
import com.galbenia.samanak.activities.DepositChequeInfoResult;
import com.galbenia.samanak.activities.DepositChequeRegister;
import com.galbenia.samanak.activities.DepositChequeRegisterResult;
import com.galbenia.samanak.activities.DepositFacilities;
import com.galbenia.samanak.activities.DepositFacilitiesResult;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SMSSent;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cheques: block (30 -> 31), status (32 -> 33) and register (28 -> 29; no screen sets
 * statusCode 5, so the register form is opened as the deposit list would open it).
 * Loans: the dashboard's loans button (90 -> 91) lists them, a loan's details (48 -> 49); in
 * SMS mode the loan number is typed in four parts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChequeAndLoanJobsTest {
    /**
     * Customer 900's deposit, which owns the cheques 5501, 5502 and 5503 used below.
     */
    private static final String CURRENT = "849-810-900-1";

    /** From the dashboard through the cheque services to the form of a cheque service. */
    private static <T extends Activity> T chequeForm(AppDriver app, String button, Class<T> form) {
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_chequeservices");
        app.waitFor(DepositCheque.class);
        app.click(button);
        app.waitFor(ListDepositGprs.class);
        // Clicks the first item_layout of the list, which for customer 900 is CURRENT, as the next
        // test's assertion shows.
        app.click("item_layout");
        T screen = app.waitFor(form);
        return screen;
    }

    /** A form opened for the current deposit, as the deposit list opens it. */
    private static Activity openFor(AppDriver app, Class<? extends Activity> form) {
        // The form reads its deposit from AppState.mobileNumber, so it is set before the start.
        AppState.mobileNumber = CURRENT;
        app.start(new Intent(RuntimeEnvironment.getApplication(), form));
        return app.waitFor(form);
    }

    @Test
    public void aUsableChequeIsBlockedAndItsStatusThenReadsBlocked() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        DepositChequeBlock block = chequeForm(app, "cheque_hot_button", DepositChequeBlock.class);
        assertEquals(CURRENT, text(block, R.id.deposit_cheque_hot_number));
        app.type("deposit_cheque_hot_cheque_number", "5501").click("ادامه");
        DepositChequeBlockResult blocked = app.waitFor(DepositChequeBlockResult.class);
        assertEquals("با موفقیت مسدود شد", text(blocked, R.id.deposit_cheque_hot_result_result));
        // Blocking moves cheque 5501 on the server to status 5; the status screen then shows it as
        // blocked.
        assertEquals(5, app.server.bank().chequeStatus(CURRENT, "5501"));

        // Back leaves the result for the main menu, from which the status form is reached anew.
        app.back();
        app.waitFor(MainMenu.class);
        chequeForm(app, "cheque_info_button", DepositChequeInfo.class);
        app.type("deposit_cheque_info_book_cheque_number", "1001").type("deposit_cheque_info_cheque_number", "5501").click("ادامه");
        DepositChequeInfoResult info = app.waitFor(DepositChequeInfoResult.class);
        assertEquals("5501", text(info, R.id.deposit_cheque_info_result_number));
        assertEquals("مسدود", text(info, R.id.deposit_cheque_info_result_status));
    }

    @Test
    public void aRegisteredChequeKeepsItsAmountAndDate() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        DepositChequeRegister form = (DepositChequeRegister) openFor(app, DepositChequeRegister.class);
        // The year picker's "+" once: 93 (its first value is 92).
        ((ViewGroup) form.findViewById(R.id.deposit_cheque_register_year)).getChildAt(2).performClick();
        app.type("deposit_cheque_register_amount", "7500000").type("deposit_cheque_register_cheque_number", "5503").click("ادامه");
        DepositChequeRegisterResult result = app.waitFor(DepositChequeRegisterResult.class);
        assertEquals("5503", text(result, R.id.deposit_cheque_register_result_number));
        assertEquals("7,500,000", text(result, R.id.deposit_cheque_register_result_amount));
        assertTrue(text(result, R.id.deposit_cheque_register_result_date).startsWith("1393/01/01"));
        // Registering stores status 8 with the amount and date on the server, which the status
        // screen reads back below.
        assertEquals(8, app.server.bank().chequeStatus(CURRENT, "5503"));

        // Its status now shows the registered amount and date.
        app.back();
        app.waitFor(MainMenu.class);
        openFor(app, DepositChequeInfo.class);
        app.type("deposit_cheque_info_book_cheque_number", "1001").type("deposit_cheque_info_cheque_number", "5503").click("ادامه");
        DepositChequeInfoResult info = app.waitFor(DepositChequeInfoResult.class);
        assertEquals("1393/01/01", text(info, R.id.deposit_cheque_info_result_date));
        assertEquals("7,500,000", text(info, R.id.deposit_cheque_info_result_amount));
        assertEquals("ثبت مبلغ شده", text(info, R.id.deposit_cheque_info_result_status));
    }

    @Test
    public void onlyAUsableChequeCanBeBlockedAndAnUnknownNumberIsSaidSo() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // The screen's own texts (the first with an Arabic yeh, as the app writes it).
        String[][] cases = {{"5502", "\u0648\u0636\u0639\u064a\u062a \u0686\u06a9 \u0628\u0631\u0627\u06cc \u0627\u0646\u0633\u062f\u0627\u062f \u0645\u0646\u0627\u0633\u0628 \u0646\u06cc\u0633\u062a"}, {"5599", "شماره چک وجود ندارد"}};
        // Each case is a cheque number and the expected text: 5502 exists but may not be blocked,
        // 5599 does not exist.
        for (String[] c : cases) {
            openFor(app, DepositChequeBlock.class);
            app.type("deposit_cheque_hot_cheque_number", c[0]).click("ادامه");
            // The cheque number is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], text(app.waitFor(DepositChequeBlockResult.class), R.id.deposit_cheque_hot_result_result));
            app.back();
            app.waitFor(MainMenu.class);
        }
        // The refused block leaves 5502 at status 1 on the server.
        assertEquals(1, app.server.bank().chequeStatus(CURRENT, "5502"));
    }

    @Test
    public void theStatusFormWantsBothNumbersAndACheckOutsideTheBookIsNotFound() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        DepositChequeInfo form = (DepositChequeInfo) openFor(app, DepositChequeInfo.class);
        // Both empty: the book's message comes first; then the cheque number's.
        app.click("ادامه");
        assertEquals("شماره دسته چک معتبر نیست. تایید", app.dialogText());
        app.click("تایید");
        app.type("deposit_cheque_info_book_cheque_number", "1001").click("ادامه");
        assertEquals("شماره چک معتبر نیست. تایید", app.dialogText());
        app.click("تایید");
        // Neither refusal left the form, so both checks run before any request is sent.
        assertSame(form, app.current());

        // 5501 is of book 1001, not 1002.
        app.type("deposit_cheque_info_book_cheque_number", "1002").type("deposit_cheque_info_cheque_number", "5501").click("ادامه");
        // A cheque outside the given book goes to the server and comes back as a general
        // ServerMessage, not as the info result.
        assertEquals("چک يافت نشد", text(app.waitFor(ServerMessage.class), R.id.general_result_result));
    }

    @Test
    public void theLoansButtonListsTheCustomersLoansAndATapShowsOne() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        app.click("dashboard_transactions_history_button");
        DepositFacilities loans = app.waitFor(DepositFacilities.class);
        ListView list = (ListView) loans.findViewById(R.id.facList);
        // Customer 900 has two loans; row 1 is read through rowText.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1000900102", rowText(list, 1, R.id.facilityNumber));
        assertEquals("60,000,000", rowText(list, 1, R.id.amount));
        // Taps row 1 of facList, whose details come from the server.
        app.item("facList", 1);
        DepositFacilitiesResult loan = app.waitFor(DepositFacilitiesResult.class);
        assertEquals("1000900102", text(loan, R.id.deposit_facilities_number));
        assertEquals("1406/06/30", text(loan, R.id.deposit_facilities_date));
        assertEquals("72,000,000", text(loan, R.id.deposit_facilities_amount));
        assertEquals("20,000,000", text(loan, R.id.deposit_facilities_debit_amount));
        // The details screen's total matches the list's amount for the same row, 60,000,000.
        assertEquals("60,000,000", text(loan, R.id.deposit_facilities_total));
        assertEquals("350,000", text(loan, R.id.deposit_facilities_penalty));
    }

    @Test
    public void inSmsModeTheLoanNumberIsTypedWithTheCustomersCifAsItsThirdPart() throws Exception {
        AppDriver app = smsLogin();
        app.click("dashboard_transactions_history_button");
        DepositFacilities form = app.waitFor(DepositFacilities.class);
        // The third part is the logged-in customer's number, filled in and disabled so it cannot
        // be changed.
        assertEquals("900", text(form, R.id.facilities_3));
        assertFalse(form.findViewById(R.id.facilities_3).isEnabled());
        app.type("facilities_1", "100").type("facilities_2", "0").type("facilities_4", "101").click("ادامه");
        // Code 48 and ";" lead, then the parts joined with "-"; the SMS leaves before the SMSSent
        // screen opens.
        assertEquals("48;100-0-900-101", lastSms());
        app.waitFor(SMSSent.class);
        app.smsReply();
        DepositFacilitiesResult loan = app.waitFor(DepositFacilitiesResult.class);
        // The loan number is the four parts run together: "100" + "0" + "900" + "101" =
        // 1000900101.
        assertEquals("1000900101", text(loan, R.id.deposit_facilities_number));
        assertEquals("45,000,000", text(loan, R.id.deposit_facilities_debit_amount));
    }

    @Test
    public void aLoanPartOutOfShapeIsRefusedAndAnUnknownLoanIsAnsweredWithAnError() throws Exception {
        AppDriver app = smsLogin();
        app.click("dashboard_transactions_history_button");
        app.waitFor(DepositFacilities.class);
        // The last SMS so far is the login's; it must still be last if the form refuses.
        String login = lastSms();
        // The first part has at most four digits.
        app.type("facilities_1", "10000").type("facilities_2", "0").type("facilities_4", "101").click("ادامه");
        // "10000" has five digits, so the form refuses it without sending an SMS.
        assertEquals("شماره تسهیلات معتبر نیست. تایید", app.dialogText());
        assertEquals(login, lastSms());
        app.click("تایید");

        // With the second part 1 the number names no loan, and the server's answer opens a general
        // ServerMessage.
        app.type("facilities_1", "100").type("facilities_4", "102").type("facilities_2", "1").click("ادامه");
        app.waitFor(SMSSent.class);
        app.smsReply();
        assertEquals("تسهيلات يافت نشد", text(app.waitFor(ServerMessage.class), R.id.general_result_result));
    }

    /** Switches to SMS mode (ConnectionType's "saman_gprs" unticked) and logs in as 900 by SMS. */
    private static AppDriver smsLogin() throws Exception {
        // useServer() first, then ConnectionType is started and its first list item clicked, which
        // turns SMS mode on.
        AppDriver app = new AppDriver().useServer();
        ListView settings = ((ConnectionType) app.start(new Intent(RuntimeEnvironment.getApplication(), ConnectionType.class))).getListView();
        settings.performItemClick(settings.getAdapter().getView(0, null, settings), 0, 0);
        // After the click isNotificationsEnabled must read false; the login below then goes by
        // SMS.
        assertFalse(SamanakApplication.isNotificationsEnabled());
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.type("login_username", "900").type("login_password", "12345678").click("loginClickBtn");
        // smsReply hands the app the server's answer to the login SMS, and only after it does
        // MainMenu open.
        app.smsReply();
        app.waitFor(MainMenu.class);
        return app;
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds the row's view from the adapter instead of reading the list's children, so it
        // works whether or not the row is laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

}
