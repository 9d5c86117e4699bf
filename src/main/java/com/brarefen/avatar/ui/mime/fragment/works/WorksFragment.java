/*
 * Builds the Works page. onCreateView inflates the binding, then initView fills the pager with
 * WorksGalleryFragment pages and ties the tab row to it. The tabLabels array sets both the page
 * count and the tab texts.
 */
package com.brarefen.avatar.ui.mime.fragment.works;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.brarefen.avatar.databinding.FragmentWorksBinding;

/**
 * Works page: the pictures made in the editors and the marked pictures, one tab each.
 */
public class WorksFragment extends Fragment {
    private FragmentWorksBinding binding;

    /**
     * Index 0 is the works tab, index 1 the marked tab.
     */
    private String[] tabLabels = {"作品", "收藏"};

    public void initView() {
        // Asks the pager's parent not to intercept touch events, so swipes reach this pager.
        binding.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 1 passes true for the marked tab; position 0 passes false.
                return WorksGalleryFragment.newInstance(position == 1);
            }

            @Override
            public int getItemCount() {
                return tabLabels.length;
            }
        });
        // Attached after setAdapter, because the mediator builds its tabs from the pager's
        // adapter.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabLabels[position])).attach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWorksBinding.inflate(inflater);
        // initView reads binding, so it must run after inflate.
        initView();
        return binding.getRoot();
    }
}
