package com.valvanor.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * What a fragment page does at each step of the fragment's life (UIPatternFragment calls it).
 */
public interface FragmentPresenter {

    /**
     * Runs only onAttach; unlike LifecycleDelegate.init, it calls no create step.
     */
    default void init() {
        onAttach();
    }

    default void onAttach() {
    }

    View onCreateView(LayoutInflater inflater, ViewGroup container);

    void onViewCreated(View view);

    void onActivityCreated();

    void onStart();

    default void onResume() {
    }

    void onPause();

    void onStop();

    void onDestroyView();

    default void onDestroy() {
    }
}
