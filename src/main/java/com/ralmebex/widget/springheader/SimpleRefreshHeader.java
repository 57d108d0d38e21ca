/*
 * Concrete header made of one TextView that fills it, centered, showing one of three strings for
 * the pull, release and refreshing states.
 */
package com.ralmebex.widget.springheader;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmebex.R;

public class SimpleRefreshHeader extends RefreshHeader {

    private final TextView stateText;

    public SimpleRefreshHeader(Context context) {
        super(context);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Sets the pull text at once, since RefreshHeader reports a state only on a pull or on
        // setRefreshing.
        onStateChanged(STATE_PULL);
    }

    @Override
    protected void onStateChanged(int state) {
        stateText.setText(state == STATE_REFRESHING ? R.string.ralmebex_refresh_refreshing
                : state == STATE_RELEASE ? R.string.ralmebex_refresh_release : R.string.ralmebex_refresh_pull);
    }
}
