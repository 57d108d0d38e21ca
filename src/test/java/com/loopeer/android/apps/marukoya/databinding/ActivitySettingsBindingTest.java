package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsBindingTest {

    @Test
    public void inflatedBindingShowsTheValuesSetOnIt() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivitySettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_settings, null, false);

        binding.setCacheSize(1.5);
        binding.setHasCache(false);
        binding.executePendingBindings();

        View root = binding.getRoot();
        assertEquals("1.50M", ((TextView) root.findViewById(R.id.cache_size_text)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.clear_text).getVisibility());
    }
}
