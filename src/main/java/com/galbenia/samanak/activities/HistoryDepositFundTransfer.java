/*
 * Lists the accept responses stored for this device with one command value, in reverse of query
 * order. The screen uses the shared fund list layout and keeps that layout's own title. onCreate
 * offers the help tour for the sort and filter buttons and then loads the rows. It then binds them
 * to DepositFundHistoryAdapter and attaches the filter and sort listeners, each built with this
 * activity.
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
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositFundTransfer extends BaseListActivity {

    /**
     * Starts empty so the adapter gets a list even if the query fails.
     */
    List<AcceptResponseDTO> transfers = new ArrayList<>();
    int maxItems = 100;
    Button filterButton;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    private Button sortButton;

    @Override
    public void onBackPressed() {
        // Back just finishes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_fund_list);

        prefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The help overlay shows while this flag is missing or true. showShowcaseTour gets the
        // same key, so both strings must stay equal.
        if (prefs.getBoolean("history_deposit_fund_transfer_help", true)) {
            // The tour has two steps, sort on the left and then filter on the right.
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

            AppUtils2.showShowcaseTour(this, prefsEditor, "history_deposit_fund_transfer_help", modelList, order);


            // Persists the edits pending on prefsEditor, which showShowcaseTour also received.
            AppUtils2.commitEditor(prefsEditor);
        }

        DatabaseHelper helper = null;
        try {
            // The helper is closed in finally on success or failure, and it stays null if its
            // constructor throws.
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // The accept response table also holds rows with other command values, as the phone
            // transfer history reads the same table with 0x35. Only rows with command 0x0D and the
            // current AppState.deviceId are kept here.
            transfers = helper.getAcceptResponseDao().queryBuilder().where().eq("command", (byte) 0x0D).and().eq("user", AppState.deviceId).query();
            // Reverses in place, so the last row returned is shown first.
            Collections.reverse(transfers);
        } catch (SQLException e) {
            // The failure is only printed, and transfers stays the empty initial list.
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

        setListAdapter(new DepositFundHistoryAdapter(this, 0, transfers, maxItems));

        // The right title bar button filters and the left one sorts, the two views the help tour
        // pointed at.
        filterButton = (Button) findViewById(R.id.title_bar_right_menu);
        TransferMenuClickListener l = new TransferMenuClickListener(this);
        filterButton.setOnClickListener(l);

        sortButton = (Button) findViewById(R.id.title_bar_left_menu);
        TransferSortClickListener l2 = new TransferSortClickListener(this);
        sortButton.setOnClickListener(l2);


    }
}
