/*
 * Shows four dated topics in a vertical list, each with its own two-column grid of images fetched
 * by the topic's title. onCreateView builds the topic list, and onViewCreated starts one request
 * per topic behind a wait dialog. Each answer adds its images to its own topic. The shared
 * successCount decides when the last answer has arrived, and only then is the outer adapter built.
 * Tapping an image opens the image detail screen.
 */
package com.brarefen.avatar.ui.mime.fragment.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.databinding.FragmentTopicBinding;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.brarefen.avatar.ui.mime.adapter.BaiduImgAdapter;
import com.brarefen.avatar.utils.ImgObtainUtil;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.wywall.havenpaper.R;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cn.hutool.core.date.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class TopicFragment extends Fragment {
    private FragmentTopicBinding binding;
    private RecyclerView recycler;
    /**
     * Each TopicItem owns the image list that its request fills and that its row's inner grid
     * shows.
     */
    private List<TopicItem> topicList = new ArrayList<>();

    private Context context;

    /**
     * Starts one request per topic. The list is only built, and the dialog closed, once every
     * topic has answered.
     */
    private void fetchData() {
        WaitDialog.show("加载中");
        successCount = 0;
        for(TopicItem topicItem:topicList){
            // nextInt(2) yields 0 or 1, so each topic asks with a page count of 3 or 4.
            Random r = new Random();
            int pageCount = 3 + r.nextInt(2);
            // The callback captures topicItem, so each answer lands in the list of the topic that
            // asked for it.
            ImgObtainUtil.getImageList(topicItem.title, 8, pageCount, new SimpleCallBack<List<BaiduImg>>() {
                @Override
                public void onError(ApiException e) {
                    // A failed topic answers with no pictures; nothing is asked again.
                    onSuccess(new ArrayList<>());
                }

                @Override
                public void onSuccess(List<BaiduImg> data) {
                    // Results are appended to the topic's list, which starts empty.
                    topicItem.images.addAll(data);
                    successCount++;
                    // With four topics, initView runs on the 4th answer.
                    if(successCount == topicList.size()){
                        // The outer adapter is built only here, so rows appear after all topics
                        // have answered, and failed topics show an empty grid.
                        initView();
                        WaitDialog.dismiss();
                    }
                }
            });
        }
    }
    /**
     * Counts the answered topics for the current fetchData round. fetchData resets it to 0 before
     * any request starts.
     */
    private volatile int successCount;
    private void initData() throws ParseException {
        // onCreateView runs again when the view is rebuilt; the list starts over each time.
        topicList.clear();
        // Only the month and day are parsed, and the row shows only those two fields.
        topicList.add(new TopicItem(DateUtil.parse("12-14","MM-dd"), "情绪"));
        topicList.add(new TopicItem(DateUtil.parse("12-13","MM-dd"), "搞怪可爱"));
        topicList.add(new TopicItem(DateUtil.parse("12-12","MM-dd"), "简约风"));
        topicList.add(new TopicItem(DateUtil.parse("12-11","MM-dd"), "二次元"));

        // Reads binding, so this must follow inflate in onCreateView. recycler and context are
        // used later by initView.
        recycler = binding.recycler;
        context = getContext();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(linearLayoutManager);

        CommonAdapter<TopicItem> adapter = new CommonAdapter<TopicItem>(context, R.layout.item_topic, topicList) {
            @Override
            protected void convert(ViewHolder holder, TopicItem topicItem, int position) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(topicItem.date);
                holder.setText(R.id.day,String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                // Calendar.MONTH is zero-based, so the December dates above give 11 and are shown
                // as 12 after adding one.
                holder.setText(R.id.month,String.valueOf(calendar.get(Calendar.MONTH) + 1));
                holder.setText(R.id.label, topicItem.title);

                // Each bind gives the row's nested RecyclerView a new grid manager and a new
                // adapter over that topic's images.
                RecyclerView childRecycler = holder.getView(R.id.recycler);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
                childRecycler.setLayoutManager(gridLayoutManager);
                BaseRecylerAdapter<BaiduImg> latestAdapter = new BaiduImgAdapter(context, topicItem.images,  R.layout.item_latest_img,false);
                childRecycler.setAdapter(latestAdapter);

                latestAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<BaiduImg>() {
                    @Override
                    public void onItemClick(View view, int position, BaiduImg data) {
                        // mContext comes from the outer CommonAdapter.
                        Intent intent = new Intent(mContext, ImgDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the image and the AVATAR type as Serializable
                        // extras under ARG_BAIDU_IMG and ARG_IMG_TYPE.
                        bundle.putSerializable(ImgDetailActivity.ARG_BAIDU_IMG, data);
                        bundle.putSerializable(ImgDetailActivity.ARG_IMG_TYPE, ImgType.AVATAR);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTopicBinding.inflate(inflater);
        try {
            // initData only prepares the topics and fields. Requests start later in onViewCreated,
            // once the view has been returned.
            initData();
        } catch (ParseException e) {
            // A date that fails to parse aborts view creation.
            throw new RuntimeException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so recycler and context are already set when the
        // answers call initView.
        fetchData();
    }

    /**
     * One topic row: its date, its title, and an image list that starts empty and is filled by
     * fetchData.
     */
    class TopicItem {
        public Date date;
        public String title;
        public List<BaiduImg> images;

        public TopicItem(Date date, String title) {
            this.date = date;
            this.title = title;
            this.images = new ArrayList<>();
        }
    }
}
