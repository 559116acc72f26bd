/*
 * Robolectric tests that drive the app through AppDriver from login into settings, the favorites
 * editors and picker, the dashboard's shortcut slots and its first-run tours. Each test builds its
 * own AppDriver and logs in as customer 900, and home closes the dialogs the dashboard raises
 * before any tile is tapped. Asserts compare three things: screen text read by id, the favorites
 * table read through DatabaseHelper by stored, and the "firstPref" preferences. rows rebuilds
 * every list row through the adapter, while find and collect walk the window's decor view to reach
 * overlays such as tours and snackbars.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.DepositAchFundTransfer;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.DepositStatement;
import com.galbenia.samanak.activities.EditCardFavorite;
import com.galbenia.samanak.activities.EditDepositFavorite;
import com.galbenia.samanak.activities.EditShebaFavorite;
import com.galbenia.samanak.activities.FavoriteTypes;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.ListFavorites;
import com.galbenia.samanak.activities.ListFavoritesEdit;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SettingServices;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.host.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings and favorites (SettingServices -> FavoriteTypes -> ListFavoritesEdit -> the three
 * editors, and the ListFavorites picker) and dashboard shortcuts and the first-run tours.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndShortcutsJobsTest {
    /**
     * Two 24-digit numbers saved as IBAN favorites; the picker is later tapped by the MELLI text,
     * so the two values must differ.
     */
    private static final String MELLI = "050170000000123456789012";
    private static final String MELLAT = "200120000000987654321000";

    @Test
    public void ibanFavoritesAreAddedRenamedAndDeletedAndThePickerHandsOneToTheAchForm() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openList(app, "شبا");
        addIban(app, MELLI, "Reza");
        addIban(app, MELLAT, "Maryam");
        // Row 0 is Reza, the first one added; ticking it and pressing edit opens the editor
        // already filled with that row's name.
        check(app, 0).click("ویرایش").waitFor(EditShebaFavorite.class);
        assertEquals("Reza", text(app.current(), R.id.edit_favorite_name));
        app.type("edit_favorite_name", "Reza K").click("ذخیره");
        // Renaming keeps the row in its place: Reza K is still first and Maryam second.
        ListFavoritesEdit list = app.waitFor(ListFavoritesEdit.class);
        assertEquals("[Reza K " + MELLI + ", Maryam " + MELLAT + "]", rows(list).toString());
        // Ticks Maryam's row, the one the delete below removes.
        check(app, 1);
        // Built again, as after a scroll, the row shows its tick.
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        // getView with a null convertView builds a brand-new row, so the tick has to come from the
        // adapter's own state and not from the CheckBox that was clicked.
        assertTrue(((CheckBox) rows.getAdapter().getView(1, null, rows).findViewById(R.id.favorites_list_item_check)).isChecked());
        app.click("حذف");
        // The delete is given 500 ms to finish before the list is read again.
        app.settle(500);
        assertEquals("[Reza K " + MELLI + "]", rows(app.current()).toString());
        // The table now holds one row, of type 2 (the IBAN type in stored's output), under its new
        // name.
        assertEquals("[2 Reza K " + MELLI + "]", stored().toString());

        // Backing out through FavoriteTypes and SettingServices returns to the dashboard, where
        // home closes any dialog it shows.
        app.back().waitFor(FavoriteTypes.class);
        app.back().waitFor(SettingServices.class);
        app.back();
        home(app);
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        app.click("deposit_achtransfer").waitFor(ListDepositGprs.class);
        // The form instance is kept because, once the picker closes, the recipient field is read
        // from this same activity.
        DepositAchFundTransfer form = app.tap("849-40-900-2").waitFor(DepositAchFundTransfer.class);
        app.click("فهرست").waitFor(ListFavorites.class);
        // The picker lists what was saved; tapping the remaining IBAN returns to the form with
        // that number in its first recipient field.
        app.tap(MELLI).waitFor(DepositAchFundTransfer.class);
        assertEquals(MELLI, text(form, R.id.ach_recipient_edittext_1));
    }

    @Test
    public void aLongPressedServiceIsPinnedToTheDashboardOpensFromThereAndIsCleared() throws Exception {
        AppDriver app = new AppDriver();
        dashboard(app);
        // The dashboard tour is walked through, all four steps, before any tile is used.
        walkTour(app, 4);
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        // Long-pressing the deposit statement tile and confirming answers with shortcut_created in
        // a snackbar.
        assertEquals(string(R.string.shortcut_created), pin(app, "deposit_state"));
        app.back();
        MainMenu menu = home(app);
        assertEquals(string(R.string.statement), text(menu, R.id.title1));
        // The slot opens the same path as the service itself: the deposit list first, then the
        // statement for the deposit picked.
        app.click("shortcut_layout1").waitFor(ListDepositGprs.class);
        app.tap("849-40-900-2").waitFor(DepositStatement.class);

        app.back();
        menu = home(app);
        // Long-pressing a filled slot and confirming clears it.
        app.longPress("shortcut_layout1").click("بله");
        assertEquals("", text(menu, R.id.title1));
        // The slot lives in preferences under "shortcut1". Once cleared it holds an empty string,
        // which differs from the null default and shows the key is kept.
        assertEquals("", prefs().getString("shortcut1", null));
    }

    /** A tile is pinned once, three at most; clearing a slot moves the later ones up. */
    @Test
    public void shortcutsRefuseATwinAndAFourthAndCloseUpWhenOneIsCleared() throws Exception {
        AppDriver app = new AppDriver();
        dashboard(app);
        walkTour(app, 4);
        app.click("dashboard_card_services_button").waitFor(CardServices.class);
        // Each of the three card tiles fills the next free slot.
        for (String tile : new String[] {"card_balance", "card_state", "card_bill"})
            assertEquals(string(R.string.shortcut_created), pin(app, tile));
        // All three slots are full here, yet the answer is duplicate_shortcut, so a repeated tile
        // is caught before the slot count is checked.
        assertEquals(string(R.string.duplicate_shortcut), pin(app, "card_state"));
        // A fourth tile that is not a repeat gets limited_shortcut.
        assertEquals(string(R.string.limited_shortcut), pin(app, "card_block"));
        app.back();
        MainMenu menu = home(app);
        // Clearing slot 1 (card_balance) moves card_state and card_bill up one slot each and
        // leaves slot 3 empty.
        app.longPress("shortcut_layout1").click("بله");
        assertEquals(string(R.string.statement), text(menu, R.id.title1));
        assertEquals(string(R.string.bill_payment), text(menu, R.id.title2));
        assertEquals("", text(menu, R.id.title3));
    }

    /**
     * The dashboard's tour starts over until its four steps are walked at once, then never shows;
     * the deposit list's swipe tour shows on the first visit only and a tap closes it.
     */
    @Test
    public void theToursShowUntilTheyAreWalkedThrough() throws Exception {
        AppDriver app = new AppDriver();
        dashboard(app);
        // Only three of the four steps are walked, so the tour stays unfinished.
        walkTour(app, 3);
        // Logging in again shows the tour from its first step, so all four taps are needed this
        // time.
        dashboard(app);
        walkTour(app, 4);
        // The default of true lets this pass only if the app stored false.
        assertFalse(prefs().getBoolean("main_help", true));
        dashboard(app);
        // With main_help false, the dashboard window holds no tour view.
        assertNull(tour(app.current()));

        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        // This is the first visit to the deposit list opened from deposit_balance, so it shows the
        // swipe tour.
        View swipeTour = swipeTour(app.click("deposit_balance").waitFor(ListDepositGprs.class));
        assertEquals(View.VISIBLE, swipeTour.getVisibility());
        // A tap on the overlay sets it to GONE within 500 ms of settling.
        swipeTour.performClick();
        app.settle(500);
        assertEquals(View.GONE, swipeTour.getVisibility());
        app.back();
        home(app);
        app.click("dashboard_deposit_services_button").waitFor(DepositServices.class);
        // On the second visit the window has no showcase view at all, so swipeTour returns null.
        assertNull(swipeTour(app.click("deposit_balance").waitFor(ListDepositGprs.class)));
    }

    /**
     * Harmless mistakes: empty or bad numbers and names, an IBAN of this bank, a number already
     * saved (under any name, also when an edit changes a number to it), editing with no row ticked.
     */
    @Test
    public void editorsRefuseMistakesAndANumberAlreadySaved() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        openList(app, "سپرده");
        app.click("افزودن").waitFor(EditDepositFavorite.class);
        // With every field empty the number is refused first, so it is checked before the name.
        refused(app, R.string.badDepositNumber);
        // The deposit number is typed in four parts and stored joined with dashes, as
        // 849-810-901-1.
        app.type("edit_favorite_deposit_1", "849").type("edit_favorite_deposit_2", "810")
                .type("edit_favorite_deposit_3", "901").type("edit_favorite_deposit_4", "1");
        // A valid number with an empty name is refused as badName.
        refused(app, R.string.badName);
        app.type("edit_favorite_name", "Sara").click("ذخیره").waitFor(ListFavoritesEdit.class);
        app.click("افزودن").waitFor(EditDepositFavorite.class);
        // The same number under another name is refused as favorite_exist.
        app.type("edit_favorite_deposit_1", "849").type("edit_favorite_deposit_2", "810")
                .type("edit_favorite_deposit_3", "901").type("edit_favorite_deposit_4", "1")
                .type("edit_favorite_name", "Sara again");
        refused(app, R.string.favorite_exist);
        app.back().waitFor(ListFavoritesEdit.class);
        // Pressing edit with no row ticked opens a badCount dialog. dialogText joins the message
        // and the button label with a space.
        app.click("ویرایش");
        assertEquals(string(R.string.badCount) + " تایید", app.dialogText());
        app.click("تایید");

        app.back().waitFor(FavoriteTypes.class);
        app.click("کارت").waitFor(ListFavoritesEdit.class);
        app.click("افزودن").waitFor(EditCardFavorite.class);
        // This number differs from the one accepted next only in its last digit, and it is refused
        // as badCardNumber. The name Reza typed here stays for the retry.
        app.type("edit_favorite_card", "6104331234567891").type("edit_favorite_name", "Reza");
        refused(app, R.string.badCardNumber);
        // Card numbers are stored in groups of four joined with dashes, as stored's output shows.
        app.type("edit_favorite_card", "6104331234567890").click("ذخیره").waitFor(ListFavoritesEdit.class);
        app.click("افزودن").waitFor(EditCardFavorite.class);
        app.type("edit_favorite_card", "6219861000000033").type("edit_favorite_name", "Sara").click("ذخیره")
                .waitFor(ListFavoritesEdit.class);
        // Row 1 is Sara's card. Changing its number to Reza's is refused even in an edit.
        check(app, 1).click("ویرایش").waitFor(EditCardFavorite.class);
        app.type("edit_favorite_card", "6104331234567890");
        refused(app, R.string.favorite_exist);

        app.back().waitFor(ListFavoritesEdit.class);
        app.back().waitFor(FavoriteTypes.class);
        app.click("شبا").waitFor(ListFavoritesEdit.class);
        app.click("افزودن").waitFor(EditShebaFavorite.class);
        // This has 23 digits, one fewer than the 24-digit IBANs, and is refused as badShebaNumber.
        app.type("edit_favorite_iban", "05017000000012345678901").type("edit_favorite_name", "X");
        refused(app, R.string.badShebaNumber);
        // A well-formed IBAN of this bank gets no_to_saman2.
        app.type("edit_favorite_iban", "120560000000000000849810");
        refused(app, R.string.no_to_saman2);
        // Only the three accepted saves reached the table: a deposit (type 0) and two cards (type
        // 1). The refused edit left Sara's card number unchanged.
        assertEquals("[0 Sara 849-810-901-1, 1 Reza 6104-3312-3456-7890, 1 Sara 6219-8610-0000-0033]",
                stored().toString());
    }

    /** Logs in: the dashboard. */
    private static void dashboard(AppDriver app) {
        app.login("900", "12345678");
        home(app);
    }

    /** The dashboard, once the user says no to the update it offers and to a reminder of it. */
    private static MainMenu home(AppDriver app) {
        MainMenu menu = app.waitFor(MainMenu.class);
        // The dashboard can raise more than one dialog in a row, so cencalBtn is pressed until
        // none is shown.
        while (app.shownDialog() != null)
            app.click("cencalBtn");
        return menu;
    }

    /** Long-presses the service tile and says yes: the message the app answers with. */
    private static String pin(AppDriver app, String tile) {
        app.longPress(tile).click("بله");
        // 300 ms lets the snackbar appear before its text is read.
        app.settle(300);
        String said = snackbarText(app);
        // The further 1500 ms waits the bar out before the caller's next step.
        app.settle(1500);
        return said;
    }

    /** Settings -> favorites -> the list of the type. */
    private static void openList(AppDriver app, String type) {
        app.click("dashboard_settings_button").waitFor(SettingServices.class);
        app.click("ویرایش حساب‌های منتخب").waitFor(FavoriteTypes.class);
        app.click(type).waitFor(ListFavoritesEdit.class);
    }

    private static void addIban(AppDriver app, String iban, String name) {
        app.click("افزودن").waitFor(EditShebaFavorite.class);
        app.type("edit_favorite_iban", iban).type("edit_favorite_name", name).click("ذخیره");
        app.waitFor(ListFavoritesEdit.class);
    }

    /** Saving is refused with the message; the editor stays. */
    private static void refused(AppDriver app, int message) {
        // The editor is remembered so the last assert can prove that saving left the user on it.
        Activity editor = app.current();
        app.click("ذخیره");
        // The dialog text is the message string, a space, and then the dismiss button's label.
        assertEquals(string(message) + " تایید", app.dialogText());
        app.click("تایید");
        assertEquals(editor, app.current());
    }

    /** Ticks the row's box on the favorites list. */
    private static AppDriver check(AppDriver app, int row) {
        ListView list = (ListView) app.current().findViewById(android.R.id.list);
        // getChildAt counts only the rows the ListView has laid out, so the row must be on screen.
        // The click goes to the row's CheckBox itself.
        list.getChildAt(row).findViewById(R.id.favorites_list_item_check).performClick();
        app.settle(100);
        return app;
    }

    private static List<String> rows(Activity screen) {
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build each row anew, so rows that are off
            // screen are read too. Each entry is the name, a space, then the number.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.favorites_list_edit_item_name) + " " + text(row, R.id.favorites_list_edit_item_account));
        }
        return rows;
    }

    /** The favorites in the database: type, name, number. */
    private static List<String> stored() throws Exception {
        List<String> rows = new ArrayList<>();
        // A new DatabaseHelper on the test application reads the table the app writes. The printed
        // type is 0 for deposits, 1 for cards and 2 for IBANs, as the asserts show.
        for (FavoriteAccountsDTO f : new DatabaseHelper(RuntimeEnvironment.getApplication()).getFavoriteAccountsDao().queryForAll())
            rows.add(f.getType() + " " + f.getName() + " " + f.getAccount());
        return rows;
    }

    /** Taps the shown tour steps away, n of them. */
    private static void walkTour(AppDriver app, int n) {
        for (int i = 0; i < n; i++) {
            // Each step is looked up afresh, because find returns only attached views and the
            // previous step has already been detached.
            View step = tour(app.current());
            assertNotNull("tour step " + i, step);
            long now = SystemClock.uptimeMillis();
            // A down and an up at (1,1) with the same timestamps make a tap on the step view.
            step.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            step.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            app.settle(200);
            // After 200 ms the tapped step must have left the window.
            assertFalse(step.isAttachedToWindow());
        }
    }

    private static View tour(Activity screen) {
        // Returns the attached view of class com.b.a.g that is nearest the top of the window, or
        // null.
        return find(screen.getWindow().getDecorView(), com.b.a.g.class);
    }

    /** The deposit list's swipe tour: the overlay holding the showcase's drawing. */
    private static View swipeTour(Activity screen) {
        List<View> all = new ArrayList<>();
        // collect lists every view, attached or not, in pre-order. The first ShowcaseView matched
        // by class name decides, and with none, null comes back.
        collect(screen.getWindow().getDecorView(), all);
        for (View view : all)
            if (view.getClass().getName().equals("com.galbenia.samanak.showcase.ShowcaseView"))
                return (View) view.getParent();
        return null;
    }

    private static void collect(View view, List<View> all) {
        all.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), all);
    }

    private static String snackbarText(AppDriver app) {
        // Finds the attached Snackbar layout, trying the last-added one first, and reads its
        // message TextView.
        View bar = find(app.current().getWindow().getDecorView(), android.support.design.widget.Snackbar.SnackbarLayout.class);
        return text(bar, R.id.snackbar_text);
    }

    private static View find(View view, Class<?> cls) {
        // Only attached views count, so views that have already been dismissed are passed over.
        if (cls.isInstance(view) && view.isAttachedToWindow())
            return view;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. This "firstPref" file holds main_help and the shortcut
        // slots the tests read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("firstPref", 0);
    }

    private static String text(Activity screen, int id) {
        // Searches the activity's whole window, starting from its decor view.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The view must exist and be a TextView. Its text is turned into a String so equality
        // asserts work.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
