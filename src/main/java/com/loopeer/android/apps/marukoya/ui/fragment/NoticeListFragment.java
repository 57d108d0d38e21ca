/*
 * Lists notices in a paged recycler with a white background and padded dividers, loading each page
 * from NoticeApis.NoticeApi. onViewCreated finishes the base-class setup first, then styles the
 * list, sets the empty-state message and subscribes to ShareEvent on RxBus. Each such event then
 * asks the recycler to refresh.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.contract.CountedDataSource;
import com.valvanor.core.recycler.PagedListPage;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.service.NoticeApis;
import com.loopeer.android.apps.marukoya.event.ShareEvent;
import com.loopeer.android.apps.marukoya.model.Notice;
import com.loopeer.android.apps.marukoya.ui.adapter.NotificationNoticeAdapter;
import com.loopeer.android.apps.marukoya.ui.decoration.DividerDecoration;
import com.loopeer.android.apps.marukoya.util.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

public class NoticeListFragment extends BaseRecyclerFragment implements CountedDataSource<Notice> {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called before getRecycler is used below so the base-class view setup has already run.
        super.onViewCreated(view, savedInstanceState);
        PagedListPage page = getRecycler();
        RecyclerView recyclerView = page.getRecyclerView();
        recyclerView.setBackgroundResource(android.R.color.white);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.divider_with_padding));
        page.showMessage(R.string.empty_notification_comment);

        // observeOn moves delivery to the main thread, so the refresh, which works on views, runs
        // there whatever thread posts the event.
        addSubscription(RxBus.getInstance()
            .toObservable(ShareEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((event) -> refreshOnEvent(event))
            .subscribe());
    }

    private void refreshOnEvent(ShareEvent event) {
        getRecycler().onRefreshRequested();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public ItemAdapter<Notice> getAdapter() {
        return new NotificationNoticeAdapter(getContext());
    }

    @Override
    public Object toKey(Notice notice) {
        // Notices are keyed by id, so two notices with equal ids produce equal keys.
        return notice.id;
    }

    @Override
    public Observable<ApiResponse<List<Notice>>> requestPage(String pageIndex, String pageSize) {
        // pageIndex and pageSize are passed through unchanged as strings.
        return NoticeApis.NoticeApi.requestPage(pageIndex, pageSize);
    }

}
