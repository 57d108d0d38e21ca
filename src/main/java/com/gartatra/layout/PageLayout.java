/*
 * bind must run before any show method, because each of them works on the container that bind
 * looks up. A null root finds the container in the Activity; otherwise the container is found
 * under root, and its first child is recorded as the content. Each state view is inflated on first
 * request, passed to ViewInflater.attachToGroup, and cached by state key behind a WeakReference.
 * Every show call hands the chosen view to ViewInflater.showOnlyChild.
 */
package com.gartatra.layout;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.DynamicWidget;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Shows one state of a page inside its factory container: the content (the container's first child),
 * or a loading, empty or error view inflated (by the layout name in the config) next to it.
 */
public class PageLayout extends DynamicWidget {
    public static final String LOADING = "page_loading";
    public static final String EMPTY = "page_empty";
    public static final String ERROR = "page_error";

    private final int containerId;
    private final HashMap<String, WeakReference<View>> stateViews = new HashMap<>();
    protected ViewGroup container;
    private View contentView;

    public PageLayout(Context context, @IdRes int containerId, HashMap<String, String> config) {
        super(context, config);
        this.containerId = containerId;
    }

    public void bind(View root) {
        // With a null root, context must be an Activity, or the cast throws ClassCastException. An
        // id that no view carries leaves container null, so getChildAt below throws.
        container = (ViewGroup) (root == null ? ((Activity) context).findViewById(containerId) :
                root.findViewById(containerId));
        // Read once: a container with no children leaves contentView null, and state views
        // attached later never replace it.
        contentView = container.getChildAt(0);
    }

    public View getContentView() {
        return contentView;
    }

    public void showContent() {
        ViewInflater.showOnlyChild(container, contentView);
    }

    public void showLoading() {
        showState(LOADING);
    }

    public void showEmpty() {
        showState(EMPTY);
    }

    public void showError() {
        showState(ERROR);
    }

    protected View showState(String state) {
        View view = getStateView(state);
        ViewInflater.showOnlyChild(container, view);
        return view;
    }

    protected View getStateView(String state) {
        WeakReference<View> ref = stateViews.get(state);
        // Both an absent entry and a cleared reference rebuild the view, for example after the
        // garbage collector drops the last strong reference to it.
        if (ref == null || ref.get() == null) {
            // The state key, such as page_loading, looks up the layout name that DynamicFactory
            // put in the config.
            int layoutId = LayoutResolver.resolveLayoutId(context, config.get(state));
            View view = ViewInflater.inflateLayout(container, LayoutInflater.from(context), layoutId);
            ref = ViewInflater.attachToGroup(view, container);
            stateViews.put(state, ref);
        }
        return ref.get();
    }
}
