/*
 * Collects a cheque-book number and a cheque number for the account in AppState.mobileNumber and
 * sends a DepositChequeInfoRequestDTO with command byte 0x20 through AppUtils2.sendOrQueueRequest.
 * Views are bound on each onResume. While a request is in flight, the progress bar is shown and
 * the clicked button disabled; both are reset only when the call returns false.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.DepositChequeInfoRequestDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class DepositChequeInfo extends BaseActivity {

    PersianTextView number;
    PersianEditText bookChequeNumber;
    PersianEditText chequeNumber;
    ProgressBar progressBar;


    /**
     * Called from onResume, so returning to the screen rebinds the views and hides the progress
     * bar again.
     */
    private void initViews() {
        number = (PersianTextView) findViewById(R.id.deposit_cheque_info_number);
        bookChequeNumber = (PersianEditText) findViewById(R.id.deposit_cheque_info_book_cheque_number);
        chequeNumber = (PersianEditText) findViewById(R.id.deposit_cheque_info_cheque_number);

        number.setText(AppState.mobileNumber);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlike onBackPressed, this starts MainMenu without FLAG_ACTIVITY_CLEAR_TOP and then
     * finishes.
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
        setContentView(R.layout.deposit_cheque_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    public void onNextClick(View view) {

        // The checks run in order, so an empty book number is reported before the cheque number;
        // each field only needs at least one character.
        if (bookChequeNumber.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.bad_book_cheque_number)).show();
        } else if (chequeNumber.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.bad_cheque_number)).show();
        } else {

            DepositChequeInfoRequestDTO request = new DepositChequeInfoRequestDTO();

            request.setCommand((byte) 0x20);
            request.setAccount(AppState.mobileNumber);
            // The book field is sent as the first cheque number, and the second field as the
            // cheque number itself.
            request.setFirstChequeNumber(bookChequeNumber.getText().toString());
            request.setChequeNumber(chequeNumber.getText().toString());

            progressBar.setVisibility(View.VISIBLE);
            view.setEnabled(false);

            // A true return leaves the button disabled and the progress bar visible; only a false
            // return restores them here.
            if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false)) {
                progressBar.setVisibility(View.INVISIBLE);
                view.setEnabled(true);
            }
        }
    }
}
