package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the animated list library that no registry serves: a plain ListView, inflated from
 * a layout. The library animates rows as they scroll in; this stand-in does not.
 */
public class JazzyListView extends ListView {
    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
