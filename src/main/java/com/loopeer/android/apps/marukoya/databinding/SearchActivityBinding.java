/*
 * Binds a search screen to a showing-result flag and a SearchActivity. The flag picks which child
 * of a ViewSwitcher is displayed, and the activity receives every edit of the search input through
 * one reusable text watcher. A click on the search button empties the input. The setters set dirty
 * bits 0x1 for the flag and 0x2 for the activity, while invalidateAll sets 0x4, the only case that
 * attaches the button listener.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.loopeer.android.apps.marukoya.ui.activity.SearchActivity;

public class SearchActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * hotLabel and hot are found by id only, in slots 4 and 5, so their tags are left untouched.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.loopeer.android.apps.marukoya.R.id.hotLabel, 4);
        sViewsWithIds.put(com.loopeer.android.apps.marukoya.R.id.hot, 5);
    }
    private boolean mShowingResult;
    private SearchActivity mActivity;
    private long mDirtyFlags = -1L;
    public final android.support.v7.widget.AppCompatImageButton mSearchButton;
    public final FlexboxLayout hotContainer;
    public final android.widget.TextView hotLabel;
    public final android.widget.EditText mSearchInput;
    private final android.widget.LinearLayout mContainer;
    private final android.widget.ViewSwitcher mSwitcher;
    private final android.view.View.OnClickListener mClickListener;
    /**
     * Created during the first pass that has an activity and reused afterwards, which is why it is
     * not final.
     */
    private SearchTextWatcher mSearchWatcher;

    public SearchActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mSearchButton = (android.support.v7.widget.AppCompatImageButton) bindings[2];
        this.mSearchButton.setTag(null);
        this.hotContainer = (FlexboxLayout) bindings[5];
        this.hotLabel = (android.widget.TextView) bindings[4];
        this.mSearchInput = (android.widget.EditText) bindings[1];
        this.mSearchInput.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mSwitcher = (android.widget.ViewSwitcher) bindings[3];
        this.mSwitcher.setTag(null);
        setRootTag(root);
        this.mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setShowingResult(boolean ShowingResult) {
        this.mShowingResult = ShowingResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setActivity(SearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Ids are 29 showingResult and 2 activity; any other id returns false. For id 29 a null value
     * throws NullPointerException when it is unboxed to boolean.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 29 :
                setShowingResult((boolean) variable);
                return true;
            case 2 :
                setActivity((SearchActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showingResult = mShowingResult;
        int showingResultInt1Int0 = 0;
        com.loopeer.android.apps.marukoya.ui.activity.SearchActivity activity = mActivity;
        SearchTextWatcher searchWatcherSetActivityActivity = null;
        SearchTextWatcher searchWatcher = mSearchWatcher;
        // The 0x5 mask means the flag changed or a full refresh is due. True selects switcher
        // child 1 and false child 0.
        if ((dirtyFlags & 0x5L) != 0) {



            if((dirtyFlags & 0x5L) != 0) {
                if(showingResult) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (showingResult) {
                    showingResultInt1Int0 = 1;
                }
        }
        // Only runs when an activity is bound, and points the single SearchTextWatcher at that
        // activity. Without an activity the watcher argument stays null and null is passed as the
        // after-text callback below.
        if ((dirtyFlags & 0x6L) != 0 && activity != null) {



                if (searchWatcher == null) {

                        searchWatcher = new SearchTextWatcher();
                        mSearchWatcher = searchWatcher;
                }
                searchWatcherSetActivityActivity = searchWatcher.setActivity(activity);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Full refresh only, since the click listener depends on no variable.
            this.mSearchButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mSearchInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, searchWatcherSetActivityActivity, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mSwitcher.setDisplayedChild(showingResultInt1Int0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mSearchInput != null
        boolean mSearchInputJavaLangObjectNull = false;
        // mSearchInput
        android.widget.EditText mSearchInput = this.mSearchInput;


        // Sets the input to the empty string. When the watcher is attached, this edit also reaches
        // the activity's onSearchTextChanged.
        mSearchInputJavaLangObjectNull = (mSearchInput) != (null);
        if (mSearchInputJavaLangObjectNull) {


            mSearchInput.setText("");
        }
    }

    /**
     * Accepts only a root whose tag equals the activity_search layout marker. Any other tag,
     * including null, throws RuntimeException.
     */
    public static SearchActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchActivityBinding(bindingComponent, view);
    }
    /**
     * Holds one SearchActivity and forwards each finished edit of the input to its
     * onSearchTextChanged.
     */
    public static class SearchTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.loopeer.android.apps.marukoya.ui.activity.SearchActivity value;
        /**
         * Stores the activity and returns this watcher, or null when given null, so the caller can
         * pass the result straight to setTextWatcher.
         */
        public SearchTextWatcher setActivity(com.loopeer.android.apps.marukoya.ui.activity.SearchActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
    public void afterTextChanged(android.text.Editable arg0) {
        // Requires that setActivity was last given a non-null activity before the watcher receives
        // edits.
        this.value.onSearchTextChanged(arg0);
    }
    }
}
