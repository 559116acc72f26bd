/*
 * Handles a tap on a card row. It stores the tapped view's tag in AppState.mobileNumber and then
 * opens the screen chosen by AppState.statusCode, using the adapter's context reached through the
 * holder. The tag is the account string set in CardAdapter.onBindViewHolder, so the next screen
 * can read the chosen account from AppState.
 */
package com.galbenia.samanak.activities.swip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galbenia.samanak.activities.CardBillPayId;
import com.galbenia.samanak.activities.CardBlock;
import com.galbenia.samanak.activities.CardChangePin;
import com.galbenia.samanak.activities.CardDepositFundTransfer;
import com.galbenia.samanak.activities.CardFundTransfer;
import com.galbenia.samanak.activities.CardPin;
import com.galbenia.samanak.util.AppState;

class CardClickListener implements View.OnClickListener {
    final CardViewHolder holder;
    final CardAdapter adapter;

    CardClickListener(CardViewHolder holder, CardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Written before the switch, so the value changes even when the status code matches no
        // case and nothing is launched.
        AppState.mobileNumber = (String) v.getTag();

        // Codes other than 21 to 27 do nothing here; 21 and 22 both open CardPin.
        switch (AppState.statusCode) {
            case 23:
                Intent FundTransfer = new Intent(holder.adapter.context, CardFundTransfer.class);
                // accNum is added only in mode selectCardForTransfer; in any other or null mode
                // the transfer screen gets no extra.
                if (holder.adapter.mode != null && holder.adapter.mode.equals("selectCardForTransfer")) {
                    FundTransfer.putExtra("accNum", AppState.mobileNumber);
                }
                ((Activity) holder.adapter.context).finish();
                // Started only after finish() above, so back from the transfer screen does not
                // return to this list. That cast throws ClassCastException if the context is not
                // an Activity.
                holder.adapter.context.startActivity(FundTransfer);
                break;
            case 24:
                Intent DepFundTransfer1 = new Intent(holder.adapter.context, CardDepositFundTransfer.class);
                holder.adapter.context.startActivity(DepFundTransfer1);
                break;
            case 21:
                Intent i = new Intent(holder.adapter.context, CardPin.class);
                holder.adapter.context.startActivity(i);
                break;
            case 22:
                Intent i2 = new Intent(holder.adapter.context, CardPin.class);
                holder.adapter.context.startActivity(i2);
                break;
            case 26:
                Intent iCPin = new Intent(holder.adapter.context, CardChangePin.class);
                holder.adapter.context.startActivity(iCPin);
                break;
            case 27:
                Intent iCBock = new Intent(holder.adapter.context, CardBlock.class);
                holder.adapter.context.startActivity(iCBock);
                break;
            case 25:
                Intent i3 = new Intent(holder.adapter.context, CardBillPayId.class);
                holder.adapter.context.startActivity(i3);
                break;
        }
    }
}
