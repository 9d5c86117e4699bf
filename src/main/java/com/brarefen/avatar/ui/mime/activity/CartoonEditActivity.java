/*
 * Hosts the cartoon avatar editor. It inflates the layout, then creates a CartoonEditFragment
 * bound to the layout's head, cloth and material preview views and adds it to the bottom area.
 * Title bar handling goes to CustomAvatarActivity through setTitleBarListener, which also receives
 * the frame layout.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brarefen.avatar.databinding.ActivityCartoonEditBinding;
import com.brarefen.avatar.ui.mime.fragment.cartoon.CartoonEditFragment;
import com.wywall.havenpaper.R;

public class CartoonEditActivity extends CustomAvatarActivity {
    private ActivityCartoonEditBinding binding;
    private Context context;
    private CartoonEditFragment cartoonEditFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No fragments are restored: a restored editing fragment would lack the preview views it
        // is handed in newInstance, so every create builds a fresh one.
        super.onCreate(null);
        // Pan mode shifts the window instead of resizing it, so the preview keeps its size when
        // the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        initView();
        bindEvent();
    }

    private void initData() {
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cartoon_edit);
    }

    private void initView() {
        // The fragment is handed the preview views directly, so it can only be created after
        // setContentView has produced the binding.
        cartoonEditFragment = CartoonEditFragment.newInstance(binding.headView, binding.clothView, binding.materialView);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.bottom_area, cartoonEditFragment)
                .commit();
    }

    private void bindEvent() {
        setTitleBarListener(binding.titleBar, binding.frameLayout);
    }
}
