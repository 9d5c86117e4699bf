/*
 * Builds a grid of text colours and reports the chosen one through the inherited itemClickListen.
 * initColors fills colors with a grey ramp from white to black. It then adds four shade levels of
 * each of the twelve base hues, ordered level by level so each run of twelve sits in one row of
 * the twelve-column grid. A click goes to the inherited handleItemClick, and the overrides below
 * either report a colour by index or rebind a cell. convert draws each cell from preSelectedIndex.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.avatar.databinding.FragmentFontColorBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.brarefen.avatar.utils.ColorUtil;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FontColorFragment extends SelectorFragment<Integer> {
    private FragmentFontColorBinding binding;

    private Context context;
    /**
     * Order here is grid order and the index space shared by convert, sendEvent and
     * preSelectedIndex.
     */
    private List<Integer> colors = new ArrayList<>();
    private CommonAdapter<Integer> commonAdapter;

    /**
     * Twelve hues, matching the grid's twelve columns, so one shade level of every hue fills
     * exactly one row.
     */
    private String[] baseColors = new String[]{
            "#d30000", // 红
            "#d46200", // 橙
            "#abd400", // 黄
            "#00d51b", // 绿
            "#00d4a3", // 浅绿
            "#01b7d4", // 青
            "#005cd3", // 兰
            "#0007d4", // 靛
            "#5500d5", // 紫
            "#ab00d5", // 青紫
            "#d4007e", // 骚紫
            "#d50041", // 紫红
    };

    private void initColors() {
        // onCreateView runs again when the view is rebuilt; the list starts over each time.
        colors.clear();
        // The count 12 matches the grid span.
        colors.addAll(ColorUtil.getSeparateColor(Color.WHITE, Color.BLACK, 12));

        // One list of shades per base colour, in baseColors order.
        ArrayList<List<Integer>> shades = new ArrayList<>();
        for (String base : baseColors) {
            // The loop below reads indices 0 to 3 of each list, so each must hold at least four
            // shades.
            shades.add(ColorUtil.getDecreaseColor(Color.parseColor(base), 4));
        }
        // Interleaves by shade level rather than by hue: level i of base b lands at greys + i*12 +
        // b. For the third base (b=2) at level 1 that is 14 entries past the greys, directly under
        // its level-0 shade.
        for (int i=0; i<4; i++) {
            for (List<Integer> item : shades) {
                colors.add(item.get(i));
            }
        }
    }

    private void initData() {
        context = getContext();
        initColors();
    }

    private void initView() {
        // Span 12 lines up with the twelve base hues.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 12);
        binding.recycler.setLayoutManager(layoutManager);
        commonAdapter = new CommonAdapter<Integer>(context, R.layout.item_font_color, colors) {
            @Override
            protected void convert(ViewHolder holder, Integer color, int position) {
                holder.setBackgroundColor(R.id.outer, color);
                holder.setBackgroundColor(R.id.inner, color);
                // The selected cell gets a white root background, the others their swatch colour.
                holder.itemView.setBackgroundColor(position == preSelectedIndex ? Color.WHITE : color);
            }
        };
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

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData must come before initView, because the adapter is built on context and the
        // filled colors list.
        binding = FragmentFontColorBinding.inflate(inflater);
        initData();
        initView();
        bindEvent();
        return binding.getRoot();
    }

    private void bindEvent() { }

    @Override
    protected void sendEvent(int index) {
        // Index 0 is an ordinary colour here, the first grey, so no index maps to a cleared
        // selection.
        itemClickListen.onItemSelected(colors.get(index));
    }

    @Override
    protected void setStyle(int index) {
        // Rebinds the cell wherever it is, on screen or not; convert styles it from the selection.
        commonAdapter.notifyItemChanged(index);
    }

    @Override
    protected void removeStyle(int index) {
        // Same rebind as setStyle; convert draws the cell unselected whenever preSelectedIndex
        // points elsewhere.
        commonAdapter.notifyItemChanged(index);
    }

}
