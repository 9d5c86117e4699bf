/*
 * Builds the bottom panel of the cartoon avatar editor: three swipeable tabs (head, clothes,
 * accessories), each a PartsSelectFragment grid over a static list of drawable ids. A pick in a
 * grid reaches this class through its ItemClickListener and is applied to one of three preview
 * views owned by the host. The head drawable is set on an ImageView, while clothes and accessory
 * bitmaps are added to StickerViews. Picking the none entry clears the matching view, and the
 * views arrive through newInstance, so the fragment must be created that way.
 */
package com.brarefen.avatar.ui.mime.fragment.cartoon;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.brarefen.avatar.common.base.listener.ItemClickListener;
import com.brarefen.avatar.databinding.FragmentEditAreaBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.brarefen.avatar.widget.StickerView;
import com.wywall.havenpaper.R;

import java.util.ArrayList;
import java.util.List;

public class CartoonEditFragment extends Fragment {

    /**
     * Filled once at class load and shared by every instance; heads and clothes hold 16 ids each
     * and materials holds 6, counting the none entry.
     */
    private static List<Integer> heads = new ArrayList<>();
    private static List<Integer> clothes = new ArrayList<>();
    private static List<Integer> materials = new ArrayList<>();

    static {
        // Index 0 of each list is the "none" entry. PartsSelectFragment turns a click on index 0
        // into onSelectionCleared.
        heads.add(R.mipmap.ic_prohibit);
        heads.add(R.mipmap.cartoon_avatar1);
        heads.add(R.mipmap.cartoon_avatar2);
        heads.add(R.mipmap.cartoon_avatar3);
        heads.add(R.mipmap.cartoon_avatar4);
        heads.add(R.mipmap.cartoon_avatar5);
        heads.add(R.mipmap.cartoon_avatar6);
        heads.add(R.mipmap.cartoon_avatar7);
        heads.add(R.mipmap.cartoon_avatar8);
        heads.add(R.mipmap.cartoon_avatar9);
        heads.add(R.mipmap.cartoon_avatar10);
        heads.add(R.mipmap.cartoon_avatar11);
        heads.add(R.mipmap.cartoon_avatar12);
        heads.add(R.mipmap.cartoon_avatar13);
        heads.add(R.mipmap.cartoon_avatar14);
        heads.add(R.mipmap.cartoon_avatar15);

        clothes.add(R.mipmap.ic_prohibit);
        clothes.add(R.mipmap.cloth1);
        clothes.add(R.mipmap.cloth2);
        clothes.add(R.mipmap.cloth3);
        clothes.add(R.mipmap.cloth4);
        clothes.add(R.mipmap.cloth5);
        clothes.add(R.mipmap.cloth6);
        clothes.add(R.mipmap.cloth7);
        clothes.add(R.mipmap.cloth8);
        clothes.add(R.mipmap.cloth9);
        clothes.add(R.mipmap.cloth10);
        clothes.add(R.mipmap.cloth11);
        clothes.add(R.mipmap.cloth12);
        clothes.add(R.mipmap.cloth13);
        clothes.add(R.mipmap.cloth14);
        clothes.add(R.mipmap.cloth15);

        materials.add(R.mipmap.ic_prohibit);
        materials.add(R.mipmap.material1);
        materials.add(R.mipmap.material3);
        materials.add(R.mipmap.material4);
        materials.add(R.mipmap.material5);
        materials.add(R.mipmap.material6);
    }

    private FragmentEditAreaBinding binding;
    private Context context;
    private ImageView headView;
    private StickerView clothView;
    private StickerView materialView;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * One label per tab, in the same order as fragmentList; TabLayoutMediator reads it by page
     * position, so both must have three entries.
     */
    private String[] tabLabels = new String[]{"头部", "服装", "配件"};

    /**
     * The first tab (heads) is shown and selected at start.
     */
    private int initSelectedIndex = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must run before initView because the pager adapter reads fragmentList, and
        // initView must run before bindEvent because the tabs exist only after the mediator is
        // attached.
        binding = FragmentEditAreaBinding.inflate(inflater);
        initData();
        initView();
        bindEvent();
        return binding.getRoot();
    }

    private void initData() {
        context = getContext();

        // 装载fragment
        SelectorFragment<Integer> headFragment = PartsSelectFragment.newInstance(heads);
        // Each grid gets its own id list and a listener; a cleared selection passes null to the
        // setter, which empties that view.
        headFragment.setItemClickListen(new ItemClickListener<Integer>() {
            @Override
            public void onSelectionCleared() {
                setHead(null);
            }

            @Override
            public void onItemSelected(Integer item) {
                setHead(item);
            }
        });
        fragmentList.add(headFragment);

        SelectorFragment<Integer> clothFragment = PartsSelectFragment.newInstance(clothes);
        clothFragment.setItemClickListen(new ItemClickListener<Integer>() {
            @Override
            public void onSelectionCleared() {
                setCloth(null);
            }

            @Override
            public void onItemSelected(Integer item) {
                setCloth(item);
            }
        });
        fragmentList.add(clothFragment);

        SelectorFragment<Integer> materialFragment = PartsSelectFragment.newInstance(materials);
        materialFragment.setItemClickListen(new ItemClickListener<Integer>() {
            @Override
            public void onSelectionCleared() {
                setMaterial(null);
            }

            @Override
            public void onItemSelected(Integer item) {
                setMaterial(item);
            }
        });
        fragmentList.add(materialFragment);
    }

    /**
     * Stores the host's preview views in fields; the setters below draw into them, so they must be
     * non-null before any pick arrives.
     */
    public static CartoonEditFragment newInstance(ImageView headView, StickerView clothView, StickerView materialView) {
        CartoonEditFragment fragment = new CartoonEditFragment();

        fragment.headView = headView;
        fragment.clothView = clothView;
        fragment.materialView = materialView;
        return fragment;
    }

    /**
     * Clothes are drawn by decoding the resource to a bitmap and handing it to the StickerView's
     * addBitImage; null clears the view.
     */
    private void setCloth(@DrawableRes Integer resId) {
        if (resId == null) {
            clothView.clear();
        } else {
            clothView.addBitImage(BitmapFactory.decodeResource(getResources(), resId));
        }
    }

    /**
     * The head is a plain drawable on an ImageView; null removes it.
     */
    private void setHead(@DrawableRes Integer resId) {
        if (resId == null) {
            headView.setImageDrawable(null);
        } else {
            headView.setImageDrawable(ContextCompat.getDrawable(context, resId));
        }
    }

    /**
     * Same as setCloth, but for the accessory layer.
     */
    private void setMaterial(Integer resId) {
        if (resId == null) {
            materialView.clear();
        } else {
            materialView.addBitImage(BitmapFactory.decodeResource(getResources(), resId));
        }
    }

    public void initView() {
        // 父容器不截取touch事件，交给ViewPager处理
        binding.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        binding.viewPager.setUserInputEnabled(true);  // 允许左右滑动
        // Pages are the prebuilt fragmentList instances, so the listeners set in initData stay
        // attached.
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
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabLabels[position])).attach();
        binding.viewPager.setCurrentItem(initSelectedIndex);
    }

    private void bindEvent() {
        // getTabAt returns null for an index with no tab; index 0 exists once the mediator has
        // created the three tabs.
        binding.tabLayout.getTabAt(initSelectedIndex).select();
    }
}
