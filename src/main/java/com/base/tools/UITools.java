/*
 * Small static UI helpers for the action bar title, view focus and short toasts.
 */
package com.base.tools;

import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.base.app.BaseApplicatiom;

public class UITools {

    public static void setTitle(String title,ActionBar actionBar){
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // The title is wrapped in a white font tag and rendered through Html.fromHtml, so any
        // markup inside it is interpreted too.
        String mtitle="<font color=\"#ffffff\">"+title+"</font>";
        actionBar.setTitle(Html.fromHtml(mtitle));
    }
    public static void setFocus(View view,boolean mb){
        view.setFocusable(mb);
        view.setFocusableInTouchMode(mb);
        if(mb) {
            view.requestFocus();
            view.requestFocusFromTouch();
        }
    }
    /**
     * Uses the application context, so no activity is needed.
     */
    public static void showToast(String msg){
        //toast的显示均要在主线程中进行
        Toast.makeText(BaseApplicatiom.mPetsApplication.getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
    }
}
