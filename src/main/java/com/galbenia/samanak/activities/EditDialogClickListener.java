package com.galbenia.samanak.activities;

import android.view.View;

/**
 * Remembers the row and position it was created for and opens the edit dialog for that row.
 */
class EditDialogClickListener implements View.OnClickListener {
    final DepositGprsAdapter adapter;
    final int position;
    final View row;

    EditDialogClickListener(DepositGprsAdapter adapter, int position, View row) {
        this.adapter = adapter;
        this.position = position;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        adapter.showEditDialog(position, row);
    }
}
