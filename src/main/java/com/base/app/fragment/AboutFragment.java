/*
 * Inflates the about screen and fills its version label from the package manager. The label
 * combines the prefix app_android_, the MTA_CHANNEL metadata value and the installed version name.
 * If the package lookup fails, the channel stays empty and the built-in default version is shown.
 */
package com.base.app.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;

public class AboutFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_about, container, false);
        final TextView textAboutVersion = (TextView) layout.findViewById(R.id.text_version);
        String channel = "";
        PackageManager manager = getActivity().getPackageManager();
        // Shown only when getPackageInfo throws; once that call succeeds, versionName replaces it.
        String versionName = "1.0.1";
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = info.versionName;
            ApplicationInfo appInfo = getActivity().getPackageManager()
                    .getApplicationInfo(getActivity().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                channel = appInfo.metaData.getString("MTA_CHANNEL", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For channel X and version 2.3 the label reads app_android_X 2.3; with no channel it is
        // app_android_ followed by a space and the version.
        textAboutVersion.setText("app_android_" + channel + " " + versionName);

        return layout;
    }

}
