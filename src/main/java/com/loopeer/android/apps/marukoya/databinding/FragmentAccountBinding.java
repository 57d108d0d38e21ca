/*
 * Binds the account screen to an Account value and a click handler. setUser marks bit 1,
 * setListener marks bit 2, and invalidateAll, also run from the constructor, marks bit 4.
 * executeBindings fills the avatar switcher, avatar, nickname and credits text when the user or
 * refresh bit is set, and attaches the eight click listeners only on refresh passes. Each listener
 * carries a number that comes back through _internalCallbackOnClick, which reads the current
 * handler at click time and calls the matching method on it, doing nothing while no handler is
 * set.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.ui.widget.DrawableCenteredTextView;

public class FragmentAccountBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView settingsText;
    private final AppCompatButton loginButton;
    private final SimpleDraweeView avatarView;
    private final ViewSwitcher avatarSwitcher;
    private final TextView nicknameText;
    private final LinearLayout rootLayout;
    private final DrawableCenteredTextView creditsButton;
    private final DrawableCenteredTextView creditsGuideButton;
    private final TextView redeemText;
    private final TextView inviteText;
    private final TextView feedbackText;
    /**
     * Each of these wraps this binding with a fixed number from 1 to 8; a click on the view it is
     * attached to arrives in _internalCallbackOnClick with that number.
     */
    private final View.OnClickListener clickAction4;
    private final View.OnClickListener clickAction3;
    private final View.OnClickListener clickAction6;
    private final View.OnClickListener clickAction5;
    private final View.OnClickListener clickAction8;
    private final View.OnClickListener clickAction7;
    private final View.OnClickListener clickAction2;
    private final View.OnClickListener clickAction1;
    private com.loopeer.android.apps.marukoya.model.Account user;
    private com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener;
    /**
     * Bit 1 is the user, bit 2 the handler and bit 4 a full refresh.
     */
    private long dirtyFlags = -1;

    public FragmentAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Eleven slots, all taken from binding tags since no id map is given; slot 0 is the root
        // layout and slot 10 the settings text.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarSwitcher = (ViewSwitcher) bindings[1];
        this.avatarSwitcher.setTag(null);
        this.settingsText = (TextView) bindings[10];
        this.settingsText.setTag(null);
        this.loginButton = (AppCompatButton) bindings[2];
        this.loginButton.setTag(null);
        this.avatarView = (SimpleDraweeView) bindings[3];
        this.avatarView.setTag(null);
        this.nicknameText = (TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.creditsButton = (DrawableCenteredTextView) bindings[5];
        this.creditsButton.setTag(null);
        this.creditsGuideButton = (DrawableCenteredTextView) bindings[6];
        this.creditsGuideButton.setTag(null);
        this.redeemText = (TextView) bindings[7];
        this.redeemText.setTag(null);
        this.inviteText = (TextView) bindings[8];
        this.inviteText.setTag(null);
        this.feedbackText = (TextView) bindings[9];
        this.feedbackText.setTag(null);

        setRootTag(root);
        // Created after the views are mapped and before the first rebind request, because that
        // first pass attaches them to the views.
        this.clickAction4 = new OnClickListener(this, 4);
        this.clickAction3 = new OnClickListener(this, 3);
        this.clickAction6 = new OnClickListener(this, 6);
        this.clickAction5 = new OnClickListener(this, 5);
        this.clickAction8 = new OnClickListener(this, 8);
        this.clickAction7 = new OnClickListener(this, 7);
        this.clickAction2 = new OnClickListener(this, 2);
        this.clickAction1 = new OnClickListener(this, 1);
        // base class resolved the bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending field bits with the refresh bit, which both view
            // masks in executeBindings contain.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setUser(com.loopeer.android.apps.marukoya.model.Account user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 1 is the id setVariable maps to the user, so property-change callbacks registered on
        // this binding learn of the update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setListener(com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener) {
        this.listener = listener;
        synchronized (this) {
            // No view update reads bit 2: the click callback looks up the handler field on every
            // click, so a new handler takes effect at once.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1: // user
                // The untyped value is cast without a check, so a value of the wrong type throws
                // ClassCastException; returning true tells the caller the id was handled.
                setUser((com.loopeer.android.apps.marukoya.model.Account) variable);
                return true;
            case 15: // listener
                setListener((com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment) variable);
                return true;
        }
        // Any id other than 1 and 15 is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change notices never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a setter called mid-pass
            // triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.loopeer.android.apps.marukoya.model.Account user = this.user;
        String userAvatar = null;
        int userCredits = 0;
        boolean userJavaLangObjectNull = false;
        String userNickname = null;
        com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
        String userCreditsCreditsButtonAndroidStringAccountCreditsFormatUserCredits = null;
        int userJavaLangObjectNullAvatarSwitcherAndroidDisplayedChild = 0;

        if ((dirtyFlags & 5) != 0) {
            // A null user leaves avatar and nickname null and credits 0, so the credits text still
            // shows the format filled with 0.
            if (user != null) {
                // read user.avatar
                userAvatar = user.avatar;
                // read user.nickname
                userNickname = user.nickname;
                // read user.credits
                userCredits = user.credits;
            }
            // read user != null
            userJavaLangObjectNull = user != null;
            if ((dirtyFlags & 5) != 0) {
                if (userJavaLangObjectNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // Example: a user with credits 120 gives account_credits_format filled with 120; the
            // switcher shows child 1 for any user and child 0 while none is set.
            userCreditsCreditsButtonAndroidStringAccountCreditsFormatUserCredits = creditsButton.getResources().getString(R.string.account_credits_format, userCredits);
            // read user != null ? 1 : 0
            userJavaLangObjectNullAvatarSwitcherAndroidDisplayedChild = userJavaLangObjectNull ? 1 : 0;
        }
        // batch finished
        if ((dirtyFlags & 5) != 0) {

            // All four views are set together whenever bit 1 or 4 is set, so clearing the user
            // resets each of them rather than leaving the old values in place.
            this.avatarSwitcher.setDisplayedChild(userJavaLangObjectNullAvatarSwitcherAndroidDisplayedChild);
            // The avatar string goes to the image adapter as it is, null included when there is no
            // user.
            ImageViewBindingAdapter.setImageUri(this.avatarView, userAvatar);
            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            TextViewBindingAdapter.setText(this.creditsButton, userCreditsCreditsButtonAndroidStringAccountCreditsFormatUserCredits);
        }
        // Listeners are attached only on refresh passes; they never change, so a user or handler
        // update needs no rewiring.
        if ((dirtyFlags & 4) != 0) {

            this.settingsText.setOnClickListener(this.clickAction8);
            this.loginButton.setOnClickListener(this.clickAction1);
            this.avatarView.setOnClickListener(this.clickAction2);
            this.creditsButton.setOnClickListener(this.clickAction3);
            this.creditsGuideButton.setOnClickListener(this.clickAction4);
            this.redeemText.setOnClickListener(this.clickAction5);
            this.inviteText.setOnClickListener(this.clickAction6);
            this.feedbackText.setOnClickListener(this.clickAction7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number of the OnClickListener that fired; numbers outside 1 to 8 fall
        // through with no action.
        switch(sourceId) {
            case 1: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Reads the handler at click time; a click before setListener, or after it was set
                // to null, is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 1 is attached to the login button.
                    listener.onLoginClick();
                }
                break;
            }
            case 2: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 2 is attached to the avatar view.
                    listener.onProfileClick();
                }
                break;
            }
            case 3: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 3 is attached to the credits button.
                    listener.onPointsRecordClick();
                }
                break;
            }
            case 4: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 4 is attached to the credits guide button.
                    listener.onPointsGuideClick();
                }
                break;
            }
            case 5: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 5 is attached to the redeem text.
                    listener.onRedeemClick();
                }
                break;
            }
            case 6: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 6 is attached to the invite text.
                    listener.onInviteClick();
                }
                break;
            }
            case 7: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 7 is attached to the feedback text.
                    listener.onFeedbackClick();
                }
                break;
            }
            case 8: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.AccountFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Number 8 is attached to the settings text.
                    listener.onSettingsClick();
                }
                break;
            }
        }
    }
    public static FragmentAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as this layout's root; any other view throws before a binding
        // is built.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(bindingComponent, view);
    }
}
