/*
 * Lists the accept responses stored for this device with the command value used for phone
 * transfers, in reverse of query order. It shares the fund list layout with the other transfer
 * histories, so onCreate sets its own title after the help tour. It then loads the rows, binds
 * them to DepositFundHistoryAdapter2, and attaches the filter and sort listeners, each built with
 * this activity.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositPhoneFundTransfer extends BaseListActivity {

    /**
     * Starts empty so the adapter still gets a list when the query throws.
     */
    List<AcceptResponseDTO> transfers = new ArrayList<>();
    int maxItems = 100;
    Button filterButton;
    PersianTextView titleText;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    private Button sortButton;

    @Override
    public void onBackPressed() {
        // Back only finishes, returning to the screen that started this one.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_fund_list);

        prefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The overlay shows while this flag is missing or true. The same key is passed to
        // showShowcaseTour, so both strings must match.
        if (prefs.getBoolean("history_deposit_phone_transfer_help", true)) {
            // The tour has two steps, the left sort button and then the right filter button.
            List<ShowCaseModel> modelList = new ArrayList<>();
            ShowCaseModel model = new ShowCaseModel();
            model.setText(getString(R.string.sort_item));
            model.setView(findViewById(R.id.title_bar_left_menu));
            modelList.add(model);

            model = new ShowCaseModel();
            model.setText(getString(R.string.filter_item));
            model.setView(findViewById(R.id.title_bar_right_menu));
            modelList.add(model);

            int[] order = {0};

            AppUtils2.showShowcaseTour(this, prefsEditor, "history_deposit_phone_transfer_help", modelList, order);


            // Saves the edits pending on prefsEditor, which showShowcaseTour was also given.
            AppUtils2.commitEditor(prefsEditor);
        }

        titleText = (PersianTextView) findViewById(R.id.title_text);
        // This title is what sets the screen apart from the other lists built on
        // history_fund_list.
        titleText.setText(getString(R.string.phone_fund_transfer));

        DatabaseHelper helper = null;
        try {
            // The helper is closed in finally on both paths, and it stays null if its constructor
            // throws.
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Reads the same table as the deposit fund transfer history, which uses command 0x0D.
            // The command byte 0x35 together with AppState.deviceId selects this list's rows.
            transfers = helper.getAcceptResponseDao().queryBuilder().where().eq("command", (byte) 0x35).and().eq("user", AppState.deviceId).query();
            // Reverses in place, so the row the query returned last appears first.
            Collections.reverse(transfers);
        } catch (SQLException e) {
            // The error is only printed, and transfers stays the empty initial list, so the screen
            // shows no rows.
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

        setListAdapter(new DepositFundHistoryAdapter2(this, 0, transfers, maxItems));

        // The right title bar button is the filter and the left one is the sort.
        filterButton = (Button) findViewById(R.id.title_bar_right_menu);
        PhoneTransferMenuClickListener l = new PhoneTransferMenuClickListener(this);
        filterButton.setOnClickListener(l);

        sortButton = (Button) findViewById(R.id.title_bar_left_menu);
        PhoneTransferSortClickListener l2 = new PhoneTransferSortClickListener(this);
        sortButton.setOnClickListener(l2);

        setListAdapter(new DepositFundHistoryAdapter2(this, 0, transfers, maxItems));


    }
}
