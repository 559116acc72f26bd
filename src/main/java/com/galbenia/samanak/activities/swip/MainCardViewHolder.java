/*
 * Holds the views of one row_list_main row. The constructor attaches MainCardClickListener to the
 * CardView and MainCardTapListener to the background, so a tap on either area runs the same
 * status-code dispatch. bind fills the card number and, unless the type code is "1" or "10", also
 * fills the account and IBAN lines and picks the background drawable.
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
import com.galbenia.samanak.util.AppUtils2;

class MainCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * The listeners reach the context, source, saveCard and the dialog through this reference.
     */
    final CardListAdapter adapter;
    private LinearLayout swipeLayout;
    private TextView     cardNumberView;

    private TextView     accountNumberView;

    private TextView     ibanView;
    private TextView     titleView;
    /**
     * Package-visible so that CardListAdapter can set its tag directly.
     */
    RelativeLayout cardBackground;
    CardView cardView;
    private PersianTextView     bankName;

    private ImageView bankLogo;

    public MainCardViewHolder(CardListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.swipeLayout  = (LinearLayout) itemView.findViewById(R.id.swipe_layout);
        this.cardNumberView    = (TextView) itemView.findViewById(R.id.card_number);
        this.accountNumberView = (TextView)itemView.findViewById(R.id.account_number);

        this.ibanView    = (TextView) itemView.findViewById(R.id.iban_number);
        this.titleView= (TextView)itemView.findViewById(R.id.atitile);
        this.cardBackground       = (RelativeLayout) itemView.findViewById(R.id.card_background);
        this.cardView       = (CardView) itemView.findViewById(R.id.cv);
        this.bankName       = (PersianTextView) itemView.findViewById(R.id.txtBank);
        this.bankLogo  =(ImageView) itemView.findViewById(R.id.imgBank);
        // Listeners are attached once per holder, not per bind. They read the card from the view's
        // tag when clicked, so recycling a holder does not leave a stale row index.
        cardView.setOnClickListener(new MainCardClickListener(this, adapter));
        cardBackground.setOnClickListener(new MainCardTapListener(this, adapter));



    }

    public void bind(String cardNumber,String  accountNo, String  type) {
        // Looks up the same views again from itemView before filling them.
        this.swipeLayout  = (LinearLayout) itemView.findViewById(R.id.swipe_layout);
        this.cardNumberView    = (TextView) itemView.findViewById(R.id.card_number);
        this.accountNumberView     =(TextView)itemView.findViewById(R.id.account_number);
        this.ibanView    = (TextView) itemView.findViewById(R.id.iban_number);
        this.titleView=(TextView)itemView.findViewById(R.id.atitile);
        this.cardBackground       = (RelativeLayout) itemView.findViewById(R.id.card_background);
        this.cardView   = (CardView) itemView.findViewById(R.id.cv);
        this.bankName       = (PersianTextView) itemView.findViewById(R.id.txtBank);
        this.bankLogo  =(ImageView) itemView.findViewById(R.id.imgBank);

        // accountNo must be non-null. "0" selects the first label, but the name and logo are
        // hidden below in every case.
        if(accountNo.equals("0")){

            bankName.setText("کارت اعتباری بانک سامان");
        }
        else
            bankName.setText("بانک سامان");
    bankName.setVisibility(View.GONE);
    bankLogo.setImageResource(R.drawable.bin_name_saman);
    bankLogo.setVisibility(View.GONE);

        // Already formatted by the adapter.
        cardNumberView.setText(cardNumber);



        // types "1" and "10" are shown as credit cards without account details
        if(type.equals("1")||type.equals("10")){
            accountNumberView.setText("");
            accountNumberView.setVisibility(View.GONE);

            ibanView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            cardBackground.setBackgroundResource(R.drawable.credit_retail);
        }else {
            ibanView    .setVisibility(View.VISIBLE);

            accountNumberView.setVisibility(View.VISIBLE);

            // Every dot becomes a hyphen, for example "12.34.5" becomes "12-34-5".
            accountNumberView.setText(accountNo.replaceAll("[.]","-"));

            ibanView    .setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            cardBackground.setBackgroundResource(R.drawable.debit_retail);
            // The IBAN is built from the hyphenated account number, as shown on the line above.
            ibanView    .setText("شماره شبا : " + AppUtils2.buildIbanCode(accountNo.replaceAll("[.]","-")));
        }
    }


}
