/*
 * Hosts three tabs in a ViewPager2, each backed by a fragment built in initData, with tab titles
 * taken by position from tabLabels. onCreateView inflates the binding, fills the list, and then
 * wires up the pager and the tab layout.
 */
package com.brarefen.avatar.ui.mime.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brarefen.avatar.databinding.FragmentTabViewpagerBinding;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends Fragment {
    private FragmentTabViewpagerBinding binding;

    private List<Fragment> fragmentList = new ArrayList<>();

    private void initData() {
        // onCreateView runs again when the view is rebuilt; the list starts over each time.
        fragmentList.clear();
        fragmentList.add(new LatestFragment());
        fragmentList.add(new ClassifyFragment());
        fragmentList.add(new TopicFragment());
    }

    /**
     * Indexed by the same position as fragmentList, so both must keep the same length and order.
     */
    private String[] tabLabels = {"最新", "分类", "主题"};

    public void initView() {
        // Asks the pager's parent not to intercept touch events, which leaves swipes to the pager.
        binding.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        binding.viewPager.setUserInputEnabled(true);

        // Passing this fragment ties the page fragments to its child fragment manager and
        // lifecycle.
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

        // attach must come after setAdapter, since the mediator reads the pager's adapter when it
        // attaches.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabLabels[position])).attach();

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
