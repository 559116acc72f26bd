/*
 * Checks the deposit list, balance and statement screens end to end through AppDriver, over the
 * default connection and in SMS mode. The tests log in, open deposit services from the dashboard,
 * pick a tile and tap a deposit row, then read each screen's text back from its views. The
 * statement tests also fill the range form's date pickers, page through statements and read
 * AppState.statementResponse after each page. The helpers collect views of a given class from a
 * view tree, read row texts and wait for a new statement page.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.lastSms;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardStatement;
import com.galbenia.samanak.activities.ConnectionType;
import com.galbenia.samanak.activities.DepositBalance;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.DepositStatement;
import com.galbenia.samanak.activities.DepositStatementForm;
import com.galbenia.samanak.activities.ListDeposit;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SMSSent;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deposit list and balance, and deposit statements (the old one and the one with the chart). */
@RunWith(RobolectricTestRunner.class)
public class DepositListJobsTest {

    @Test
    public void tappedDepositShowsTheServersBalance() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_balance");
        ListDepositGprs list = app.waitFor(ListDepositGprs.class);
        ListView rows = (ListView) list.findViewById(R.id.list);
        // There are two deposits, with balances 25,000,000 and 8,000,000. The total label ends
        // with their sum, 33,000,000, after a colon, so only that suffix is checked.
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(texts(rows).containsAll(List.of("849-810-900-1", "849-40-900-2", "25,000,000", "8,000,000")));
        assertTrue(((TextView) list.findViewById(R.id.totalAmount)).getText().toString().endsWith(":33,000,000"));

        app.tap("849-810-900-1");
        DepositBalance balance = app.waitFor(DepositBalance.class);
        assertEquals("849-810-900-1", text(balance, R.id.deposit_balance_deposit));
        assertEquals("25,000,000", text(balance, R.id.deposit_balance_balance));
    }

    @Test
    public void statementWithChartOverAPickedDateRange() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_state");
        app.waitFor(ListDepositGprs.class);
        app.tap("849-810-900-1");
        DepositStatement statement = app.waitFor(DepositStatement.class);
        assertEquals("25,000,000", text(statement, R.id.deposit_statement_balance));
        // The chart view's visibility shows that this is the statement with the chart.
        assertEquals(View.VISIBLE, statement.findViewById(R.id.chartLen).getVisibility());

        app.click("menust").click("گزارش ساز");
        app.waitFor(DepositStatementForm.class);
        // The range picked is 1405/07/01 to 1405/08/30.
        pickDate(app, "fromDate", 1405, 7, 1);
        pickDate(app, "toDate", 1405, 8, 30);
        app.click("ارسال");
        app.waitFor(DepositStatement.class);
        // The menu's all-lines item is chosen before the list is read, so that no line is left
        // out.
        app.click("menust").click("همه");
        // The seed's lines of Mehr and Aban 1405, newest first; the app writes the year as "13" and
        // the two digits it gets (AppUtils2.formatJalaliDateTime).
        assertEquals(List.of("1,500,000", "1305/08/19 - 09:30", "2,500,000", "1305/07/13 - 12:00"), lines(app.current()));
    }

    @Test
    public void smsModeListsTheLoginDepositsAndSendsBalanceAndOldStatementBySms() throws Exception {
        AppDriver app = new AppDriver().useServer();
        // The user unticks "saman_gprs" on ConnectionType (the first row of its preference list).
        ListView settings = ((ConnectionType) app.start(new Intent(RuntimeEnvironment.getApplication(), ConnectionType.class))).getListView();
        // The preference row is clicked through the ListView with its freshly built view at
        // position 0.
        settings.performItemClick(settings.getAdapter().getView(0, null, settings), 0, 0);
        // The notification flag is read back as the effect of the untick; from here login goes out
        // by SMS, as the next assertion shows.
        assertFalse(SamanakApplication.isNotificationsEnabled());
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.type("login_username", "900").type("login_password", "12345678").click("loginClickBtn");
        // The login SMS begins with command 0, the user and the password, separated by semicolons;
        // only that prefix is checked.
        assertTrue(lastSms().startsWith("0;900;12345678;"));
        app.smsReply();
        app.waitFor(MainMenu.class);
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);

        app.click("deposit_balance");
        ListDeposit list = app.waitFor(ListDeposit.class);
        // The login answer also holds the card: the list keeps the deposits only.
        assertEquals(List.of("849-810-900-1", "جاري", "849-40-900-2", "پس انداز"), texts(list.getListView()));
        app.tap("849-810-900-1");
        // The balance request is command 2 and the deposit number, sent as a multipart message to
        // AppState.supportPhoneNumber.
        assertEquals("2;849-810-900-1", lastSms());
        assertEquals(AppState.supportPhoneNumber, shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
        // SMSSent is shown while the answer is awaited; smsReply then brings up DepositBalance.
        app.waitFor(SMSSent.class);
        app.smsReply();
        assertEquals("25,000,000", text(app.waitFor(DepositBalance.class), R.id.deposit_balance_balance));

        // The old statement: 6 by SMS, answered 7 with the newest three lines, shown as a deposit's.
        app.back();
        app.waitFor(MainMenu.class);
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_state");
        app.waitFor(ListDeposit.class);
        app.tap("849-810-900-1");
        assertEquals("6;849-810-900-1", lastSms());
        app.smsReply();
        CardStatement old = app.waitFor(CardStatement.class);
        // The answer opens CardStatement with the deposit statement title; amount_1 and date_1
        // hold its first line and amount_3 its third.
        assertEquals(old.getString(R.string.deposit_statement), text(old, R.id.title));
        assertEquals("849-810-900-1", text(old, R.id.card_statement_card));
        assertEquals("1,000,000", text(old, R.id.card_statement_amount_1));
        assertEquals("1305/09/10 - 18:45", text(old, R.id.card_statement_date_1));
        assertEquals("2,500,000", text(old, R.id.card_statement_amount_3));
    }

    /** Paging asks for the next page while the answer's totalRecord says more, and comes back. */
    @Test
    public void statementPagesWhileTheServerSaysMore() throws Exception {
        AppDriver app = new AppDriver();
        // User 901 owns deposit 849-810-901-1, whose seeded statement runs to more than one page.
        app.login("901", "87654321");
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_state");
        app.waitFor(ListDepositGprs.class);
        app.tap("849-810-901-1");
        Activity first = app.waitFor(DepositStatement.class);
        assertEquals(21, AppState.statementResponse.getStatements().size());

        app.click("next");
        Activity second = waitForAnother(app, first);
        app.click("menust").click("همه");
        // The second page holds a single line, and its totalRecord of 0 means no further page.
        assertEquals(List.of("3,525,000", "1305/04/10 - 09:00"), lines(second));
        assertEquals(0, AppState.statementResponse.getTotalRecord());
        // With totalRecord 0, next does nothing: after settling for a second, the same activity is
        // still current.
        app.click("next").settle(1000);
        assertSame(second, app.current());

        app.click("perv");
        waitForAnother(app, second);
        // Going back is confirmed as the first page by its size, 21, and by a value of its first
        // line.
        assertEquals(21, AppState.statementResponse.getStatements().size());
        assertEquals(-25000, AppState.statementResponse.getStatements().get(0).getExpiryTime());
    }

    /** The form refuses a range that ends before it starts; a range without lines says so. */
    @Test
    public void statementFormRefusesABackwardRangeAndReportsAnEmptyOne() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_state");
        app.waitFor(ListDepositGprs.class);
        app.tap("849-40-900-2");
        app.waitFor(DepositStatement.class);
        app.click("menust").click("گزارش ساز");
        app.waitFor(DepositStatementForm.class);
        // 1405/09/01 to 1405/08/01 ends a month before it starts, so the dialog text has to begin
        // with the badDate string.
        pickDate(app, "fromDate", 1405, 9, 1);
        pickDate(app, "toDate", 1405, 8, 1);
        app.click("ارسال").settle(500);
        assertTrue(app.dialogText().startsWith(RuntimeEnvironment.getApplication().getString(R.string.badDate)));

        // back() closes the dialog. fromDate keeps 1405/09/01, so only toDate is changed, to
        // 1405/09/10, a forward range in which this deposit has no lines.
        app.back();
        pickDate(app, "toDate", 1405, 9, 10);
        app.click("ارسال");
        assertEquals("صورت حساب یافت نشد", text(app.waitFor(ServerMessage.class), R.id.general_result_result));
    }

    private static void pickDate(AppDriver app, String field, int year, int month, int day) {
        // The field's click opens the date dialog; the first three NumberPickers in tree order are
        // taken as year, month and day, and the button with id name button1 confirms.
        app.click(field);
        List<NumberPicker> pickers = new ArrayList<>();
        collect(app.shownDialog().getWindow().getDecorView(), NumberPicker.class, pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(2).setValue(day);
        app.click("button1");
    }

    /** The amount and date of each line of the statement list, with all lines shown. */
    private static List<String> lines(Activity statement) {
        // Each row adds two entries, amount then date, so n rows give 2n strings, newest line
        // first as the list orders them.
        ListView list = (ListView) statement.findViewById(R.id.list);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            lines.add(((TextView) row.findViewById(R.id.deposit_statement_amount)).getText().toString());
            lines.add(((TextView) row.findViewById(R.id.deposit_statement_date)).getText().toString());
        }
        return lines;
    }

    private static Activity waitForAnother(AppDriver app, Activity shown) {
        // Polls every 100 ms until the current activity is a DepositStatement other than the one
        // shown, and fails after 20 seconds of wall-clock time; it then settles 300 ms and returns
        // the activity settle gives back.
        for (long end = System.currentTimeMillis() + 20000; app.current() == shown || !(app.current() instanceof DepositStatement); ) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no new statement page");
            app.settle(100);
        }
        return app.settle(300);
    }

    /** The non-empty texts of a list's rows, in order. */
    private static List<String> texts(ListView list) {
        // TextViews are gathered from every row first and filtered afterwards: only visible ones
        // with non-empty text are kept, in row order.
        List<TextView> views = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            collect(list.getAdapter().getView(i, null, list), TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views)
            if (view.getVisibility() == View.VISIBLE && view.getText().length() > 0)
                texts.add(view.getText().toString());
        return texts;
    }

    private static <T> void collect(View view, Class<T> cls, List<T> found) {
        // A matching view that is also a ViewGroup is still searched inside, so nested matches are
        // all added, each parent before its children.
        if (cls.isInstance(view))
            found.add(cls.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), cls, found);
    }
}
