/*
 * Supplies image bounds to the photo crop view by building a Rect from the crop overlay's four
 * edge values.
 */
package com.galbenia.samanak.activities;

import android.graphics.Rect;

class CropImageBoundsProvider implements com.albinmathew.photocrop.photoview.i {
    final ImageCropActivity activity;

    CropImageBoundsProvider(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public Rect getImageBounds() {
        // Each edge value from c() is cut to an int by the cast, so fractional edges are truncated
        // toward zero.
        return new Rect((int) com.albinmathew.photocrop.cropoverlay.a.a_2.LEFT.c(),
                (int) com.albinmathew.photocrop.cropoverlay.a.a_2.TOP.c(),
                (int) com.albinmathew.photocrop.cropoverlay.a.a_2.RIGHT.c(),
                (int) com.albinmathew.photocrop.cropoverlay.a.a_2.BOTTOM.c());
    }
}
