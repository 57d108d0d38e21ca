/*
 * Fragment-style variant of DynamicBasePage. onCreateView inflates a content frame, adds layoutRes
 * into its factory container when set, and binds the page layout to that frame. onViewCreated
 * attaches the refresh controller to the created view. onActivityCreated starts the first load,
 * which needs the pageLayout built in onCreateView. onDestroyView releases the controller and the
 * loader.
 */
package com.valvanor.core.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.DynamicFactory;
import com.valvanor.contract.DataPresenter;
import com.valvanor.core.FragmentPresenter;
import com.ralmebex.R;

public class DynamicViewPage<T> extends DynamicBasePage<T> implements FragmentPresenter {
    /**
     * A value of 0 means no extra layout is inserted into the factory container.
     */
    private int layoutRes;

    public DynamicViewPage(Context context, DataPresenter provider) {
        super(context, provider);
    }

    @Override
    public void onResume() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_fragment_content, null);
        // The inflated layout goes inside the factory container before the page layout binds, so
        // it is part of the bound content.
        if (layoutRes != 0) {
            ViewGroup factoryContainer = (ViewGroup) contentView.findViewById(R.id.factory_container);
            factoryContainer.addView(inflater.inflate(layoutRes, null));
        }
        pageLayout = DynamicFactory.createLayout(context, R.id.factory_container);
        pageLayout.bind(contentView);
        return contentView;
    }

    protected void showView(View view) {
        controller = DynamicFactory.createRefreshable(context, R.id.factory_container);
        controller.attachWithStyle(view, factoryKey);
        attachController();
    }

    @Override
    public void onViewCreated(View v) {
        showView(v);
    }

    @Override
    public void onActivityCreated() {
        refreshData();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDestroyView() {
        release();
    }
}
