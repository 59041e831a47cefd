package com.base.app;

import android.app.Application;

import com.orm.SugarContext;

import java.util.HashMap;

/**
 * The application: opens Sugar ORM's database and keeps values that one screen hands to another.
 */
public class BaseApplicatiom extends Application {
    public static BaseApplicatiom mPetsApplication;
    private HashMap<String, Object> mGloabData = new HashMap<String, Object>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Other classes reach this instance through mPetsApplication, so it stays null until this
        // onCreate has run.
        mPetsApplication = this;
        SugarContext.init(this);
    }

    /**
     * Keys are shared across the whole app, and saving under an existing key replaces its value;
     * getGloabData returns null for a key never saved.
     */
    public void saveGloabData(String key, Object value) {
        mGloabData.put(key, value);
    }

    public Object getGloabData(String key) {
        return mGloabData.get(key);
    }
}
