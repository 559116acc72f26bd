/*
 * Presents the deposit services menu. Each tap records an operation code in AppState.statusCode
 * and opens a deposit list screen, choosing ListDepositGprs when
 * SamanakApplication.isNotificationsEnabled() is true and ListDeposit otherwise. Long presses on
 * the ten service tiles go to one ShortcutLongClickListener built with this activity, and the
 * shortcut helpers persist up to three shortcuts as JSON in the firstPref preferences.
 * prepareShortcut fills the shared pendingShortcut from the pressed view, and saveShortcut then
 * writes it into the first empty slot. The cardless option instead sends a request directly and
 * shows a progress state until it fails or the activity resumes.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.romainpiel.shimmer.ShimmerTextView;
import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AccountRequestDTO;
import com.galbenia.samanak.model.HighlightStyle;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.lang.reflect.Modifier;

public class DepositServices extends BaseActivity {

	LinearLayout balanceButton;
	LinearLayout fundTransferButton;
	LinearLayout topupButton;
	LinearLayout chequeButton;
	LinearLayout statementButton;
	LinearLayout phoneTransferButton;
	LinearLayout shebaButton;
	LinearLayout facilitiesButton;
	LinearLayout billButton;
	LinearLayout achButton;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * One reused HighlightStyle: radius holds the tile's view id, offsetY a string resource,
	 * offsetX a drawable resource and hint the name of the screen to open.
	 */
	HighlightStyle pendingShortcut;
	LinearLayout mainLayout;
	/**
	 * Configured to skip final, transient and static fields and to write nulls; prepareShortcut
	 * reads the saved slots with it.
	 */
	com.google.gson.Gson gson;
	Snackbar snackbar;
	/**
	 * cardlessProgress and cardlessLayout stay null until onCardlessClick runs.
	 */
	ProgressBar cardlessProgress;
	LinearLayout cardlessLayout;
	ShimmerTextView cardlessIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_services);

		gson = new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
		// The keys shortcut1 to shortcut3 read and written below live in this file.
		preferences = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
		editor = preferences.edit();

		mainLayout = (LinearLayout) findViewById(R.id.deposit_layout);

		pendingShortcut = new HighlightStyle();

		fundTransferButton = (LinearLayout) findViewById(R.id.deposit_deposittodeposit);
		phoneTransferButton = (LinearLayout) findViewById(R.id.deposit_tophone);
		chequeButton = (LinearLayout) findViewById(R.id.deposit_chequeservices);
		statementButton = (LinearLayout) findViewById(R.id.deposit_state);
		topupButton = (LinearLayout) findViewById(R.id.deposit_buycharge);
		balanceButton = (LinearLayout) findViewById(R.id.deposit_balance);
		shebaButton = (LinearLayout) findViewById(R.id.deposit_getsheba);
		facilitiesButton = (LinearLayout) findViewById(R.id.deposit_facilitiesstate);
		billButton = (LinearLayout) findViewById(R.id.deposit_bill);
		achButton = (LinearLayout) findViewById(R.id.deposit_achtransfer);
		cardlessIcon = (ShimmerTextView) findViewById(R.id.ic_cardLess);
		cardlessIcon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/saman.ttf"));
		cardlessIcon.setText(getResources().getString(R.string.ic_cardLess));

		// The touch listener covers the whole layout, while one shared long-click listener serves
		// every tile listed below.
		mainLayout.setOnTouchListener(new ServicesTouchListener(this));
		ShortcutLongClickListener shortcutLongListener = new ShortcutLongClickListener(this);
		fundTransferButton.setOnLongClickListener(shortcutLongListener);
		phoneTransferButton.setOnLongClickListener(shortcutLongListener);
		chequeButton.setOnLongClickListener(shortcutLongListener);
		statementButton.setOnLongClickListener(shortcutLongListener);
		topupButton.setOnLongClickListener(shortcutLongListener);
		balanceButton.setOnLongClickListener(shortcutLongListener);
		shebaButton.setOnLongClickListener(shortcutLongListener);
		facilitiesButton.setOnLongClickListener(shortcutLongListener);
		billButton.setOnLongClickListener(shortcutLongListener);
		achButton.setOnLongClickListener(shortcutLongListener);

	}

	public void onSettingClick(View view) {
		Intent intent = new Intent(this, SettingServices.class);
		startActivity(intent);
	}

	public void onHistoryTransactionDepositClick(View view) {
		Intent intent = new Intent(this, HistoryDepositServices.class);
		startActivity(intent);
	}

	public void onFacilitiesClick(View view) {
		Intent intent = new Intent(this, DepositFacilities.class);
		startActivity(intent);
	}

	public void onChequeClick(View view) {
		Intent intent = new Intent(this, DepositCheque.class);
		startActivity(intent);
	}

	public void onBackClick(View view) {
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
	}

	public void onBalanceClick(View view) {
		// Balance is the only entry that also sets AppState.autoLogin.
		AppState.statusCode = 1;
		AppState.autoLogin = true;
		openNextScreen();
	}

	public void onStatementClick(View view) {
		AppState.statusCode = 2;
		openNextScreen();
	}

	public void onFundTransferClick(View view) {
		AppState.statusCode = 3;
		openNextScreen();
	}

	public void onTopupClick(View view) {
		AppState.statusCode = 4;
		openNextScreen();
	}

	public void onShebaClick(View view) {
		AppState.statusCode = 8;
		openNextScreen();
	}

	public void onAchClick(View view) {
		AppState.statusCode = 9;
		openNextScreen();
	}

	public void onFundTransferToPhoneClick(View view) {
		AppState.statusCode = 11;
		openNextScreen();
	}

	public void onBillPaymentClick(View view) {
		AppState.statusCode = 12;
		openNextScreen();
	}

	public void onCardlessClick(View view) {
		AppState.statusCode = 13;
		// When isNotificationsEnabled() is false the request is not sent and a MessageDialog is
		// shown instead.
		if (SamanakApplication.isNotificationsEnabled()) {
			cardlessProgress = (ProgressBar) findViewById(R.id.dashboard_progressbar);
			cardlessLayout = (LinearLayout) findViewById(R.id.deposit_layout);
			cardlessProgress.setVisibility(View.VISIBLE);
			// The layout is dimmed with the white_transparent drawable while the request is
			// outstanding; a false return from sendOrQueueRequest, or the next onResume, restores
			// the transparent background and hides the progress bar.
			cardlessLayout.setBackground(getResources().getDrawable(R.drawable.white_transparent));
			AccountRequestDTO request = new AccountRequestDTO();
			request.setCommand((byte) 104);
			if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false)) {
				cardlessLayout.setBackground(getResources().getDrawable(R.color.transparent));
				cardlessProgress.setVisibility(View.GONE);
			}
		} else {
			new MessageDialog(this, "این خدمت در بستر پیامک فعال نمی باشد.").show();

		}
	}

	public void onFundTransferPayerClick(View view) {

		// The code is set before the check, so AppState.statusCode becomes 14 even when the dialog
		// path is taken.
		AppState.statusCode = 14;
		if (SamanakApplication.isNotificationsEnabled())
			openNextScreen();
		else {
			new MessageDialog(this, "این خدمت در بستر پیامک فعال نمی باشد.").show();

		}
	}

	/**
	 * Shared by every statusCode entry point; finish() removes this menu, so it is not kept on the
	 * back stack under the list screen.
	 */
	private void openNextScreen() {
		Class<?> cls = null;
		if (SamanakApplication.isNotificationsEnabled())
			cls = ListDepositGprs.class;
		else
			cls = ListDeposit.class;

		Intent intent = new Intent(this, cls);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before the first cardless tap both fields are null, and the empty catch absorbs the
		// resulting exception so resume continues.
		try {
			cardlessLayout.setBackground(getResources().getDrawable(R.color.transparent));
			cardlessProgress.setVisibility(View.GONE);
		} catch (Exception e) {
		}

	}

	@Override
	public void onBackPressed() {
		// Back starts MainMenu without finishing this activity, the same as onBackClick.
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
	}

	/**
	 * Prepare pending shortcut to save later.
	 * 
	 * @param view
	 *            The view that was long pressed
	 */
	boolean prepareShortcut(View view) {
		String shortcut1Json, shortcut2Json, shortcut3Json;
		boolean prepared = true;

		// Absent keys default to an empty string, for which Gson's fromJson returns null; the null
		// checks below therefore treat unused slots as no match.
		shortcut1Json = preferences.getString("shortcut1", "");
		shortcut2Json = preferences.getString("shortcut2", "");
		shortcut3Json = preferences.getString("shortcut3", "");

		HighlightStyle shortcut1 = gson.fromJson(shortcut1Json, HighlightStyle.class);
		HighlightStyle shortcut2 = gson.fromJson(shortcut2Json, HighlightStyle.class);
		HighlightStyle shortcut3 = gson.fromJson(shortcut3Json, HighlightStyle.class);

		// The pressed tile is refused when any saved slot already stores its view id as radius;
		// for example, a balance tile already in shortcut2 makes this return false and leaves
		// pendingShortcut as it was.
		if ((shortcut1 != null && shortcut1.getRadius() == view.getId()) || (shortcut2 != null && shortcut2.getRadius() == view.getId()) || (shortcut3 != null && shortcut3.getRadius() == view.getId())) {
			prepared = false;
		}


		else {
			// Each of the ten tiles wired in onCreate has a case here, and each case sets all four
			// fields of pendingShortcut.
			switch (view.getId()) {
			case R.id.deposit_balance:
				pendingShortcut.setOffsetY(R.string.balance2);
				pendingShortcut.setOffsetX(R.drawable.card_balance);
				// List-based shortcuts record whichever list screen openNextScreen would pick at
				// this moment, so the stored hint follows the notification setting at the time of
				// the long press.
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_balance);
				// statusCode is also set here, as if the tile had been tapped.
				AppState.statusCode = 1;
				break;
			case R.id.deposit_state:
				pendingShortcut.setOffsetY(R.string.statement);
				pendingShortcut.setOffsetX(R.drawable.card_state);
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_state);
				AppState.statusCode = 2;
				break;
			case R.id.deposit_bill:
				pendingShortcut.setOffsetY(R.string.bill_payment);
				pendingShortcut.setOffsetX(R.drawable.card_bill);
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_bill);
				AppState.statusCode = 12;
				break;
			case R.id.deposit_deposittodeposit:
				pendingShortcut.setOffsetY(R.string.fund_transfer);
				pendingShortcut.setOffsetX(R.drawable.deposit_deposittodeposit);
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_deposittodeposit);
				AppState.statusCode = 3;
				break;

			case R.id.deposit_achtransfer:
				pendingShortcut.setOffsetY(R.string.fund_transfer_ach);
				pendingShortcut.setOffsetX(R.drawable.deposit_deposittodeposit);
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_achtransfer);
				AppState.statusCode = 9;
				break;

			case R.id.deposit_chequeservices:
				pendingShortcut.setOffsetY(R.string.cheque);
				pendingShortcut.setOffsetX(R.drawable.deposit_cheque);
				// Cheque and the facilities tile name their own screens and leave
				// AppState.statusCode unchanged.
				pendingShortcut.setHint("DepositCheque");
				pendingShortcut.setRadius(R.id.deposit_chequeservices);
				break;

			case R.id.deposit_buycharge:
				pendingShortcut.setOffsetY(R.string.topup);
				pendingShortcut.setOffsetX(R.drawable.deposit_charge);
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_buycharge);
				AppState.statusCode = 4;
				break;

			case R.id.deposit_tophone:
				pendingShortcut.setOffsetY(R.string.phone_fund_transfer);
				pendingShortcut.setOffsetX(R.drawable.deposit_phonetransfer);
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_tophone);
				AppState.statusCode = 11;
				break;

			case R.id.deposit_getsheba:
				pendingShortcut.setOffsetY(R.string.shaba);
				pendingShortcut.setOffsetX(R.drawable.iban_symbole);
				if (SamanakApplication.isNotificationsEnabled())
					pendingShortcut.setHint("ListDepositGprs");
				else
					pendingShortcut.setHint("ListDeposit");

				pendingShortcut.setRadius(R.id.deposit_getsheba);
				AppState.statusCode = 8;
				break;

			// This tile stores the transactions_history string, the menu_histories drawable and
			// HistoryDepositServices as its target.
			case R.id.deposit_facilitiesstate:
				pendingShortcut.setOffsetY(R.string.transactions_history);
				pendingShortcut.setOffsetX(R.drawable.menu_histories);
				pendingShortcut.setHint("HistoryDepositServices");
				pendingShortcut.setRadius(R.id.deposit_facilitiesstate);
				break;
			}
		}

		return prepared;

	}

	/**
	 * Writes pendingShortcut into the first of shortcut1, shortcut2 and shortcut3 whose stored
	 * value is empty, and returns false without writing when all three are taken. It does not
	 * repeat prepareShortcut's duplicate check, so it relies on that method having filled
	 * pendingShortcut first.
	 */
	final boolean saveShortcut() {
		boolean saved = true;
		// A fresh editor is taken here, separate from the editor field opened in onCreate.
		SharedPreferences.Editor editor = preferences.edit();

		String firstShortcutJson = preferences.getString("shortcut1", "");
		String secondShortcutJson = preferences.getString("shortcut2", "");
		String thirdShortcutJson = preferences.getString("shortcut3", "");

		if (firstShortcutJson.equals("")) {
			// The first slot is serialized with the same exclusions and null output as the gson
			// field, while the other two use a default Gson.
			editor.putString("shortcut1", new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create().toJson(pendingShortcut));
			// commit() writes the change synchronously before the method returns, so the next
			// prepareShortcut call sees the filled slot.
			editor.commit();

		} else if (secondShortcutJson.equals("")) {
			editor.putString("shortcut2", new com.google.gson.Gson().toJson(pendingShortcut));
			editor.commit();

		} else if (thirdShortcutJson.equals("")) {
			editor.putString("shortcut3", new com.google.gson.Gson().toJson(pendingShortcut));
			editor.commit();
		} else {
			saved = false;
		}
		return saved;
	}

}
