package com.galbenia.samanak.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.BalanceRequestDTO;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.ValueTriple;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit card list, opened by the reply to command 92 (the list is in
 * AppState.loginResponse.getCardsCredit()). A tap asks for that card's balance with command 58; the
 * reply 59 opens DebitCardBalance.
 */
public class ListDebitCard extends BaseListActivity implements View.OnClickListener {
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debit_card_list);
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		// Without a reply to command 92 (SMS mode) there is no list, and the screen stays empty.
		List<ValueTriple> cards = AppState.loginResponse.getCardsCredit();
		if (cards == null) {
			cards = new ArrayList<ValueTriple>();
		}
		setListAdapter(new DebitCardListAdapter(this, ListDebitCard.this, 0, cards));
	}

	@Override
	protected void onResume() {
		super.onResume();
		progressBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * The progress bar stays visible and the row disabled until a reply opens the next screen.
	 * They are restored here only when the request was not sent.
	 */
	@Override
	public void onClick(View row) {
		// The row tag is the card number, "621986" followed by the card's digits.
		AppState.mobileNumber = (String) row.getTag();
		BalanceRequestDTO request = new BalanceRequestDTO();
		request.setCommand((byte) 58);
		request.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
		progressBar.setVisibility(View.VISIBLE);
		row.setEnabled(false);
		if (!AppUtils2.sendOrQueueRequest(ListDebitCard.this, request.toString(), false, false)) {
			progressBar.setVisibility(View.INVISIBLE);
			row.setEnabled(true);
		}
	}
}
