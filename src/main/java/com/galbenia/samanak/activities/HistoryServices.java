/*
 * Top history menu that opens the card history menu or the deposit history menu. Back starts the
 * main menu.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;

public class HistoryServices extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_services);
    }


    /**
     * The View argument is not read; each handler only starts its submenu and keeps this screen on
     * the stack.
     */
    public void onCardServicesClick(View v) {
        Intent i = new Intent(HistoryServices.this, HistoryCardServices.class);
        startActivity(i);
    }

    public void onDepositServicesClick(View v) {
        Intent i = new Intent(HistoryServices.this, HistoryDepositServices.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Starts MainMenu without calling finish, so this screen stays under it on the task stack.
        startActivity(new Intent(this, MainMenu.class));
    }
}
