/*
 * Holds the views of one row_list item and wires its two click targets: the CardView uses
 * CardClickListener and the background layout uses FavoriteCardClickListener. bind fills in the
 * bank name, logo and number text, asking the adapter to resolve the bank from the number's
 * digits.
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
import com.galbenia.samanak.ui.widgets.PersianTextView;

class CardViewHolder extends RecyclerView.ViewHolder {
    final CardAdapter adapter;
    private ImageView bankImage;
    private TextView cardNumber;
    CardView card;
    TextView accountNumber;
    RelativeLayout cardBackground;
    private LinearLayout swipeLayout;
    private LinearLayout accountLayout;
    private PersianTextView bankName;

    public CardViewHolder(CardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        swipeLayout = (LinearLayout) itemView.findViewById(R.id.swipe_layout);
        bankName = (PersianTextView) itemView.findViewById(R.id.txtBank);
        bankImage = (ImageView) itemView.findViewById(R.id.imgBank);
        cardNumber = (TextView) itemView.findViewById(R.id.card_number);
        cardBackground = (RelativeLayout) itemView.findViewById(R.id.card_background);
        card = (CardView) itemView.findViewById(R.id.cv);

        accountLayout = (LinearLayout) itemView.findViewById(R.id.account_lay);
        // The account section is forced visible because every row shows the favorite's name in
        // accountNumber.
        accountLayout.setVisibility(View.VISIBLE);
        accountNumber = (TextView) itemView.findViewById(R.id.account_number);
        // Both listeners read the tag that onBindViewHolder sets on these views, so a tap gives
        // the row's account only after the row has been bound.
        card.setOnClickListener(new CardClickListener(this, adapter));
        cardBackground.setOnClickListener(new FavoriteCardClickListener(this, adapter));
    }

    public void bind(String cardType, String cardnum) {
        // Dashes are removed so the prefix checks see plain digits; "5892-1012-3456-7890" becomes
        // "5892101234567890" and matches "589210".
        String type = adapter.getBankName(cardType.replaceAll("-", ""));
        bankName.setText(type);
        bankImage.setImageResource(adapter.getBankLogo(cardType.replaceAll("-", "")));
        // The second argument is shown exactly as passed.
        cardNumber.setText(cardnum);
    }
}
