/*
 * Shows a fixed set of categories in a two-column grid, each with an image, a label and a number,
 * and opens the category detail screen with the tapped label as its keyword. onCreateView inflates
 * the binding, then initData fills the list and caches the recycler and context, then initView
 * builds the adapter over that list. The order matters because initView reads the fields that
 * initData sets. Taps go through the core manager's check before the detail screen starts.
 */
package com.brarefen.avatar.ui.mime.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.avatar.databinding.FragmentClassifyBinding;
import com.brarefen.avatar.ui.mime.activity.ClassifyDetailActivity;
import com.brarefen.basecore.CoreManager;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends Fragment {
    private FragmentClassifyBinding binding;
    /**
     * Backing list of the grid adapter. Its order is the order of the cells, and a tap's position
     * indexes it directly.
     */
    private List<ClassifyItem> classifyList = new ArrayList<>();
    private RecyclerView recycler;

    /**
     * Cached from getContext in initData and used both by the adapter and by the Intent built in
     * the click handler.
     */
    private Context context;

    private void initData() {
        classifyList.add(new ClassifyItem(R.mipmap.male, "男生",103));
        classifyList.add(new ClassifyItem(R.mipmap.female, "女生",175));
        classifyList.add(new ClassifyItem(R.mipmap.cartoon, "卡通",143));
        classifyList.add(new ClassifyItem(R.mipmap.simplicity, "简约",124));
        classifyList.add(new ClassifyItem(R.mipmap.cure, "治愈",204));
        classifyList.add(new ClassifyItem(R.mipmap.landscape, "风景",371));
        classifyList.add(new ClassifyItem(R.mipmap.solar_system, "日系",95));
        classifyList.add(new ClassifyItem(R.mipmap.western, "欧美",64));
        classifyList.add(new ClassifyItem(R.mipmap.sentimental, "伤感",320));
        classifyList.add(new ClassifyItem(R.mipmap.cute_pet, "萌宠",79));
        classifyList.add(new ClassifyItem(R.mipmap.festival, "节日",59));
        classifyList.add(new ClassifyItem(R.mipmap.constellation, "星座",145));
        classifyList.add(new ClassifyItem(R.mipmap.star, "明星",186));
        classifyList.add(new ClassifyItem(R.mipmap.personality, "个性",209));

        // These reads need binding to be inflated already, so initData must run after inflate in
        // onCreateView.
        recycler = binding.recycler;
        context = getContext();
    }

    private void initView() {
        // Two columns, so the fourteen entries above fill seven rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recycler.setLayoutManager(gridLayoutManager);

        CommonAdapter<ClassifyItem> adapter = new CommonAdapter<ClassifyItem>(context, R.layout.item_classify, classifyList) {
            @Override
            protected void convert(ViewHolder holder, ClassifyItem classifyItem, int position) {
                // Each cell loads its drawable from the item's resource id and shows count as
                // decimal text, so 103 appears as "103".
                holder.setImageDrawable(R.id.background, ContextCompat.getDrawable(context,classifyItem.iconRes));
                holder.setText(R.id.label, classifyItem.label);
                holder.setText(R.id.number, String.valueOf(classifyItem.count));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The detail page opens only once the core check lets the action continue
                CoreManager.getInstance().checkBeforeAction(getActivity(), new CoreManager.ActionCallback() {
                    @Override
                    public void onContinue() {
                        Intent intent = new Intent(context, ClassifyDetailActivity.class);
                        // position is the adapter position of the tapped cell, so position 0
                        // passes the first entry's label as the keyword.
                        intent.putExtra(ClassifyDetailActivity.ARG_KEY_WORD, classifyList.get(position).label);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed by this listener.
                return false;
            }
        });

        recycler.setAdapter(adapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentClassifyBinding.inflate(inflater);
        initData();
        initView();
        return binding.getRoot();
    }

    /**
     * Plain holder for one grid cell: a drawable resource, the label text and the number shown
     * beside it.
     */
    class ClassifyItem {
        @DrawableRes
        public int iconRes;
        public String label;
        public int count;

        public ClassifyItem(@DrawableRes int iconRes, String label,int count) {
            this.iconRes = iconRes;
            this.label = label;
            this.count = count;
        }
    }
}
