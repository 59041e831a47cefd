/*
 * Collects body data in a form and stores it as a new User row on save. Save checks that height
 * and weight are filled, reads the sex from the radio group, and closes the screen only after the
 * row is stored. The up arrow closes the screen with nothing stored.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.base.app.R;
import com.base.tools.UITools;
import com.db.bean.User;

/**
 * Takes sex, height (cm) and weight (kg) and saves them as a new User.
 */
public class RecordUserInfoActivity extends AppCompatActivity {
    private RadioGroup mRadioSex;
    private EditText mEditHeight, mEditWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_user_info);
        UITools.setTitle(getString(R.string.user_info), getSupportActionBar());
        mRadioSex = (RadioGroup) findViewById(R.id.radio_sex);
        mEditHeight = (EditText) findViewById(R.id.edit_height);
        mEditWeight = (EditText) findViewById(R.id.edit_weight);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String height = mEditHeight.getText().toString().trim();
        String weight = mEditWeight.getText().toString().trim();
        // Both fields are trimmed first, so a value of only spaces counts as empty. Height is
        // checked before weight, and each empty field shows its own prompt and keeps the screen
        // open with nothing saved.
        if (height.length() == 0) {
            UITools.showToast("请输入身高");
            return;
        }
        if (weight.length() == 0) {
            UITools.showToast("请输入体重");
            return;
        }
        // 0 男, 1 女
        int sex = mRadioSex.getCheckedRadioButtonId() == R.id.radio_female ? 1 : 0;
        // With no sex button checked the id is -1, so sex becomes 0. Each save inserts another
        // User rather than changing an earlier one; a height of 170 and a weight of 65 are stored
        // as 170.0 and 65.0.
        new User(sex, Float.parseFloat(height), Float.parseFloat(weight)).save();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
