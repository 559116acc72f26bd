/*
 * Builds a command-10 fund transfer from AppState.mobileNumber to a destination held in four
 * recipient fields, then passes it to AppUtils2.sendOrQueueRequest. bindViews runs once from
 * onCreate. It loads favorites from the local database and the login accounts, and installs the
 * shared list's adapter and its touch and click listeners. The three show methods switch the list
 * between favorites and the user's own accounts, or unlock the fields for typing. Picking a list
 * row, or receiving a result for request code 100, splits a dash-separated account into the four
 * fields. onNextClick validates the fields and the amount before sending.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.dto.FundTransferRequestDTO;
import com.galbenia.samanak.ui.widgets.FavoritesAdapter;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.ui.widgets.ThousandsTextWatcher;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Transfer from AppState.mobileNumber to a destination typed in four parts or picked from
 * favorites or the customer's own accounts.
 */
public class DepositFundTransfer extends BaseActivity implements AdapterView.OnItemClickListener {
	PersianEditText			recipient1, recipient2, recipient3, recipient4, amountEdit;
	PersianTextView			depositNumber;
	RadioButton				radioNew, radioFavorites, radioMyAccounts;
	ScrollView				mainScroll;
	ProgressBar				progressBar;
	ListView				favoritesList;
	ImageView				dropdownIcon;
	/**
	 * Rows from the favorites table; replaced in bindViews, and left as this empty list if the
	 * query fails.
	 */
	List<FavoriteAccountsDTO>	favorites	= new ArrayList<FavoriteAccountsDTO>();
	/**
	 * Login accounts after AppUtils2.withoutStatus9Or10 filtering, listed when the own-accounts
	 * option is chosen.
	 */
	List<AccountDetails>	myAccounts	= new ArrayList<AccountDetails>();
	/**
	 * Tracks whether the list panel is open; reset to false whenever the list content is switched,
	 * and flipped on each row pick.
	 */
	boolean					expanded	= false;

	private void bindViews() {
		recipient1 = (PersianEditText) findViewById(R.id.recipient_edittext_1);
		recipient2 = (PersianEditText) findViewById(R.id.recipient_edittext_2);
		recipient3 = (PersianEditText) findViewById(R.id.recipient_edittext_3);
		recipient4 = (PersianEditText) findViewById(R.id.recipient_edittext_4);
		amountEdit = (PersianEditText) findViewById(R.id.deposit_fund_amount_edit);
		// The watcher reformats the amount as it is typed; the request later takes the amount from
		// getClearText().
		amountEdit.addTextChangedListener(new ThousandsTextWatcher(amountEdit));
		depositNumber = (PersianTextView) findViewById(R.id.deposit_fund_number);

		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);

		depositNumber.setText(AppState.mobileNumber);

		mainScroll = (ScrollView) findViewById(R.id.main_scroll);

		dropdownIcon = (ImageView) findViewById(R.id.show_List_favorites);
		favoritesList = (ListView) findViewById(R.id.favorites_box_deposit);

		// Favorites of type 0 for this user, excluding the source account. On SQLException the list
		// stays empty.
		try {
			favorites = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getFavoriteAccountsDao()
					.queryBuilder().where().eq("type", 0).and()
					.eq("user", AppState.deviceId).and().ne("account", AppState.mobileNumber)
					.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		try {
			// Any exception, such as a null login response, leaves myAccounts as the empty list it
			// started as.
			myAccounts = AppUtils2.withoutStatus9Or10(AppState.loginResponse.getAccounts());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Favorites are the list shown first, before any option is chosen.
		favoritesList.setAdapter(new FundTransferFavoritesAdapter(DepositFundTransfer.this, DepositFundTransfer.this, 0,
				favorites));
		favoritesList.setOnItemClickListener(this);

		mainScroll.setOnTouchListener(new FundTransferTouchListener(this));
		favoritesList.setOnTouchListener(new ListTouchListener(this));

		radioNew = (RadioButton) findViewById(R.id.radio_new);
		radioFavorites = (RadioButton) findViewById(R.id.radio_favorites);
		radioMyAccounts = (RadioButton) findViewById(R.id.radio_my_accounts);

		radioNew.setOnClickListener(new FundTransferSubmitListener(this));
		radioFavorites.setOnClickListener(new FundTransferResetListener(this));
		radioMyAccounts.setOnClickListener(new FundTransferClearListener(this));
	}

	/**
	 * Joins the four fields with dashes: 6012, 850, 1234567 and 1 give 6012-850-1234567-1. Empty
	 * fields still get their dashes, so four empty fields yield "---".
	 */
	private String buildAccountNumber() {
		String accountCode = recipient1.getText().toString() + "-" + recipient2.getText().toString() + "-"
									+ recipient3.getText().toString() + "-" + recipient4.getText().toString();
		return accountCode;
	}

	/**
	 * The fields are made unfocusable and cleared, so the destination can only come from a list
	 * pick; the dropdown icon then gets the panel toggle listener.
	 */
	final void showMyAccounts() {
		favoritesList.setAdapter(new FavoritesAdapter(this, 0, myAccounts));
		radioMyAccounts.setChecked(true);
		radioNew.setChecked(false);
		radioFavorites.setChecked(false);
		recipient1.setFocusable(false);
		recipient2.setFocusable(false);
		recipient3.setFocusable(false);
		recipient4.setFocusable(false);
		recipient1.setText("");
		recipient2.setText("");
		recipient3.setText("");
		recipient4.setText("");
		expanded = false;
		dropdownIcon.setImageResource(R.drawable.dropdown);
		dropdownIcon.setVisibility(View.VISIBLE);
		dropdownIcon.setOnClickListener(new FundTransferPanelToggleListener(DepositFundTransfer.this));
	}

	/**
	 * Undoes the list modes: clears and re-enables the four fields for typing, focuses the first,
	 * and hides both the dropdown icon and the list.
	 */
	final void showNewAccount() {
		radioMyAccounts.setChecked(false);
		radioNew.setChecked(true);
		radioFavorites.setChecked(false);
		recipient1.setText("");
		recipient2.setText("");
		recipient3.setText("");
		recipient4.setText("");
		recipient1.setClickable(true);
		recipient2.setClickable(true);
		recipient3.setClickable(true);
		recipient4.setClickable(true);
		recipient1.setFocusableInTouchMode(true);
		recipient2.setFocusableInTouchMode(true);
		recipient3.setFocusableInTouchMode(true);
		recipient4.setFocusableInTouchMode(true);
		recipient1.setFocusable(true);
		recipient2.setFocusable(true);
		recipient3.setFocusable(true);
		recipient4.setFocusable(true);
		recipient1.requestFocus();
		dropdownIcon.setVisibility(View.GONE);
		favoritesList.setVisibility(View.GONE);
	}

	/**
	 * Same locking and clearing as showMyAccounts, but the adapter lists favorites and the icon
	 * gets the details toggle listener instead.
	 */
	final void showFavorites() {
		favoritesList.setAdapter(new FundTransferFavoritesAdapter(DepositFundTransfer.this, this, 0, favorites));
		recipient1.setFocusable(false);
		recipient2.setFocusable(false);
		recipient3.setFocusable(false);
		recipient4.setFocusable(false);
		recipient1.setText("");
		recipient2.setText("");
		recipient3.setText("");
		recipient4.setText("");
		radioMyAccounts.setChecked(false);
		radioFavorites.setChecked(true);
		radioNew.setChecked(false);
		expanded = false;
		dropdownIcon.setImageResource(R.drawable.dropdown);
		dropdownIcon.setVisibility(View.VISIBLE);
		dropdownIcon.setOnClickListener(new FundTransferDetailsToggleListener(DepositFundTransfer.this));
	}

	/**
	 * Any direction other than "expand" collapses the view: it slides up by its own height over
	 * 300 ms with a FundTransferHideViewListener attached for this view. On expand the view is
	 * made visible first, so the slide down is seen.
	 */
	public void animatePanel(View v, String direction) {
		TranslateAnimation anim = null;
		if (direction.equals("expand")) {
			anim = new TranslateAnimation(0.0f, 0.0f, -v.getHeight(), 0.0f);
			v.setVisibility(View.VISIBLE);
		} else {
			anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -v.getHeight());
			anim.setAnimationListener(new FundTransferHideViewListener(this, v));
		}
		anim.setDuration(300);
		anim.setInterpolator(new AccelerateInterpolator(0.5f));
		v.startAnimation(anim);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK) {
				// The returned string must hold at least four dash-separated parts, one per field;
				// with fewer, indexing into fields throws.
				String accountCode = data.getStringExtra("result");
				String[] fields = accountCode.split("-");
				recipient1.setText(fields[0]);
				recipient2.setText(fields[1]);
				recipient3.setText(fields[2]);
				recipient4.setText(fields[3]);
			}
			break;
		}
	}

	public void onBackClick(View v) {
		finish();
		startActivity(new Intent(DepositFundTransfer.this, MainMenu.class));
	}

	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(DepositFundTransfer.this, MainMenu.class));
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_fund_amount);
		bindViews();
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int which, long id) {
		// Each row's tag carries its dash-separated account number, which fills the fields the
		// same way as a result for request code 100; the panel then collapses.
		String accountCode = (String) v.getTag();
		String[] fields = accountCode.split("-");
		recipient1.setText(fields[0]);
		recipient2.setText(fields[1]);
		recipient3.setText(fields[2]);
		recipient4.setText(fields[3]);
		expanded = !expanded;
		dropdownIcon.setImageResource(R.drawable.dropdown);
		animatePanel(favoritesList, "collaps");
	}

	public void onNextClick(View v) {
		// hide virtual keyboard
		View focus = getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}

		// Checks run in order: any empty field, then an empty or literal "0" amount, then the
		// amount rule, then a source equal to the destination. The first failure shows its dialog
		// and stops.
		if (recipient1.getText().toString().length() < 1 || recipient2.getText().toString().length() < 1
			|| recipient3.getText().toString().length() < 1 || recipient4.getText().toString().length() < 1) {
			MessageDialog msg = new MessageDialog(DepositFundTransfer.this, getString(R.string.badDepositNumber));
			msg.show();
		} else if (amountEdit.getText().toString().length() < 1 || amountEdit.getText().toString().equals("0")) {
			MessageDialog msg = new MessageDialog(DepositFundTransfer.this, getString(R.string.badAmount));
			msg.show();
		} else {
			// transfers to the user's own accounts skip the amount check
			boolean skip = false;
			String dest = buildAccountNumber();
			// A destination matching the masked number of any login account sets skip, so
			// InputValidator.isValidAmount is not applied to it.
			for (int i = 0; i < AppState.loginResponse.getAccounts().size(); i++) {
				String account = ((AccountDetails) AppState.loginResponse.getAccounts().get(i)).getMaskedNumber();
				if (dest.equals(account)) {
					skip = true;
					break;
				}
			}
			if ((!skip) && (!InputValidator.isValidAmount(amountEdit.getText().toString()))) {
				MessageDialog msg = new MessageDialog(DepositFundTransfer.this, getString(R.string.badAmount));
				msg.show();
			} else if (buildAccountNumber().equals(AppState.mobileNumber)) {
				MessageDialog msg = new MessageDialog(DepositFundTransfer.this, getString(R.string.source_dest_equal));
				msg.show();
			} else {
				FundTransferRequestDTO credit = new FundTransferRequestDTO();
				credit.setCommand((byte) 10);
				credit.setAccount(AppState.mobileNumber);
				credit.setToAccount(buildAccountNumber());
				credit.setAmount(amountEdit.getClearText().toString());
				progressBar.setVisibility(View.VISIBLE);
				v.setEnabled(false);
				// A false result means nothing was started, so the progress bar and button are
				// restored.
				boolean serviceStarted = AppUtils2.sendOrQueueRequest(DepositFundTransfer.this, credit.toString(), false, false);
				if (!serviceStarted) {
					progressBar.setVisibility(View.INVISIBLE);
					v.setEnabled(true);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onSetFavorites(View v) {
		showFavorites();
	}

	public void onSetMyAccounts(View v) {
		showMyAccounts();
	}

	public void onSetNew(View v) {
		showNewAccount();
	}
}
