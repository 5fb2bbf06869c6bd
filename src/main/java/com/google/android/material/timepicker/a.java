/*
 * Gesture listener for a TimePickerView that never consumes a double tap: onDoubleTap only
 * requires the view reference to be non-null and returns false, leaving the event unhandled.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Objects;

public final class a extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView q;

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent event) {
        int s = TimePickerView.s;
        Objects.requireNonNull(this.q);
        return false;
    }

    public a(TimePickerView view) {
        q = view;
    }
}
