package com.galbenia.samanak.activities;

import android.view.View;

/**
 * Remembers the row position it was created for and opens the edit dialog for that row.
 */
class EditDialogClickListener implements View.OnClickListener {
    final DepositGprsAdapter adapter;
    final int position;

    EditDialogClickListener(DepositGprsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showEditDialog(position);
    }
}
