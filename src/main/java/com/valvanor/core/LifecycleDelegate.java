package com.valvanor.core;

/**
 * What an activity page does at each step of the activity's life (UIPatternActivity calls it).
 */
public interface LifecycleDelegate {

    /**
     * Runs onAttach, then onCreate, in that order.
     */
    default void init() {
        onAttach();
        onCreate();
    }

    default void onAttach() {
    }

    void onCreate();

    default void onPostCreate() {
    }

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
