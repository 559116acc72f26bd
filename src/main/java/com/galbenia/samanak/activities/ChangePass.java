package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.ChangePassDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

/**
 *	This class is responsible for changing the user's password.
 */
public class ChangePass extends BaseActivity {
    
	/**
	 * These are bound in onResume through bindViews, so they are null until the first resume.
	 */
	PassEditText currentPasswordEdit;
	PassEditText newPasswordEdit;
	PassEditText newPasswordAgainEdit;

	ProgressBar progressBar;
   
    /**
     * Binds the views, hides the progressbar and sets the input type of
     * password fields.
     */
    private void bindViews() {           
        currentPasswordEdit = (PassEditText) findViewById(R.id.current_password_edittext);
        newPasswordEdit = (PassEditText) findViewById(R.id.new_password_edittext);
        newPasswordAgainEdit = (PassEditText) findViewById(R.id.new_password_again_edittext);
        
        // The three fields get this input type only when AppState.requestCount is 1. Otherwise
        // they keep the type from the layout or the widget.
        if (AppState.requestCount==1) {
        	currentPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        	newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        	newPasswordAgainEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        // Hidden on every resume, so a bar left visible by an earlier send is not still shown on
        // return.
        progressBar.setVisibility(View.INVISIBLE);
        
    }
    
    /**
     * This method is called when the back card is touched
     */
    public void onBackClick(View v) {
    	startActivity(new Intent(this, MainMenu.class)); 
    	finish();
    }
    
    /**
     * When the back button is pressed this function is called
     */
    @Override
    public void onBackPressed() {
    	startActivity(new Intent(this, MainMenu.class)); 
    	finish();
    }

	/**
     * The OnCreate function opens change_password.xml. 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {       	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);    
    }

    /**
     * This method is called when the next button is clicked. Inputs are validated and sent to the AppUtils2 class.
     */
    public void onNextClick(View v) {  
    	// Checks run in order and only the first failure is reported. The current password is
    	// checked with isValidPin and the new one with isValidPassword.
    	if(!InputValidator.isValidPin(currentPasswordEdit.getText().toString()))
			new MessageDialog(this, getString(R.string.invalid_password_login)).show();
		else if(!InputValidator.isValidPassword(newPasswordEdit.getText().toString()))
			new MessageDialog(this, getString(R.string.invalid_new_password)).show();
		else if(!newPasswordEdit.getText().toString().equalsIgnoreCase(newPasswordAgainEdit.getText().toString()))
			new MessageDialog(this, getString(R.string.new_password_not_equal_confirm)).show();
		else if (currentPasswordEdit.getText().toString().equals(newPasswordEdit.getText().toString())) {
			new MessageDialog(this, getString(R.string.old_and_new_equal)).show();
		} else {
			ChangePassDTO changePassDTO = new ChangePassDTO();
			changePassDTO.setCommand((byte) 34);
			changePassDTO.setOldPass(currentPasswordEdit.getText().toString());
			changePassDTO.setNewPass(newPasswordEdit.getText().toString());	
			
			progressBar.setVisibility(View.VISIBLE);
			v.setEnabled(false);
			// On a false return the bar is hidden and the button re-enabled so the user can retry.
			// On success the button stays disabled.
			if (!AppUtils2.sendOrQueueRequest(this, changePassDTO.toString(), false, false)) {
                progressBar.setVisibility(View.INVISIBLE);
                v.setEnabled(true);
			}
		}       
    }
  
    /**
     * Rebinds views when the activity is resumed.
     */
    @Override
    protected void onResume() {
    	 super.onResume();
    	 bindViews();
    }

}
