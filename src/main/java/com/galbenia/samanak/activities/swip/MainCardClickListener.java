/*
 * Handles taps on a main card row's CardView. It copies the tapped card number from the view tag
 * into AppState.mobileNumber, then branches on AppState.statusCode, which is set elsewhere. Codes
 * 21–27 and 51 start activities, and code 50 sends a save request and shows the wait dialog. Any
 * other code only stores the number. The target screens get the card through
 * AppState.mobileNumber, and status 23 may also pass it as an extra.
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

class MainCardClickListener implements View.OnClickListener {

    final MainCardViewHolder   viewHolder;
    final CardListAdapter adapter;

    MainCardClickListener(MainCardViewHolder viewHolder, CardListAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is a String set in CardListAdapter.onBindViewHolder; a row that was never bound
        // gives null here.
        AppState.mobileNumber = (String) view.getTag() ;


        // A code not listed below falls through with no action.
        switch (AppState.statusCode) {

            case 21:

                Intent balanceIntent = new Intent(viewHolder.adapter.context, CardPin.class);

                viewHolder.adapter.context.startActivity(balanceIntent);
                break;
            // Opens the same screen as code 21.
            case 22:

                Intent changePinIntent = new Intent(viewHolder.adapter.context, CardPin.class);

                viewHolder.adapter.context.startActivity(changePinIntent);

                break;
            case 23:
                Intent cardToCardIntent = new Intent(viewHolder.adapter.context, CardFundTransfer.class);
                // Only in the "selectCardForTransfer" flow does the transfer screen get the number
                // as the "accNum" extra.
                if (viewHolder.adapter.source != null && viewHolder.adapter.source.equals("selectCardForTransfer")) {
                    cardToCardIntent.putExtra("accNum", AppState.mobileNumber);
                }
                ((Activity) viewHolder.adapter.context).finish();
                viewHolder.adapter.context.startActivity(cardToCardIntent);

                break;
            case 24:



                // No extras are sent; the card is passed only through AppState.mobileNumber.
                Intent depositCard = new Intent(viewHolder.adapter.context, CardDepositFundTransfer.class);
                viewHolder.adapter.context.startActivity(depositCard);
                break;
            case 25:
                Intent billIdIntent = new Intent(viewHolder.adapter.context, CardBillPayId.class);

                viewHolder.adapter.context.startActivity(billIdIntent);

                break;
            case 26:
                Intent changeCardPINIntent = new Intent(viewHolder.adapter.context, CardChangePin.class);

                viewHolder.adapter.context.startActivity(changeCardPINIntent);

                break;
            case 27:
                Intent intentBlock = new Intent(viewHolder.adapter.context, CardBlock.class);

                viewHolder.adapter.context.startActivity(intentBlock);

                break;
          case 50:

            // The request goes out first, then the dialog shows. Only CardListAdapter.onError
            // dismisses it.
            viewHolder.adapter.saveCard(AppState.mobileNumber);
              // The dialog is cancelable, so the user can close it if no error callback comes.
              viewHolder.adapter.progressDialog.show();




                break;
            case 51:



                // Opens the registered-cards list, where RegisteredCardAdapter shows the saved
                // cards.
                Intent registeredCard = new Intent(viewHolder.adapter.context, RegisteredCardActivity.class);
                viewHolder.adapter.context.startActivity(registeredCard);

                break;


        }


    }
}
