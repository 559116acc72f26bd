/*
 * Drives the account list that deposit services' Sheba button opens for customer 900, its per-row
 * edit dialog and the corporate/personal filter. What lands in the pin table is read through
 * DatabaseHelper's pin DAO: title, pin flag and photo path per account. Some tests seed that table
 * before the app starts, to cover rows with a stored photo or a missing file. Native graphics mode
 * gives real pixels, so a red bitmap written as PNG can be read back from a row's ImageView, and
 * the IBAN rule is checked on AppUtils2.buildIbanCode directly.
 */
package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.ImageCropActivity;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.Sheba;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.PinDTO;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Own IBAN (Sheba), the account list's swipe menu (title, pin, photo) and the
 * corporate/personal filter (96 -> 97, broadcast "LegalAccounts"). The swipe gesture itself is not
 * played: the menu's buttons under a row (favorite, add) are clicked by id, as after a swipe.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositAccountsJobsTest {

    /** Logs in as 900 and opens the account list from the deposit services' Sheba button. */
    private static ListDepositGprs accounts(AppDriver app) {
        app.login("900", "12345678");
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        app.click("deposit_getsheba");
        return app.waitFor(ListDepositGprs.class);
    }

    /**
     * Reads a TextView's text by id within a row or a window's decor view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.list);
    }

    @Test
    public void shebaShowsTheIbanOfTheTappedDeposit() throws Exception {
        AppDriver app = new AppDriver();
        accounts(app);
        // Row 0 is the savings deposit until a pin changes the order.
        assertEquals("849-40-900-2", text(list(app.current()).getChildAt(0), R.id.deposit_list_item_number));
        app.click("item_layout");
        Sheba sheba = app.waitFor(Sheba.class);
        assertEquals("849-40-900-2", text(sheba.getWindow().getDecorView(), R.id.deposit_shaba_deposit));
        assertEquals("IR860560084904000000900002", text(sheba.getWindow().getDecorView(), R.id.deposit_shaba_shaba));
    }

    @Test
    public void titleAndPinAreKeptAndThePinnedDepositComesFirst() throws Exception {
        AppDriver app = new AppDriver();
        ListDepositGprs screen = accounts(app);
        // add opens the row's edit dialog; its send button saves the title, which shows at once on
        // row 0.
        app.click("add").type("layout_diag_edite", "حقوق").click("fund_amount_btn_send");
        assertEquals("حقوق", text(list(screen).getChildAt(0), R.id.deposit_list_item_tg));
        // The dialog closes the swipe menu of the row it edits, whatever row was bound last.
        SwipeLayout first = (SwipeLayout) list(screen).getChildAt(0).findViewById(R.id.swipe_layout);
        // Opens row 0's swipe menu without animation, so only the close below slides.
        first.open(false);
        app.click("add");
        // The close slides: its time passes on Robolectric's clock, then one frame settles it.
        SystemClock.sleep(1000);
        first.computeScroll();
        assertEquals(SwipeLayout.Status.Close, first.getOpenStatus());
        app.back();

        // The favorite button sits under row 1, the current deposit; pinning it reloads the list
        // with the pinned row on top and the titled row second.
        list(screen).getChildAt(1).findViewById(R.id.favorite).performClick();
        screen = app.waitFor(ListDepositGprs.class);
        assertEquals("849-810-900-1", text(list(screen).getChildAt(0), R.id.deposit_list_item_number));
        assertEquals("حقوق", text(list(screen).getChildAt(1), R.id.deposit_list_item_tg));
        PinDTO pin = new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().queryForEq("account", "849-810-900-1").get(0);
        // The pin flag is stored as 1 for the pinned account.
        assertEquals(1, pin.getPin());
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedAndShownOnTheRow() throws Exception {
        AppDriver app = new AppDriver();
        ListDepositGprs screen = accounts(app);
        app.click("add");
        // The edit dialog stays open under the source picker and the crop screen.
        Dialog edit = app.shownDialog();
        app.click("fund_amount_btn_upload");
        // The picker lists the camera and the gallery: the gallery is picked.
        ListView sources = ((AlertDialog) app.shownDialog()).getListView();
        // Item 1 of the source picker is the gallery; item 0 is the camera.
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        ImageCropActivity crop = app.waitFor(ImageCropActivity.class);

        // The gallery is another app: it is asked with ACTION_PICK and answers with the picked
        // picture's content uri, here a red square.
        Intent pick = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 300 x 300 red square encoded as PNG at quality 100, served by the shadow content
        // resolver under a media uri as the gallery would serve it.
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // The picked uri goes back to the crop screen, which reads the picture through the
        // resolver.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        app.click("sendBtn");
        app.waitFor(ListDepositGprs.class);
        // The crop returns only a path; the photo is saved when the still open edit dialog is
        // sent.
        edit.findViewById(R.id.fund_amount_btn_send).performClick();
        // 300 ms lets the save and the list refresh finish.
        app.settle(300);

        String path = new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().queryForEq("account", "849-40-900-2").get(0).getPic();
        // The stored path is the one the crop screen returned as "image-path".
        assertEquals(shadowOf(crop).getResultIntent().getStringExtra("image-path"), path);
        ImageView photo = (ImageView) list(screen).getChildAt(0).findViewById(R.id.imgProfileitem);
        // The row shows the cropped picture: pixel (100, 100) is red.
        assertEquals(Color.RED, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(100, 100));
    }

    @Test
    public void corporateFilterListsTheDepositsTheCustomerSignsForAndPersonalTheOwnOnes() throws Exception {
        AppDriver app = new AppDriver();
        ListDepositGprs screen = accounts(app);
        // moreLeft opens the menu; the corporate item asks the server (96 -> 97), and 1000 ms lets
        // the "LegalAccounts" broadcast update the list.
        app.click("moreLeft").click("حقوقی").settle(1000);
        assertEquals(1, list(screen).getAdapter().getCount());
        assertEquals("849-810-7000-1", text(list(screen).getChildAt(0), R.id.deposit_list_item_number));
        // The total label follows the filter: 90,000,000 for the one corporate deposit, and
        // 33,000,000 for the two personal ones below.
        assertEquals("مجموع دارایی حقوقی  ریالی :90,000,000", text(screen.getWindow().getDecorView(), R.id.totalAmount));

        app.click("moreLeft").click("حقیقی");
        assertEquals(2, list(screen).getAdapter().getCount());
        assertEquals("مجموع دارایی  ریالی :33,000,000", text(screen.getWindow().getDecorView(), R.id.totalAmount));
    }

    // The rules these jobs rest on.

    @Test
    public void ibanCheckDigitsMakeTheNumberOneModulo97() {
        // Four deposits, from one-digit parts to the longest ones, each giving a 26-character
        // IBAN.
        for (String deposit : new String[]{"849-810-900-1", "849-40-900-2", "1-2-3-4", "9999-999-99999999-999"}) {
            String iban = AppUtils2.buildIbanCode(deposit);
            assertEquals(26, iban.length());
            String digits = iban.substring(4) + "1827" + iban.substring(2, 4);
            assertEquals(deposit, BigInteger.ONE, new BigInteger(digits).mod(BigInteger.valueOf(97)));
        }
    }

    @Test
    public void aCustomerWhoSignsForNoCorporateDepositGetsAnEmptyListWithoutATotal() throws Exception {
        AppDriver app = new AppDriver();
        app.login("901", "87654321");
        app.click("dashboard_deposit_services_button");
        app.waitFor(DepositServices.class);
        ListDepositGprs screen = (ListDepositGprs) app.click("deposit_getsheba").waitFor(ListDepositGprs.class);
        app.click("moreLeft").click("حقوقی").settle(1000);
        assertEquals(0, list(screen).getAdapter().getCount());
        // With no rows the total label is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.totalAmount).getVisibility());
    }

    @Test
    public void aRowWhosePhotoFileIsGoneIsListedAndEditedWithoutIt() throws Exception {
        PinDTO saved = new PinDTO();
        saved.setAccount("849-40-900-2");
        // The stored path names a file that is never written.
        saved.setPic(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png").getPath());
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().create(saved);
        AppDriver app = new AppDriver();
        accounts(app);

        app.click("add").type("layout_diag_edite", "حقوق").click("fund_amount_btn_send");
        PinDTO pin = new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().queryForEq("account", "849-40-900-2").get(0);
        // Saving a title leaves the stored path as it was, though the file is missing.
        assertEquals(saved.getPic(), pin.getPic());
    }

    @Test
    public void editingATitleKeepsTheRowsPhotoAndALongPressOnThePhotoRemovesIt() throws Exception {
        // A real 200 x 200 red PNG in the app's files, stored as the row's photo before the app
        // starts.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "profile_0.png");
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PinDTO saved = new PinDTO();
        saved.setAccount("849-40-900-2");
        saved.setPic(photo.getPath());
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().create(saved);
        AppDriver app = new AppDriver();
        accounts(app);

        app.click("add").type("layout_diag_edite", "حقوق").click("fund_amount_btn_send");
        PinDTO pin = new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().queryForEq("account", "849-40-900-2").get(0);
        assertEquals(photo.getPath(), pin.getPic());

        app.click("add");
        // A long press on the dialog's photo clears it; send then stores a null path.
        app.find("imgProfile").performLongClick();
        app.click("fund_amount_btn_send");
        pin = new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().queryForEq("account", "849-40-900-2").get(0);
        assertEquals(null, pin.getPic());
    }

    @Test
    public void aPictureTheGalleryCannotGiveLeavesTheRowAndSaysWhy() throws Exception {
        AppDriver app = new AppDriver();
        accounts(app);
        app.click("add").click("fund_amount_btn_upload");
        ListView sources = ((AlertDialog) app.shownDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        ImageCropActivity crop = app.waitFor(ImageCropActivity.class);
        // The gallery answers without a picture.
        shadowOf(crop).receiveResult(app.outside.get(app.outside.size() - 1), Activity.RESULT_OK, new Intent());
        app.waitFor(ListDepositGprs.class);
        assertEquals("تصویر خوانده نشد", ShadowToast.getTextOfLatestToast());
        List<PinDTO> pins = new DatabaseHelper(RuntimeEnvironment.getApplication()).getPinDao().queryForAll();
        // Nothing is saved for any account: the pin table stays empty.
        assertTrue(pins.isEmpty());
    }
}
