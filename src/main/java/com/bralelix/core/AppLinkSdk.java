/*
 * Keeps one process-wide object that stores a link-out configuration and opens links. init records
 * the config, sets up the shared SdkContext if none exists, then dispatches a ServiceTask carrying
 * the app key and asks StatsReporter to report. When the config or its key is missing, an empty
 * key is sent instead. The navigate overloads reject a null context or request with SdkException
 * and otherwise pass the request to LinkOpener.open with a null third argument.
 */
package com.bralelix.core;

import android.content.Context;

import com.bralelix.core.stats.StatsReporter;
import com.bralelix.core.navigation.LinkOpener;
import com.bralelix.core.error.ErrorCode;
import com.bralelix.core.error.SdkException;
import com.bralelix.core.dispatch.TaskDispatcher;
import com.bralelix.core.task.ServiceTask;
import com.bralelix.core.request.LinkRequest;
import com.bralelix.core.request.PageLinkRequest;
import com.bralelix.core.request.UrlLinkRequest;
import com.bralelix.core.track.Tracker;
import com.bralelix.core.util.SdkContext;
import com.bralelix.core.util.StringUtil;

public class AppLinkSdk {
    /**
     * volatile makes the object built inside getInstance visible to other threads before they read
     * the field without the lock.
     */
    private volatile static AppLinkSdk instance;

    public LinkOutConfig config;
    public Tracker tracker;
    /**
     * Holds one of the SdkMode constants and starts as MODE_ONE.
     */
    public int mode = SdkMode.MODE_ONE;

    public static final class SdkMode {
        public final static int MODE_ONE = 1;
        public final static int MODE_TWO = 2;
        public final static int MODE_THREE = 3;
        private static final int[] VALUES = {MODE_ONE, MODE_TWO, MODE_THREE};

        public static int[] values() {
            // Returns a copy, so callers cannot change the shared VALUES array.
            return VALUES.clone();
        }

        protected SdkMode() {
        }
    }

    private AppLinkSdk() {

    }

    /**
     * The check outside the lock skips locking once the object exists. The check inside stops two
     * threads that both saw null from each building an object.
     */
    public static AppLinkSdk getInstance() {
        if (instance == null) {
            synchronized (AppLinkSdk.class) {
                if (instance == null) {
                    instance = new AppLinkSdk();
                }
            }
        }
        return instance;
    }

    private void startSdk() {
        // Both branches dispatch the same task and report the same way. Only the key differs: it
        // is empty when the config is null or its appKey is empty.
        if (config == null || StringUtil.isEmpty(config.appKey)) {
            TaskDispatcher.dispatch(new ServiceTask(SdkContext.getInstance().getApplicationContext(), ""));
            StatsReporter.getInstance().report();
        } else {
            TaskDispatcher.dispatch(new ServiceTask(SdkContext.getInstance().getApplicationContext(), config.appKey));
            StatsReporter.getInstance().report();
        }
    }

    public AppLinkSdk init(Context context, LinkOutConfig config) {
        this.config = config;
        // The context is set up only while SdkContext has none, so a later init call keeps the
        // first context.
        if (SdkContext.getInstance() == null) {
            SdkContext.init(context);
        }
        startSdk();
        // The constructor is private, so the receiver can only be the object getInstance stored
        // here, and that object is returned.
        return instance;
    }

    /**
     * The compiler picks an overload from the static type of the request. All three perform the
     * same null check and the same delegation.
     */
    public boolean navigate(Context context, LinkRequest request) throws SdkException {
        if (request == null || context == null) {
            throw new SdkException(ErrorCode.NULL_POINT);
        }
        return LinkOpener.open(context, request, null);
    }

    public boolean navigate(Context context, UrlLinkRequest request) throws SdkException {
        if (request == null || context == null) {
            throw new SdkException(ErrorCode.NULL_POINT);
        }
        return LinkOpener.open(context, request, null);
    }

    public boolean navigate(Context context, PageLinkRequest request) throws SdkException {
        if (request == null || context == null) {
            throw new SdkException(ErrorCode.NULL_POINT);
        }
        return LinkOpener.open(context, request, null);
    }

}
