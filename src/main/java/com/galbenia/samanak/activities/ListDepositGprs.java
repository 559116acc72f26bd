/*
 * Shows the user's accounts with optional filtering by account type, a summed total and a per-row
 * action chosen by AppState.statusCode. loadAccounts picks a source list from lastLoginResponse,
 * loginResponse or AppState.accountList, then filters it, merges locally saved PinDTO rows, sorts
 * it, totals it and installs a DepositGprsAdapter; applyTypeFilter reruns it from a chosen sheet
 * title. Row clicks reach onClickItem, which stores the account in AppState.mobileNumber and then
 * sends a request or opens a screen. A receiver for "LegalAccounts" lives from onCreate to
 * onDestroy, and the option sheets and the image pick-and-crop flow report back through listener
 * callbacks.
 */
package com.galbenia.samanak.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.cardless.DepositCardless;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.BalanceRequestDTO;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.dto.PinDTO;
import com.galbenia.samanak.dto.StatementRequestDTO;
import com.galbenia.samanak.dto.StatementResponseDTO;
import com.galbenia.samanak.showcase.ShowcaseBuilder;
import com.galbenia.samanak.ui.widgets.ImagePickerDialogFragment;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.ui.widgets.PickerCallback;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.twotoasters.jazzylistview.JazzyListView;
import com.widget.sheet.OptionSheet;
import com.widget.sheet.OptionSheetListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListDepositGprs extends ThemeAppCompactActivity implements OptionSheetListener, PickerCallback {
    ProgressBar progressBar;
    private PersianTextView totalAmountText;
    private PersianButton moreLeftButton;
    private PersianButton moreRightButton;
    JazzyListView listView;
    SwipeRefreshLayout swipeRefresh;
    BroadcastReceiver receiver;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Read from the "noShowTotalAmount" extra; any value other than 0 keeps the total text hidden.
     */
    private short hideTotalAmount;
    String picPath;
    ImageView profileImage;
    /**
     * Receives the type of every account shown; created in initViews, so loadAccounts must not run
     * before initViews.
     */
    List<Integer> accountTypes;
    List<AccountDetails> filteredAccounts;
    /**
     * Initial filter for onCreate; in loadAccounts 200 means every login account except type 9.
     */
    short filterType = 200;
    boolean backEnabled = true;
    /**
     * Passed as typeFromTime by applyTypeFilter: 0 filters the login accounts, 1 filters
     * AppState.accountList.
     */
    int selectedFilter = 0;

    /**
     * Produces a fixed 200x200 result whatever the input size, and copies only the input's
     * top-left 200x200 region, so callers scale to 200x200 first, as setPicture does. If either
     * caught error occurs, the result is whatever existed at that point, which is null when the
     * allocation itself fails.
     */
    public static Bitmap makeCircularBitmap(Bitmap bitmap, int width) {

        Bitmap roundedBitmap = null;

        try {
            Bitmap.Config conf = Bitmap.Config.ARGB_8888;

            roundedBitmap = Bitmap.createBitmap(200, 200, conf);
            Canvas canvas = new Canvas(roundedBitmap);
            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, 200, 200);

            paint.setAntiAlias(true);
            // Clears to fully transparent so everything outside the circle stays transparent.
            canvas.drawARGB(0, 0, 0, 0);

            paint.setColor(color);
            canvas.drawCircle(200 / 2f, 200 / 2f, 200 / 2f, paint);
            // SRC_IN keeps the photo's pixels only where the circle was drawn, which gives the
            // round crop.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, rect, rect, paint);
        } catch (NullPointerException ignored) {
        } catch (OutOfMemoryError e) {
        }

        return roundedBitmap;
    }

    /**
     * This activity is set as the callback, and idx travels in the arguments so it comes back with
     * the choice in onItemPicked.
     */
    void showPicModeSelector(int idx) {
        ImagePickerDialogFragment imageDialog = new ImagePickerDialogFragment();
        imageDialog.setCallback(this);
        Bundle args = new Bundle();
        args.putInt("idx", idx);
        imageDialog.setArguments(args);
        imageDialog.show(getFragmentManager(), "picModeSelector");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies to the views inflated
        // next.
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.deposit_list_gprs);
            Bundle b = getIntent().getExtras();
            receiver = new GprsRetryReceiver(this);
            // This registration is paired with unregisterReceiver in onDestroy.
            registerReceiver(receiver, new IntentFilter("LegalAccounts"));
            prefs = getSharedPreferences("firstPref", MODE_PRIVATE);

            if (prefs != null) {
                prefsEditor = prefs.edit();
            }
            if (b != null) {
                hideTotalAmount = b.getShort("noShowTotalAmount");
            }
            // initViews must run first because loadAccounts uses accountTypes, progressBar,
            // totalAmountText and listView.
            initViews();
            loadAccounts(filterType, (short) 0);

            moreLeftButton.setOnClickListener(new GprsRefreshClickListener(this));
            moreRightButton.setOnClickListener(new GprsReloadClickListener(this));
        } catch (Exception e) {
            // Any failure during setup is reported as a toast with the exception message instead
            // of closing the screen.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a finger showcase over the swipable view after 399 ms, then stores deposit_list_help
     * as false so onResume shows it only once.
     */
    protected void exitApp() {
        ShowcaseBuilder

                .from(this).setContentLayout(R.layout.tuto_showcase_tuto_sample)
                .addTarget(R.id.swipable)
                .withFinger().setStartDelay(399).setAnimate(true)
                .show();
        prefsEditor.putBoolean("deposit_list_help", false);
        prefsEditor.apply();
    }

    /**
     * With typeFromTime 0 the filter means: 200 every login account except type 9, 300 accounts
     * whose level is 0, and any other value the exact account type. With typeFromTime 1 it means:
     * 200 or 500 all of AppState.accountList, and otherwise the exact type from that list. Any
     * other typeFromTime shows nothing. For example, typeFromTime 0 with filter 300 keeps a type 0
     * account only if its level is 0.
     */
    void loadAccounts(int filter, short typeFromTime) {

        final DepositGprsAdapter adapter;

        List<PinDTO> pinDtos = null;
        try {
            // Locally saved PinDTO rows are read on every load and matched to accounts below by
            // account number.
            pinDtos = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getPinDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        final Bundle b = getIntent().getExtras();
        List<AccountDetails> accountDetails = new ArrayList<>();
        if (b != null) {
            // The "single" extra switches the source to AppState.lastLoginResponse; without extras
            // or the flag, loginResponse is used.
            if (b.getBoolean("single")) {
                accountDetails = AppState.lastLoginResponse.getAccounts();
            } else {
                accountDetails = AppState.loginResponse.getAccounts();
            }
        } else {
            accountDetails = AppState.loginResponse.getAccounts();
        }

        filteredAccounts = new ArrayList<>();

        for (AccountDetails account : accountDetails) {
            if (typeFromTime == 0) {
                if (filter == 200) {
                    if (account.getAccountType() != 9)
                        filteredAccounts.add(account);
                } else if (account.getAccountType() == filter) {
                    filteredAccounts.add(account);
                } else if (filter == 300 && account.getLevel() == 0) {
                    filteredAccounts.add(account);
                }
            } else if (typeFromTime == 1) {
                // This branch runs once for each login account, so an empty login list leaves the
                // result empty, while a longer one re-adds AppState.accountList on each pass; the
                // HashSet step collapses those repeats.
                progressBar.setVisibility(View.GONE);
                List<AccountDetails> allAccounts = AppState.accountList;
                if (filter == 500 || filter == 200) {
                    filteredAccounts.addAll(allAccounts);
                } else {
                    for (AccountDetails accountList : allAccounts) {
                        if (accountList.getAccountType() == filter) {
                            filteredAccounts.add(accountList);
                        }
                    }
                }

                // Duplicates are judged by AccountDetails' equals and hashCode, and the order is
                // lost here, which the sort below restores.
                Set<AccountDetails> hashSet = new HashSet<>();
                hashSet.addAll(filteredAccounts);
                filteredAccounts.clear();
                filteredAccounts.addAll(hashSet);
            }
        }
        // reset the collected account types
        if (filter == 500 || filter == 200
                || filter == 300) {
            // For a specific type the list is not cleared, so it keeps the earlier types and gains
            // repeats; showTypeFilter drops repeats from the list it is given.
            accountTypes.clear();
        }

        for (AccountDetails daDetails : filteredAccounts) {
            accountTypes.add(daDetails.getAccountType());
            for (PinDTO dto :
                    pinDtos) {
                // Every saved row whose account equals the full number copies its fields onto the
                // account; if several match, the last one wins.
                if (daDetails.getFullNumber().equals(dto.getAccount())) {
                    daDetails.setKind(dto.getPin());
                    daDetails.setPhone(dto.getTitle());
                    daDetails.setOwnerName(dto.getPic());
                    daDetails.setTimestamp(dto.getMiliSecond());
                }
            }
        }

        Collections.sort(filteredAccounts, new GprsItemComparator(this));
        // Reversing after the sort gives the opposite of GprsItemComparator's order.
        Collections.reverse(filteredAccounts);

        long totalAmount = 0;
        for (AccountDetails daDetails :
                filteredAccounts) {
            // Only accounts whose getMobile equals this fixed label are summed; each adds
            // getCustomerName parsed as a long, or 10000 when it is null. For example, "5000" and
            // null give 15000, and a non-numeric value makes Long.parseLong throw.
            if (daDetails.getMobile().equals("\u0631\u06cc\u0627\u0644")) {
                totalAmount += Long.parseLong(daDetails.getCustomerName() == null ? "10000" : daDetails.getCustomerName());
            }
        }

        if (filteredAccounts.size() == 0) {
            totalAmountText.setVisibility(View.GONE);
        } else {
            totalAmountText.setVisibility(View.VISIBLE);
            // The total is hidden when the list is empty or hideTotalAmount is nonzero;
            // getTypeTitle returns "" for 200, 300 and 500, so those labels carry no type name.
            if (hideTotalAmount == 0) {
                if (typeFromTime == 0) {
                    totalAmountText.setText("\u0645\u062c\u0645\u0648\u0639 \u062f\u0627\u0631\u0627\u06cc\u06cc " + getTypeTitle(filter) + " \u0631\u06cc\u0627\u0644\u06cc :" + AppUtils2.formatThousandsSeparator(String.valueOf(totalAmount)));
                } else {
                    totalAmountText.setText("\u0645\u062c\u0645\u0648\u0639 \u062f\u0627\u0631\u0627\u06cc\u06cc \u062d\u0642\u0648\u0642\u06cc  \u0631\u06cc\u0627\u0644\u06cc :" + AppUtils2.formatThousandsSeparator(String.valueOf(totalAmount)));
                }
            } else {
                totalAmountText.setVisibility(View.GONE);
            }
        }

        // The adapter gets the list narrowed again by AppState.statusCode, while the total above
        // covers every filtered account.
        adapter = new DepositGprsAdapter(ListDepositGprs.this, ListDepositGprs.this, 0, AppUtils2.filterTransactionsByType(filteredAccounts, AppState.statusCode));
        listView.setAdapter(adapter);
    }

    /**
     * Maps types 0 to 8 to the same labels that showTypeFilter offers and applyTypeFilter compares
     * against, so the three must stay identical; other values give "".
     */
    private String getTypeTitle(int type) {
        String typeTitle;
        switch (type) {
            case 0:
                typeTitle = "\u062c\u0627\u0631\u064a";
                break;
            case 1:
                typeTitle = "\u0628\u0644\u0646\u062f \u0645\u062f\u062a \u0648\u0650\u064a\u0698\u0647";
                break;
            case 2:
                typeTitle = "\u0633\u0627\u064a\u0631";
                break;
            case 3:
                typeTitle = "\u0627\u062f\u0627\u0631\u0647 \u0634\u062f\u0647";
                break;
            case 4:
                typeTitle = "\u0627\u0646\u062f\u0648\u062e\u062a\u0647";
                break;
            case 5:
                typeTitle = "\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a \u0648\u064a\u0698\u0647";
                break;
            case 6:
                typeTitle = "\u067e\u0633 \u0627\u0646\u062f\u0627\u0632";
                break;
            case 7:
                typeTitle = "\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a";
                break;
            case 8:
                typeTitle = "\u0628\u0644\u0646\u062f \u0645\u062f\u062a";
                break;
            default:
                typeTitle = "";
        }
        return typeTitle;
    }

    /**
     * Sends command 78 from offset 0 with length 21, order 0 and both dates "0", and writes the
     * same values to StatementResponseDTO's static setters so the response side starts from
     * matching values; AppState.stepIndex is reset to 0 as well.
     */
    private void performFullStatementRequest(View button) {
        AppState.stepIndex = 0;
        StatementRequestDTO requestDto = new StatementRequestDTO();
        requestDto.setCommand((byte) 78);
        requestDto.setAccount(AppState.mobileNumber);
        requestDto.setFromDate("0");
        requestDto.setToDate("0");
        requestDto.setOffset(0);
        requestDto.setIsOrder((short) 0);
        requestDto.setLenght(21);
        StatementResponseDTO.setFromDate("0");
        StatementResponseDTO.setToDate("0");
        StatementResponseDTO.setOffset(0);
        StatementResponseDTO.setIsOrder((short) 0);
        StatementResponseDTO.setLenght(21);
        progressBar.setVisibility(View.VISIBLE);
        button.setEnabled(false);
        // If nothing was sent or queued, the busy state is undone so the row can be tapped again.
        if (!AppUtils2.sendOrQueueRequest(ListDepositGprs.this, requestDto.toString(), false,
                false)) {
            progressBar.setVisibility(View.INVISIBLE);
            button.setEnabled(true);
        }
    }

    private void performStatementRequest(View button) {
        StatementRequestDTO requestDto = new StatementRequestDTO();
        // Sends command 6 for the account chosen in onClickItem.
        requestDto.setCommand((byte) 6);
        requestDto.setAccount(AppState.mobileNumber);
        progressBar.setVisibility(View.VISIBLE);
        button.setEnabled(false);
        if (!AppUtils2.sendOrQueueRequest(ListDepositGprs.this, requestDto.toString(), false,
                false)) {
            progressBar.setVisibility(View.INVISIBLE);
            button.setEnabled(true);
        }
    }

    private void performBalanceRequest(View button) {
        BalanceRequestDTO requestDto = new BalanceRequestDTO();
        // Sends command 2 for the account chosen in onClickItem.
        requestDto.setCommand((byte) 2);
        requestDto.setAccount(AppState.mobileNumber);
        progressBar.setVisibility(View.VISIBLE);
        button.setEnabled(false);
        if (!AppUtils2.sendOrQueueRequest(ListDepositGprs.this, requestDto.toString(), false,
                false)) {
            progressBar.setVisibility(View.INVISIBLE);
            button.setEnabled(true);
        }
    }

    public void onClickItem(View button) {
        // The tag's text is comma-separated: the first field is the account, and code 13 also
        // needs a second field, without which the split index throws.
        AppState.mobileNumber = button.getTag().toString().split(",")[0];
        switch (AppState.statusCode) {
            case 1:
                performBalanceRequest(button);
                break;
            case 2:
                // For code 2, the full statement request is used when
                // SamanakApplication.isNotificationsEnabled is true, and the plain one otherwise.
                if (SamanakApplication.isNotificationsEnabled()) {
                    performFullStatementRequest(button);
                } else {
                    performStatementRequest(button);
                }
                break;
            case 3:
                startActivity(new Intent(ListDepositGprs.this, DepositFundTransfer.class));
                // Codes 3, 4 and 11 finish this list after starting the next screen; the other
                // codes leave it on the back stack.
                finish();
                break;
            case 4:
                startActivity(new Intent(ListDepositGprs.this, DepositCharge.class));
                finish();
                break;
            case 5:
                startActivity(new Intent(ListDepositGprs.this, DepositChequeRegister.class));
                break;
            case 6:
                startActivity(new Intent(ListDepositGprs.this, DepositChequeInfo.class));
                break;
            case 7:
                startActivity(new Intent(ListDepositGprs.this, DepositChequeBlock.class));
                break;
            case 8:
                startActivity(new Intent(ListDepositGprs.this, Sheba.class));
                break;
            case 9:
                startActivity(new Intent(ListDepositGprs.this, DepositAchFundTransfer.class));
                break;
            case 10:
                startActivity(new Intent(ListDepositGprs.this, DepositFacilities.class));
                break;
            case 11:
                startActivity(new Intent(ListDepositGprs.this, DepositPhoneFundTransfer.class));
                finish();
                break;
            case 12:
                startActivity(new Intent(ListDepositGprs.this, DepositBillPayId.class));
                break;
            case 13:
                AppState.dialogShowing = true;
                AppState.lastResponseText = button.getTag().toString().split(",")[1];
                startActivity(new Intent(ListDepositGprs.this, DepositCardless.class));
                break;
            case 14:
                AppState.dialogShowing = true;
                // Code 14 sends command 84 with getCompany set instead of opening a screen; the
                // progress bar and the button are left untouched and the send result is ignored.
                FundTransferPayerRequestDTO requestDto = new FundTransferPayerRequestDTO();
                requestDto.setGetCompany(true);
                requestDto.setCommand((byte) 84);
                AppUtils2.sendOrQueueRequest(this, requestDto.toString(), false, false);
                break;
        }
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        totalAmountText = (PersianTextView) findViewById(R.id.totalAmount);
        moreLeftButton = (PersianButton) findViewById(R.id.moreLeft);
        moreRightButton = (PersianButton) findViewById(R.id.moreRight);
        accountTypes = new ArrayList<>();
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.refreshListView);
        listView = (JazzyListView) findViewById(R.id.list);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.stopNestedScroll();
        // The progress bar starts hidden and the swipe refresh starts idle.
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void onNextClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.INVISIBLE);

        // The help showcase appears while the preference is absent or true; exitApp sets it to
        // false.
        if (prefs.getBoolean("deposit_list_help", true)) {
            exitApp();
        }
    }

    /**
     * Offers two fixed titles, and the choice goes to GprsDialogCallback rather than to this
     * activity.
     */
    final void showOptionsSheet() {
        setTheme(R.style.ActionSheetStyleiOS7);
        OptionSheet.createBuilder(ListDepositGprs.this, getSupportFragmentManager())
                .setCancelButtonTitle("\u0644\u063a\u0648")
                .setOtherButtonTitles("\u062d\u0642\u0648\u0642\u06cc,\u062d\u0642\u06cc\u0642\u06cc".split(","))
                .setCancelableOnTouchOutside(true)
                .setListener(new GprsDialogCallback(ListDepositGprs.this))
                .show();
    }

    @Override
    public void onOtherButtonClick(OptionSheet dialog, int which) {
        backEnabled = true;
        switch (which) {
            case 0: {//payment
                startActivity(new Intent(ListDepositGprs.this, DepositBillPayId.class));
                break;
            }
            case 1: {//charge
                startActivity(new Intent(ListDepositGprs.this, DepositCharge.class));
                break;
            }
            case 2: {//Transfer
                startActivity(new Intent(ListDepositGprs.this, DepositFundTransfer.class));
                break;
            }
            case 3: {//facilities
                startActivity(new Intent(ListDepositGprs.this, DepositFacilities.class));
                break;
            }
        }
    }

    @Override
    public void onDismiss(OptionSheet dialog, boolean isCanceled) {
        backEnabled = true;
        dialog.dismiss();
    }

    public void showAccountOptions(AccountDetails details) {
        // The account is stored before the sheet opens because the screens started from
        // onOtherButtonClick read AppState.mobileNumber.
        AppState.mobileNumber = details.getFullNumber();
        setTheme(R.style.ActionSheetStyleiOS7);
        OptionSheet.createBuilder(ListDepositGprs.this, getSupportFragmentManager())
                .setCancelButtonTitle("\u0644\u063a\u0648")
                .setOtherButtonTitles("\u0642\u0628\u0636,\u0634\u0627\u0631\u0698,\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647,\u062a\u0633\u0647\u06cc\u0644\u0627\u062a".split(","))
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();
    }

    public void showTypeFilter(List<Integer> filters) {
        // Duplicates are dropped in place through a HashSet, so the list ends in the set's
        // iteration order, not necessarily the sorted one.
        Collections.sort(filters);
        Set<Integer> hashSet = new HashSet<>();
        hashSet.addAll(filters);
        filters.clear();
        filters.addAll(hashSet);

        // A fixed first title always leads, followed by one label per known type; types outside 0
        // to 8 add nothing. For example, [6, 0, 0] gives three titles: the first title plus the
        // labels for 0 and 6.
        String typeTitles = "\u0647\u0645\u0647,";

        for (Integer integer :
                filters) {
            switch (integer) {
                case 0: {
                    typeTitles = typeTitles.concat("\u062c\u0627\u0631\u064a").concat(",");
                    break;
                }
                case 1: {
                    typeTitles = typeTitles.concat("\u0628\u0644\u0646\u062f \u0645\u062f\u062a \u0648\u0650\u064a\u0698\u0647").concat(",");
                    break;
                }
                case 2: {
                    typeTitles = typeTitles.concat("\u0633\u0627\u064a\u0631").concat(",");
                    break;
                }
                case 3: {
                    typeTitles = typeTitles.concat("\u0627\u062f\u0627\u0631\u0647 \u0634\u062f\u0647").concat(",");
                    break;
                }
                case 4: {
                    typeTitles = typeTitles.concat("\u0627\u0646\u062f\u0648\u062e\u062a\u0647").concat(",");
                    break;
                }
                case 5: {
                    typeTitles = typeTitles.concat("\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a \u0648\u064a\u0698\u0647").concat(",");
                    break;
                }
                case 6: {
                    typeTitles = typeTitles.concat("\u067e\u0633 \u0627\u0646\u062f\u0627\u0632").concat(",");
                    break;
                }
                case 7: {
                    typeTitles = typeTitles.concat("\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a").concat(",");
                    break;
                }
                case 8: {
                    typeTitles = typeTitles.concat("\u0628\u0644\u0646\u062f \u0645\u062f\u062a").concat(",");
                    break;
                }
            }
        }
        Bundle args = new Bundle();
        // Removes the trailing comma that every concat leaves, so split does not yield an empty
        // last title.
        typeTitles = typeTitles.substring(0, typeTitles.length() - 1);
        args.putString("filter", typeTitles);
        setTheme(R.style.ActionSheetStyleiOS7);
        OptionSheet.createBuilder(ListDepositGprs.this, getSupportFragmentManager())
                .setCancelButtonTitle("\u0644\u063a\u0648")
                .setOtherButtonTitles(typeTitles.split(","))
                .setCancelableOnTouchOutside(true)
                .setTag(typeTitles)
                .setListener(new GprsTagCallback(ListDepositGprs.this))
                .show();

    }

    @Override
    public void onItemPicked(String itemId, int idx) {
        // "Camera" in any letter case selects the camera; any other id selects the gallery.
        startImageCrop(itemId.equalsIgnoreCase("Camera") ? "action-camera" : "action-gallery", idx);
    }

    private void startImageCrop(String action, int idx) {
        Intent cropImage = new Intent(this, ImageCropActivity.class);
        cropImage.putExtra("ACTION", action);
        cropImage.putExtra("idx", idx);
        // Request code 1 is the one that onActivityResult handles.
        startActivityForResult(cropImage, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1) {
                // RESULT_OK loads the cropped image path; other non-cancel results show the crop
                // activity's error_msg, and any exception, such as null data, shows a generic
                // toast.
                if (resultCode == RESULT_OK) {
                    String imagePath = data.getStringExtra("image-path");
                    setPicture(imagePath);
                } else if (resultCode != RESULT_CANCELED) {
                    Toast.makeText(ListDepositGprs.this, data.getStringExtra("error_msg"), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Toast.makeText(ListDepositGprs.this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    private void setPicture(String picPath) {
        if (picPath != null) {
            Bitmap b = BitmapFactory.decodeFile(picPath);
            // Scaling to 200x200 matches the fixed region that makeCircularBitmap copies.
            b = Bitmap.createScaledBitmap(b, 200, 200, true);
            b = makeCircularBitmap(b, 200);
            this.picPath = picPath;
            profileImage.setImageBitmap(b);
        }
    }

    /**
     * Turns a sheet title back into its type number and reloads with selectedFilter as
     * typeFromTime. An unmatched title, including the leading first title, reloads nothing and
     * returns false.
     */
    boolean applyTypeFilter(String filter) {
        boolean filterChecked = true;
        if (filter.equals("\u062c\u0627\u0631\u064a"))
            loadAccounts(0, (short) selectedFilter);
        else if (filter.equals("\u0628\u0644\u0646\u062f \u0645\u062f\u062a \u0648\u0650\u064a\u0698\u0647"))
            loadAccounts(1, (short) selectedFilter);
        else if (filter.equals("\u0633\u0627\u064a\u0631"))
            loadAccounts(2, (short) selectedFilter);
        else if (filter.equals("\u0627\u062f\u0627\u0631\u0647 \u0634\u062f\u0647"))
            loadAccounts(3, (short) selectedFilter);
        else if (filter.equals("\u0627\u0646\u062f\u0648\u062e\u062a\u0647"))
            loadAccounts(4, (short) selectedFilter);
        else if (filter.equals("\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a \u0648\u064a\u0698\u0647"))
            loadAccounts(5, (short) selectedFilter);
        else if (filter.equals("\u067e\u0633 \u0627\u0646\u062f\u0627\u0632"))
            loadAccounts(6, (short) selectedFilter);
        else if (filter.equals("\u06a9\u0648\u062a\u0627\u0647 \u0645\u062f\u062a"))
            loadAccounts(7, (short) selectedFilter);
        else if (filter.equals("\u0628\u0644\u0646\u062f \u0645\u062f\u062a"))
            loadAccounts(8, (short) selectedFilter);
        else
            filterChecked = false;
        return filterChecked;
    }
}
