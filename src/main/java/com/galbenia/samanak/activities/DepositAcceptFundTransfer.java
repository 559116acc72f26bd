/*
 * Confirmation screen for a transfer described by AppState.acceptResponse. Each time the screen
 * resumes, fillDetails binds the views, hides the progress bar and shows the source, destination,
 * name, amount and current time. onSendClick builds an AcceptRequestDTO with command 12 and marks
 * acceptResponse as a history record with command 13. It then sends the request through
 * AppUtils2.sendOrQueueRequest and stores the record in the database only when that call returns
 * true. The favorites button saves the shown destination with its name.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositAcceptFundTransfer extends BaseActivity {

	PersianTextView depositText;
	PersianTextView destText;
	PersianTextView nameText;
	PersianTextView amountText;
	PersianTextView dateText;
	
	ProgressBar progressBar;

	   /**
     * fill details fills the views with the AppState properties
     */
    private void fillDetails() {

        // fillDetails runs from onResume, so every return to this screen re-reads
        // AppState.acceptResponse and hides the progress bar again.
        depositText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_deposit);
        destText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_dest);
        nameText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_name);
        amountText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_amount);
        dateText = (PersianTextView) findViewById(R.id.deposit_fund_confirm_date);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        
        
        depositText.setText(AppState.acceptResponse.getFromAccount());
        destText.setText(AppState.acceptResponse.getToAccount());
		nameText.setText(AppState.acceptResponse.getToName());
		amountText.setText(AppUtils2.formatThousandsSeparator(AppState.acceptResponse.getAmount()));
        // The date is the device's current time, not a value taken from the response.
        dateText.setText(AppUtils2.currentDateTime());
        
    }

    /**
     * when the back button is pressed this method is called. An intent is made to go back to the Menu.
     *
     */
    @Override
    public void onBackPressed() {
		startActivity(new Intent(this, MainMenu.class));
		finish();
    }
   
	/**
	 * method is called when back is clicked
	 */
    public void onBackClick(View view) {
		// Does not call finish(), so this screen stays on the back stack beneath MainMenu.
		startActivity(new Intent(this, MainMenu.class));
	}
    
	/**
	 * OnCreate opens deposit_fund_confirm.xml
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_fund_confirm);
       
    }
     
    /**
     * OnResume opens the fillDetails method
     */
    @Override
    protected void onResume() {
        super.onResume();
        fillDetails();
    }
    
	/**
	 * method is called when send button clicked
	 */
    public void onSendClick(View view) {    	
    	AcceptRequestDTO reqDTO = new AcceptRequestDTO();
    	reqDTO.setCommand((byte) 12);
    	reqDTO.setAccount(AppState.acceptResponse.getFromAccount());
    	reqDTO.setToAccount(AppState.acceptResponse.getToAccount());
    	reqDTO.setAmount(AppState.acceptResponse.getAmount());
    	// This mid is copied onto acceptResponse below, so the sent request and the stored history
    	// record carry the same value.
    	reqDTO.setMid(AppUtils2.timestampForFileName());
    	reqDTO.setPayerId((AppState.acceptResponse.getPayerId()));
    	// Only the request's name goes through convertToKeyboardText; the stored record and the
    	// screen keep the name as received.
    	reqDTO.setToName(AppUtils2.convertToKeyboardText(AppState.acceptResponse.getToName()));

    	//save to history
    	AppState.acceptResponse.setUser(AppState.deviceId);
    	// These fields are set before sending, so they stay on AppState.acceptResponse even if the
    	// send fails and nothing is stored.
    	AppState.acceptResponse.setMid(reqDTO.getMid());
    	AppState.acceptResponse.setResponse("0");
    	AppState.acceptResponse.setCommand((byte) 13);
    	AppState.acceptResponse.setDatetime(AppUtils2.currentDateTime());
    	
    	
    	
    	// The button stays disabled while the request is pending. If sendOrQueueRequest returns
    	// false, the progress bar is hidden and the button re-enabled so the user can try again.
    	progressBar.setVisibility(View.VISIBLE);
		view.setEnabled(false);
		if (!AppUtils2.sendOrQueueRequest(this, reqDTO.toString(), false, false)) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
		}
		else
        {
	        // The history record is written only after sendOrQueueRequest returns true. An
	        // SQLException is printed and then ignored, and the finally block closes the helper
	        // whether or not the insert succeeded.
	        DatabaseHelper helper = null;
	        try {
				helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
				helper.getAcceptResponseDao()
						.create(AppState.acceptResponse);
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (helper != null) {
					helper.close();
				}
			}
        }
    	
    }

    /**
     * Adds the destination to the favorites
     */
    public void onFavoritesClick(View v) {
        // The destination comes from the text view filled by fillDetails, which holds
        // getToAccount(), together with the response's name.
        AppUtils2.addFavoriteAccount(this, destText.getText().toString(), 0, AppState.acceptResponse.getToName(), true);
    }
	
}
