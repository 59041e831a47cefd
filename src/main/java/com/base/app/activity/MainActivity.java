/*
 * Shows one of three screens in a container under a row of radio tabs. Each tab change builds a
 * new fragment and replaces whatever the container holds, so no fragment state carries over
 * between switches. The start selects the sport tab only after the listener is in place.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.base.app.R;
import com.base.app.fragment.AboutFragment;
import com.base.app.fragment.RecordFragment;
import com.base.app.fragment.SportFragment;

/**
 * The start: three tabs, each building its screen afresh in the container; opens on the sport
 * screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Fragment fragment;
                // Any id that is neither the record tab nor the about tab falls through to the
                // sport screen, and that includes the sport tab itself.
                if (checkedId == R.id.tab_record) {
                    fragment = new RecordFragment();
                } else if (checkedId == R.id.tab_about) {
                    fragment = new AboutFragment();
                } else {
                    fragment = new SportFragment();
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment).commit();
            }
        });
        // This runs after the listener is set, so the first selection goes through the listener
        // and fills the container.
        tabs.check(R.id.tab_sport);
    }
}
