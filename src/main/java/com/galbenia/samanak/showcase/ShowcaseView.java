/*
 * Draws the showcase dimming. Its whole canvas is filled with the overlay color, then each
 * OverlayPainter in shapes paints on top in list order.
 */
package com.galbenia.samanak.showcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.galbenia.samanak.graphics.OverlayPainter;

import java.util.ArrayList;
import java.util.List;

class ShowcaseView extends View {
    List<OverlayPainter> shapes;
    int overlayColor;

    public ShowcaseView(Context context) {
        super(context);
        // An alpha of 200 out of 255 gives black at about 78% opacity.
        this.overlayColor = Color.argb(200, 0, 0, 0);
        this.initView();
    }

    private void initView() {
        this.shapes = new ArrayList<>();
        this.setDrawingCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Software layer rendering is requested from API 11 on, where setLayerType exists.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(this.overlayColor);
        for (OverlayPainter shape : this.shapes) {
            shape.draw(canvas);
        }

    }
}
