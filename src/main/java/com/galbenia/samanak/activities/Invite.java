package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianButton;

/**
 * Opened when a transfer to a phone number is refused because the number is not registered
 * ("127;51;ec"). Its button sends that number, kept in AppState.pendingRequestId, an SMS
 * invitation through InviteSmsListener.
 */
public class Invite extends BaseActivity {
    Context context;
    PersianButton inviteButton;

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, MainMenu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_activity_layout);
        context = this;
        inviteButton = (PersianButton) findViewById(R.id.fund_amount_btn_send_invite);
        inviteButton.setOnClickListener(new InviteSmsListener(this));
    }
}
