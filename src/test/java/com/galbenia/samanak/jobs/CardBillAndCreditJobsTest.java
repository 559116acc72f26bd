/*
 * Robolectric flows for paying a bill with a card and for showing credit card balances, run
 * against AppDriver's bank server. Every bill test goes through toBillForm to the bill form, then
 * through the bill summary, the PIN screen and the result screen, and reads the deposit's balance
 * on the server to tell whether money moved. netBankLogin starts a fresh login on the net-bank tab
 * in the same driver, after which the PIN screen also asks for CVV2 and expiry. openScanner and
 * scan replace typing the codes with a synthetic camera frame carrying an ITF barcode.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.string;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardBillPayId;
import com.galbenia.samanak.activities.CardBillPaymentPinCvv2;
import com.galbenia.samanak.activities.CardBillPaymentResult;
import com.galbenia.samanak.activities.CardBillShow;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.DebitCardBalance;
import com.galbenia.samanak.activities.ListDebitCard;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.barcode.client.android.CaptureActivity;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.util.AppUtils2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Bill payment with a card and credit card balance, from the dashboard's card services. */
@RunWith(RobolectricTestRunner.class)
public class CardBillAndCreditJobsTest {
    /** The deposit linked to customer 900's cards. */
    private static final String DEPOSIT = "849-810-900-1";
    /**
     * CARD is the card as the list prints it; it serves both to tap the row and to match the
     * number echoed on later screens.
     */
    private static final String CARD = "6219-8610-0000-0017";

    @Test
    public void typedBillIsPaidFromTheCardsDepositWithItsPin() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        toBillForm(app, CARD);
        // A 13-digit bill id and an 8-digit payment id; the server reads them as the electricity
        // bill of 125,000 checked on the summary.
        app.type("bill_code_edit", "1234567890125").type("payment_code_edit", "12550962").click("ادامه");
        CardBillShow show = app.waitFor(CardBillShow.class);
        assertEquals(CARD, text(show, R.id.bill_code_show_card));
        assertEquals("برق", text(show, R.id.bill_code_show_type));
        assertEquals("125,000", text(show, R.id.bill_code_show_amount));
        app.click("پرداخت");
        CardBillPaymentPinCvv2 pin = app.waitFor(CardBillPaymentPinCvv2.class);
        // An app user (first login tab) gives the PIN only.
        assertEquals(View.GONE, pin.findViewById(R.id.card_pin_cvv2_without_login).getVisibility());
        app.type("card_pin_pass_without_login", "12345").click("پرداخت");
        CardBillPaymentResult result = app.waitFor(CardBillPaymentResult.class);
        assertEquals("100001", text(result, R.id.card_bill_result_track));
        assertEquals(CARD, text(result, R.id.card_bill_result_card));
        assertEquals("125,000", text(result, R.id.card_bill_result_amount));
        // The deposit falls by exactly the bill: 25,000,000 - 125,000 = 24,875,000.
        assertEquals(25000000 - 125000, app.server.bank().balance(DEPOSIT));
    }

    @Test
    public void netBankUserPaysAScannedBillWithCvv2AndExpiry() throws Exception {
        AppDriver app = new AppDriver();
        netBankLogin(app);
        toBillForm(app, CARD);
        // The barcode holds the bill id followed by the payment id zero-padded to 13 digits, 26
        // digits in all, an even count as ITF needs; the summary shows the payment id without the
        // padding.
        scan(openScanner(app), "1234567890125" + "0000012550962");
        CardBillShow show = app.waitFor(CardBillShow.class);
        assertEquals("12550962", text(show, R.id.bill_code_show_paycode));
        app.click("پرداخت");
        CardBillPaymentPinCvv2 pin = app.waitFor(CardBillPaymentPinCvv2.class);
        // Year 09 and month 12 are this card's expiry; without them the server would refuse the
        // CVV2 check.
        pick(pin, R.id.card_pin_expiration_date_year, "09");
        pick(pin, R.id.card_pin_expiration_date_month, "12");
        app.type("card_pin_pass_without_login", "12345").type("card_pin_cvv2_without_login", "123").click("پرداخت");
        CardBillPaymentResult result = app.waitFor(CardBillPaymentResult.class);
        assertEquals("100001", text(result, R.id.card_bill_result_track));
        assertEquals(25000000 - 125000, app.server.bank().balance(DEPOSIT));
    }

    /** The server's messages come back in the app's key alphabet, whose ye is U+064A. */
    @Test
    public void serverRefusesAWrongPinACvv2OfAnotherCardAndAnExpiredCard() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // Each call pays the example bill, asserts no money moved and returns to MainMenu, so the
        // second call starts from the dashboard again.
        assertEquals("رمز کارت نادرست است", refusal(app, CARD, "54321"));
        assertEquals("کارت منقضي شده است", refusal(app, "6219-8610-0000-0041", "22222"));

        // The same driver now logs in again on the net-bank tab, so this card's PIN screen asks
        // for CVV2 and expiry.
        netBankLogin(app);
        toBillForm(app, CARD);
        app.type("bill_code_edit", "1234567890125").type("payment_code_edit", "12550962").click("ادامه");
        app.waitFor(CardBillShow.class);
        app.click("پرداخت");
        CardBillPaymentPinCvv2 pin = app.waitFor(CardBillPaymentPinCvv2.class);
        pick(pin, R.id.card_pin_expiration_date_year, "09");
        pick(pin, R.id.card_pin_expiration_date_month, "12");
        // The CVV2 of the expired card, not this one's.
        app.type("card_pin_pass_without_login", "12345").type("card_pin_cvv2_without_login", "321").click("پرداخت");
        CardBillPaymentResult result = app.waitFor(CardBillPaymentResult.class);
        // A server refusal lands on the result screen, not in a dialog, and the deposit stays at
        // 25,000,000.
        assertEquals("کد امنيتي يا تاريخ انقضا نادرست است", text(result, R.id.card_bill_result_error));
        assertEquals(25000000, app.server.bank().balance(DEPOSIT));
    }

    @Test
    public void formsRefuseEmptyIdsAShortPinOrCvv2AndAnExpiryAlreadyPast() throws Exception {
        AppDriver app = new AppDriver();
        netBankLogin(app);
        toBillForm(app, CARD);
        app.click("ادامه");
        // startsWith is used because the dialog text also carries the button's label.
        assertTrue(app.dialogText().startsWith(string(R.string.invalid_bill_code)));
        app.back();
        // back keeps the typed fields, so each step adds one more value and the form reports the
        // next missing one.
        app.type("bill_code_edit", "1234567890125").click("ادامه");
        assertTrue(app.dialogText().startsWith(string(R.string.invalid_payment_code)));
        app.back();
        app.type("payment_code_edit", "12550962").click("ادامه");
        app.waitFor(CardBillShow.class);
        app.click("پرداخت");
        CardBillPaymentPinCvv2 pin = app.waitFor(CardBillPaymentPinCvv2.class);
        app.type("card_pin_pass_without_login", "1234").type("card_pin_cvv2_without_login", "123").click("پرداخت");
        assertTrue(app.dialogText().startsWith(string(R.string.badCardPin)));
        app.back();
        // With a valid PIN the two-digit CVV2 is the only fault left for the form.
        app.type("card_pin_pass_without_login", "12345").type("card_pin_cvv2_without_login", "12").click("پرداخت");
        assertTrue(app.dialogText().startsWith(string(R.string.bad_cvv)));
        app.back();
        // The month before this one, in this year (the month picker starts at this month).
        String month = AppUtils2.getYearMonthCode().substring(4);
        // The month is compared as a string; when it reads "1" no earlier month exists this year
        // and the case is skipped.
        if (!month.equals("1")) {
            pick(pin, R.id.card_pin_expiration_date_month, String.format("%02d", Integer.parseInt(month) - 1));
            app.type("card_pin_cvv2_without_login", "123").click("پرداخت");
            assertTrue(app.dialogText().startsWith(string(R.string.bad_date)));
            app.back();
        }
        // Every refusal so far came from the form: the PIN screen is still current and the deposit
        // untouched.
        assertTrue(app.current() instanceof CardBillPaymentPinCvv2);
        assertEquals(25000000, app.server.bank().balance(DEPOSIT));
    }

    @Test
    public void creditCardTileListsTheCreditCardsAndATapShowsItsBalance() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        app.click("dashboard_card_services_button");
        app.waitFor(CardServices.class);
        app.click("card_debit");
        app.waitFor(ListDebitCard.class);
        // A tap on the row sends 58 for that card; the reply 59 opens the balance.
        app.click("6219-8620-0000-0015");
        DebitCardBalance balance = app.waitFor(DebitCardBalance.class);
        // The credit card balance screen uses the deposit balance screen's fields: the card number
        // sits in the deposit field and the two dates in the date and balance fields.
        assertEquals("6219-8620-0000-0015", text(balance, R.id.deposit_balance_deposit));
        assertEquals("12,000,000", text(balance, R.id.deposit_real_balance_balance));
        assertEquals("1405/05/01", text(balance, R.id.deposit_balance_date));
        assertEquals("1405/10/05", text(balance, R.id.deposit_balance_balance));
    }

    @Test
    public void customerWithoutCreditCardsGetsAnEmptyList() throws Exception {
        AppDriver app = new AppDriver();
        app.login("901", "87654321");
        app.click("dashboard_card_services_button");
        app.waitFor(CardServices.class);
        app.click("card_debit");
        ListDebitCard list = app.waitFor(ListDebitCard.class);
        // Customer 901's login yields a list with no rows at all.
        assertEquals(0, ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    /** Pays the example bill with the card and PIN (first login tab) and returns the refusal shown. */
    private static String refusal(AppDriver app, String card, String pin) {
        toBillForm(app, card);
        app.type("bill_code_edit", "1234567890125").type("payment_code_edit", "12550962").click("ادامه");
        app.waitFor(CardBillShow.class);
        app.click("پرداخت");
        app.waitFor(CardBillPaymentPinCvv2.class);
        app.type("card_pin_pass_without_login", pin).click("پرداخت");
        CardBillPaymentResult result = app.waitFor(CardBillPaymentResult.class);
        // A refused payment hides the tracking row, and the balance check proves nothing was
        // taken.
        assertEquals(View.GONE, result.findViewById(R.id.track_row).getVisibility());
        assertEquals(25000000, app.server.bank().balance(DEPOSIT));
        String error = text(result, R.id.card_bill_result_error);
        // back returns to MainMenu so the caller's next toBillForm starts from the dashboard.
        app.back();
        app.waitFor(MainMenu.class);
        return error;
    }

    /** Logs in with the net-bank tab (user ali of customer 900): card screens then ask for CVV2 and expiry. */
    private static void netBankLogin(AppDriver app) {
        // useServer is called before starting Login, so the net-bank login talks to the bank
        // server.
        app.useServer();
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        // The net-bank tab is chosen first, then its acceptance button.
        app.click("netbank").click("acceptBtn");
        app.type("login_username", "ali").type("login_password", "12345678").click("loginClickBtn");
        app.waitFor(MainMenu.class);
    }

    /** From the dashboard: card services, bill payment, then the card of the list. */
    private static void toBillForm(AppDriver app, String card) {
        app.click("dashboard_card_services_button");
        app.waitFor(CardServices.class);
        app.click("card_bill");
        app.waitFor(CardRecyclerActivity.class);
        app.click(card);
        CardBillPayId form = app.waitFor(CardBillPayId.class);
        // The form must show the card that was tapped, proving the right row was chosen.
        assertEquals(card, text(form, R.id.card_bill_code_number));
    }

    /** Steps the picker forward ("+") until it shows the value. */
    private static void pick(Activity screen, int id, String value) {
        NumberPicker picker = (NumberPicker) screen.findViewById(id);
        // Compares the picker's text with the value as given, so callers pass zero-padded values
        // such as "09".
        for (int i = 0; i < 12 && !value.equals(picker.input.getText().toString()); i++)
            picker.getChildAt(2).performClick();
        assertEquals(value, picker.input.getText().toString());
    }

    /** Taps the scan button; the camera's surface comes up (Robolectric fires no surface callback). */
    private static CaptureActivity openScanner(AppDriver app) {
        app.click("اسکن بارکد");
        CaptureActivity scanner = app.waitFor(CaptureActivity.class);
        // Robolectric fires no surface callback, so surfaceCreated is called here with the preview
        // view's holder before scan reads the camera.
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
        return scanner;
    }

    /** The camera delivers one NV21 preview frame showing an ITF barcode of the digits. */
    private static void scan(CaptureActivity scanner, String digits) throws Exception {
        // The activity's private camera field is read by reflection to learn the preview size and
        // to deliver a frame.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full luma plane plus interleaved chroma at a quarter of the pixels each: a
        // 640x480 preview gives 307,200 + 153,600 = 460,800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so only the luma written below carries the image.
        Arrays.fill(nv21, (byte) 128);
        // The barcode is drawn at the preview's full size so each matrix cell maps to one luma
        // byte.
        BitMatrix bars = new ITFWriter().encode(digits, BarcodeFormat.ITF, size.width, size.height);
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                nv21[y * size.width + x] = (byte) (bars.get(x, y) ? 0 : 255);
        // Hands the frame to the preview callback the scanner registered with the camera.
        shadowOf(camera).invokePreviewCallback(nv21);
    }
}
