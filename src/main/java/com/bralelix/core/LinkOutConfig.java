/*
 * Carries the settings handed to AppLinkSdk.init. The constructor stores four values and derives a
 * default linkOutUrl from the app key. The trackingId, linkOutUrl and channel setters return this,
 * so calls can be chained.
 */
package com.bralelix.core;

public class LinkOutConfig {
    public String appKey;
    public String pagePath;
    public String extras;
    public String source;

    public String linkOutUrl;

    public String trackingId;

    public String scene;

    public String channel;

    public LinkOutConfig(String appKey, String pagePath, String extras, String source) {
        this.appKey = appKey;
        this.pagePath = pagePath;
        this.extras = extras;
        this.source = source;
        // linkOutUrl stays null when appKey is null. Calling setLinkOutUrl afterwards replaces the
        // derived value.
        buildLinkOutUrl(appKey);
    }

    // Default link-out identifier derived from the app key.
    private void buildLinkOutUrl(String appKey) {
        if (appKey != null) {
            // The app key fills the first placeholder of the fixed pattern.
            linkOutUrl = String.format("2014_0_%s@baichuan_android_%s_linkout", appKey, "2.0.0");
        }
    }

    public LinkOutConfig setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public LinkOutConfig setLinkOutUrl(String linkOutUrl) {
        this.linkOutUrl = linkOutUrl;
        return this;
    }

    public LinkOutConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
