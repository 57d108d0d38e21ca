/*
 * Shows the first-launch guide as a pager of text pages from a string array resource. The skip
 * button and the start button on the last page both lead to enterMain. enterMain records that the
 * first launch is done, opens MainActivity and finishes, so back does not return to the guide.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.util.FirstLaunchPrefs;

public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_pager);
        viewPager.setAdapter(new GuidePagerAdapter(getResources().getStringArray(R.array.guide_pages)));
        findViewById(R.id.guide_skip).setOnClickListener(GuideSkipClickListener.create(this));
    }

    void onSkipClick(View view) {
        enterMain();
    }

    void onStartClick(View view) {
        enterMain();
    }

    /**
     * finish removes the guide from the back stack after MainActivity is started.
     */
    private void enterMain() {
        FirstLaunchPrefs.setFirstLaunch(this, false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Builds one view per string; pages holds the texts in display order. An empty array gives no
     * pages, leaving only the skip button.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private final String[] pages;

        GuidePagerAdapter(String[] pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        /**
         * The start button is visible only on the last page; with three strings, only position 2
         * shows it. The page is added to the container and also returned as its key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.view_guide_page, container, false);
            ((TextView) page.findViewById(R.id.guide_text)).setText(pages[position]);
            View start = page.findViewById(R.id.guide_start);
            start.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            start.setOnClickListener(GuideStartClickListener.create(GuideActivity.this));
            container.addView(page);
            return page;
        }

        /**
         * Removes the view that instantiateItem returned for this position.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Keys are the page views themselves, so identity is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
