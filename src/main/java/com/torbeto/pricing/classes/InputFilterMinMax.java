/*
 * Limits text input to whole numbers within two bounds by rejecting any edit that would leave a
 * number outside them.
 */
package com.torbeto.pricing.classes;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Integer.parseInt throws NumberFormatException here if either bound is not a whole number.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        try {

            // Joins the current text and the new text in that order. With bounds 1 and 100,
            // current text 10 plus a typed 5 gives 105, which is out of range, so an empty string
            // is returned and the 5 is dropped. Returning null keeps the edit, and text that fails
            // to parse is rejected like an out-of-range value.
            String stringAfterChange = dest.toString() + source.toString();
            int input = Integer.parseInt(stringAfterChange);

            if (isInRange(min, max, input))
                return null;

        } catch (NumberFormatException nfe) {

        }
        return "";
    }

    // Bounds may be given in either order.
    @SuppressWarnings("SameParameterValue")
    private boolean isInRange(int a, int b, int c) {
        if (b > a) {
            return c >= a && c <= b;
        } else {
            return c >= b && c <= a;
        }

    }

}
