/*
 * Shows either the user's cards from the login response or their saved favorite accounts in one
 * RecyclerView, chosen by the intent's mode extra. onCreate picks the path. setupCardList builds a
 * CardListAdapter from AppState.loginResponse, while setupFavoriteList queries the favorites table
 * through ORMLite and builds a CardAdapter. Only one of the two adapter fields is set per run,
 * which is why the save and restore callbacks null-check each one before passing on the Bundle.
 * The back button finishes this screen and opens CardServices.
 */
package com.galbenia.samanak.activities.swip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.ValueTriple;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CardRecyclerActivity extends Activity {

    /**
     * Replaced in onCreate by the intent's mode extra, which may be null.
     */
    private String mode = "";
    private RecyclerView recyclerView;
    private CardListAdapter adapter;
    private CardAdapter favoriteAdapter;
    /**
     * Set to an empty list in onCreate, so the favorite adapter still gets a list if the database
     * query fails.
     */
    private List<FavoriteAccountsDTO> favoriteAccounts;

    @Override
    public void onBackPressed() {
        Intent intentNFC = new Intent(CardRecyclerActivity.this, CardServices.class);
        CardRecyclerActivity.this.finish();
        startActivity(intentNFC);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to every view inflated afterwards.
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_activity);
        favoriteAccounts = new ArrayList<>();

        mode = getIntent().getStringExtra("mode");
        // Only the exact mode selectFavoriteAccount shows favorites; null or any other mode shows
        // cards.
        if (mode!=null && mode.equals("selectFavoriteAccount")) {
            setupFavoriteList();
        } else {
            setupCardList();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(adapter != null) {
            adapter.saveState(outState);
        }
        if(favoriteAdapter != null ){
            favoriteAdapter.saveState(outState);
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (adapter != null) {
            adapter.restoreState(savedInstanceState);
        }
        if(favoriteAdapter != null ){
            favoriteAdapter.restoreState(savedInstanceState);
        }
    }

    private void setupCardList() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(CardRecyclerActivity.this));
        // Each row starts the bottom_up animation half of the animation's duration after the
        // previous row.
        LayoutAnimationController controller = new LayoutAnimationController(
                AnimationUtils.loadAnimation(CardRecyclerActivity.this, R.anim.bottom_up),
                0.5f);
        recyclerView.setLayoutAnimation(controller);
        List<ValueTriple> cards = new ArrayList<>();

        if (AppState.loginResponse.getCards() != null) {
            for (ValueTriple card : AppState.loginResponse.getCards()) {
                // Cards whose primary value parses to 1 or 10 are left out; a non-numeric primary
                // value throws NumberFormatException here.
                if(Integer.parseInt(card.getPrimaryValue()) != 1 && Integer.parseInt(card.getPrimaryValue()) != 10){
                    cards.add(card);
                }
            }
        }

        // In selectNFCForCard mode the filtered list is discarded and every card from the login
        // response is shown; that list may be null.
        if (mode!=null && mode.equals("selectNFCForCard")){
            cards = AppState.loginResponse.getCards();
        }
        // A null or empty result still gets an adapter over a fresh empty list, so the
        // RecyclerView always has one set.
        if (cards != null && cards.size() > 0) {
            adapter = new CardListAdapter(CardRecyclerActivity.this,
                    cards, mode);
        } else {
            ArrayList<ValueTriple> list = new ArrayList<>();
            adapter = new CardListAdapter(CardRecyclerActivity.this,
                    list, mode);
        }
        recyclerView.setAdapter(adapter);
    }

    private void setupFavoriteList() {

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(CardRecyclerActivity.this));
        LayoutAnimationController controller = new LayoutAnimationController(
                AnimationUtils.loadAnimation(CardRecyclerActivity.this, R.anim.bottom_up),
                0.5f);
        recyclerView.setLayoutAnimation(controller);

        try {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            Dao<FavoriteAccountsDTO, Integer> dao = helper.getFavoriteAccountsDao();

            QueryBuilder<FavoriteAccountsDTO, Integer> builder = dao.queryBuilder();
            // Keeps favorites of type 1 that belong to this device's id, excluding the account
            // currently held in AppState.mobileNumber.
            Where<FavoriteAccountsDTO, Integer> where = builder.where();
            where.eq("type", 1).and().eq("user", AppState.deviceId).and().ne("account",AppState.mobileNumber);
            favoriteAccounts = builder.query();

        } catch (SQLException e) {
            // When the query fails, favoriteAccounts keeps the empty list from onCreate, so the
            // screen shows no rows.
            e.printStackTrace();
        }

        // The mode is passed on so that FavoriteCardClickListener can add the favAccNum extra when
        // a transfer is chosen.
        favoriteAdapter = new CardAdapter(CardRecyclerActivity.this, mode, favoriteAccounts);
        recyclerView.setAdapter(favoriteAdapter);
    }
}
