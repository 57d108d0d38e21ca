/*
 * Shows the static about page; the layout is set through data binding without keeping the binding,
 * and the title uses the settings string.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.loopeer.android.apps.marukoya.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_about);
        setTitle(R.string.settings_about);
    }
}
