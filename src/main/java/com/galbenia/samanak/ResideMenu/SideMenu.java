package com.galbenia.samanak.ResideMenu;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galbenia.samanak.R;

/**
 * The side menu: a panel listing SideMenuItems that slides in over the activity's content from the
 * left (direction 0) or the right (direction 1). attachTo puts this layout between the window's
 * decor and the content, so touches the activity routes to dispatchTouchEvent still reach the
 * content. While the menu is open the content is scaled to the scale value (and turned a little
 * with use3D); a touch outside the panel closes it, and a long horizontal swipe opens or closes it.
 */
public class SideMenu extends FrameLayout {
    private final ScrollView[] panels = new ScrollView[2];
    private final LinearLayout[] lists = new LinearLayout[2];
    private final int panelWidth;
    private View content;
    private SideMenuListener listener;
    private boolean use3D;
    private float scaleValue = 1f;
    private int openDirection = -1;
    private float downX;
    private boolean swallowing;

    public SideMenu(Activity activity) {
        super(activity);
        panelWidth = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        for (int i = 0; i < 2; i++) {
            lists[i] = new LinearLayout(activity);
            lists[i].setOrientation(LinearLayout.VERTICAL);
            panels[i] = new ScrollView(activity);
            panels[i].setBackgroundColor(Color.WHITE);
            panels[i].setVisibility(GONE);
            panels[i].addView(lists[i]);
            addView(panels[i], new LayoutParams(panelWidth, LayoutParams.MATCH_PARENT,
                    i == 0 ? Gravity.LEFT : Gravity.RIGHT));
        }
    }

    /** Moves the activity's content into this layout and puts this layout in the decor view. */
    public void attachTo(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(content, 0);
        decor.addView(this, 0);
    }

    public void addMenuItem(SideMenuItem item, int direction) {
        lists[direction].addView(item);
    }

    public void setMenuListener(SideMenuListener listener) {
        this.listener = listener;
    }

    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /** Shows the primary colour of the given theme (the time-of-day theme) behind the content. */
    public void setBackground(int theme) {
        TypedArray a = getContext().obtainStyledAttributes(theme, new int[]{R.attr.colorPrimary});
        setBackgroundColor(a.getColor(0, Color.WHITE));
        a.recycle();
    }

    public boolean isOpened() {
        return openDirection >= 0;
    }

    /** Opens the menu on the given side (0 left, 1 right) and tells the listener. */
    public void selectTab(int direction) {
        if (isOpened()) {
            return;
        }
        openDirection = direction;
        panels[direction].setVisibility(VISIBLE);
        panels[direction].setTranslationX(direction == 0 ? -panelWidth : panelWidth);
        panels[direction].animate().translationX(0);
        content.animate().scaleX(scaleValue).scaleY(scaleValue)
                .rotationY(use3D ? (direction == 0 ? -10 : 10) : 0);
        if (listener != null) {
            listener.a();
        }
    }

    public void close() {
        if (isOpened()) {
            reset();
            if (listener != null) {
                listener.b();
            }
        }
    }

    /** Hides the menu at once and restores the content, without telling the listener. */
    public void reset() {
        openDirection = -1;
        for (ScrollView panel : panels) {
            panel.animate().cancel();
            panel.setVisibility(GONE);
        }
        content.animate().cancel();
        content.setScaleX(1f);
        content.setScaleY(1f);
        content.setRotationY(0f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            boolean onPanel = openDirection == 0 ? downX < panelWidth
                    : downX > getWidth() - panelWidth;
            // A touch outside the open panel only closes the menu; the rest of the gesture is dropped
            swallowing = isOpened() && !onPanel;
            if (swallowing) {
                close();
            }
        }
        if (swallowing) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowing = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > getWidth() / 3f) {
                // A swipe away from a side opens that side's menu; one back towards it closes it
                int direction = dx > 0 ? 0 : 1;
                if (!isOpened() && lists[direction].getChildCount() > 0) {
                    selectTab(direction);
                } else if (openDirection == 1 - direction) {
                    close();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
