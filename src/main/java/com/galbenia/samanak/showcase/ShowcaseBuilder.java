/*
 * Lays a dimmed overlay over an activity's content and shows and hides it. The private constructor
 * is reached through from and attaches a FrameLayout holding a ShowcaseView into the content view,
 * then leaves it gone and fully transparent. show makes it visible, fades it in and installs the
 * tap-to-dismiss listener; hide fades it out and hands the end of the fade to a
 * HideAnimationListener. Targets from addTarget share this overlay and the flag for whether the
 * activity's first content child fits system windows.
 */
package com.galbenia.samanak.showcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public final class ShowcaseBuilder {
    /**
     * Static, so each new builder overwrites it; FingerPlacementListener reads display metrics
     * through it.
     */
    static Context appContext;
    private boolean fitsSystemWindows;
    FrameLayout overlay;
    private SharedPreferences preferences;
    private ShowcaseView view;
    ShowcaseListener listener;

    private ShowcaseBuilder(@NonNull Activity activity) {
        super();
        this.fitsSystemWindows = false;
        ShowcaseBuilder.appContext = activity.getApplicationContext();
        this.preferences = activity.getSharedPreferences("SHARED_TUTO", Context.MODE_PRIVATE);
        this.overlay = new FrameLayout(activity);
        this.view = new ShowcaseView(activity);
        Window window = activity.getWindow();
        if (window != null) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            if (decorView != null) {
                // If any lookup in this chain yields null, the overlay is not attached to the
                // window and fitsSystemWindows stays false.
                ViewGroup content = (ViewGroup) decorView.findViewById(16908290);
                if (content != null) {
                    content.addView(this.overlay, -1, -1);
                    this.overlay.addView(this.view, -1, -1);
                    // getFitsSystemWindows exists only from API 16, so older versions keep false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        View child = content.getChildAt(0);
                        this.fitsSystemWindows = (child != null) && (child.getFitsSystemWindows());
                    }
                }
            }
        }

        this.overlay.setVisibility(View.GONE);
        ViewCompat.setAlpha(this.overlay, 0f);
    }

    public ShowcaseTarget addTarget(int viewId) {
        return new ShowcaseTarget(this, this.findTargetView(viewId), this.fitsSystemWindows);
    }

    private View findTargetView(int viewId) {
        Context context = this.view.getContext();
        // Targets are found through the ShowcaseView's context, so a context that is not an
        // Activity yields a null target view.
        if ((context instanceof Activity)) {
            return ((Activity) context).findViewById(viewId);
        }

        return null;
    }

    @NonNull
    public static ShowcaseBuilder from(@NonNull Activity activity) {
        ShowcaseBuilder builder = new ShowcaseBuilder(activity);
        return builder;
    }

    public void hide() {
        ViewCompat.animate(this.overlay).alpha(0f).setDuration((long) this.overlay.getResources().getInteger(android.R.integer.config_mediumAnimTime)).setListener(new HideAnimationListener(this)).start();
    }

    /**
     * Layouts inflated here are stacked above the ShowcaseView in the order they are added.
     */
    public ShowcaseBuilder setContentLayout(int layoutId) {
        View view = LayoutInflater.from(this.view.getContext()).inflate(layoutId, this.overlay, false);
        this.overlay.addView(view, -1, -1);
        return this;
    }

    public ShowcaseBuilder show() {
        this.overlay.setVisibility(View.VISIBLE);
        ViewCompat.animate(this.overlay).alpha(1f).setDuration(this.overlay.getResources().getInteger(android.R.integer.config_longAnimTime)).start();
        this.overlay.setOnClickListener(new DismissClickListener(this));
        return this;
    }


}
