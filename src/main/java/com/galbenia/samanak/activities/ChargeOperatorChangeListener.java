/*
 * Maps the checked button of the operator radio group onto the static
 * DepositChargeAccept.operatorCode, giving the four listed button ids the codes 0 to 3.
 */
package com.galbenia.samanak.activities;

import android.util.Log;
import android.widget.RadioGroup;

import com.galbenia.samanak.R;

class ChargeOperatorChangeListener implements RadioGroup.OnCheckedChangeListener {
    final DepositChargeAccept activity;

    ChargeOperatorChangeListener(DepositChargeAccept activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        Log.d("chk", "id" + checkedId);

        // Any other id leaves operatorCode at its previous value. Because the field is static, the
        // choice is shared by every DepositChargeAccept instance.
        if (checkedId == R.id.irancell) {
            DepositChargeAccept.operatorCode = 0;
        } else if (checkedId == R.id.mci) {
            DepositChargeAccept.operatorCode = 1;
        } else if (checkedId == R.id.rightel) {
            DepositChargeAccept.operatorCode = 2;
        } else if (checkedId == R.id.taliya) {
            DepositChargeAccept.operatorCode = 3;
        }


    }
}
