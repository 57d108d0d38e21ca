/*
 * Sends named analytics events through TCAgent, either as a bare id or with a map of user,
 * product, category, tag or banner ids. Each parameterised helper builds a fresh map and funnels
 * through trackEventWithParams. LoginEvent pairs the success and cancel ids for each place that
 * can prompt a login, and it can travel inside an Intent. ProductEvent groups the event ids of
 * each product-listing screen and resolves its share and collect login ids back to LoginEvent
 * values through the success-id lookup.
 */
package com.loopeer.android.apps.marukoya.analytics;

import android.content.Intent;

import com.loopeer.android.apps.marukoya.MarukoyaApp;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    /**
     * Records the event against the application context, with no label and no parameters.
     */
    public static void trackEvent(String eventId) {
        TCAgent.onEvent(MarukoyaApp.getAppContext(), eventId);
    }

    public static void trackEventWithParams(String eventId, Map<String, Object> params) {
        // The label argument is passed as null, so only the id and the parameter map distinguish
        // events.
        TCAgent.onEvent(MarukoyaApp.getAppContext(), eventId, null, params);
    }

    public static void trackEventWithUser(String eventId) {
        Map<String, Object> params = new HashMap<>();
        // When nobody is logged in, user_id is still put into the map with a null value rather
        // than being left out.
        params.put("user_id", AccountManager.getAccount() == null ? null : AccountManager.getAccount().id);
        trackEventWithParams(eventId, params);
    }

    public static void trackProductEventWithUser(String eventId, String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", AccountManager.getAccount() == null ? null : AccountManager.getAccount().id);
        params.put("product_id", productId);
        trackEventWithParams(eventId, params);
    }

    public static void trackProductEvent(String eventId, String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        trackEventWithParams(eventId, params);
    }

    public static void trackProductCategoryEvent(String eventId, String productId, String categoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("category_id", categoryId);
        trackEventWithParams(eventId, params);
    }

    public static void trackTagEvent(String eventId, String tagId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tag_id", tagId);
        trackEventWithParams(eventId, params);
    }

    public static void trackBannerEvent(String eventId, String bannerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("banner_id", bannerId);
        trackEventWithParams(eventId, params);
    }

    /**
     * Each constant holds the success and cancel event ids of one login prompt; the success id is
     * also the key that ProductEvent uses to find its constant.
     */
    public enum LoginEvent {
        COLLECTION("Tab_Collect_LogIn_Successful", "Tab_Collect_LogIn_Cancel"),
        NOTICE("Tab_Notice_LogIn_Successful", "Tab_Notice_LogIn_Cancel"),
        SHOP_PUNCH("Shop_Punch_LogIn_Successful", "Shop_Punch_LogIn_Cancel"),
        SHOP_SHARE_LOGIN("Shop_Share_LogIn_Successful", "Shop_Share_LogIn_Cancel"),
        /**
         * ProductEvent repeats this exact cancel string for its collect entries, so the two must
         * stay spelled identically for the events to line up.
         */
        SHOP_COLLECT_LOGIN("Shop_Collect_LogIn_Successful", "Shop_Collect_LogIn_Cancle"),
        GDetail_SHARE_LOGIN("GDetail_Share_LogIn_Successful", "GDetail_Share_LogIn_Cancel"),
        GDetail_COLLECT_LOGIN("GDetail_Collect_LogIn_Successful", "GDetail_Collect_LogIn_Cancel"),
        REDEEM_LOGIN("Mine_Redeem_Login_Successful", "Mine_Redeem_Login_Cancel"),
        INFRINEDS("Mine_InFrineds_Login_Successful", "Mine_InFrineds_Login_Cancel"),
        LOGIN("Mine_LogIn_Successful", "Mine_LogIn_Cancel"),
        SEND_COM("Com_SendCom_LogIn_Successful", "Com_SendCom_LogIn_Cancel");
        private static final String EXTRA_EVENT_ENUM = "extra_event_enum";
        /**
         * Maps each success id to its constant. Every success id below is distinct, so no entry
         * overwrites another.
         */
        private static final Map<String, LoginEvent> STRING_MAPPING = new HashMap<>();

        static {
            // The static block runs after all enum constants exist, so values() is complete at
            // this point.
            for (LoginEvent event : LoginEvent.values()) {
                STRING_MAPPING.put(event.successfulEvent, event);
            }
        }

        public String successfulEvent;
        public String cancelEvent;

        LoginEvent(String successfulEvent, String cancelEvent) {
            this.successfulEvent = successfulEvent;
            this.cancelEvent = cancelEvent;
        }

        public void sendCancelEvent() {
            trackEvent(cancelEvent);
        }

        public void sendSuccessEvent() {
            trackEvent(successfulEvent);
        }

        public void attachToIntent(Intent intent) {
            // Only the ordinal is stored, so the reading side must see the constants in the same
            // order.
            intent.putExtra(EXTRA_EVENT_ENUM, ordinal());
        }

        /**
         * Returns null when the extra is absent. Otherwise the stored ordinal indexes values();
         * for example, 2 yields SHOP_PUNCH.
         */
        public static LoginEvent fromIntent(Intent intent) {
            if (!intent.hasExtra(EXTRA_EVENT_ENUM)) {
                return null;
            }
            return values()[intent.getIntExtra(EXTRA_EVENT_ENUM, -1)];
        }

        /**
         * Returns null for a null id or any id that is not a success id, which is what
         * ProductEvent entries without a login step rely on.
         */
        public static LoginEvent fromSuccessfulEvent(String s) {
            return STRING_MAPPING.get(s);
        }
    }

    /**
     * Each constant lists, in constructor order, the event ids a product screen can fire; a null
     * means that action is not tracked on that screen.
     */
    public enum ProductEvent {
        RECOMMEND_SHOPING("Shop_RecGoods_Click", "Shop_Share_Click",
                "Shop_Share_LogIn_Successful", "Shop_Share_LogIn_Cancel",
                "Shop_Collect_Click", "Shop_Collect_LogIn_Successful", "Shop_Collect_LogIn_Cancle",
                "Shopp_Com_Click", "Shop_ReadMoreCom_Click",
                "Shop_Like_Click", "Shop_Like_Cancel_Click"),
        /**
         * Shares every id with RECOMMEND_SHOPING except the product click id.
         */
        SHOPING("Shop_Goods_Click", "Shop_Share_Click",
                "Shop_Share_LogIn_Successful", "Shop_Share_LogIn_Cancel",
                "Shop_Collect_Click", "Shop_Collect_LogIn_Successful",
                "Shop_Collect_LogIn_Cancle",
                "Shopp_Com_Click", "Shop_ReadMoreCom_Click",
                "Shop_Like_Click", "Shop_Like_Cancel_Click"),
        /**
         * The product click is null here, while share, collect and comment ids are set and like
         * ids are not.
         */
        DETAIL(null, "GDetail_Share_Click",
                "GDetail_Share_LogIn_Successful", "GDetail_Share_LogIn_Cancel",
                "GDetail_Collect_Click", "GDetail_Collect_LogIn_Successful",
                "GDetail_Collect_LogIn_Cancel",
                "GDetail_Com_Click", "GDetail_ReadMoreCom_Click", null, null),
        DETAIL_RECOMMEND("GDetail_RecGoods_Click", null, null, null,
                null, null, null, null, null, null, null),
        COLLECT("Collect_Goods_Click", null, null, null, null, null, null, null, null,
                "Collect_Like_Click", "Collect_Like_Cancel_Click"),
        SEARCH_RESULT("SResults_Goods_Click", null, null, null, null, null, null, null, null,
                "SResults_Like_Click", "SResults_Like_Cancel_Click");

        public String productClick;
        public String productShareClick;
        public String productShareLoginSuccess;
        public String productShareLoginCancel;
        public String productCollectClick;
        public String productCollectLoginSuccess;
        public String productCollectLoginCancel;
        public String productComment;
        public String productMoreComment;
        public String productLike;
        public String productLikeCancel;

        ProductEvent(String productClick,
                     String productShareClick,
                     String productShareLoginSuccess,
                     String productShareLoginCancel,
                     String productCollectClick,
                     String productCollectLoginSuccess,
                     String productCollectLoginCancel, String productComment,
                     String productMoreComment, String productLike, String productLikeCancel) {
            this.productClick = productClick;
            this.productShareClick = productShareClick;
            this.productShareLoginSuccess = productShareLoginSuccess;
            this.productShareLoginCancel = productShareLoginCancel;
            this.productCollectClick = productCollectClick;
            this.productCollectLoginSuccess = productCollectLoginSuccess;
            this.productCollectLoginCancel = productCollectLoginCancel;
            this.productComment = productComment;
            this.productMoreComment = productMoreComment;
            this.productLike = productLike;
            this.productLikeCancel = productLikeCancel;
        }

        /**
         * Example: SHOPING holds "Shop_Collect_LogIn_Successful", which resolves to
         * SHOP_COLLECT_LOGIN. For COLLECT the id is null, so the result is null.
         */
        public LoginEvent getCollectLoginEvent() {
            return LoginEvent.fromSuccessfulEvent(productCollectLoginSuccess);
        }

        /**
         * Example: DETAIL resolves to GDetail_SHARE_LOGIN, and SEARCH_RESULT to null.
         */
        public LoginEvent getShareLoginEvent() {
            return LoginEvent.fromSuccessfulEvent(productShareLoginSuccess);
        }
    }
}
