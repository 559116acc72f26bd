package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

/**
 * Card list screen used when requests go by SMS (CardServices opens CardRecyclerActivity
 * otherwise). In SMS mode the login reply lists the cards as accounts of type 9. The action is
 * chosen before this screen opens, through AppState.statusCode; a tap stores the tapped card in
 * AppState.mobileNumber and opens that action's screen.
 */
public class ListCard extends BaseListActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_list);
		setListAdapter(new CardListAdapter(this, ListCard.this, 0,
				AppUtils2.keepStatus9Only(AppState.loginResponse.getAccounts())));
	}

	@Override
	public void onClick(View view) {
		// The row tag is the card number, "621986" followed by the card's digits.
		AppState.mobileNumber = (String) view.getTag();
		// Balance, statement, bill payment and block card ask for the PIN first: CardPin switches
		// on the same statusCode. Other codes do nothing.
		switch (AppState.statusCode) {
			case 21:
			case 22:
			case 25:
			case 27:
				startActivity(new Intent(ListCard.this, CardPin.class));
				break;
			case 23:
				startActivity(new Intent(ListCard.this, CardFundTransfer.class));
				break;
			case 24:
				startActivity(new Intent(ListCard.this, CardDepositFundTransfer.class));
				break;
			case 26:
				startActivity(new Intent(ListCard.this, CardChangePin.class));
				break;
		}
	}
}
