/*
 * Drives the cardless withdrawal screens end to end in Robolectric through AppDriver. AppDriver
 * logs in, taps views by id or label, waits for activities, and exposes the test server's bank
 * balances and the intents sent outside the app. Each test builds its own AppDriver and login. The
 * open helper walks from the dashboard to the cardless form for a deposit, and pickContact feeds
 * that form a contact through the Contacts provider below. Results are checked on the screens, on
 * AppState.cardlessRequest and on the server balance, and one test calls
 * AppUtils2.addHoursToDateTime directly.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.relayOnce;
import static com.galbenia.samanak.host.AppDriver.string;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.HistoryDepositCardLess;
import com.galbenia.samanak.activities.HistoryDepositServices;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.cardless.DepositAcceptCardless;
import com.galbenia.samanak.activities.cardless.DepositCardless;
import com.galbenia.samanak.activities.cardless.DepositCardlessResult;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.PersianTextShaper;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cardless withdrawal: the code for an ATM, its expiry, sharing it and tracking a lost answer. */
@RunWith(RobolectricTestRunner.class)
public class CardlessJobsTest {
    /**
     * Deposit of customer 900, holding 8,000,000 at the start of each test; the first two tests
     * withdraw from it.
     */
    private static final String SAVINGS = "849-40-900-2";

    @Test
    public void aCodeForTheContactsPhoneIsIssuedForADayAndShared() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        DepositCardless form = open(app, SAVINGS);
        assertEquals("8,000,000", text(form, R.id.deposit_fund_balance));
        // Contact 7 has "+98 912 111 2233"; the next assertion shows the form turns it into the
        // local form 09121112233.
        pickContact(app, form, 7);
        assertEquals("09121112233", text(form, R.id.recipient_edittext_1));
        app.type("deposit_fund_amount_edit", "500000").click("ادامه");
        DepositAcceptCardless accept = app.waitFor(DepositAcceptCardless.class);
        assertEquals(SAVINGS, text(accept, R.id.deposit_cardless_confirm_deposit));
        assertEquals("09121112233", text(accept, R.id.deposit_cardless_confirm_phone));
        assertEquals("500,000", text(accept, R.id.deposit_cardless_confirm_amount));
        app.click("ارسال");

        DepositCardlessResult result = app.waitFor(DepositCardlessResult.class);
        assertEquals("907919", text(result, R.id.deposit_cardless_result_cash_code));
        // The server gives 24 hours: the code expires at the issue time, one day on.
        String issued = text(result, R.id.deposit_cardless_result_date_time);
        // Expected expiry date: the device clock plus 24 * 3600_000 ms, formatted as a Jalali date
        // by the app's own formatter, so the check holds whatever day it runs on.
        String tomorrow = new AppUtils().formatJalaliDate(new Date(System.currentTimeMillis() + 24 * 3600_000L));
        // The result shows "date - time"; the time part of the issue text is kept and only the
        // date is replaced by tomorrow's.
        assertEquals(tomorrow + " - " + issued.split(" - ")[1], text(result, R.id.deposit_cardless_result_expiration_date));
        // The server debits at issue time: 8,000,000 - 500,000 leaves 7,500,000.
        assertEquals(8_000_000 - 500_000, app.server.bank().balance(SAVINGS));

        app.tap("share");
        // The share tap's intent is the last one sent outside the app; it must be a chooser
        // wrapping the real send intent.
        Intent chooser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text writes digits as Arabic digits, so both the code and the expiry date are
        // converted before searching.
        assertTrue(shared, shared.contains(PersianTextShaper.toArabicDigits("907919")));
        assertTrue(shared, shared.contains(PersianTextShaper.toArabicDigits(tomorrow)));
    }

    @Test
    public void trackFetchesTheCodeOfARequestWhoseAnswerWasLost() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        open(app, SAVINGS);
        app.type("recipient_edittext_1", "09121112233").type("deposit_fund_amount_edit", "1000000").click("ادامه");
        app.waitFor(DepositAcceptCardless.class);
        // Routes the app's next request through relayOnce in front of the test server; the
        // assertions after it show the server served the withdrawal while the app reported a
        // connection error.
        AppState.serverPort = relayOnce(app.server.port(), new ArrayList<>(), true);
        app.click("ارسال");
        // Polls for up to 20 s of wall time, letting the app run 200 ms per turn, until a dialog
        // shows; the assertion after it fails if none came.
        for (long end = System.currentTimeMillis() + 20000; app.dialogText().isEmpty() && System.currentTimeMillis() < end; )
            app.settle(200);
        assertTrue(app.dialogText().startsWith(string(R.string.error_can_not_connet_to_server)));
        // The balance fell by 1,000,000 from 8,000,000 although the app never saw the answer, so
        // the cash code exists only on the server.
        assertEquals(7_000_000, app.server.bank().balance(SAVINGS));

        // useServer() comes before the track request, which must reach the server; the dialog is
        // dismissed and the form left to get back to the main menu.
        app.useServer().click("تایید").click("بازگشت").waitFor(MainMenu.class);
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        app.tap(string(R.string.transactions_history)).waitFor(HistoryDepositServices.class);
        app.tap("ic_cardLess").waitFor(HistoryDepositCardLess.class);
        // Opens the first entry of the cardless history, the request whose answer was lost, which
        // still shows the waiting result.
        app.click("history_deposit_fund_list_item_number");
        DepositCardlessResult pending = app.waitFor(DepositCardlessResult.class);
        assertEquals(string(R.string.result_wait), text(pending, R.id.deposit_cardless_result_result));
        app.click("deposit_track");
        // Tracking opens a new result screen, so the loop waits until the current activity is no
        // longer the pending one.
        for (long end = System.currentTimeMillis() + 20000; app.current() == pending && System.currentTimeMillis() < end; )
            app.settle(200);
        DepositCardlessResult tracked = app.waitFor(DepositCardlessResult.class);
        assertNotSame(pending, tracked);
        assertEquals("907919", text(tracked, R.id.deposit_cardless_result_cash_code));
        // The tracked answer sets the stored request's response to "1"; a refused request reads
        // "2" in the next test.
        assertEquals("1", AppState.cardlessRequest.getResponse());
    }

    @Test
    public void formRefusesABadPhoneOrAmountWarnsOnceAboveTheBalanceAndTheServerRefusesWhatItCannotCover() throws Exception {
        AppDriver app = new AppDriver();
        app.login("7000", "99999999");
        DepositCardless form = open(app, "849-810-7001-1");
        // Contact 8 has no phone number, so the form shows the badContact dialog instead of
        // filling the recipient.
        pickContact(app, form, 8);
        assertTrue(app.dialogText().startsWith(string(R.string.badContact)));
        app.back();
        // Each row is phone, amount and expected message: a ten-digit phone, an empty amount, and
        // amounts below and above the allowed range, while 500,000 and 1,000,000 pass elsewhere.
        String[][] refused = {{"0912111223", "500000", string(R.string.badPhoneNumber)},
                {"09121112233", "", string(R.string.badAmount)},
                {"09121112233", "150000", string(R.string.invalidRangeAmount)},
                {"09121112233", "2100000", string(R.string.invalidRangeAmount)}};
        for (String[] entry : refused) {
            app.type("recipient_edittext_1", entry[0]).type("deposit_fund_amount_edit", entry[1]).click("ادامه");
            // The amount is the assertion's message, so a failure names its row.
            assertTrue(entry[1], app.dialogText().startsWith(entry[2]));
            app.back();
        }
        // The balance is 0: the first tap warns that it must be covered before the withdrawal, the
        // second goes on.
        app.type("deposit_fund_amount_edit", "500000").click("ادامه");
        assertEquals(View.VISIBLE, form.findViewById(R.id.error_txt).getVisibility());
        // The second tap on the same button goes on to the confirmation screen despite the zero
        // balance.
        app.click("ادامه").waitFor(DepositAcceptCardless.class);
        app.click("ارسال");
        DepositCardlessResult result = app.waitFor(DepositCardlessResult.class);
        // The server's refusal is shown on the result screen with its own text, and nothing is
        // debited from the zero balance.
        assertEquals("موجودي کافي نيست", text(result, R.id.deposit_cardless_result_error));
        assertEquals(View.VISIBLE, result.findViewById(R.id.deposit_cardless_result_error).getVisibility());
        assertEquals("2", AppState.cardlessRequest.getResponse());
        assertEquals(0, app.server.bank().balance("849-810-7001-1"));
    }

    @Test
    public void expiryAddsTheHoursToTheStoredJalaliTimeAcrossMonthsAndYears() {
        // Adding 24 hours to day 25 at 14:30 gives day 26 at the same time; 2 hours after 23:00 on
        // the last day of month 6 roll into day 1 of month 7.
        assertEquals("1405/09/26 - 14:30", AppUtils2.addHoursToDateTime("1405/09/25 - 14:30", 24));
        assertEquals("1405/07/01 - 01:00", AppUtils2.addHoursToDateTime("1405/06/31 - 23:00", 2));
        // 1 Farvardin fell on 21 March in 2027 and on 20 March in 2025.
        assertEquals("1406/01/01 - 20:00", AppUtils2.addHoursToDateTime("1405/12/29 - 20:00", 24));
        // Both year ends cross to day 1 of month 1 of the next year, one from day 29 and one from
        // day 30 of month 12, so the last month's length follows the year.
        assertEquals("1404/01/01 - 10:00", AppUtils2.addHoursToDateTime("1403/12/30 - 10:00", 24));
    }

    /** Deposit services, the cardless tile (it asks the server for the deposits), then the deposit. */
    private static DepositCardless open(AppDriver app, String deposit) {
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        app.tap("ic_cardLess").waitFor(ListDepositGprs.class);
        // The deposit is tapped by its visible number, so the list must show it.
        app.tap(deposit);
        return app.waitFor(DepositCardless.class);
    }

    /**
     * The contacts app is another app: it is asked with ACTION_PICK, and answers with the picked
     * contact's uri, which the form reads through the content resolver while it comes back.
     */
    private static void pickContact(AppDriver app, DepositCardless form, long contact) {
        // Registers the provider class under the contacts authority, so the form's resolver
        // queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        app.click("مخاطبین");
        Intent pick = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // Delivers RESULT_OK with the contact uri ending in the given id to the form, run through
        // app.away as if the contacts app were in front.
        app.away(() -> shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact))));
    }

    /** The contacts app's provider: contact 7 has the phone +98 912 111 2233, contact 8 has none. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The phone lookup passes the contact id as its first selection argument; only "7"
            // gets a row, so contact 8 yields an empty cursor.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (args[0].equals("7"))
                    phones.addRow(new Object[] {"+98 912 111 2233"});
                return phones;
            }
            // Any other uri is answered as one contact: its id comes from the last path segment
            // and HAS_PHONE_NUMBER is "1" only for 7.
            MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            String id = uri.getLastPathSegment();
            contact.addRow(new Object[] {id, id.equals("7") ? "1" : "0", "رضا"});
            return contact;
        }

        /**
         * The provider only answers queries: type, insert, delete and update do nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
