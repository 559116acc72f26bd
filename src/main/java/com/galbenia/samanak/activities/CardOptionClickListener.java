/*
 * Selects the card destination type on the EditFavorite screen. Only the card radio ends up
 * checked, only the card input view ends up visible, and the name field's hint becomes the card
 * destination text.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.PersianTextShaper;

class CardOptionClickListener implements View.OnClickListener {

    final EditFavorite editFavorite;

    CardOptionClickListener(EditFavorite editFavorite) {
        this.editFavorite = editFavorite;
    }

    @Override
    public void onClick(View v) {
        // All three radios and views are set, so whichever option was selected before is cleared.
        // The deposit and Sheba listeners mirror this.
        this.editFavorite.depositRadio.setChecked(false);
        this.editFavorite.cardRadio.setChecked(true);
        this.editFavorite.ibanRadio.setChecked(false);

        this.editFavorite.addDepositView.setVisibility(View.GONE);
        this.editFavorite.addCardView.setVisibility(View.VISIBLE);
        this.editFavorite.addIbanView.setVisibility(View.GONE);
        this.editFavorite.nameEdit.setHint(PersianTextShaper.shapeText(this.editFavorite.getString(R.string.card_dest_name)));
    }
}
