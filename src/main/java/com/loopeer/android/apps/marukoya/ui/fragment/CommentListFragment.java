/*
 * Shows the paged list of comment notifications, fetched from CommentRepository.getComments and
 * drawn by NotificationCommentAdapter. Any ActionEvent posted on RxBus refreshes the list on the
 * main thread. As a CountedDataSource it identifies comments by id and always reports a count of
 * 0.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.contract.CountedDataSource;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.service.comment.CommentRepository;
import com.loopeer.android.apps.marukoya.event.ActionEvent;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.ui.adapter.NotificationCommentAdapter;
import com.loopeer.android.apps.marukoya.util.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CommentListFragment extends BaseRecyclerFragment implements CountedDataSource<Comment> {

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecycler().showMessage(R.string.empty_notification_comment);

        // observeOn moves the refresh to the UI thread whatever thread posted the event. Every
        // ActionEvent counts, since there is no filter.
        addSubscription(RxBus.getInstance().toObservable(ActionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCommentChanged)
                .subscribe());
    }

    private void onCommentChanged(final ActionEvent actionEvent) {
        getRecycler().onRefreshRequested();
    }

    @Override
    public int getCount() {
        // Always 0, whatever has loaded.
        return 0;
    }

    @Override
    public ItemAdapter<Comment> getAdapter() {
        return new NotificationCommentAdapter(getContext());
    }

    @Override
    public Object toKey(final Comment data) {
        // A comment is identified by its id.
        return data.id;
    }

    @Override
    public Observable<ApiResponse<List<Comment>>> requestPage(final String page, final String pageSize) {
        // The page and page size strings are passed to the repository as given.
        return CommentRepository.getComments(page, pageSize);
    }
}
