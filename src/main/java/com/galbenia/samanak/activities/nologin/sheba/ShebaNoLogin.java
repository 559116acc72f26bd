/*
 * Collects a bank deposit number typed into four separate fields, checks each part, and sends it
 * as a request to look up the matching Sheba number. The views are bound in exitApp, which runs
 * from onResume, so the fields stay null until the activity has resumed at least once. onNextClick
 * relies on that binding. On send it shows the progress bar and disables the button that was
 * tapped. onBackClick leaves the screen for BillNoLoginServices.
 */
package com.galbenia.samanak.activities.nologin.sheba;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.dto.ShebaRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

/**
 * Activity for the no-login Sheba lookup form; the layout is set in onCreate, but the fields below
 * are looked up later, on every resume.
 */
public class ShebaNoLogin extends ThemeActivity {


    PersianEditText depositPart1;
    PersianEditText depositPart2;
    PersianEditText depositPart3;
    PersianEditText depositPart4;

    ProgressBar progressBar;

    /**
     * Despite its name, this only binds the four deposit fields and the progress bar, and hides
     * the bar. Because it runs on each resume, coming back to the screen re-hides the bar.
     */
    private void exitApp() {

        depositPart1 = (PersianEditText) findViewById(R.id.deposit_no_without_login_1);
        depositPart2 = (PersianEditText) findViewById(R.id.deposit_no_without_login_2);
        depositPart3 = (PersianEditText) findViewById(R.id.deposit_no_without_login_3);
        depositPart4 = (PersianEditText) findViewById(R.id.deposit_no_without_login_4);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the soft keyboard if a view has focus, then finishes and brings up
     * BillNoLoginServices. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
     * instance of it in the task instead of stacking a new copy.
     */
    public void onBackClick(View v) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null)
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 2);

        finish();

        Intent intent = new Intent(this, BillNoLoginServices.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_shaba_without_login);
    }

    /**
     * Validates the parts in order, 1 to 4, and shows the same bad-deposit dialog for the first
     * part that fails, so only one dialog appears per click. Parts 2 and 4 share one validator;
     * parts 1 and 3 each use their own.
     */
    public void onNextClick(View v) {

        if (!InputValidator.isValidSmallCode(depositPart1.getText().toString()))
            new MessageDialog(this, getString(R.string.badDepositNumber)).show();
        else if (!InputValidator.isValidTinyCode(depositPart2.getText().toString()))
            new MessageDialog(this, getString(R.string.badDepositNumber)).show();
        else if (!InputValidator.isValidCodeUpTo8(depositPart3.getText().toString()))
            new MessageDialog(this, getString(R.string.badDepositNumber)).show();
        else if (!InputValidator.isValidTinyCode(depositPart4.getText().toString()))
            new MessageDialog(this, getString(R.string.badDepositNumber)).show();

        else {

            ShebaRequestDTO rDTO = new ShebaRequestDTO();
            rDTO.setCommand((byte) 46);


            // Parts are joined with hyphens, e.g. "a", "b", "c", "d" gives "a-b-c-d". trim only
            // strips whitespace at the outer ends, that is, before part 1 and after part 4.
            String acc = (depositPart1.getText().toString() + "-" +
                    depositPart2.getText().toString() + "-" +
                    depositPart3.getText().toString() + "-" +
                    depositPart4.getText().toString()).trim();

            rDTO.setAccount(acc);


            // Shows the spinner and disables the tapped button before sending, so a second tap
            // cannot send a duplicate. On a false return both are restored. On a true return they
            // stay as they are.
            progressBar.setVisibility(View.VISIBLE);
            v.setEnabled(false);
            if (!AppUtils2.sendOrQueueRequest(ShebaNoLogin.this, rDTO.toString(), false, false)) {
                progressBar.setVisibility(View.INVISIBLE);
                v.setEnabled(true);
            }

        }


    }


    @Override
    protected void onResume() {

        super.onResume();
        exitApp();
    }
}
