/*
 * Lists the deposit charge records stored for this device in reverse of query order. onCreate
 * inflates the top-up list layout and offers the help tour for the sort and filter buttons. It
 * then loads the rows from the local database, binds them to DepositTopupHistoryAdapter, and
 * attaches the filter and sort listeners, each built with this activity.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.DepositChargeRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositCharge extends BaseListActivity {
    Button filterButton;
    /**
     * Starts empty so the adapter still gets a list when the query throws.
     */
    List<DepositChargeRequestDTO> chargeList=new ArrayList<>();
    int maxItems=100;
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
        setContentView(R.layout.history_topup_list);

        prefs=getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor= prefs.edit();

        // The overlay shows while this flag is missing or true. The same key is passed to
        // showShowcaseTour, so keep them equal.
        if (prefs.getBoolean("history_deposit_charge_help",true) ) {
            // The tour has two steps: the left sort button first, then the right filter button.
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

            AppUtils2.showShowcaseTour(this, prefsEditor, "history_deposit_charge_help", modelList, order);


            // Saves the edits pending on prefsEditor, the same editor handed to showShowcaseTour.
            AppUtils2.commitEditor(prefsEditor);
        }

        DatabaseHelper helper =null;
        try {
            // The helper is closed in finally on both paths, and if its constructor throws it
            // stays null and close is skipped.
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Only rows whose user column equals AppState.deviceId are loaded.
            chargeList = helper.getDepositChargeDao().queryBuilder().where().eq("user", AppState.deviceId).query();
            // Reverses in place, so the row the query returned last is shown first.
            Collections.reverse(chargeList);
        } catch (SQLException e) {
            // The failure is only printed, and chargeList stays the empty initial list, so no rows
            // are shown.
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }
        setListAdapter(new DepositTopupHistoryAdapter(this, 0, chargeList, maxItems));

        // The right title bar button is the filter and the left one is the sort, the same views
        // the tour highlights.
        filterButton = (Button) findViewById(R.id.title_bar_right_menu);
        ChargeMenuClickListener l = new ChargeMenuClickListener(this);
        filterButton.setOnClickListener(l);

        sortButton = (Button) findViewById(R.id.title_bar_left_menu);
        ChargeSortClickListener l2 = new ChargeSortClickListener(this);
        sortButton.setOnClickListener(l2);

        setListAdapter(new DepositTopupHistoryAdapter(this,0,chargeList,maxItems));



    }
}
