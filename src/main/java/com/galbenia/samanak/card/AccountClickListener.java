/*
 * Handles a tap on an account row. It stores the row's tag in AppState as the selected number,
 * then opens the screen chosen by AppState.statusCode. The code is read at tap time, not when the
 * list is built.
 */
package com.galbenia.samanak.card;

import android.content.Intent;
import android.view.View;

import com.galbenia.samanak.activities.CardBillPayId;
import com.galbenia.samanak.activities.CardBlock;
import com.galbenia.samanak.activities.CardChangePin;
import com.galbenia.samanak.activities.CardDepositFundTransfer;
import com.galbenia.samanak.activities.CardFundTransfer;
import com.galbenia.samanak.activities.CardPin;
import com.galbenia.samanak.util.AppState;

/**
 * Holds the adapter only for its context, which starts each screen.
 */
class AccountClickListener implements View.OnClickListener {
    final AccountAdapter adapter;

    AccountClickListener(AccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the masked card number set in onBindViewHolder. It is stored before the
        // switch, so even a code with no screen overwrites AppState.mobileNumber.
        AppState.mobileNumber = (String)view.getTag();
        // Codes 21 and 22 both open CardPin; 23 to 27 open one screen each. Any other code, for
        // example 0, starts nothing after the number is stored.
        switch(AppState.statusCode) {
            case 21:
                Intent intent1 = new Intent(adapter.context,CardPin.class);
                adapter.context.startActivity(intent1);
                break;
            case 22:
                Intent intent = new Intent(adapter.context,CardPin.class);
                adapter.context.startActivity(intent);
                break;
            case 23:
                Intent intent2 = new Intent(adapter.context,CardFundTransfer.class);
                adapter.context.startActivity(intent2);
                break;
            case 24:
                Intent intent3 = new Intent(adapter.context,CardDepositFundTransfer.class);
                adapter.context.startActivity(intent3);
                break;
            case 25:
                Intent intent4 = new Intent(adapter.context,CardBillPayId.class);
                adapter.context.startActivity(intent4);
                break;
            case 26:
                Intent intent5 = new Intent(adapter.context,CardChangePin.class);
                adapter.context.startActivity(intent5);
                break;
            case 27:
                Intent intent6 = new Intent(adapter.context,CardBlock.class);
                adapter.context.startActivity(intent6);
                break;
            default:
                break;
        }
    }
}
