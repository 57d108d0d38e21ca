/*
 * Adapts a GestureDetector to a View touch listener so a view can react to double taps. onTouch
 * feeds each MotionEvent to the detector, whose inner callback reports double taps to the
 * DoubleTapListener given at construction.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DoubleTapTouchListener implements View.OnTouchListener {

    private DoubleTapListener doubleTapListener;

    private SingleTapListener singleTapListener;

    private GestureDetector gestureDetector;

    public DoubleTapTouchListener(Context context, DoubleTapListener doubleTapListener) {
        this.gestureDetector = new GestureDetector(context, new GestureCallback());
        this.doubleTapListener = doubleTapListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private class GestureCallback extends GestureDetector.SimpleOnGestureListener {
        /**
         * Claiming the down event keeps the rest of the gesture coming to this view; returning
         * false would drop later events and no second tap would be seen.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consumes the double tap after notifying the listener, which must not be null.
            doubleTapListener.onDoubleTap(e);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return singleTapListener!=null ? singleTapListener.onSingleTap(e) : super.onSingleTapUp(e);
        }
    }

    public interface DoubleTapListener {
        void onDoubleTap(MotionEvent e);
    }
    
    public interface SingleTapListener {
        boolean onSingleTap(MotionEvent e);
    }
}
