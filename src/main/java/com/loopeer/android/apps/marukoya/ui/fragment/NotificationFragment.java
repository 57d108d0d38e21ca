/*
 * Builds the notification screen: a TabLayout joined to a ViewPager with one page each for
 * comments and notices. The NotificationTab enum gives each tab its title, fragment class and
 * red-dot key, and its ordinal is both the tab index and the page position. initTabs adds the
 * custom tab views, links tab and pager in both directions, sets the pager adapter, then clears
 * the red dot of the current page. Every later page selection clears that page's red dot through
 * RedDotPrefs.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.FragmentNotificationBinding;
import com.loopeer.android.apps.marukoya.databinding.TabLayoutTabBinding;
import com.loopeer.android.apps.marukoya.util.RedDotPrefs;

public class NotificationFragment extends BaseRecyclerFragment {

    /**
     * Constant order sets the tab and page order; adding a constant adds a tab, a page and a
     * red-dot key with no other change.
     */
    public enum NotificationTab {
        COMMENT(R.string.notification_page_comment, CommentListFragment.class, "notification_page_comment"),
        NOTICE(R.string.notification_page_notice, NoticeListFragment.class, "notification_page_notice");

        public final int titleRes;
        /**
         * Instantiated by class name through Fragment.instantiate, so the class needs a public
         * no-argument constructor.
         */
        public final Class<? extends Fragment> clss;
        /**
         * Preference key handed to RedDotPrefs.hideRedDot when this tab's page is shown.
         */
        public final String redDotKey;

        NotificationTab(final int titleRes, final Class<? extends Fragment> clss, final String redDotKey) {
            this.titleRes = titleRes;
            this.clss = clss;
            this.redDotKey = redDotKey;
        }
    }

    private FragmentNotificationBinding binding;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        initTabs();
        return binding.getRoot();
    }

    @Override
    protected void setupToolbar(final Toolbar toolbar) {
        toolbar.setTitle(R.string.main_tab_notification);
    }

    private void initTabs() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (NotificationTab tab: NotificationTab.values()) {
            // Inflated with no parent, because the view becomes the tab's custom view.
            TabLayoutTabBinding tabBinding = DataBindingUtil.inflate(inflater, R.layout.tab_layout_tab, null, false);
            // Gives the tab layout the enum constant to bind against.
            tabBinding.setTabItem(tab);
            TextView textView = (TextView) tabBinding.getRoot().findViewById(android.R.id.text1);
            // A custom view does not take the TabLayout's text colors on its own; copying the
            // ColorStateList keeps the selected and unselected colors. The copy is skipped when
            // there are none.
            ColorStateList textColors = binding.tabLayout.getTabTextColors();
            if (textColors != null) {
                textView.setTextColor(textColors);
            }
            // Tabs are added in enum order, so tab index equals ordinal equals pager position.
            TabLayout.Tab newTab = binding.tabLayout.newTab()
                    .setText(tab.titleRes)
                    .setCustomView(tabBinding.getRoot());
            binding.tabLayout.addTab(newTab);
        }
        // Tapping a tab moves the pager to the matching page.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        // Swiping the pager selects the matching tab; the override also clears that page's red
        // dot.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                RedDotPrefs.hideRedDot(NotificationTab.values()[position].redDotKey);
            }
        });
        // Uses the child fragment manager so the page fragments are nested inside this fragment.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(final int position) {
                // Creates a new fragment from the enum's class each time the pager asks.
                return Fragment.instantiate(getContext(), NotificationTab.values()[position].clss.getName());
            }

            @Override
            public int getCount() {
                return NotificationTab.values().length;
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                return getString(NotificationTab.values()[position].titleRes);
            }
        });
        // onPageSelected does not fire for the page shown when the adapter is set, so that page's
        // red dot is cleared here.
        RedDotPrefs.hideRedDot(NotificationTab.values()[binding.viewPager.getCurrentItem()].redDotKey);
    }

    /**
     * Uses the ordinal as the page position; binding is set only in onCreateView, so this needs
     * the view to exist.
     */
    public void selectTab(final NotificationTab tab) {
        binding.viewPager.setCurrentItem(tab.ordinal());
    }

}
