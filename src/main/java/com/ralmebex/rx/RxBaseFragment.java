/*
 * Fragment that collects the subscriptions handed to addSubscription in one CompositeSubscription
 * and clears them all in onDestroy, so work tied to the fragment stops with it.
 */
package com.ralmebex.rx;

import android.support.v4.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxBaseFragment extends Fragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }
}
