package com.b.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the tap-target tour library (served only as an AndroidX build, and this app uses
 * the support library): one shown tour step. It is a plain overlay over the activity window that
 * dims the screen, shows the target view in a circle and writes the title and description above
 * or below it. A tap on the target calls u.a(g); a tap elsewhere calls u.d(g) when the target is
 * cancelable.
 */
public class g extends View {
    private final f target;
    private final u listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetBounds = new Rect();

    private g(Activity activity, f target, u listener) {
        super(activity);
        this.target = target;
        this.listener = listener;
    }

    /** Shows the step for target over the activity's window. */
    public static g a(Activity activity, f target, u listener) {
        g view = new g(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Whether the step is still shown. */
    public boolean a() {
        return getParent() != null;
    }

    /** Removes the step and tells the listener; does nothing when it is already gone. */
    public void b(boolean userInitiated) {
        if (getParent() == null)
            return;
        ((ViewGroup) getParent()).removeView(this);
        listener.a(this, userInitiated);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(own);
        target.view.getLocationOnScreen(at);
        targetBounds.set(at[0] - own[0], at[1] - own[1],
                at[0] - own[0] + target.view.getWidth(), at[1] - own[1] + target.view.getHeight());

        paint.setColor(color(target.outerColorRes, Color.BLACK));
        paint.setAlpha((int) (target.outerAlpha * 255));
        canvas.drawPaint(paint);

        float density = getResources().getDisplayMetrics().density;
        float radius = Math.max(targetBounds.width(), targetBounds.height()) / 2f + 8f * density;
        if (!target.transparentTarget) {
            paint.setColor(color(target.targetColorRes, Color.WHITE));
            canvas.drawCircle(targetBounds.exactCenterX(), targetBounds.exactCenterY(), radius, paint);
        }
        canvas.save();
        canvas.translate(targetBounds.left, targetBounds.top);
        target.view.draw(canvas);
        canvas.restore();

        textPaint.setColor(color(target.textColorRes, Color.WHITE));
        textPaint.setTextSize(target.textSizeRes != 0
                ? getResources().getDimension(target.textSizeRes) : 18f * getResources().getDisplayMetrics().scaledDensity);
        if (target.drawShadow)
            textPaint.setShadowLayer(2f * density, 0f, density, 0x80000000);
        else
            textPaint.clearShadowLayer();
        int margin = (int) (24f * density);
        int width = Math.max(1, getWidth() - 2 * margin);
        StaticLayout layout = new StaticLayout(text(), textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        float top = targetBounds.centerY() < getHeight() / 2
                ? targetBounds.centerY() + radius + margin
                : targetBounds.centerY() - radius - margin - layout.getHeight();
        canvas.save();
        canvas.translate(margin, top);
        layout.draw(canvas);
        canvas.restore();
    }

    /** The title in bold over the description; an empty title is left out. */
    private CharSequence text() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(target.title)) {
            text.append(target.title);
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
            text.append('\n');
        }
        if (target.description != null)
            text.append(target.description);
        return text;
    }

    private int color(int colorRes, int fallback) {
        return colorRes != 0 ? ContextCompat.getColor(getContext(), colorRes) : fallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (targetBounds.contains((int) event.getX(), (int) event.getY()))
                listener.a(this);
            else if (target.cancelable)
                listener.d(this);
        }
        return true;
    }
}
