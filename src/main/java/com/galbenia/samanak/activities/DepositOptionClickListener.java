/*
 * Selects the deposit destination type on the EditFavorite screen. Only the deposit radio ends up
 * checked, only the deposit input view ends up visible, and the name hint becomes the deposit
 * destination text.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.PersianTextShaper;

class DepositOptionClickListener implements View.OnClickListener {

    final EditFavorite editFavorite;

    DepositOptionClickListener(EditFavorite editFavorite) {
        this.editFavorite = editFavorite;
    }

    @Override
    public void onClick(View v) {
        // Every radio and view is set explicitly, which keeps exactly one option active. The hint
        // passes through PersianTextShaper.shapeText before display.
        this.editFavorite.depositRadio.setChecked(true);
        this.editFavorite.cardRadio.setChecked(false);
        this.editFavorite.ibanRadio.setChecked(false);

        this.editFavorite.addDepositView.setVisibility(View.VISIBLE);
        this.editFavorite.addCardView.setVisibility(View.GONE);
        this.editFavorite.addIbanView.setVisibility(View.GONE);
        this.editFavorite.nameEdit.setHint(PersianTextShaper.shapeText(this.editFavorite.getString(R.string.deposit_dest_name)));
    }
}
