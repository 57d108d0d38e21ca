package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.databinding.SearchActivityBinding;
import com.loopeer.android.apps.marukoya.ui.fragment.SearchFragment;
import com.loopeer.android.apps.marukoya.util.TextViewUtils;

import rx.subscriptions.CompositeSubscription;

public class SearchActivity extends AppCompatActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private SearchActivityBinding binding;
    private SearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.setActivity(this);
        binding.mSearchInput.setOnEditorActionListener(this::onEditorAction);
        binding.hotContainer.setOnTouchListener(SearchTouchListener.create(this));

        searchFragment = new SearchFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.search_result, searchFragment).commit();

        subscriptions.add(ResultTransformer.applySchedulers(CollectionRepository.INSTANCE.getHotKeywords())
                .subscribe(SearchHistoryConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    void showHotKeywords(String[] keywords) {
        binding.hotContainer.removeAllViews();
        for (String keyword : keywords) {
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.list_item_search_keyword, binding.hotContainer, false);
            view.setText(keyword);
            view.setOnClickListener(SearchKeywordClickListener.create(this, keyword));
            binding.hotContainer.addView(view);
        }
    }

    void onHotKeywordClick(String keyword, View view) {
        binding.mSearchInput.setText(keyword);
        binding.mSearchInput.setSelection(keyword.length());
        search(keyword);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(TextViewUtils.getText(view));
            return true;
        }
        return false;
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        hideKeyboard();
        binding.setShowingResult(true);
        searchFragment.setKeyword(keyword);
    }

    public void onSearchTextChanged(Editable text) {
        if (text.length() == 0) {
            binding.setShowingResult(false);
            searchFragment.clearResults();
        }
    }

    boolean onSearchTouch(View view, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.mSearchInput.getWindowToken(), 0);
    }
}
