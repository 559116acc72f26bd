/*
 * Selects the Sheba (IBAN) destination type on the EditFavorite screen. Only ibanRadio ends up
 * checked, only addIbanView ends up visible, and the name hint becomes the Sheba destination text.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.PersianTextShaper;

class ShebaOptionClickListener implements View.OnClickListener {

    final EditFavorite editFavorite;

    ShebaOptionClickListener(EditFavorite editFavorite) {
        this.editFavorite = editFavorite;
    }

    @Override
    public void onClick(View v) {
        // Setting all three radios and views keeps exactly one option active. The hint passes
        // through PersianTextShaper.shapeText before display.
        this.editFavorite.depositRadio.setChecked(false);
        this.editFavorite.cardRadio.setChecked(false);
        this.editFavorite.ibanRadio.setChecked(true);

        this.editFavorite.addDepositView.setVisibility(View.GONE);
        this.editFavorite.addCardView.setVisibility(View.GONE);
        this.editFavorite.addIbanView.setVisibility(View.VISIBLE);
        this.editFavorite.nameEdit.setHint(PersianTextShaper.shapeText(this.editFavorite.getString(R.string.sheba_dest_name)));
    }
}
