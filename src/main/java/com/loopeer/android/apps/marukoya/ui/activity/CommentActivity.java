/*
 * Shows a product's paged comments and a comment bar for writing or replying. The base activity
 * drives the list through requestPage, getAdapter and toKey. Each page response passes a consumer
 * built from this activity before reaching the list. The title starts from the count given to
 * start and can be replaced by a response's total. Sending and deleting go through
 * CommentRepository, and on success an ActionEvent is posted and the list is refreshed.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.comment.CommentRepository;
import com.loopeer.android.apps.marukoya.databinding.ActivityCommentBinding;
import com.loopeer.android.apps.marukoya.event.ActionEvent;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.ui.adapter.CommentAdapter;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.RxBus;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.valvanor.UIPatternActivity;
import com.valvanor.contract.CountedDataSource;

import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class CommentActivity extends UIPatternActivity implements CountedDataSource<Comment> {
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    private static final String EXTRA_COUNT = "extra_count";

    private ActivityCommentBinding binding;
    private String productId;
    /**
     * The comment being answered, or null for a top-level comment; its id is sent with the new
     * comment until a send succeeds or it is cleared.
     */
    private Comment replyTarget;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void start(Context context, String productId, int count) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_COUNT, count);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // productId is read before super.onCreate so it is already set if the base class requests
        // a page during its own onCreate.
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_page);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // This binding covers only the comment bar view, not the whole page.
        binding = DataBindingUtil.bind(findViewById(R.id.comment_bar));
        binding.setActivity(this);
        // A missing count extra falls back to 0 in the title.
        setTitle(getString(R.string.comment_title, getIntent().getIntExtra(EXTRA_COUNT, 0)));
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Replaces the title count with the server total; for example, a page reporting mTotalSize 12
     * shows 12 even if start was called with 10.
     */
    void updateTitle(ApiResponse response) {
        setTitle(getString(R.string.comment_title, response.mTotalSize));
    }

    /**
     * Passing null clears the reply label; focus moves to the input in both cases.
     */
    public void setReplyTarget(Comment comment) {
        replyTarget = comment;
        binding.setReplyTo(comment == null ? null : comment.account.nickname);
        binding.commentInput.requestFocus();
    }

    /**
     * Always returns true so the key or editor action counts as handled, even when login is
     * required or the text is blank. Whitespace-only text trims to empty and only shows a toast.
     */
    public boolean sendComment(CharSequence text, KeyEvent event) {
        if (!AccountManager.requireLogin(this, EventTracker.LoginEvent.SEND_COM)) {
            return true;
        }
        String content = text.toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.comment_empty);
            return true;
        }
        subscriptions.add(ResultTransformer.applySchedulers(CommentRepository.sendComment(productId, content,
                replyTarget == null ? null : replyTarget.id))
                .subscribe(CommentDoneConsumer.create(this), ThrowablePrinter.getInstance()));
        return true;
    }

    /**
     * Clears the input and the reply target, then posts an ActionEvent and reloads the list so the
     * new comment appears.
     */
    void onReplySuccess(Void v) {
        binding.commentInput.setText(null);
        setReplyTarget(null);
        RxBus.getInstance().post(new ActionEvent());
        getRecycler().onRefreshRequested();
    }

    /**
     * Only the user's own comments get a delete item; for other comments the menu stays empty.
     */
    public void showCommentMenu(ContextMenu menu, Comment comment) {
        if (comment.isMine()) {
            menu.add(R.string.comment_delete).setOnMenuItemClickListener(item -> deleteComment(comment));
        }
    }

    /**
     * Returns true to mark the menu click as handled.
     */
    private boolean deleteComment(Comment comment) {
        subscriptions.add(ResultTransformer.applySchedulers(CommentRepository.deleteComment(comment.id))
                .subscribe(CommentFailureConsumer.create(this), ThrowablePrinter.getInstance()));
        return true;
    }

    void onDeleteSuccess(Void v) {
        RxBus.getInstance().post(new ActionEvent());
        getRecycler().onRefreshRequested();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public ItemAdapter<Comment> getAdapter() {
        return new CommentAdapter(this);
    }

    @Override
    public Object toKey(Comment comment) {
        return comment.id;
    }

    @Override
    public Observable<ApiResponse<List<Comment>>> requestPage(String page, String pageSize) {
        return CommentRepository.getProductComments(productId, page, pageSize)
                .doOnNext(CommentDataConsumer.create(this));
    }
}
