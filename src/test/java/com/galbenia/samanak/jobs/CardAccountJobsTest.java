/*
 * Robolectric tests that drive the card-service screens through AppDriver against its in-process
 * bank server. Each test logs in, opens a card list from the dashboard's card services, taps a
 * card and fills the PIN or change-PIN form. It then checks both the text on the resulting screen
 * and the bank's own state (balance, stored PIN, blocked flag), so a display bug and a server bug
 * fail differently. The helpers openList, tapCard, cards and pick work on whatever activity
 * AppDriver holds as current, so every click that changes screen must be followed by waitFor
 * before the next helper reads views. The SMS test relays each message with smsReply, so its steps
 * must keep the order of request, relay, then waitFor.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.lastSms;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardBalance;
import com.galbenia.samanak.activities.CardBlock;
import com.galbenia.samanak.activities.CardBlockResult;
import com.galbenia.samanak.activities.CardChangePin;
import com.galbenia.samanak.activities.CardChangePinResult;
import com.galbenia.samanak.activities.CardPin;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.CardStatement;
import com.galbenia.samanak.activities.ConnectionType;
import com.galbenia.samanak.activities.ListCard;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SMSSent;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card list (CardServices -> CardRecyclerActivity over the network, ListCard by SMS, by
 * AppState.statusCode), card balance (4 -> 5) and statement (8 -> 9), change card PIN
 * (24 -> 25) and block card (26 -> 27). Card 6219861000000058 has the PIN 12345 and the deposit
 * 849-810-900-1; 6219861000000066 (PIN 22222) is past its expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAccountJobsTest {
    /**
     * CARD is the raw number the bank server keys its lookups on; SHOWN is how the app prints it,
     * in dashed groups of four, so screen assertions and taps use SHOWN and server lookups use
     * CARD.
     */
    private static final String CARD = "6219861000000058";
    private static final String SHOWN = "6219-8610-0000-0058";

    @Test
    public void cardBalanceThenCardStatement() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // openList returns the list activity so the number of offered cards can be checked before
        // a card is tapped.
        CardRecyclerActivity list = openList(app, "card_balance");
        // Cards of type 1 (credit) are left out of this list: 0025, 0058, 0066.
        assertEquals(3, cards(list));
        tapCard(app, SHOWN);
        app.waitFor(CardPin.class);
        // type returns the driver so calls chain; the submit button is found by its label text,
        // not by an id.
        app.type("card_pin_pass", "12345").click("ادامه");
        CardBalance balance = app.waitFor(CardBalance.class);
        assertEquals(SHOWN, text(balance, R.id.card_balance_card));
        // The server's balance is checked before the screen's, so a wrong seed and a wrong format
        // fail on different lines: 25000000 must be shown as "25,000,000".
        assertEquals(25000000, app.server.bank().balance("849-810-900-1"));
        assertEquals("25,000,000", text(balance, R.id.card_balance_balance));

        // Going back from the balance lands on MainMenu, so the next openList starts again from
        // the dashboard.
        app.back();
        app.waitFor(MainMenu.class);
        openList(app, "card_state");
        tapCard(app, SHOWN);
        CardPin pin = app.waitFor(CardPin.class);
        // Balance and statement share CardPin; only its title tells which job the PIN is for.
        assertEquals(pin.getString(R.string.card_statement), text(pin, R.id.card_pin_title));
        app.type("card_pin_pass", "12345").click("ادامه");
        CardStatement statement = app.waitFor(CardStatement.class);
        assertEquals(SHOWN, text(statement, R.id.card_statement_card));
        assertEquals("25,000,000", text(statement, R.id.card_statement_balance));
        // The newest three lines of the card's deposit, newest first.
        assertEquals("1,000,000", text(statement, R.id.card_statement_amount_1));
        assertEquals("1305/09/10 - 18:45", text(statement, R.id.card_statement_date_1));
        // Only the first and third lines are checked; the second is left to the order rule above.
        assertEquals("2,500,000", text(statement, R.id.card_statement_amount_3));
    }

    @Test
    public void changedPinWorksThenTheBlockedCardIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        CardRecyclerActivity list = openList(app, "card_changepass");
        // Change PIN and block list every card, credit cards too.
        assertEquals(5, cards(list));
        tapCard(app, SHOWN);
        app.waitFor(CardChangePin.class);
        // The new PIN is typed twice; the form compares the two fields before anything is sent.
        app.type("current_pin_edittext", "12345").type("new_pin_edittext", "54321")
                .type("new_pin_again_edittext", "54321").click("ادامه");
        CardChangePinResult changed = app.waitFor(CardChangePinResult.class);
        // On success the result screen puts the card number in the result field and the success
        // message in the error field.
        assertEquals(SHOWN, text(changed, R.id.change_pin_result_result));
        assertEquals(changed.getString(R.string.pin_changed), text(changed, R.id.change_pin_result_error));
        // The server now holds the new PIN, which the balance attempt at the end of this test
        // relies on.
        assertEquals("54321", app.server.bank().cardPin(CARD));

        app.back();
        app.waitFor(MainMenu.class);
        openList(app, "card_block");
        tapCard(app, SHOWN);
        CardBlock block = app.waitFor(CardBlock.class);
        assertEquals(SHOWN, text(block, R.id.card_block_number));
        app.click("مسدود شود");
        assertEquals(SHOWN, text(app.waitFor(CardBlockResult.class), R.id.card_hot_card));
        assertTrue(app.server.bank().cardBlocked(CARD));

        app.back();
        app.waitFor(MainMenu.class);
        openList(app, "card_balance");
        tapCard(app, SHOWN);
        app.waitFor(CardPin.class);
        // The new PIN is used, so the refusal that follows can only come from the block, not from
        // a wrong PIN.
        app.type("card_pin_pass", "54321").click("ادامه");
        assertEquals("کارت مسدود است", text(app.waitFor(ServerMessage.class), R.id.general_result_result));
    }

    /**
     * By SMS the list is ListCard, filled from the login answer; balance, statement and block ask
     * the PIN on CardPin, change PIN opens its own form. The balance goes as an SMS.
     */
    @Test
    public void smsCardListOpensEachTilesScreen() throws Exception {
        AppDriver app = new AppDriver().useServer();
        // Position 0 of the connection-type list is clicked to switch the app to SMS;
        // performItemClick needs a row view, so the adapter builds one.
        ListView settings = ((ConnectionType) app.start(new Intent(RuntimeEnvironment.getApplication(), ConnectionType.class))).getListView();
        settings.performItemClick(settings.getAdapter().getView(0, null, settings), 0, 0);
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.type("login_username", "900").type("login_password", "12345678").click("loginClickBtn");
        // smsReply carries the login SMS to the server and its answer back; that answer is what
        // fills ListCard.
        app.smsReply();
        app.waitFor(MainMenu.class);

        // Each pair is a dashboard tile id and the status code AppState.statusCode must hold after
        // clicking it; balance (21) comes last so the loop ends on its PIN screen.
        String[][] tiles = {{"card_state", "22"}, {"card_block", "27"}, {"card_changepass", "26"}, {"card_balance", "21"}};
        for (String[] tile : tiles) {
            app.click("dashboard_card_services_button");
            app.waitFor(CardServices.class);
            app.click(tile[0]);
            // The expected code is parsed to a byte so assertEquals compares numbers rather than a
            // String with a number.
            assertEquals(Byte.parseByte(tile[1]), AppState.statusCode);
            ListCard cards = app.waitFor(ListCard.class);
            // The SMS list holds all 5 cards, credit cards included, unlike the 3 of the network
            // balance list.
            assertEquals(5, cards.getListView().getAdapter().getCount());
            app.tap(SHOWN);
            // Change PIN (26) opens its own form; every other tile shows CardPin with the tapped
            // card.
            if (tile[1].equals("26"))
                app.waitFor(CardChangePin.class);
            else
                assertEquals(SHOWN, text(app.waitFor(CardPin.class), R.id.card_pin_number));
            // Every tile but the balance goes back; the loop leaves CardPin open for the PIN typed
            // next.
            if (!tile[1].equals("21"))
                app.back();
        }
        app.type("card_pin_pass", "12345").click("ادامه");
        // The outgoing SMS starts with the balance request code 4, then the card's last ten digits
        // (6219861000000058 gives 1000000058) and the PIN, separated by semicolons.
        assertEquals("4;1000000058;12345;null;", lastSms());
        app.waitFor(SMSSent.class);
        // SMSSent stays up until the answer is relayed; only then does CardBalance open.
        app.smsReply();
        assertEquals("25,000,000", text(app.waitFor(CardBalance.class), R.id.card_balance_balance));
    }

    /** The PIN form's own checks, then the server's: a wrong PIN, a card past its expiry. */
    @Test
    public void cardPinChecksThePinThenTheServerTheCard() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openList(app, "card_balance");
        tapCard(app, SHOWN);
        CardPin pin = app.waitFor(CardPin.class);
        // Empty, or four digits (a card PIN here has 5 to 12 digits): refused before sending.
        app.click("ادامه");
        // The dialog's text is the message followed by its confirm button's label, hence the
        // appended word.
        assertEquals(pin.getString(R.string.badCardPin) + " تایید", app.dialogText());
        // back closes the dialog but keeps the form, so the next value is typed into the same
        // CardPin.
        app.back().type("card_pin_pass", "1234").click("ادامه");
        assertEquals(pin.getString(R.string.badCardPin) + " تایید", app.dialogText());
        // Five digits pass the form's length check, so this refusal comes from the server's PIN
        // comparison.
        app.back().type("card_pin_pass", "12346").click("ادامه");
        assertEquals("رمز کارت نادرست است", text(app.waitFor(ServerMessage.class), R.id.general_result_result));

        app.back();
        app.waitFor(MainMenu.class);
        openList(app, "card_balance");
        // The expired card is given its own correct PIN, so expiry is the only reason left to
        // refuse it.
        tapCard(app, "6219-8610-0000-0066");
        app.waitFor(CardPin.class);
        app.type("card_pin_pass", "22222").click("ادامه");
        assertEquals("کارت منقضي شده است", text(app.waitFor(ServerMessage.class), R.id.general_result_result));
    }

    /** The change-PIN form's checks in order, then the server's refusal of a wrong current PIN. */
    @Test
    public void changePinFormChecksThenAWrongCurrentPinChangesNothing() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openList(app, "card_changepass");
        tapCard(app, SHOWN);
        CardChangePin form = app.waitFor(CardChangePin.class);
        // Each row is current PIN, new PIN, confirmation and expected message; each trips a
        // different check: empty current, short new, mismatched confirmation, new equal to
        // current.
        String[][] cases = {{"", "54321", "54321", form.getString(R.string.badCardPin2)},
                {"12345", "5432", "5432", form.getString(R.string.badCardPin)},
                {"12345", "54321", "54320", form.getString(R.string.new_password_not_equal_confirm)},
                {"12345", "12345", "12345", form.getString(R.string.old_and_new_equal)}};
        for (String[] c : cases) {
            app.type("current_pin_edittext", c[0]).type("new_pin_edittext", c[1])
                    .type("new_pin_again_edittext", c[2]).click("ادامه");
            assertEquals(c[3] + " تایید", app.dialogText());
            app.back();
        }
        app.type("current_pin_edittext", "11111").type("new_pin_edittext", "54321")
                .type("new_pin_again_edittext", "54321").click("ادامه");
        assertEquals("رمز کارت نادرست است", text(app.waitFor(ServerMessage.class), R.id.general_result_result));
        // The refused request leaves the stored PIN unchanged.
        assertEquals("12345", app.server.bank().cardPin(CARD));
    }

    /**
     * Logged in with the net-bank user, the PIN form also asks the CVV2 and the expiry (Jalali
     * yymm; both pickers start at this month of this year): a month already past this year and a
     * short CVV2 are refused by the form, an expiry that is not the card's by the server.
     */
    @Test
    public void netBankLoginAlsoChecksCvv2AndExpiry() throws Exception {
        AppDriver app = new AppDriver().useServer();
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.click("netbank").click("acceptBtn");
        app.type("login_username", "ali").type("login_password", "12345678").click("loginClickBtn");
        app.waitFor(MainMenu.class);
        openList(app, "card_balance");
        tapCard(app, SHOWN);
        CardPin pin = app.waitFor(CardPin.class);
        // The characters from index 4 of the year-month code are read as this month; in month 1
        // there is no earlier month this year, so that case is skipped.
        int month = Integer.parseInt(AppUtils2.getYearMonthCode().substring(4));
        if (month > 1) {
            // pick only presses "+", so reaching the month before the start value needs the picker
            // to come round past 12; pick's assertion fails otherwise.
            pick(pin, R.id.expiration_date_month, month - 1);
            app.type("card_pin_pass", "12345").type("card_cvv2", "654").click("ادامه");
            assertEquals(pin.getString(R.string.bad_date) + " تایید", app.dialogText());
            app.back();
        }
        pick(pin, R.id.expiration_date_month, month);
        // This month passes the date check, so the two-digit CVV2 is the only fault left for the
        // form.
        app.type("card_pin_pass", "12345").type("card_cvv2", "65").click("ادامه");
        assertEquals(pin.getString(R.string.bad_cvv) + " تایید", app.dialogText());
        app.back().type("card_cvv2", "654").click("ادامه");
        // The form accepts this CVV2 and date; the server refuses because they are not the card's.
        assertEquals("کد امنيتي يا تاريخ انقضا نادرست است", text(app.waitFor(ServerMessage.class), R.id.general_result_result));

        app.back();
        app.waitFor(MainMenu.class);
        openList(app, "card_balance");
        tapCard(app, SHOWN);
        pin = app.waitFor(CardPin.class);
        // Year 09 and month 12 are the expiry the server holds for this card, as the balance
        // reached below shows.
        pick(pin, R.id.expiration_date_year, 9);
        pick(pin, R.id.expiration_date_month, 12);
        app.type("card_pin_pass", "12345").type("card_cvv2", "654").click("ادامه");
        assertEquals("25,000,000", text(app.waitFor(CardBalance.class), R.id.card_balance_balance));
    }

    private static CardRecyclerActivity openList(AppDriver app, String tile) {
        app.click("dashboard_card_services_button");
        app.waitFor(CardServices.class);
        app.click(tile);
        return app.waitFor(CardRecyclerActivity.class);
    }

    private static int cards(CardRecyclerActivity list) {
        // Counts the adapter's items, not the rows currently laid out on screen.
        return ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /** Scrolls the card list down, as a person would, and taps the card. */
    private static void tapCard(AppDriver app, String shown) {
        RecyclerView rows = (RecyclerView) app.current().findViewById(R.id.rv);
        // The tapped card may be below the fold; scrolling to the last item binds its row, and
        // settle(100) lets layout run before tap searches the screen by text.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        app.settle(100);
        app.tap(shown);
    }

    /** Steps the picker with "+" until it shows the value. */
    private static void pick(Activity screen, int id, int value) {
        NumberPicker picker = (NumberPicker) screen.findViewById(id);
        // Values are zero-padded to match the picker's text, so 9 is looked for as "09"; child 2
        // is the "+" button and at most 12 presses are made before the assertion decides.
        for (int i = 0; i < 12 && !picker.input.getText().toString().equals(String.format("%02d", value)); i++)
            picker.getChildAt(2).performClick();
        assertEquals(String.format("%02d", value), picker.input.getText().toString());
    }

}
