/*
 * Stateless, shared Rx mapping function that passes each emitted retrofit2 Response to the static
 * InnerWebActivity.isResponseInstance and emits that method's result.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import retrofit2.Response;
import rx.functions.Func1;

final class InnerWebBodyMapper implements Func1 {
    private static final InnerWebBodyMapper instance = new InnerWebBodyMapper();

    private InnerWebBodyMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return InnerWebActivity.isResponseInstance((Response) obj);
    }
}
