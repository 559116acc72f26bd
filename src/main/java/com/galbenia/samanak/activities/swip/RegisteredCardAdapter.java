/*
 * Shows saved cards from a map whose keys are card numbers and whose values are encrypted strings.
 * Each value is decrypted with a password built from SessionData.scratchBuffer. The card whose
 * decrypted value equals the "token" preference in "defaultCardPref" is marked as the default.
 * Clicks go through CardSelectListener and CardToggleListener, which change that preference and
 * rebind all rows, so onBindViewHolder redraws the marker.
 */
package com.galbenia.samanak.activities.swip;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AesCrypto;
import com.galbenia.samanak.util.Bank;
import com.galbenia.samanak.util.BankLogo;
import com.galbenia.samanak.util.SessionData;
import com.galbenia.samanak.util.state.CardStateHelper;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RegisteredCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final CardStateHelper crypto = new CardStateHelper();
    public Context context;
    boolean selectable =false;
    /**
     * keys and encryptedNumbers are parallel lists; index i in one belongs with index i in the
     * other.
     */
    List keys;
    List encryptedNumbers;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Starts at -1; the listeners set it to a row index or -2.
     */
    int selectedPosition= -1;
    HashMap cardMap;
    List<RegisteredCard> items;
    private LayoutInflater inflater;
    /**
     * Overwritten by each new RegisteredCardViewHolder, so it points to the most recently created
     * row's layout.
     */
    LinearLayout accountLayout;
    public RegisteredCardAdapter(Context context, HashMap items, boolean selectable) throws GeneralSecurityException {
        this.selectable =selectable;
        this.cardMap = items;
        this.items = new ArrayList<>();

        // keySet and values of the same unchanged HashMap iterate in matching order, which keeps
        // key i paired with value i.
        keys=new ArrayList(this.cardMap.keySet());
        List values =new ArrayList(this.cardMap.values());
        encryptedNumbers =new ArrayList();
        for (int i = 0; i < values.size(); i++) {
            // A decryption failure throws GeneralSecurityException out of the constructor. A JSON
            // failure gives "" for that card.
            encryptedNumbers.add(decrypt(new String(SessionData.scratchBuffer), String.valueOf(values.get(i))));
        }
        for (int i = 0; i < keys.size(); i++) {


                RegisteredCard item = new RegisteredCard(this, String.valueOf(encryptedNumbers.get(i)), String.valueOf(keys.get(i)));
                this.items.add(item);

            }






        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The listeners share prefs and prefsEditor through the package-private fields.
        prefs = this.context.getSharedPreferences(
                "defaultCardPref", Context.MODE_APPEND);
        prefsEditor = prefs.edit();

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegisteredCardViewHolder viewHolder = (RegisteredCardViewHolder) holder;

        if (items !=null && position>=0  && position<items.size()) {


            String cardNumber =items.get(position).getCardNumber();


            String encCard=items.get(position).getEncryptedCard();

            String token= prefs.getString("token", "");
            // cardNumber must have at least 6 characters, or substring throws.
            String bin=cardNumber.substring(0,6);

            // For other prefixes, the logo and background come from the Bank and BankLogo lookups
            // and only the icon shows the default. For "621986" the background itself also
            // changes: debit_retail for the default, debit_black otherwise.
            if(!bin.equals("621986")){
                viewHolder.bankLogo.setVisibility(View.VISIBLE);
                viewHolder.bankLogo.setImageResource(Bank.findLogoByBin(bin));
                viewHolder.cardBackground.setBackgroundResource(BankLogo.getLogoResIdByBin(bin));


                if (encCard.equals(token))
                    viewHolder.messageIcon.setVisibility(View.VISIBLE);
                else
                    viewHolder.messageIcon.setVisibility(View.INVISIBLE);

            }
            else {

                viewHolder.bankLogo.setVisibility(View.INVISIBLE);

                if (encCard.equals(token)) {
                    viewHolder.messageIcon.setVisibility(View.VISIBLE);
                    viewHolder.cardBackground.setBackgroundResource(R.drawable.debit_retail);

                }else {
                    viewHolder.messageIcon.setVisibility(View.INVISIBLE);
                    viewHolder.cardBackground.setBackgroundResource(R.drawable.debit_black);

                }


            }


            ( viewHolder.cardView).setTag(encCard);
            ( viewHolder.cardBackground).setTag(encCard);




            // The raw map key is formatted inside the holder.
            viewHolder.bindCardNumber(cardNumber);


        }
        // New listeners are made on each bind with the current position, even when the guard above
        // failed.
        viewHolder.cardBackground.setOnClickListener(new CardSelectListener(this, viewHolder, position));
        viewHolder.cardView.setOnClickListener(new CardToggleListener(this, viewHolder, position));


    }

    /**
     * Decrypts with AES, parses the result as JSON and returns its "data" field. For example, a
     * plaintext of {"data":"X"} returns "X". A parse or cast failure is printed and returns "",
     * while an AES failure propagates.
     */
    public String decrypt(String password, String encryptedData) throws GeneralSecurityException {
        String data=AesCrypto.decrypt(password, encryptedData);
        String decryptedData="";
        try {
            JSONObject object = new JSONObject(data);
             decryptedData = (String) object.get("data");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return decryptedData;
    }

    public void saveState(Bundle outState) {
        // The helper is used only for saving and restoring state.
        crypto.saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        crypto.restoreState(savedInstanceState);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView adds the row.
        View itemView = inflater.inflate(R.layout.reg_card_row_list, parent, false);
        return new RegisteredCardViewHolder(this, itemView);


    }


}
