/*
 * Holds the views of one reg_card_row_list row. RegisteredCardAdapter.onBindViewHolder sets the
 * logo, the marker icon, the background and the tags directly through the package-private fields,
 * and bindCardNumber fills the number text.
 */
package com.galbenia.samanak.activities.swip;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppUtils2;

class RegisteredCardViewHolder extends RecyclerView.ViewHolder {
    final RegisteredCardAdapter adapter;
    private LinearLayout swipeLayout;
    private TextView     cardNumberView;
    RelativeLayout cardBackground;

   ImageView  messageIcon;
   ImageView  bankLogo;
    CardView cardView;

    public RegisteredCardViewHolder(RegisteredCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.swipeLayout  = (LinearLayout) itemView.findViewById(R.id.swipe_layout);
        this.cardNumberView    = (TextView) itemView.findViewById(R.id.card_number);
        this.messageIcon       = (ImageView) itemView.findViewById(R.id.message);
        this.bankLogo      = (ImageView) itemView.findViewById(R.id.bank_logo);
        // Hidden until a bind finds that this row is the default card.
        messageIcon.setVisibility(View.INVISIBLE);
        // Stored on the shared adapter, so each new holder replaces the previous reference. Every
        // row's layout is still hidden when it is created.
        this.adapter.accountLayout=(LinearLayout) itemView.findViewById(R.id.account_lay);
        this.adapter.accountLayout.setVisibility(View.INVISIBLE);
        this.cardBackground       = (RelativeLayout) itemView.findViewById(R.id.card_background);
        this.cardView       = (CardView) itemView.findViewById(R.id.cv);

    }

    public void bindCardNumber(String cardNumber) {
        // The raw card number is formatted for display.
        cardNumberView.setText(AppUtils2.formatCardNumber(cardNumber));    }
}
