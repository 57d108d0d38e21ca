/*
 * Empty marker interface. The other contracts here extend it, directly or through PagedDataSource.
 */
package com.valvanor.contract;

public interface BaseView {
}
