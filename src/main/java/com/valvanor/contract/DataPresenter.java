/*
 * Supplies an observable for one reply and accepts the data it carries.
 */
package com.valvanor.contract;

import com.ralmebex.data.ApiResponse;

public interface DataPresenter<T> extends BaseView {
    rx.Observable<ApiResponse<T>> getObservable();

    void accept(T data);
}
