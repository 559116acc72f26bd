/*
 * Settings screen whose onCreate only binds the update accounts button to this activity's onClick;
 * back returns to MainMenu, clearing the activities above it.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.galbenia.samanak.R;

public class Settings extends BaseActivity implements View.OnClickListener {

    /**
     * Any exception while finding or binding the button is shown as a long toast with its message,
     * instead of propagating out of onCreate.
     */
    private void bindUpdateAccountsButton() {
        try {
            final Button updateAccountsButton = (Button) findViewById(R.id.settings_update_accounts_button);
            updateAccountsButton.setOnClickListener(this);

        } catch (final Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, MainMenu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindUpdateAccountsButton();
    }
}
