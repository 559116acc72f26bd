/*
 * Plain holder for a hint text, a radius and x and y offsets, each stored as given with no range
 * checks. The ints start at 0 and the hint starts at null.
 */
package com.galbenia.samanak.model;

public class HighlightStyle {

    private String hint;
    private int radius;
    private int offsetX;
    private int offsetY;

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public String getHint() {
        return hint;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }
}
