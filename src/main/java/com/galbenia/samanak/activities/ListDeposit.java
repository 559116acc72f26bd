/*
 * Lists the logged-in accounts, narrowed by the operation code in AppState.statusCode, and acts on
 * whichever account row is clicked. onClick first stores the row's tag in AppState.mobileNumber,
 * and then either sends a balance or statement request or opens the screen for that operation
 * code. A request shows the progress bar and disables the clicked button; both are restored right
 * away if sendOrQueueRequest returns false, and onResume hides the bar again whenever the screen
 * comes back.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.cardless.DepositCardless;
import com.galbenia.samanak.dto.BalanceRequestDTO;
import com.galbenia.samanak.dto.StatementRequestDTO;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

public class ListDeposit extends BaseListActivity implements View.OnClickListener {
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.deposit_list);
			progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
			progressBar.setVisibility(View.INVISIBLE);
			// The list is built once, at creation, from the login response filtered by
			// AppState.statusCode, so statusCode must already hold the intended operation before
			// this screen starts.
			setListAdapter(new DepositListAdapter(this, ListDeposit.this, 0, AppUtils2.filterTransactionsByType(AppState.loginResponse.getAccounts(), AppState.statusCode)));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides a progress bar left visible by a request made before the user went to another
		// screen.
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back opens DepositServices on top and leaves this
		// activity on the stack.
		startActivity(new Intent(ListDeposit.this, DepositServices.class));

	}

	private void performStatementRequest(View button) {
		StatementRequestDTO requestDto = new StatementRequestDTO();
		requestDto.setCommand((byte) 6);
		requestDto.setAccount(AppState.mobileNumber);
		progressBar.setVisibility(View.VISIBLE);
		button.setEnabled(false);
		// A false return means nothing was sent or queued, so the busy state is undone and the
		// user can tap again.
		if (!AppUtils2.sendOrQueueRequest(ListDeposit.this, requestDto.toString(), false,
				false)) {
			progressBar.setVisibility(View.INVISIBLE);
			button.setEnabled(true);
		}
	}

	private void performBalanceRequest(View button) {
		BalanceRequestDTO requestDto = new BalanceRequestDTO();
		requestDto.setCommand((byte) 2);
		requestDto.setAccount(AppState.mobileNumber);
		progressBar.setVisibility(View.VISIBLE);
		button.setEnabled(false);
		if (!AppUtils2.sendOrQueueRequest(ListDeposit.this, requestDto.toString(), false,
				false)) {
			progressBar.setVisibility(View.INVISIBLE);
			button.setEnabled(true);
		}
	}

	@Override
	public void onClick(View button) {
		// The tag must be a String or the cast throws; it is stored first because the request
		// builders and the started screens read AppState.mobileNumber.
		AppState.mobileNumber = (String) button.getTag();
		// Codes outside 1 to 14 do nothing; codes 13 and 14 also set AppState.dialogShowing before
		// opening their screen.
		switch (AppState.statusCode) {
			case 1:
				performBalanceRequest(button);
				break;
			case 2:
				performStatementRequest(button);
				break;
			case 3:
				startActivity(new Intent(ListDeposit.this, DepositFundTransfer.class));
				break;
			case 4:
				startActivity(new Intent(ListDeposit.this, DepositCharge.class));
				break;
			case 5:
				startActivity(new Intent(ListDeposit.this, DepositChequeRegister.class));
				break;
			case 6:
				startActivity(new Intent(ListDeposit.this, DepositChequeInfo.class));
				break;
			case 7:
				startActivity(new Intent(ListDeposit.this, DepositChequeBlock.class));
				break;
			case 8:
				startActivity(new Intent(ListDeposit.this, Sheba.class));
				break;
			case 9:
				startActivity(new Intent(ListDeposit.this, DepositAchFundTransfer.class));
				break;
			case 10:
				startActivity(new Intent(ListDeposit.this, DepositFacilities.class));
				break;
			case 11:
				startActivity(new Intent(ListDeposit.this, DepositPhoneFundTransfer.class));
				break;
			case 12:
				startActivity(new Intent(ListDeposit.this, DepositBillPayId.class));
				break;
			case 13:
				AppState.dialogShowing = true;
				startActivity(new Intent(ListDeposit.this, DepositCardless.class));
				break;
			case 14:
				AppState.dialogShowing = true;
				startActivity(new Intent(ListDeposit.this, DepositPayerFundTransfer.class));
				break;
		}
	}

}
