/*
 * Slices are drawn from the data set's entries in list order, starting at rotationAngle, and each
 * sweep is scaled by phase while the grow animation runs. The centre and radius found in onDraw
 * are reused by the tap and drag handling, so before the first draw a tap selects nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.a.ag;
import com.github.mikephil.charting.b.e;
import com.github.mikephil.charting.d.b_2;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.h;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.f.c;

import java.util.List;

/**
 * Stand-in for the pie chart library that no registry serves: a View that draws the slices of its
 * data as plain arcs, with values and labels inside them, the hole and the centre text. A tap on a
 * slice selects it and tells the value-selected listener; a drag turns the pie when rotation is
 * on; long press and double tap go to the gesture listener. No legend is drawn.
 */
public class PieChart extends View {

    private final e legend = new e();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final GestureDetector gestures;
    private final float density;
    private final int touchSlop;

    private h data;
    private boolean usePercentValues;
    private String description;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    /** Kept for the library's spin after a drag; this stand-in stops when the finger lifts. */
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;
    private com.github.mikephil.charting.f.d valueListener;
    private c gestureListener;

    /** Share of each slice drawn, run from 0 to 1 by a(int, ag). */
    private float phase = 1f;
    private int highlighted = -1;
    private float centerX, centerY, radius;
    private float downX, downY, lastTouchAngle;
    private com.github.mikephil.charting.f.b_2 lastGesture = com.github.mikephil.charting.f.b_2.NONE;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(12f * density);
        gestures = new GestureDetector(context, new TapListener());
    }

    public void setData(h data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public e getLegend() {
        return legend;
    }

    /** Values are written as percentages of the total instead of as given. */
    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    /** Text at the bottom right; null draws none. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Extra space around the pie, in dp. */
    public void a(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
        // Stored as given in this stub, whereas the library's chart clamps the coefficient,
        // raising values below 0 to 0 and lowering values of 1 or more to 0.999.
        dragDecelerationFrictionCoef = coefficient;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerPaint.setTypeface(typeface);
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
    }

    public void setDrawHoleEnabled(boolean draw) {
        drawHole = draw;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    /** Label text size, in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.f.d listener) {
        valueListener = listener;
    }

    public void setOnChartGestureListener(c listener) {
        gestureListener = listener;
    }

    /** Highlights the given values; null or empty clears the highlight. The listener is not told. */
    public void a(b_2[] highlights) {
        // Only the first highlight is used in this stub, read as the position of an entry in the
        // data set, while the library highlights every value in the array it is given.
        highlighted = highlights == null || highlights.length == 0 ? -1 : highlights[0].getIndex();
        invalidate();
    }

    /** Grows the slices from nothing to full size over durationMillis. */
    public void a(int durationMillis, ag easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (description != null && !description.isEmpty()) {
            valuePaint.setTypeface(null);
            valuePaint.setColor(Color.BLACK);
            valuePaint.setTextSize(8f * density);
            valuePaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - offsetRight * density,
                    getHeight() - getPaddingBottom() - offsetBottom * density, valuePaint);
        }
        if (data == null || data.getDataSet().getEntries().isEmpty())
            return;
        i set = data.getDataSet();
        float shift = set.getSelectionShift() * density;
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float right = getWidth() - getPaddingRight() - offsetRight * density;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * density;
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius <= 0)
            return;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;

        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        float angle = rotationAngle;
        for (int k = 0; k < entries.size(); k++) {
            float sweep = sweepOf(entries.get(k), total);
            if (sweep > 0f) {
                float r = k == highlighted ? radius + shift : radius;
                float gap = entries.size() > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / r) : 0f;
                slicePaint.setColor(set.getColors().get(k % set.getColors().size()));
                drawRing(canvas, r, inner, angle + gap / 2f, Math.max(0f, sweep - gap));
                drawTexts(canvas, entries.get(k), total, angle + sweep / 2f, (radius + inner) / 2f);
            }
            angle += sweep;
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                slicePaint.setColor(transparentCircleColor);
                slicePaint.setAlpha(transparentCircleAlpha);
                drawRing(canvas, radius * transparentCircleRadius / 100f, inner, 0f, 360f);
            }
            if (Color.alpha(holeColor) > 0) {
                slicePaint.setColor(holeColor);
                slicePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, inner, slicePaint);
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            int width = (int) ((inner > 0f ? inner : radius) * 1.4f);
            StaticLayout layout = new StaticLayout(centerText, centerPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /** A slice from start over sweep degrees: a ring down to inner, or a wedge when inner is 0. */
    private void drawRing(Canvas canvas, float outer, float inner, float start, float sweep) {
        if (inner <= 0f) {
            slicePaint.setStyle(Paint.Style.FILL);
            oval.set(centerX - outer, centerY - outer, centerX + outer, centerY + outer);
            canvas.drawArc(oval, start, sweep, true, slicePaint);
        } else {
            float middle = (outer + inner) / 2f;
            slicePaint.setStyle(Paint.Style.STROKE);
            slicePaint.setStrokeWidth(outer - inner);
            oval.set(centerX - middle, centerY - middle, centerX + middle, centerY + middle);
            canvas.drawArc(oval, start, sweep, false, slicePaint);
        }
    }

    /** The value and, under it, the label of a slice, centred at the given angle and distance. */
    private void drawTexts(Canvas canvas, PieEntry entry, float total, float angle, float distance) {
        float x = centerX + distance * (float) Math.cos(Math.toRadians(angle));
        float y = centerY + distance * (float) Math.sin(Math.toRadians(angle));
        float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTypeface(data.getValueTypeface());
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTextSize(data.getValueTextSize() * density);
        canvas.drawText(data.formatValue(value), x, y, valuePaint);
        if (entry.getLabel() != null) {
            y += valuePaint.getFontSpacing();
            valuePaint.setTypeface(entryLabelTypeface);
            valuePaint.setColor(entryLabelColor);
            valuePaint.setTextSize(entryLabelTextSize * density);
            canvas.drawText(entry.getLabel(), x, y, valuePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = com.github.mikephil.charting.f.b_2.NONE;
            downX = event.getX();
            downY = event.getY();
            lastTouchAngle = angleAt(downX, downY);
            if (gestureListener != null)
                gestureListener.a(event, lastGesture);
        }
        gestures.onTouchEvent(event);
        if (action == MotionEvent.ACTION_MOVE && rotationEnabled
                && (lastGesture == com.github.mikephil.charting.f.b_2.ROTATE
                || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)) {
            lastGesture = com.github.mikephil.charting.f.b_2.ROTATE;
            float angle = angleAt(event.getX(), event.getY());
            rotationAngle += angle - lastTouchAngle;
            lastTouchAngle = angle;
            invalidate();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.b(event, lastGesture);
        }
        return true;
    }

    /** Selects the slice under (x, y), or clears the selection on a second tap or a miss. */
    private void selectAt(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            if (valueListener != null)
                valueListener.e_();
        } else {
            highlighted = index;
            if (valueListener != null)
                valueListener.a(data.getDataSet().getEntries().get(index), new b_2(index));
        }
        invalidate();
    }

    private int sliceAt(float x, float y) {
        if (data == null || radius <= 0f)
            return -1;
        double distance = Math.hypot(x - centerX, y - centerY);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f))
            return -1;
        float angle = ((angleAt(x, y) - rotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        float end = 0f;
        for (int k = 0; k < entries.size(); k++) {
            end += sweepOf(entries.get(k), total);
            if (angle < end)
                return k;
        }
        return -1;
    }

    private float sweepOf(PieEntry entry, float total) {
        return total > 0f ? entry.getValue() / total * 360f * phase : 0f;
    }

    private static float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry entry : entries)
            total += entry.getValue();
        return total;
    }

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    /** Taps, long presses and double taps. */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            lastGesture = com.github.mikephil.charting.f.b_2.SINGLE_TAP;
            if (highlightPerTap)
                selectAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = com.github.mikephil.charting.f.b_2.LONG_PRESS;
            if (gestureListener != null)
                gestureListener.a(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            lastGesture = com.github.mikephil.charting.f.b_2.DOUBLE_TAP;
            if (gestureListener != null)
                gestureListener.b(e);
            return true;
        }
    }
}
