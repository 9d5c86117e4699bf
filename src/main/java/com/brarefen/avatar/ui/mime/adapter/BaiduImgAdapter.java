/*
 * Binds a list of BaiduImg items to grid cells, loading each item's hoverURL into the cell's image
 * view with Glide. A placeholder shows until the image loads, and the image is shaped by options
 * chosen once in the constructor.
 */
package com.brarefen.avatar.ui.mime.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.wywall.havenpaper.R;

import java.util.List;

public class BaiduImgAdapter extends BaseRecylerAdapter<BaiduImg> {

    private Context mContext;
    private final RequestOptions options;
    private ImgType imgType = ImgType.AVATAR;

    /**
     * circleCrop is unboxed, so it must not be null.
     */
    public BaiduImgAdapter(Context context, List<BaiduImg> datas, int layoutId, Boolean circleCrop) {
        super(context, datas, layoutId);
        mContext = context;
        // Transforms run in order: the image is cut to a circle, then corners of radius 10 px are
        // rounded; in the other branch only the rounded corners apply.
        if (circleCrop) {
            options = new RequestOptions().transform(new CircleCrop(), new RoundedCorners(10));
        } else {
            options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        }
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        BaiduImg baiduImg = mDatas.get(position);
        ImageView ivImage = holder.getView(R.id.image_view);
        // The options are shared by every row, so all cells get the same shape.
        Glide.with(mContext)
                .load(baiduImg.hoverURL)
                .apply(options)
                .placeholder(R.drawable.img_placeholder)
                .into(new DrawableImageViewTarget(ivImage));
    }

    public void setImgType(ImgType imgType) {
        this.imgType = imgType;
    }
}
