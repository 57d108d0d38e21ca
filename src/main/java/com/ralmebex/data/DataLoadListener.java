/*
 * Callbacks that DataLoader calls on the main thread to report the outcome of one load.
 */
package com.ralmebex.data;

public interface DataLoadListener<T> {
    void onSuccess(ApiResponse<T> response);

    void onFailure(ApiResponse<T> response, String errorMessage);

    void onFinished();
}
