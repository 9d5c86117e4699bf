/*
 * Screen that shows the app's version name, read from the package manager and formatted into the
 * common_version string.
 */
package com.brarefen.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wywall.havenpaper.R;

/**
 * Shows the app name and its version name.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.version);
        try {
            // Flag 0 requests only the basic package info, which already includes versionName.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(getString(R.string.common_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // Cannot happen for the app's own package.
            throw new RuntimeException(e);
        }
    }
}
