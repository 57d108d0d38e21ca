/*
 * Wraps the RxJava adapter built with Schedulers.io(), so that each Observable it adapts gets two
 * extra steps, in order: results move to the main thread, then any error goes through
 * onTransportError. The factory keeps only the application context, which it uses for the toast
 * text. get returns null whenever the wrapped factory cannot handle a return type, which lets
 * Retrofit try its next factory.
 */
package com.loopeer.android.apps.marukoya.api.adapter;

import android.content.Context;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.util.ToastUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// Retrofit calls as Observables that run on Schedulers.io() and deliver on the main thread;
// a call failing in transport shows a message and completes empty instead of crashing a subscriber;
// an error status or a body that fails to parse reaches the subscriber's onError.
public class RxCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
    private final Context context;

    private RxCallAdapterFactory(Context context) {
        this.context = context;
    }

    public static RxCallAdapterFactory create(Context context) {
        // The application context is kept instead of the one given, so an Activity passed in is
        // not retained by the factory.
        return new RxCallAdapterFactory(context.getApplicationContext());
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) original.get(returnType, annotations, retrofit);
        return adapter == null ? null : new RxCallAdapter(adapter);
    }

    private Observable<Object> onTransportError(Throwable throwable) {
        throwable.printStackTrace();
        // Only an IOException is treated as a transport failure; any other throwable is passed on
        // unchanged as the same error.
        if (!(throwable instanceof IOException)) {
            return Observable.error(throwable);
        }
        ToastUtils.showToast(context.getString(R.string.network_error));
        // empty() completes with no items, so for a network failure subscribers get onCompleted
        // and never onError.
        return Observable.empty();
    }

    private class RxCallAdapter implements CallAdapter<Object, Object> {
        private final CallAdapter<Object, Object> wrapped;

        RxCallAdapter(CallAdapter<Object, Object> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(Call<Object> call) {
            // observeOn comes before onErrorResumeNext, so onTransportError, and the toast it
            // shows, run on the main thread.
            return ((Observable<Object>) wrapped.adapt(call))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(RxCallAdapterFactory.this::onTransportError);
        }
    }
}
