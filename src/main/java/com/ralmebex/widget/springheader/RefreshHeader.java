/*
 * Keeps a single pull distance, offset, and derives both translations from it. The header is
 * shifted up by its height minus offset, and the target is shifted down by offset.
 * DependentViewBehavior drives the package-private setTarget, getOffset, pull and release during
 * nested scrolls; setRefreshing is the public way back. Drags and animations both go through
 * moveTo, and each new one cancels the running animator so two never fight over the offset.
 */
package com.ralmebex.widget.springheader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The header above a spring-refreshed view: pulling the view down (DependentViewBehavior) reveals it,
 * releasing past its height starts a refresh, setRefreshing(false) springs the view back.
 */
public abstract class RefreshHeader extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    private OnRefreshListener listener;
    private View target;
    private int offset;
    private boolean refreshing;
    private ValueAnimator animator;

    public RefreshHeader(Context context) {
        super(context);
    }

    protected abstract void onStateChanged(int state);

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        onStateChanged(refreshing ? STATE_REFRESHING : STATE_PULL);
        animateTo(refreshing ? getHeight() : 0);
    }

    void setTarget(View target) {
        this.target = target;
        moveTo(offset);
    }

    int getOffset() {
        return offset;
    }

    void pull(int dy) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamped at 0: offset 30 with dy -50 gives 0, not -20, so the target never moves above
        // its laid-out place.
        moveTo(Math.max(0, offset + dy));
        if (!refreshing) {
            // While refreshing, dragging leaves the refreshing label alone.
            onStateChanged(offset >= getHeight() ? STATE_RELEASE : STATE_PULL);
        }
    }

    void release() {
        // getHeight() > 0 keeps an unmeasured header from refreshing, since at height 0 any offset
        // would count as past it.
        if (!refreshing && getHeight() > 0 && offset >= getHeight()) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            animateTo(refreshing ? getHeight() : 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reapplies the offset so the header's translation follows its new height.
        moveTo(offset);
    }

    private void moveTo(int offset) {
        this.offset = offset;
        // With height 100 and offset 40 the header sits at -60, so its bottom 40 pixels show above
        // the target.
        setTranslationY(offset - getHeight());
        if (target != null) {
            target.setTranslationY(offset);
        }
    }

    private void animateTo(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.addUpdateListener(animation -> moveTo((int) animation.getAnimatedValue()));
        animator.start();
    }
}
