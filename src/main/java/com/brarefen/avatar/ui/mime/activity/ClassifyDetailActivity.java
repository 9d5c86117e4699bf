/*
 * Shows the image gallery for one category keyword, taken from the keyword extra and also used as
 * the title; the left title-bar button closes the screen.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.brarefen.avatar.databinding.ActivityClassifyDetailBinding;
import com.wywall.havenpaper.R;

/**
 * 分类详情页
 */
public class ClassifyDetailActivity extends AppCompatActivity {
    private ActivityClassifyDetailBinding binding;
    private Context context;

    private String keyWord;
    public static final String ARG_KEY_WORD = "keyword";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        bindEvent();
    }

    private void initData(){
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_detail);
        // This is null when the extra is missing, and the null is passed on to both the title and
        // the gallery.
        this.keyWord = getIntent().getStringExtra(ARG_KEY_WORD);
    }


    private void initView(){
        binding.titleBar.setTitle(keyWord);
        // Posting with zero delay still defers the gallery setup until the current main-thread
        // work, including the rest of onCreate, has finished. setKeyWord must come before
        // firstLoad so that the first load uses the keyword.
        new Handler().postDelayed(() -> {
            binding.imageGallery.setKeyWord(keyWord);
            binding.imageGallery.firstLoad();
        },0);

    }
    private void bindEvent(){
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener(){
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }
}
