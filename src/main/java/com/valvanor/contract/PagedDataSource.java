/*
 * Supplies pages of items and a key for each item. Page number and size are passed as strings, as
 * PagingList.PagingCallback passes them.
 */
package com.valvanor.contract;

import java.util.List;

import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;

public interface PagedDataSource<T> extends BaseView {

    rx.Observable<ApiResponse<List<T>>> requestPage(String page, String size);

    Object toKey(T data);

    ItemAdapter<T> getAdapter();
}
