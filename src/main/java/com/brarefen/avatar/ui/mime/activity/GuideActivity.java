/*
 * Shows a first-run guide: a banner of four local images. The enter button is visible only on the
 * last page, and tapping it opens MainActivity.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.brarefen.avatar.databinding.ActivityGuideBinding;
import com.wywall.havenpaper.R;

public class GuideActivity extends AppCompatActivity {
    private ActivityGuideBinding binding;
    /**
     * The page check compares against this array's length, so adding or removing an image moves
     * the enter button along with it.
     */
    private static int[] guideImages = {
            R.mipmap.banner_01,
            R.mipmap.banner_02,
            R.mipmap.banner_03,
            R.mipmap.banner_04
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        initView();
        bindEvent();
    }

    private void initView() {
        //加载轮播图
        BGALocalImageSize config = new BGALocalImageSize(720, 1280, 320f, 640f);
        binding.banner.setData(config, ImageView.ScaleType.CENTER_CROP, guideImages);
        binding.banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With four images only position 3 shows the button; INVISIBLE, unlike GONE, keeps
                // its space, so the layout does not shift between pages.
                if (position == guideImages.length - 1) {
                    binding.enter.setVisibility(View.VISIBLE);
                } else {
                    binding.enter.setVisibility(View.INVISIBLE);
                }
            }
        });

    }
    private void bindEvent(){
        binding.enter.setOnClickListener(v -> {
            // This screen is not finished after starting MainActivity, so it stays on the back
            // stack beneath it.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        });
    }
}
