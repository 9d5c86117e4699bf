/*
 * Routes each launch. On the very first visit it records that the visit happened and opens
 * GuideActivity; on every later visit it opens MainActivity directly.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LaunchActivity extends AppCompatActivity {
    private static final String IS_FIRST_ENTER = "isFirstEnter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        // getPreferences is private to this activity, so the flag is kept in a file named after
        // this class, and other screens do not read it.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean isFirstEnter = preferences.getBoolean(IS_FIRST_ENTER, true);

        if (isFirstEnter) {
            SharedPreferences.Editor editor = preferences.edit();
            // The flag is cleared before the guide is shown, so leaving the guide early still
            // counts as the first visit; apply writes it asynchronously.
            editor.putBoolean(IS_FIRST_ENTER, false);
            editor.apply();
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Only routes, so it leaves the back stack.
        finish();
    }

}
