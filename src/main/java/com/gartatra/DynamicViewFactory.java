/*
 * Builds a layout-inflater hook that watches each inflated element carrying an android:id, adds
 * the passed view to a ViewRegistry, and stores that element's parsed attributes under the id. It
 * then returns null, so the inflater still creates the view itself. The constructor wires up an
 * API-level-specific view handler wrapped with the activity's delegate. A nested FrameLayout
 * subclass blinks its children on a 500 ms timer while attached to a window.
 */
package com.gartatra;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class DynamicViewFactory implements LayoutInflaterFactory {

    private ViewRegistry viewRegistry;
    private AppCompatActivity activity;
    private DynamicViewHandler viewHandler;
    private AttributeParser attributeParser;

    public DynamicViewFactory(ViewRegistry viewRegistry, final LayoutInflater inflater, AppCompatActivity activity) {
        this.viewRegistry = viewRegistry;
        this.activity = activity;
        initHandlers(inflater, activity);
    }

    private void initHandlers(final LayoutInflater inflater, AppCompatActivity activity) {
        attributeParser = AttributeParser.getInstance();
        // The inner handler is picked by SDK level in createHandler and wrapped together with the
        // activity's AppCompat delegate.
        viewHandler = new ViewHandlerDelegate(new ActivityDelegate(activity.getDelegate(), activity), createHandler(inflater));
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        // Reads the raw value of the android namespace's id attribute; elements without one are
        // skipped entirely.
        final String idValue = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
        if (idValue != null) {
            // Every '@' is stripped, so a value "@abc" is stored as "abc".
            String id = idValue.replace("@", "");
            registerView(view);
            registerAttributes(id, attrs);
        }
        // Returning null makes the inflater fall back to its own view creation, so this factory
        // only records data.
        return null;
    }

    private void registerView(View view) {
        viewRegistry.addView(view);
    }

    private void registerAttributes(String id, AttributeSet attrs) {
        // Calls from onCreateView never pass null here, because String.replace never returns null.
        if(id == null)
            return;

        final HashMap<String, String> attributes = attributeParser.parse(attrs);
        // An element whose parsed attribute map is empty adds no attribute entry for its id.
        if (attributes.size() != 0)
            viewRegistry.addAttributes(id, attributes);
    }

    private DynamicViewHandler createHandler(final LayoutInflater inflater) {
        // Below HONEYCOMB (API 11) the legacy handler is used; otherwise the modern one.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ?
                new LegacyViewHandler(inflater) :
                new ModernViewHandler(inflater);
    }

    private static class BlinkLayout extends FrameLayout {
        private static final int BLINK_MESSAGE = 66;
        private static final long BLINK_DELAY = 500L;

        public BlinkLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private boolean attached;
        private boolean visible;

        /**
         * With no Looper given, this Handler runs its callback on the looper of the thread that
         * constructs the layout.
         */
        private final Handler blinkHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                boolean result = false;
                if (msg.what == BLINK_MESSAGE) {
                    // Toggle visibility only while attached; always redraw
                    if (attached) {
                        visible = !visible;
                        // Rescheduling after each toggle gives a 500 ms on/off phase, so one full
                        // blink takes one second.
                        scheduleBlink();
                    }
                    invalidate();
                    result = true;
                }
                return result;
            }
        });

        private void scheduleBlink() {
            Message message = blinkHandler.obtainMessage(BLINK_MESSAGE);
            blinkHandler.sendMessageDelayed(message, BLINK_DELAY);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            attached = true;
            visible = true;
            scheduleBlink();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            attached= false;
            // Resetting visible to true and removing pending messages means a reattached layout
            // starts drawn and only one blink chain runs.
            visible = true;
            blinkHandler.removeMessages(BLINK_MESSAGE);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Skipping dispatchDraw hides only the children, because the layout's own background
            // is drawn separately.
            if (visible) {
                super.dispatchDraw(canvas);
            }
        }
    }
}
