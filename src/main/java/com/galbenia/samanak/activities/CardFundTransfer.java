/*
 * Lets the user choose a destination card and an amount, then sends a fund transfer request with
 * command code 14. The destination can be typed, picked from a sliding favorites list, or filled
 * from an intent extra or from ListFavorites' result. The radio buttons, the scroll view and the
 * list are wired to listener classes constructed with this activity. onNextClick validates the
 * card number, the amount, that source and destination differ, and SMS mode before building the
 * request from the text fields.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.dto.FundTransferRequestDTO;
import com.galbenia.samanak.ui.widgets.DecimalTextWatcher;
import com.galbenia.samanak.ui.widgets.DigitOnlyTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;
import com.galbenia.samanak.util.ValueTriple;

import java.util.ArrayList;
import java.util.List;

public class CardFundTransfer extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	PersianTextView sourceAmountText;
	/**
	 * Static, so the text saved by showFavorites is still there in later instances; onCreate
	 * copies it back into the source label when launched with an extra.
	 */
	static String sourceBalanceText;
	PersianEditText destinationInput;
	PersianEditText amountInput;
	RadioButton myAccountsRadio;
	RadioButton newAccountRadio;
	RadioButton favoritesRadio;
	ImageView favoritesToggle;
	ListView favoritesList;
	ProgressBar progressBar;
	ScrollView mainScroll;
	
	Intent launchIntent;
	List<FavoriteAccountsDTO> favoriteAccounts = new ArrayList<FavoriteAccountsDTO>();
	List<ValueTriple> accountList = new ArrayList<ValueTriple>();

	/**
	 * Tracks whether the favorites list is open; showFavorites resets it to false and each item
	 * click flips it.
	 */
	boolean listExpanded = false;

	private void setupViews() {
		sourceAmountText = (PersianTextView) findViewById(R.id.card_fund_amount_number);
		destinationInput = (PersianEditText) findViewById(R.id.fund_dest_edit);
		// The destination gets a digit-only watcher and the amount a decimal watcher; onNextClick
		// removes dashes from the destination and reads the amount through getClearText.
		destinationInput.addTextChangedListener(new DigitOnlyTextWatcher(destinationInput));
		
		amountInput = (PersianEditText) findViewById(R.id.fund_amount_edit);
		amountInput.addTextChangedListener(new DecimalTextWatcher(amountInput));
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);

		// The source label shows AppState.mobileNumber formatted as a card number. onNextClick
		// strips it with stripDashesAndPrefix to get the source account, and also compares the
		// label with the destination.
		sourceAmountText.setText(AppUtils2.formatCardNumber(AppState.mobileNumber));

		mainScroll = (ScrollView) findViewById(R.id.main_scroll);
		favoritesToggle = (ImageView) findViewById(R.id.show_List_favorites);
		favoritesList = (ListView) findViewById(R.id.favorites_box);
		favoritesList.setOnItemClickListener(this);

		mainScroll.setOnTouchListener(new CardFundTransferTouchListener(this));
		favoritesList.setOnTouchListener(new CardFundFavoritesTouchListener(this));

		this.myAccountsRadio = (RadioButton) this.findViewById(R.id.radio_my_accounts);
		this.newAccountRadio = (RadioButton) this.findViewById(R.id.radio_new);
		this.favoritesRadio = (RadioButton) this.findViewById(R.id.radio_favorites);
		newAccountRadio.setOnClickListener(new CardFundNewRadioListener(this));
		favoritesRadio.setOnClickListener(new CardFundFavoritesRadioListener(this));
		this.myAccountsRadio.setOnClickListener(new CardFundMyAccountsRadioListener(this));
	}
 
	void resetMyAccounts() {
	}

	/**
	 * Switches to free entry: clears the destination, makes it editable and focused, and hides
	 * both the favorites toggle and the list.
	 */
	final void showNewAccountEntry() {
		newAccountRadio.setChecked(true);
		favoritesRadio.setChecked(false);
		myAccountsRadio.setChecked(false);
		destinationInput.setText("");
		destinationInput.setClickable(true);
		destinationInput.setFocusableInTouchMode(true);
		destinationInput.setFocusable(true);
		destinationInput.requestFocus();
		
		favoritesToggle.setVisibility(View.GONE);
		favoritesList.setVisibility(View.GONE);

		destinationInput.setHint(R.string.dest_card);
	}

	/**
	 * Switches to favorites mode and binds a fresh adapter over favoriteAccounts on each call. It
	 * makes the destination non-focusable, so it is filled by picking an item, and sets a new
	 * toggle listener each time.
	 */
	void showFavorites() {
		
		CardFundFavoritesAdapter adapter = new CardFundFavoritesAdapter(this, this, 0, favoriteAccounts);
		favoritesList.setAdapter(adapter);
		destinationInput.setFocusable(false);
		destinationInput.setText("");
		favoritesRadio.setChecked(true);
		newAccountRadio.setChecked(false);
		myAccountsRadio.setChecked(false);
		listExpanded = false;

		// Saves the current source label into the static sourceBalanceText, which onCreate
		// restores when an account extra is present.
		sourceBalanceText = !sourceAmountText.getText().equals("") ? String.valueOf(sourceAmountText.getText()) : "";

		favoritesToggle.setImageResource(R.drawable.dropdown);
		favoritesToggle.setVisibility(View.VISIBLE);

		destinationInput.setHint(R.string.choose_dest);
		favoritesToggle.setOnClickListener(new CardFundFavoritesToggleListener(this));
		
	}

	/**
	 * Slides v vertically by its own height over 300 ms. "expand" makes v visible and moves it
	 * from -height to 0, so a 200-pixel list starts 200 pixels up. Any other action moves it up to
	 * -height and attaches CardFundCollapseAnimationListener, without changing visibility here.
	 */
	public void animateList(View v, String action) {
		TranslateAnimation translateAnimation;
		if (action.equals("expand")) {
			translateAnimation = new TranslateAnimation(0.0F, 0.0F, -v.getHeight(), 0.0F);
			v.setVisibility(View.VISIBLE);
		} else {
			translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -v.getHeight());
			translateAnimation.setAnimationListener(new CardFundCollapseAnimationListener(this, v));
		}
		translateAnimation.setDuration(300);
		translateAnimation.setInterpolator(new AccelerateInterpolator((float) 0.5));
		v.startAnimation(translateAnimation);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 100 matches onFavoritesClick2; only RESULT_OK fills the destination from
		// the "result" extra, so a cancelled pick leaves it unchanged.
		case 100:
			if (resultCode == Activity.RESULT_OK) {
				String accNumber = data.getStringExtra("result");
				destinationInput.setText(accNumber);
			}
			break;
		}
	}

	public void onBackClick(View v) {
		// back : Homepage
		finish();
		Intent myIntent = new Intent(this, MainMenu.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);
	}

	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent(this, MainMenu.class);
		startActivity(myIntent);
	};

	@Override
	public void onClick(View view) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_fund_amount);
		launchIntent = getIntent();
		setupViews();
		
		// An "accNum" extra checks the my-accounts radio and a "favAccNum" extra the favorites
		// radio, each filling the destination and restoring the source label. accNum wins when
		// both are set; with neither, the layout defaults stand.
		if (launchIntent != null) {
			String account = launchIntent.getStringExtra("accNum");
			String favNumber = launchIntent.getStringExtra("favAccNum");
			if (account != null && !account.equals("")) {
				myAccountsRadio.setChecked(true);
				newAccountRadio.setChecked(false);
				favoritesRadio.setChecked(false);
				destinationInput.setText(account);
				sourceAmountText.setText(sourceBalanceText);
			} else if (favNumber != null && !favNumber.equals("")) {
				myAccountsRadio.setChecked(false);
				newAccountRadio.setChecked(false);
				favoritesRadio.setChecked(true);
				destinationInput.setText(favNumber);
				sourceAmountText.setText(sourceBalanceText);
			}
		}
	}

	public void onFavoritesClick2(View v) {
		Intent myIntent = new Intent(this, ListFavorites.class);
		// Sends type 1 and the current source label to ListFavorites; the answer comes back in
		// onActivityResult under request code 100.
		myIntent.putExtra("type", 1);
		myIntent.putExtra("currentAccount", sourceAmountText.getText().toString());
		startActivityForResult(myIntent, 100);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Each favorites row carries its account number as a String tag; picking one fills the
		// destination and starts the collapse animation.
		String text = (String) arg1.getTag();
		destinationInput.setText(text);

		listExpanded = !listExpanded;
		favoritesToggle.setImageResource(R.drawable.dropdown);
		animateList(favoritesList, "collaps");
	}

	/**
	 * Checks stop at the first failure with a dialog: card number format, non-empty amount, amount
	 * format, destination different from the source label, then SMS mode.
	 */
	public void onNextClick(View v) {
		if (!InputValidator.isValidCardNumber(destinationInput.getText().toString())) {
			MessageDialog md = new MessageDialog(this, getString(R.string.badCardNumber));
			md.show();
			return;
		}

		if (amountInput.getText().toString().length() < 1) {
			MessageDialog md = new MessageDialog(this, getString(R.string.badAmount));
			md.show();
			return;
		}

		if (!InputValidator.isValidAmount(amountInput.getText().toString())) {
			MessageDialog md = new MessageDialog(this, getString(R.string.badAmount));
			md.show();
			return;
		}

		if (destinationInput.getText().toString().equals(String.valueOf(sourceAmountText.getText()).trim())) {
			MessageDialog md = new MessageDialog(this, getString(R.string.source_dest_equal));
			md.show();
			return;
		}

		// "saman_gprs" defaults to true; when it is false, only destinations whose clear text
		// starts with "621986" pass, and the rest get the youAreInSms message.
		if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("saman_gprs", true) && !destinationInput.getClearText().startsWith("621986")) {
			MessageDialog md = new MessageDialog(this, getString(R.string.youAreInSms));
			md.show();
			return;
		}

		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		FundTransferRequestDTO fundTransferRequestDTO = new FundTransferRequestDTO();
		fundTransferRequestDTO.setCommand((byte) 14);
		// The source comes from the label with dashes and prefix stripped, the destination with
		// dashes removed, and the amount through getClearText.
		fundTransferRequestDTO.setAccount(AppUtils2.stripDashesAndPrefix((String.valueOf(sourceAmountText.getText()))));

		fundTransferRequestDTO.setToAccount(AppUtils2.removeDashes(destinationInput.getText().toString()));
		fundTransferRequestDTO.setAmount(amountInput.getClearText().toString());

		progressBar.setVisibility(View.VISIBLE);
		// On success the button stays disabled and the progress bar stays visible; both are
		// restored only when sendOrQueueRequest returns false.
		v.setEnabled(false);
		if (!AppUtils2.sendOrQueueRequest(this, fundTransferRequestDTO.toString(), false, false)) {
			progressBar.setVisibility(View.INVISIBLE);
			v.setEnabled(true);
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
		resetMyAccounts();
	}

	public void onSetNew(View v) {
		showNewAccountEntry();
	}
}
