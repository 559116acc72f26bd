/*
 * Drives the first step of a card-to-card transfer: the user fills a destination card number in
 * four parts and an amount, then onNextClick sends command 18 with the source taken from
 * AppState.mobileNumber. The destination can be typed (new mode), picked from saved favorites of
 * type 0, or picked from the user's own accounts in AppState.loginResponse; the radio buttons
 * switch modes, and each switch clears the four card fields and resets the dropdown list. If no
 * own accounts are loaded, command 0x62 is sent with the form locked, and onSuccess restarts this
 * activity with the "mylist" extra so it opens in own-accounts mode. initViews also publishes this
 * instance through the static activity and callback fields.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AccountRequestDTO;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.dto.FundTransferRequestDTO;
import com.galbenia.samanak.listeners.DepositCallback;
import com.galbenia.samanak.ui.widgets.DecimalTextWatcher;
import com.galbenia.samanak.ui.widgets.FavoritesAdapter;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;
import com.galbenia.samanak.util.SessionData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CardDepositFundTransfer extends BaseActivity implements AdapterView.OnItemClickListener,
        DepositCallback {

    PersianEditText cardPart1Edit, cardPart2Edit, cardPart3Edit, cardPart4Edit, amountEdit,
            identificationCodeEdit;


    PersianTextView cardNumberText;
    ProgressBar progressBar;
    RadioButton newRadio, favoritesRadio, myAccountsRadio;
    ScrollView mainScroll;
    ListView favoritesList;
    ImageView showListButton;
    /**
     * Public and static, so it can be reached without a reference to the instance; initViews sets
     * it, together with callback, to the current instance.
     */
    public static Activity activity;

    /**
     * Filled once in initViews; if the query throws, it stays this empty list.
     */
    List<FavoriteAccountsDTO> favoriteAccounts = new ArrayList<FavoriteAccountsDTO>();
    /**
     * Filled in initViews from the login response. An empty list makes showMyAccounts request
     * accounts with command 0x62 instead of showing them.
     */
    List<AccountDetails> accounts = new ArrayList<AccountDetails>();
    /**
     * Tracks whether the dropdown list is open; each mode switch resets it to false and each list
     * pick flips it.
     */
    boolean listExpanded = false;
    private LinearLayout clickLayout;
    public static DepositCallback callback;

    /**
     * Recursively sets enabled and clickable on every descendant, but only enabled on p itself. It
     * locks the form while the 0x62 request is pending and unlocks it afterwards.
     */
    private void setViewGroupEnabled(boolean b, ViewGroup p) {

        try {


            p.setEnabled(b);

            for (int i = 0; i < p.getChildCount(); i++) {
                View c = p.getChildAt(i);
                c.setEnabled(b);
                c.setClickable(b);
                if (c instanceof ViewGroup) {
                    setViewGroupEnabled(b, (ViewGroup) c);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called only from onCreate, so the views, the data and the listeners are set up once per
     * instance and not again on resume.
     */
    private void initViews() {
        callback = this;
        activity = this;

        cardPart1Edit = (PersianEditText) findViewById(R.id.recipient_edittext_1);
        cardPart2Edit = (PersianEditText) findViewById(R.id.recipient_edittext_2);
        cardPart3Edit = (PersianEditText) findViewById(R.id.recipient_edittext_3);
        cardPart4Edit = (PersianEditText) findViewById(R.id.recipient_edittext_4);
        amountEdit = (PersianEditText) findViewById(R.id.card_deposit_fund_amount_edit);
        identificationCodeEdit = (PersianEditText) findViewById(R.id.card_deposit_fund_identification_code);
        amountEdit.addTextChangedListener(new DecimalTextWatcher(amountEdit));
        cardNumberText = (PersianTextView) findViewById(R.id.card_deposit_fund_number);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);

        clickLayout = (LinearLayout) findViewById(R.id.clickLayout);

        progressBar.setVisibility(View.INVISIBLE);
        cardNumberText.setText(AppUtils2.formatCardNumber(AppState.mobileNumber));

        mainScroll = (ScrollView) findViewById(R.id.main_scroll);
        showListButton = (ImageView) findViewById(R.id.show_List_favorites);


        favoritesList = (ListView) findViewById(R.id.favorites_box_deposit);


        try {
            // Selects favorites of type 0 stored for this device's user, leaving out any entry
            // whose account equals AppState.mobileNumber, the source card shown above.
            favoriteAccounts = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getFavoriteAccountsDao().queryBuilder().where()
                    .eq("type", 0).and().eq("user", AppState.deviceId).and().ne("account", AppState.mobileNumber).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        try {
            // When the login response is missing or the call throws, accounts stays empty.
            accounts = AppUtils2.withoutStatus9Or10(AppState.loginResponse.getAccounts());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Favorites are the list's first content; the mode methods swap in other adapters later.
        favoritesList.setAdapter(new FavoriteAccountsAdapter(this, CardDepositFundTransfer.this, 0, favoriteAccounts));
        favoritesList.setOnItemClickListener(this);

        mainScroll.setOnTouchListener(new CardDepositTouchListener(this));

        favoritesList.setOnTouchListener(new FavoritesTouchListener(this));

        myAccountsRadio = (RadioButton) findViewById(R.id.radio_my_accounts);
        newRadio = (RadioButton) findViewById(R.id.radio_new);
        favoritesRadio = (RadioButton) findViewById(R.id.radio_favorites);

        newRadio.setOnClickListener(new CardDepositTransferClickListener(this));


        // onSuccess sets "mylist" after fetching accounts, so the new instance opens straight in
        // own-accounts mode.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {


            if (bundle.getBoolean("mylist")) {

                showAccountsAdapter();
            }

        }

        favoritesRadio.setOnClickListener(new CardDepositFundTransferClickListener(this));

        myAccountsRadio.setOnClickListener(new CardDepositFundTransferClickListener2(this));


    }


    /**
     * Joins the four parts with dashes, e.g. "1111", "2222", "3333", "4444" gives
     * "1111-2222-3333-4444". onNextClick rejects any empty part before calling this.
     */
    private String getToAccountNumber() {
        return cardPart1Edit.getText().toString() + "-" + cardPart2Edit.getText().toString() + "-"
                + cardPart3Edit.getText().toString() + "-" + cardPart4Edit.getText().toString();
    }

    final void showMyAccounts() {


        // With no accounts yet, the form is locked and command 0x62 is sent. Only onSuccess, or
        // a send that cannot go out, unlocks the layout and hides the progress bar; onError
        // leaves both as they are.
        if (accounts.size() == 0) {


            clickLayout.setClickable(false);
            clickLayout.setFocusable(false);
            clickLayout.setEnabled(false);
            setViewGroupEnabled(false, clickLayout);

            myAccountsRadio.setChecked(true);
            newRadio.setChecked(false);
            favoritesRadio.setChecked(false);


            progressBar.setVisibility(View.VISIBLE);

            // Set before the send and set back to false only if the request cannot go out.
            SessionData.loggedIn = true;


            AccountRequestDTO dto = new AccountRequestDTO();

            dto.setCommand((byte) 0x62);

            if (!AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false)) {
                SessionData.loggedIn = false;
                progressBar.setVisibility(View.INVISIBLE);
                clickLayout.setClickable(true);
                clickLayout.setFocusable(true);
                clickLayout.setEnabled(true);
                setViewGroupEnabled(true, clickLayout);
            }


        } else
            showAccountsAdapter();


    }

    /**
     * Lists own accounts, then makes the card fields non-focusable and clears them, so only a pick
     * from the list fills them. The dropdown button is rewired for this mode.
     */
    private void showAccountsAdapter() {


        favoritesList.setAdapter(new FavoritesAdapter(CardDepositFundTransfer.this,
                0, accounts));


        myAccountsRadio.setChecked(true);
        newRadio.setChecked(false);
        favoritesRadio.setChecked(false);


        cardPart1Edit.setFocusable(false);
        cardPart2Edit.setFocusable(false);
        cardPart3Edit.setFocusable(false);
        cardPart4Edit.setFocusable(false);

        cardPart1Edit.setText("");
        cardPart2Edit.setText("");
        cardPart3Edit.setText("");
        cardPart4Edit.setText("");

        listExpanded = false;

        showListButton.setImageResource(R.drawable.dropdown);
        showListButton.setVisibility(View.VISIBLE);


        showListButton.setOnClickListener(new CardExpandClickListener(this));


    }

    /**
     * Undoes the lock left by the list modes by restoring clickable, focusable-in-touch-mode and
     * focusable on all four parts. It also hides the list and its button.
     */
    final void showNewAccountMode() {


        myAccountsRadio.setChecked(false);
        newRadio.setChecked(true);

        favoritesRadio.setChecked(false);

        cardPart1Edit.setText("");
        cardPart2Edit.setText("");
        cardPart3Edit.setText("");
        cardPart4Edit.setText("");

        cardPart1Edit.setClickable(true);
        cardPart2Edit.setClickable(true);
        cardPart3Edit.setClickable(true);
        cardPart4Edit.setClickable(true);

        cardPart1Edit.setFocusableInTouchMode(true);
        cardPart2Edit.setFocusableInTouchMode(true);
        cardPart3Edit.setFocusableInTouchMode(true);
        cardPart4Edit.setFocusableInTouchMode(true);

        cardPart1Edit.setFocusable(true);
        cardPart2Edit.setFocusable(true);
        cardPart3Edit.setFocusable(true);
        cardPart4Edit.setFocusable(true);


        cardPart1Edit.requestFocus();
        showListButton.setVisibility(View.GONE);
        favoritesList.setVisibility(View.GONE);

    }

    /**
     * Builds a fresh adapter over favoriteAccounts as loaded in initViews; the database is not
     * queried again.
     */
    final void showFavoritesMode() {

        favoritesList.setAdapter(new FavoriteAccountsAdapter(this, CardDepositFundTransfer.this, 0, favoriteAccounts));
        cardPart1Edit.setFocusable(false);
        cardPart2Edit.setFocusable(false);
        cardPart3Edit.setFocusable(false);
        cardPart4Edit.setFocusable(false);


        cardPart1Edit.setText("");
        cardPart2Edit.setText("");
        cardPart3Edit.setText("");
        cardPart4Edit.setText("");


        myAccountsRadio.setChecked(false);
        favoritesRadio.setChecked(true);
        newRadio.setChecked(false);
        listExpanded = false;
        showListButton.setImageResource(R.drawable.dropdown);
        showListButton.setVisibility(View.VISIBLE);
        showListButton.setOnClickListener(new CardDepositFundTransferToggleListener(this));


    }

    /**
     * "expand" makes the target visible and slides it down from one height above into place. Any
     * other command, such as "collaps" from onItemClick, slides it up by its height and leaves the
     * end to HideViewOnAnimationEnd. A target with height 0 shows no movement.
     */
    public void animateView(final View target, String command) {

        TranslateAnimation anim = null;

        if (command.equals("expand")) {

            anim = new TranslateAnimation(0, 0,
                    -target.getHeight(), 0);
            target.setVisibility(View.VISIBLE);
        } else {
            anim = new TranslateAnimation(0, 0, 0, -target.getHeight());
            anim.setAnimationListener(new HideViewOnAnimationEnd(this, target));
        }

        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator(0.5f));
        target.startAnimation(anim);

    }

    @Override
    public void onError() {

    }

    /**
     * Reached when the 0x62 reply arrives. It unlocks the form, then starts a new instance with
     * "mylist" and finishes this one; the new instance's initViews reads the accounts again.
     */
    @Override
    public void onSuccess() {

        progressBar.setVisibility(View.GONE);

        clickLayout.setClickable(true);
        clickLayout.setFocusable(true);
        clickLayout.setEnabled(true);
        setViewGroupEnabled(true, clickLayout);

        Bundle bundle = new Bundle();
        bundle.putBoolean("mylist", true);


        this.startActivity(new Intent(getApplicationContext(), CardDepositFundTransfer.class).putExtras(bundle));
        this.finish();

    }

    /**
     * Request code 100 expects a "result" extra with four dash-separated parts; with fewer parts,
     * str[3] throws ArrayIndexOutOfBoundsException.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 100:

                if (resultCode == RESULT_OK) {

                    String str[] = intent.getStringExtra("result").split("-");

                    cardPart1Edit.setText(str[0]);
                    cardPart2Edit.setText(str[1]);
                    cardPart3Edit.setText(str[2]);
                    cardPart4Edit.setText(str[3]);


                }

                break;
        }
    }

    public void onBackClick(View v) {
        finish();
        this.startActivity(new Intent(this, MainMenu.class));
    }

    public void onBackClickWithoutLogin(View v) {

        this.startActivity(new Intent(this, MainMenu.class));
        finish();
    }

    /**
     * Opens MainMenu without finish() or super, so this activity stays in the back stack.
     */
    public void onBackPressed() {
        this.startActivity(new Intent(this, MainMenu.class));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.card_deposit_fund_amount);

        initViews();
    }

    /**
     * The row's tag holds a dash-separated number in the same form that getToAccountNumber builds.
     * It is split across the four fields and the list collapses.
     */
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

        String account = (String) itemView.getTag();

        String arr[] = account.split("-");

        cardPart1Edit.setText(arr[0]);
        cardPart2Edit.setText(arr[1]);
        cardPart3Edit.setText(arr[2]);
        cardPart4Edit.setText(arr[3]);

        listExpanded = !listExpanded;
        showListButton.setImageResource(R.drawable.dropdown);
        animateView(favoritesList, "collaps");
    }

    /**
     * Checks run in order: any empty card part, then an empty amount, then an invalid amount; only
     * the first failure is shown. The identification code is optional. The button stays disabled
     * while the request is in flight and is re-enabled only if the send cannot go out.
     */
    public void onNextClick(View v) {

        if (cardPart1Edit.getText().toString().length() < 1 || cardPart2Edit.getText().toString().length() < 1
                || cardPart3Edit.getText().toString().length() < 1 || cardPart4Edit.getText().toString().length() < 1) {
            new MessageDialog(this, getString(R.string.badDepositNumber)).show();
        } else if (amountEdit.getText().toString().length() < 1) {

            new MessageDialog(this, getString(R.string.badAmount)).show();

        } else if (!InputValidator.isValidAmount(amountEdit.getText().toString())) {

            new MessageDialog(this, getString(R.string.badAmount)).show();

        } else {

            View view = getCurrentFocus();

            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }


            FundTransferRequestDTO request = new FundTransferRequestDTO();

            request.setCommand((byte) 18);
            // The source has its dashes and prefix stripped, while the destination keeps its
            // dashes.
            request.setAccount(AppUtils2.stripDashesAndPrefix(AppState.mobileNumber));
            request.setToAccount(getToAccountNumber());
            request.setAmount(amountEdit.getClearText());
            request.setReferNumber(identificationCodeEdit.getClearText());

            progressBar.setVisibility(View.VISIBLE);
            v.setEnabled(false);
            if (!AppUtils2.sendOrQueueRequest(this, request.toString(), false, false)) {
                progressBar.setVisibility(View.INVISIBLE);
                v.setEnabled(true);
            }

        }
    }

    /**
     * Adds nothing: the views are built once in onCreate, not on each resume.
     */
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each of these three handlers takes a View and only calls the matching mode method.
     */
    public void onSetFavorites(View v) {

        showFavoritesMode();
    }

    public void onSetMyAccounts(View v) {

        showMyAccounts();
    }

    public void onSetNew(View v) {
        showNewAccountMode();
    }

}
