/*
 * Runs one request from a DataSource and passes its reply through the page's converter. It then
 * reports the result to a listener on the main thread. The loading flag blocks a second load until
 * the first one finishes, fails or is cancelled. The payload of the last successful reply is kept
 * for getData.
 */
package com.ralmebex.data;

import com.valvanor.core.dynamic.DynamicBasePage;

public class DataLoader<T> {
    private DataSource<T> repository;
    private DynamicBasePage<T> processor;
    private DataLoadListener<T> listener;

    private rx.Subscription subscription;
    private boolean loading;
    private T data;

    public DataLoader(DataSource<T> source, DataLoadListener<T> listener, DynamicBasePage<T> processor) {
        this.repository = source;
        this.listener = listener;
        this.processor = processor;
    }

    public ApiResponse<T> process(ApiResponse<T> response) {
        return processor.convert(response);
    }

    public void load() {
        // getObservable is called twice, once here to check for null and again below to subscribe.
        // The source must therefore hand back a usable observable on each call.
        if (loading || repository.getObservable() == null)
            return;

        loading = true;
        repository.showLoading();
        // The request and processor.convert run on the io scheduler. dispatchResponse and the
        // finish callbacks run on the Android main thread, so listeners may touch views.
        subscription = repository.getObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(response -> transform(response))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> dispatchResponse(response),
                        throwable -> {
                            // On an error, neither onSuccess nor onFailure is called. Only
                            // onFinished reports that the load has ended, and it clears the
                            // loading flag.
                            logError(throwable);
                            finishLoading();
                        },
                        () -> onLoadComplete());
    }

    final ApiResponse transform(final ApiResponse response) {
        return process(response);
    }

    private void dispatchResponse(final ApiResponse<T> response) {
        // data is replaced only by a successful reply. A failed reply leaves the previous payload
        // in place.
        if (response.isSuccess()) {
            data = response.mData;
            if (listener != null)
                listener.onSuccess(response);
        } else {
            if (listener != null)
                listener.onFailure(response, response.mMsg);
        }
    }

    private static void logError(Throwable throwable) {
    }

    final void onLoadComplete() {
        finishLoading();
    }

    private void finishLoading() {
        loading = false;
        if (listener != null)
            listener.onFinished();
    }

    public T getData() {
        return data;
    }

    /**
     * After a cancel, onFinished is not called. The loading flag is still cleared so that a new
     * load can start.
     */
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        loading = false;
    }

    public interface DataSource<T> {
        rx.Observable<ApiResponse<T>> getObservable();

        void showLoading();
    }
}
