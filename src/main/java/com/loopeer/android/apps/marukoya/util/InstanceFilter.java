/*
 * Predicate for RxJava filter that passes objects which are instances of the given class,
 * including subclasses; null never passes.
 */
package com.loopeer.android.apps.marukoya.util;

import rx.functions.Func1;

/*package*/ final class InstanceFilter implements Func1 {

    private final Class clazz;

    private InstanceFilter(Class clazz) {
        this.clazz = clazz;
    }

    public static Func1 of(Class clazz) {
        return new InstanceFilter(clazz);
    }

    @Override
    public Object call(Object o) {
        return clazz.isInstance(o);
    }

}
