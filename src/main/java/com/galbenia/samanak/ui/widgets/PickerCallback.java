package com.galbenia.samanak.ui.widgets;

/**
 * Told which source ImagePickerDialogFragment's user picked: itemId "Camera" or "Gallery", with
 * the "idx" argument the fragment was given.
 */
public interface PickerCallback {
    void onItemPicked(String itemId, int idx);
}
