/*
 * Exposes the resource id of a single array resource, charge_array.
 */
package com.github.mikephil.charting;

public final class R$array {
    public static int charge_array=0x7f0f0000;
}
