/*
 * Edits the shipping address of the saved account. The fields start from the saved address. The
 * binding gets this activity so the layout can call updateSaveState, which stores whether all
 * three fields are filled and rebuilds the options menu. onPrepareOptionsMenu then enables or
 * disables the save item. Saving sends the three texts; on success the returned account is saved,
 * a ProfileEvent is posted and the screen closes.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.databinding.ActivityEditAddressBinding;
import com.loopeer.android.apps.marukoya.event.ProfileEvent;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.RxBus;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.loopeer.android.apps.marukoya.util.TextViewUtils;

import rx.subscriptions.CompositeSubscription;

public class EditAddressActivity extends AppCompatActivity {

    private ActivityEditAddressBinding binding;
    /**
     * Read by onPrepareOptionsMenu and written only by updateSaveState.
     */
    private boolean saveEnabled;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        binding.setActivity(this);
        binding.setAddressInfo(AccountManager.getAccount().shippingAddress);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.edit_address_title);
        // Pushes the address values into the EditTexts now. Data binding otherwise applies them
        // later, so the check below would see empty fields and leave save disabled.
        binding.executePendingBindings();
        updateSaveState();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Save needs all three fields non-empty as judged by TextViewUtils.isEmpty.
     * invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again to apply the new
     * flag.
     */
    public void updateSaveState() {
        saveEnabled = !TextViewUtils.isEmpty(binding.nameEdit) && !TextViewUtils.isEmpty(binding.addressEdit)
                && !TextViewUtils.isEmpty(binding.contactEdit);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_save, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_save).setEnabled(saveEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only the save item is handled here; it sends the name, address and contact as currently
     * typed. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            subscriptions.add(ResultTransformer.applySchedulers(UserApis.UserApi.updateAddress(
                    TextViewUtils.getText(binding.nameEdit), TextViewUtils.getText(binding.addressEdit), TextViewUtils.getText(binding.contactEdit)))
                    .subscribe(EditAddressDataConsumer.create(this), ThrowablePrinter.getInstance()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The account is saved before posting, so listeners reading it see the new address.
     */
    void onSaveSuccess(Account account) {
        AccountManager.saveAccount(account);
        RxBus.getInstance().post(new ProfileEvent(account));
        ToastUtils.showToast(R.string.account_saved);
        finish();
    }
}
