/*
 * Swap-button handler that flips the conversion direction. It exchanges the from and to labels,
 * moves the flag and rial images to match, toggles reversed, and copies the current result into
 * the amount field. That setText fires AmountTextWatcher, which recomputes the result in the new
 * direction.
 */
package com.galbenia.samanak.activities.nologin;

import android.view.View;

import com.galbenia.samanak.R;

class SwapCurrenciesListener implements View.OnClickListener {
    final ExchangeRateNoLogin activity;

    SwapCurrenciesListener(ExchangeRateNoLogin a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (!activity.reversed) {
            String txtTo = activity.txtTo.getText().toString();
            String txtFrom = activity.txtFrom.getText().toString();
            activity.txtFrom.setText(txtTo);
            activity.txtTo.setText(txtFrom);
            activity.imageTo.setImageResource(activity.flagRes);
            activity.imageFrom.setImageResource(R.drawable.irr);
            String resultText = activity.resultEdit.getText().toString();
            activity.reversed = true;
            // reversed is set before the amount is written, so the watcher divides: at rate
            // 500000, a result of 1,000,000 becomes an amount that yields 2.
            activity.amountEdit.setText(resultText);
        } else {
            String txtTo = activity.txtTo.getText().toString();
            String txtFrom = activity.txtFrom.getText().toString();
            activity.txtFrom.setText(txtTo);
            activity.txtTo.setText(txtFrom);
            activity.imageTo.setImageResource(R.drawable.irr);
            activity.imageFrom.setImageResource(activity.flagRes);
            // Cleared before the copy, so the watcher multiplies again and the swap returns to
            // currency-to-rial.
            activity.reversed = false;
            activity.amountEdit.setText(activity.resultEdit.getText()
                    .toString());
        }
    }
}
