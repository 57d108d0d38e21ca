package com.gartatra.refresh;

import android.view.View;

/**
 * The interface callers use to wrap a view in a refresh container and receive refresh requests.
 */
public interface Refreshable {

    /**
     * Finds the refresh target inside the view (or the activity when the view
     * is <code>null</code>) and wraps it in a refresh container.
     *
     * @param style the refresh style or <code>null</code> to use the configured one.
     */
    void attachWithStyle(View view, String style);

    /**
     * Sets refresh callback.
     */
    void setRefreshCallback(RefreshListener refreshListener);

    /**
     * Stops the refresh indicator.
     */
    void stopRefreshing();

    /**
     * Releases the refresh view.
     */
    void detachView();

}
