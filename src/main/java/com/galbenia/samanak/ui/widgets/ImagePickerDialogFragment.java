package com.galbenia.samanak.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Lets the user pick the camera or the gallery as the source of a picture, then tells the callback
 * ("Camera" or "Gallery") with the "idx" argument.
 */
public class ImagePickerDialogFragment extends DialogFragment
        implements DialogInterface.OnClickListener {
    private static final String[] ITEM_IDS = {"Camera", "Gallery"};
    private PickerCallback callback;

    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"دوربین", "گالری"}, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onItemPicked(ITEM_IDS[which], getArguments().getInt("idx"));
    }
}
