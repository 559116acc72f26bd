/*
 * Robolectric tests of mobile top-up and bill payment from a deposit of customer 900, run through
 * AppDriver against its bank server. toForm logs in, opens a deposit service, picks the first
 * deposit and returns the form. The tests then type or scan ids and check the confirm and result
 * screens, and the deposit balance held by the server's bank, which starts at 8,000,000 in each
 * test. Scanned bills go through CaptureActivity: openScanner brings its camera surface up by
 * hand, then scan feeds it one NV21 frame drawn from an ITF barcode, so openScanner must run
 * before scan.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RadioButton;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.DepositBillPayId;
import com.galbenia.samanak.activities.DepositBillPaymentResult;
import com.galbenia.samanak.activities.DepositBillShow;
import com.galbenia.samanak.activities.DepositCharge;
import com.galbenia.samanak.activities.DepositChargeAccept;
import com.galbenia.samanak.activities.DepositChargeResult;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.barcode.client.android.CaptureActivity;
import com.galbenia.samanak.host.AppDriver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Mobile top-up and bill payment from a deposit (typed or scanned ids). */
@RunWith(RobolectricTestRunner.class)
public class TopUpAndBillJobsTest {
    /** The server's "این قبض قبلا پرداخت شده است" as the app's key alphabet gives it back (its ye is U+064A). */
    private static final String PAID_BEFORE = "اين قبض قبلا پرداخت شده است";

    @Test
    public void irancellTopUpIsDebitedWithItsTax() throws Exception {
        AppDriver app = new AppDriver();
        // The deposit number shown on the form is kept to check its balance at the end.
        String from = text(toForm(app, "deposit_buycharge", DepositCharge.class), R.id.topup_mobile_deposit);
        // Spinner position 2 is the amount the confirm screen shows as 50,000.
        app.type("topup_mobile_number", "09361234567").type("spinner1", "2").click("ادامه");
        DepositChargeAccept accept = app.waitFor(DepositChargeAccept.class);
        assertTrue(((RadioButton) accept.findViewById(R.id.irancell)).isChecked());
        assertEquals("50,000", text(accept, R.id.topup_show_amount));
        // The total of 54,500 is the 50,000 amount plus 4,500 tax, which is 9 percent.
        assertEquals("54,500", text(accept, R.id.topup_total_amount));
        app.click("ارسال");
        DepositChargeResult result = app.waitFor(DepositChargeResult.class);
        assertEquals("100001", text(result, R.id.topup_result_track));
        assertEquals("09361234567", text(result, R.id.topup_result_mobile));
        assertEquals("4,500", text(result, R.id.topup_tax_amount_result));
        // 8,000,000 - 54,500 = 7,945,500, so the tax is debited along with the amount.
        assertEquals(8000000 - 54500, app.server.bank().balance(from));
    }

    @Test
    public void topUpAsksForAWellFormedNumberAndSendsTheOperatorPicked() throws Exception {
        AppDriver app = new AppDriver();
        String from = text(toForm(app, "deposit_buycharge", DepositCharge.class), R.id.topup_mobile_deposit);
        // Ten digits is one short, so the number is refused with the mobile_format message, and
        // back closes that dialog.
        app.type("topup_mobile_number", "0936123456").click("ادامه");
        assertTrue(app.dialogText().startsWith(RuntimeEnvironment.getApplication().getString(R.string.mobile_format)));
        app.back();
        // Spinner position 0 is the 10,000 amount the balance check below uses.
        app.type("topup_mobile_number", "09361234567").type("spinner1", "0").click("ادامه");
        DepositChargeAccept accept = app.waitFor(DepositChargeAccept.class);
        // A radio button has no click listener of its own (the driver's click wants one): check it as a tap does.
        accept.findViewById(R.id.mci).performClick();
        app.click("ارسال");
        DepositChargeResult result = app.waitFor(DepositChargeResult.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hamrah), text(result, R.id.topup_result_type));
        // There is no tax row for this operator, and the debit is the bare 10,000.
        assertEquals(View.GONE, result.findViewById(R.id.topup_result_tax).getVisibility());
        assertEquals(8000000 - 10000, app.server.bank().balance(from));
        // Opened from history after a restart, when the operator picked last is gone.
        DepositChargeAccept.operatorCode = 0;
        // Reopened with FROM_HISTORY, the result screen still shows the hamrah label although
        // operatorCode is 0.
        result = (DepositChargeResult) app.start(new Intent(RuntimeEnvironment.getApplication(), DepositChargeResult.class).putExtra("FROM_HISTORY", true));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hamrah), text(result, R.id.topup_result_type));
    }

    @Test
    public void scannedBillIsPaidFromTheDepositOnlyOnce() throws Exception {
        AppDriver app = new AppDriver();
        // The deposit number is read off DepositBillPayId for the balance check.
        String from = text(toForm(app, "deposit_bill", DepositBillPayId.class), R.id.deposit_bill_code_number);
        // 26 digits: the 13-digit bill id, then the payment id padded with zeros to 13 digits. ITF
        // encodes digits in pairs, so the count must be even.
        scan(openScanner(app), "1234567890125" + "0000012550962");
        DepositBillShow show = app.waitFor(DepositBillShow.class);
        assertEquals("برق", text(show, R.id.bill_code_show_type));
        assertEquals("125,000", text(show, R.id.bill_code_show_amount));
        // The payment id is shown without its padding zeros.
        assertEquals("12550962", text(show, R.id.bill_code_show_paycode));
        app.click("ارسال");
        DepositBillPaymentResult result = app.waitFor(DepositBillPaymentResult.class);
        assertEquals("100001", text(result, R.id.card_bill_result_track));
        // 8,000,000 - 125,000 = 7,875,000: only the bill amount is debited.
        assertEquals(8000000 - 125000, app.server.bank().balance(from));

        app.back();
        app.waitFor(MainMenu.class);
        // The session is still open, so only the service and the deposit are picked again.
        toForm(app, "deposit_bill");
        // The same ids are typed by hand this time.
        app.type("bill_code_edit", "1234567890125").type("payment_code_edit", "12550962").click("ادامه");
        app.waitFor(DepositBillShow.class);
        app.click("ارسال");
        result = app.waitFor(DepositBillPaymentResult.class);
        // The server refuses the repeat: the tracking row is hidden, the error text shows, and the
        // balance stays at 7,875,000.
        assertEquals(View.GONE, result.findViewById(R.id.track_row).getVisibility());
        assertEquals(PAID_BEFORE, text(result, R.id.card_bill_result_error));
        assertEquals(8000000 - 125000, app.server.bank().balance(from));
    }

    @Test
    public void billFormRefusesAnEmptyOrWrongBillIdAndIdsOfTwoBills() throws Exception {
        AppDriver app = new AppDriver();
        toForm(app, "deposit_bill", DepositBillPayId.class);
        String badBill = RuntimeEnvironment.getApplication().getString(R.string.invalid_bill_code);
        // With no bill id the form answers invalid_bill_code. Back closes each dialog before the
        // next try.
        app.type("payment_code_edit", "12550962").click("ادامه");
        assertTrue(app.dialogText().startsWith(badBill));
        app.back();
        // Only the last digit differs from the accepted bill id, and it is refused as
        // invalid_bill_code.
        app.type("bill_code_edit", "1234567890126").click("ادامه");
        assertTrue(app.dialogText().startsWith(badBill));
        app.back();
        // Both ids are well formed alone, but the payment id belongs to another bill.
        app.type("bill_code_edit", "1234567890125").type("payment_code_edit", "4800050901").click("ادامه");
        assertTrue(app.dialogText().startsWith(RuntimeEnvironment.getApplication().getString(R.string.invalid_bill)));
        app.back();
        // After the dialog is dismissed the user is still on the form.
        assertTrue(app.current() instanceof DepositBillPayId);
    }

    @Test
    public void scannerWaitsForAValidBillAndReadsAmountAndTypeFromIt() throws Exception {
        AppDriver app = new AppDriver();
        toForm(app, "deposit_bill", DepositBillPayId.class);
        CaptureActivity scanner = openScanner(app);
        // A blank frame holds no barcode.
        scan(scanner, null);
        scan(scanner, "1234567890126" + "0000012550962");
        // A frame with an invalid bill id is not accepted: 500 ms later the scanner is still the
        // current screen.
        assertTrue(app.settle(500) instanceof CaptureActivity);
        // Another bill's ids, padded the same way, are accepted and their fields are shown.
        scan(scanner, "9876543210140" + "0004800050901");
        DepositBillShow show = app.waitFor(DepositBillShow.class);
        assertEquals("9876543210140", text(show, R.id.bill_code_show_billcode));
        assertEquals("4800050901", text(show, R.id.bill_code_show_paycode));
        assertEquals("48,000,000", text(show, R.id.bill_code_show_amount));
        assertEquals("تلفن ثابت", text(show, R.id.bill_code_show_type));
    }

    /** Taps the scan button; the camera's surface comes up (Robolectric fires no surface callback). */
    private static CaptureActivity openScanner(AppDriver app) {
        app.click("اسکن بارکد");
        CaptureActivity scanner = app.waitFor(CaptureActivity.class);
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
        return scanner;
    }

    /** The camera delivers one NV21 preview frame showing an ITF barcode of the digits (null: no barcode). */
    private static void scan(CaptureActivity scanner, String digits) throws Exception {
        // The camera is in the private field "camera", read by reflection, and its preview size
        // sets the frame's size.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luminance plane followed by interleaved chroma over half the rows,
        // so it takes width*height*3/2 bytes. A 640x480 preview gives 307,200 + 153,600 = 460,800
        // bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma. The luminance part is overwritten below.
        Arrays.fill(nv21, (byte) 128);
        // Without digits, an all-false BitMatrix makes an all-white frame.
        BitMatrix bars = digits == null ? new BitMatrix(size.width, size.height)
                : new ITFWriter().encode(digits, BarcodeFormat.ITF, size.width, size.height);
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                nv21[y * size.width + x] = (byte) (bars.get(x, y) ? 0 : 255);
        // The shadow camera hands the frame to the preview callback that CaptureActivity
        // registered.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** Logs in as customer 900, opens the deposit service and picks the first deposit of the list. */
    private static <T extends Activity> T toForm(AppDriver app, String service, Class<T> form) {
        app.login("900", "12345678");
        toForm(app, service);
        return app.waitFor(form);
    }

    private static void toForm(AppDriver app, String service) {
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click(service);
        app.waitFor(ListDepositGprs.class);
        // item_layout clicks the first deposit row of the list. The caller waits for whichever
        // form it expects.
        app.click("item_layout");
    }
}
