/*
 * Saves the edit dialog's title and picture for the entry at the captured position. The entry's
 * phone takes the typed text and its owner name takes host.picPath at once. The matching PinDTO
 * then gets the same title and picture, or, when none exists, a new unpinned record stamped with
 * the current time is created. Storage errors are only printed, and the list is refreshed and the
 * dialog cancelled whether or not storage succeeds.
 */
package com.galbenia.samanak.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.PinDTO;
import com.galbenia.samanak.ui.widgets.PersianEditText;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

class SaveTitleClickListener implements View.OnClickListener {
    final DepositGprsAdapter adapter;
    final int position;
    final PersianEditText text;
    final AlertDialog dialog;

    SaveTitleClickListener(DepositGprsAdapter adapter, int position, PersianEditText text, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The in-memory entry changes before storage, so the list shows the new title even if the
        // save fails.
        adapter.items.get(position).setPhone(text.getText().toString());
        adapter.items.get(position).setOwnerName(adapter.host.picPath);
        try {
            List<PinDTO> pinDTOs = null;
            pinDTOs = new DatabaseHelper(
                    SamanakApplication.getInstance().getApplicationContext()).getPinDao().queryForEq("account",
                    adapter.items.get(position).getFullNumber());

            // Only the first record for the account is updated.
            if (pinDTOs.size() > 0) {
                pinDTOs.get(0).setTitle(text.getText().toString());
                pinDTOs.get(0).setPic(adapter.host.picPath);
                (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getPinDao()).update(pinDTOs.get(0));
            } else {

                try {
                    PinDTO pinDTO = new PinDTO();
                    pinDTO.setAccount(adapter.items.get(position).getFullNumber());
                    // Pin 0 keeps a titled entry unpinned; the time is set anyway.
                    pinDTO.setPin((short) 0);
                    pinDTO.setType(1);
                    pinDTO.setTitle(text.getText().toString());
                    pinDTO.setPic(adapter.host.picPath);
                    Date date = new Date();
                    pinDTO.setMiliSecond(date.getTime());
                    new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getPinDao().create(pinDTO);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                if (adapter.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    adapter.swipeLayout.close();
                }
            }


        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Closing every swipe and invalidating the data makes the list redraw its rows from items.
        adapter.swipeLayout.close();
        adapter.closeAllItems();
        adapter.notifyDataSetInvalidated();
        adapter.host.listView.invalidate();

        dialog.cancel();
    }
}
