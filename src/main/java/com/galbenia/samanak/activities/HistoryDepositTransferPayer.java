/*
 * Lists the payer fund transfer requests stored for this device with one command value, in reverse
 * of query order. Tapping a row opens the payer transfer result screen for that record. onCreate
 * queries the database before offering the help tour and keeps the returned tour object. This
 * activity is the row click listener: it passes itself to HistoryDepositTransferAdapter, and
 * onClick turns the tapped view's tag back into a list index.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.b.a.g;
import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositTransferPayer extends BaseListActivity implements View.OnClickListener {

    /**
     * Starts empty so the adapter and onClick work on an empty list when the query fails.
     */
    List<FundTransferPayerRequestDTO> transferPayers = new ArrayList<>();
    int maxItems = 100;

    Button filterButton;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    /**
     * Holds what showShowcaseTour returns. It stays null when the help flag is false.
     */
    private g helpShowcase;
    private Button sortButton;

    @Override
    public void onBackPressed() {
        // Back just finishes this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The tag must be the row index as text. For example, a tag of 0 picks
        // transferPayers.get(0), the first row after reversal. A missing tag becomes "null" and
        // makes parseInt throw, and an index beyond the list makes get throw.
        String tag = String.valueOf(v.getTag()).toString();
        // The chosen request goes to the result screen through the shared AppState field. The
        // intent carries only the FROM_HISTORY flag.
        AppState.fundTransferPayerRequest = transferPayers.get(Integer.parseInt(tag));
        Intent i = new Intent(this, DepositPayerFundTransferResult.class);
        i.putExtra("FROM_HISTORY", true);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_transfer_payer_list);

        prefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        DatabaseHelper helper = null;
        try {
            // The helper is closed in finally on both paths, and it stays null if its constructor
            // throws.
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Keeps only rows whose command equals the byte 0x57 and whose user equals
            // AppState.deviceId.
            transferPayers = helper.getFundTransferPayerDao().queryBuilder().where().eq("command", (byte) 0x57).and().eq("user", AppState.deviceId).query();
            // Reverses in place, so the indexes used as row tags follow this reversed order.
            Collections.reverse(transferPayers);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

        // The overlay shows while this flag is missing or true, and the same key goes to
        // showShowcaseTour. No commitEditor call follows here.
        if (prefs.getBoolean("history_transfer_payer_help", true)) {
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

            helpShowcase = AppUtils2.showShowcaseTour(this, prefsEditor, "history_transfer_payer_help", modelList, order);
        }


        // The first argument is the context and the second is the row click listener, both this
        // activity.
        setListAdapter(new HistoryDepositTransferAdapter(this, this, 0, transferPayers, maxItems));

        filterButton = (Button) findViewById(R.id.title_bar_right_menu);
        TransferPayerMenuClickListener l = new TransferPayerMenuClickListener(this);
        filterButton.setOnClickListener(l);

        sortButton = (Button) findViewById(R.id.title_bar_left_menu);
        ReverseSortListener l2 = new ReverseSortListener(this);
        sortButton.setOnClickListener(l2);

        setListAdapter(new HistoryDepositTransferAdapter(this, this, 0, transferPayers, maxItems));

    }
}
