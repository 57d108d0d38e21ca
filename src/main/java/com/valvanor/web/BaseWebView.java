/*
 * Shared WebView page logic. It enables JavaScript and DOM storage, keeps link navigation inside
 * the view, loads the provider's URL and reports main-frame load errors back to the provider. A
 * subclass must assign webView before it calls setupWebView, loadInitialUrl, stopLoading or
 * loadUrl.
 */
package com.valvanor.web;

import android.content.Context;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvanor.contract.UrlProvider;
import com.valvanor.core.Page;

public class BaseWebView extends Page {
    protected WebView webView;
    protected Context context;
    protected UrlProvider callback;

    public BaseWebView(Context context, UrlProvider callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Requires webView to be set already. Calling this earlier throws when the settings are read.
     */
    protected void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        bindWebViewClient();
    }

    protected void loadInitialUrl() {
        loadUrl(callback.getUrl());
    }

    protected void stopLoading() {
        webView.stopLoading();
    }

    private void bindWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {

            // Loading the URL here and returning true keeps every navigation inside this WebView
            // instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The description and isForMainFrame are only read on API 23 and up. Failures of
                // subresources such as images or scripts are not reported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (request.isForMainFrame()) {
                        callback.onError(error.getDescription().toString());
                    }
                }
            }
        });
    }

    /**
     * The null check lets a page whose view was never found still be destroyed without an
     * exception.
     */
    protected void destroyWebView() {
        if (webView != null)
            webView.destroy();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
