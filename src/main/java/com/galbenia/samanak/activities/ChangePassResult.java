package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;

/**
 * This class displays the result of a password change
 */
public class ChangePassResult extends BaseActivity {

	PersianTextView resultText;
	
	/**
	 * Shows the result of a password change.
	 */
	private void showResult() {
		// Set on every resume, replacing whatever text the layout defines.
		resultText = (PersianTextView) findViewById(R.id.change_password_result_result);		
		resultText.setText(getString(R.string.password_changed));
	}
	
	/**
	 * Back button click handler
	 */
	public void onBackClick(View v)  {
    	finish();
    	Intent i = new Intent(ChangePassResult.this, MainMenu.class);
    	// If a MainMenu is already in this task, the activities above it are closed instead of
    	// another copy being stacked.
    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i); 
    }
    
	/**
	 * This method is called when the back button is pressed. It goes back to the menu.
	 */
    @Override
    public void onBackPressed() {
    	finish();
    	Intent i = new Intent(ChangePassResult.this, MainMenu.class);
    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    	
		startActivity(i); 
    }
	
    /**
     * This method opens the change_password_result.xml file
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {	 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password_result);
	}

	/**
	 * Calls showResult method
	 */
	@Override
	protected void onResume() {		
		super.onResume();
		showResult();
	}
	
}
