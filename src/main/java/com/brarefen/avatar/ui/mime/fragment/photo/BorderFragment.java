/*
 * Offers a four-column grid of frame images and reports the picked one through the listener
 * inherited from SelectorFragment. Taps go to the inherited handleItemClick. The overrides
 * removeStyle and setStyle only ask the adapter to rebind one cell, and convert then colours that
 * cell's border from preSelectedIndex. sendEvent turns a position into a callback: index 0, the
 * empty frame, clears the choice, and any other index sends that frame's drawable resource id.
 */
package com.brarefen.avatar.ui.mime.fragment.photo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.avatar.databinding.FragmentBoardBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 边框样式
 */
public class BorderFragment extends SelectorFragment<Integer> {
    private FragmentBoardBinding binding;
    private Context context;
    /**
     * Drawable resource ids in display order; index 0 is the empty frame that sendEvent treats as
     * no selection.
     */
    private List<Integer> backgrounds = new ArrayList<>();
    /**
     * Kept as a field so removeStyle and setStyle can rebind single cells.
     */
    private CommonAdapter<Integer> commonAdapter;

    private void initData() {
        // Taken once per view build and used by every later convert call to load drawables and
        // colours.
        context = getContext();
        // onCreateView runs again when the view is rebuilt; the list starts over each time.
        backgrounds.clear();

        // Must stay first, because sendEvent maps position 0 to onSelectionCleared.
        backgrounds.add(R.mipmap.back_rect_empty);
        backgrounds.add(R.mipmap.background1);
        backgrounds.add(R.mipmap.background2);
        backgrounds.add(R.mipmap.background3);
        backgrounds.add(R.mipmap.background4);
        backgrounds.add(R.mipmap.background5);
        backgrounds.add(R.mipmap.background6);
        backgrounds.add(R.mipmap.background7);
        backgrounds.add(R.mipmap.background8);
        backgrounds.add(R.mipmap.background9);
        backgrounds.add(R.mipmap.background10);
        backgrounds.add(R.mipmap.background11);
        backgrounds.add(R.mipmap.background12);
        backgrounds.add(R.mipmap.background13);
        backgrounds.add(R.mipmap.background14);
        backgrounds.add(R.mipmap.background15);

    }

    private void initView() {
        //表格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // With four columns, the 16 entries fill four full rows.
        binding.recycler.setLayoutManager(layoutManager);

        commonAdapter = new CommonAdapter<Integer>(context, R.layout.item_rect_background, backgrounds) {
            @Override
            protected void convert(ViewHolder holder, Integer resId, int position) {
                // resId is a drawable resource id, loaded directly into the cell.
                holder.setImageDrawable(R.id.image_view, ContextCompat.getDrawable(context, resId));
                // The cast relies on item_rect_background having a RoundedImageView as its root.
                // White is the unselected border, colorPrimary marks the selected cell.
                ((RoundedImageView) holder.itemView).setBorderColor(position == preSelectedIndex
                        ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.WHITE);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position goes to the inherited handleItemClick; this class adds no selection
                // logic of its own.
                handleItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        binding.recycler.setAdapter(commonAdapter);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated first; initData then sets context, which initView passes to the
        // grid and the adapter.
        binding = FragmentBoardBinding.inflate(inflater);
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
        // Same rebind as removeStyle; the cell turns colorPrimary only if preSelectedIndex equals
        // its position at bind time.
        commonAdapter.notifyItemChanged(position);
    }

    @Override
    protected void sendEvent(int newSelectedPosition) {
        // Position 0 maps to onSelectionCleared. Any other position sends the drawable resource id at
        // that position.
        if (newSelectedPosition == 0) {
            itemClickListen.onSelectionCleared();
        } else {
            // Example: position 3 sends R.mipmap.background3, since the ids are added in order
            // after the empty frame.
            itemClickListen.onItemSelected(backgrounds.get(newSelectedPosition));
        }
    }

    private void bindEvent() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }


}
