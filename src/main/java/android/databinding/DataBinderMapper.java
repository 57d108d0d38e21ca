/*
 * Maps three kinds of key the data binding runtime uses: a layout resource id to the binding
 * object for an inflated view, a root view's tag string to that layout id, and a BR field id to
 * the property name it stands for. getLayoutId and the single-view getDataBinder cover the same 30
 * layouts, in the same order, so any id the first returns has a case in the second. The class
 * keeps no state, and every lookup is a fixed switch or an array index. An unknown key gives null
 * or 0 rather than an exception, and the view-array overload answers null for every id.
 */
package android.databinding;

// What the data binding compiler generates for the app's layouts: the binding class of each layout.
class DataBinderMapper {
    /**
     * A static final int initialized with a literal is a compile-time constant, so any code that
     * reads it has the value 15 inlined at build time.
     */
    final static int TARGET_MIN_SDK = 15;

    /**
     * Holds no fields, so one instance can serve any number of lookups from any caller.
     */
    public DataBinderMapper() {
    }

    /**
     * Chooses the generated binding class by layout id, hands it the view and the component
     * unchanged, and returns whatever that class's bind gives back. An id with no case here falls
     * through to null instead of throwing. Callers that pass in layout ids they did not get from
     * getLayoutId must therefore check for null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // The case labels compile only because each R.layout field is a constant expression; a
        // switch needs every label fixed at build time, and two layouts sharing a value would not
        // compile.
        switch (layoutId) {
            case com.loopeer.android.apps.marukoya.R.layout.activity_about:
                return com.loopeer.android.apps.marukoya.databinding.ActivityAboutBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_bind_phone:
                return com.loopeer.android.apps.marukoya.databinding.ActivityBindPhoneBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_comment:
                return com.loopeer.android.apps.marukoya.databinding.ActivityCommentBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_credits_log:
                return com.loopeer.android.apps.marukoya.databinding.ActivityCreditsLogBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_edit_address:
                return com.loopeer.android.apps.marukoya.databinding.ActivityEditAddressBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_feedback:
                return com.loopeer.android.apps.marukoya.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_invite_code:
                return com.loopeer.android.apps.marukoya.databinding.ActivityInviteCodeBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_login:
                return com.loopeer.android.apps.marukoya.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_main:
                return com.loopeer.android.apps.marukoya.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_settings:
                return com.loopeer.android.apps.marukoya.databinding.ActivitySettingsBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.dialog_share:
                return com.loopeer.android.apps.marukoya.databinding.DialogShareBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.fragment_account:
                return com.loopeer.android.apps.marukoya.databinding.FragmentAccountBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.fragment_notification:
                return com.loopeer.android.apps.marukoya.databinding.FragmentNotificationBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.fragment_shopping:
                return com.loopeer.android.apps.marukoya.databinding.FragmentShoppingBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_comment:
                return com.loopeer.android.apps.marukoya.databinding.ListItemCommentBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_comment_notify:
                return com.loopeer.android.apps.marukoya.databinding.ListItemCommentNotifyBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_comment_simple:
                return com.loopeer.android.apps.marukoya.databinding.ListItemCommentSimpleBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_comment_small_padding:
                return com.loopeer.android.apps.marukoya.databinding.ListItemCommentSmallPaddingBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_credits_entry:
                return com.loopeer.android.apps.marukoya.databinding.ListItemCreditsEntryBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_gift:
                return com.loopeer.android.apps.marukoya.databinding.ListItemGiftBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_notification_comment:
                return com.loopeer.android.apps.marukoya.databinding.ListItemNotificationCommentBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_notification_notice:
                return com.loopeer.android.apps.marukoya.databinding.ListItemNotificationNoticeBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_product:
                return com.loopeer.android.apps.marukoya.databinding.ListItemProductBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_product_compact:
                return com.loopeer.android.apps.marukoya.databinding.ListItemProductCompactBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.list_item_share:
                return com.loopeer.android.apps.marukoya.databinding.ListItemShareBinding.bind(view, bindingComponent);
            // From here on, the binding class name is not the camel-cased layout name:
            // activity_product_detail binds through ProductDetailActivityBinding, and
            // activity_profile and activity_search below follow the same pattern. Searching for a
            // binding class by layout name alone misses these three.
            case com.loopeer.android.apps.marukoya.R.layout.activity_product_detail:
                return com.loopeer.android.apps.marukoya.databinding.ProductDetailActivityBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_profile:
                return com.loopeer.android.apps.marukoya.databinding.ProfileActivityBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.activity_search:
                return com.loopeer.android.apps.marukoya.databinding.SearchActivityBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.tab_host_indicator:
                return com.loopeer.android.apps.marukoya.databinding.TabHostIndicatorBinding.bind(view, bindingComponent);
            case com.loopeer.android.apps.marukoya.R.layout.tab_layout_tab:
                return com.loopeer.android.apps.marukoya.databinding.TabLayoutTabBinding.bind(view, bindingComponent);
        }
        // Reached for every id without a case, including 0, which getLayoutId returns for a null
        // or unknown tag.
        return null;
    }

    /**
     * Returns null for every layout id, so none of these layouts can be bound from an array of
     * root views through this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view's tag into its layout id. Tags have the form layout/<layout name>_0, and
     * only an exact match counts: layout/activity_about_0 gives R.layout.activity_about. By
     * contrast, layout/activity_about, layout/activity_about_1 and layout-land/activity_about_0
     * match no case and give 0.
     */
    int getLayoutId(String tag) {
        // A switch on a String calls hashCode on it and would throw NullPointerException for null,
        // so an untagged view is answered with 0 before the switch.
        if (tag == null) {
            return 0;
        }
        // These 30 tags must stay in step with the cases in getDataBinder: a tag added here
        // without a matching case there yields an id that binds to null.
        switch (tag) {
            case "layout/activity_about_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_about;
            case "layout/activity_bind_phone_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_bind_phone;
            case "layout/activity_comment_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_comment;
            case "layout/activity_credits_log_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_credits_log;
            case "layout/activity_edit_address_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_edit_address;
            case "layout/activity_feedback_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_feedback;
            case "layout/activity_invite_code_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_invite_code;
            case "layout/activity_login_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_login;
            case "layout/activity_main_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_main;
            case "layout/activity_settings_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_settings;
            case "layout/dialog_share_0":
                return com.loopeer.android.apps.marukoya.R.layout.dialog_share;
            case "layout/fragment_account_0":
                return com.loopeer.android.apps.marukoya.R.layout.fragment_account;
            case "layout/fragment_notification_0":
                return com.loopeer.android.apps.marukoya.R.layout.fragment_notification;
            case "layout/fragment_shopping_0":
                return com.loopeer.android.apps.marukoya.R.layout.fragment_shopping;
            case "layout/list_item_comment_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_comment;
            case "layout/list_item_comment_notify_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_comment_notify;
            case "layout/list_item_comment_simple_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_comment_simple;
            case "layout/list_item_comment_small_padding_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_comment_small_padding;
            case "layout/list_item_credits_entry_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_credits_entry;
            case "layout/list_item_gift_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_gift;
            case "layout/list_item_notification_comment_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_notification_comment;
            case "layout/list_item_notification_notice_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_notification_notice;
            case "layout/list_item_product_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_product;
            case "layout/list_item_product_compact_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_product_compact;
            case "layout/list_item_share_0":
                return com.loopeer.android.apps.marukoya.R.layout.list_item_share;
            case "layout/activity_product_detail_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_product_detail;
            case "layout/activity_profile_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_profile;
            case "layout/activity_search_0":
                return com.loopeer.android.apps.marukoya.R.layout.activity_search;
            case "layout/tab_host_indicator_0":
                return com.loopeer.android.apps.marukoya.R.layout.tab_host_indicator;
            case "layout/tab_layout_tab_0":
                return com.loopeer.android.apps.marukoya.R.layout.tab_layout_tab;
        }
        // An unknown tag is answered like a null tag, so 0 means no known layout for both.
        return 0;
    }

    /**
     * Uses the BR id directly as an index into InnerBrLookup.sKeys. For example, id 0 gives
     * "_all", id 1 gives "user", id 22 gives "product" and id 33 gives "viewModel".
     */
    String convertBrIdToString(int id) {
        // The table holds 34 names, indexes 0 to 33. A negative id or any id of 34 and above
        // returns null instead of raising ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * A nested holder delays building the name table: the JVM initializes this class, and with it
     * the array, only on the first access to sKeys, which happens inside convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Position carries the meaning: each name sits at the index of the id it answers for.
         * Inserting, removing or reordering an entry shifts every lookup after it, so the list is
         * not alphabetical and must not be sorted. "_all" at index 0 is the entry returned for id
         * 0.
         */
        static String[] sKeys = new String[]{
            "_all",
            "user",
            "activity",
            "addressInfo",
            "bound",
            "cacheSize",
            "categoryId",
            "shareItem",
            "comment",
            "comments",
            "contact",
            "content",
            "credits",
            "entry",
            "enable",
            "listener",
            "gift",
            "hasCache",
            "link",
            "name",
            "notice",
            "notificationTab",
            "product",
            "presenter",
            "redeemable",
            "replyTo",
            "gender",
            "editable",
            "showAction",
            "showingResult",
            "sliderVisible",
            "tabsVisible",
            "tabItem",
            "viewModel"};
    }
}
