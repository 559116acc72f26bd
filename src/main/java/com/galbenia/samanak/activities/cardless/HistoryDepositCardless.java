/*
 * Lists the device's saved cardless requests and opens DepositCardlessResult for the one tapped.
 * onCreate shows a first-run showcase tour, loads the rows with command 0x49 and the current
 * device id from the local database, and attaches the list adapter and a sort button. The deposits
 * list is shared: the adapter draws from it, SortClickListener reorders it in place, and onClick
 * indexes it by the tapped row's tag.
 */
package com.galbenia.samanak.activities.cardless;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.j256.ormlite.dao.Dao;
import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.BaseListActivity;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositCardless extends BaseListActivity implements View.OnClickListener {
    private Button menuButton;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;


    /**
     * Starts as an empty list, so a failed query leaves an empty history rather than null.
     */
    List<CardlessRequestDTO> deposits = new ArrayList<CardlessRequestDTO>();


    @Override
    public void onBackPressed()
    {
        finish();
    }
    @Override
    public void onClick(View view) {
        // The tag is the row position set by HistoryDepositAdapter. The chosen request is passed
        // through AppState.cardlessRequest, and the result screen reloads it by mid.
        String index = String.valueOf(view.getTag()).toString();
        AppState.cardlessRequest = deposits.get(Integer.parseInt(index));
        Intent intent = new Intent(this, DepositCardlessResult.class);
        // FROM_HISTORY makes the result screen show the track button and return to this list on
        // back.
        intent.putExtra("FROM_HISTORY",true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_fund_list);
        prefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The tour runs while the preference key is absent or true. showShowcaseTour receives the
        // editor and the key, and the editor is committed right after.
        if (prefs.getBoolean("history_deposit_cardless_help", true)) {
            List<ShowCaseModel> list = new ArrayList<ShowCaseModel>();
            ShowCaseModel model = new ShowCaseModel();
            model.setText(getString(R.string.sort_item));
            model.setView(findViewById(R.id.title_bar_left_menu));
            list.add(model);
            model = new ShowCaseModel();
            model.setText(getString(R.string.filter_item));
            model.setView(findViewById(R.id.title_bar_right_menu));
            list.add(model);

            final int[] counter = {0};
            AppUtils2.showShowcaseTour(this, prefsEditor, "history_deposit_cardless_help", list, counter);
            AppUtils2.commitEditor(prefsEditor);
        }
        DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
        try {
            Dao<CardlessRequestDTO, String> cardlessDao = helper.getCardlessRequestDao();
            // Only rows whose command is 0x49 and whose user is this device's id are listed,
            // reversed from the order the query returned them.
            deposits = cardlessDao.queryBuilder().where().eq("command",(byte) 0x49).and().eq("user",AppState.deviceId).query();
            Collections.reverse(deposits);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }


        menuButton = (Button) findViewById(R.id.title_bar_left_menu);
        // The sort button toggles the datetime order through SortClickListener.
        menuButton.setOnClickListener(new SortClickListener(this));

        HistoryDepositAdapter customListAdapter = new HistoryDepositAdapter(this, this, 0, deposits);
        setListAdapter(customListAdapter);


    }


}
