/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObservable gives a
 * stream of only the events of a chosen type. Subscribers receive only events posted after they
 * subscribe.
 */
package com.loopeer.android.apps.marukoya.util;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RxBus instance;

    /**
     * SerializedSubject serializes onNext calls, so post may be called from several threads.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(@SuppressWarnings("NullableProblems") Object event) {
        subject.onNext(event);
    }

    /**
     * Subclass instances also pass the filter, so toObservable(Object.class) receives every event.
     */
    public <T> Observable<T> toObservable(@NonNull Class<T> eventType) {
        //noinspection ConstantConditions
        return subject
                .filter(InstanceFilter.of(eventType))
                .cast(eventType);
    }

}
