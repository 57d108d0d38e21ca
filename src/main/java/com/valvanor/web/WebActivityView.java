/*
 * Activity-hosted web page. It finds the WebView in the activity's layout on create, configures it
 * and loads the initial URL. It stops loading when the activity stops and destroys the view when
 * the activity is destroyed.
 */
package com.valvanor.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.valvanor.contract.UrlProvider;
import com.valvanor.core.LifecycleDelegate;
import com.ralmebex.R;

public class WebActivityView extends BaseWebView implements LifecycleDelegate {
    public WebActivityView(Context context, UrlProvider callback) {
        super(context, callback);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onCreate() {
        // The context must be the Activity, and its content view must already contain web_view.
        // Otherwise the cast or the settings call fails.
        webView = (WebView) ((Activity) context).findViewById(R.id.web_view);
        setupWebView();
        loadInitialUrl();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        // Stopping here halts any page load that is still in progress while the activity is not
        // visible.
        stopLoading();
    }

    @Override
    public void onDestroy() {
        destroyWebView();
    }
}
