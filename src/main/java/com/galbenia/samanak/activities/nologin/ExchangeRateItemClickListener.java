/*
 * Handles a tap on a currency row. It stores the row's ContactInfo as picked, shows that
 * currency's label and flag against rial, and resets the swap direction. It takes the buy or sell
 * rate from the row, cuts it to a digit string, and recomputes the result from the current amount.
 * onCreate and the tab listeners trigger it through performItemClick, so this is also how the
 * screen gets its first rate.
 */
package com.galbenia.samanak.activities.nologin;

import android.view.View;
import android.widget.AdapterView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.b.ExchangeRateAdapter;
import com.galbenia.samanak.model.ContactInfo;
import com.galbenia.samanak.model.Facility;
import com.galbenia.samanak.util.AppUtils2;

class ExchangeRateItemClickListener implements AdapterView.OnItemClickListener {
    final ExchangeRateNoLogin activity;

    ExchangeRateItemClickListener(ExchangeRateNoLogin a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        // The adapter is read from the list, so it follows whatever adapter a tab listener
        // installed last.
        activity.adapter = (ExchangeRateAdapter) arg0
                .getAdapter();
        ContactInfo contact =
                (ContactInfo) activity.adapter
                        .getItem(arg2);
        activity.picked = contact;

        final Facility f = AppUtils2
                .getCurrencyDetails(contact.getName());
        activity.txtFrom.setText(f.getLabel());
        // flagRes keeps the currency's flag so that SwapCurrenciesListener can place it on either
        // side.
        activity.flagRes = f.getLimit();
        activity.imageFrom.setImageResource(f.getLimit());

        activity.txtTo.setText("ریال");
        activity.imageTo.setImageResource(R.drawable.irr);
        // A newly tapped row always starts in the currency-to-rial direction.
        activity.reversed = false;
        activity.rate = "";
        // In buy mode the rate comes from the address field; otherwise it comes from the phone
        // field.
        if (activity.buyMode)
            activity.rate = contact.getAddress();
        else
            activity.rate = contact
                    .getPhone();
        // Dots are removed, but the cut length uses the string before removal: for 12.500, the
        // dotless 12500 is cut at 6-3=3, leaving 125.
        activity.rate = activity.rate.replace(".", "").substring(
                0,
                activity.rate.length() - 3);
        if (!activity.amountEdit.getText().toString().equals("")) {
            if (!activity.reversed) {
                // Same product as in AmountTextWatcher: the amount without separators times the
                // rate.
                activity.resultEdit.setText(AppUtils2.formatThousandsSeparator(String
                        .valueOf(Long.parseLong(activity.amountEdit.getText().toString().replace(",", "").replace(",", "")) * Long
                                .parseLong(activity.rate.replace(
                                        ".", "").replace(",", "")))));
            } else {
                activity.resultEdit.setText(AppUtils2.formatThousandsSeparator(String
                        .valueOf(Long.parseLong(activity.amountEdit.getText().toString().replace(",", "").replace(",", "")) / Long
                                .parseLong(activity.rate.replace(
                                        ".", "").replace(",", "")))));
            }
        }
    }
}
