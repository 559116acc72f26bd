package com.albinmathew.photocrop.cropoverlay.a;

/**
 * Stand-in for the photo-crop library that no registry serves: the four edges of the crop frame,
 * each holding its current coordinate in view pixels (x for LEFT/RIGHT, y for TOP/BOTTOM). The
 * view that draws the frame sets them.
 */
public enum a_2 {
    LEFT, TOP, RIGHT, BOTTOM;

    private float coordinate;

    /** Moves the edge to coordinate. */
    public void a(float coordinate) {
        this.coordinate = coordinate;
    }

    /** The edge's current coordinate. */
    public float c() {
        return coordinate;
    }
}
