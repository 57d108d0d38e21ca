/*
 * Product detail data mapped from JSON by Gson, plus the actions a product page runs on it:
 * opening detail, comments and the Taobao page, sharing, collecting and liking. Share, collect and
 * like first pass AccountManager.requireLogin and then call CollectionRepository through
 * ResultTransformer.applySchedulers. Collect and like results go out on RxBus as ProductAction
 * events and do not change this object's flags directly; applyAction is what toggles them. The two
 * UMShareListener classes turn share results into tracking events, server reports and toasts.
 */
package com.loopeer.android.apps.marukoya.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.loopeer.android.apps.marukoya.MarukoyaApp;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.event.ProductAction;
import com.loopeer.android.apps.marukoya.event.ShareEvent;
import com.loopeer.android.apps.marukoya.event.ProductAction.ActionType;
import com.loopeer.android.apps.marukoya.share.ShareChannel;
import com.loopeer.android.apps.marukoya.share.ShareHelper;
import com.loopeer.android.apps.marukoya.ui.activity.CommentActivity;
import com.loopeer.android.apps.marukoya.ui.activity.ProductDetailActivity;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.RxBus;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.loopeer.android.apps.marukoya.util.gson.JoinedStringArrayTypeAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ProductDetail extends BaseModel {

    /**
     * Only a successful invite share is tracked; errors and cancels are ignored.
     */
    public static class InviteShareListener implements UMShareListener {

        @Override
        public void onResult(final SHARE_MEDIA share_media) {
            EventTracker.trackEventWithUser(ShareChannel.fromPlatform(share_media).inviteEvent);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

    public static class ProductShareListener implements UMShareListener {

        private ProductDetail product;

        public ProductShareListener(ProductDetail product) {
            this.product = product;
        }

        @Override
        public void onResult(final SHARE_MEDIA share_media) {

            // Reports the share with the channel's tag and posts a ShareEvent only once the
            // request succeeds; a failure is just printed.
            ResultTransformer.applySchedulers(CollectionRepository.INSTANCE.shareProduct(product.id, ShareChannel.fromPlatform(share_media).tag))
                    .subscribe(v -> RxBus.getInstance().post(new ShareEvent()), throwable -> throwable.printStackTrace());

            // Tracked right away, without waiting for the server report.
            EventTracker.trackProductEventWithUser(ShareChannel.fromPlatform(share_media).shareEvent, product.id);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Shows the share_error string with the throwable's text filled in.
            ToastUtils.showToast(MarukoyaApp.getInstance().getString(R.string.share_error, throwable.toString()));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(R.string.share_cancel);
        }
    }

    @SerializedName("tb_title")
    public String tbTitle;

    @SerializedName("tb_pict_url")
    public String tbPictUrl;

    @SerializedName("tb_small_images")
    public String[] tbSmallImages;

    @SerializedName("tb_reserve_price")
    public String tbReservePrice;

    @SerializedName("tb_zk_final_price")
    public String tbZkFinalPrice;

    @SerializedName("tb_nick")
    public String tbNick;

    @SerializedName("tb_provcity")
    public String tbProvcity;

    @SerializedName("tb_num_id")
    public String tbNumId;

    @SerializedName("tb_volume")
    public String tbVolume;

    @SerializedName("tb_seller_id")
    public String tbSellerId;

    @SerializedName("tb_user_type")
    public String tbUserType;

    @SerializedName("tb_item_url")
    public String tbItemUrl;

    /**
     * Uses a custom Gson adapter to produce the array instead of the default array mapping.
     */
    @SerializedName("labels")
    @JsonAdapter(JoinedStringArrayTypeAdapter.class)
    public String[] labels;

    @SerializedName("categories")
    public Category[] categories;

    @SerializedName("is_new")
    public boolean isNew;

    @SerializedName("description")
    public String description;

    @SerializedName("is_collect")
    public boolean isCollect;

    @SerializedName("is_like")
    public boolean isLike;

    @SerializedName("like_count")
    public int likeCount;

    @SerializedName("comment_count")
    public int commentCount;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("comments")
    public Comment[] comments;

    public boolean hasSmallImages() {
        return this.tbSmallImages != null && this.tbSmallImages.length > 0;
    }

    /**
     * Goes by commentCount, not by the length of the comments array.
     */
    public boolean hasComments() {
        return this.commentCount > 0;
    }

    /**
     * True only from 4 comments up.
     */
    public boolean hasMoreComments() {
        return this.commentCount > 3;
    }

    /**
     * For example, "9.90-19.5" gives "￥9.9-19.5"; unlike Product.getPriceText, a null price gives
     * "￥" alone and not null.
     */
    public String getFormattedPrice() {
        StringBuilder s = new StringBuilder();
        s.append("￥");
        if (tbZkFinalPrice != null) {
            if(tbZkFinalPrice.contains("-")){
                String[] strings = tbZkFinalPrice.split("-");
                s.append(formatPrice(strings[0]));
                s.append("-");
                s.append(formatPrice(strings[1]));
            }else{
                s.append(formatPrice(tbZkFinalPrice));
            }
        }

        return s.toString();
    }

    /**
     * Same rule as Product's: at most two decimals, trailing zeros dropped, and
     * NumberFormatException on text that is not a number.
     */
    private String formatPrice(String string){
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(Double.valueOf(string));
    }

    /**
     * Tracking is skipped when productClick is null; a non-null category chooses the category
     * variant of the event. The detail screen opens in every case.
     */
    public void openDetail(Context context, ProductEvent track, String category) {
        if (track.productClick != null && category != null) {
            EventTracker.trackProductCategoryEvent(track.productClick, this.id, category);
        }
        if (track.productClick != null && category == null) {
            EventTracker.trackProductEvent(track.productClick, this.id);
        }
        ProductDetailActivity.launch(context, this.id);
    }

    public void confirmShare(Activity activity, ProductEvent event) {
        // Tracks the share click only after the login check with its own login event passes.
        if (AccountManager.requireLogin(activity, event.getShareLoginEvent())) {
            EventTracker.trackProductEvent(event.productShareClick, this.id);
            share(activity);
        }
    }

    public void share(Activity activity) {
        // Checks login again so a direct call is also covered; the listener keeps this object so
        // its id is available when the result arrives.
        if (AccountManager.requireLogin(activity)) {
            ShareHelper.shareWithCallback(activity, tbTitle, description, tbPictUrl, shareUrl, new ProductShareListener(this));
        }
    }

    public void openComments(Context context, ProductEvent event) {
        EventTracker.trackProductEvent(event.productComment, id);
        // Passes the known comment count to the comment screen, as openMoreComments does; the two
        // differ only in the event they track.
        CommentActivity.start(context, id, commentCount);
    }

    public void openMoreComments(Context context, ProductEvent event) {
        EventTracker.trackProductEvent(event.productMoreComment, id);
        CommentActivity.start(context, id, commentCount);
    }

    public void openInTaobao(Context context) {
        // Extra parameters passed to AlibcTrade.show along with the taoke params.
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        exParams.put("pid", "YOUR_TAOKE_PID");

        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
        AlibcDetailPage detailPage = new AlibcDetailPage(tbNumId);
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);

        // context must be an Activity, or the cast throws ClassCastException; the trade callbacks
        // do nothing.
        AlibcTrade.show((Activity) context, detailPage, showParams, taokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

        // Tracked right after the show call, whatever the trade's outcome.
        EventTracker.trackProductEventWithUser("GDetail_Go_Taobao_Click", id);
    }

    public void confirmCollect(View view, ProductEvent event) {
        // Tracks the click only when the login check with the collect login event passes.
        if (AccountManager.requireLogin(view.getContext(), event.getCollectLoginEvent())) {
            EventTracker.trackProductEvent(event.productCollectClick, id);
            collect(view);
        }
    }

    public void collect(View view) {
        Context context = view.getContext();
        if (AccountManager.requireLogin(context)) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.enlarge_effect));
            // The enlarge animation starts before the request, so it plays even if the request
            // fails.
            ResultTransformer.applySchedulers(CollectionRepository.INSTANCE.collectProduct(id))
                    .subscribe(v -> postCollectEvent(v), throwable -> throwable.printStackTrace());
        }
    }

    private void postCollectEvent(Void v) {
        // isCollect is not changed here; the flag flips only when applyAction handles this event.
        RxBus.getInstance().post(ProductAction.collect(id));
    }

    public void confirmLike(View view, ProductEvent event) {
        Context context = view.getContext();
        // Unlike confirmCollect, the login check here takes no login event; event is used only
        // after success.
        if (AccountManager.requireLogin(context)) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.enlarge_effect));
            ResultTransformer.applySchedulers(CollectionRepository.INSTANCE.likeProduct(id))
                    .subscribe(v -> postLikeEvent(event, v), throwable -> throwable.printStackTrace());
        }
    }

    private void postLikeEvent(ProductEvent event, Void v) {
        // Reads isLike before applyAction flips it, so false tracks productLike and true tracks
        // productLikeCancel.
        EventTracker.trackProductEvent(!isLike ? event.productLike : event.productLikeCancel, id);
        RxBus.getInstance().post(ProductAction.like(id));
    }

    /**
     * A null action throws NullPointerException at the switch.
     */
    public void applyAction(ActionType action) {
        switch (action) {
            case COLLECT:
                isCollect = !isCollect;
                break;
            case LIKE:
                isLike = !isLike;
                // For example, isLike false with likeCount 5 becomes true and 6, and a second call
                // brings it back to false and 5.
                likeCount += isLike ? 1 : -1;
                break;
        }
    }
}
