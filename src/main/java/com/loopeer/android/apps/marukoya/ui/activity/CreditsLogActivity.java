/*
 * Shows the user's credit balance from the saved account above a paged list of credit records. The
 * base activity loads pages through requestPage, which passes the page and size strings unchanged
 * to the user API. Results are shown with CreditsAdapter and told apart by toKey. The balance is
 * read once in onCreate and does not update while the screen is open.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.databinding.ActivityCreditsLogBinding;
import com.loopeer.android.apps.marukoya.model.CreditRecord;
import com.loopeer.android.apps.marukoya.ui.adapter.CreditsAdapter;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.valvanor.UIPatternActivity;
import com.valvanor.contract.CountedDataSource;

import java.util.List;

import rx.Observable;

public class CreditsLogActivity extends UIPatternActivity implements CountedDataSource<CreditRecord> {

    private ActivityCreditsLogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credits_log);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.credits_log_title);
        binding.setCredits(AccountManager.getAccount().credits);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public ItemAdapter<CreditRecord> getAdapter() {
        return new CreditsAdapter(this);
    }

    @Override
    public Object toKey(CreditRecord record) {
        // The record id keys items across loaded pages.
        return record.id;
    }

    @Override
    public Observable<ApiResponse<List<CreditRecord>>> requestPage(String page, String pageSize) {
        return UserApis.UserApi.getCreditRecords(page, pageSize);
    }
}
