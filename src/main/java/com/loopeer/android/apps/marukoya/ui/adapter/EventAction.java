/*
 * RxJava action that ProductListAdapterBase subscribes to ProductAction events. Each event is cast
 * and passed to that adapter's updateItemEvent, so the adapter stays referenced for as long as the
 * subscription lives.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import com.loopeer.android.apps.marukoya.event.ProductAction;

final class EventAction implements rx.functions.Action1 {

    private final ProductListAdapterBase adapter;

    private EventAction(ProductListAdapterBase adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(ProductListAdapterBase adapter) {
        return new EventAction(adapter);
    }

    @Override
    public void call(Object o) {
        adapter.updateItemEvent((ProductAction) o);
    }
}
