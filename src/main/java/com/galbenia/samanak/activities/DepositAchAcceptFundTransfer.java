/*
 * Shows the pending ACH transfer held in AppState.depositAchRequest for confirmation and, on Next,
 * stamps it and sends it. onResume calls populateFields to bind the views and fill them from that
 * shared request, so the request must be set before this screen resumes, and onNextClick reads the
 * views bound there. When the request carries a blank name, a name input is revealed and its text
 * becomes the request's name. After sendOrQueueRequest reports success, the request is also
 * inserted through the deposit ACH DAO, where DepositAchFundTransferResult later reads it back by
 * its mid.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositAchAcceptFundTransfer extends BaseActivity {

    PersianTextView accountText;
    PersianTextView shebaText;
    PersianTextView nameText;
    PersianTextView amountText;
    PersianTextView bankText;
    ProgressBar progressBar;
    LinearLayout nameLayout;
    PersianEditText nameInput;

    private void populateFields(){
        accountText = (PersianTextView) findViewById(R.id.deposit_ach_accept_fund_number);
        shebaText = (PersianTextView) findViewById(R.id.deposit_ach_accept_sheba_number);
        nameText = (PersianTextView) findViewById(R.id.deposit_ach_accept_name);
        amountText = (PersianTextView) findViewById(R.id.deposit_ach_accept_amount);
        bankText = (PersianTextView) findViewById(R.id.deposit_ach_accept_bank);
        nameLayout = (LinearLayout) findViewById(R.id.deposit_ach_name_part);
        nameInput = (PersianEditText) findViewById(R.id.deposit_ach_enter_name);

        // setFilters replaces any filters already on nameInput, so running this on every resume
        // does not add another filter each time.
        NameInputFilter filter = new NameInputFilter(this);
        nameInput.setFilters(new InputFilter[]{filter});

        accountText.setText(AppState.depositAchRequest.getAccount());
        // The stored sheba is shown with "IR" prepended, and onFavoritesClick removes those two
        // characters again with substring(2) before saving the favorite.
        shebaText.setText("IR"+AppState.depositAchRequest.getSheba());
        nameText.setText(AppUtils2.convertToPersianText(AppState.depositAchRequest.getName()));
        amountText.setText(AppUtils2.formatThousandsSeparator(AppState.depositAchRequest.getAmount()));
        bankText.setText(AppUtils2.getBankNameByCode(AppState.depositAchRequest.getSheba()));
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        // The progress bar stays hidden until onNextClick starts a send.
        progressBar.setVisibility(View.INVISIBLE);

        // the recipient's name must be entered by hand when the server returned none
        if (AppState.depositAchRequest.getName().trim().equals("")){
            // This only ever reveals the name row; when a name is present, the row keeps whatever
            // visibility the layout gives it.
            nameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing DepositAchFundTransfer forward and clears the
     * activities above it instead of stacking a new copy.
     */
    public void onBackClick(View view) {
        finish();
        Intent i = new Intent(this, DepositAchFundTransfer.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DepositAchFundTransfer.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound in onResume rather than here, so they are refreshed from AppState each
        // time the screen comes back.
        setContentView(R.layout.deposit_ach_accept_fund);
    }

    public void onFavoritesClick(View view) {
        // Type 2 matches the favorites query in DepositAchFundTransfer, so the saved account
        // appears in that list.
        AppUtils2.addFavoriteAccount(this, shebaText.getText().toString().substring(2), 2, AppUtils2.convertToPersianText(AppState.depositAchRequest.getName()), true);
    }

    public void onNextClick(View view) {

        // "1" marks a Latin name, "0" any other
        if (nameText.getText().toString().length() > 0){
            // The language flag is chosen from the first shown character: "Ali" starts with 'A'
            // and gives "1", while a name starting with a non-ASCII letter gives "0". An empty
            // nameText leaves the flag unchanged.
            char ch=nameText.getText().toString().charAt(0);
            if(( ch >= 'a' && ch <= 'z' ) || ( ch >= 'A' && ch <= 'Z' )){
                AppState.depositAchRequest.setLang("1");
            }else{
                AppState.depositAchRequest.setLang("0");
            }
        }

        if (AppState.depositAchRequest.getName().trim().equals("")){
            // The length check comes first so the charAt(0) calls below always have a character;
            // for example "a" fails here, "7a" fails the digit check and " a" fails the space
            // check.
            if (nameInput.getText().toString().length() < 2){
                MessageDialog dialog = new MessageDialog(this, getString(R.string.badName));
                dialog.show();
                return;
            }
            if (Character.isDigit(nameInput.getText().toString().charAt(0))){
                MessageDialog dialog = new MessageDialog(this, getString(R.string.badName));
                dialog.show();
                return;
            }
            if (Character.isSpaceChar(nameInput.getText().toString().charAt(0))){
                MessageDialog dialog = new MessageDialog(this, getString(R.string.badName));
                dialog.show();
                return;
            }

            // The flag is recomputed from the typed name, overriding the value taken from nameText
            // above.
            char ch=nameInput.getText().toString().charAt(0);
            if(( ch >= 'a' && ch <= 'z' ) || ( ch >= 'A' && ch <= 'Z' )){
                AppState.depositAchRequest.setLang("1");
            }else{
                AppState.depositAchRequest.setLang("0");
            }

            if (AppState.depositAchRequest.getLang().equals("0")){
                // Non-Latin names are stored through convertToKeyboardText, and the result screen
                // turns names with lang "0" back with convertToPersianText.
                AppState.depositAchRequest.setName(AppUtils2.convertToKeyboardText(nameInput.getText().toString()));
            }
            else{
                AppState.depositAchRequest.setName(nameInput.getText().toString());
            }
        }

        // The bar is shown and the button disabled so the request cannot be sent twice; both are
        // restored only when sendOrQueueRequest returns false.
        progressBar.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        AppState.depositAchRequest.setCommand((byte) 70);
        // A fresh mid, datetime and user are set before acceptToString serializes the request; the
        // result screen looks up the stored row by this mid.
        AppState.depositAchRequest.setMid(AppUtils2.timestampForFileName());
        AppState.depositAchRequest.setDatetime(AppUtils2.currentDateTime());
        AppState.depositAchRequest.setUser(AppState.deviceId);

        boolean shortWait = false;
        String req = AppState.depositAchRequest.acceptToString();
        if (!AppUtils2.sendOrQueueRequest(this, req, shortWait,false)) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setEnabled(true);
        }
        else{
            // The insert runs only after a successful send or queue. A SQLException is printed and
            // dropped, and the helper is closed in finally either way.
            DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            try {
                databaseHelper.getDepositAchDao().create(AppState.depositAchRequest);
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                databaseHelper.close();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateFields();
    }
}
