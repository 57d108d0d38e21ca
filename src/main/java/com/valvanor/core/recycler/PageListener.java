/*
 * Callbacks a PagedListPage invokes as page requests complete, fail or return unsuccessful
 * responses.
 */
package com.valvanor.core.recycler;

import com.ralmebex.data.ApiResponse;

import java.util.List;

public interface PageListener<T> {
    void onStart();

    void onSuccess(ApiResponse<List<T>> result);

    void onFailure(Throwable throwable);

    void onFinish(ApiResponse<List<T>> result);
}
