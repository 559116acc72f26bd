package com.galbenia.samanak.graphics;

import android.graphics.Canvas;

/**
 * A shape that the showcase overlay draws on top of its tint, in list order.
 */
public interface OverlayPainter {
    void draw(Canvas canvas);
}
