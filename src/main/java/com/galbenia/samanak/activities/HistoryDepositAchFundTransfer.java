/*
 * Lists the ACH deposit transfer records saved on this device in reverse of query order, with sort
 * and filter buttons in the title bar. onCreate runs in a fixed order. It inflates the shared fund
 * list layout and offers the help tour pointing at both buttons. It then retitles the screen,
 * loads the rows from the local database and gives them to DepositAchHistoryAdapter. Finally it
 * attaches the filter and sort listeners, each built with this activity.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositAchFundTransfer extends BaseListActivity {

    /**
     * Starts as an empty list, so the adapter still gets a list when the query throws. A
     * successful query replaces it.
     */
    List<DepositAchFundTransferRequestDTO> achTransfers = new ArrayList<>();
    /**
     * Handed to every adapter built here, together with the list.
     */
    int maxItems = 100;
    Button filterButton;
    PersianTextView titleText;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    private Button sortButton;

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, which returns to the screen that started it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_fund_list);

        prefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The help overlay shows while this flag is missing or true. The same key string goes to
        // showShowcaseTour, so keep the two in step.
        if ( prefs.getBoolean("history_deposit_ach_transfer_help",true) ) {
            // The tour has two steps: the sort button on the left, then the filter button on the
            // right, each paired with its help text.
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

            AppUtils2.showShowcaseTour(this, prefsEditor, "history_deposit_ach_transfer_help", modelList, order);


            // Persists the edits pending on prefsEditor, the same editor that showShowcaseTour
            // received.
            AppUtils2.commitEditor(prefsEditor);
        }

        titleText = (PersianTextView) findViewById(R.id.title_text);
        // history_fund_list also serves the other fund transfer history screens, so the title is
        // set here to name this list.
        titleText.setText(getString(R.string.fund_transfer_ach));

        DatabaseHelper helper = null;
        try {
            // The helper uses the application context and is closed in finally on success or
            // failure. If the constructor itself throws, helper stays null and close is skipped.
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Only rows whose user column equals AppState.deviceId come back, so records stored
            // under another device id never show.
            achTransfers = helper.getDepositAchDao().queryBuilder().where().eq("user", AppState.deviceId).query();
            // Reverses the list in place, so the row the query returned last is shown first.
            Collections.reverse(achTransfers);
        } catch (SQLException e) {
            // The error is only printed, and achTransfers keeps its empty initial list, so the
            // screen opens with no rows.
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

        setListAdapter(new DepositAchHistoryAdapter(this, 0, achTransfers, maxItems));

        // The right title bar button is the filter and the left one is the sort, the same two
        // views the help tour pointed at.
        filterButton = (Button) findViewById(R.id.title_bar_right_menu);
        HistoryDepositAchFundTransferClickListener l = new HistoryDepositAchFundTransferClickListener(HistoryDepositAchFundTransfer.this);
        filterButton.setOnClickListener(l);

        sortButton = (Button) findViewById(R.id.title_bar_left_menu);
        HistoryDepositAchFundTransferReverseListener l2 = new HistoryDepositAchFundTransferReverseListener(this);
        sortButton.setOnClickListener(l2);

        setListAdapter(new DepositAchHistoryAdapter(this,0,achTransfers,maxItems));


    }
}
