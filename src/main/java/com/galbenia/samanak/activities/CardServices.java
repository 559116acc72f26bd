/*
 * Runs the card services menu: tile click handlers route to card screens, and a long-press flow
 * turns a tile into a saved shortcut. The balance, statement, transfer, deposit, bill, block and
 * change-PIN handlers open CardRecyclerActivity when SamanakApplication.isNotificationsEnabled()
 * is true and ListCard otherwise. The debit handler either opens ListDebitCard or sends a request
 * itself. Saving a shortcut takes two steps that share the shortcutItem field: handleMenuClick
 * rejects a tile already saved in any slot and fills shortcutItem, then addShortcut writes it as
 * JSON into the first free slot. Both steps read gson, preferences and shortcutItem, which
 * onCreate creates.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.dto.CreaditRequestDTO;
import com.galbenia.samanak.model.HighlightStyle;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Card services menu. Each tile sets AppState.lastMessage and AppState.statusCode, which later
 * screens such as CardPin switch on, then opens a card list. A long press saves the tile into one
 * of three shortcut slots in the "firstPref" preferences.
 */
public class CardServices extends BaseActivity {

	/**
	 * Each of these ten tiles gets the same long-click listener in onCreate, and each of their ids
	 * has a case in handleMenuClick.
	 */
	LinearLayout cardToCardLayout, debitLayout, cardToDepositLayout, historyLayout, changePassLayout,
			blockLayout, billLayout, balanceLayout, statementLayout, nfcLayout;
	LinearLayout serviceLayout;
	/**
	 * One instance is reused for every long press: handleMenuClick overwrites its fields, and
	 * addShortcut serializes whatever it holds at that moment.
	 */
	HighlightStyle shortcutItem;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	Snackbar snackbar;
	/**
	 * Built in onCreate to skip final, transient and static fields and to write nulls;
	 * handleMenuClick uses it to read the saved slots back.
	 */
	com.google.gson.Gson gson;
	/**
	 * progressBar and relativeMain are looked up only in the notifications branch of
	 * onDebitCardClick, so both stay null until that branch runs.
	 */
	ProgressBar progressBar;
	public static boolean isChecked = false;
	RelativeLayout relativeMain;

	/**
	 * Scans slots shortcut1 to shortcut3 in order and writes shortcutItem into the first one that
	 * holds an empty string, committing at once. When all three are filled it writes nothing and
	 * returns false. Duplicates are not checked here; handleMenuClick is where they are caught.
	 */
	final boolean addShortcut() {
		boolean shortcutAdded = true;
		SharedPreferences.Editor preferencesEditor = preferences.edit();
		String strshortcut1 = preferences.getString("shortcut1", "");
		String strshortcut2 = preferences.getString("shortcut2", "");
		String strshortcut3 = preferences.getString("shortcut3", "");

		String shortcut1 = strshortcut1;
		String shortcut2 = strshortcut2;
		String shortcut3 = strshortcut3;

		// A missing key reads back as the empty default, so a slot that was never written counts
		// as free.
		if (shortcut1.equals("")) {
			preferencesEditor.putString("shortcut1", new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create().toJson(shortcutItem));
			preferencesEditor.commit();
		} else if (shortcut2.equals("")) {
			preferencesEditor.putString("shortcut2", new com.google.gson.Gson().toJson(shortcutItem));
			preferencesEditor.commit();
		} else if (shortcut3.equals("")) {
			preferencesEditor.putString("shortcut3", new com.google.gson.Gson().toJson(shortcutItem));
			preferencesEditor.commit();
		} else {
			shortcutAdded = false;
		}

		return shortcutAdded;

	}

	/**
	 * Fills shortcutItem for the long-pressed view; returns false when that
	 * view is already saved as a shortcut.
	 */
	boolean handleMenuClick(View view) {
		String shortcut1 = "";
		String shortcut2 = "";
		String shortcut3 = "";
		shortcut1 = preferences.getString("shortcut1", shortcut1);
		shortcut2 = preferences.getString("shortcut2", shortcut2);
		shortcut3 = preferences.getString("shortcut3", shortcut3);

		// Gson returns null for an empty string, so a free slot yields null and the null checks
		// below skip it.
		HighlightStyle shortcut1Item = gson.fromJson(shortcut1, HighlightStyle.class);
		HighlightStyle shortcut2Item = gson.fromJson(shortcut2, HighlightStyle.class);
		HighlightStyle shortcut3Item = gson.fromJson(shortcut3, HighlightStyle.class);

		boolean isAdded = true;

		// A saved item's radius holds the id of the tile it came from, so matching it against
		// view.getId() detects a duplicate. For example, if shortcut2 was saved from the bill
		// tile, long-pressing that tile returns false and shortcutItem keeps its previous values.
		isAdded = !((shortcut1Item != null && shortcut1Item.getRadius() == view.getId())
				|| (shortcut2Item != null && shortcut2Item.getRadius() == view.getId())
				|| (shortcut3Item != null && shortcut3Item.getRadius() == view.getId()));

		if (isAdded) {
			// Each case stores a string resource id in offsetY, a drawable id in offsetX, a screen
			// class name in hint and the tile id in radius.
			switch (view.getId()) {
			case R.id.card_balance:
				shortcutItem.setOffsetY(R.string.balance);
				shortcutItem.setOffsetX(R.drawable.card_balance);
				shortcutItem.setHint(SamanakApplication.isNotificationsEnabled() ? "CardRecyclerActivity"
						: "ListCard");
				shortcutItem.setRadius(R.id.card_balance);
				// Most cases also set AppState.statusCode here, before addShortcut runs, so it
				// changes even when no slot turns out to be free.
				AppState.statusCode = 21;
				break;
			case R.id.card_state:
				shortcutItem.setOffsetY(R.string.statement);
				shortcutItem.setOffsetX(R.drawable.card_state);
				shortcutItem.setRadius(R.id.card_state);
				shortcutItem.setHint(SamanakApplication.isNotificationsEnabled() ? "CardRecyclerActivity"
						: "ListCard");
				AppState.statusCode = 22;
				break;
			case R.id.card_cardtocard:
				shortcutItem.setOffsetY(R.string.card_fund_transfer);
				shortcutItem.setOffsetX(R.drawable.card_cardtocard);

				shortcutItem.setHint(SamanakApplication.isNotificationsEnabled() ? "CardRecyclerActivity"
						: "ListCard");
				shortcutItem.setRadius(R.id.card_cardtocard);
				AppState.statusCode = 23;
				break;
			case R.id.card_debit:
				shortcutItem.setOffsetY(R.string.debit_statement);
				shortcutItem.setOffsetX(R.drawable.card_debit);
				// Debit always targets ListDebitCard, whatever the notifications flag is.
				shortcutItem.setHint("ListDebitCard");
				shortcutItem.setRadius(R.id.card_debit);
				AppState.statusCode = 28;
				break;
			case R.id.card_cardtodeposit:
				shortcutItem.setOffsetY(R.string.card_fund_desposit);
				shortcutItem.setOffsetX(R.drawable.card_cardtodeposit);
				shortcutItem
						.setHint(SamanakApplication.isNotificationsEnabled() ? "CardRecyclerActivity"
								: "ListCard");
				shortcutItem.setRadius(R.id.card_cardtodeposit);
				AppState.statusCode = 24;
				break;
			case R.id.card_bill:
				shortcutItem.setOffsetY(R.string.bill_payment);
				shortcutItem.setOffsetX(R.drawable.card_bill);
				shortcutItem
						.setHint(SamanakApplication.isNotificationsEnabled() ? "CardRecyclerActivity"
								: "ListCard");
				shortcutItem.setRadius(R.id.card_bill);
				AppState.statusCode = 25;
				break;
			case R.id.card_changepass:
				shortcutItem.setOffsetY(R.string.card_change_pin);
				shortcutItem.setOffsetX(R.drawable.card_changepass);
				shortcutItem
						.setHint(SamanakApplication.isNotificationsEnabled() ? "CardRecyclerActivity"
								: "ListCard");
				shortcutItem.setRadius(R.id.card_changepass);
				AppState.statusCode = 26;
				break;
			// NFC services and transaction history name fixed screens and leave
			// AppState.statusCode as it was.
			case R.id.nfc_services:
				shortcutItem.setOffsetY(R.string.nfc_services);
				shortcutItem.setOffsetX(R.drawable.nfcservice);
				shortcutItem.setRadius(R.id.nfc_services);
				shortcutItem.setHint("NFCServices");
				break;
			case R.id.card_block:
				shortcutItem.setOffsetY(R.string.halt_card);
				shortcutItem.setOffsetX(R.drawable.card_block);
				shortcutItem
						.setHint(SamanakApplication.isNotificationsEnabled() ? "CardRecyclerActivity"
								: "ListCard");
				shortcutItem.setRadius(R.id.card_block);
				AppState.statusCode = 27;
				break;
			case R.id.history_transaction:
				shortcutItem.setOffsetY(R.string.transactions_history);
				shortcutItem.setOffsetX(R.drawable.menu_histories);
				shortcutItem.setHint("HistoryCardServices");
				shortcutItem.setRadius(R.id.history_transaction);
				break;
			}
		}

		return isAdded;

	}

	/**
	 * Opens MainMenu without finishing this screen, whereas onBackPressed also finishes it.
	 */
	public void onBackClick(View v) {
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
		finish();
	}

	/**
	 * The routing handlers share one pattern: set the message and status code in AppState, then
	 * pick the list screen by the notifications flag. Balance is the only one that finishes this
	 * screen before starting the next.
	 */
	public void onBalanceClick(View v) {
		LinearLayout _v = (LinearLayout) v;
		AppState.lastMessage = getString(R.string.balance);
		AppState.statusCode = 21;
		Intent intent;
		if (!SamanakApplication.isNotificationsEnabled()) {
			intent = new Intent(this, ListCard.class);
		} else {
			intent = new Intent(this, CardRecyclerActivity.class);
		}
		finish();
		startActivity(intent);
	}

	public void onBillPaymentClick(View v) {
		LinearLayout _v = (LinearLayout) v;
		AppState.lastMessage = getString(R.string.bill_payment);
		AppState.statusCode = 25;
		Intent intent;
		if (!SamanakApplication.isNotificationsEnabled()) {
			intent = new Intent(this, ListCard.class);
		} else {
			intent = new Intent(this, CardRecyclerActivity.class);
		}
		// Bill payment, block and change PIN add this mode extra; balance, statement and the two
		// transfer tiles start the list screen without it.
		intent.putExtra("mode", "selectNFCForCard");
		startActivity(intent);
	}

	public void onBlockCardClick(View v) {
		LinearLayout _v = (LinearLayout) v;
		AppState.lastMessage = getString(R.string.halt_card);
		AppState.statusCode = 27;
		Intent intent;
		if (!SamanakApplication.isNotificationsEnabled()) {
			intent = new Intent(this, ListCard.class);
		} else {
			intent = new Intent(this, CardRecyclerActivity.class);
		}
		intent.putExtra("mode", "selectNFCForCard");
		startActivity(intent);
	}

	public void onChangePinClick(View v) {
		LinearLayout _v = (LinearLayout) v;
		AppState.lastMessage = getString(R.string.card_change_pin);
		AppState.statusCode = 26;
		Intent intent;
		if (!SamanakApplication.isNotificationsEnabled()) {
			intent = new Intent(this, ListCard.class);
		} else {
			intent = new Intent(this, CardRecyclerActivity.class);
		}
		intent.putExtra("mode", "selectNFCForCard");
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.card_services);
		// excludeFieldsWithModifiers replaces Gson's default exclusions, so only final, transient
		// and static fields are left out.
		gson = new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create();
		serviceLayout = (LinearLayout) findViewById(R.id.cardservice_layout);
		preferences = getSharedPreferences("firstPref", MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		cardToCardLayout = (LinearLayout) findViewById(R.id.card_cardtocard);
		debitLayout = (LinearLayout) findViewById(R.id.card_debit);
		cardToDepositLayout = (LinearLayout) findViewById(R.id.card_cardtodeposit);
		historyLayout = (LinearLayout) findViewById(R.id.history_transaction);
		changePassLayout = (LinearLayout) findViewById(R.id.card_changepass);
		nfcLayout = (LinearLayout) findViewById(R.id.nfc_services);
		blockLayout = (LinearLayout) findViewById(R.id.card_block);
		billLayout = (LinearLayout) findViewById(R.id.card_bill);
		balanceLayout = (LinearLayout) findViewById(R.id.card_balance);
		statementLayout = (LinearLayout) findViewById(R.id.card_state);

		new HashMap<>();
		shortcutItem = new HighlightStyle();

		// The container gets the touch listener and each tile gets the long-click listener, and
		// both receive this activity.
		serviceLayout.setOnTouchListener(new ShortcutTouchListener(CardServices.this));
		ShortcutLongClickListener2 longClick = new ShortcutLongClickListener2(CardServices.this);

		cardToCardLayout.setOnLongClickListener(longClick);
		debitLayout.setOnLongClickListener(longClick);
		cardToDepositLayout.setOnLongClickListener(longClick);
		historyLayout.setOnLongClickListener(longClick);
		changePassLayout.setOnLongClickListener(longClick);
		nfcLayout.setOnLongClickListener(longClick);
		blockLayout.setOnLongClickListener(longClick);
		billLayout.setOnLongClickListener(longClick);
		balanceLayout.setOnLongClickListener(longClick);
		statementLayout.setOnLongClickListener(longClick);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// The single item reuses the pressed view's id as its item id.
		menu.add(0, v.getId(), 0, getResources().getString(R.string.add_shortcut));
	}

	/**
	 * Without notifications this only opens ListDebitCard; with them it sends a command 92 request
	 * and changes the background while waiting.
	 */
	public void onDebitCardClick(View v) {
		if (!SamanakApplication.isNotificationsEnabled()) {
			AppState.statusCode = 28;
			Intent intent = new Intent(this, ListDebitCard.class);

			startActivity(intent);
		} else {
			progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
			relativeMain = (RelativeLayout) findViewById(R.id.relM);
			progressBar.setVisibility(View.VISIBLE);
			// The relM background switches to white_transparent while the request is out; a false
			// return below and onResume both set it back to transparent.
			relativeMain.setBackground(getResources().getDrawable(R.drawable.white_transparent));
			LinearLayout _v = (LinearLayout) v;
			AppState.lastMessage = getString(R.string.debit_statement);
			AppState.statusCode = 28;
			CreaditRequestDTO trx = new CreaditRequestDTO();
			trx.setCommand((byte) 92);

			// On a true return the overlay and progress bar stay until onResume resets them.
			if (!AppUtils2.sendOrQueueRequest(this, trx.toString(), false, false)) {
				relativeMain.setBackground(getResources().getDrawable(R.color.transparent));
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	public void onFundDepositClick(View v) {
		LinearLayout _v = (LinearLayout) v;
		AppState.lastMessage = getString(R.string.card_fund_desposit);
		AppState.statusCode = 24;
		Intent intent;
		if (!SamanakApplication.isNotificationsEnabled()) {
			intent = new Intent(this, ListCard.class);
		} else {
			intent = new Intent(this, CardRecyclerActivity.class);
		}
		startActivity(intent);

	}

	public void onFundTransferClick(View v) {
		LinearLayout _v = (LinearLayout) v;
		AppState.lastMessage = getString(R.string.card_fund_transfer);
		AppState.statusCode = 23;
		Intent intent;
		if (!SamanakApplication.isNotificationsEnabled()) {
			intent = new Intent(this, ListCard.class);
		} else {
			intent = new Intent(this, CardRecyclerActivity.class);
		}
		startActivity(intent);
	}

	public void onHistoryTransactionCardClick(View v) {
		Intent intent = new Intent(this, HistoryCardServices.class);
		startActivity(intent);
	}

	/**
	 * Undoes the debit overlay each time the screen returns. Until onDebitCardClick has looked up
	 * the views they are null, and the exception this causes is swallowed by the empty catch.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			relativeMain.setBackground(getResources().getDrawable(R.color.transparent));
			progressBar.setVisibility(View.GONE);
		} catch (Exception e) {

		}
	}

	public void onSettingClick(View v) {
		Intent intent = new Intent(this, SettingServices.class);
		startActivity(intent);
	}

	public void onStatementClick(View v) {
		LinearLayout _v = (LinearLayout) v;
		AppState.lastMessage = getString(R.string.statement);
		AppState.statusCode = 22;
		Intent intent;
		if (!SamanakApplication.isNotificationsEnabled()) {
			intent = new Intent(this, ListCard.class);
		} else {
			intent = new Intent(this, CardRecyclerActivity.class);
		}
		startActivity(intent);
	}

	/**
	 * Opens NFCServices only when the SDK is at least GINGERBREAD and the package manager reports
	 * FEATURE_NFC; if either check fails, the same long toast is shown.
	 */
	public void openNFCPanel(View view) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			if (getPackageManager().hasSystemFeature(
					android.content.pm.PackageManager.FEATURE_NFC)) {
				Intent intent = new Intent(this, NFCServices.class);
				startActivity(intent);
			} else {
				Toast.makeText(this, "ارائه این خدمت برای دستگاه شما امکانپذیر نمی باشد .",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "ارائه این خدمت برای دستگاه شما امکانپذیر نمی باشد .",
					Toast.LENGTH_LONG).show();
		}
	}
}
