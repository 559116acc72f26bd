/*
 * Lists the user's cards in a RecyclerView and turns a tap on a row into an action chosen by the
 * global AppState.statusCode: opening a screen, or sending a card-save request. Each row comes
 * from a ValueTriple: the secondary value is the raw card number, the primary is a type code, and
 * the tertiary value plus the primary give the account text. onBindViewHolder stores the raw
 * number as the tag of both clickable views, and the listeners read it back from there. The
 * constructor registers this adapter as CardDepositFundTransfer's static callback and builds the
 * wait dialog, which the status-50 path shows and onError hides.
 */
package com.galbenia.samanak.activities.swip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardDepositFundTransfer;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.TokenRequestDTO;
import com.galbenia.samanak.listeners.DepositCallback;
import com.galbenia.samanak.util.AesCrypto;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.ValueTriple;
import com.galbenia.samanak.util.state.CardStateHelper;

import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DepositCallback {

    /**
     * Only touched by saveState and restoreState in this class.
     */
    private final CardStateHelper swipeHelper = new CardStateHelper();
    public Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's argument, so it can end up null; getItemCount and
     * onBindViewHolder both allow for that.
     */
    private List<ValueTriple> cards =new ArrayList<>();
    /**
     * Read by the click listeners for status 23: the value "selectCardForTransfer" makes them pass
     * the card number to the transfer screen.
     */
    String    source;
    ProgressDialog progressDialog;

    public CardListAdapter(Context context, List<ValueTriple> items, String source) {

        // Keeps the caller's list reference, so later changes to that list show up after a notify
        // call.
        this.cards =items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.source = source;
        // receives the deposit transfer callbacks
        CardDepositFundTransfer.callback =this;


        // Shown by the click listeners for status 50 and dismissed only in onError. It is
        // cancelable, so the user can close it if no completion arrives.
        this.progressDialog = new ProgressDialog(this.context);

        this.progressDialog.setMessage("لطفا منتظر بمانید ...");
        this.progressDialog.setCancelable(true);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cards == null ? 0 : cards.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainCardViewHolder viewHolder = (MainCardViewHolder) holder;

        // If this guard fails, the recycled holder keeps whatever the previous row put in it.
        if (cards !=null && position>=0  && position<cards.size()) {



            // The result is passed to bind as accountNo, where "0" and the type codes "1"/"10"
            // pick the layout.
            String  ibanNo= AppUtils2.normalizeDateCode(cards.get(position).getTertiaryValue(), cards.get(position).getPrimaryValue());


            String cardNumber =AppUtils2.formatCardNumber(cards.get(position).getSecondaryValue());
            String type=cards.get(position).getPrimaryValue();

            ((MainCardViewHolder) holder).cardView.setTag(cards.get(position).getSecondaryValue());
            ((MainCardViewHolder) holder).cardBackground.setTag(cards.get(position).getSecondaryValue());



            // The tags set above hold the unformatted number, which the listeners copy into
            // AppState.mobileNumber. Only the display text is formatted.
            viewHolder.bind( cardNumber,ibanNo,type);


        }

    }

    /**
     * Success does nothing here; only onError closes the progress dialog.
     */
    @Override
    public void onSuccess() {

    }


    public void saveState(Bundle outState) {
        swipeHelper.saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        swipeHelper.restoreState(savedInstanceState);
    }


    /**
     * Builds a command-106 request for the given card number with a timestamp as mid and sends or
     * queues it. It records AppState.tokenRequest in the database only when sendOrQueueRequest
     * returns true. The context must be an Activity, or the cast throws ClassCastException.
     */
    public void saveCard(String mobileNumber) {
        AppState.tokenRequest =new TokenRequestDTO();
        TokenRequestDTO tokenRequest = new TokenRequestDTO();
        tokenRequest.setCommand((byte) 106);
        tokenRequest.setCardNumber(String.valueOf(mobileNumber));
        tokenRequest.setTokenRequestMode(false);
        tokenRequest.setMid(AppUtils2.timestampForFileName());

        AppState.tokenRequest.setCommand((byte) 106);
        AppState.tokenRequest.setCardNumber(String.valueOf(mobileNumber));
        // Gives the stored record the same mid as the request that was sent, so the two can be
        // matched.
        AppState.tokenRequest.setMid(tokenRequest.getMid());


        if (AppUtils2.sendOrQueueRequest((Activity) context, tokenRequest.toString(),
                false, false)) {

            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance()
                    .getApplicationContext());
            try {
                // A failed insert is only printed; the helper is closed in finally either way.
                helper.getTokenRequestDao().create(AppState.tokenRequest);
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                helper.close();
            }


        }


    }

    /**
     * Wraps the value as {"data": value} before AES encryption. RegisteredCardAdapter.decrypt
     * reads the same "data" field back out.
     */
    public static String encryptPayload(String password, String decryptedData) throws GeneralSecurityException,
            JSONException {
        JSONObject object = new JSONObject();
        object.put("data", decryptedData);
        return AesCrypto.encrypt(password, object.toString());
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.row_list_main, parent, false);
        return new MainCardViewHolder(this, itemView);


    }

    @Override
    public void onError() {
        // The only place that closes the dialog shown for status 50.
        progressDialog.dismiss();

    }
}
