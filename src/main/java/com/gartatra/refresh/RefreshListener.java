package com.gartatra.refresh;

/**
 * Implemented by the page. Strategies forward the user's pull gesture here.
 */
public interface RefreshListener {

    /**
     * Called when the user requests a refresh.
     */
    void onRefreshRequested();
}
