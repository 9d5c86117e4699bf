/*
 * Form whose submit button checks the typed text and, if there is any, offers it to other apps
 * through a chooser titled with common_feedback_send.
 */
package com.brarefen.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wywall.havenpaper.R;

/**
 * Feedback form. The text is handed to the system share sheet; nothing is sent by the app itself.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText feedbackText = findViewById(R.id.feedback_text);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Trimmed, so text of only spaces or line breaks counts as empty and only brings up
            // the toast; the form stays open.
            String text = feedbackText.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.common_feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Plain text in EXTRA_TEXT, so any app that accepts shared text can receive it.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, getString(R.string.common_feedback_send)));
            // The form closes right after the chooser starts, whether or not the user picks an
            // app, so the typed text is not kept.
            finish();
        });
    }
}
