/*
 * Calls ImageCropActivity.saveCrop when the view is clicked.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class ImageCropSaveListener implements View.OnClickListener {
    final ImageCropActivity activity;

    ImageCropSaveListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View saveView) {
        activity.saveCrop();
    }
}
