/*
 * Activity that chooses a LifecycleDelegate from the contract interfaces it implements and
 * forwards each lifecycle callback to it after the superclass runs. In onCreate, a BaseView that
 * is a PagedDataSource gets the recycler layout and a SimpleListPage. One that is a UrlProvider
 * gets the web layout and a WebActivityView. A DataPresenter is handled instead when it calls
 * setContentView, which wraps its layout and installs a DynamicPage. Lifecycle forwarding only
 * happens once a delegate is set.
 */
package com.valvanor;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.DynamicActivity;
import com.valvanor.contract.BaseView;
import com.valvanor.contract.DataPresenter;
import com.valvanor.contract.PagedDataSource;
import com.valvanor.contract.UrlProvider;
import com.valvanor.core.LifecycleDelegate;
import com.valvanor.core.dynamic.DynamicPage;
import com.valvanor.core.recycler.PagedListPage;
import com.valvanor.core.recycler.SimpleListPage;
import com.valvanor.web.WebActivityView;
import com.ralmebex.R;

public class UIPatternActivity extends DynamicActivity {

    /**
     * Separate from the inherited getDelegate(), which is used here only to set content views.
     */
    private LifecycleDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage();
    }

    public void setupPage() {

        if (this instanceof BaseView) {

            if (this instanceof PagedDataSource) { // Standard list page

                // This calls the inherited delegate directly, bypassing the setContentView
                // override below.
                getDelegate().setContentView(R.layout.activity_recycler);
                setDelegate(new SimpleListPage(this, (PagedDataSource) this));
            }

            // If both interfaces are implemented, this block runs second and replaces both the
            // content view and the delegate; the first delegate has already had init() called.
            if (this instanceof UrlProvider) { // Standard web page

                getDelegate().setContentView(R.layout.valvanor_layout_web);
                setDelegate(new WebActivityView(this, (UrlProvider) this));
            }
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {

        // For example, a DataPresenter calling setContentView(R.layout.x) gets
        // view_activity_content with x inflated inside factory_container.
        if (this instanceof DataPresenter) { // Flexible UI page

            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent; the inherited delegate sets it as the content below.
            final View contentView = inflater.inflate(R.layout.view_activity_content, null);
            ViewGroup factoryContainer = (ViewGroup) contentView.findViewById(R.id.factory_container);
            // attachToRoot true adds the page layout straight into the container.
            inflater.inflate(layoutResId, factoryContainer, true);

            getDelegate().setContentView(contentView);
            setDelegate(new DynamicPage(this, (DataPresenter) this));

        } else {

            // Pages that are not DataPresenters use the normal content path.
            super.setContentView(layoutResId);
        }
    }

    public void setDelegate(LifecycleDelegate delegate) {
        this.delegate = delegate;
        // init() runs at once on every delegate passed in.
        this.delegate.init();
    }

    public PagedListPage getRecycler() {
        // Throws unless the current delegate is a PagedListPage, including when none is set.
        if (!(delegate instanceof PagedListPage)) {
            throw new IllegalArgumentException("The Activity must implement PagedDataSource");
        }
        return (PagedListPage) delegate;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook calls super first, then the delegate.
        super.onPostCreate(savedInstanceState);
        if (hasDelegate()) {
            delegate.onPostCreate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (hasDelegate()) {
            delegate.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasDelegate()) {
            delegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hasDelegate()) {
            delegate.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (hasDelegate()) {
            delegate.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hasDelegate()) {
            delegate.onDestroy();
        }
    }

    /**
     * Guards the forwarding hooks for pages that match no contract.
     */
    private boolean hasDelegate() {
        return this.delegate != null;
    }
}
