/*
 * Lists redeemable gifts page by page and lets the user redeem one for credits. Redeeming first
 * requires a shipping address, then a confirmation dialog. The dialog's OK listener carries the
 * chosen gift to onRedeemConfirmed, which sends the redeem request. On success the returned
 * account is saved, a toast confirms and the recycler is notified of the change.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Product;
import com.loopeer.android.apps.marukoya.ui.adapter.GiftAdapter;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.valvanor.UIPatternActivity;
import com.valvanor.contract.CountedDataSource;

import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class GiftActivity extends UIPatternActivity implements CountedDataSource<Product> {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.account_redeem);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Without a saved address no dialog opens; the user is sent to EditAddressActivity and must
     * tap the gift again afterwards. The message shows the gift's credit cost and name, and cancel
     * has no listener, so it only dismisses.
     */
    public void showRedeemDialog(Product gift) {
        if (!AccountManager.hasShippingAddress()) {
            ToastUtils.showToast(R.string.gift_address_required);
            startActivity(new Intent(this, EditAddressActivity.class));
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.gift_redeem_confirm, gift.credits, gift.name))
                .setPositiveButton(android.R.string.ok, GiftDialogClickListener.create(this, gift))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The dialog and button arguments are unused; only the gift bound into the listener matters.
     */
    void onRedeemConfirmed(Product gift, DialogInterface dialog, int which) {
        subscriptions.add(ResultTransformer.applySchedulers(UserApis.UserApi.redeemGift(gift.id))
                .subscribe(GiftDataConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    /**
     * Replaces the saved account with the server's copy after redeeming.
     */
    void onRedeemSuccess(Account account) {
        AccountManager.saveAccount(account);
        ToastUtils.showToast(R.string.gift_redeem_success);
        getRecycler().notifyDataChanged();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public ItemAdapter<Product> getAdapter() {
        return new GiftAdapter(this);
    }

    @Override
    public Object toKey(Product gift) {
        // The gift id keys items across loaded pages.
        return gift.id;
    }

    @Override
    public Observable<ApiResponse<List<Product>>> requestPage(String page, String pageSize) {
        return UserApis.UserApi.getGifts(page, pageSize);
    }
}
