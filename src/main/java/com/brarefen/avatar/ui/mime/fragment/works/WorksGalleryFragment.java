/*
 * Page of the works section that shows one of two lists in a three-column grid. newInstance puts
 * the choice into the arguments, onCreateView builds the grid with an empty adapter, and onResume
 * reads the chosen table on an io thread and replaces the adapter's contents on the main thread.
 * onCreateView runs before onResume, so the adapter exists when the read comes back.
 */
package com.brarefen.avatar.ui.mime.fragment.works;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brarefen.avatar.common.App;
import com.brarefen.avatar.common.constant.enums.DisplayMode;
import com.brarefen.avatar.databinding.FragmentWorksGalleryBinding;
import com.brarefen.avatar.entitys.LikeMark;
import com.brarefen.avatar.entitys.Works;
import com.brarefen.avatar.widget.CheckableImageView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.wywall.havenpaper.R;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Three-column grid of either the stored works (newest first) or the marked pictures. The list is
 * read again each time the tab is shown.
 */
public class WorksGalleryFragment extends Fragment {
    /**
     * Arguments key; true selects the marked pictures, false the works.
     */
    private static final String ARG_MARKED = "marked";

    private FragmentWorksGalleryBinding binding;
    /**
     * Holds Works in the works tab and LikeMark in the marked tab.
     */
    private BaseRecylerAdapter<Object> adapter;

    /**
     * Kept in the arguments rather than a field, so the choice survives the fragment being
     * recreated by the system or by the pager's state restore.
     */
    public static WorksGalleryFragment newInstance(boolean marked) {
        WorksGalleryFragment fragment = new WorksGalleryFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MARKED, marked);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWorksGalleryBinding.inflate(inflater);
        // Three columns; rows fill left to right in list order, so the first item of the list, the
        // newest work, sits at top left.
        binding.recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts from its own empty list, which the adapter keeps and later clears and refills.
        adapter = new BaseRecylerAdapter<Object>(getContext(), new ArrayList<>(), R.layout.item_works_img) {
            @Override
            public void convert(MyRecylerViewHolder holder, int position) {
                CheckableImageView imageView = holder.getView(R.id.checkable_img);
                imageView.setDisplayMode(DisplayMode.SOURCE_IMG);
                Object item = mDatas.get(position);
                // Items of one list are all one type, chosen by the tab, so anything that is not a
                // Works is a LikeMark and is shown from its url.
                if (item instanceof Works) {
                    // getBitmap decodes the PNG bytes on every bind, including when a row scrolls
                    // back into view.
                    imageView.setImageByBitMap(((Works) item).getBitmap());
                } else {
                    imageView.setImageByUrl(((LikeMark) item).url);
                }
            }
        };
        binding.recycler.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read off the main thread; the grid is replaced on the main thread.
        boolean marked = requireArguments().getBoolean(ARG_MARKED);
        // Both branches copy into an ArrayList of Object, so one Single type serves either table.
        Single.fromCallable(() -> marked
                        ? new ArrayList<Object>(App.appDatabase.likeMarkDao().findByMarked(true))
                        : new ArrayList<Object>(App.appDatabase.worksDao().findAll()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> adapter.addAllAndClear(list));
    }
}
