/*
 * Hosts the text controls for a sticker: an EditText whose trimmed content is pushed into the
 * TextStickerView after every edit, and a two-tab pager holding a font-style selector and a
 * font-colour selector. The three setters must run before the view is created. initData hands the
 * current listener values to the new child fragments and links the EditText to textStickerView. A
 * listener set later does not reach children already built, and a null sticker view makes initData
 * throw.
 */
package com.brarefen.avatar.ui.mime.fragment.photo;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.brarefen.avatar.common.base.listener.ItemClickListener;
import com.brarefen.avatar.databinding.FragmentFontBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.brarefen.avatar.widget.TextStickerView;

import java.util.ArrayList;
import java.util.List;

public class FontFragment extends Fragment implements TextWatcher {
    private FragmentFontBinding binding;

    private Context context;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Position 0 labels the style tab and position 1 the colour tab, matching fragmentList order.
     */
    private String[] tabLabels = {"字体", "颜色"};
    private EditText editText;
    private TextStickerView textStickerView;

    public ItemClickListener<Typeface> styleClickListen;

    public ItemClickListener<Integer> colorClickListen;

    private void initData() {
        context = getContext();
        // onCreateView runs again when the view is rebuilt; the list starts over each time.
        fragmentList.clear();
        // Fresh child instances each time, each given whatever listener is set at this moment.
        SelectorFragment<Typeface> styleFragment = new FontStyleFragment();
        styleFragment.setItemClickListen(styleClickListen);
        fragmentList.add(styleFragment);

        SelectorFragment<Integer> colorFragment = new FontColorFragment();
        colorFragment.setItemClickListen(colorClickListen);
        fragmentList.add(colorFragment);

        editText = binding.editText;
        // This fragment is the TextWatcher; only afterTextChanged does work.
        editText.addTextChangedListener(this);
        textStickerView.setEditText(editText);

    }

    public void initView() {
        // Asks the pager's parent not to intercept touches, so swipes reach the pager.
        binding.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        binding.viewPager.setUserInputEnabled(true);
        // Bound to this fragment, so the pages live in its child fragment manager.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // tabLabels is indexed by page position, so it needs as many labels as fragmentList has
        // pages.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabLabels[position])
        ).attach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFontBinding.inflate(inflater);
        initData();
        initView();
        bindEvent();
        return binding.getRoot();
    }

    private void bindEvent() {
    }

    public void setStyleClickListen(ItemClickListener<Typeface> styleClickListen) {
        this.styleClickListen = styleClickListen;
    }

    public void setColorClickListen(ItemClickListener<Integer> colorClickListen) {
        this.colorClickListen = colorClickListen;
    }

    public void setTextStickerView(TextStickerView textStickerView) {
        this.textStickerView = textStickerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means leading and trailing spaces never reach the sticker, and whitespace-only
        // input becomes an empty string.
        String text = s.toString().trim();
        // 设置文字
        textStickerView.setText(text);
    }

}
