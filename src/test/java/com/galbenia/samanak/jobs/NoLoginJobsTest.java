/*
 * Runs the services reachable from Login without signing in (bill payment, the IBAN lookup and
 * gift cards) against a test server, and reads the bank's balances back after each payment. Every
 * test begins with services(), which opens Login with the server in use and enters the no-login
 * menu. The helpers below fill forms by view id and click buttons by their label. A form check
 * shows a dialog, which refused() matches by the start of its text and then dismisses, so the next
 * attempt starts on the same screen. scan() feeds CaptureActivity one made-up camera frame so the
 * barcode path runs under the emulated camera.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.string;
import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLogin;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLoginPinCvv2;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLoginResult;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLoginShow;
import com.galbenia.samanak.activities.nologin.bill.HistoryBillPaymentNoLogin;
import com.galbenia.samanak.activities.nologin.bill.HistoryNoLoginServices;
import com.galbenia.samanak.activities.nologin.giftCard.GiftCardNoLogin;
import com.galbenia.samanak.activities.nologin.giftCard.GiftCardNoLoginPinCvv2;
import com.galbenia.samanak.activities.nologin.giftCard.GiftCardNoLoginResult;
import com.galbenia.samanak.activities.nologin.giftCard.GiftCardNoLoginShow;
import com.galbenia.samanak.activities.nologin.giftCard.HistoryGiftCardNoLogin;
import com.galbenia.samanak.activities.nologin.giftCard.OtpGiftCardActivity;
import com.galbenia.samanak.activities.nologin.sheba.ShebaNoLogin;
import com.galbenia.samanak.activities.nologin.sheba.ShebaNoLoginResult;
import com.galbenia.samanak.barcode.client.android.CaptureActivity;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppUtils2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Bill payment, IBAN and gift card, before login (Login's "خدمات بدون ورود"). */
@RunWith(RobolectricTestRunner.class)
public class NoLoginJobsTest {
    /** Customer 900's card on deposit 849-810-900-1 (25,000,000), PIN 12345, CVV2 654, expiry 0912. */
    private static final String CARD = "6219861000000058";

    @Test
    public void billIsPaidWithoutLoginFromTheCardsDepositAndListedInTheHistory() throws Exception {
        AppDriver app = services();
        // click returns the driver, so waitFor can chain onto it.
        app.click("پرداخت قبض").waitFor(BillPaymentNoLogin.class);
        // The card, the bill code and the payment code are all typed by hand here; the second test
        // reaches the same screen by scanning.
        app.type("card_number_without_login_edit", CARD).type("bill_code_without_login_edit", "1234567890125")
                .type("payment_code_without_login_edit", "12550962").click("ادامه");
        BillPaymentNoLoginShow show = app.waitFor(BillPaymentNoLoginShow.class);
        assertEquals("برق", text(show, R.id.bill_code_show_type_without_login));
        // 125,000 is also the amount the last check expects to leave the card's deposit.
        assertEquals("125,000", text(show, R.id.bill_code_show_amount_without_login));
        app.click("ادامه").waitFor(BillPaymentNoLoginPinCvv2.class);
        // Pays with a future expiry and the card's correct CVV2 and PIN.
        pay(app, "09", "12", "654", "12345");
        BillPaymentNoLoginResult result = app.waitFor(BillPaymentNoLoginResult.class);
        // The tracking number expected from a fresh test server; each test builds its own driver
        // and server.
        assertEquals("100001", text(result, R.id.bill_result_track_without_login));
        assertEquals("6219-8610-0000-0058", text(result, R.id.bill_result_card_without_login));
        // 25,000,000 - 125,000 = 24,875,000 must be left on the deposit behind the card.
        assertEquals(25000000 - 125000, app.server.bank().balance("849-810-900-1"));

        // Going back from the result lands on the no-login menu, where the history is reached.
        app.back().waitFor(BillNoLoginServices.class);
        app.click("سوابق").waitFor(HistoryNoLoginServices.class);
        app.click("سوابق پرداخت قبض").waitFor(HistoryBillPaymentNoLogin.class);
        // History rows are labelled with the formatted card number. Opening one shows the same
        // result screen with the saved track number and payment code.
        app.click("6219-8610-0000-0058");
        result = app.waitFor(BillPaymentNoLoginResult.class);
        assertEquals("100001", text(result, R.id.bill_result_track_without_login));
        assertEquals("12550962", text(result, R.id.bill_code_show_paycode));
    }

    @Test
    public void billScreensRefuseABadCardDateOrPinAndTheServerAWrongCvv2() throws Exception {
        AppDriver app = services();
        app.click("پرداخت قبض").waitFor(BillPaymentNoLogin.class);
        // This number differs from CARD only in its last digit and is refused on the form, before
        // any server call.
        app.type("card_number_without_login_edit", "6219861000000059").click("ادامه");
        refused(app, R.string.badCardNumber);
        // A 12-digit number is refused before the barcode screen opens.
        app.type("card_number_without_login_edit", "621986100000").click("بارکد");
        refused(app, R.string.badCardNumber);
        app.type("card_number_without_login_edit", CARD).click("بارکد");
        // The 13-digit bill code is followed by the payment code padded with zeros to 13 digits,
        // 26 digits in all. ITF needs an even count of digits, and 26 is even.
        scan(app.waitFor(CaptureActivity.class), "1234567890125" + "0000012550962");
        BillPaymentNoLoginShow show = app.waitFor(BillPaymentNoLoginShow.class);
        // The scan leads straight to the show screen, which carries the card number typed before
        // the scan.
        assertEquals("6219-8610-0000-0058", text(show, R.id.bill_code_show_card_without_login));
        app.click("ادامه").waitFor(BillPaymentNoLoginPinCvv2.class);
        // A month before this one in this year's expiry is refused (none before the first month).
        String now = AppUtils2.getYearMonthCode();
        // The code's characters from index 4 on are the month, and characters 2 and 3 are the
        // two-digit year used below. For a month of 05, the test pays with this year and month 04.
        int month = Integer.parseInt(now.substring(4));
        // In the first month no earlier month exists in the same year, so this check is skipped.
        if (month > 1) {
            pay(app, now.substring(2, 4), String.format("%02d", month - 1), "654", "12345");
            refused(app, R.string.bad_date);
        }
        // A four-digit PIN is refused on the form.
        pay(app, "09", "12", "654", "1234");
        refused(app, R.string.badCardPin);
        // A two-digit CVV2 is refused on the form.
        pay(app, "09", "12", "65", "12345");
        refused(app, R.string.bad_cvv);
        // A well-formed but wrong CVV2 passes the form and is refused by the server. The result
        // screen shows the server's text and the balance stays at 25,000,000.
        pay(app, "09", "12", "655", "12345");
        BillPaymentNoLoginResult result = app.waitFor(BillPaymentNoLoginResult.class);
        assertEquals("کد امنيتي يا تاريخ انقضا نادرست است", text(result, R.id.bill_result_error_without_login));
        assertEquals(25000000, app.server.bank().balance("849-810-900-1"));
    }

    @Test
    public void ibanOfADepositIsComputedWithoutLogin() throws Exception {
        AppDriver app = services();
        app.click("محاسبه شبا").waitFor(ShebaNoLogin.class);
        // The four parts go into the fields numbered 1 to 4 in order.
        depositParts(app, "849", "40", "900", "2").click("محاسبه");
        ShebaNoLoginResult result = app.waitFor(ShebaNoLoginResult.class);
        assertEquals("849-40-900-2", text(result, R.id.deposit_no_without_login));
        // The result screen shows the IBAN the server computes for this deposit, together with the
        // holder's name.
        assertEquals("IR860560084904000000900002", text(result, R.id.shaba_without_login_number));
        assertEquals("علي رضايي", text(result, R.id.shaba_without_login_name));
    }

    @Test
    public void ibanFormRefusesAMissingPartAndTheServerADepositItDoesNotHold() throws Exception {
        AppDriver app = services();
        app.click("محاسبه شبا").waitFor(ShebaNoLogin.class);
        // An empty second part is refused on the form.
        depositParts(app, "849", "", "900", "2").click("محاسبه");
        refused(app, R.string.badDepositNumber);
        // A well-formed deposit the server does not hold passes the form. The server's refusal
        // then shows on ServerMessage.
        depositParts(app, "849", "40", "900", "9").click("محاسبه");
        assertEquals("حساب يافت نشد", text(app.waitFor(ServerMessage.class), R.id.general_result_result));
    }

    @Test
    public void giftCardIsRecordedButNotSentAndListedInTheHistory() throws Exception {
        AppDriver app = services();
        app.click("کارت هدیه").waitFor(GiftCardNoLogin.class);
        // Gift card, recipient mobile, national code and amount. When all of them pass the checks,
        // the OTP screen opens.
        giftForm(app, "6219861000000033", "09121234567", "0012345678", "1000000");
        app.waitFor(OtpGiftCardActivity.class);
        app.type("code", "12345").click("تایید");
        GiftCardNoLoginShow show = app.waitFor(GiftCardNoLoginShow.class);
        assertEquals("1,000,000", text(show, R.id.code_show_amount_without_login));
        app.click("ادامه").waitFor(GiftCardNoLoginPinCvv2.class);
        // The paying card and a five-digit PIN are all this screen asks for; no expiry or CVV2 is
        // typed.
        app.type("card_number_without_login_edit", "6219861000000025").type("card_pin_pass_without_login", "43210").click("پرداخت");
        GiftCardNoLoginResult result = app.waitFor(GiftCardNoLoginResult.class);
        assertEquals("6219-8610-0000-0025", text(result, R.id.bill_result_card_without_login));
        // The result shows the paying card in the card row and the gift card in the type row.
        assertEquals("6219-8610-0000-0033", text(result, R.id.gift_card_result_type_without_login));
        assertEquals("55454", text(result, R.id.bill_result_track_without_login));
        // The code builds the 94 request but sends nothing: the paying card's deposit keeps its money.
        assertEquals(8000000, app.server.bank().balance("849-40-900-2"));

        // Going back from the gift result returns to Login rather than to the no-login menu, so
        // the test enters the menu again.
        app.back().waitFor(Login.class);
        app.click("خدمات بدون ورود").waitFor(BillNoLoginServices.class);
        app.click("سوابق").waitFor(HistoryNoLoginServices.class);
        app.click("سوابق کارت هدیه").waitFor(HistoryGiftCardNoLogin.class);
        app.click("6219-8610-0000-0025");
        result = app.waitFor(GiftCardNoLoginResult.class);
        // The history row is labelled with the paying card, and opening it shows the recipient
        // mobile saved with the payment.
        assertEquals("09121234567", text(result, R.id.mobile_code_show_billcode));
    }

    @Test
    public void giftCardFormChecksInOrderAndTheCodeIsAskedForTwoMinutes() throws Exception {
        AppDriver app = services();
        app.click("کارت هدیه").waitFor(GiftCardNoLogin.class);
        // A gift card number with a wrong last digit is refused first, before the other fields are
        // checked.
        giftForm(app, "6219861000000034", "09121234567", "0012345678", "1000000");
        refused(app, R.string.badCardNumber);
        // A 10-digit mobile without the leading 0 is refused.
        giftForm(app, "6219861000000033", "9121234567", "0012345678", "1000000");
        refused(app, R.string.invalid_mobile_code);
        giftForm(app, "6219861000000033", "09121234567", "", "1000000");
        refused(app, R.string.invalid_melli_code);
        // 5,000,001 is above the allowed amount. The empty amount below is refused with the same
        // message, so an empty amount counts as out of range.
        giftForm(app, "6219861000000033", "09121234567", "0012345678", "5000001");
        refused(app, R.string.invalidRangeAmountGift);
        giftForm(app, "6219861000000033", "09121234567", "0012345678", "");
        refused(app, R.string.invalidRangeAmountGift);
        // 500,000 passes every check and opens the OTP screen.
        giftForm(app, "6219861000000033", "09121234567", "0012345678", "500000");
        OtpGiftCardActivity otp = app.waitFor(OtpGiftCardActivity.class);
        // Confirming with no code typed is refused.
        app.click("تایید");
        refused(app, R.string.error_field_wrong_code);
        // Moves the main looper on by 120 seconds so the code's countdown runs out and the screen
        // shows its timeout text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals("اتمام زمان واردکردن کد فعال سازی", text(otp, R.id.textView1));
        // The test expects a one-digit code typed after the timeout to be taken and to lead on to
        // the show screen.
        app.type("code", "1").click("تایید").waitFor(GiftCardNoLoginShow.class);
        app.click("ادامه").waitFor(GiftCardNoLoginPinCvv2.class);
        // A four-digit PIN is refused on the pay screen.
        app.type("card_number_without_login_edit", "6219861000000025").type("card_pin_pass_without_login", "4321").click("پرداخت");
        refused(app, R.string.badCardPin);
    }

    /** A fresh app on Login (pointed at the server, nobody logged in) opens the services without login. */
    private static AppDriver services() throws Exception {
        AppDriver app = new AppDriver().useServer();
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.click("خدمات بدون ورود").waitFor(BillNoLoginServices.class);
        return app;
    }

    private static void pay(AppDriver app, String year, String month, String cvv2, String pin) {
        // Fills the expiry year and month, the CVV2 and the PIN, then presses pay; the caller
        // checks what follows.
        app.type("card_pin_expiration_date_year", year).type("card_pin_expiration_date_month", month)
                .type("card_pin_cvv2_without_login", cvv2).type("card_pin_pass_without_login", pin).click("پرداخت");
    }

    private static AppDriver depositParts(AppDriver app, String... parts) {
        // The field ids are numbered from 1, hence i + 1. An empty part is still typed into its
        // field.
        for (int i = 0; i < parts.length; i++)
            app.type("deposit_no_without_login_" + (i + 1), parts[i]);
        return app;
    }

    private static void giftForm(AppDriver app, String giftCard, String mobile, String nationalCode, String amount) {
        // All four fields are typed on every call, empty ones included, so each attempt replaces
        // every value from the one before.
        app.type("card_number_without_login_edit", giftCard).type("mobile_code_without_login_edit", mobile)
                .type("melli_code_without_login_edit", nationalCode).type("amount_code_without_login_edit", amount)
                .click("ادامه");
    }

    /** The camera's surface comes up and delivers one NV21 frame showing an ITF barcode of the digits. */
    private static void scan(CaptureActivity scanner, String digits) throws Exception {
        // Calling surfaceCreated by hand lets the activity set up its camera, which the next line
        // reads from its private field.
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane, so it
        // takes width*height*3/2 bytes; 640x480 gives 460,800.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma. The luma plane is written over below, so only the chroma bytes
        // keep this value.
        Arrays.fill(nv21, (byte) 128);
        // The barcode is encoded at the preview size, so each pixel maps to exactly one module
        // bit.
        BitMatrix bars = new ITFWriter().encode(digits, BarcodeFormat.ITF, size.width, size.height);
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                nv21[y * size.width + x] = (byte) (bars.get(x, y) ? 0 : 255);
        // The shadow passes the frame to the preview callback the activity registered, and that
        // callback decodes the barcode.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** The screen refused with a dialog starting with the message; the user closes it. */
    private static AppDriver refused(AppDriver app, int message) {
        // A dialog's text starts with the resource string but may go on after it, hence
        // startsWith. The full text is passed as the failure message.
        assertTrue(app.dialogText(), app.dialogText().startsWith(string(message)));
        // back closes the dialog and returns the driver, so calls can chain.
        return app.back();
    }
}
