/*
 * Shows one list of drawable ids as a four-column grid of rounded cells for the cartoon editor. A
 * click goes to the base class's handleItemClick, which calls removeStyle and setStyle here to
 * rebind the old and new cells. It then calls sendEvent, which turns the position into a clear
 * event for index 0 or into a selection of that drawable id otherwise.
 */
package com.brarefen.avatar.ui.mime.fragment.cartoon;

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
import com.brarefen.avatar.databinding.FragmentGridGalleryBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PartsSelectFragment extends SelectorFragment<Integer> {

    private Context context;
    private FragmentGridGalleryBinding binding;
    private List<Integer> resIds;
    private CommonAdapter<Integer> commonAdapter;

    /**
     * resIds must be set here before onCreateView, which builds the adapter from it; the fragment
     * keeps the caller's list itself.
     */
    public static PartsSelectFragment newInstance(List<Integer> resIds) {
        PartsSelectFragment fragment = new PartsSelectFragment();
        fragment.resIds = resIds;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGridGalleryBinding.inflate(inflater);
        initData();
        initView();
        bindEvent();
        return binding.getRoot();
    }

    private void initData() {
        context = getContext();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.recycler.setLayoutManager(layoutManager);
        commonAdapter = new CommonAdapter<Integer>(context, R.layout.item_rect_background, resIds) {
            @Override
            protected void convert(ViewHolder holder, Integer resId, int position) {
                // The id is both the image shown and, by position, the value sent on click.
                holder.setImageDrawable(R.id.image_view, ContextCompat.getDrawable(context, resId));
                // Each grid child must be a RoundedImageView (the item_rect_background layout), or
                // this cast fails. White border marks an unselected item, colorPrimary a selected one.
                ((RoundedImageView) holder.itemView).setBorderColor(position == preSelectedIndex
                        ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.WHITE);
            }
        };
        // Clicks reach the selection logic by adapter position; long clicks return false, so they
        // are not consumed.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                handleItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recycler.setAdapter(commonAdapter);
    }

    private void bindEvent() {
    }

    @Override
    protected void removeStyle(int preSelectedIndex) {
        // Rebinds the cell wherever it is, on screen or not; convert styles it from the selection.
        commonAdapter.notifyItemChanged(preSelectedIndex);
    }

    /**
     * Both style hooks only request a rebind, which happens on a later layout pass after
     * handleItemClick has stored the new preSelectedIndex, so convert paints the new cell
     * colorPrimary and the old one white.
     */
    @Override
    protected void setStyle(int currentIndex) {
        commonAdapter.notifyItemChanged(currentIndex);
    }

    @Override
    protected void sendEvent(int currentIndex) {
        // Index 0 is the none entry; any other index sends the id stored there, e.g. position 3 in
        // the heads list sends cartoon_avatar3.
        if (currentIndex == 0) {
            // 发送"清除"事件
            itemClickListen.onSelectionCleared();
        } else {
            itemClickListen.onItemSelected(resIds.get(currentIndex));
        }
    }
}
