/*
 * Offers eight bundled typefaces, loaded from assets, in a two-column grid and reports the chosen
 * one through the inherited itemClickListen. A click goes to the inherited handleItemClick.
 * sendEvent then maps the index to a typeface, except index 0, which reports a cleared selection.
 * setStyle and removeStyle rebind a cell so convert can recolour it from preSelectedIndex.
 */
package com.brarefen.avatar.ui.mime.fragment.photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.avatar.databinding.FragmentFontStyleBinding;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FontStyleFragment extends SelectorFragment<Typeface> {
    private FragmentFontStyleBinding binding;
    private Context context;
    /**
     * List order is grid order and the index used by sendEvent and preSelectedIndex.
     */
    private List<Typeface> fontStyles = new ArrayList<>();
    private CommonAdapter<Typeface> commonAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFontStyleBinding.inflate(inflater);
        initData();
        initView();
        bindEvent();
        return binding.getRoot();
    }

    private void initData() {
        context = getContext();
        // onCreateView runs again whenever the view is rebuilt; clearing first keeps the list at
        // eight entries instead of growing.
        fontStyles.clear();
        // Index 0; sendEvent reports it as a cleared selection, never as this typeface.
        fontStyles.add( getTypeface("fonts/hwxs.ttf"));
        fontStyles.add( getTypeface("fonts/hwxk.ttf"));
        fontStyles.add( getTypeface("fonts/wqywmh.ttf"));
        fontStyles.add( getTypeface("fonts/fzqtjt.ttf"));
        fontStyles.add( getTypeface("fonts/pglh.ttf"));
        fontStyles.add( getTypeface("fonts/ml.ttf"));
        fontStyles.add( getTypeface("fonts/kt.ttf"));
        fontStyles.add( getTypeface("fonts/ls.ttf"));
    }

    private void initView() {
        // Two columns, so the eight fonts take four rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.recycler.setLayoutManager(layoutManager);
        commonAdapter = new CommonAdapter<Typeface>(context, R.layout.item_font_style, fontStyles) {
            @Override
            protected void convert(ViewHolder holder, Typeface typeface, int position) {
                // The cell previews the font by rendering its text in that typeface.
                TextView textView = holder.getView(R.id.text_view);
                textView.setTypeface(typeface);
                // Selected shows the primary colour with white text, others white with black text.
                boolean selected = position == preSelectedIndex;
                holder.itemView.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.WHITE);
                textView.setTextColor(selected ? Color.WHITE : Color.BLACK);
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

    private void bindEvent() {
    }

    public Typeface getTypeface(String s) {
        // Needs an attached fragment, since getActivity() supplies the assets;
        // Typeface.createFromAsset throws if the path is not found.
        return Typeface.createFromAsset(getActivity().getAssets(), s);
    }

    @Override
    protected void sendEvent(int index) {
        // With PhotoEditFragment as listener, clearing ends in setFontStyle(null), which passes
        // null to the sticker's setTypeface.
        if (index == 0) {
            itemClickListen.onSelectionCleared();
        } else {
            // index must lie within fontStyles, which holds eight entries, so valid values are 1
            // to 7 here.
            itemClickListen.onItemSelected(fontStyles.get(index));
        }
    }

    @Override
    protected void setStyle(int index) {
        // Rebinds the cell wherever it is, on screen or not; convert styles it from the selection.
        commonAdapter.notifyItemChanged(index);
    }

    @Override
    protected void removeStyle(int index) {
        // Same rebind as setStyle; convert restores the white background and black text when the
        // cell is not selected.
        commonAdapter.notifyItemChanged(index);
    }

}
