/*
 * Fragment version of the same pattern, holding a FragmentPresenter chosen in onCreate from the
 * contract interfaces. Later checks overwrite earlier ones, so DataPresenter beats UrlProvider,
 * which beats PagedDataSource. The presenter builds the view only when the superclass returns
 * none. Each lifecycle callback is forwarded after super when a presenter exists.
 */
package com.valvanor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.contract.BaseView;
import com.valvanor.contract.DataPresenter;
import com.valvanor.contract.PagedDataSource;
import com.valvanor.contract.UrlProvider;
import com.valvanor.core.FragmentPresenter;
import com.valvanor.core.dynamic.DynamicViewPage;
import com.valvanor.core.recycler.FragmentRecyclerPage;
import com.valvanor.core.recycler.PagedListPage;
import com.valvanor.web.WebFragmentView;
import com.ralmebex.rx.RxBaseFragment;

public class UIPatternFragment extends RxBaseFragment {

    private FragmentPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes precedence over the presenter's.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null && hasPresenter()) {
            return this.presenter.onCreateView(inflater, container);
        }
        return view;
    }

    public void setPresenter(FragmentPresenter presenter) {
        this.presenter = presenter;
        // init() runs immediately, so a presenter that is later replaced has still been
        // initialised.
        this.presenter.init();
    }

    public void setupPage() {

        if (this instanceof BaseView) {

            if (this instanceof PagedDataSource) {
                // getActivity() is usable here because onCreate runs after the fragment is
                // attached.
                setPresenter(new FragmentRecyclerPage(getActivity(), (PagedDataSource) this));
            }

            if (this instanceof UrlProvider) {
                setPresenter(new WebFragmentView(getActivity(), (UrlProvider) this));
            }

            // For example, a fragment that is both PagedDataSource and DataPresenter ends with a
            // DynamicViewPage, and getRecycler then throws.
            if (this instanceof DataPresenter) {
                setPresenter(new DynamicViewPage(getActivity(), (DataPresenter) this));
            }
        }
    }

    public PagedListPage getRecycler() {
        // A null presenter also fails this check and throws.
        if (!(presenter instanceof PagedListPage)) {
            throw new IllegalArgumentException("The Fragment must implement PagedDataSource");
        }
        return (PagedListPage) presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (hasPresenter()) {
            // Receives the view returned by onCreateView, whether it came from super or from the
            // presenter.
            presenter.onViewCreated(view);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hasPresenter()) {
            presenter.onActivityCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPresenter()) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasPresenter()) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hasPresenter()) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (hasPresenter()) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hasPresenter()) {
            presenter.onDestroy();
        }
    }

    /**
     * Fragments matching no contract have no presenter, and every hook skips it.
     */
    private boolean hasPresenter() {
        return this.presenter != null;
    }
}
