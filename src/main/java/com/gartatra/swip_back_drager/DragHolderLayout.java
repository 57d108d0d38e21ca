/*
 * LinearLayout with a transparent background that hands touch handling to a ViewDragHelper. The
 * helper decides when to intercept a gesture from the children, and onTouchEvent feeds it every
 * event. Its callback lets any child be captured and moved sideways without limits.
 */
package com.gartatra.swip_back_drager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class DragHolderLayout extends LinearLayout{

    //handles the touch events of this layout
    private ViewDragHelper dragHelper;

    public DragHolderLayout(Context context) {
        this(context, null);
    }

    public DragHolderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragHolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    //keeps this layout's background transparent
    private void initBackground() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the helper detects a drag, the gesture is taken from the child and later events go
        // to onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the remaining events of the gesture coming here.
        return true;
    }

    //lets a child be dragged sideways
    private static class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child can be captured, by any pointer.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The proposed left edge is returned unchanged, so horizontal movement has no bounds.
            return left;
        }
    }
}
