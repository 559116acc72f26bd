/*
 * Calls ImageCropActivity.cancelCrop when the view is clicked.
 */
package com.galbenia.samanak.activities;

import android.view.View;

class ImageCropCancelListener implements View.OnClickListener {
    final ImageCropActivity activity;

    ImageCropCancelListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View cancelView) {
        activity.cancelCrop();
    }
}
