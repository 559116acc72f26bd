/*
 * Collects a cheque number to block for the account held in AppState.mobileNumber and sends a
 * DepositChequeBlockDTO with command byte 0x1e through AppUtils2.sendOrQueueRequest. Views are
 * bound in onResume. While a request is in flight, the progress bar is shown and the pressed
 * button is disabled, until sendOrQueueRequest reports that nothing was sent.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositChequeBlockDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class DepositChequeBlock extends BaseActivity {

    PersianTextView number;
    PersianEditText chequeNumber;
    ProgressBar progressBar;


    /**
     * Runs on each onResume, rebinding views and hiding the progress bar, so a returning screen
     * starts idle.
     */
    private void initViews() {
        number = (PersianTextView) findViewById(R.id.deposit_cheque_hot_number);
        chequeNumber = (PersianEditText) findViewById(R.id.deposit_cheque_hot_cheque_number);
        // The number shown here and the account sent in the request both come from
        // AppState.mobileNumber.
        number.setText(AppState.mobileNumber);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlike onBackPressed, this starts MainMenu without FLAG_ACTIVITY_CLEAR_TOP and finishes
     * afterwards.
     */
    public void onBackClick(View view) {
        startActivity(new Intent(this, MainMenu.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_cheque_hot);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    public void onNextClick(View view) {

        // Only emptiness is checked; any non-empty text, such as "1", is sent as the cheque
        // number.
        if (chequeNumber.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.bad_cheque_number)).show();
        } else {

            DepositChequeBlockDTO request = new DepositChequeBlockDTO();

            request.setCommand((byte) 0x1e);
            request.setAccount(AppState.mobileNumber);
            request.setChequeNumber(chequeNumber.getText().toString());

            progressBar.setVisibility(View.VISIBLE);
            // The clicked view is disabled to block repeat sends; it is enabled again only when
            // sendOrQueueRequest returns false.
            view.setEnabled(false);

            if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false)) {
                progressBar.setVisibility(View.INVISIBLE);
                view.setEnabled(true);
            }
        }
    }
}
