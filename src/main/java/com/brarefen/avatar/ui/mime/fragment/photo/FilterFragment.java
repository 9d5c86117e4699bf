/*
 * Shows a horizontal strip of filter previews and reports the picked GPUImage filter through the
 * listener inherited from SelectorFragment. initData builds the FilterItem list, each item holding
 * at most one filter instance. convert renders each preview through GPUImage from a sample image
 * or the item's own icon, applying the item's filter if it has one, and draws a colorPrimary
 * border on the cell at preSelectedIndex. Taps go to the inherited handleItemClick, and
 * removeStyle and setStyle rebind one cell. sendEvent maps index 0 to a cleared choice and any
 * other index to its filter.
 */
package com.brarefen.avatar.ui.mime.fragment.photo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.avatar.databinding.FragmentFilterBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * 滤镜
 */
public class FilterFragment extends SelectorFragment<GPUImageFilter> {
    private FragmentFilterBinding binding;
    private Context context;
    private CommonAdapter<FilterItem> commonAdapter;

    /**
     * Preview order is selection order: sendEvent reads the filter at the tapped index.
     */
    private List<FilterItem> filterList = new ArrayList<>();

    private void initData() {
        context = getContext();
        // onCreateView runs again when the view is rebuilt; the list starts over each time.
        filterList.clear();

        // Index 0 has its own icon and no filter; it is the entry sendEvent treats as clearing the
        // choice.
        filterList.add(new FilterItem(R.mipmap.filter_none, null, "无效果"));
        // Each filter object is created once per view build. It is both applied to its preview and
        // sent on selection, so the listener receives the same instance the preview used.
        filterList.add(new FilterItem(new GPUImageGrayscaleFilter(), "单色"));
        filterList.add(new FilterItem(new GPUImageHazeFilter(), "静怡"));
        filterList.add(new FilterItem(new GPUImageBrightnessFilter(), "阳光"));
        filterList.add(new FilterItem(new GPUImageSepiaToneFilter(), "复古"));
        filterList.add(new FilterItem(new GPUImageHighlightShadowFilter(0.3f, 0.0f), "幽暗"));
        filterList.add(new FilterItem(new GPUImageGaussianBlurFilter(), "模糊"));
        filterList.add(new FilterItem(new GPUImageVignetteFilter(), "阴影"));
        filterList.add(new FilterItem(new GPUImageEmbossFilter(), "浮雕"));
        filterList.add(new FilterItem(new GPUImageCrosshatchFilter(), "碳素"));
        filterList.add(new FilterItem(new GPUImageSketchFilter(), "素描"));
        filterList.add(new FilterItem(new GPUImageBulgeDistortionFilter(), "鱼眼"));
    }

    private void initView() {
        // Horizontal and not reversed: previews run left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(layoutManager);

        // Fetched once outside the adapter; every bind decodes its bitmap from it.
        Resources res = getResources();
        commonAdapter = new CommonAdapter<FilterItem>(context, R.layout.item_filter_sample_img, filterList) {

            @Override
            protected void convert(ViewHolder holder, FilterItem filterItem, int position) {
                // A fresh GPUImage per bind. The resource is decoded and the filtered bitmap
                // rendered inside every bind call, including rebinds of recycled rows and of the
                // rows a pick restyles.
                GPUImage gpuImage = new GPUImage(context);

                // Only the first item sets iconRes. Items built with the two-argument constructor
                // leave it null and use the shared filter_source image.
                if (filterItem.iconRes != null) {
                    gpuImage.setImage(BitmapFactory.decodeResource(res, filterItem.iconRes));
                } else {
                    gpuImage.setImage(BitmapFactory.decodeResource(res, R.mipmap.filter_source));
                }
                // Item 0 has no filter, so none is set and GPUImage renders with its default one.
                if (filterItem.filter != null) {
                    gpuImage.setFilter(filterItem.filter);
                }

                RoundedImageView imageView = holder.getView(R.id.image_view);
                imageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
                // The border follows preSelectedIndex at bind time: colorPrimary for that cell,
                // white for the rest.
                imageView.setBorderColor(position == preSelectedIndex
                        ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.WHITE);

                holder.setText(R.id.label, filterItem.label);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selection handling is left entirely to the inherited handleItemClick.
                handleItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // false leaves long presses unconsumed.
                return false;
            }
        });
        binding.recycler.setAdapter(commonAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFilterBinding.inflate(inflater);
        initData();
        initView();
        bindEvent();
        return binding.getRoot();
    }

    @Override
    protected void removeStyle(int position) {
        // Rebinds the cell wherever it is, on screen or not; convert styles it from the selection.
        commonAdapter.notifyItemChanged(position);
    }

    @Override
    protected void setStyle(int position) {
        // Same rebind as removeStyle; convert redraws the preview and picks the border from
        // preSelectedIndex.
        commonAdapter.notifyItemChanged(position);
    }

    @Override
    protected void sendEvent(int position) {
        if (position == 0) {
            itemClickListen.onSelectionCleared();
        } else {
            // Example: position 3 sends the brightness filter instance, the fourth entry added in
            // initData.
            itemClickListen.onItemSelected(filterList.get(position).filter);
        }
    }

    /**
     * One preview cell: an optional drawable to render instead of the sample image, an optional
     * filter, and the caption under it.
     */
    class FilterItem {
        /**
         * Integer rather than int, so an absent icon is null, which convert checks.
         */
        @DrawableRes
        Integer iconRes;
        GPUImageFilter filter;
        String label;

        public FilterItem(Integer iconRes, GPUImageFilter filter, String label) {
            this.iconRes = iconRes;
            this.filter = filter;
            this.label = label;
        }

        /**
         * Leaves iconRes null, so convert renders this filter over filter_source.
         */
        public FilterItem(GPUImageFilter filter, String label) {
            this.filter = filter;
            this.label = label;
        }
    }


    private void bindEvent() {


    }


}
