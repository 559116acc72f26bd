/*
 * Shows the outcome of a Sheba lookup: the account, the Sheba number with "IR" put in front, and
 * the name. All three are read from the static AppState.shebaResponse, which must already be
 * filled in before this activity is created. Both the system back press and the on-screen back
 * button finish the screen and return to BillNoLoginServices with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.galbenia.samanak.activities.nologin.sheba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;

public class ShebaNoLoginResult extends ThemeActivity {

    PersianTextView accountNumberView;

    PersianTextView shebaNumberView;
    PersianTextView shebaNameView;

    /**
     * Binds the three text views and fills them from AppState.shebaResponse. It is called once,
     * from onCreate, after setContentView, so the views exist by then.
     */
    private void exitApp() {

        accountNumberView = (PersianTextView) findViewById(R.id.deposit_no_without_login);

        shebaNumberView = (PersianTextView) findViewById(R.id.shaba_without_login_number);

        shebaNameView = (PersianTextView) findViewById(R.id.shaba_without_login_name);

        accountNumberView.setText(AppState.shebaResponse.getAccount());

        // The stored Sheba value is shown with the "IR" country prefix added in front.
        shebaNumberView.setText("IR" + AppState.shebaResponse.getSheba());

        shebaNameView.setText(AppState.shebaResponse.getName());
    }

    /**
     * Overrides the default back behaviour so that it matches onBackClick and does not simply pop
     * to whatever activity was below.
     */
    @Override
    public void onBackPressed() {

        finish();

        Intent i = new Intent(ShebaNoLoginResult.this, BillNoLoginServices.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void onBackClick(View v) {

        finish();

        Intent i = new Intent(ShebaNoLoginResult.this, BillNoLoginServices.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_shaba_result_without_login);
        exitApp();
    }
}
