/*
 * Offers two ways to make an avatar. One opens CartoonEditActivity to build one. The other picks
 * an image through the system content picker and hands its URI to PhotoEditActivity with the
 * cropped flag set. The close button finishes the screen.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brarefen.avatar.databinding.ActivityAddAvatarBinding;
import com.wywall.havenpaper.R;

public class AddAvatarActivity extends AppCompatActivity {
    private ActivityAddAvatarBinding binding;
    private ActivityResultLauncher activityResultLauncher;
    private static final int IMAGE_PICKER_CODE = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        bindEvent();
    }

    private void initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_avatar);
        // The result launcher has to be registered while the activity is being created, which is
        // why it is set up here rather than in the click handler. The picker returns null when the
        // user backs out, and then nothing opens.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                Intent intent = new Intent(AddAvatarActivity.this, PhotoEditActivity.class);
                intent.putExtra(PhotoEditActivity.ARG_SHARE_URI, uri);
                intent.putExtra(PhotoEditActivity.ARG_CROPPED, true);
                startActivity(intent);
            }
        });
    }

    private void bindEvent() {
        binding.cartoonAvatar.setOnClickListener(v -> startActivity(new Intent(this, CartoonEditActivity.class)));
        binding.importImg.setOnClickListener(v -> {
            // The MIME filter limits the picker to images of any format.
            activityResultLauncher.launch("image/*");
        });
        binding.icClose.setOnClickListener(v -> finish());
    }
}
