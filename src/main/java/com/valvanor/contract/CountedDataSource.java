/*
 * Paged data source that can also report a total item count.
 */
package com.valvanor.contract;

public interface CountedDataSource<T> extends PagedDataSource<T> {
    int getCount();
}
