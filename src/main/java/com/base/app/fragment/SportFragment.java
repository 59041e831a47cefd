/*
 * Shows the current user's BMI with suggested walking and running minutes, and opens the related
 * screens. initView binds the views and click handlers once. showView reads the most recent user
 * and refreshes the labels. showView runs at creation and again on every resume, so values changed
 * in another activity appear on return. Each button stores a global value before starting its
 * activity.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.activity.RecordUserInfoActivity;
import com.base.app.activity.SportActivity;
import com.base.tools.SportTools;
import com.db.bean.User;

public class SportFragment extends Fragment{
    private View view;
    ImageView mImageViewModify=null,mButtonWalk=null,mButtonRun=null;
    TextView mTextViewBMI=null,mTextViewWalk=null,mTextViewRun=null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_sport,container,false);
        initView();
        showView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        showView();
    }

    private void initView(){
        mImageViewModify=(ImageView)view.findViewById(R.id.text_modify);
        mTextViewBMI=(TextView)view.findViewById(R.id.text_bmi);
        mButtonWalk=(ImageView)view.findViewById(R.id.btn_walk_time);
        mButtonRun=(ImageView)view.findViewById(R.id.btn_run_time);
        mTextViewWalk=(TextView)view.findViewById(R.id.text_walk_time);
        mTextViewRun=(TextView)view.findViewById(R.id.text_run_time);
        mButtonWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sportType is stored as 0 for walking and 1 for running before SportActivity
                // starts.
                BaseApplicatiom.mPetsApplication.saveGloabData("sportType",0);
                getActivity().startActivity(new Intent(getActivity(),SportActivity.class));
            }
        });
        mButtonRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplicatiom.mPetsApplication.saveGloabData("sportType",1);
                getActivity().startActivity(new Intent(getActivity(),SportActivity.class));
            }
        });
        mImageViewModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the user-info screen was opened from here.
                BaseApplicatiom.mPetsApplication.saveGloabData("RecordActivityFrom","SportFragment");
                getActivity().startActivity(new Intent(getActivity(),RecordUserInfoActivity.class));
            }
        });
    }

    /**
     * Does nothing when no user is stored. The stored BMI must be a numeric string, since
     * Float.parseFloat throws otherwise. Example: a BMI of 24.0 gives 40 walking minutes, because
     * it exceeds 22.9, and 10 running minutes, because it falls between 18.5 and just below 25.
     */
    private void showView(){
        User user= SportTools.getCurrentUser();
        if(user!=null) {
            String bmi=user.getUserBMI();
            mTextViewBMI.setText(bmi);
            float bmif=Float.parseFloat(bmi);
            int walk=SportTools.getWalkTime(bmif);
            int run=SportTools.getRunTime(bmif);
            mTextViewWalk.setText("走路"+walk+"分钟");
            mTextViewRun.setText("跑步"+run+"分钟");
        }
    }

}
