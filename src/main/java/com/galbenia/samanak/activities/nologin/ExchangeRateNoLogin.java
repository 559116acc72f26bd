/*
 * Currency converter screen for users who are not logged in. onCreate takes rate rows from
 * AppState, tags each row with its currency code, fills the list and attaches listeners that all
 * work on this activity's fields. The item listener sets rate and picked, the tab listeners switch
 * buyMode and rebuild the adapter, the swap listener flips reversed, and the amount watcher
 * formats input and computes the result. A simulated tap on row 0 supplies the first rate. Back
 * navigation hides the keyboard and returns to BillNoLoginServices.
 */
package com.galbenia.samanak.activities.nologin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.b.ExchangeRateAdapter;
import com.galbenia.samanak.model.ContactInfo;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.CircleImageView;

import java.util.List;

public class ExchangeRateNoLogin extends ThemeActivity {
    PersianEditText amountEdit, resultEdit;
    /**
     * Flag drawable of the picked currency; the swap listener uses it.
     */
    int flagRes;
    ExchangeRateAdapter adapter;
    /**
     * Digit-only rate of the picked row. It is null until the first row tap, and AmountTextWatcher
     * checks for that.
     */
    String rate;
    /**
     * Row last tapped; the tab listeners find it with indexOf and tap it again.
     */
    ContactInfo picked;
    ListView exchangeList;
    CircleImageView imageFrom;
    CircleImageView imageTo;
    PersianTextView tabBuy;
    PersianTextView tabSell;
    /**
     * When true, the buy rate is read; only the tab listeners change it.
     */
    boolean buyMode = true;
    /**
     * True when rial is the source and the amount is divided by the rate.
     */
    boolean reversed = false;
    private PersianEditText searchEdit;
    PersianTextView txtFrom;
    PersianTextView txtTo;
    private PersianTextView changeButton;
    private RelativeLayout countriesLayout;

    /**
     * Has to run after setContentView, because it looks up views in that layout.
     */
    private void initViews() {
        amountEdit = (PersianEditText) findViewById(R.id.edit_exchange);
        searchEdit = (PersianEditText) findViewById(R.id.search);
        resultEdit = (PersianEditText) findViewById(R.id.result);
        countriesLayout = (RelativeLayout) findViewById(R.id.countries);
        tabBuy = (PersianTextView) findViewById(R.id.tabBuy);
        tabSell = (PersianTextView) findViewById(R.id.tabSell);
        txtFrom = (PersianTextView) findViewById(R.id.txtFtom);
        txtTo = (PersianTextView) findViewById(R.id.txtTO);
        imageFrom = (CircleImageView) findViewById(R.id.imageFrom);
        imageTo = (CircleImageView) findViewById(R.id.imageTo);
        changeButton = (PersianTextView) findViewById(R.id.change);
        exchangeList = (ListView) findViewById(R.id.exchangeList);
    }

    public void onBackClick(View v) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), 2);
        finish();
        Intent i_login = new Intent(ExchangeRateNoLogin.this,
                BillNoLoginServices.class);
        // CLEAR_TOP brings back an existing BillNoLoginServices in the stack instead of stacking a
        // new one.
        i_login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i_login);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), 2);
        finish();
        Intent i_login = new Intent(ExchangeRateNoLogin.this,
                BillNoLoginServices.class);
        i_login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_rate_without_login);

        initViews();
        // AppState.exchangeRateResponse has to be loaded before this screen opens.
        List<ContactInfo> models = AppState.exchangeRateResponse
                .getExchangeRateModels();
        txtTo.setText("ریال");
        imageTo.setImageResource(R.drawable.irr);
        // Set before the watcher is attached, so this 1 is neither formatted nor converted here;
        // the first row tap computes its result.
        amountEdit.setText("1");
        amountEdit.clearFocus();
        amountEdit.setOnClickListener(new AmountClickListener(this));
        tabBuy.setBackground(getResources().getDrawable(
                R.drawable.blue_dark_transparent));
        // The true flag matches the initial buyMode of true, as SellTabClickListener uses for buy
        // mode.
        adapter = new ExchangeRateAdapter(models,
                getApplicationContext(), true);
        // Each row's currency code is written into its email field before the list is attached.
        for (ContactInfo c : models) {
            c.setEmail(AppUtils2.getCurrencyDetails(
                    c.getName()).getCode());
        }
        exchangeList.setAdapter(adapter);
        exchangeList.setOnItemClickListener(new ExchangeRateItemClickListener(this));
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        // tabSell gets the listener that sets buyMode false and tabBuy the one that sets it true.
        // Both share models, so indexOf(picked) finds the current row.
        tabSell.setOnClickListener(new BuyTabClickListener(this, models));
        tabBuy.setOnClickListener(new SellTabClickListener(this, models));

        changeButton.setOnClickListener(new SwapCurrenciesListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        // Runs the item listener for row 0 so that rate, picked and the result for the amount 1
        // are set before the user types.
        exchangeList.performItemClick(
                exchangeList.getAdapter().getView(0, null, null), 0,
                exchangeList.getAdapter().getItemId(0));
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
}
