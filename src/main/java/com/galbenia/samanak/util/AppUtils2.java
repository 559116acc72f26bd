/*
 * Static helpers for a banking client. They format Jalali dates and money amounts, map between key
 * characters and Persian letters, filter account lists by type, and store or edit favorite
 * accounts through DatabaseHelper's DAOs. They also send request strings over the network or by
 * SMS. Outgoing payloads pass through deflateBytes, RSA under AppState.sessionKey and Base64 in
 * encryptBase64, while inflateBytes reverses zlib compression with one shared static Inflater
 * under the class lock. Many methods read app-wide state from the SamanakApplication singleton and
 * AppState (deviceId, sessionKey, requestCount), so that state must be set up before these calls.
 */
package com.galbenia.samanak.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.ChartValueHolderDTO;
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.dto.DepositChargeRequestDTO;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.io.ServerConnector;
import com.galbenia.samanak.io.SmsSender;
import com.galbenia.samanak.model.Facility;
import com.galbenia.samanak.ui.widgets.MessageDialog;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.spongycastle.util.encoders.Base64;

public class AppUtils2 {
	/**
	 * Shared by every inflateBytes call. That method is static synchronized and resets it first,
	 * so one decompression's input and state never carry into the next.
	 */
	private static Inflater inflater = new Inflater();
	private static Deflater deflater = new Deflater();

	/**
	 * Creates a new Typeface from the asset file on each call; nothing is cached here.
	 */
	public static Typeface loadYekanTypeface(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "fonts/yekan.ttf");
	}


	/**
	 * Shows one step of a tour: currentIndex[0] picks the ShowCaseModel, whose view is the target
	 * and whose text becomes the message. The index sits in a one-element array so it can be
	 * changed in place, and the same array goes to ShowcaseTourListener along with models, the
	 * editor and tutorFlagName. Once the index reaches models.size(), nothing is shown and null is
	 * returned.
	 */
	public static com.b.a.g showShowcaseTour(final Context context,
							  final SharedPreferences.Editor editor, final String tutorFlagName,
							  final List<ShowCaseModel> models, final int[] currentIndex) {

		if (currentIndex[0] >= models.size())
			return null;

		String msg = models.get(currentIndex[0]).getText();
		View targetView = models.get(currentIndex[0]).getView();

		// Two newlines are appended before styling. Each span then covers the whole string, making
		// it bold italic, at normal relative size and white.
		SpannableString ss1 = new SpannableString(msg + "\n\n");
		ss1.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ss1.length(), 0);
		ss1.setSpan(new RelativeSizeSpan(1.0f), 0, ss1.length(), 0);
		ss1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ss1.length(), 0);

		// The context is cast to Activity here, so passing an application or service Context
		// throws ClassCastException.
		return com.b.a.g.a((Activity) context, com.b.a.f.a(targetView, "", ss1).b(false)
						.a(true).d(R.dimen.title_text_size).a(R.color.dark_blue)
						.b(R.color.light_blue).a(0.8f).c(R.color.white)
						.c(false),
				new ShowcaseTourListener(currentIndex, currentIndex, models, editor, tutorFlagName, context));
	}

	/**
	 * Joins the Jalali date from AppUtils.formatJalaliDate with a zero-padded 24-hour time in the
	 * default time zone. At 9:05 the tail is " - 09:05". This is the input shape
	 * addHoursToDateTime parses.
	 */
	public static String currentDateTime() {
		AppUtils jalali = new AppUtils();
		Date date = new Date();

		String str = jalali.formatJalaliDate(new Date());

		int num = date.getHours();
		String hour = num < 10 ? "0" + String.valueOf(num) : String.valueOf(num);

		int minutes = date.getMinutes();
		String mins = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);


		return str + " - " + hour + ":" + mins;
	}

	/**
	 * Maps one key character to a single letter string. 'x', the digits 1 to 9 and the capitals A
	 * to W each give a letter, and 'q' gives a semicolon. Every other character, lowercase letters
	 * and '0' included, gives a space, which convertToPersianText trims away only at the ends.
	 */
	private static String keyCharToPersianLetter(char ch) {
		switch (ch) {
		case 'x':
			return "\u0622";
		case '1':
			return "\u0627";
		case '2':
			return "\u0628";
		case '3':
			return "\u067e";
		case '4':
			return "\u062a";
		case '5':
			return "\u062b";
		case '6':
			return "\u062c";
		case '7':
			return "\u0686";
		case '8':
			return "\u062d";
		case '9':
			return "\u062e";
		case 'A':
			return "\u062f";
		case 'B':
			return "\u0630";
		case 'C':
			return "\u0631";
		case 'D':
			return "\u0632";
		case 'E':
			return "\u0633";
		case 'F':
			return "\u0634";
		case 'G':
			return "\u0635";
		case 'H':
			return "\u0636";
		case 'I':
			return "\u0637";
		case 'J':
			return "\u0638";
		case 'K':
			return "\u0639";
		case 'L':
			return "\u063a";
		case 'M':
			return "\u0641";
		case 'N':
			return "\u0642";
		case 'O':
			return "\u06a9";
		case 'P':
			return "\u06af";
		case 'Q':
			return "\u0644";
		case 'R':
			return "\u0645";
		case 'S':
			return "\u0646";
		case 'T':
			return "\u0648";
		case 'U':
			return "\u0647";
		case 'V':
			return "\u064a";
		case 'W':
			return "\u0698";
		case 'q':
			return ";";
		default:
			return " ";
		}
	}

	/**
	 * Returns a fixed label per account type. Codes 0 to 8 share a label with 20 to 28
	 * respectively (3 and 23 give the same string), and 9 has its own. Any other value, 10 to 19
	 * and 29 included, gives an empty string.
	 */
	public static String accountTypeName(int type) {
		if (type == 0 || type == 20)
			return "\u062c\u0627\u0631\u064a";
		else if (type == 1 || type == 21)
			return "\u0628\u0644\u0646\u062f \u0645\u062f\u062a \u0648\u0650\u064a\u0698\u0647";
		else if (type == 2 || type == 22)
			return "\u0633\u0627\u064a\u0631";
		else if (type == 3 || type == 23)
			return "\u0627\u062f\u0627\u0631\u0647 \u0634\u062f\u0647";
		else if (type == 4 || type == 24)
			return "\u0627\u0646\u062f\u0648\u062e\u062a\u0647";
		else if (type == 5 || type == 25)
			return "\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a \u0648\u064a\u0698\u0647";
		else if (type == 6 || type == 26)
			return "\u067e\u0633 \u0627\u0646\u062f\u0627\u0632";
		else if (type == 7 || type == 27)
			return "\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a";
		else if (type == 8 || type == 28)
			return "\u0628\u0644\u0646\u062f \u0645\u062f\u062a";
		else if (type == 9)
			return "\u06a9\u0627\u0631\u062a";
		else
			return "";
	}

	/**
	 * Only the length is checked: 1 to 8 characters returns an empty string, meaning valid.
	 * Anything else returns the localized invalid_cif text. A null cif throws
	 * NullPointerException.
	 */
	public static String validateCif(String cif) {

		if ((cif.length() < 1) || (cif.length() > 8))
			return SamanakApplication.getInstance().getString(R.string.invalid_cif);
		else
			return "";
	}

	/**
	 * The input is currentDateTime()'s Jalali "yyyy/MM/dd - HH:mm". Its day of the Jalali year is
	 * counted from 20 March of the Gregorian year 621 later, one day on when 1 Farvardin fell on
	 * the 21st. Adding through the calendar rolls the day over, so 23:00 plus 2 hours is 01:00 on
	 * the next date.
	 */
	public static String addHoursToDateTime(String txtDate, int hours) {

		// Splitting on runs of slash, space, colon or dash turns "yyyy/MM/dd - HH:mm" into five
		// fields: year, month, day, hour, minute.
		String[] parts = txtDate.split("[/ :-]+");
		int month = Integer.parseInt(parts[1]);
		// Zero-based day within the Jalali year, with the first six months counted as 31 days and
		// the later ones as 30. Month 8, day 5 gives 186 + 30 + 5 - 1 = 220, and month 1, day 1
		// gives 0.
		int dayOfYear = (month < 7 ? 31 * (month - 1) : 186 + 30 * (month - 7)) + Integer.parseInt(parts[2]) - 1;

		AppUtils jalali = new AppUtils();
		// The day-of-month argument can far exceed March's length, for example 20 + 220. The call
		// relies on the calendar carrying the overflow into later Gregorian months. Seconds are
		// set to zero.
		jalali.set(Integer.parseInt(parts[0]) + 621, Calendar.MARCH, 20 + dayOfYear, Integer.parseInt(parts[3]), Integer.parseInt(parts[4]), 0);
		// The comparison is made against the input's own text, so it only matches when month and
		// day carry the same zero padding that formatJalaliDate produces. An unpadded input never
		// matches and always gains a day.
		if (!jalali.formatJalaliDate(jalali.getTime()).equals(parts[0] + "/" + parts[1] + "/" + parts[2]))
			jalali.add(Calendar.DAY_OF_MONTH, 1);
		// A negative hours value moves the time backward, and Calendar.add crosses into the
		// previous date as needed.
		jalali.add(Calendar.HOUR_OF_DAY, hours);
		Date resultDate = jalali.getTime();

		// Hour and minute are read from the result in the default time zone and padded to two
		// digits, the same way currentDateTime does.
		int num = resultDate.getHours();
		String hour = num < 10 ? "0" + String.valueOf(num) : String.valueOf(num);

		int minutes = resultDate.getMinutes();
		String mins = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);

		return jalali.formatJalaliDate(resultDate) + " - " + hour + ":" + mins;
	}

	/**
	 * Returns dateCode unchanged when deviceId is "1". Otherwise it cuts fixed slices: year from 0
	 * to 3, month from 4 to 6, day from 8 up to the last three characters, and hour from the last
	 * three. Character 7 is skipped. Each slice is parsed, which drops leading zeros, and the four
	 * are joined with dashes. For example, "0012003x45006" gives "12-3-45-6". Input under 12
	 * characters, or with non-digits in a slice, throws.
	 */
	public static String normalizeDateCode(String dateCode, String deviceId) {
		String date = dateCode;

		if (!deviceId.equals("1") ) {
			String time = dateCode.substring(dateCode.length() - 3, dateCode
					.length());
			int year = Integer
					.parseInt(dateCode.substring(0, 4));
			int mon = Integer.parseInt(dateCode.substring(4, 7));
			long day = Long.parseLong(dateCode.substring(8,
					dateCode.length() - 3));
			int hour = Integer.parseInt(time);

			date = year + "-" + mon + "-" + day + "-" + hour;
			date = date.trim();
		}

		return date;
	}

	/**
	 * Returns a new list without the items whose getAccountType() is 9 or 10; the input list is
	 * not changed. Walking from the end means remove(i) only shifts items that have already been
	 * visited.
	 */
	public static List<AccountDetails> withoutStatus9Or10(List<AccountDetails> items) {

		List<AccountDetails> listTemp = new ArrayList<AccountDetails>(items);

		for (int i = listTemp.size()-1; i>=0; i--) {

			if (listTemp.get(i).getAccountType() == 9 || listTemp.get(i).getAccountType() == 10)
				listTemp.remove(i);
		}

		return listTemp;
	}

	/**
	 * Filters a copy, so the caller's list is untouched. For example, items of types 0, 3 and 9
	 * give just the type 0 item for accountType 6, and the type 0 and 3 items for accountType 1.
	 */
	public static List<AccountDetails> filterTransactionsByType(List<AccountDetails> transactions,
																int accountType) {

		List<AccountDetails> listTemp = new ArrayList<AccountDetails>(transactions);

		// keep only type 0 items for account types 5-7,
		// otherwise remove types 9 and 10
		if (accountType == 5 || accountType == 6 || accountType == 7) {
			for (int i = listTemp.size()-1; i>=0; i--) {
				if (listTemp.get(i).getAccountType() != 0)
					listTemp.remove(i);
			}

		} else {
			for (int i = listTemp.size()-1; i>=0; i--) {

				if (listTemp.get(i).getAccountType() == 9 || listTemp.get(i).getAccountType() == 10)
					listTemp.remove(i);
			}
		}


		return listTemp;
	}

	/**
	 * Inserts a favorite owned by AppState.deviceId. The duplicate check matches on the account
	 * column alone, not the user, so a number saved under any user blocks the insert and shows
	 * favorite_exist. If that lookup throws SQLException, the exception is printed and the insert
	 * still runs. An insert failure is printed and shows no dialog. The success dialog appears
	 * only when showMessage is true.
	 */
	public static void addFavoriteAccount(final Context context, String acctNum, int acctType, String acctName, boolean showMessage) {
		FavoriteAccountsDTO f = new FavoriteAccountsDTO();
		f.setAccount(acctNum);
		f.setType(acctType);
		f.setName(acctName);
		f.setUser(AppState.deviceId);
		List<FavoriteAccountsDTO> o = new ArrayList<FavoriteAccountsDTO>();

		// check if favorite already exists
		try {
			o = new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getFavoriteAccountsDao()
					.queryBuilder().where().eq("account", acctNum).query();

			if (o != null && o.size() > 0) {
				MessageDialog msgDlg = new MessageDialog(context, context.getString(R.string.favorite_exist));
				msgDlg.show();
				return;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		try {

			new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getFavoriteAccountsDao().create(f);
			if (showMessage) {
				MessageDialog msgDlg = new MessageDialog(context, context.getString(R.string.favorite_added));
				msgDlg.show();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sets each of the eight help flags to false, committing after every put. The first commit
	 * also writes any other edits already pending in the caller's editor.
	 */
	public static void resetHelpFlags(SharedPreferences.Editor editor) {
		String[] flags = new String[] { "history_card_bill_help",
				"history_card_transfer_help", "history_card2card_bill_help",
				"history_deposit_bill_help", "history_deposit_ach_transfer_help",
				"history_deposit_cardless_help","history_deposit_charge_help",
				"history_deposit_phone_transfer_help" };

		List<String> flagsList = new ArrayList<String>(Arrays.asList(flags));
		Iterator<String> iterator = flagsList.iterator();
		while (iterator.hasNext()) {
			editor.putBoolean(iterator.next(), false);
			editor.commit();
		}
	}


	/**
	 * Writes what the editor holds (the history screens' help flags).
	 */
	public static void commitEditor(SharedPreferences.Editor editor) {
		editor.commit();
	}

	/**
	 * Offers the text to other apps through the system's share chooser; a null subject is left out.
	 */
	public static void showShareDialog(String text, String subject, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (subject != null)
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, "انتخاب کنید..."));
	}

	/**
	 * Copies the selection and deletes it in one DAO call. A SQLException is printed rather than
	 * thrown, and the helper is closed in finally whether or not the delete worked.
	 */
	public static void deleteFavorites(ArrayList<FavoriteAccountsDTO> selectedItems) {

		DatabaseHelper helper = new DatabaseHelper(SamanakApplication
				.getInstance().getApplicationContext());
		try {

			ArrayList<FavoriteAccountsDTO> favToDelete = new ArrayList<FavoriteAccountsDTO>(selectedItems);

			helper.getFavoriteAccountsDao().delete(favToDelete);

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			helper.close();
		}
	}


	/**
	 * Returns whether the request went out. When SamanakApplication.isNotificationsEnabled() is
	 * true, the network path is used. With an active network it returns ServerConnector's result;
	 * without one it posts a no-connection message to the UI thread and returns false. Otherwise
	 * SmsSender is called and true is returned regardless of what happens to the SMS.
	 */
	public static boolean sendOrQueueRequest(Activity activity, String message, boolean addDeviceInfo, boolean showProgress) {

		boolean success = false;

		// The device info is appended before the transport is chosen, so both paths get the longer
		// message. "MSG" with requestCount 3 becomes "MSG;ID;SUB;3", where ID and SUB are the
		// device and subscriber ids.
		if (addDeviceInfo)
			message = message + ";" +
			getDeviceId() + ";" +
			getSubscriberId() + ";" +
			AppState.requestCount;

		// Get application preferences
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

		// Send over the network when enabled
	    if (SamanakApplication.isNotificationsEnabled()) {

	    	// If we have a network connection
	    	if (isNetworkAvailable()) {
	    		success = new ServerConnector().sendRequest(message, showProgress, activity);

	    	// else we don't have a network connection
	    	} else {
	    		// Show no connection message
		    		activity.runOnUiThread(new NoConnectionRunnable(activity));
	    	}

	    // else we use SMS
	    } else {
			SmsSender smsSender = new SmsSender();
			smsSender.sendSms(activity, message, addDeviceInfo, showProgress);
			success = true;
	    }
	    return success;
	}

	/**
	 * Returns true only when f was written with newAccount and newName. The lookup takes the first
	 * favorite with newAccount: if it is a different record (different id), favorite_exist is
	 * shown and false returned. If it is f itself, or nothing matches, f is updated. The setters
	 * run before update, so if update throws, f keeps the new values in memory while the method
	 * returns false.
	 */
	public static boolean updateFavoriteAccount(FavoriteAccountsDTO f, Context context, String newAccount, String newName) {

		List<FavoriteAccountsDTO> o = new ArrayList<FavoriteAccountsDTO>();
		boolean isUpdated = false;
		DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());

		// check if favorite already exists
		try {
			o = helper.getFavoriteAccountsDao()
					.queryBuilder().where().eq("account", newAccount).query();

			if (o != null && o.size() > 0) {
				if (o.get(0).getId() != f.getId()) {
					MessageDialog msgDlg = new MessageDialog(context, context.getString(R.string.favorite_exist));
					msgDlg.show();
				} else {
					f.setAccount(newAccount);
					f.setName(newName);
					helper.getFavoriteAccountsDao().update(f);
					isUpdated = true;
				}
			} else {
				f.setAccount(newAccount);
				f.setName(newName);
				helper.getFavoriteAccountsDao().update(f);
				isUpdated = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			helper.close();
		}

		return isUpdated;
	}

	/**
	 * Decompresses with a single inflate call into a 2048-byte buffer and returns a copy of just
	 * the bytes produced, so at most 2048 come back. A zero count gives an empty array, and
	 * malformed input returns null.
	 */
	public static synchronized byte[] inflateBytes(byte[] inData) {

		inflater.reset();
		inflater.setInput(inData);

		byte[] buf = new byte[2048];

		byte[] output = null;

		try {

			int count = inflater.inflate(buf);
			output = new byte[count];
			System.arraycopy(buf, 0, output, 0, count);

		} catch (DataFormatException dfe) {
			// invalid data yields null
		}

		return output;
	}

	/**
	 * Rotates right by times positions, in place, and returns the same array. For example,
	 * {1,2,3,4} with times 1 becomes {4,1,2,3}. Each pass moves the last element to the front with
	 * adjacent swaps, so the work is times × length, and times equal to the length restores the
	 * original order.
	 */
	public static int[] rotateArray(int[] array, int times) {

		if (array == null || times < 0) {
			throw new IllegalArgumentException("Illegal argument!");
		}

		for (int j = 0; j < times; j++) {
			for (int i = array.length - 1; i > 0; i--) {
				int temp = array[i];
				array[i] = array[i - 1];
				array[i - 1] = temp;
			}
		}
		return array;
	}

	// Maps Persian letters (Unicode or Windows-1256 codes) and digits to the key characters
	// understood by keyCharToPersianLetter
	private static char charCodeToLetter(int ch) {

		// Codes 42 to 59 are ASCII characters: '1' (49) gives 'a' and '0' (48) gives 'j'. Most
		// other cases pair a code below 256 with one above 1500 that yield the same character; for
		// example, 199 and 1575 both give '1'. Any code not listed falls through to the final '='.
		switch (ch) {
		case 42:
			return 'p';
		case 43:
			return 'n';
		case 45:
			return 'o';
		case 46:
			return 'l';
		case 47:
			return 'm';
		case 48:
			return 'j';
		case 49:
			return 'a';
		case 50:
			return 'b';
		case 51:
			return 'c';
		case 52:
			return 'd';
		case 53:
			return 'e';
		case 54:
			return 'f';
		case 55:
			return 'g';
		case 56:
			return 'h';
		case 57:
			return 'i';
		case 58:
			return 'k';
		case 59:
			return 'q';
		case 129:
		case 1662:
			return '3';
		case 141:
		case 1670:
			return '7';
		case 142:
		case 1688:
			return 'W';
		case 144:
		case 1711:
			return 'P';
		case 152:
		case 223:
		case 1705:
			return 'O';
		case 170:
		case 192:
		case 229:
		case 1607:
			return 'U';
		case 194:
		case 1570:
			return 'x';
		case 196:
		case 230:
		case 1608:
			return 'T';
		case 198:
		case 236:
		case 237:
		case 1610:
		case 1616:
		case 1740:
			return 'V';
		case 199:
		case 1575:
			return '1';
		case 200:
		case 1576:
			return '2';
		case 202:
		case 1578:
			return '4';
		case 203:
		case 1579:
			return '5';
		case 204:
		case 1580:
			return '6';
		case 205:
		case 1581:
			return '8';
		case 206:
		case 1582:
			return '9';
		case 207:
		case 1583:
			return 'A';
		case 208:
		case 1584:
			return 'B';
		case 209:
		case 1585:
			return 'C';
		case 210:
		case 1586:
			return 'D';
		case 211:
		case 1587:
			return 'E';
		case 212:
		case 1588:
			return 'F';
		case 213:
		case 1589:
			return 'G';
		case 214:
		case 1590:
			return 'H';
		case 216:
		case 1591:
			return 'I';
		case 217:
		case 1592:
			return 'J';
		case 218:
		case 1593:
			return 'K';
		case 219:
		case 1594:
			return 'L';
		case 221:
		case 1601:
			return 'M';
		case 222:
		case 1602:
			return 'N';
		case 225:
		case 1604:
			return 'Q';
		case 227:
		case 1605:
			return 'R';
		case 228:
		case 1606:
			return 'S';
		default:
			break;
		}
		return '=';
	}


	/**
	 * Local time as twelve digits in the pattern yyMMddHHmmss, with a two-digit year first, so
	 * values sort by time within one century.
	 */
	public static String timestampForFileName() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
		String dateStr = df.format(c.getTime());
		return dateStr;
	}

	/**
	 * Returns the invalid_password_login text when InputValidator.isValidPin rejects the input, or
	 * an empty string otherwise. The actual rule lives in isValidPin.
	 */
	public static String validatePassword(String password) {

		if (!InputValidator.isValidPin(password))
			return SamanakApplication.getInstance().getString(R.string.invalid_password_login);
		else
			return "";
	}

	/**
	 * Keeps only the first three dash-separated segments and puts newSegment in front of the
	 * third. For example, "a-b-c-d" with "N" gives "a-b-N-c". Input with fewer than three segments
	 * throws ArrayIndexOutOfBoundsException. The final substring drops the trailing dash.
	 */
	public static String replaceThirdSegment(String original, String newSegment) {

		String[] strings = original.split("-");
		String str = "";

		for (int i = 0; i < 3; i++) {
			if (i == 2)
				str += newSegment + "-";
			str += strings[i] + "-";
		}

		return str.substring(0, str.lastIndexOf("-"));
	}

	/**
	 * Returns a copy holding only items whose getAccountType() is 9. The scan runs from the end so
	 * removals never skip an entry.
	 */
	public static List<AccountDetails> keepStatus9Only(List<AccountDetails> items) {

		List<AccountDetails> listTemp = new ArrayList<AccountDetails>(items);

		for (int i = listTemp.size()-1; i>=0; i--) {
			if (listTemp.get(i).getAccountType() != 9) {
				listTemp.remove(i);
			}
		}
		return listTemp;
	}

	/**
	 * Same steps as addFavoriteAccount, but it reports the outcome. It returns false only when a
	 * favorite with the same account number exists. It returns true even when the insert throws
	 * SQLException, since that failure is only printed.
	 */
	public static boolean addFavoriteIfAbsent(final Context context, String acctNum, int acctType, String acctName,
			boolean showMessage) {
		FavoriteAccountsDTO f = new FavoriteAccountsDTO();
		f.setAccount(acctNum);
		f.setType(acctType);
		f.setName(acctName);
		f.setUser(AppState.deviceId);
		List<FavoriteAccountsDTO> o = new ArrayList<FavoriteAccountsDTO>();

		// check if favorite already exists
		try {
			o = new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getFavoriteAccountsDao()
					.queryBuilder().where().eq("account", acctNum).query();

			if (o != null && o.size() > 0) {
				MessageDialog msgDlg = new MessageDialog(context, context.getString(R.string.favorite_exist));
				msgDlg.show();
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		try {

			new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getFavoriteAccountsDao().create(f);
			if (showMessage) {
				MessageDialog msgDlg = new MessageDialog(context, context.getString(R.string.favorite_added));
				msgDlg.show();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return true;
	}

	// Compresses the given bytes with zlib into a 2048-byte buffer.
	public static byte[] deflateBytes(byte[] outData) {

		byte[] buffer = new byte[2048];

		com.jcraft.jzlib.ZStream compresser = new com.jcraft.jzlib.ZStream();

		// -1 is zlib's default compression level.
		compresser.deflateInit(-1);
		compresser.next_in = outData;
		compresser.next_in_index = 0;
		compresser.next_out = buffer;
		compresser.next_out_index = 0;

		// feed the input one byte at a time
		while (compresser.total_in != outData.length && compresser.total_out < buffer.length) {
			// The loop runs until all input is consumed or the output buffer is full. deflate(0)
			// is zlib's no-flush mode, so output may be held back until the finishing calls below.
			compresser.avail_out = 1;
			compresser.avail_in = 1;
			compresser.deflate(0);
		}

		// Starts at 1 and gains one per deflate(4) call, so the result length is one more than the
		// number of finishing calls. If the third call returns 1, the array is 4 bytes long. A
		// count above 2048 makes arraycopy throw.
		int deflatedBytesCount = 1;

		// finish the stream one output byte at a time
		do {
			deflatedBytesCount++;
			// deflate(4) is zlib's finish mode. The loop repeats, allowing one output byte per
			// call, until it returns 1, zlib's end-of-stream code.
			compresser.avail_out = 1;
		} while (compresser.deflate(4) != 1);

		// Releases the stream's internal state; the compressed bytes remain in buffer for the copy
		// below.
		compresser.deflateEnd();

		byte[] temp = new byte[deflatedBytesCount];

		System.arraycopy(buffer, 0, temp, 0, deflatedBytesCount);
		return temp;
	}

	/**
	 * Same as timestampForFileName plus milliseconds. A single S prints milliseconds without
	 * padding, so the result is 13 to 15 digits long: 5 ms adds "5" and 123 ms adds "123".
	 */
	public static String timestampWithMillis() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmssS");
		String dateStr = df.format(c.getTime());
		return dateStr;
	}

	/**
	 * Inserts dashes after characters 4, 8 and 12, so 1234567812345678 gives 1234-5678-1234-5678.
	 * Anything after the twelfth character stays in the last group. Exactly 12 characters end with
	 * a dash, and shorter input throws StringIndexOutOfBoundsException.
	 */
	public static String formatCardNumber(String cardNum) {
		return cardNum.substring(0, 4) + "-" + cardNum.substring(4, 8)
				+ "-" + cardNum.substring(8, 12) + "-"
				+ cardNum.substring(12);
	}

	/**
	 * True whenever the system reports any active network. There is no check that it is connected
	 * or can reach the server.
	 */
	private static boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
		  = (ConnectivityManager) SamanakApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		 return activeNetworkInfo != null;

	}

	/**
	 * Two hex characters per byte, high nibble first: "0AFF" gives {0x0A, (byte) 0xFF}. An odd
	 * length throws StringIndexOutOfBoundsException at the last pair. A non-hex character is not
	 * rejected; Character.digit returns -1 and that value goes into the sum.
	 */
	public static byte[] hexToBytes(String hexString) {
		  int len = hexString.length();
		  byte[] data = new byte[len / 2];
		  for (int i = 0; i < len; i += 2) {
		    data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
		                         + Character.digit(hexString.charAt(i+1), 16));
		  }
		  return data;
	}


	/**
	 * Each byte becomes two uppercase hex digits, so the result is twice the array length. %02X
	 * prints a byte's unsigned value, so -1 becomes "FF".
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02X", b));
		return sb.toString();
	}

	/**
	 * Keeps the items whose primary value parses to 1 when
	 * SamanakApplication.isNotificationsEnabled() is true, and to 10 otherwise. sendOrQueueRequest
	 * uses that same flag to choose the network over SMS. A null list gives an empty list, and a
	 * non-numeric primary value throws NumberFormatException.
	 */
	public static List<ValueTriple> filterServiceItems (List<ValueTriple> serviceItems) {

		List<ValueTriple> items = new ArrayList<>();

		if (serviceItems != null) {
			items = new ArrayList<>(serviceItems);

			for (int i = items.size()-1; i >= 0; i--) {
				if (SamanakApplication.isNotificationsEnabled()) {

					if (Integer.parseInt(items.get(i).getPrimaryValue()) != 1) {
						items.remove(i);
					}
				} else {

					if (Integer.parseInt(items.get(i).getPrimaryValue()) != 10) {
						items.remove(i);
					}
				}
			}
		}



		return items;
	}

	/**
	 * Reads the device identifier from TelephonyManager. This needs the READ_PHONE_STATE
	 * permission and can return null when no identifier is available.
	 */
	public static String getDeviceId() {

		TelephonyManager telephonyManager = (TelephonyManager) SamanakApplication.getInstance().getApplicationContext()
				.getSystemService(SamanakApplication.getInstance().getApplicationContext().TELEPHONY_SERVICE);

		return telephonyManager.getDeviceId();
	}

	// prefix the bank code
	public static String prefixBankCode(String account) {
		// The six-digit constant goes in front with no separator. stripDashesAndPrefix removes
		// exactly six leading characters to undo this.
		String bankCode = "621986";
		return bankCode + account;
	}

	/**
	 * Same TelephonyManager lookup as getDeviceId. sendOrQueueRequest appends this value as the
	 * third field of its device info.
	 */
	public static String getSubscriberId() {

		TelephonyManager telephonyManager = (TelephonyManager) SamanakApplication.getInstance().getApplicationContext()
				.getSystemService(SamanakApplication.getInstance().getApplicationContext().TELEPHONY_SERVICE);

		return telephonyManager.getSubscriberId();
	}

	/**
	 * Removes every dash, then the first six characters. prefixBankCode("12-34") comes back here
	 * as "1234". Fewer than six characters left after removing dashes throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String stripDashesAndPrefix(String acct) {

		acct = acct.replaceAll("-", "");
		acct = acct.substring(6);

		return acct;
	}

	/**
	 * Concatenates "2", the app's versionCode and a manufacturer code with no separators, so
	 * version 15 and code 6 give "2156". The manufacturer is matched by lowercase substring in the
	 * listed order, the first hit wins, and 0 means no match. If the package lookup fails, pInfo
	 * stays null and reading versionCode throws NullPointerException.
	 */
	public static String buildDeviceInfoCode () {

		PackageInfo pInfo = null;

		try {
			pInfo = SamanakApplication.getInstance().getPackageManager().getPackageInfo(SamanakApplication.getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String version = String.valueOf(pInfo.versionCode);

		/*
		1 - Nokia
		2 - Samsung
		3 - LG
		4 - Sony
		5 - HTC
		6 - Huawei
		7 - GLX
		8 - Asus
		9 - lenovo
		10 - alcatel
		11- motorola
		12- blackbery
		 */

		int manufacturerCode = 0;

		String manufacturer = android.os.Build.MANUFACTURER;

		if (manufacturer.toLowerCase().indexOf("nokia") > - 1)
			manufacturerCode = 1;
		else if (manufacturer.toLowerCase().indexOf("samsung") > - 1)
			manufacturerCode = 2;
		else if (manufacturer.toLowerCase().indexOf("lg") > - 1)
			manufacturerCode = 3;
		else if (manufacturer.toLowerCase().indexOf("sony") > - 1)
			manufacturerCode = 4;
		else if (manufacturer.toLowerCase().indexOf("htc") > - 1)
			manufacturerCode = 5;
		else if (manufacturer.toLowerCase().indexOf("huawei") > - 1)
			manufacturerCode = 6;
		else if (manufacturer.toLowerCase().indexOf("glx") > - 1)
			manufacturerCode = 7;
		else if (manufacturer.toLowerCase().indexOf("asus") > - 1)
			manufacturerCode = 8;
		else if (manufacturer.toLowerCase().indexOf("lenovo") > - 1)
			manufacturerCode = 9;
		else if (manufacturer.toLowerCase().indexOf("alcatel") > - 1)
			manufacturerCode = 10;
		else if (manufacturer.toLowerCase().indexOf("motorola") > - 1)
			manufacturerCode = 11;
		else if (manufacturer.toLowerCase().indexOf("blackbery") > - 1)
			manufacturerCode = 12;

		String deviceType = "2"; // 2 -> Android
		return deviceType + version + String.valueOf(manufacturerCode);
	}

	public static String removeDashes(String s) {
		return s.replace("-","");
	}

	/**
	 * Same lookup and codes as buildDeviceInfoCode, joined with semicolons, so version 15 and code
	 * 6 give "2;15;6". Each part can be read back even when the version has several digits.
	 */
	public static String buildDeviceInfoCodeSemicolon () {

		PackageInfo pInfo = null;

		try {
			pInfo = SamanakApplication.getInstance().getPackageManager().getPackageInfo(SamanakApplication.getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String version = String.valueOf(pInfo.versionCode);

		/*
		1 - Nokia
		2 - Samsung
		3 - LG
		4 - Sony
		5 - HTC
		6 - Huawei
		7 - GLX
		8 - Asus
		9 - lenovo
		10 - alcatel
		11- motorola
		12- blackbery
		 */

		int manufacturerCode = 0;

		String manufacturer = android.os.Build.MANUFACTURER;

		if (manufacturer.toLowerCase().indexOf("nokia") > - 1)
			manufacturerCode = 1;
		else if (manufacturer.toLowerCase().indexOf("samsung") > - 1)
			manufacturerCode = 2;
		else if (manufacturer.toLowerCase().indexOf("lg") > - 1)
			manufacturerCode = 3;
		else if (manufacturer.toLowerCase().indexOf("sony") > - 1)
			manufacturerCode = 4;
		else if (manufacturer.toLowerCase().indexOf("htc") > - 1)
			manufacturerCode = 5;
		else if (manufacturer.toLowerCase().indexOf("huawei") > - 1)
			manufacturerCode = 6;
		else if (manufacturer.toLowerCase().indexOf("glx") > - 1)
			manufacturerCode = 7;
		else if (manufacturer.toLowerCase().indexOf("asus") > - 1)
			manufacturerCode = 8;
		else if (manufacturer.toLowerCase().indexOf("lenovo") > - 1)
			manufacturerCode = 9;
		else if (manufacturer.toLowerCase().indexOf("alcatel") > - 1)
			manufacturerCode = 10;
		else if (manufacturer.toLowerCase().indexOf("motorola") > - 1)
			manufacturerCode = 11;
		else if (manufacturer.toLowerCase().indexOf("blackbery") > - 1)
			manufacturerCode = 12;

		String deviceType = "2"; // 2 -> Android
		return deviceType + ";" + version + ";" + String.valueOf(manufacturerCode);
	}
	
	/**
	 * Trims the input, maps each character through keyCharToPersianLetter and concatenates the
	 * results. Unmapped characters become spaces, so the final trim removes them only at the ends
	 * and keeps them as spaces inside.
	 */
	public static String convertToPersianText(String inputText) {
		String outputText = "";

		String rt = inputText.trim();

		for (int i = 0; i < rt.length(); i++) {
			outputText += keyCharToPersianLetter(rt.charAt(i));
		}

		return outputText.trim();
	}

	/**
	 * Produces exactly the same string as buildDeviceInfoCodeSemicolon: type, version and
	 * manufacturer code separated by semicolons.
	 */
	public static String buildDeviceInfoCodeWithSeparators () {

		PackageInfo pInfo = null;

		try {
			pInfo = SamanakApplication.getInstance().getPackageManager().getPackageInfo(SamanakApplication.getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String version = String.valueOf(pInfo.versionCode);

		/*
		1 - Nokia
		2 - Samsung
		3 - LG
		4 - Sony
		5 - HTC
		6 - Huawei
		7 - GLX
		8 - Asus
		9 - lenovo
		10 - alcatel
		11- motorola
		12- blackbery
		 */

		int manufacturerCode = 0;

		String manufacturer = android.os.Build.MANUFACTURER;

		if (manufacturer.toLowerCase().indexOf("nokia") > - 1)
			manufacturerCode = 1;
		else if (manufacturer.toLowerCase().indexOf("samsung") > - 1)
			manufacturerCode = 2;
		else if (manufacturer.toLowerCase().indexOf("lg") > - 1)
			manufacturerCode = 3;
		else if (manufacturer.toLowerCase().indexOf("sony") > - 1)
			manufacturerCode = 4;
		else if (manufacturer.toLowerCase().indexOf("htc") > - 1)
			manufacturerCode = 5;
		else if (manufacturer.toLowerCase().indexOf("huawei") > - 1)
			manufacturerCode = 6;
		else if (manufacturer.toLowerCase().indexOf("glx") > - 1)
			manufacturerCode = 7;
		else if (manufacturer.toLowerCase().indexOf("asus") > - 1)
			manufacturerCode = 8;
		else if (manufacturer.toLowerCase().indexOf("lenovo") > - 1)
			manufacturerCode = 9;
		else if (manufacturer.toLowerCase().indexOf("alcatel") > - 1)
			manufacturerCode = 10;
		else if (manufacturer.toLowerCase().indexOf("motorola") > - 1)
			manufacturerCode = 11;
		else if (manufacturer.toLowerCase().indexOf("blackbery") > - 1)
			manufacturerCode = 12;

		String deviceType = "2"; // 2 -> Android
		return deviceType + ";" + version + ";" + String.valueOf(manufacturerCode);
	}

	/**
	 * Reads a compact yyMMddHHmm string and prints it as "13yy/MM/dd - HH:mm", with the century
	 * fixed to 13. Short input keeps whatever was built before the failing substring, so "ab"
	 * gives "13ab/". A null dateTime gives "" because the catch takes every Exception.
	 */
	public static String formatJalaliDateTime(String dateTime) {

		String result = "";

		try {

			result = "13" + dateTime.substring(0, 2) + "/";
			result += dateTime.substring(2, 4) + "/";
			result += dateTime.substring(4, 6);
			result += " - ";
			result += dateTime.substring(6, 8);
			result += ":";
			result += dateTime.substring(8, 10);
		} catch (Exception ex) {

		}

		return result;
	}

	/**
	 * Adds slashes after the fourth and sixth characters of a yyyyMMdd string and ignores anything
	 * past the eighth. Short input keeps the partial result, and null gives "".
	 */
	public static String formatJalaliDateSlashes(String dateTime) {

		String result = "";

		try {

			result = dateTime.substring(0, 4) + "/";
			result += dateTime.substring(4, 6) + "/";
			result += dateTime.substring(6, 8);
		} catch (Exception ex) {

		}

		return result;
	}

	/**
	 * Totals the successful rows (response "1") for the current AppState.deviceId from four
	 * tables. Accept responses and ACH transfers share one total and charges have another. Bill
	 * payments add whatever ChequeValidator.getDateMillis() returns for each bill and payment id
	 * pair. A SQLException is printed and leaves an empty list. A non-numeric amount throws
	 * NumberFormatException out of the method.
	 */
	public static List<ChartValueHolderDTO> buildChartValues() {

		List<AcceptResponseDTO> successfulAccepts = new ArrayList<>();
		List<DepositAchFundTransferRequestDTO> successfulACHs = new ArrayList<>();
		List<BillPaymentRequestDTO> successfulBillPayments = new ArrayList<>();
		List<DepositChargeRequestDTO> successfulCharges = new ArrayList<>();

		long trx = 0;
		long bil = 0;
		long chr = 0;

		List<ChartValueHolderDTO> values = new ArrayList<ChartValueHolderDTO>();
		ChartValueHolderDTO temp = new ChartValueHolderDTO();
		try {

			successfulAccepts = new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getAcceptResponseDao()
					.queryBuilder().where().eq("response", "1").and().eq("user", AppState.deviceId).query();

			successfulACHs = new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getDepositAchDao()
					.queryBuilder().where().eq("response", "1").and().eq("user", AppState.deviceId).query();

			successfulBillPayments = new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getBillPaymentDao()
					.queryBuilder().where().eq("response", "1").and().eq("user", AppState.deviceId).query();

			successfulCharges = new DatabaseHelper(SamanakApplication
					.getInstance().getApplicationContext()).getDepositChargeDao()
					.queryBuilder().where().eq("response", "1").and().eq("user", AppState.deviceId).query();

			if (successfulAccepts.size() > 0) {

				for (int i = 0; i < successfulAccepts.size(); i++) {

					trx += Long.parseLong(successfulAccepts.get(i).getAmount());
				}
			}

			if (successfulACHs.size() > 0) {

				for (int i = 0; i < successfulACHs.size(); i++) {

					trx += Long.parseLong(successfulACHs.get(i).getAmount());
				}
			}

			if (successfulBillPayments.size() > 0) {

				for (int i = 0; i < successfulBillPayments.size(); i++) {

					bil += new ChequeValidator(successfulBillPayments.get(i).getBillId(),
							successfulBillPayments.get(i).getPayId()).getDateMillis();
				}
			}

			if (successfulCharges.size() > 0) {

				for (int i = 0; i < successfulCharges.size(); i++) {

					chr += Long.parseLong(successfulCharges.get(i).getAmount());
				}
			}

			long total = trx + bil + chr;

			// A total below 1, for example when every table is empty, makes the method return null
			// rather than a list.
			if (total < 1)
				values = null;
			else {
				// Integer division truncates, so totals of 1, 1 and 1 give 33 each, and the three
				// percentages can add up to less than 100.
				int trxIntVal =	(int) (100*trx/total);
				int bilIntVal = (int) (100*bil/total);
				int chrIntVal = (int) (100*chr/total);

				// add transfers
				temp.setName("\u062d\u0648\u0627\u0644\u0647");
				temp.setValue(trxIntVal);
				values.add(temp);

				// add bill payments
				temp = new ChartValueHolderDTO();
				temp.setName("\u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636");
				temp.setValue(bilIntVal);
				values.add(temp);

				// add charges
				temp = new ChartValueHolderDTO();
				temp.setName("\u062e\u0631\u064a\u062f \u0634\u0627\u0631\u0698");
				temp.setValue(chrIntVal);
				values.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return values;
	}

	/**
	 * Walks from the last character, appending a comma after each third one unless it is the first
	 * character of the string, then reverses the result. So "1234567" gives "1,234,567" and "123"
	 * stays "123". Characters are not checked, so a sign or decimal point is grouped like a digit,
	 * and "" gives "".
	 */
	public static String formatThousandsSeparator(String value) {

		StringBuilder builder = new StringBuilder();

		int count = 0;
		boolean isLastPartition = false;
		boolean isIndexOfWriter;

		for (int i = value.length() - 1; i >= 0; i--) {

			count++;

			isLastPartition = (i == 0);
			isIndexOfWriter = !isLastPartition & (count == 3);

			if (isIndexOfWriter) {
				builder.append(value.charAt(i));
				builder.append(",");
				count = 0;
			} else {
				builder.append(value.charAt(i));
			}
		}
		return builder.reverse().toString();
	}


	/**
	 * Takes the current Jalali year and the five years after it and keeps each one's digits from
	 * the third on, parsed as an int. For a four-digit year ending in 98, the result is 98, 99, 0,
	 * 1, 2, 3, since "00" parses to 0.
	 */
	public static int[]  getNextSixYearSuffixes () {

		String today = new AppUtils().formatJalaliDate(new Date());
		String[] splitDate = today.split("/");
		int[] suffixes = new int[6];

		for (int i = 0; i < 6; i++) {
			suffixes[i] = Integer.parseInt(String.valueOf(Integer.parseInt(splitDate[0]) + i).substring(2));
		}

		return suffixes;
	}

	/**
	 * Inserts a dash before every fourth character of the original, so "12345678" gives
	 * "1234-5678" and "123456789" gives "1234-5678-9". X counts the dashes already inserted, which
	 * shift later positions in the builder. Null or blank input returns "", and surrounding spaces
	 * on other input are kept.
	 */
	public static String insertDashEvery4(String text) {
		if (text == null || text.trim().length() == 0) {
			return "";
		}
		int insertPosition = 4;
		StringBuilder builder = new StringBuilder(text);
		int X = 0;
		for (int i = 0; i < text.length(); i++) {
			if (i%insertPosition==0 && i != 0){
				builder.insert(i + X, "-");
				X++;
			}
		}
		return builder.toString();
	}

	/**
	 * Rotating 1 to 12 right by 13 - month is the same as rotating left by month - 1, so the
	 * current Jalali month comes first. In month 3 the result is 3, 4, ..., 12, 1, 2. Month 1
	 * rotates by 12, a full turn, leaving the order unchanged.
	 */
	public static int[] getRemainingMonths() {

		String today = new AppUtils().formatJalaliDate(new Date());
		String[] splitDate = today.split("/");
		int month = Integer.parseInt(splitDate[1]);

		int[] months = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
		int[] validMonths = rotateArray(months, months.length+1-month);

		return validMonths;
	}

	/**
	 * Joins the Jalali year and month without padding, so month 3 adds "3" and month 11 adds "11".
	 * The code is one character shorter in months 1 to 9.
	 */
	public static String getYearMonthCode() {
		String today = new AppUtils().formatJalaliDate(new Date());
		String[] splitDate = today.split("/");

		int year = Integer.parseInt(splitDate[0]);
		int month = Integer.parseInt(splitDate[1]);

		String yearCode = String.valueOf(year) + String.valueOf(month);

		return yearCode;
	}

	/**
	 * Expects four dash-separated parts and left-pads them with zeros to widths 4, 3, 8 and 3. The
	 * result is "IR", two check digits, the fixed four-digit code and the padded parts. The check
	 * digits come from compute over those digits followed by a fixed six-digit tail. Parts already
	 * longer than their width are kept whole. Fewer than four parts throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String buildIbanCode(String account) {

		String checksum = "";

		String parts[] = account.split("-");

		String bank = parts[0];
		String branch = parts[1];
		String account1 = parts[2];
		String account2 = parts[3];

		while (bank.length() < 4) {
			bank = "0" + bank;
		}

		while (branch.length() < 3) {
			branch = "0" + branch;
		}

		while (account1.length() < 8) {
			account1 = "0" + account1;
		}

		while (account2.length() < 3) {
			account2 = "0" + account2;
		}

		String tempIban = "0560" + bank + branch + account1 + account2 + "182700";

		checksum += compute(tempIban);

		// compute returns a value from 2 to 98, so a single digit such as 5 is padded to "05".
		while (checksum.length() < 2) {
			checksum = "0" + checksum;
		}

		String iban = "IR" + checksum + "0560" + bank + branch + account1 + account2;

		return iban;
	}

	/**
	 * Builds the label as day, month name and year separated by spaces. The day is parsed, so "05"
	 * prints as 5. A month outside 1 to 12 gives an empty name, leaving two spaces together.
	 */
	public static String getTodayPersianLabel() {
		String today = new AppUtils().formatJalaliDate(new Date());
		String[] splitDate = today.split("/");

		int year = Integer.parseInt(splitDate[0]);
		int month = Integer.parseInt(splitDate[1]);

		String monthString = "";

		switch (month) {
			case 1:  monthString = "\u0641\u0631\u0648\u0631\u062f\u064a\u0646";
				break;
			case 2:  monthString = "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a";
				break;
			case 3:  monthString = "\u062e\u0631\u062f\u0627\u062f";
				break;
			case 4:  monthString = "\u062a\u064a\u0631";
				break;
			case 5:  monthString = "\u0645\u0631\u062f\u0627\u062f";
				break;
			case 6:  monthString = "\u0634\u0647\u0631\u064a\u0648\u0631";
				break;
			case 7:  monthString = "\u0645\u0647\u0631";
				break;
			case 8:  monthString = "\u0622\u0628\u0627\u0646";
				break;
			case 9:  monthString = "\u0622\u0630\u0631";
				break;
			case 10: monthString = "\u062f\u064a";
				break;
			case 11: monthString = "\u0628\u0647\u0645\u0646";
				break;
			case 12: monthString = "\u0627\u0633\u0641\u0646\u062f";
				break;
			default: monthString = "";
				break;
		}

		return String.valueOf(Integer.parseInt(splitDate[2])) + " " + monthString + " " + String.valueOf(year);
	}

	/**
	 * Compute the Iban check digits
	 *
	 * @param tempIban
	 *            the digits of the bank code and account followed by the
	 *            numeric country code.
	 * @return the checksum digits.
	 */
	private static int compute(String tempIban) {
		String nineDigits = tempIban.substring(0, 9);
		String remainder = "";
		// Long division by 97 in chunks that fit an int. Each pass takes the remainder so far plus
		// enough new digits to make nine. For "123456789012", the first pass gives 123456789 % 97
		// = 39, then 39012 % 97 = 18, so the method returns 80. Input shorter than nine digits
		// throws at the first substring.
		while (nineDigits.length() > 8) {
			tempIban = tempIban.substring(9 - remainder.length());
			remainder = "" + Integer.parseInt(nineDigits) % 97;
			// When too few digits are left to fill a nine-digit chunk, they are appended to the
			// remainder and reduced once more, which ends the loop.
			if (tempIban.length() < 9 - remainder.length()) {
				remainder = "" + Integer.parseInt(remainder + tempIban) % 97;
				break;
			}
			nineDigits = remainder + tempIban.substring(0, 9 - remainder.length());
		}
		// Mod 97-10 rule: the check digits are 98 minus the final remainder (0 to 96), giving 2 to
		// 98.
		return 98 - Integer.parseInt(remainder);
	}

	/**
	 * Compresses the message bytes (platform default charset, UTF-8 on Android) with deflateBytes.
	 * It then encrypts them with RSA under a public key built from AppState.sessionKey and
	 * Base64-encodes the result. Any exception along the way is printed and null is returned.
	 */
	public static byte[] encryptBase64 (String message) {

		byte[] encodedData = null;

		try {

			byte[] compressedBytes = deflateBytes(message.getBytes());

			byte[] encryptedData =
					RsaUtil.encrypt(compressedBytes, RsaUtil.createPublicKey(AppState.sessionKey));

			encodedData = Base64.encode(encryptedData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return encodedData;
	}

	/**
	 * Trims the input and maps each character's code through charCodeToLetter. A character with
	 * code 1575 gives '1', and any unlisted code gives '=', which the final trim does not remove.
	 */
	public static String convertToKeyboardText(String inputText) {
		String outputText = "";

		String rt = inputText.trim();

		for (int i = 0; i < rt.length(); i++) {
			outputText += charCodeToLetter(rt.charAt(i));
		}

		return outputText.trim();
	}

	/**
	 * Removes every "IR" and "ir", then parses characters 3 and 4 of what remains to pick a name.
	 * A result of buildIbanCode always yields 56 here, because its fixed four-digit code follows
	 * the two check digits. Unlisted numbers give "". Non-digits throw NumberFormatException, and
	 * input of fewer than five characters (after the removal) throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getBankNameByCode(String iban) {

		String name = "";

		switch (Integer.parseInt(iban.replace("IR", "").replace("ir", "").substring(3, 5))) {
			case 10: name = "\u0645\u0631\u06a9\u0632\u064a"; break;
			case 11: name = "\u0635\u0646\u0639\u062a \u0648 \u0645\u0639\u062f\u0646"; break;
			case 12: name = "\u0645\u0644\u062a"; break;
			case 13: name = "\u0631\u0641\u0627\u0647 \u06a9\u0627\u0631\u06af\u0631\u0627\u0646"; break;
			case 14: name = "\u0645\u0633\u06a9\u0646"; break;
			case 15: name = "\u0633\u067e\u0647"; break;
			case 16: name = "\u06a9\u0634\u0627\u0648\u0631\u0632\u064a"; break;
			case 17: name = "\u0645\u0644\u064a"; break;
			case 18: name = "\u062a\u062c\u0627\u0631\u062a"; break;
			case 19: name = "\u0635\u0627\u062f\u0631\u0627\u062a"; break;
			case 20: name = "\u062a\u0648\u0633\u0639\u0647 \u0635\u0627\u062f\u0631\u0627\u062a"; break;
			case 21: name = "\u067e\u0633\u062a \u0628\u0627\u0646\u06a9"; break;
			case 22: name = "\u062a\u0648\u0633\u0639\u0647 \u062a\u0639\u0627\u0648\u0646"; break;
			case 51: name = "\u0645\u0624\u0633\u0633\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u062a\u0648\u0633\u0639\u0647"; break;
			case 52: name = "\u0642\u0648\u0627\u0645\u064a\u0646"; break;
			case 53: name = "\u06a9\u0627\u0631\u0622\u0641\u0631\u064a\u0646"; break;
			case 54: name = "\u067e\u0627\u0631\u0633\u064a\u0627\u0646"; break;
			case 55: name = "\u0627\u0642\u062a\u0635\u0627\u062f \u0646\u0648\u064a\u0646"; break;
			case 56: name = "\u0633\u0627\u0645\u0627\u0646"; break;
			case 57: name = "\u067e\u0627\u0633\u0627\u0631\u06af\u0627\u062f"; break;
			case 58: name = "\u0633\u0631\u0645\u0627\u064a\u0647"; break;
			case 59: name = "\u0633\u064a\u0646\u0627"; break;
			case 60: name = "\u0642\u0631\u0636 \u0627\u0644\u062d\u0633\u0646\u0647 \u0645\u0647\u0631 \u0627\u064a\u0631\u0627\u0646"; break;
			case 61: name = "\u0634\u0647\u0631"; break;
			case 62: name = "\u0622\u064a\u0646\u062f\u0647"; break;
			case 63: name = "\u0627\u0646\u0635\u0627\u0631"; break;
			case 64: name = "\u06af\u0631\u062f\u0634\u06af\u0631\u064a"; break;
			case 65: name = "\u062d\u06a9\u0645\u062a \u0627\u064a\u0631\u0627\u0646\u064a\u0627\u0646"; break;
			case 66: name = "\u062f\u064a"; break;
			case 69: name = "\u0627\u064a\u0631\u0627\u0646 \u0632\u0645\u064a\u0646"; break;
			case 70: name = "\u0642\u0631\u0636 \u0627\u0644\u062d\u0633\u0646\u0647 \u0631\u0633\u0627\u0644\u062a"; break;
			case 73: name = "\u0627\u0639\u062a\u0628\u0627\u0631\u064a \u06a9\u0648\u062b\u0631"; break;
			case 75: name = "\u0645\u0648\u0633\u0633\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u0645\u0644\u0644"; break;
			case 78: name = "\u062e\u0627\u0648\u0631\u0645\u064a\u0627\u0646\u0647"; break;
			case 80: name = "\u0645\u0648\u0633\u0633\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0646\u0648\u0631"; break;
			case 93: name = "\u0634\u0627\u067e\u0631\u06a9"; break;
			case 95: name = "\u0627\u064a\u0631\u0627\u0646 \u0648\u0646\u0632\u0648\u0626\u0644\u0627"; break;
			case 99: name = "\u0628\u0627\u0646\u06a9 \u0645\u0631\u06a9\u0632\u064a \u0627\u0631\u0633\u0627\u0644\u064a \u0633\u0627\u062a\u0646\u0627"; break;
			default:
				name = "";
		}

		return name;
	}

	/**
	 * Splits on the system line separator and records the last line containing each of the two
	 * labels. Only when both are found are elements 0 and 1 set to the trimmed text after the
	 * label; the +4 skips the four-character label. Otherwise both stay "".
	 */
	public static String[] parseReceiptFields(String mesage) {

		String[] messageSplit = mesage.split(System.getProperty("line.separator"));
		int buyerIdx = -1;
		int sellerIdx = -1;

		// extract the two id fields
		String[] messPartsTemp = new String[]{"", ""};

		for (int i = 0; i < messageSplit.length; i++) {

			if (messageSplit[i].indexOf("\u0634 \u0642:") > -1)
				buyerIdx = i;

			if (messageSplit[i].indexOf("\u0634 \u067e:") > -1)
				sellerIdx = i;


		}

		if (buyerIdx > -1 && sellerIdx > -1)
			try {
				messPartsTemp[0] = messageSplit[buyerIdx].substring(messageSplit[buyerIdx].indexOf("\u0634 \u0642:") + 4).trim();
				messPartsTemp[1] = messageSplit[sellerIdx].substring(messageSplit[sellerIdx].indexOf("\u0634 \u067e:") + 4).trim();
			} catch (Exception ex) {

			}

		return messPartsTemp;
	}

	/**
	 * Wraps the path as a file: Uri; nothing checks that the file exists.
	 */
	public static Uri getFileUri(String fileName) {
		File f = new File(fileName);
		return Uri.fromFile(f);

	}

	/**
	 * Switches on the exact, case-sensitive code. IRR, USD, EUR, GBP, TND, LYD and AED have labels
	 * of their own. The other listed codes return the same string as the default. A null code
	 * throws NullPointerException.
	 */
	public static String getCurrencyName(String prop) {

		switch (prop) {
			case "IRR": return "\u0631\u06cc\u0627\u0644";
			case "USD": return "\u062f\u0644\u0627\u0631";
			case "EUR": return "\u06cc\u0648\u0631\u0648";
			case "GBP": return "\u067e\u0648\u0646\u062f";
			case "IQD": return "\u0633\u0627\u06cc\u0631";
			case "KWD": return "\u0633\u0627\u06cc\u0631";
			case "JOD": return "\u0633\u0627\u06cc\u0631";
			case "BHD": return "\u0633\u0627\u06cc\u0631";
			case "TND": return "\u062f\u06cc\u0646\u0627\u0631";
			case "DZD": return "\u0633\u0627\u06cc\u0631";
			case "LYD": return "\u0644\u06cc\u0631";
			case "RSD": return "\u0633\u0627\u06cc\u0631";
			case "AED": return "\u062f\u0631\u0647\u0645";
			case "XCD": return "\u0633\u0627\u06cc\u0631";
			default: return "\u0633\u0627\u06cc\u0631";
		}
	}

	/**
	 * Returns a new Facility with a drawable id set through setLimit and two labels set through
	 * setCode and setLabel. Only lowercase "irr" matches its case, but any unlisted code, "IRR"
	 * included, falls to the default, which sets the same three values.
	 */
	public static Facility getCurrencyDetails(String prop) {

		Facility f = new Facility();


		switch (prop) {
			case "irr":
				f.setLimit(R.drawable.irr);
				f.setCode("\u0627\u06cc\u0631\u0627\u0646");
				f.setLabel("\u0631\u06cc\u0627\u0644");
				break;
			case "BHD":
				f.setLimit(R.drawable.bhd);
				f.setCode("\u0628\u062d\u0631\u06cc\u0646");
				f.setLabel("\u062f\u06cc\u0646\u0627\u0631");
				break;
			case "EUR":
				f.setLimit(R.drawable.eur);
				f.setCode("\u0627\u062a\u062d\u0627\u062f\u06cc\u0647 \u0627\u0631\u0648\u067e\u0627");
				f.setLabel("\u06cc\u0648\u0631\u0648");
				break;
			case "CHF":
				f.setLimit(R.drawable.chf);
				f.setCode("\u0633\u0648\u0626\u06cc\u0633");
				f.setLabel("\u0641\u0631\u0627\u0646\u06a9");
				break;
			case "GBP":
				f.setLimit(R.drawable.gbd);
				f.setCode("\u0627\u0646\u06af\u0644\u06cc\u0633");
				f.setLabel("\u067e\u0648\u0646\u062f");
				break;
			case "KRW":
				f.setLimit(R.drawable.krw);
				f.setCode("\u06a9\u0631\u0647 \u062c\u0646\u0648\u0628\u06cc");
				f.setLabel("\u0648\u0648\u0646");
				break;
			case "OMR":
				f.setLimit(R.drawable.omr);
				f.setCode("\u0639\u0645\u0627\u0646");
				f.setLabel("\u0631\u06cc\u0627\u0644");
				break;
			case "AUD":
				f.setLimit(R.drawable.aud);
				f.setCode("\u0627\u0633\u062a\u0631\u0627\u0644\u06cc\u0627");
				f.setLabel("\u062f\u0644\u0627\u0631");
				break;
			case "DEM":
				f.setLimit(R.drawable.dem);
				f.setCode("\u0622\u0644\u0645\u0627\u0646");
				f.setLabel("\u0641\u0631\u0627\u0646\u06a9");
				break;
			case "MYR":
				f.setLimit(R.drawable.myr);
				f.setCode("\u0645\u0627\u0644\u0632\u06cc");
				f.setLabel("\u0631\u06cc\u0646\u06a9\u06cc\u062a");
				break;
			case "CAD":
				f.setLimit(R.drawable.cad);
				f.setCode("\u06a9\u0627\u0646\u0627\u062f\u0627");
				f.setLabel("\u062f\u0644\u0627\u0631");
				break;
			case "INR":
				f.setLimit(R.drawable.inr);
				f.setCode("\u0647\u0646\u062f");
				f.setLabel("\u0631\u0648\u067e\u06cc\u0647");
				break;
			case "QAR":
				f.setLimit(R.drawable.qar);
				f.setCode("\u0642\u0637\u0631");
				f.setLabel("\u0631\u06cc\u0627\u0644");
				break;
			case "SAR":
				f.setLimit(R.drawable.sar);
				f.setCode("\u0639\u0631\u0628\u0633\u062a\u0627\u0646");
				f.setLabel("\u0631\u06cc\u0627\u0644");
				break;
			case "SGD":
				f.setLimit(R.drawable.sgd);
				f.setCode("\u0633\u0646\u06af\u0627\u067e\u0648\u0631");
				f.setLabel("\u062f\u0644\u0627\u0631");
				break;
			case "AED":
				f.setLimit(R.drawable.aed);
				f.setCode("\u0627\u0645\u0627\u0631\u0627\u062a");
				f.setLabel("\u062f\u0631\u0647\u0645");
				break;
			case "DKK":
				f.setLimit(R.drawable.dkk);
				f.setCode("\u062f\u0627\u0646\u0645\u0627\u0631\u06a9");
				f.setLabel("\u06a9\u0631\u0648\u0646");
				break;
			case "JPY":
				f.setLimit(R.drawable.jpy);
				f.setCode("\u0698\u0627\u067e\u0646");
				f.setLabel("\u06cc\u0646");
				break;
			case "KWD":
				f.setLimit(R.drawable.kwd);
				f.setCode("\u06a9\u0648\u06cc\u062a");
				f.setLabel("\u062f\u06cc\u0646\u0627\u0631");
				break;
			case "IQD":
				f.setLimit(R.drawable.iqd);
				f.setCode("\u0639\u0631\u0627\u0642");
				f.setLabel("\u062f\u06cc\u0646\u0627\u0631");
				break;
			case "NOK":
				f.setLimit(R.drawable.nokk);
				f.setCode("\u0646\u06cc\u062c\u0631\u06cc\u0647");
				f.setLabel("\u06a9\u0631\u0648\u0646");
				break;
			case "TRY":
				f.setLimit(R.drawable.trk);
				f.setCode("\u062a\u0631\u06a9\u06cc\u0647");
				f.setLabel("\u0644\u06cc\u0631");
				break;
			case "USD":
				f.setLimit(R.drawable.usd);
				f.setCode("\u0627\u0645\u0631\u06cc\u06a9\u0627");
				f.setLabel("\u062f\u0644\u0627\u0631");
				break;
			case "LKR":
				f.setLimit(R.drawable.lkr);
				f.setCode("\u0633\u0631\u06cc \u0644\u0627\u0646\u06a9\u0627");
				f.setLabel("\u0631\u0648\u067e\u06cc\u0647");
				break;
			case "RUB":
				f.setLimit(R.drawable.rub);
				f.setCode("\u0631\u0648\u0633\u06cc\u0647");
				f.setLabel("\u0631\u0648\u0628\u0644");
				break;
			case "CNY":
				f.setLimit(R.drawable.cny);
				f.setCode("\u0686\u06cc\u0646");
				f.setLabel("\u06cc\u0648\u0627\u0646");
				break;
			case "SEK":
				f.setLimit(R.drawable.sek);
				f.setCode("\u0633\u0648\u0626\u062f");
				f.setLabel("\u06a9\u0631\u0648\u0646");
				break;
			default:
				f.setLimit(R.drawable.irr);
				f.setCode("\u0627\u06cc\u0631\u0627\u0646");
				f.setLabel("\u0631\u06cc\u0627\u0644");
				break;
		}

		return f;
	}

	/**
	 * Same decoding as hexToBytes: pairs of hex digits, high nibble first, with an odd length
	 * throwing at the final pair.
	 */
	public static  byte[] decodeHexString(String hexString) {
		int len = hexString.length();
		byte[] bytes = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
					+ Character.digit(hexString.charAt(i+1), 16));
		}
		return bytes;
	}
}
