/*
 * Draws a drawable divider between the items of a RecyclerView that uses a LinearLayoutManager (a
 * GridLayoutManager also passes the cast). getItemOffsets reserves a gap the size of the
 * drawable's intrinsic width or height before every item except adapter position 0. onDraw paints
 * the drawable just after each attached child. The orientation is read from the layout manager on
 * every call, and only HORIZONTAL and VERTICAL are acted on.
 */
package com.loopeer.android.apps.marukoya.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerDecoration(Context context, @DrawableRes int drawableRes) {
        this(ContextCompat.getDrawable(context, drawableRes));
    }

    public DividerDecoration(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The helper names describe the bar's shape, not the list direction: a horizontal list
        // gets a vertical bar to the right of each child, and a vertical list gets a horizontal
        // bar below each child.
        int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The first adapter item gets no offset, so no gap is reserved before the list's first
        // item.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }

        int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The gap equals the drawable's intrinsic size; with a 2 px wide drawable, every item
            // after the first is pushed 2 px to the right.
            outRect.left = divider.getIntrinsicWidth();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The bar spans the parent's height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin; e.g. right 100, margin 4 and width 2
            // give bounds 104 to 106.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // The bar spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin; e.g. bottom 200, margin 0 and height
            // 1 give a bar from 200 to 201.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
