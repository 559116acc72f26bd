/*
 * Lists the cards stored in the registeredCardPref preferences and offers an add button and a help
 * dialog. onCreate reads the forpay extra, opens the preference files and calls loadCards.
 * loadCards copies every preference entry into a HashMap and hands it, with the forPay flag, to a
 * RegisteredCardAdapter. The title bar button is wired to RegisteredCardAddListener, and
 * showHelpDialog reuses the single dialog created in onCreate. Save and restore pass the Bundle to
 * the adapter only when it exists.
 */
package com.galbenia.samanak.activities.swip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.ui.widgets.PersianButton;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public class RegisteredCardActivity extends Activity {
    private RecyclerView recyclerView;
    private RegisteredCardAdapter adapter;
    /**
     * Holds every entry of registeredCardPref, keyed by its preference key, once loadCards has
     * run.
     */
    HashMap cards;
    Button attentionButton;

    /**
     * Created once in onCreate and reused by every showHelpDialog call, which replaces its content
     * view each time.
     */
    Dialog dialog;

    SharedPreferences.Editor defaultPrefsEditor;
    SharedPreferences defaultPrefs;
    SharedPreferences registeredPrefs;
    /**
     * Taken from the forpay extra, false when the intent lacks it, and passed to the adapter
     * unchanged.
     */
    boolean forPay = false;
    @Override
    public void onBackPressed() {
        Intent intentNFC = new Intent(RegisteredCardActivity.this, CardServices.class);
        RegisteredCardActivity.this.finish();
        startActivity(intentNFC);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registered_recyclerview_activity);

        attentionButton = (Button) findViewById(R.id.title_bar_attention);
        dialog = new Dialog(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        defaultPrefs = getSharedPreferences("defaultCardPref", MODE_APPEND);
        // The editor is created once here and kept in a field.
        defaultPrefsEditor = defaultPrefs.edit();
        registeredPrefs = getSharedPreferences("registeredCardPref", Context.MODE_PRIVATE);
        forPay = getIntent().getBooleanExtra("forpay",false);
        cards = new HashMap();
        // Wired before loadCards so the button is set even if loading fails.
        attentionButton.setOnClickListener(new RegisteredCardAddListener(this));
        try {
            loadCards();

        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException from loadCards is only printed; if it is thrown, adapter
            // may stay null, which the save and restore callbacks check for.
            e.printStackTrace();
        }

    }

    private void loadCards() throws GeneralSecurityException {
        // Every entry of the preference file is passed on, whatever its value type.
        cards = (HashMap) registeredPrefs.getAll();

        adapter = new RegisteredCardAdapter(RegisteredCardActivity.this,
                cards,forPay);
        recyclerView.setAdapter(adapter);

    }

    public void showHelpDialog() {
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's root attributes are not resolved against a
        // parent.
        View layout = inflater.inflate(R.layout.select_card_lay, null);
        dialog.setContentView(layout);
        dialog.setTitle(getString(R.string.main_help));
        PersianButton started = (PersianButton) dialog.findViewById(R.id.conf_dialog);
        // The confirm button gets a SelectCardCancelListener that holds this activity.
        started.setOnClickListener(new SelectCardCancelListener(RegisteredCardActivity.this));

        dialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(adapter != null)
        adapter.saveState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (adapter != null) {
            adapter.restoreState(savedInstanceState);
        }

    }
}
