/*
 * Screen that shows one of two texts, picked by the type extra, with the company and app names
 * from the extras formatted into the chosen string.
 */
package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wywall.havenpaper.R;

/**
 * Shows the user agreement or the privacy policy. Extras: "type" (a Type name),
 * "replayCompanyName" and "replayAppName", which are put into the text.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    /**
     * Constant names are the exact strings accepted in the type extra: "agreement" or "privacy".
     */
    public enum Type {
        agreement, privacy
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy);
        // valueOf throws if the extra is missing or not exactly a constant name, so the screen
        // cannot open without it.
        Type type = Type.valueOf(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        TextView title = findViewById(R.id.policy_title);
        TextView content = findViewById(R.id.policy_content);
        // Any type other than agreement shows the privacy policy; both texts take the company
        // name, then the app name, as their format arguments.
        if (type == Type.agreement) {
            title.setText(R.string.common_user_agreement);
            content.setText(getString(R.string.common_user_agreement_text, company, appName));
        } else {
            title.setText(R.string.common_privacy_policy);
            content.setText(getString(R.string.common_privacy_policy_text, company, appName));
        }
    }
}
