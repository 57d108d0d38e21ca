/*
 * Static helpers for building and switching child views. inflateLayout creates a view from a
 * layout id without attaching it. attachToGroup then adds that view to a container at full size.
 * showOnlyChild keeps one child of a group visible and hides its siblings with a short alpha fade.
 */
package com.gartatra.layout;

import android.animation.ObjectAnimator;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewInflater {

    public static View inflateLayout(View parent, LayoutInflater inflater, @LayoutRes int layoutResource) {
        // A zero id, such as an unresolved name lookup, is rejected before inflation.
        if (layoutResource == 0) {
            throw new IllegalArgumentException("View inflate must have a valid layoutResource");
        }
        // Passing the parent lets the layout's root get matching LayoutParams, but attachToRoot
        // false leaves the view detached.
        return inflater.inflate(layoutResource, (ViewGroup) parent, false);
    }

    public static WeakReference<View> attachToGroup(View view, ViewGroup viewParent) {
        if (viewParent == null) {
            throw new IllegalStateException("View inflate must have a non-null ViewGroup viewParent");
        }
        // A view that already has a parent cannot be added to another group.
        if (view.getParent() != null) {
            throw new IllegalStateException("View inflate can't attachToRoot");
        }
        viewParent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only a weak reference is returned, so the caller does not keep the view alive.
        return new WeakReference<>(view);
    }

    public static void showOnlyChild(ViewGroup parent, View currentView) {
        // If currentView is not a child, ix is -1 and every child is hidden.
        int ix = parent.indexOfChild(currentView);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (i == ix) {
                // Set the current one
                if (v.getVisibility() == View.GONE) {
                    v.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(v, "alpha", 0.1f, 1f).setDuration(400).start();
                }
            } else {
                // Disappear the rest
                if (v.getVisibility() == View.VISIBLE) {
                    ObjectAnimator.ofFloat(v, "alpha", 1f, 0f).setDuration(400).start();
                } else {
                    // Stops any running view animation on children that are not visible.
                    v.clearAnimation();
                }
                v.setVisibility(View.GONE);
            }
        }
    }

}
