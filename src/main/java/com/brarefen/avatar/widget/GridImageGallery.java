/*
 * Pull-to-refresh grid of images fetched page by page through ImgObtainUtil for a search keyword.
 * Tapping an image opens ImgDetailActivity with that image and the current type. The constructor
 * reads column count and crop style from XML attributes and builds the adapter. The owner then
 * sets keyword and type and calls firstLoad, which fetches page 1, while each pull fetches a
 * random page from 10 to 19 and replaces the grid. All requests share one static page number.
 */
package com.brarefen.avatar.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.brarefen.avatar.ui.mime.adapter.BaiduImgAdapter;
import com.brarefen.avatar.utils.ImgObtainUtil;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.wywall.havenpaper.R;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;

public class GridImageGallery extends LinearLayout implements XRecyclerView.LoadingListener {
    private final Context context;
    private final View view;
    private final TypedArray typedArray;
    private XRecyclerView recyclerView;
    private BaiduImgAdapter baiduImgAdapter;
    private ImgType imgType = ImgType.AVATAR;

    /**
     * Static, so every instance of this view shares one page number; firstLoad sets it to 1 and
     * refresh to a random page.
     */
    private static int pageNum = 1;
    private String keyWord;

    public GridImageGallery(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 初始化视图容器
        this.view = LayoutInflater.from(context).inflate(R.layout.grid_image_gallery, this);
        // 获取自定义属性
        this.typedArray = context.obtainStyledAttributes(attrs, com.brarefen.avatar.R.styleable.GridImageGallery);
        // initData must come first, since bindEvent and initView both use the recycler view it
        // looks up; recycle comes last, after initView has read the attributes.
        initData();
        bindEvent();
        initView();
        typedArray.recycle();
    }

    private void bindEvent() {
        recyclerView.setLoadingListener(this);
    }

    private int geneRandomPageNum() {
        Random random = new Random();
        // nextInt(10) yields 0 to 9, so the result is 10 to 19.
        return random.nextInt(10) + 10;
    }

    private void initData() {
        recyclerView = view.findViewById(R.id.recycler);
    }

    private void initView() {
        // 获取自定义属性
        int columnCount = typedArray.getInteger(com.brarefen.avatar.R.styleable.GridImageGallery_columnCount, 3);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        boolean circleCrop = typedArray.getBoolean(com.brarefen.avatar.R.styleable.GridImageGallery_circleCrop, true);

        // Starts with no list; items arrive only through loadData callbacks.
        baiduImgAdapter = new BaiduImgAdapter(context, null, R.layout.item_latest_img, circleCrop);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baiduImgAdapter);

        baiduImgAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<BaiduImg>() {
            @Override
            public void onItemClick(View view, int position, BaiduImg imgData) {
                Intent intent = new Intent(context, ImgDetailActivity.class);
                Bundle bundle = new Bundle();
                // Sends this view's imgType field, which setImgType keeps in step with the adapter.
                bundle.putSerializable(ImgDetailActivity.ARG_BAIDU_IMG, imgData);
                bundle.putSerializable(ImgDetailActivity.ARG_IMG_TYPE, imgType);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends the current keyWord and pageNum, so both must be set before the call; the consumer
     * decides whether the result is appended or replaces the grid.
     */
    private void loadData(Consumer<List<BaiduImg>> consumer) {
        ImgObtainUtil.getImageList(keyWord, pageNum, new SimpleCallBack<List<BaiduImg>>() {
            @Override
            public void onError(ApiException e) {
                recyclerView.refreshComplete();
                // A failed refresh loads again from page 1 with the same keyword, once: a failed
                // page 1 is not asked again.
                if (pageNum != 1) {
                    firstLoad();
                }
            }

            @Override
            public void onSuccess(List<BaiduImg> imgData) {
                // Ends a pull's refresh, so the next pull can start another.
                recyclerView.refreshComplete();
                try {
                    consumer.accept(imgData);
                } catch (Exception e) {
                    // Consumer.accept declares a checked Exception, so any failure from the
                    // consumer is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private void loadMore() {
        pageNum++;
        loadData(list -> {
            baiduImgAdapter.addAllItem(list);
        });
    }

    private void refresh() {
        int lastPageNum = pageNum;
        pageNum = geneRandomPageNum();
        // Rerolls until the page differs from the last one: after page 14 a roll of 14 is drawn
        // again, while after page 1 any roll is accepted since 1 lies outside 10 to 19.
        while (pageNum == lastPageNum) {
            pageNum = geneRandomPageNum();
        }
        loadData(list -> {
            baiduImgAdapter.addAllAndClear(list);
        });
    }

    public void firstLoad() {
        // Resets to page 1 and replaces whatever the grid held; onError also calls it after a
        // failed request on any other page.
        pageNum = 1;
        loadData(list -> {
            baiduImgAdapter.addAllAndClear(list);
        });
    }

    /**
     * Fetches nothing; it marks the list as finished, so pulling up shows the no-more footer
     * instead of loading.
     */
    @Override
    public void onLoadMore() {
        recyclerView.setFootViewText("", "没有更多了");
        recyclerView.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Valid only after construction, since initView creates the adapter; a new type reaches the
     * grid at once and the detail screen on the next tap.
     */
    public void setImgType(ImgType imgType) {
        this.imgType = imgType;
        this.baiduImgAdapter.setImgType(imgType);
    }

    /**
     * Only stored; takes effect on the next request, so call it before firstLoad.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
