/*
 * Collects a destination sheba and an amount for an ACH transfer, validates them and sends the
 * first request with command 68. onResume runs initViews each time; it binds the views, loads the
 * device's type-2 favorite accounts from the database and wires two radio buttons that switch
 * between typing a new sheba and picking one from that list. A pick fills shebaInput either
 * through onItemClick on the inline list or, from the ListFavorites screen, through
 * onActivityResult with request code 100. onNextClick checks its inputs in a fixed order and stops
 * at the first failure with a dialog.
 */
package com.galbenia.samanak.activities;

import android.app.Activity;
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
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.ui.widgets.DecimalTextWatcher;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.InputValidator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DepositAchFundTransfer extends BaseActivity implements AdapterView.OnItemClickListener {

    PersianTextView accountText;
    PersianEditText shebaInput;
    PersianEditText amountInput;
    ProgressBar progressBar;

    /**
     * Starts empty, so the adapter gets an empty list when the favorites query fails on the first
     * resume.
     */
    List<FavoriteAccountsDTO> favoriteAccounts = new ArrayList<FavoriteAccountsDTO>();
    ScrollView mainScroll;
    ImageView favoritesToggle;
    ListView favoritesList;
    RadioButton newRadio;
    RadioButton favoritesRadio;
    /**
     * Reset to false by selectFavoritesMode and flipped on each pick in onItemClick.
     */
    boolean listExpanded = false;

    private void initViews(){
        accountText = (PersianTextView) findViewById(R.id.deposit_ach_fund_number);
        shebaInput = (PersianEditText) findViewById(R.id.ach_recipient_edittext_1);
        // initViews runs on every resume, so the watcher is attached only while amountInput is
        // still unbound; otherwise each resume would add another DecimalTextWatcher to the same
        // field.
        if (amountInput == null) {
            amountInput = (PersianEditText) findViewById(R.id.deposit_ach_fund_amount_edit);
            amountInput.addTextChangedListener(new DecimalTextWatcher(amountInput));
        }
        accountText.setText(AppState.mobileNumber);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);

        mainScroll = (ScrollView) findViewById(R.id.main_scroll);

        favoritesToggle = (ImageView) findViewById(R.id.show_List_favorites);
        favoritesList = (ListView) findViewById(R.id.favorites_box_deposit);

        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Keeps favorites of type 2 that belong to this device, excluding the user's own
            // mobileNumber account. On SQLException the previous list is kept.
            favoriteAccounts = databaseHelper.getFavoriteAccountsDao().queryBuilder().where().eq("type", 2).and().eq("user", AppState.deviceId).and().ne("account", AppState.mobileNumber).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A new adapter is built on every resume, so the list reflects the query just run.
        favoritesList.setAdapter(new AchFavoritesAdapter(this, this, 0, favoriteAccounts));
        favoritesList.setOnItemClickListener(this);
        mainScroll.setOnTouchListener(new ScrollTouchListener(this));
        favoritesList.setOnTouchListener(new ListTouchListener2(this));

        newRadio = (RadioButton) findViewById(R.id.radio_new);
        favoritesRadio = (RadioButton) findViewById(R.id.radio_favorites);

        newRadio.setOnClickListener(new DepositAchFirstClickListener(this));
        favoritesRadio.setOnClickListener(new DepositAchSecondClickListener(this));
    }

    /**
     * New mode clears any picked sheba, makes the field editable and focused, and hides both the
     * dropdown toggle and the list.
     */
    final void selectNewMode(){
        newRadio.setChecked(true);
        favoritesRadio.setChecked(false);
        shebaInput.setText("");
        shebaInput.setClickable(true);
        shebaInput.setFocusableInTouchMode(true);
        shebaInput.setFocusable(true);
        shebaInput.requestFocus();

        favoritesToggle.setVisibility(View.GONE);
        favoritesList.setVisibility(View.GONE);
    }

    final void selectFavoritesMode(){
        // In favorites mode the field cannot take focus, so it can be filled only by a pick. The
        // list starts collapsed, with the dropdown icon on a visible toggle.
        shebaInput.setFocusable(false);
        shebaInput.setText("");
        favoritesRadio.setChecked(true);
        newRadio.setChecked(false);

        listExpanded = false;
        favoritesToggle.setImageResource(R.drawable.dropdown);
        favoritesToggle.setVisibility(View.VISIBLE);
        favoritesToggle.setOnClickListener(new AchExpandToggleListener(this));
    }

    /**
     * "expand" makes the view visible and slides it down from one view height above its place; any
     * other string slides it up by its height, and AchHideViewListener receives the view. For
     * example, a 200 px list expands from y -200 to 0 over 300 ms, speeding up with factor 0.5.
     */
    public void animateView(View view, String direction){
        TranslateAnimation animate;

        if (direction.equals("expand")){
            animate = new TranslateAnimation(0,0,-view.getHeight(),0);
            view.setVisibility(View.VISIBLE);
        }
        else{
            animate = new TranslateAnimation(0,0,0,-view.getHeight());
            animate.setAnimationListener(new AchHideViewListener(this, view));

        }
        animate.setDuration(300);
        animate.setInterpolator(new AccelerateInterpolator(0.5f));
        view.startAnimation(animate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode){
            // account picked from ListFavorites
            case 100:
                if (resultCode == Activity.RESULT_OK){
                    // Only RESULT_OK copies the picked "result" extra into the field, so a cancel
                    // leaves the sheba as it was.
                    String shebaNumber = intent.getStringExtra("result");
                    shebaInput.setText(shebaNumber);
                }
                break;
        }
    }

    public void onBackClick(View view) {
        finish();
        // CLEAR_TOP returns to an existing MainMenu and drops the activities above it.
        Intent i = new Intent(this, MainMenu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Unlike onBackClick, this skips super and finish, and only starts MainMenu with no flags.
        startActivity(new Intent(this, MainMenu.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_ach_fund);
    }

    public void onFavoritesClick(View view) {
        Intent i = new Intent(this, ListFavorites.class);
        i.putExtra("type", 2);
        i.putExtra("currentAccount", accountText.getText().toString());
        // Request code 100 is the one that onActivityResult handles.
        startActivityForResult(i, 100);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's tag holds the sheba; every non-digit is removed, so "IR12-34" becomes "1234".
        // Passing "collaps" takes the collapse branch of animateView, because any string other
        // than "expand" does.
        String sheba = (String) view.getTag();
        shebaInput.setText(sheba.replaceAll("\\D",""));
        listExpanded = !listExpanded;
        favoritesToggle.setImageResource(R.drawable.dropdown);
        animateView(favoritesList, "collaps");
    }

    public void onNextClick(View view) {
        // Only the length is checked here: a 23-character entry is rejected, while 24 or more
        // characters pass on to the amount checks.
        if (shebaInput.getText().toString().length() < 24){
            MessageDialog alert = new MessageDialog(this, getString(R.string.badShebaNumber));
            alert.show();
            return;
        }

        if (amountInput.getText().toString().length() < 1){
            MessageDialog alert = new MessageDialog(this, getString(R.string.badAmount));
            alert.show();
            return;
        }
        if (!InputValidator.isValidAmount(amountInput.getText().toString())) {
            MessageDialog alert = new MessageDialog(this, getString(R.string.badAmount));
            alert.show();
            return;
        }

        // An empty bank name means the sheba's bank code is not recognized.
        if (AppUtils2.getBankNameByCode(shebaInput.getText().toString()).equals("")){
            MessageDialog alert = new MessageDialog(this, getString(R.string.badShebaNumber));
            alert.show();
            return;
        }

        // A sheba whose bank name equals this fixed name is refused with its own message.
        if (AppUtils2.getBankNameByCode(shebaInput.getText().toString()).equals("\u0633\u0627\u0645\u0627\u0646")){
            MessageDialog alert = new MessageDialog(this, getString(R.string.no_to_saman));
            alert.show();
            return;
        }

        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // A fresh request is built here and is not stored in AppState or in the database by this
        // screen.
        DepositAchFundTransferRequestDTO request = new DepositAchFundTransferRequestDTO();
        request.setCommand((byte) 68);
        request.setAccount(AppState.mobileNumber);
        request.setSheba(shebaInput.getText().toString());
        request.setAmount(amountInput.getClearText());

        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until sendOrQueueRequest returns false.
        view.setEnabled(false);

        boolean shortWait = false;
        String req = request.toString();
        if (!AppUtils2.sendOrQueueRequest(this, req, shortWait, false)) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    public void onSetFavorites(View view) {
        selectFavoritesMode();
    }

    public void onSetNew(View view) {
        selectNewMode();
    }
}
