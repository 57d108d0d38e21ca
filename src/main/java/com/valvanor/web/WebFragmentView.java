/*
 * Fragment-hosted web page. It inflates its own layout, then finds and configures the WebView once
 * the view exists. It loads the URL only after the activity is created, stops loading on pause and
 * destroys the WebView with the fragment's view.
 */
package com.valvanor.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvanor.contract.UrlProvider;
import com.valvanor.core.FragmentPresenter;
import com.ralmebex.R;

public class WebFragmentView extends BaseWebView implements FragmentPresenter {
    public WebFragmentView(Context context, UrlProvider callback) {
        super(context, callback);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment host attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.valvanor_layout_web, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // webView is assigned here, so setupWebView and any later loadUrl depend on this step
        // having run first.
        webView = (WebView) view.findViewById(R.id.web_view);
        setupWebView();
    }

    @Override
    public void onActivityCreated() {
        // The load waits until onActivityCreated, after onViewCreated has set webView up.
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
        // Loading stops on pause, earlier than the activity version does, which waits for stop.
        stopLoading();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed together with the fragment's view. A view created again later
        // finds and configures a new WebView in onViewCreated.
        destroyWebView();
    }
}
