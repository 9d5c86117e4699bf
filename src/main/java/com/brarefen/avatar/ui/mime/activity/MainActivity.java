/*
 * Hosts the app's four main pages in a ViewPager2 that only the bottom navigation bar can switch,
 * because swiping is turned off. initView first runs initData, which creates the fragments and
 * caches the two views from the binding, then sets up the pager. bindEvent then maps each
 * navigation item's order to a page index, skipping the middle item, and opens AddAvatarActivity
 * from the add button.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brarefen.avatar.databinding.ActivityMainBinding;
import com.brarefen.avatar.ui.mime.fragment.MyMainFragment;
import com.brarefen.avatar.ui.mime.fragment.find.FindFragment;
import com.brarefen.avatar.ui.mime.fragment.lover.LoversFragment;
import com.brarefen.avatar.ui.mime.fragment.works.WorksFragment;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.wywall.havenpaper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    /**
     * initData fixes the page order as find, lovers, works, then the personal page; the navigation
     * mapping in bindEvent depends on there being four of them.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BottomNavigationView bottomNavigation;
    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        initData();
        // A null tint list makes the bar draw each icon in its own colors instead of tinting it.
        bottomNavigation.setItemIconTintList(null);
        ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.bottom_nav_bar_label_color);
        bottomNavigation.setItemTextColor(colorStateList);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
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
        viewPager.setUserInputEnabled(false);
        viewPager.setCurrentItem(0);
        // Keeps pages up to two positions from the current one created, e.g. on page 0 pages 1 and
        // 2 are kept but page 3 is not.
        viewPager.setOffscreenPageLimit(2);

        CoreManager.getInstance().attach(this);
    }

    private void initData() {
        fragmentList.add(new FindFragment());
        fragmentList.add(new LoversFragment());
        fragmentList.add(new WorksFragment());
        fragmentList.add(new MyMainFragment());
        bottomNavigation = binding.bottomNavigation;
        viewPager = binding.viewPager;
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        // Uses bottomNavigation and viewPager, which initData sets, so this must run after
        // initView.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int order = item.getOrder();
                // With four fragments, order 2 (the middle item) has no page: the selection is
                // accepted but the pager stays where it is.
                if (order == fragmentList.size() / 2) return true;
                // Orders below the middle map straight to pages; orders above it shift down by
                // one, e.g. order 3 shows page 2 (works) and order 4 shows page 3.
                if (order < 2)
                    viewPager.setCurrentItem(order, true);
                else viewPager.setCurrentItem(order - 1, true);
                return true;
            }
        });
        binding.icAdd.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, AddAvatarActivity.class);
            startActivity(intent);
        });
    }
}
