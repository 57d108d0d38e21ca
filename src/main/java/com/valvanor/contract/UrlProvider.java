/*
 * Supplies the URL to open and receives error descriptions for failed main-frame loads.
 */
package com.valvanor.contract;

public interface UrlProvider extends BaseView {
    String getUrl();

    void onError(String errorDescription);
}
