package com.brarefen.avatar.ui.mime.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.avatar.common.constant.enums.ImgType;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.io.ByteArrayOutputStream;

/**
 * Base of the avatar editors: the title bar's back closes the editor, and its right action sends
 * what the edit area shows to ImgDetailActivity as a CUSTOM_IMG.
 */
public class CustomAvatarActivity extends AppCompatActivity {

    protected void setTitleBarListener(TitleBar titleBar, FrameLayout frameLayout) {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar bar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar bar) {
                Intent intent = new Intent(CustomAvatarActivity.this, ImgDetailActivity.class);
                intent.putExtra(ImgDetailActivity.ARG_IMG_TYPE, ImgType.CUSTOM_IMG);
                intent.putExtra(ImgDetailActivity.ARG_BITMAP, toPng(frameLayout));
                startActivity(intent);
            }
        });
    }

    /**
     * Draws the view into a bitmap of its size and encodes it as PNG. The view must be laid out.
     */
    private static byte[] toPng(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
