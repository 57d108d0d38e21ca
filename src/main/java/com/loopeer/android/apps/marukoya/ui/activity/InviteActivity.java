/*
 * Shows the user's invite code from the saved account. It shares an invite link built by inserting
 * the code into the invite_url string, and opens InviteCodeActivity for entering another code.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.share.ShareHelper;
import com.loopeer.android.apps.marukoya.util.AccountManager;

public class InviteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.label_invite);

        // Read once; the same value fills the text view and the shared link.
        String inviteCode = AccountManager.getAccount().inviteCode;
        ((TextView) findViewById(R.id.invite_code_text)).setText(inviteCode);
        findViewById(R.id.invite_share_button).setOnClickListener(v -> ShareHelper.shareInvite(this,
                getString(R.string.invite_url, inviteCode), new ProductDetail.InviteShareListener()));
        findViewById(R.id.invite_enter_code_button).setOnClickListener(v ->
                startActivity(new Intent(this, InviteCodeActivity.class)));
    }
}
