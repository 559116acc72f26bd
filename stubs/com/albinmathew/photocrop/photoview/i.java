package com.albinmathew.photocrop.photoview;

import android.graphics.Rect;

/**
 * Stand-in for the photo-crop library that no registry serves: gives the bounds, in view
 * coordinates, that the shown image is kept within.
 */
public interface i {
    Rect getImageBounds();
}
