/*
 * Builds the app's text fields with their watchers, and its number picker, on a Robolectric
 * activity. It checks what each field shows after setText and what getClearText reads back.
 */
package com.galbenia.samanak.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.galbenia.samanak.ui.widgets.DecimalTextWatcher;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.RecipientFormatWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widgets' rules: what the fields show as the user types, and what the code reads back. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void watchersGroupAndClearTextDropsTheSeparators() {
        PersianEditText amount = new PersianEditText(activity, null);
        amount.addTextChangedListener(new DecimalTextWatcher(amount));
        // The letter is dropped and the digits grouped in threes: 12a50000 becomes 1250000, shown
        // as 1,250,000.
        amount.setText("12a50000");
        assertEquals("1,250,000", amount.getText().toString());
        // getClearText gives the digits without the separators, the form the code sends.
        assertEquals("1250000", amount.getClearText());

        PersianEditText card = new PersianEditText(activity, null);
        card.addTextChangedListener(new DigitOnlyTextWatcher(card));
        // Sixteen card digits are shown in groups of four joined by '-'.
        card.setText("6219861234567890");
        assertEquals("6219-8612-3456-7890", card.getText().toString());
        assertEquals("6219861234567890", card.getClearText());

        PersianEditText phone = new PersianEditText(activity, null);
        phone.addTextChangedListener(new RecipientFormatWatcher(phone, activity));
        // The Persian digits come out as ASCII digits; the digits after them stay as typed.
        phone.setText("۰۹۱۲123");
        assertEquals("0912123", phone.getText().toString());
    }

    @Test
    public void numberPickerStepsThroughItsValuesAndWraps() {
        NumberPicker picker = new NumberPicker(activity, null);
        // The first value shows first, zero-padded to two digits: 3 is shown as 03.
        picker.setTypedArray(new int[] {3, 4, 5});
        assertEquals("03", picker.input.getText().toString());
        ViewGroup row = picker;
        // Child 2 steps forward, from 03 to 04.
        row.getChildAt(2).performClick();
        assertEquals("04", picker.txtInput.getText().toString());
        // Child 0 steps back: 04 goes to 03, and the second click wraps past the first value to
        // the last, 05.
        row.getChildAt(0).performClick();
        row.getChildAt(0).performClick();
        assertEquals("05", picker.input.getText().toString());
    }
}
