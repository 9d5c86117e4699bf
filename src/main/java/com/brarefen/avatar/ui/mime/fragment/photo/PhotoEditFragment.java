/*
 * Editing panel for a photo shown in views it does not own: newInstance hands in the photo view,
 * the border view, the text sticker and the source bitmap. Three icon tabs host a border selector,
 * a FontFragment and a filter selector. Each one's listener routes into a private setter that
 * changes those views. srcBitmap and srcBorder keep the unfiltered images so a filter change
 * always starts from the source. curFilter is remembered so resetBitmap can reapply it to a new
 * bitmap.
 */
package com.brarefen.avatar.ui.mime.fragment.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brarefen.avatar.common.base.listener.ItemClickListener;
import com.brarefen.avatar.databinding.FragmentPhotoEditBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.brarefen.avatar.widget.TextStickerView;
import com.wywall.havenpaper.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class PhotoEditFragment extends Fragment {

    private Context context;

    private FragmentPhotoEditBinding binding;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FontFragment fontFragment;
    /**
     * One icon per page, in fragmentList order: border, font, filter.
     */
    private int[] icons = new int[]{R.drawable.ic_circle, R.drawable.ic_font, R.drawable.ic_filter};
    private ImageView imageView;
    private ImageView borderView; // 背景
    private TextStickerView textView;

    /**
     * Page and tab that start selected.
     */
    private int initSelectedIndex = 0;
    private Bitmap srcBitmap;
    private Bitmap srcBorder;
    private String srcImgUrl;
    private GPUImageFilter curFilter; // 启用的滤镜

    private void bindEvent() {
        // Tints the selected tab's icon with the primary colour and unselected ones black.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setTint(ContextCompat.getColor(context, R.color.colorPrimary));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setTint(Color.BLACK);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getIcon().setTint(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        });
        // Selecting after the listener is registered tints the first tab's icon too. onCreateView
        // calls bindEvent after initView because the tabs exist only once TabLayoutMediator is
        // attached.
        binding.tabLayout.getTabAt(initSelectedIndex).select(); // 初始化选择第一个
    }

    private void initData() {
        context = getContext();
        SelectorFragment<Integer> borderFragment = new BorderFragment();
        borderFragment.setItemClickListen(new ItemClickListener<Integer>() {
            @Override
            public void onSelectionCleared() {
                // null removes the border and forgets srcBorder.
                setBackground(null);
            }
            @Override
            public void onItemSelected(Integer resId) {
                setBackground(resId);
            }
        });
        fragmentList.add(borderFragment);
        fontFragment = new FontFragment();
        fontFragment.setStyleClickListen(new ItemClickListener<Typeface>() {
            @Override
            public void onSelectionCleared() {
                setFontStyle(null);
            }

            @Override
            public void onItemSelected(Typeface fontStyle) {
                setFontStyle(fontStyle);
            }
        });
        fontFragment.setColorClickListen(new ItemClickListener<Integer>() {
            @Override
            public void onSelectionCleared() {
                // Back to the sticker's own black.
                setFontColor(Color.BLACK);
            }
            @Override
            public void onItemSelected(Integer color) {
                setFontColor(color);
            }
        });
        // FontFragment links this sticker to its EditText in its own initData, so it must be set
        // before that fragment's view is created.
        fontFragment.setTextStickerView(textView);
        fragmentList.add(fontFragment);
        SelectorFragment<GPUImageFilter> filterFragment = new FilterFragment();
        filterFragment.setItemClickListen(new ItemClickListener<GPUImageFilter>() {
            @Override
            public void onSelectionCleared() {
                setImgFilter(null);
            }

            @Override
            public void onItemSelected(GPUImageFilter filter) {
                setImgFilter(filter);
            }
        });
        fragmentList.add(filterFragment);
    }

    /**
     * The only place the views and source bitmap are set; an instance made with the plain
     * constructor has them null.
     */
    public static PhotoEditFragment newInstance(ImageView imageView, ImageView borderView, TextStickerView textView, Bitmap srcBmp) {
        PhotoEditFragment fragment = new PhotoEditFragment();
        fragment.imageView = imageView;
        fragment.borderView = borderView;
        fragment.textView = textView;
        fragment.srcBitmap = srcBmp;
        return fragment;
    }

    // 重置
    public void resetBitmap(Bitmap curBmp) {
        // The new bitmap becomes the unfiltered source that later filter changes start from.
        this.srcBitmap = curBmp;
        imageView.setImageBitmap(curBmp);
        // With an active filter, the unfiltered image shown just above is replaced by the filtered
        // one; the border is not refiltered here.
        if (curFilter != null) {
            GPUImage mGPUImage = new GPUImage(context);
            mGPUImage.setImage(srcBitmap);
            mGPUImage.setFilter(curFilter);
            imageView.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
        }
    }

    // 修改画框
    private void setBackground(Integer resId) {
        if (resId == null) {
            // Forgotten too, so a later filter does not bring the removed border back.
            srcBorder = null;
            borderView.setImageDrawable(null);
        } else {
            // Decoded once per selection and kept, so a later filter is applied to the plain
            // border rather than an already filtered one.
            srcBorder = BitmapFactory.decodeResource(getResources(), resId);
            borderView.setImageBitmap(srcBorder);
        }
    }

    // 修改文字色
    private void setFontColor(Integer color) {
        // color is unboxed here; the clear case passes Color.BLACK rather than null.
        textView.setTextColor(color);
    }

    // 修改字体样式
    private void setFontStyle(Typeface fontStyle) {
        textView.setTypeface(fontStyle);
    }

    // 设置image滤镜
    private void setImgFilter(GPUImageFilter filter) {
        // Stored before the branch so resetBitmap sees the current choice, including null after a
        // clear.
        this.curFilter = filter;
        if (filter == null) {
            // Restores both unfiltered images; with no border chosen, srcBorder is null and the
            // border view stays empty.
            borderView.setImageBitmap(srcBorder);
            imageView.setImageBitmap(srcBitmap);
            return;
        }

        // One GPUImage is reused for the border and then the photo, with image and filter set
        // again for each.
        GPUImage mGPUImage = new GPUImage(context);
        // With no border there is nothing to filter, so only the photo is processed.
        if (srcBorder != null) {
            mGPUImage.setImage(srcBorder);
            mGPUImage.setFilter(filter);
            borderView.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
        }
        mGPUImage.setImage(srcBitmap);
        mGPUImage.setFilter(filter);
        imageView.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
    }

    public void initView() {
        // Asks the pager's parent not to intercept touches, so swipes reach the pager.
        binding.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        binding.viewPager.setUserInputEnabled(true);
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
                (tab, position) -> tab.setIcon(icons[position])
        ).attach();
        // Shows the initial page without waiting for a tab click.
        binding.viewPager.setCurrentItem(initSelectedIndex, true);
        binding.tabLayout.setSelected(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoEditBinding.inflate(inflater);
        // initData must run before initView, because the pager adapter reads fragmentList.
        initData();
        initView();
        bindEvent();
        return binding.getRoot();
    }

}
