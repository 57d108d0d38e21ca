package com.ralmebex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawing android:foreground over its children (View does it itself from API 23).
 */
public class ForegroundLinearLayout extends LinearLayout {

    private Drawable foregroundCompat;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.foreground}, defStyleAttr, 0);
            foregroundCompat = a.getDrawable(0);
            a.recycle();
            if (foregroundCompat != null) {
                foregroundCompat.setCallback(this);
                setWillNotDraw(false);
            }
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == foregroundCompat;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundCompat != null && foregroundCompat.isStateful()) {
            foregroundCompat.setState(getDrawableState());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (foregroundCompat != null) {
            foregroundCompat.setBounds(0, 0, getWidth(), getHeight());
            foregroundCompat.draw(canvas);
        }
    }
}
