/*
 * Lists avatar images two per row and opens a tapped one in the detail screen. onCreateView
 * inflates the binding, then initData groups the fixed URL array into two-item rows and initView
 * hands those rows to a vertical RecyclerView adapter. Each row loads both URLs with Glide and
 * binds each image to toDetailPage with its own URL. toDetailPage starts ImgDetailActivity with
 * the URL wrapped as a BaiduImg and the AVATAR type.
 */
package com.brarefen.avatar.ui.mime.fragment.lover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.databinding.FragmentLoverAvatarBinding;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LoverAvatarFragment extends Fragment {

    private RecyclerView recyclerView;
    private Context context;
    private FragmentLoverAvatarBinding binding;

    /**
     * One entry per row, each holding exactly two URLs: the left image at index 0 and the right at
     * index 1.
     */
    private List<List<String>> loverAvatars;

    /**
     * Read two at a time by initData, so the count must be even and non-zero; entries 2k and 2k+1
     * become row k.
     */
    private String[] avatarArr = new String[]{
            "https://img0.baidu.com/it/u=1869488099,357497397&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=a1fef8f24ad07b472d041df03f2c1269",
            "https://img0.baidu.com/it/u=1068437138,1147496294&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=3886da905be40cc5ce81adc060f3ac5a",
            "https://img1.baidu.com/it/u=2749307608,2678600364&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=986c12451b8a428a942036318b2734ab",
            "https://img1.baidu.com/it/u=3283533630,843850067&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=7a9659219fb3f42acba8ffd0447c454b",
            "https://img0.baidu.com/it/u=3251019264,1153989138&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=7d8e53ee5b207cd4adbe217fab1032f8",
            "https://img0.baidu.com/it/u=2103236764,3628942051&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=df9a379c881f2bcfe72d38bb460f9979",
            "https://img2.baidu.com/it/u=3170658087,2262368733&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=b7f9f94f74a4515e836af02db397bfd9",
            "https://img2.baidu.com/it/u=2710633219,2936067516&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=684ff8ee52b981196e6e81af0d32bbe2",
            "https://img1.baidu.com/it/u=2238292066,3745763495&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=564159712292c973df5752785622fea1",
            "https://img1.baidu.com/it/u=4010544844,625971989&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=8aa970369dc1c4b64632d18b13c42dbe",
            "https://img2.baidu.com/it/u=1581320883,910100018&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=8b10bb9f9da7d9d74d3baeb9cbfa3872",
            "https://img0.baidu.com/it/u=3997048646,1811313428&fm=253&app=53&size=w500&n=0&g=0n&f=jpeg?sec=1687658522&t=929403b12f68d6f76b13cd2f36a95d78",
            "https://img1.baidu.com/it/u=4229317556,1941119683&fm=253&fmt=auto?w=700&h=690",
            "https://img2.baidu.com/it/u=1292647528,321824830&fm=253&fmt=auto?w=700&h=691",
            "https://img2.baidu.com/it/u=1246933657,832881812&fm=253&fmt=auto?w=200&h=200",
            "https://img0.baidu.com/it/u=3050364306,244749850&fm=253&fmt=auto?w=200&h=200",
            "https://img1.baidu.com/it/u=3432479996,432653969&fm=253&fmt=auto?w=500&h=500",
            "https://img2.baidu.com/it/u=3671621203,2580890683&fm=253&fmt=auto?w=500&h=500",
            "https://img2.baidu.com/it/u=692782013,4033620844&fm=253&fmt=auto?w=700&h=700",
            "https://img1.baidu.com/it/u=174866629,2935586088&fm=253&fmt=auto?w=697&h=697"
    };

    private void initData() {
        recyclerView = binding.recycler;
        // Read here and reused by the adapter, the Glide calls and toDetailPage; onCreateView runs
        // while the fragment is attached, when getContext returns its host.
        context = getContext();
        // A new list each time, so a rebuilt view does not append duplicate rows.
        loverAvatars = new ArrayList<>();
        // An odd count would leave the last URL without a partner and the ++i below would read
        // past the end; an empty array would give an empty list.
        if (avatarArr.length == 0 || avatarArr.length % 2 != 0) {
            throw new RuntimeException("avatarArr length invalid");
        }
        // i moves twice per pass, once by ++i and once by the loop header. With the 20 URLs, i=0
        // takes 0 and 1, i=2 takes 2 and 3, and so on up to i=18 taking 18 and 19, giving 10 rows.
        for (int i = 0; i < avatarArr.length; i++) {
            ArrayList<String> oneline = new ArrayList<>();
            oneline.add(avatarArr[i]);
            oneline.add(avatarArr[++i]);
            loverAvatars.add(oneline);
        }
    }

    private void initView() {
        // Vertical list, one row per pair.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        CommonAdapter<List<String>> adapter = new CommonAdapter<List<String>>(context, R.layout.item_lover_avatar, loverAvatars) {
            @Override
            protected void convert(ViewHolder holder, List<String> strings, int position) {
                RoundedImageView leftImg = holder.getView(R.id.left_img);
                RoundedImageView rightImg = holder.getView(R.id.right_img);

                // Each lambda captures this row's list. When a view is recycled, the listeners are
                // replaced and point at the newly bound pair.
                leftImg.setOnClickListener(view -> {
                    toDetailPage(strings.get(0));
                });
                rightImg.setOnClickListener(view -> {
                    toDetailPage(strings.get(1));
                });

                // The placeholder shows until Glide finishes. Loading into a new target for the
                // same view lets Glide replace the earlier request when the row is recycled.
                Glide.with(context).load(strings.get(0)).placeholder(R.drawable.img_placeholder)
                        .into(new DrawableImageViewTarget(leftImg));
                Glide.with(context).load(strings.get(1)).placeholder(R.drawable.img_placeholder)
                        .into(new DrawableImageViewTarget(rightImg));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLoverAvatarBinding.inflate(inflater);
        // initData must run before initView, which reads the recyclerView, context and
        // loverAvatars fields that initData sets; both need the binding inflated first.
        initData();
        initView();
        return binding.getRoot();
    }

    /**
     * Wraps the URL in a BaiduImg with a fixed label and sends it with the AVATAR type. The detail
     * page receives these under its ARG_BAIDU_IMG and ARG_IMG_TYPE extras.
     */
    public void toDetailPage(String url) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImgDetailActivity.ARG_BAIDU_IMG, new BaiduImg(url, "情侣头像"));
        bundle.putSerializable(ImgDetailActivity.ARG_IMG_TYPE, ImgType.AVATAR);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
