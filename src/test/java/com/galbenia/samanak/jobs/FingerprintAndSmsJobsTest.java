/*
 * Exercises fingerprint enrollment and login, and the SMS channel, through AppDriver against the
 * bank server. The fingerprint tests enroll, or plant a password and IV in the app's shared
 * preferences, and drive the fingerprint shadow through touchSensor. The SMS tests read what the
 * app sends from the SmsManager shadow and feed back replies with smsReply. The last test calls
 * SmsReceiver directly with PDUs built by receive, and checks which senders and lines reach the
 * configured SmsListener.
 */
package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.ListView;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ConnectionType;
import com.galbenia.samanak.activities.DepositBalance;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.Fingerprint;
import com.galbenia.samanak.activities.ListDeposit;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.LoginSMSSent;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SMSSent;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.services.SmsListener;
import com.galbenia.samanak.services.SmsReceiver;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fingerprint login and the SMS channel, against the bank server replacement. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintAndSmsJobsTest {
    /**
     * Every test reads preferences, strings and system services from the Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Enrollment takes the login credentials plus a successful touch. What it stores under
     * password is longer than one character and doesn't contain the plain password. After
     * continuing back to Login, one successful touch logs customer 900 in, as the MainMenu header
     * shows.
     */
    @Test
    public void aFingerprintDefinedOnceLogsInFromTheLoginScreen() throws Exception {
        AppDriver app = new AppDriver().fingerprintDevice();
        app.useServer().start(new Intent(context, Login.class));
        // The fingerprint definition entry sits in the title bar's side menu and is tapped by its
        // label.
        app.click("title_bar_right_menu").tap("تعریف اثر انگشت");
        app.waitFor(Fingerprint.class);
        app.type("login_username", "900").type("login_password", "12345678").click("ثبت اثر انگشت");
        app.touchSensor(true);
        assertEquals("اثرانگشت با موفقیت ثبت گردید. ادامه...", app.dialogText());
        String stored = context.getSharedPreferences("saman_gprs", Context.MODE_PRIVATE).getString("password", "");
        assertTrue(stored.length() > 1 && !stored.contains("12345678"));

        app.click("ادامه...");
        app.waitFor(Login.class);
        app.touchSensor(true);
        MainMenu menu = app.waitFor(MainMenu.class);
        assertEquals("900", ((TextView) menu.findViewById(R.id.account_info_header_customer_number)).getText().toString());
    }

    /**
     * Picking the first ConnectionType entry moves the app to SMS, with notifications turned off.
     * Login then goes as a multipart SMS to supportPhoneNumber, and the reply leads to MainMenu. A
     * balance request also goes by SMS, and the shown balance is the server's figure for
     * 849-810-900-1 with thousands separators.
     */
    @Test
    public void bySmsTheLoginAndABalanceGoToTheBanksNumberAndTheRepliesComeBackBySms() throws Exception {
        AppDriver app = new AppDriver().useServer();
        // Set before login; the destination asserted after the login SMS must equal this value.
        AppState.supportPhoneNumber = "+980000000000";
        app.start(new Intent(context, ConnectionType.class));
        app.item("list", 0);
        assertTrue(!SamanakApplication.isNotificationsEnabled());

        app.start(new Intent(context, Login.class));
        app.type("login_username", "900").type("login_password", "12345678").click("loginClickBtn");
        app.waitFor(LoginSMSSent.class);
        assertEquals("+980000000000", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
        // smsReply returns the reply it delivers to the app; only its start is checked.
        assertTrue(app.smsReply().startsWith("1;0-849-810-1;6-849-40-2;9-"));
        app.waitFor(MainMenu.class);

        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_balance");
        ListDeposit list = app.waitFor(ListDeposit.class);
        ((ListView) list.findViewById(android.R.id.list)).getChildAt(0).performClick();
        app.waitFor(SMSSent.class);
        // This reply's text isn't checked; it only has to move the app on to DepositBalance.
        app.smsReply();
        DepositBalance balance = app.waitFor(DepositBalance.class);
        assertEquals(AppUtils2.formatThousandsSeparator(String.valueOf(app.server.bank().balance("849-810-900-1"))),
                ((TextView) balance.findViewById(R.id.deposit_balance_balance)).getText().toString());
    }

    /**
     * An unknown CIF is refused at enrollment. With a password and IV planted in preferences,
     * Login offers the sensor, and a failed touch leaves the app on Login with an error. With no
     * enrolled fingerprints, Login asks for one to be defined and shows the username field.
     */
    @Test
    public void anUnknownFingerOrNoEnrolledFingerprintLogsNobodyIn() throws Exception {
        AppDriver app = new AppDriver().fingerprintDevice();
        app.start(new Intent(context, Fingerprint.class));
        app.type("login_username", "123456789").type("login_password", "12345678").click("ثبت اثر انگشت");
        // dialogText is the message followed by the dialog's button label, hence the appended
        // label.
        assertEquals(context.getString(R.string.invalid_cif) + " تایید", app.dialogText());
        app.back();

        // Only the presence of these values matters here, since the touch that follows fails.
        context.getSharedPreferences("saman_gprs", Context.MODE_PRIVATE).edit()
                .putString("password", "c3RvcmVk").putString("encryptionIv", "aXY=").apply();
        app.useServer().start(new Intent(context, Login.class));
        app.touchSensor(false);
        assertEquals("اثرانگشت شناسایی نشد تایید", app.dialogText());
        assertTrue(app.current() instanceof Login);

        ((org.robolectric.shadows.ShadowFingerprintManager) org.robolectric.shadow.api.Shadow.extract(
                context.getSystemService(android.hardware.fingerprint.FingerprintManager.class))).setDefaultFingerprints(0);
        app.start(new Intent(context, Login.class));
        assertEquals(context.getString(R.string.defineFingerprint) + " تایید", app.dialogText());
        assertTrue(app.find("login_username").isShown());
    }

    /**
     * With notifications disabled, login goes by SMS, as LoginSMSSent shows. A bare 1;0 reply
     * leads to ServerMessage, with the wrong-password text in AppState.errorResponse.
     */
    @Test
    public void bySmsAWrongPasswordIsAnsweredWithTheServerMessage() throws Exception {
        AppDriver app = new AppDriver().useServer();
        SamanakApplication.setNotificationsEnabled(false);
        app.start(new Intent(context, Login.class));
        app.type("login_username", "900").type("login_password", "11111111").click("loginClickBtn");
        app.waitFor(LoginSMSSent.class);
        assertEquals("1;0", app.smsReply());
        app.waitFor(ServerMessage.class);
        assertEquals("نام کاربری یا رمز عبور نادرست می باشد.", AppState.errorResponse.getMessage());
    }

    /**
     * The identical text from +989121234567 is dropped while the one from +980000000000 is heard.
     * From multi-line texts only the answer line reaches the listener, and header and footer are
     * dropped. Parts of one message are joined first, so "header\n6;" plus "d\nfooter" yields 6;d.
     * With configure's second argument true, 3;c isn't heard. configure(null, false) clears the
     * static setup at the end.
     */
    @Test
    public void theSmsReceiverTakesOnlyTheBanksNumberAndTheAnswerLine() throws Exception {
        List<String> heard = new ArrayList<>();
        SmsListener listener = heard::add;
        SmsReceiver.configure(listener, false);
        receive("+989121234567", "3;849-810-900-1;100");
        receive("+980000000000", "3;849-810-900-1;100");
        receive("+980000000000", "3;a\n");
        receive("+980000000000", "header\n5;b\nfooter");
        // a long answer comes in parts, all of them read
        receive("+980000000000", "header\n6;", "d\nfooter");
        SmsReceiver.configure(listener, true);
        receive("+980000000000", "3;c");
        SmsReceiver.configure(null, false);
        assertEquals(List.of("3;849-810-900-1;100", "3;a", "5;b", "6;d"), heard);
    }

    /**
     * Wraps each text in an SMS-DELIVER PDU and hands the array to SmsReceiver.onReceive under the
     * pdus extra, as an incoming SMS broadcast carries it. Passing several texts makes one
     * multipart delivery.
     */
    private void receive(String from, String... texts) throws Exception {
        // each PDU as the phone network delivers it: sender, GSM 7-bit text
        Object[] pdus = new Object[texts.length];
        for (int i = 0; i < texts.length; i++) {
            // The packed bytes start with the septet count, which serves as the PDU's user data
            // length.
            byte[] packed = com.android.internal.telephony.GsmAlphabet.stringToGsm7BitPacked(texts[i]);
            byte[] address = android.telephony.PhoneNumberUtils.networkPortionToCalledPartyBCD(from);
            java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
            // An empty service-centre address, the SMS-DELIVER first octet, then the sender's
            // digit count, which is one less than the string length because the plus is not a
            // digit.
            pdu.write(new byte[] {0x00, 0x04, (byte) (from.length() - 1)}, 0, 3);
            pdu.write(address, 0, address.length);
            // Protocol identifier and data coding scheme zero (the GSM 7-bit default alphabet),
            // then the seven-byte service-centre timestamp.
            pdu.write(new byte[] {0, 0, 0x62, 0x21, 0x61, 0x12, 0, 0, 0}, 0, 9);
            pdu.write(packed, 0, packed.length);
            pdus[i] = pdu.toByteArray();
        }
        new SmsReceiver().onReceive(context, new Intent().putExtra("pdus", pdus));
    }
}
