package com.valvanor.contract;

import com.ralmebex.data.ApiResponse;

public interface DataPresenter<T> extends BaseView {
    d.c_2<ApiResponse<T>> request();

    void accept(T data);
}
