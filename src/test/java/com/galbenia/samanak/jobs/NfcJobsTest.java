/*
 * Drives the app under Robolectric to register a card for mobile payment, make it the default
 * card, and then acts as a card reader against POSApduService. The first two tests go through the
 * screens with AppDriver and check the app's shared preferences: "defaultCardPref" holds the
 * chosen card's token and "registeredCardPref" the registered cards. The third test talks to the
 * service alone and writes the token into the preferences itself before it starts a fresh
 * instance. Every answer the service gives ends in a two-byte status, OK when a command is taken
 * and NOT_SUPPORTED when it is refused.
 */
package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.NFCRegisterServices;
import com.galbenia.samanak.activities.NFCServices;
import com.galbenia.samanak.activities.RegisterOtherBank;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.activities.swip.RegisteredCardActivity;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.services.POSApduService;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying by NFC: register a card, choose the default one, answer a reader's APDUs. */
@RunWith(RobolectricTestRunner.class)
public class NfcJobsTest {

    /**
     * The command a reader sends to select the app. The third test changes its last byte, index
     * 10, to name a different AID.
     */
    static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x06, 0x53, 0x61, 0x6D, 0x61, 0x6E, (byte) 0x80};
    /**
     * Asks for the token after a select. In the first test its answer must match the select's
     * answer byte for byte.
     */
    static final byte[] GET_TOKEN = {(byte) 0x80, 0x10, 0x00, 0x00, 0x00};
    /**
     * Sent after the token has been read. Once a card is selected it is answered with OK alone.
     */
    static final byte[] ACCEPT = {(byte) 0x80, 0x11, 0x00, 0x00, 0x00};
    /**
     * The status that closes every accepted answer, so it is always the last two bytes.
     */
    static final byte[] OK = {(byte) 0x90, 0x00};
    /**
     * The status returned for any command the service refuses.
     */
    static final byte[] NOT_SUPPORTED = {0x6D, 0x00};

    @Test
    public void ownCardRegisteredAndChosenIsWhatTheReaderGets() throws Exception {
        AppDriver app = new AppDriver().nfc();
        app.login("900", "12345678");
        // The path goes from the dashboard to card services, then NFC services, then registration,
        // then the own-bank card list. Picking a card there returns to NFCServices.
        app.click("dashboard_card_services_button");
        app.waitFor(CardServices.class);
        app.click("nfc_services");
        app.waitFor(NFCServices.class);
        app.click("ثبت کارت");
        app.waitFor(NFCRegisterServices.class);
        app.click("کارت همین بانک");
        app.waitFor(CardRecyclerActivity.class);
        app.tap("6219-8610-0000-0017");
        app.waitFor(NFCServices.class);
        // The success toast is the only sign of registration on this screen. The card's data is
        // checked later, through the token.
        assertEquals("کارت با موفقیت افزوده شد", ShadowToast.getTextOfLatestToast());

        // Choosing the default card stores its token. The "" fallback means an empty result shows
        // that nothing was written.
        app.click("انتخاب کارت پرداخت");
        app.waitFor(RegisteredCardActivity.class);
        app.tap("6219-8610-0000-0017");
        String token = prefs("defaultCardPref").getString("token", "");
        assertFalse(token.isEmpty());

        // A new service instance has not seen a select yet, so the first command it gets must be
        // SELECT.
        POSApduService pos = Robolectric.setupService(POSApduService.class);
        byte[] answer = pos.processCommandApdu(SELECT, null);
        // The answer without its last two status bytes is read as ASCII text. It must be 621986, a
        // bar, 16 lower-case hex digits, a bar, and 5000000.
        String sent = new String(Arrays.copyOf(answer, answer.length - 2), StandardCharsets.US_ASCII);
        assertTrue(sent, sent.matches("621986\\|[0-9a-f]{16}\\|5000000"));
        assertArrayEquals(OK, Arrays.copyOfRange(answer, answer.length - 2, answer.length));
        // GET_TOKEN after the select repeats the whole answer, status bytes included.
        assertArrayEquals(answer, pos.processCommandApdu(GET_TOKEN, null));
        assertArrayEquals(OK, pos.processCommandApdu(ACCEPT, null));
    }

    @Test
    public void otherBanksCardIsCheckedThenTakenOnlyForItsHoldersMobile() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // Opens the registration screen directly and skips the dashboard path the first test
        // walks.
        app.start(new Intent(RuntimeEnvironment.getApplication(), NFCRegisterServices.class));
        app.click("کارت بانک دیگر");
        RegisterOtherBank form = app.waitFor(RegisterOtherBank.class);
        // A 12-digit card number is refused before any other field is checked.
        app.type("m_card_number", "610433123456").click("ارسال");
        assertTrue(app.dialogText().startsWith(form.getString(R.string.badCardNumber)));
        app.shownDialog().dismiss();
        // With a 16-digit number the refusal moves on to the empty national code. The form reports
        // one field at a time, in order.
        app.type("m_card_number", "6104331234567890").click("ارسال");
        assertTrue(app.dialogText().startsWith(form.getString(R.string.invalid_melli_code)));
        app.shownDialog().dismiss();

        // This mobile number does not belong to the card's holder. The app still goes back to
        // NFCServices with a refusal toast and stores nothing.
        app.type("national_code", "0012345678").type("mobile_number", "09350000000").click("ارسال");
        app.waitFor(NFCServices.class);
        assertEquals("کارت براي پرداخت همراه پذيرفته نشد", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("registeredCardPref").getAll().isEmpty());

        // Each call returns the driver, so the two clicks chain and reopen the form from
        // NFCServices.
        app.click("ثبت کارت").click("کارت بانک دیگر");
        app.waitFor(RegisterOtherBank.class);
        // The same card and national code with the holder's mobile are accepted. The card is then
        // stored with its number as the key.
        app.type("m_card_number", "6104331234567890").type("national_code", "0012345678")
                .type("mobile_number", "09121234567").click("ارسال");
        app.waitFor(NFCServices.class);
        assertEquals("کارت با موفقیت افزوده شد", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("registeredCardPref").contains("6104331234567890"));
    }

    @Test
    public void readerGetsTheTokenOnlyAfterSelectingTheAid() {
        POSApduService pos = Robolectric.setupService(POSApduService.class);
        // no default card yet: only the select of the app's AID is taken, with no token before 90 00
        assertArrayEquals(NOT_SUPPORTED, pos.processCommandApdu(GET_TOKEN, null));
        // Before any select, both follow-up commands are refused even when no default card exists.
        assertArrayEquals(NOT_SUPPORTED, pos.processCommandApdu(ACCEPT, null));
        byte[] otherAid = SELECT.clone();
        otherAid[10] = 0x01;
        // A select naming any other AID is refused.
        assertArrayEquals(NOT_SUPPORTED, pos.processCommandApdu(otherAid, null));
        // With no default card the select is still taken, but the answer carries no token, only
        // OK.
        assertArrayEquals(OK, pos.processCommandApdu(SELECT, null));
        // After a select, a command with an unknown instruction is still refused.
        assertArrayEquals(NOT_SUPPORTED, pos.processCommandApdu(new byte[]{0x00, (byte) 0xB0, 0x00, 0x00, 0x00}, null));

        // a default card: its token goes before 90 00; once the link drops the reader selects again
        prefs("defaultCardPref").edit().putString("token", "41424344").commit();
        // A fresh instance, so the earlier instance's selected state plays no part.
        POSApduService chosen = Robolectric.setupService(POSApduService.class);
        // restarted by the system after its process was killed: no intent
        chosen.onStartCommand(null, 0, 1);
        // The stored text "41424344" is expected back as the four bytes 0x41 0x42 0x43 0x44 in
        // front of 90 00, so the token text is read two hex digits per byte.
        assertArrayEquals(new byte[]{0x41, 0x42, 0x43, 0x44, (byte) 0x90, 0x00}, chosen.processCommandApdu(SELECT, null));
        chosen.onDeactivated(POSApduService.DEACTIVATION_LINK_LOSS);
        // After the link loss the selection is gone, so GET_TOKEN is refused until the reader
        // selects again.
        assertArrayEquals(NOT_SUPPORTED, chosen.processCommandApdu(GET_TOKEN, null));
        // A four-byte command, one byte shorter than GET_TOKEN, is refused too.
        assertArrayEquals(NOT_SUPPORTED, chosen.processCommandApdu(new byte[]{(byte) 0x80, 0x10, 0x00, 0x00}, null));
    }

    /**
     * Opens by name the same private preferences file the app uses, on the Robolectric
     * application, so the tests can read and write what the app and the service see.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
