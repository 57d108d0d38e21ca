package com.gartatra.refresh;

import android.view.View;

/**
 * One implementation per refresh widget. RefreshWrapper picks one and forwards its calls to it.
 */
public interface RefreshStrategy {

    /**
     * Set refresh view.
     */
    void attachView(View view);

    /**
     * Set refresh callback.
     */
    void setRefreshCallback(RefreshListener listener);

    /**
     * Stops the refresh indicator.
     */
    void stopRefreshing();

    /**
     * Releases the refresh view.
     */
    void detachView();

}
