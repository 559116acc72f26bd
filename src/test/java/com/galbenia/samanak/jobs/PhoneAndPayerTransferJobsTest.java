/*
 * Logs in as customer 900 and runs the transfer to a phone number, its SMS invitation, and the
 * transfer with a payer id, all against the test server, checking both the screens and the
 * server's balances. toForm takes each test from login through the deposit list to the form and
 * returns the form, so the source deposit's number can be read from it. A refusal comes either
 * from a form check as a dialog or from the server as a message. In every refused case the source
 * deposit must keep its 8,000,000.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SmsManager;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.DepositPayerAcceptFundtransfer;
import com.galbenia.samanak.activities.DepositPayerFundTransfer;
import com.galbenia.samanak.activities.DepositPayerFundTransferResult;
import com.galbenia.samanak.activities.DepositPhoneAcceptFundtransfer;
import com.galbenia.samanak.activities.DepositPhoneFundTransfer;
import com.galbenia.samanak.activities.DepositPhoneFundTransferResult;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.Invite;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.host.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import bank.Bank;

/** Transfer to a phone number (and the SMS invitation) and transfer with a payer id. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndPayerTransferJobsTest {
    /** The server's "موجودی کافی نیست" as the app's key alphabet gives it back (its ye is U+064A). */
    private static final String NO_FUNDS = "موجودي کافي نيست";

    @Test
    public void phoneTransferPaysTheDepositOfTheCustomerWithThatMobile() throws Exception {
        AppDriver app = new AppDriver();
        // The source deposit is read from the form, so the balance checks follow whichever deposit
        // the list shows first.
        String from = text(toForm(app, "deposit_tophone", DepositPhoneFundTransfer.class), R.id.deposit_fund_number);
        // The mobile belongs to another customer, and the confirmation shows that customer's
        // deposit.
        app.type("recipient_edittext_1", "09351234567").type("deposit_fund_amount_edit", "150000").click("ادامه");
        DepositPhoneAcceptFundtransfer accept = app.waitFor(DepositPhoneAcceptFundtransfer.class);
        assertEquals("09351234567", text(accept, R.id.deposit_phone_fund_confirm_dest_phone));
        assertEquals("849-810-901-1", text(accept, R.id.deposit_fund_confirm_dest));
        assertEquals("150,000", text(accept, R.id.deposit_fund_confirm_amount));
        app.click("ارسال");
        DepositPhoneFundTransferResult result = app.waitFor(DepositPhoneFundTransferResult.class);
        // The tracking number expected from a fresh server.
        assertEquals("100001", text(result, R.id.deposit_fund_result_track));
        Bank bank = app.server.bank();
        // 8,000,000 - 150,000 = 7,850,000 on the source and 3,000,000 + 150,000 = 3,150,000 on the
        // target, so the amount moves once and nothing else is taken.
        assertEquals(8000000 - 150000, bank.balance(from));
        assertEquals(3000000 + 150000, bank.balance("849-810-901-1"));
    }

    @Test
    public void unregisteredNumberIsInvitedBySms() throws Exception {
        AppDriver app = new AppDriver();
        String from = text(toForm(app, "deposit_tophone", DepositPhoneFundTransfer.class), R.id.deposit_fund_number);
        // No customer holds this number, so the app shows Invite instead of the confirmation.
        app.type("recipient_edittext_1", "09120000000").type("deposit_fund_amount_edit", "150000").click("ادامه");
        app.waitFor(Invite.class);
        app.click("fund_amount_btn_send_invite");
        app.waitFor(MainMenu.class);
        // The invitation goes out as a multipart SMS, so its parts are joined before they are
        // compared with the mobile_activation text.
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("09120000000", sms.getDestinationAddress());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mobile_activation), String.join("", sms.getParts()));
        // Inviting moves no money.
        assertEquals(8000000, app.server.bank().balance(from));
    }

    @Test
    public void phoneFormRefusesAShortNumberAndOtherRefusalsAreNoInvitation() throws Exception {
        AppDriver app = new AppDriver();
        String from = text(toForm(app, "deposit_tophone", DepositPhoneFundTransfer.class), R.id.deposit_fund_number);
        // A 10-digit number is refused on the form.
        app.type("recipient_edittext_1", "0935123456").type("deposit_fund_amount_edit", "150000").click("ادامه");
        assertTrue(app.dialogText().startsWith(RuntimeEnvironment.getApplication().getString(R.string.badPhoneNumber)));
        app.back();
        // An amount above the balance passes the form and is refused by the server. The refusal
        // shows on ServerMessage, not on Invite, because the number is known.
        app.type("recipient_edittext_1", "09351234567").type("deposit_fund_amount_edit", "90000000").click("ادامه");
        ServerMessage message = app.waitFor(ServerMessage.class);
        assertEquals(NO_FUNDS, text(message, R.id.general_result_result));
        assertEquals(8000000, app.server.bank().balance(from));
    }

    @Test
    public void payerIdPaymentGoesToThePickedInstitution() throws Exception {
        AppDriver app = new AppDriver();
        String from = text(toForm(app, "deposit_deposittodeposit_payer", DepositPayerFundTransfer.class), R.id.deposit_fund_number);
        // The select button opens the institution list, and the second click picks one institution
        // from it.
        app.click("انتخاب").click("شهرداری");
        app.type("deposit_fund_amount_edit", "200000").type("deposit_fund_payer_edit", "123456789").click("ادامه");
        DepositPayerAcceptFundtransfer accept = app.waitFor(DepositPayerAcceptFundtransfer.class);
        assertEquals("شهرداری", text(accept, R.id.deposit_phone_fund_confirm_dest_company));
        assertEquals("123456789", text(accept, R.id.deposit_fund_confirm_dest));
        app.click("ارسال");
        DepositPayerFundTransferResult result = app.waitFor(DepositPayerFundTransferResult.class);
        assertEquals("100001", text(result, R.id.deposit_fund_result_track));
        // The saved payer transfer keeps the picked institution's id, 15.
        assertEquals("15", new DatabaseHelper(result).getFundTransferPayerDao().queryForAll().get(0).getInsId());
        Bank bank = app.server.bank();
        assertEquals(8000000 - 200000, bank.balance(from));
        // The institution's deposit holds exactly the 200,000 sent, so it starts this test at 0.
        assertEquals(200000, bank.balance("849-810-7001-1"));
    }

    @Test
    public void payerFormAsksForInstitutionAndPayerIdAndARefusedPaymentSaysWhy() throws Exception {
        AppDriver app = new AppDriver();
        String from = text(toForm(app, "deposit_deposittodeposit_payer", DepositPayerFundTransfer.class), R.id.deposit_fund_number);
        // With no institution picked, the form refuses on that first, even though the amount is
        // also over the balance.
        app.type("deposit_fund_amount_edit", "90000000").type("deposit_fund_payer_edit", "123456789").click("ادامه");
        assertTrue(app.dialogText().startsWith(RuntimeEnvironment.getApplication().getString(R.string.badCompany)));
        app.back();
        app.click("انتخاب").click("دانشگاه نمونه");
        // An empty payer id is refused once an institution is picked.
        app.type("deposit_fund_payer_edit", "").click("ادامه");
        assertTrue(app.dialogText().startsWith(RuntimeEnvironment.getApplication().getString(R.string.badPayer)));
        app.back();
        // With both fields filled, the over-balance amount reaches the server. Its refusal shows
        // on the result screen, with the track row hidden and the server's reason in the error
        // field.
        app.type("deposit_fund_payer_edit", "123456789").click("ادامه");
        app.waitFor(DepositPayerAcceptFundtransfer.class);
        app.click("ارسال");
        DepositPayerFundTransferResult result = app.waitFor(DepositPayerFundTransferResult.class);
        assertEquals(View.GONE, result.findViewById(R.id.track_row).getVisibility());
        assertEquals(NO_FUNDS, text(result, R.id.deposit_fund_result_error));
        assertEquals(8000000, app.server.bank().balance(from));
        // Neither deposit changes.
        assertEquals(0, app.server.bank().balance("849-810-7001-1"));
    }

    /** Logs in as customer 900, opens the deposit service and picks the first deposit of the list. */
    private static <T extends Activity> T toForm(AppDriver app, String service, Class<T> form) {
        app.login("900", "12345678");
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click(service);
        app.waitFor(ListDepositGprs.class);
        // item_layout matches the rows of the deposit list; clicking it picks the first row shown.
        app.click("item_layout");
        return app.waitFor(form);
    }
}
