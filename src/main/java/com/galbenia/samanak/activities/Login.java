/*
 * Runs the login screen, which offers either a username and password form or fingerprint login, a
 * side menu, a home fragment and a shake detector. onCreate reads preference files, builds the
 * side menu, places HomeFragment and creates the shake detector. onResume starts shake detection,
 * refreshes the unread badges and rebuilds the views through initViews; onPause stops the sensor
 * and any pending fingerprint scan. The "saman_gprs" preferences are shared by several methods:
 * they hold the remembered usernames, the stored password with its IV and channel index, and the
 * "netBank" notice flag. Tab choice is passed to loginClick through AppState.requestCount, and
 * loginClick sends a semicolon-joined request through AppUtils2.sendOrQueueRequest.
 */
package com.galbenia.samanak.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Process;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ResideMenu.SideMenu;
import com.galbenia.samanak.ResideMenu.SideMenuItem;
import com.galbenia.samanak.ResideMenu.SideMenuListener;
import com.galbenia.samanak.activities.ghasedak.LoginActivity;
import com.galbenia.samanak.activities.ghasedak.NotificationActivity;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.activities.nologin.site.OpenWebSite;
import com.galbenia.samanak.activities.rssreader.app.MainActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.fragments.HomeFragment;
import com.galbenia.samanak.fragments.ShakeFragment;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PassEditText;
import com.galbenia.samanak.ui.widgets.PersianAutoCompleteTextView;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.CircleImageView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Login extends FragmentActivity implements View.OnClickListener {
	/**
	 * Remembered usernames without duplicates. initViews loads them into the autocomplete field,
	 * and loginClick adds the typed name and saves the whole list back as a string set.
	 */
	ArrayList<String> usernames = new ArrayList<>();
	PersianAutoCompleteTextView usernameInput;
	PassEditText passwordInput;
	PersianButton loginButton;
	ProgressBar progressBar;
	Activity activity;
	/**
	 * Showcase tour from switchToUserPassLogin. Each user action handler first checks whether it
	 * is shown and, if so, calls b(true) on it.
	 */
	com.b.a.g helpShowCase;
	SharedPreferences firstPrefs;
	SharedPreferences.Editor firstPrefsEditor;
	SharedPreferences passPrefs;
	PersianTextView samanakTab;
	PersianTextView netbankTab;
	private SideMenuItem inboxItem;
	private SideMenuItem shakeItem;
	private SideMenuItem fingerprintItem;
	private SideMenuItem rssItem;
	private SideMenuItem clearCardItem;
	private SideMenuItem friendsItem;
	SideMenu resideMenu;
	CircleImageView samanakImage;
	CircleImageView netbankImage;
	/**
	 * Static, so it is shared by every instance. It is filled only by readDeviceId, after
	 * permission request 999 is granted.
	 */
	static String deviceId;
	private LinearLayout userPassLayout;
	private LinearLayout fingerprintLayout;
	private ShakeDetector shakeDetector;

	static int attemptCount = 0;
	private final String prefName = "passPref";

	private FingerprintManager fingerprintManager;
	private FingerprintManager.CryptoObject cryptoObject;
	/**
	 * Non-null only between checkFingerprint starting a scan and stopFingerprintListening
	 * cancelling it.
	 */
	private CancellationSignal cancellationSignal;

	private TelephonyManager telephonyManager;
	private PersianTextView fingerprintTitle;
	/**
	 * True when fingerprint login is the active mode. checkFingerprint starts a scan only when
	 * this is set.
	 */
	boolean fingerprintMode = false;

	/**
	 * Resets the side menu and then swaps the given fragment into main_fragment. When a layout is
	 * passed, the "isFingerPrintVisible" argument holds true if that layout is not VISIBLE; when
	 * null is passed, no key is set.
	 */
	private void replaceFragment(Fragment fragment, final View fingerprintLayout) {
		resideMenu.reset();
		Bundle data = new Bundle();
		if (fingerprintLayout != null)
			data.putBoolean("isFingerPrintVisible", fingerprintLayout.getVisibility() != View.VISIBLE);
		fragment.setArguments(data);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = supportFragmentManager.beginTransaction();
		// The transaction is added to the back stack under the name "HomeFragment" and uses a fade
		// transition.
		transaction.replace(R.id.main_fragment, fragment, "fragment").setTransitionStyle(
				FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack("HomeFragment").commit();
	}

	/**
	 * Counts unread notification rows and shows that count on the launcher icon through
	 * ShortcutBadger. If the query throws SQLException, the list stays empty and the badge is set
	 * to 0.
	 */
	private void updateBadgeCount() {
		List<NotificationDTO> response = new ArrayList<NotificationDTO>();
		DatabaseHelper helper = null;
		try {
			helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
			response = helper
					.getNotificationDao().queryBuilder().where().eq("readed", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// The helper is closed in finally so the database is released even after a failed
			// query.
			if (helper != null)
				helper.close();
		}
		// The count is capped at AppState.defaultBankIndex. For example, with a cap of 9 and 12
		// unread rows, 9 is applied.
		if (response.size() > AppState.defaultBankIndex) {
			me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.getApplicationContext(), AppState.defaultBankIndex);
		} else {
			me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.getApplicationContext(), response.size());
		}

	}

	/**
	 * Called on every onResume, so the adapters, listeners and layout visibility are rebuilt, and
	 * the password is cleared each time the screen returns.
	 */
	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
		progressBar.setVisibility(View.INVISIBLE);
		usernameInput = (PersianAutoCompleteTextView) findViewById(R.id.login_username);
		ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line);
		usernameInput.setAdapter(adapter);
		netbankTab = (PersianTextView) findViewById(R.id.netbank);
		samanakTab = (PersianTextView) findViewById(R.id.samanak);
		samanakImage = (CircleImageView) findViewById(R.id.samanak_img);
		netbankImage = (CircleImageView) findViewById(R.id.netbank_img);
		// The same "saman_gprs" file holds the username set under its own name as key, plus the
		// stored "password" that decides the fingerprint mode below.
		SharedPreferences prefs = getSharedPreferences("saman_gprs", Context.MODE_PRIVATE);
		Set<String> usernameSet = prefs.getStringSet("saman_gprs", null);
		String encryptedPassword = prefs.getString("password", "");
		userPassLayout = (LinearLayout) findViewById(R.id.user_pass_layput);
		fingerprintLayout = (LinearLayout) findViewById(R.id.fingerprint);
		netbankTab.setOnClickListener(new LoginCheckClickListener(this));
		samanakTab.setOnClickListener(new LoginClickListener(this));
		netbankImage.setOnClickListener(new LoginCheckClickListenerTwo(this));
		samanakImage.setOnClickListener(new LoginRetryClickListener(this));

		// Each branch hides the fingerprint title and layout. The block after it then decides
		// which login layout is actually shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (getSystemService(Context.FINGERPRINT_SERVICE) != null && ((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE)).isHardwareDetected()) {
				fingerprintTitle = (PersianTextView) findViewById(R.id.textView2);
				fingerprintTitle.setVisibility(View.GONE);
				fingerprintLayout.setVisibility(View.GONE);
			} else {
				fingerprintTitle = (PersianTextView) findViewById(R.id.textView2);
				fingerprintTitle.setVisibility(View.GONE);
				fingerprintLayout.setVisibility(View.GONE);
			}
		} else {
			fingerprintTitle = (PersianTextView) findViewById(R.id.textView2);
			fingerprintTitle.setVisibility(View.GONE);
			fingerprintLayout.setVisibility(View.GONE);
		}

		// a stored password means fingerprint login was set up
		if (encryptedPassword.length() > 1) {
			// With enrolled fingerprints, fingerprint mode is entered and a scan starts at once.
			// Without them, the form is shown and a dialog asks the user to register a
			// fingerprint.
			if (((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE)).hasEnrolledFingerprints()) {
				fingerprintMode = true;
				checkFingerprint(null);
				userPassLayout.setVisibility(View.GONE);
				fingerprintLayout.setVisibility(View.VISIBLE);
			} else {
				fingerprintMode = false;
				userPassLayout.setVisibility(View.VISIBLE);
				fingerprintLayout.setVisibility(View.GONE);
				new MessageDialog(this, getResources().getString(R.string.defineFingerprint)).show();
			}
		} else {
			// With fingerprintMode false, checkFingerprint only cancels a scan that may still be
			// pending.
			fingerprintMode = false;
			checkFingerprint(null);
			fingerprintLayout.setVisibility(View.GONE);
			userPassLayout.setVisibility(View.VISIBLE);
		}
		if(usernameSet!=null){
			for(String s : usernameSet){
				if (!usernames.contains(s))
					usernames.add(s);

			}
		}
		ArrayAdapter<String> usernameAdapter = new ArrayAdapter<>(this, R.layout.textview,
				usernames);
		// This adapter replaces the empty one set earlier, so suggestions come from the remembered
		// usernames.
		usernameInput.setAdapter(usernameAdapter);
		if (!usernames.isEmpty()) {
			usernameInput.setText(usernames.get(0));
		}
		passwordInput = (PassEditText) findViewById(R.id.login_password);

		passwordInput.setTransformationMethod(new PasswordTransformationMethod());
		passwordInput.setText("");
		loginButton = (PersianButton) findViewById(R.id.loginClickBtn);
		loginButton.setEnabled(true);
		AppState.loginResponse = null;
		// Ends every rebuild on the first tab, with numeric input and requestCount 0.
		selectSamanakTab();
	}

	/**
	 * Highlights the first tab, clears both fields and switches them to numeric input.
	 * requestCount 0 makes loginClick validate the username.
	 */
	final void selectSamanakTab() {
		samanakTab.setTextColor(getResources().getColor(R.color.blue));
		netbankTab.setTextColor(getResources().getColor(R.color.black_txt));
		samanakImage.setImageResource(R.drawable.samanak_light);
		netbankImage.setImageResource(R.drawable.netbank_gray);
		usernameInput.setText("");
		passwordInput.setText("");
		usernameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		AppState.requestCount = 0;
	}

	/**
	 * While the "netBank" flag is false, only a notice dialog is shown; its accept button gets the
	 * prefs and dialog through NetBankSelectClickListener. Once the flag is true, the second tab
	 * is highlighted, text input is allowed and requestCount becomes 1, which makes loginClick
	 * skip username validation.
	 */
	final void selectNetbankTab() {
		SharedPreferences prefs = SamanakApplication.getInstance().getSharedPreferences("saman_gprs",
				Context.MODE_PRIVATE);
		boolean netBankTabMessageIsDisabled = prefs.getBoolean("netBank", false);
		if (!netBankTabMessageIsDisabled) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.notification_message);
			final LinearLayout divider = (LinearLayout) dialog.findViewById(R.id.divider);
			divider.setVisibility(View.VISIBLE);

			final PersianTextView title = (PersianTextView) dialog.findViewById(R.id.title);
			title.setVisibility(View.VISIBLE);
			title.setText("در صورت ورود با رمز نت بانک، سقف و محدودیت های کلیه عملیات بانکی در نمونک مطابق با اینترنت بانک نمونه (نت بانک) اعمال و کنترل میگردد.");
			title.setTextSize(15);
			title.setTextColor(getResources().getColor(R.color.black));
			title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			final PersianButton callBtn = (PersianButton) dialog.findViewById(R.id.acceptBtn);
			final PersianButton cancelBtn2 = (PersianButton) dialog.findViewById(R.id.cencalBtn);
			callBtn.setVisibility(View.VISIBLE);
			cancelBtn2.setVisibility(View.VISIBLE);
			cancelBtn2.setOnClickListener(new DismissDialogClickListenerTwo(this, dialog));

			final PersianTextView title2 = (PersianTextView) dialog.findViewById(R.id.message);
			title2.setVisibility(View.GONE);

			dialog.setOnDismissListener(new DialogDismissListener(this, dialog));
			dialog.show();
			Window window = dialog.getWindow();
			// Stretches the shown dialog to full width while keeping its height to its content.
			window.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			callBtn.setOnClickListener(new NetBankSelectClickListener(this, prefs, dialog));

		} else {
			netbankTab.setTextColor(getResources().getColor(R.color.blue));
			samanakTab.setTextColor(getResources().getColor(R.color.black_txt));
			samanakImage.setImageResource(R.drawable.samanak_gray);
			netbankImage.setImageResource(R.drawable.netbank_light);
			usernameInput.setText("");
			passwordInput.setText("");
			usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
			AppState.requestCount = 1;
		}
	}

	/**
	 * Builds the 3D side menu and adds six items, all to side 1. This activity is each item's
	 * click listener, and onClick tells them apart by identity.
	 */
	private void setupResideMenu() {
		resideMenu = new SideMenu(this);
		resideMenu.setUse3D(true);
		resideMenu.setBackground(SamanakApplication.getInstance().getThemeForTime());
		resideMenu.attachTo(this);
		resideMenu.setMenuListener(menuListener);
		resideMenu.setScaleValue(0.6f);
		inboxItem = new SideMenuItem(this, R.drawable.noti, getResources().getString(
				R.string.inbox));
		friendsItem = new SideMenuItem(this, R.drawable.friends_icon, "معرفی به دوستان");
		fingerprintItem = new SideMenuItem(this, R.drawable.finger_icon, "تعریف اثر انگشت");
		shakeItem = new SideMenuItem(this, R.drawable.shake_icon, "تکانک");
		rssItem = new SideMenuItem(this, R.mipmap.rss_icon, "خبرخوان");
		clearCardItem = new SideMenuItem(this, R.mipmap.clear_info, "حذف اطلاعات کارت");

		
		// Runs after inboxItem is constructed, because it sets or hides that item's badge.
		updateInboxBadge();

		inboxItem.setOnClickListener(this);
		friendsItem.setOnClickListener(this);
		fingerprintItem.setOnClickListener(this);
		shakeItem.setOnClickListener(this);
		rssItem.setOnClickListener(this);
		clearCardItem.setOnClickListener(this);

		resideMenu.addMenuItem(inboxItem, 1);
		resideMenu.addMenuItem(friendsItem, 1);
		resideMenu.addMenuItem(fingerprintItem, 1);
		resideMenu.addMenuItem(shakeItem, 1);
		resideMenu.addMenuItem(rssItem, 1);
		resideMenu.addMenuItem(clearCardItem, 1);
		findViewById(R.id.title_bar_right_menu).setOnClickListener(new LoginTabClickListener(this));
	}

	/**
	 * Same unread query as updateBadgeCount, but the result goes to the inbox menu item. Zero rows
	 * hide the badge; otherwise the count shown is capped at AppState.defaultBankIndex.
	 */
	private void updateInboxBadge() {
		List<NotificationDTO> response = new ArrayList<NotificationDTO>();
		DatabaseHelper helper = null;
		try {
			helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
			response = helper.getNotificationDao()
					.queryBuilder().where().eq("readed", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (helper != null)
				helper.close();
		}
		if (response.size() == 0)
			inboxItem.hideBadge();
		else {
			if (response.size() > AppState.defaultBankIndex) {
				inboxItem.setBadge(String.valueOf(AppState.defaultBankIndex));
			} else {
				inboxItem.setBadge(String.valueOf(response.size()));
			}
		}
	}

	/**
	 * Stores the telephony device id in the static deviceId. Its only caller here is
	 * onRequestPermissionsResult.
	 */
	final void readDeviceId() {
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		deviceId = telephonyManager.getDeviceId();
	}

	public SideMenu getResideMenu() {
		return resideMenu;
	}

	// fingerprint
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void checkFingerprint(View view) {
		// Any earlier scan is cancelled first, so at most one authenticate call is active.
		stopFingerprintListening();
		if (fingerprintMode) {
			SharedPreferences prefs = getSharedPreferences("saman_gprs", Context.MODE_PRIVATE);
			String passStr = prefs.getString("password", null);
			String encryptionIv = prefs.getString("encryptionIv", null);
			int idx = prefs.getInt("channel", 0);

			// A stored password of length 0 or 1 counts as no fingerprint setup and gives a
			// message instead of a scan.
			if (passStr != null && passStr.length() > 1) {
				fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

				cancellationSignal = new CancellationSignal();
				// Without USE_FINGERPRINT permission no scan starts and no message is shown.
				// FingerprintAuthCallback2 receives the stored IV, password string and channel
				// index.
				if (checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED)
					fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintAuthCallback2(this, encryptionIv, passStr, idx), null);
			} else {
				new MessageDialog(this, "اثرانگشت ثبت نشده است").show();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to resideMenu first, and its return value is what the activity reports.
		return resideMenu.dispatchTouchEvent(ev);
	}

	/**
	 * Validates input, remembers the username and sends the login request. The username is saved
	 * even if validation then fails.
	 */
	public void loginClick(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);
		String usernameError = "";
		// the username is only validated on the Samanak tab
		if (AppState.requestCount == 0)
			usernameError = AppUtils2.validateCif(usernameInput.getText().toString());

		if (!usernames.contains(usernameInput.getText().toString()))
			usernames.add(usernameInput.getText().toString());
		SharedPreferences prefs = getSharedPreferences("saman_gprs", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// The list is copied into a HashSet for putStringSet. The set has no order, so the name
		// that initViews reads back first can differ from the list order.
		Set<String> usernameset = new HashSet<>();
		usernameset.addAll(usernames);
		prefsEditor.putStringSet("saman_gprs", usernameset);
		prefsEditor.apply();

		// An empty string from the validators means the input is valid.
		if(!usernameError.equals("")){
			new MessageDialog(this, usernameError).show();
		}

		else {
			String passwordError = AppUtils2.validatePassword(passwordInput.getText().toString());
			if(!passwordError.equals("")){
				new MessageDialog(this, passwordError).show();
			}
			else {
				// The button stays disabled while a request is out, so taps cannot send it twice.
				// It is re-enabled only when sendOrQueueRequest reports it was not sent.
				view.setEnabled(false);
				if (progressBar != null)
					progressBar.setVisibility(View.VISIBLE);
				// For example, with notifications on, user "1234" and password "5678", the message
				// begins "102;1234;5678;" and is followed by the device info code.
				boolean isSent = AppUtils2.sendOrQueueRequest(this,(SamanakApplication.isNotificationsEnabled() ? "102;" : "0;")
								+ usernameInput.getText().toString().trim() + ";"
								+ passwordInput.getText().toString().trim() + ";"
								+ AppUtils2.buildDeviceInfoCodeSemicolon(), true, false);
				if (!isSent) {
					view.setEnabled(true);
					progressBar.setVisibility(View.INVISIBLE);
				}
				AppState.deviceId = usernameInput.getText().toString();
			}
		}
	}

	public void onAboutus(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);
		Intent i = new Intent(this, About.class);
		startActivity(i);
	}

	/**
	 * An open side menu is only closed. Otherwise the whole task is finished and the process is
	 * ended, rather than just returning to an earlier screen.
	 */
	@Override
	public void onBackPressed() {
		if (resideMenu.isOpened()) {
			resideMenu.close();
		} else {
			finish();
			finishAffinity();
			System.exit(0);
			Process.killProcess(Process.myPid());
		}
	}

	public void onBranches(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);
		Intent intent = new Intent(this, OpenWebSite.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("url", "https://www.bank.example/Fa/footer/Branches.html");
		startActivity(intent);
	}

	public void onCall(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);
		// Direct calling needs CALL_PHONE on M and later. Without that permission, ACTION_DIAL
		// only opens the dialer with the number filled in.
		boolean canCall = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
		Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + "0210000000"));
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		// The "previosely_started" flag in "payamresan_pref" decides whether the inbox item opens
		// LoginActivity first or goes straight to NotificationActivity.
		if (view == inboxItem) {
			SharedPreferences payamresaneH = getSharedPreferences("payamresan_pref", Context.MODE_PRIVATE);
			boolean isLogedIn = payamresaneH.getBoolean("previosely_started", false);
			if (!isLogedIn){
				startActivity(new Intent(this, LoginActivity.class));
			}
			else{
				startActivity(new Intent(this, NotificationActivity.class));
			}
		} else if (view == friendsItem) {
			// Any exception from starting the share chooser is ignored.
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "نمونک");
				intent.putExtra(Intent.EXTRA_TEXT, ""
						+ "\n "
						+ "اجازه دهید تا این برنامه بانک نمونه را به شما معرفی کنم" + "\n\n"
						+ "https://app.bank.example/download.htm " + "\n\n");
				startActivity(Intent.createChooser(intent, "انتخاب کنید..."));
			} catch (Exception e) {
			}
		} else if (view == fingerprintItem) {
			// Fingerprint setup opens only on M or later with fingerprint hardware; otherwise a
			// message is shown.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				new MessageDialog(this, getString(R.string.fingerprintIsNotSupported)).show();
			} else {
				if (getSystemService(Context.FINGERPRINT_SERVICE) != null && ((FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE)).isHardwareDetected())
					startActivity(new Intent(this, Fingerprint.class));
				else
					new MessageDialog(this, getString(R.string.fingerprintIsNotSupported)).show();
			}
		} else if (view == shakeItem) {
			if (view == shakeItem) {
				new MessageDialog(this, getString(R.string.shakeSetting)).show();
			} else {
				replaceFragment(new ShakeFragment(), null);
			}
		}  else if (view == rssItem){
			startActivity(new Intent(this, MainActivity.class));
		} else if (view == clearCardItem){
			// An empty passPrefs file means there is no card data to remove, so a toast is shown.
			// Otherwise a confirmation dialog handles the removal.
			if(passPrefs.getAll().isEmpty()){
				Toast.makeText(this, getString(R.string.card_info_not_found), Toast.LENGTH_SHORT).show();
			}
			else{
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.card_setting_remove);
				final PersianButton okBtn = (PersianButton) dialog.findViewById(R.id.accept);
				final PersianButton cancleBtn = (PersianButton) dialog.findViewById(R.id.decline);
				okBtn.setOnClickListener(new ClearPreferencesClickListener(this, dialog));
				cancleBtn.setOnClickListener(new DismissDialogClickListener2(this, dialog));
				dialog.show();
			}
		}
		// Runs for every menu item, so the menu closes after any choice.
		resideMenu.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies to the inflated layout.
		setTheme(R.style.SamanTheme_day);
		super.onCreate(savedInstanceState);
		firstPrefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
		passPrefs = getSharedPreferences(prefName, Context.MODE_PRIVATE);
		firstPrefsEditor = firstPrefs.edit();
		AppState.retryCount = 0;
		activity = this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.login);
		SamanakApplication.markBackground();
		AppState.loginResponse = null;
		// Both layouts are found before setupResideMenu and replaceFragment, because
		// replaceFragment reads fingerprintLayout and needs resideMenu.
		userPassLayout = (LinearLayout) findViewById(R.id.user_pass_layput);
		fingerprintLayout = (LinearLayout) findViewById(R.id.fingerprint);
		findViewById(R.id.login_main).setOnTouchListener(new LoginTouchListener(this));
		setupResideMenu();
		// On recreation the fragment manager restores the existing fragment, so HomeFragment is
		// added only on first creation.
		if (savedInstanceState == null)
			replaceFragment(new HomeFragment(), fingerprintLayout);

		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The shake detector is created here but only started in onResume and stopped in onPause.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setOnShakeListener(new ShakeVibrationListener(this, v));
	}

	public void onHelp(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);
		Intent intent = new Intent(this, Help.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	public void onNologin(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);
		Intent intent = new Intent(this, BillNoLoginServices.class);
		startActivity(intent);
	}

	public void onOpenSite(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);

		Intent intent = new Intent(this, OpenWebSite.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("url", "http://www.bank.example");
		startActivity(intent);
	}

	/**
	 * Cancels the active scan and clears the signal so that a repeated call does nothing.
	 */
	private void stopFingerprintListening() {
		if (cancellationSignal != null) {
			cancellationSignal.cancel();
			cancellationSignal = null;
		}
	}

	@Override
	protected void onPause() {
		// Stopping the sensor and the scan while paused keeps both from running in the background.
		shakeDetector.stop();
		stopFingerprintListening();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int permissionRequestCode, String[] permissions, int[] grantResults) {
		// Only request code 999 is handled, and only a grant of the first permission triggers
		// readDeviceId.
		if (permissionRequestCode == 999) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				readDeviceId();
			}
		}
	}

	@Override
	protected void onResume() {
		// Starts the detector that onPause stops, so the two calls stay paired.
		shakeDetector.start();
		super.onResume();

		updateInboxBadge();

		updateBadgeCount();
		// initViews runs after the badges are refreshed and resets AppState.loginResponse.
		// AppState.userName is then set to "0".
		initViews();
		AppState.userName = "0";
	}

	/**
	 * Toggles between the two login modes. Leaving the form starts a fingerprint scan and, while
	 * "login_help" is true (its default), shows a one-step tour over the fingerprint image.
	 * Leaving fingerprint mode cancels the scan and shows the form and title.
	 */
	public void switchToUserPassLogin(View view) {
		if (helpShowCase != null && helpShowCase.isShown())
			helpShowCase.b(true);
		int visibility = userPassLayout.getVisibility();
		if ( visibility == View.VISIBLE) {
			fingerprintMode = true;
			checkFingerprint(null);
			userPassLayout.setVisibility(View.GONE);
			fingerprintLayout.setVisibility(View.VISIBLE);
			if (firstPrefs.getBoolean("login_help", true)) {
				List<ShowCaseModel> showCaseModels = new ArrayList<ShowCaseModel>();

				ShowCaseModel model0 = new ShowCaseModel();
				model0.setText(getString(R.string.login_fingerprint));
				model0.setView(findViewById(R.id.imageView));
				showCaseModels.add(model0);


				// A one-element segue array for the single tour step, passed to
				// AppUtils2.showShowcaseTour with the editor and the "login_help" key.
				int[] segueLine = { 0 };
				helpShowCase = AppUtils2.showShowcaseTour(Login.this, firstPrefsEditor, "login_help",
						showCaseModels, segueLine);
			}
		} else {
			fingerprintManager = null;
			fingerprintMode = false;
			checkFingerprint(null);
			fingerprintLayout.setVisibility(View.GONE);
			fingerprintTitle = (PersianTextView) findViewById(R.id.textView2);
			fingerprintTitle.setVisibility(View.VISIBLE);
			userPassLayout.setVisibility(View.VISIBLE);
		}
	}



	
	/**
	 * Field initializers run during construction, before onCreate, so this listener already exists
	 * when setupResideMenu registers it.
	 */
	private SideMenuListener menuListener = new ResideMenuItemListener(this);
}
