/*
 * Shows the message of AppState.errorResponse and routes the user onward when they leave.
 * bindResult runs in onResume, so the text and button visibility are refreshed each time the
 * screen returns to the front. Both exits test, in order, whether the message contains the
 * enter_again string and whether a login response exists, and otherwise go to Login. Hardware back
 * adds a check for error command 103.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;

public class ServerMessage extends BaseActivity {
    PersianTextView resultText;
    PersianButton resultButton;

    private void bindResult() {
        resultText = (PersianTextView) findViewById(R.id.general_result_result);
        resultText.setText(AppState.errorResponse.getMessage());
        resultButton = (PersianButton) findViewById(R.id.general_result_button);
        // The error command is compared as text, so only the exact string 103 hides the button.
        if (AppState.errorResponse.getErrorCommand().equals(String.valueOf(103)))
            resultButton.setVisibility(View.INVISIBLE);

        if (AppState.errorResponse.toString().equals((byte) 127))
            resultButton.setVisibility(View.INVISIBLE);

    }


    public void onBackClick(final View view) {

        // indexOf above -1 means the enter_again text appears anywhere in the message; in that
        // case control returns to Login, clearing the activities above it.
        if (AppState.errorResponse.getMessage().indexOf(getString(R.string.enter_again)) > -1) {

            finish();
            Intent i = new Intent(this, Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (AppState.loginResponse != null) {
            finish();
            Intent i = new Intent(this, MainMenu.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            finish();
            Intent i = new Intent(this, Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }


    @Override
    public void onBackPressed() {

        if (AppState.errorResponse.getMessage().indexOf(getString(R.string.enter_again)) > -1) {
            finish();
            Intent i = new Intent(this, Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (AppState.errorResponse.getErrorCommand().equals(String.valueOf(103))) {


            Intent intent = new Intent(SamanakApplication.getInstance().getApplicationContext(), Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SamanakApplication.getInstance().getApplicationContext().startActivity(intent);
        } else if (AppState.loginResponse != null) {
            finish();
            Intent i = new Intent(this, MainMenu.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            finish();
            Intent i = new Intent(this, Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.general_result);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        bindResult();
    }
}
