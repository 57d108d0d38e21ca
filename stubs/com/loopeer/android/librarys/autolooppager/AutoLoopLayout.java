// Stand-in for the maker's own library com.loopeer.android.librarys.autolooppager (not fetched):
// a small looping pager over a ViewPager, showing the items of setData(List) through an ILoopAdapter
// and moving to the next one every few seconds while it is on screen.
package com.loopeer.android.librarys.autolooppager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

public class AutoLoopLayout extends FrameLayout {

    private static final long INTERVAL = 3000;

    private static final int LOOPS = 1000;

    private final ViewPager pager;

    private ILoopAdapter<Object> loopAdapter;

    private List<?> data = Collections.emptyList();

    private final Runnable next = this::showNext;

    public AutoLoopLayout(Context context) {
        this(context, null);
    }

    public AutoLoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @SuppressWarnings("unchecked")
    public void setILoopAdapter(ILoopAdapter<?> adapter) {
        loopAdapter = (ILoopAdapter<Object>) adapter;
    }

    public void setData(List<?> items) {
        data = items == null ? Collections.emptyList() : items;
        pager.setAdapter(new LoopPagerAdapter());
        pager.setCurrentItem(data.size() > 1 ? data.size() * LOOPS / 2 : 0, false);
        restart();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void restart() {
        removeCallbacks(next);
        if (data.size() > 1 && isAttachedToWindow())
            postDelayed(next, INTERVAL);
    }

    private void showNext() {
        int item = pager.getCurrentItem() + 1;
        pager.setCurrentItem(item < data.size() * LOOPS ? item : data.size() * LOOPS / 2, item < data.size() * LOOPS);
        postDelayed(next, INTERVAL);
    }

    private class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size() > 1 ? data.size() * LOOPS : data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % data.size();
            View view = loopAdapter.createView(container, LayoutInflater.from(getContext()), getContext());
            loopAdapter.bindView(view, index, data.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
