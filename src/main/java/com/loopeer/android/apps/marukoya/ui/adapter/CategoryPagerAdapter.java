/*
 * Pager adapter with one CategoryFragment page per Category, each titled by the category's name.
 * The list is held by reference and replaced wholesale by setCategories, which calls
 * notifyDataSetChanged so the pager rereads getCount.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.loopeer.android.apps.marukoya.model.Category;
import com.loopeer.android.apps.marukoya.ui.fragment.CategoryFragment;

import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    private List<Category> categories;

    public CategoryPagerAdapter(FragmentManager fm, List<Category> categories) {
        super(fm);
        this.categories = categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment on each request. The list must be non-null and position must be
        // below its size.
        return CategoryFragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).name;
    }
}
