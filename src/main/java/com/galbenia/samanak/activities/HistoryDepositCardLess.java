/*
 * Lists the cardless requests stored for this device in reverse of query order, and tapping a row
 * opens the cardless result screen for that record. Unlike the other history lists, onCreate
 * queries the database before offering the help tour, and it keeps the object that
 * showShowcaseTour returns. This activity also acts as the row click listener: it passes itself to
 * CardlessRequestAdapter, and onClick maps the tapped view's tag back to a list index.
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
import com.galbenia.samanak.activities.cardless.DepositCardlessResult;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDepositCardLess extends BaseListActivity implements View.OnClickListener {

    /**
     * Starts empty so the adapter and onClick work on an empty list if the query fails.
     */
    List<CardlessRequestDTO> cardlessPayments = new ArrayList<>();
    int maxItems = 100;

    Button filterButton;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    /**
     * Holds the value returned by showShowcaseTour. It stays null when the help flag is false.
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
        // The tag must be the row's index as text. For example, a tag of 2 selects
        // cardlessPayments.get(2). A view without a tag gives the text "null", which makes
        // parseInt throw, and an index past the list end makes get throw.
        String tag = String.valueOf(v.getTag()).toString();
        // The chosen record goes to the result screen through the shared AppState field. The
        // intent carries only the FROM_HISTORY flag.
        AppState.cardlessRequest = cardlessPayments.get(Integer.parseInt(tag));
        Intent i = new Intent(this, DepositCardlessResult.class);
        i.putExtra("FROM_HISTORY", true);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_cardless_list);

        prefs=getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor= prefs.edit();

        DatabaseHelper helper =null;
        try {
            // The helper is closed in finally on success or failure, and it stays null if its
            // constructor throws.
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // Only rows whose user column equals AppState.deviceId are loaded.
            cardlessPayments = helper.getCardlessRequestDao().queryBuilder().where().eq("user", AppState.deviceId).query();
            // Reverses in place, so the last row the query returned is at index 0. The tag indexes
            // used in onClick refer to this reversed order.
            Collections.reverse(cardlessPayments);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.close();
            }
        }

        // The overlay shows while this flag is missing or true, and the same key is passed to
        // showShowcaseTour. No commitEditor call follows here, unlike the history screens that use
        // the same layout pattern.
        if (prefs.getBoolean("history_cardless_payer_help",true) ) {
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

            helpShowcase = AppUtils2.showShowcaseTour(this, prefsEditor, "history_cardless_payer_help", modelList, order);
        }


        // The first argument is the context and the second is the row click listener, both this
        // activity.
        setListAdapter(new CardlessRequestAdapter(this,this, 0, cardlessPayments, maxItems));

        filterButton = (Button) findViewById(R.id.title_bar_right_menu);
        HistoryDepositCardLessClickListener l = new HistoryDepositCardLessClickListener(this);
        filterButton.setOnClickListener(l);

        sortButton = (Button) findViewById(R.id.title_bar_left_menu);
        CardlessSortClickListener l2 = new CardlessSortClickListener(this);
        sortButton.setOnClickListener(l2);

        setListAdapter(new CardlessRequestAdapter(this,this,0,cardlessPayments,maxItems));


    }
}
