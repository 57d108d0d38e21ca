/*
 * Builds page widgets for a container id, each given a fresh map from a key to a layout resource
 * name.
 */
package com.gartatra;

import android.content.Context;
import android.support.annotation.IdRes;

import com.gartatra.layout.MessagePageLayout;
import com.gartatra.layout.PageLayout;
import com.gartatra.refresh.RefreshWrapper;
import com.gartatra.refresh.Refreshable;

import java.util.HashMap;

public class DynamicFactory {

    /**
     * Maps each PageLayout state key to the layout to inflate. The EMPTY view is cast to TextView
     * in MessagePageLayout.showMessage, so the layout named for EMPTY must inflate to a TextView,
     * or that call throws ClassCastException.
     */
    public static PageLayout createLayout(Context context, @IdRes int containerId) {
        HashMap<String, String> config = new HashMap<>();
        config.put(PageLayout.LOADING, "ralmebex_page_loading");
        config.put(PageLayout.EMPTY, "ralmebex_page_message");
        config.put(PageLayout.ERROR, "ralmebex_page_error");
        return new MessagePageLayout(context, containerId, config);
    }

    public static Refreshable createRefreshable(Context context, @IdRes int containerId) {
        HashMap<String, String> config = new HashMap<>();
        // Whatever RefreshWrapper reads from the map comes only from this single entry.
        config.put("loopeer_refresh", "spring_refresh");
        return new RefreshWrapper(context, containerId, config);
    }
}
