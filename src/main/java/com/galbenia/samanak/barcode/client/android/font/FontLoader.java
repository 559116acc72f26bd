/*
 * Builds a Typeface from the bundled font asset fonts/yekan.ttf, read through the given context's
 * AssetManager.
 */
package com.galbenia.samanak.barcode.client.android.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    public static Typeface loadFont(Context context) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/yekan.ttf");
        return typeFace;
    }
}
