/*
 * Hosts two tabbed pages in a ViewPager2: the lover avatar list and the chat background gallery.
 * onCreateView builds the page list, then initView sets a FragmentStateAdapter over it and links
 * the TabLayout, whose titles come from tabLabels by position.
 */
package com.brarefen.avatar.ui.mime.fragment.lover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.brarefen.avatar.databinding.FragmentTabViewpagerBinding;

import java.util.ArrayList;
import java.util.List;

public class LoversFragment extends Fragment {
    private FragmentTabViewpagerBinding binding;

    private List<Fragment> fragmentList;
    /**
     * Indexed by page position, so its order must match the order in which initData adds the
     * pages.
     */
    private String[] tabLabels = new String[]{"情侣头像", "聊天背景"};

    public LoversFragment() {
        fragmentList = new ArrayList<>();
    }

    private void initData() {
        // onCreateView runs again when the view is rebuilt; the list starts over each time.
        fragmentList.clear();
        fragmentList.add(new LoverAvatarFragment());
        fragmentList.add(new ChatBackgroundFragment());
    }

    public void initView() {
        // Asks the pager's parent not to intercept touch events, leaving swipes to the pager.
        binding.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        binding.viewPager.setUserInputEnabled(true);
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // attach() must come after setAdapter; the callback names each tab from tabLabels at the
        // same position.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabLabels[position]);
        }).attach();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTabViewpagerBinding.inflate(inflater);

        initData();
        initView();
        return binding.getRoot();
    }


}
