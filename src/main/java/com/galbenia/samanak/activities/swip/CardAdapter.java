/*
 * Binds a list of saved favorite accounts to card rows in a RecyclerView, and maps a card number's
 * leading digits to a bank name and logo. onCreateViewHolder inflates row_list into a
 * CardViewHolder that keeps a reference to this adapter. onBindViewHolder fills that holder from
 * the list entry, and the holder calls back into getBankName and getBankLogo to pick the bank text
 * and image. The context and mode fields are read by the click listeners attached in the holder,
 * which use them to build and launch the next screen's intent. saveState and restoreState pass a
 * Bundle to a per-adapter CardStateHelper so the hosting activity can keep state across
 * recreation.
 */
package com.galbenia.samanak.activities.swip;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.state.CardStateHelper;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
    /**
     * Each adapter has its own helper; the hosting activity reaches it only through saveState and
     * restoreState.
     */
    private final CardStateHelper stateHelper = new CardStateHelper();
    private LayoutInflater inflater;
    private List<FavoriteAccountsDTO> favorites;
    /**
     * Public because the click listeners read it to build intents, and in the transfer case cast
     * it to Activity to finish it, so it must be an Activity for that path.
     */
    public Context context;
    /**
     * Package-visible for the listeners, which compare it with "selectCardForTransfer" and
     * "selectFavoriteAccount" to choose the transfer intent's extra; null is allowed and matches
     * neither.
     */
    String mode;

    public CardAdapter(Context context,String mode, List<FavoriteAccountsDTO> favorites) {
        this.favorites = favorites;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (favorites == null) ? 0 : favorites.size();
    }

    // Maps the card number's BIN prefix to the issuing bank's logo; 0 when no prefix matches
    public int getBankLogo(String binNumber) {
        // The checks run top to bottom and the first matching prefix wins. Every branch below,
        // including the final else, overwrites this value. A number shorter than six characters
        // can match no prefix and gets 0. The argument must be non-null because startsWith is
        // called on it directly.
        int res = R.drawable.bin_name_meht;
        if (binNumber.startsWith("603799") || binNumber.startsWith("170019"))
            res = R.drawable.bin_name_melli;
        else if (binNumber.startsWith("589210") || binNumber.startsWith("604932"))
            res = R.drawable.bin_name_sepah;
        else if (binNumber.startsWith("627648") || binNumber.startsWith("207177"))
            res = R.drawable.bin_name_tosee_saderat;
        else if (binNumber.startsWith("627961"))
            res = R.drawable.bin_name_sanat_madan;
        else if (binNumber.startsWith("603770") || binNumber.startsWith("639217"))
            res = R.drawable.bin_name_keshavarzi;
        else if (binNumber.startsWith("628023"))
            res = R.drawable.bin_name_maskan;
        else if (binNumber.startsWith("627760"))
            res = R.drawable.bin_name_post_bank_iran;
        else if (binNumber.startsWith("502908"))
            res = R.drawable.bin_name_tosee_tavon;
        else if (binNumber.startsWith("627412"))
            res = R.drawable.bin_name_eghtesad_novin;
        else if (binNumber.startsWith("622106") || binNumber.startsWith("639194"))
            res = R.drawable.bin_name_parsian;
        else if (binNumber.startsWith("639347") || binNumber.startsWith("502229"))
            res = R.drawable.bin_name_pasargad;
        else if (binNumber.startsWith("627488"))
            res = R.drawable.bin_name_kar_afarin;
        else if (binNumber.startsWith("621986"))
            res = R.drawable.bin_name_saman;
        else if (binNumber.startsWith("639346"))
            res = R.drawable.bin_name_sina;
        else if (binNumber.startsWith("639607"))
            res = R.drawable.bin_name_sarmaye;
        else if (binNumber.startsWith("636214"))
            res = R.drawable.bin_name_tat;
        else if (binNumber.startsWith("502806") || binNumber.startsWith("504706"))
            res = R.drawable.bin_name_shahr;
        else if (binNumber.startsWith("502938"))
            res = R.drawable.bin_name_dey;
        else if (binNumber.startsWith("603769"))
            res = R.drawable.bin_name_saderat;
        else if (binNumber.startsWith("610433") || binNumber.startsWith("774433"))
            res = R.drawable.bin_name_mellat;
        else if (binNumber.startsWith("627353") || binNumber.startsWith("585983"))
            res = R.drawable.bin_name_tejarat;
        else if (binNumber.startsWith("589463"))
            res = R.drawable.bin_name_refah;
        else if (binNumber.startsWith("627381"))
            res = R.drawable.bin_name_ansar;
        else if (binNumber.startsWith("636795") || binNumber.startsWith("936450"))
            res = R.drawable.bin_name_centerbank;
        else if (binNumber.startsWith("628157"))
            res = R.drawable.bin_name_tosee;
        else if (binNumber.startsWith("606737"))
            res = R.drawable.bin_name_meht;
        else if (binNumber.startsWith("606737"))
            res = R.drawable.bin_name_meht;
        else if (binNumber.startsWith("505809") || binNumber.startsWith("505847"))
            res = R.drawable.bin_name_khavarmiyaneh;
        else if (binNumber.startsWith("639599"))
            res = R.drawable.bin_name_ghavamin;
        else if (binNumber.startsWith("606256"))
            res = R.drawable.bin_name_mellal;
        else if (binNumber.startsWith("507677"))
            res = R.drawable.bin_name_noor;
        else if (binNumber.startsWith("505416"))
            res = R.drawable.bin_name_ghardeshgari;
        else
            res = 0;

        return res;
    }

    /**
     * Called from the activity's onSaveInstanceState, and only if this adapter was created.
     */
    public void saveState(Bundle b) {
        stateHelper.saveState(b);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // A null list or a position outside it binds nothing, so a recycled row keeps whatever it
        // showed before.
        if (favorites != null && (position >= 0 && position < favorites.size())) {
            // The type passed to AppUtils2.normalizeDateCode is the entry's numeric type turned
            // into text, alongside the raw account.
            String cardType = AppUtils2.normalizeDateCode(favorites.get(position).getAccount(), String.valueOf(favorites.get(position).getType()));
            // An account that already contains a dash is used as is; any other goes through
            // AppUtils2.insertDashEvery4 first.
            String cardNumber = favorites.get(position).getAccount().contains("-") ?
                    favorites.get(position).getAccount() : AppUtils2.insertDashEvery4(favorites.get(position).getAccount());

            ((CardViewHolder) holder).accountNumber.setText(favorites.get(position).getName());
            ((CardViewHolder) holder).card.setTag(favorites.get(position).getAccount());
            ((CardViewHolder) holder).cardBackground.setTag(favorites.get(position).getAccount());

                // bind uses its first argument for the bank lookup after removing dashes, and
                // shows its second as text. For example, "6037-9912-3456-7890" becomes
                // "6037991234567890", which starts with "603799" and so takes the first branch of
                // both lookups. The card and its background were tagged with the raw account just
                // above, so either click listener can read it back with getTag.
                cardViewHolder.bind(cardNumber, cardType);

        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.row_list, parent, false);
        // The holder keeps this adapter so bind and its listeners can reach the bank lookups,
        // context and mode.
        CardViewHolder holder = new CardViewHolder(this, view);
        return holder;
    }

    // Maps the card number's BIN prefix to the issuing bank's name; null when no prefix matches
    public String getBankName(String binNumber) {
        // Uses the same prefix order as getBankLogo, so for any number the name and logo come from
        // the same branch. A null argument throws, and a string shorter than six characters
        // returns null.
        String res = null;
        if (binNumber.startsWith("603799") || binNumber.startsWith("170019"))
            res = "بانک ملي";
        else if (binNumber.startsWith("589210") || binNumber.startsWith("604932"))
            res = "بانک سپه";
        else if (binNumber.startsWith("627648") || binNumber.startsWith("207177"))
            res = "بانک توسعه صادرات";
        else if (binNumber.startsWith("627961"))
            res = "بانک صنعت و معدن";
        else if (binNumber.startsWith("603770") || binNumber.startsWith("639217"))
            res = "بانک کشاورزي";
        else if (binNumber.startsWith("628023"))
            res = "بانک مسکن";
        else if (binNumber.startsWith("627760"))
            res = "پست بانک ايران";
        else if (binNumber.startsWith("502908"))
            res = "بانک توسعه تعاون";
        else if (binNumber.startsWith("627412"))
            res = "بانک اقتصاد نوين";
        else if (binNumber.startsWith("622106") || binNumber.startsWith("639194"))
            res = "بانک پارسيان";
        else if (binNumber.startsWith("639347") || binNumber.startsWith("502229"))
            res = "بانک پاسارگاد";
        else if (binNumber.startsWith("627488"))
            res = "بانک کارآفرين";
        else if (binNumber.startsWith("621986"))
            res = "بانک سامان";
        else if (binNumber.startsWith("639346"))
            res = "بانک سينا";
        else if (binNumber.startsWith("639607"))
            res = "بانک سرمايه";
        else if (binNumber.startsWith("636214"))
            res = "بانک آينده";
        else if (binNumber.startsWith("502806") || binNumber.startsWith("504706"))
            res = "بانک شهر";
        else if (binNumber.startsWith("502938"))
            res = "بانک دي";
        else if (binNumber.startsWith("603769"))
            res = "بانک صادرات";
        else if (binNumber.startsWith("610433") || binNumber.startsWith("774433"))
            res = "بانک ملت";
        else if (binNumber.startsWith("627353") || binNumber.startsWith("585983"))
            res = "بانک تجارت";
        else if (binNumber.startsWith("589463"))
            res = "بانک رفاه";
        else if (binNumber.startsWith("627381"))
            res = "بانک انصار";
        else if (binNumber.startsWith("636795") || binNumber.startsWith("936450"))
            res = "بانک مرکزي";
        else if (binNumber.startsWith("628157"))
            res = "موسسه اعتباري توسعه";
        else if (binNumber.startsWith("606737"))
            res = "موسسه مالي و اعتباري مهر";
        else if (binNumber.startsWith("606737"))
            res = "موسسه مالي و اعتباري مهر";
        else if (binNumber.startsWith("505809") || binNumber.startsWith("505847"))
            res = "بانک خاورميانه";
        else if (binNumber.startsWith("639599"))
            res = "بانک قوامين";
        else if (binNumber.startsWith("606256"))
            res = "موسسه مالي و اعتباري ملل";
        else if (binNumber.startsWith("507677"))
            res = "موسسه مالي و اعتباري نور";
        else if (binNumber.startsWith("505416"))
            res = "بانک گردشگري";

        return res;
    }

    /**
     * Counterpart of saveState, called from the activity's onRestoreInstanceState only when this
     * adapter exists.
     */
    public void restoreState(Bundle b) {
        stateHelper.restoreState(b);
    }
}
