/*
 * Lists the bill payments stored for this device with one command value, in reverse of query
 * order. onCreate first offers the help tour for the sort and filter buttons and then loads the
 * rows from the local database. It then binds the rows to BillPaymentHistoryAdapter and attaches
 * the filter and sort listeners, each built with this activity.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositBillPayment extends BaseListActivity {

    /**
     * Starts empty so the adapter has a list even when the query fails.
     */
    List<BillPaymentRequestDTO> billPayments = new ArrayList<>();
    int maxItems = 100;
    Button filterButton;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    private Button sortButton;

    @Override
    public void onBackPressed() {
        // Back just finishes, returning to the screen that launched this one.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_bill_list);

        prefs=getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor= prefs.edit();



        // The overlay shows while this flag is missing or true. showShowcaseTour receives the same
        // key, so both strings must match.
        if (prefs.getBoolean("history_deposit_bill_help",true) ) {
            // The tour has two steps: the sort button on the left, then the filter button on the
            // right, each with its help text.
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

            AppUtils2.showShowcaseTour(this, prefsEditor, "history_deposit_bill_help", modelList, order);


            // Saves the edits pending on prefsEditor, which showShowcaseTour was also given.
            AppUtils2.commitEditor(prefsEditor);
        }


        DatabaseHelper helper =null;
        try {
            // The helper is closed in finally on both paths, and it stays null if its constructor
            // throws.
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Both conditions must hold: the command column equals the byte 0x41 and the user
            // column equals AppState.deviceId. Rows with another command value in the same table
            // are left out.
            billPayments = helper.getBillPaymentDao().queryBuilder().where().eq("command", (byte) 0x41).and().eq("user", AppState.deviceId).query();
            // Reverses in place, so the last row returned by the query is shown first.
            Collections.reverse(billPayments);
        } catch (SQLException e) {
            // An SQLException is only printed, and billPayments stays the empty initial list.
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }
        setListAdapter(new BillPaymentHistoryAdapter(this, 0, billPayments, maxItems));

        // The right title bar button filters and the left one sorts, matching the views used in
        // the help tour.
        filterButton = (Button) findViewById(R.id.title_bar_right_menu);
        HistoryDepositBillPaymentClickListener l = new HistoryDepositBillPaymentClickListener(HistoryDepositBillPayment.this);
        filterButton.setOnClickListener(l);

        sortButton = (Button) findViewById(R.id.title_bar_left_menu);
        HistoryDepositBillPaymentReverseListener l2 = new HistoryDepositBillPaymentReverseListener(this);
        sortButton.setOnClickListener(l2);

        setListAdapter(new BillPaymentHistoryAdapter(this, 0, billPayments, maxItems));
    }
}
