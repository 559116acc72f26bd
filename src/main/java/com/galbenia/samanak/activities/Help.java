/*
 * Shows the static help layout. The back key starts Login without finishing this screen.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;

import com.galbenia.samanak.R;

public class Help extends ThemeActivity {
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Help.this, Login.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
}
