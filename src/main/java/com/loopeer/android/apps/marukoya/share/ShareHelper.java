/*
 * Shows a bottom-sheet dialog with one row per ShareChannel and sends the picked channel either to
 * Umeng's ShareAction or to the clipboard. Control runs from showShareDialog to a
 * ShareItemClickListener on each row, then to onShareItemClicked and the caller's OnShareListener.
 * That listener (ShareWithCallbackListener or ShareInviteListener) calls back into shareToChannel
 * or inviteToChannel, which end in shareInternal or inviteInternal. The app name, slogan and
 * joined title are cached in static fields by the first dialog, and both share paths read them, so
 * a dialog must have been shown first.
 */
package com.loopeer.android.apps.marukoya.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.DialogShareBinding;
import com.loopeer.android.apps.marukoya.databinding.ListItemShareBinding;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class ShareHelper {

    /**
     * Static caches filled from resources on the first showShareDialog call and never refreshed
     * afterwards.
     */
    private static String appName;

    private static String appSlogan;

    private static String fullTitle;

    /**
     * Receives the channel the user tapped; the dialog is dismissed right after this callback
     * returns.
     */
    public interface OnShareListener {
        void onShareSelected(ShareChannel channel);
    }

    public static void showShareDialog(Activity activity, @StringRes int titleRes,
                                       @NonNull OnShareListener listener) {
        // appName serves as the flag for all three caches, since the three are always assigned
        // together.
        if (appName == null) {
            appName = activity.getString(R.string.app_name);
            appSlogan = activity.getString(R.string.app_slogan);
            fullTitle = appName + " — " + appSlogan;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // The dialog root is inflated with no parent and handed to the dialog; the channel rows
        // below attach to the binding's gridLayout instead.
        DialogShareBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, null, false);
        dialog.setContentView(binding.getRoot());
        binding.title.setText(titleRes);
        for (ShareChannel channel : ShareChannel.values()) {
            // attachToParent is true, so each row is added to the grid as it is inflated, in
            // values() order.
            ListItemShareBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_share, binding.gridLayout, true);
            itemBinding.setShareItem(channel);
            // Only the name text reacts to taps. Each click listener carries its own channel plus
            // the dialog, so a tap can close it.
            itemBinding.nameText.setOnClickListener(ShareItemClickListener.create(listener, channel, dialog));
        }
        dialog.show();
    }

    /**
     * The listener runs before dismiss, so the share or copy starts while the dialog is still
     * open.
     */
    static void onShareItemClicked(@NonNull OnShareListener listener, ShareChannel channel, BottomSheetDialog dialog, View view) {
        listener.onShareSelected(channel);
        dialog.dismiss();
    }

    public static void shareWithCallback(Activity activity, String title, String text, String imageUrl, String url,
                                         ProductDetail.ProductShareListener listener) {
        // Wraps the share arguments in a listener, so nothing is sent until the user picks a
        // channel.
        showShareDialog(activity, R.string.share, ShareWithCallbackListener.create(activity, title, text, imageUrl, url, listener));
    }

    /**
     * Entry point for ShareWithCallbackListener; it only reorders the arguments for shareInternal.
     */
    static void shareToChannel(Activity activity, String title, String text, String imageUrl, String url, ProductDetail.ProductShareListener listener, ShareChannel channel) {
        shareInternal(activity, channel, title, text, imageUrl, url, listener);
    }

    public static void shareInvite(Activity activity, String url, ProductDetail.InviteShareListener listener) {
        showShareDialog(activity, R.string.label_invite,
                ShareInviteListener.create(activity, url, listener));
    }

    /**
     * Reached from ShareInviteListener once a channel is picked.
     */
    static void inviteToChannel(Activity activity, String url, ShareChannel channel, ProductDetail.InviteShareListener listener) {
        inviteInternal(activity, channel, url, listener);
    }

    private static void shareInternal(Activity activity, ShareChannel channel, String title, String text, String imageUrl, String url, ProductDetail.ProductShareListener listener) {
        // COPY_LINK is checked first because its platform is null, and switching on a null enum
        // throws NullPointerException.
        if (channel == ShareChannel.COPY_LINK) {
            copyToClipboard(activity, title, url);
        } else {
            // Each case reshapes title and text for one platform. WEIXIN and WEIXIN_CIRCLE always
            // replace the text with fullTitle, while QQ and QZONE keep the caller's text unless it
            // is null.
            switch (channel.platform) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    text = fullTitle;
                    break;
                case QQ:
                case QZONE:
                    text = text == null ? fullTitle : text;
                    break;
                case SINA:
                    // Weibo gets the title inside the text, cut to 268 bytes in GB18030
                    if (text != null)
                        text = title + "  " + text;
                    else
                        text = title;
                    try {
                        byte[] bytes = text.getBytes("GB18030");
                        // Example: a 300-byte text keeps its first 268 bytes, decoded back, plus a
                        // trailing ellipsis. A text of exactly 268 bytes is untouched because the
                        // test is strictly greater.
                        int maxBytes = 280 - 12;
                        if (bytes.length > maxBytes) {
                            bytes = Arrays.copyOf(bytes, maxBytes);
                            text = new String(bytes, "GB18030") + "…";
                        }
                    } catch (UnsupportedEncodingException e) {
                        // If the charset is unavailable, the text is shared without truncation.
                        e.printStackTrace();
                    }
                    // The title already sits inside the text, so it is cleared for this platform.
                    title = null;
                    break;
            }

            // The caller's listener receives the share result callbacks; the image is loaded from
            // imageUrl and the target link is url.
            new ShareAction(activity)
                    .setPlatform(channel.platform)
                    .withTitle(title)
                    .withText(text)
                    .withMedia(new UMImage(activity, imageUrl))
                    .withTargetUrl(url)
                    .setCallback(listener)
                    .share();
        }
    }

    /**
     * Invites use only the app's cached texts and the bundled share icon; the caller supplies just
     * the url.
     */
    private static void inviteInternal(Activity activity, ShareChannel channel, String url, ProductDetail.InviteShareListener listener) {
        if (channel == ShareChannel.COPY_LINK) {
            copyToClipboard(activity, fullTitle, url);
        } else {
            // Defaults are the app name as title and fullTitle as text, kept by WEIXIN, QQ and
            // QZONE. WEIXIN_CIRCLE uses fullTitle as its title, and SINA drops the title for the
            // bracketed name followed by the slogan.
            String title = appName;
            String text = fullTitle;
            switch (channel.platform) {
                case WEIXIN_CIRCLE:
                    title = fullTitle;
                    break;
                case SINA:
                    title = null;
                    text = "[" + appName + "] " + appSlogan;
                    break;
            }
            new ShareAction(activity)
                    .setPlatform(channel.platform)
                    .withTitle(title)
                    .withText(text)
                    .withMedia(new UMImage(activity, R.drawable.ic_share_icon))
                    .withTargetUrl(url)
                    .setCallback(listener)
                    .share();
        }
    }

    /**
     * Stores url as a raw Uri clip under the given label, then shows a toast. The share callback
     * listener is not invoked on this path.
     */
    private static void copyToClipboard(Context context, String label, String url) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newRawUri(label, Uri.parse(url)));
        ToastUtils.showToast(R.string.share_link_coped);
    }
}
