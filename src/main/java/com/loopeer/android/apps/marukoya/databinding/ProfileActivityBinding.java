/*
 * Binds a profile screen to an Account, a ProfileActivity and a Gender, showing avatar, nickname,
 * phone, gender and an optional shipping address. It also reports nickname edits back to the
 * activity. Setters store a value, set one dirty bit and request a rebind, and executeBindings
 * consumes the bits to refresh only the affected views. Bit 0x8 means a full refresh;
 * invalidateAll sets it from the constructor, and it is the only case that attaches the nickname
 * text watcher. The activity bit updates no view, because the activity is read only when the
 * nickname text changes.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.ContactInfo;
import com.loopeer.android.apps.marukoya.ui.activity.ProfileActivity;

/**
 * Implements the after-text-changed callback so the watcher built in the constructor with source
 * id 1 calls back into this binding.
 */
public class ProfileActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    /**
     * There are no included layouts and no views located only by id, so every bound view is found
     * through its tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private Account mUser;
    private ProfileActivity mActivity;
    private Gender mGender;
    /**
     * Bits are 0x1 user, 0x2 activity, 0x4 gender and 0x8 full refresh. The masks 0x9 and 0xc pair
     * the user or gender bit with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    private final LinearLayout mAvatarContainer;
    private final TextView mConsigneeView;
    private final TextView mAddressView;
    private final SimpleDraweeView mAvatarView;
    private final LinearLayout mGenderContainer;
    private final TextView mGenderView;
    private final LinearLayout mPhoneContainer;
    private final TextView mPhoneView;
    private final RelativeLayout mShippingContainer;
    public final TextView mNameView;
    public final EditText mNicknameInput;
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mNicknameWatcher;

    public ProfileActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, indexes 0 to 11, each cast below to the view type the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAvatarContainer = (LinearLayout) bindings[1];
        this.mAvatarContainer.setTag(null);
        this.mConsigneeView = (TextView) bindings[10];
        this.mConsigneeView.setTag(null);
        this.mAddressView = (TextView) bindings[11];
        this.mAddressView.setTag(null);
        this.mAvatarView = (SimpleDraweeView) bindings[2];
        this.mAvatarView.setTag(null);
        this.mGenderContainer = (LinearLayout) bindings[4];
        this.mGenderContainer.setTag(null);
        this.mGenderView = (TextView) bindings[5];
        this.mGenderView.setTag(null);
        this.mPhoneContainer = (LinearLayout) bindings[6];
        this.mPhoneContainer.setTag(null);
        this.mPhoneView = (TextView) bindings[7];
        this.mPhoneView.setTag(null);
        this.mShippingContainer = (RelativeLayout) bindings[8];
        this.mShippingContainer.setTag(null);
        this.mNameView = (TextView) bindings[9];
        this.mNameView.setTag(null);
        this.mNicknameInput = (EditText) bindings[3];
        this.mNicknameInput.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it to the nickname input.
        this.mNicknameWatcher = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8, which both view masks include.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setUser(Account User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setActivity(ProfileActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setGender(Gender gender) {
        this.mGender = gender;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Ids are 1 user, 2 activity and 26 gender, matching the notifyPropertyChanged calls. Any
     * other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                setUser((Account) variable);
                return true;
            case 2 :
                setActivity((ProfileActivity) variable);
                return true;
            case 26 :
                setGender((Gender) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits under the lock, so a setter running during this pass queues
        // its own bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String userNickname = null;
        java.lang.String userShippingAddressContact = null;
        java.lang.String userPhone = null;
        com.loopeer.android.apps.marukoya.model.Account user = mUser;
        com.loopeer.android.apps.marukoya.ui.activity.ProfileActivity activity = mActivity;
        java.lang.String userShippingAddressName = null;
        java.lang.String userShippingAddressAddress = null;
        com.loopeer.android.apps.marukoya.model.Gender gender = mGender;
        java.lang.String genderName = null;
        boolean userPhoneJavaLangObjectNull = false;
        int userShippingAddressJavaLangObjectNullAndroidViewVISIBLEAndroidViewGONE = 0;
        int userPhoneJavaLangObjectNullMPhoneViewAndroidColorThemePrimaryMPhoneViewAndroidColorTextColorTertiary = 0;

        // With a null user every user field stays null, so the phone counts as missing and the
        // shipping container is hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            ContactInfo userShippingAddress = null;

            if (user != null) {
                // read user.avatar
                userAvatar = user.avatar;
                // read user.nickname
                userNickname = user.nickname;
                // read user.phone
                userPhone = user.phone;
                // read user.shippingAddress
                userShippingAddress = user.shippingAddress;
            }
            // read user.phone == null
            userPhoneJavaLangObjectNull = userPhone == null;
            // read user.shippingAddress != null
            boolean userShippingAddressJavaLangObjectNull = (userShippingAddress) != (null);
        // A missing phone selects the primary theme color here and the default phone text further
        // down. A present phone uses the tertiary text color and the phone itself. The bits OR-ed
        // into the local flags only record the branch taken.
        if ((dirtyFlags & 0x9L) != 0) {
            if (userPhoneJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (userShippingAddressJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
            } else {
                    dirtyFlags |= 0x10L;
            }
        }

            // Contact, name and address stay null without a shipping address, and the container is
            // GONE in that case.
            if (userShippingAddress != null) {
                // read user.shippingAddress.contact
                userShippingAddressContact = userShippingAddress.contact;
                // read user.shippingAddress.name
                userShippingAddressName = userShippingAddress.name;
                // read user.shippingAddress.address
                userShippingAddressAddress = userShippingAddress.address;
            }
            // read user.phone == null ? @color/theme_primary : @color/text_color_tertiary
            userPhoneJavaLangObjectNullMPhoneViewAndroidColorThemePrimaryMPhoneViewAndroidColorTextColorTertiary = userPhoneJavaLangObjectNull ? getColorFromResource(mPhoneView, R.color.theme_primary) : getColorFromResource(mPhoneView, R.color.text_color_tertiary);
            // read user.shippingAddress != null ? View.VISIBLE : View.GONE
            userShippingAddressJavaLangObjectNullAndroidViewVISIBLEAndroidViewGONE = userShippingAddressJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The gender name is read only when gender or the full refresh is dirty and a gender is
        // set. Otherwise it stays null and the gender text is cleared.
        if ((dirtyFlags & 0xcL) != 0 && gender != null) {
            genderName = gender.getName();
        }
        // read user.phone == null ? user.phoneDefault : user.phone
        java.lang.String userPhoneJavaLangObjectNullUserPhoneDefaultUserPhone = (dirtyFlags & 0x80L) != 0 && user != null ? user.phoneDefault : null;
        // Swaps in the real phone when the user group is dirty and a phone is present. When that
        // group is not dirty the value is nulled, and the phone view is not touched below anyway.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!userPhoneJavaLangObjectNull) {
                userPhoneJavaLangObjectNullUserPhoneDefaultUserPhone = userPhone;
            }
        } else {
            userPhoneJavaLangObjectNullUserPhoneDefaultUserPhone = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mConsigneeView, userShippingAddressContact);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mAddressView, userShippingAddressAddress);
            this.mAvatarView.setImageURI(userAvatar);
            this.mPhoneView.setTextColor(userPhoneJavaLangObjectNullMPhoneViewAndroidColorThemePrimaryMPhoneViewAndroidColorTextColorTertiary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPhoneView, userPhoneJavaLangObjectNullUserPhoneDefaultUserPhone);
            this.mShippingContainer.setVisibility(userShippingAddressJavaLangObjectNullAndroidViewVISIBLEAndroidViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, userShippingAddressName);
            // On later passes a changed nickname set here also reaches the watcher attached at the
            // end of the first pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNicknameInput, userNickname);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mGenderView, genderName);
        }
        // Full refresh only: attaches mNicknameWatcher as the after-text-changed callback, with no
        // before, on-change or inverse listener.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mNicknameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mNicknameWatcher, (android.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.loopeer.android.apps.marukoya.ui.activity.ProfileActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // Does nothing when no activity is bound, so nickname edits made before setActivity are
        // ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.updateSaveState();
        }
    }

    /**
     * Accepts only a root whose tag equals the activity_profile layout marker. Any other tag,
     * including null, throws RuntimeException.
     */
    public static ProfileActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileActivityBinding(bindingComponent, view);
    }
}
