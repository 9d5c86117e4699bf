/*
 * Card footer for the custom image detail screen whose share button calls the owning
 * ImgDetailActivity's shareImg. It also builds a bottom dialog listing the share platforms from
 * iconLabels, which the constructor fills once. Tapping a platform calls the activity's saveImg,
 * and a cancel button dismisses the dialog. The dialog is kept in a field so the cancel handler
 * can reach it.
 */
package com.brarefen.avatar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.brarefen.avatar.entitys.IconLabel;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.wywall.havenpaper.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomImgDetailFooter extends CardView {
    private final Context context;
    private final View view;
    private final ImgDetailActivity activity;
    /**
     * Null until showSetAvatarDialog assigns it; closeSetAvatarDialog relies on that having
     * happened.
     */
    private BottomDialog setAvatarDialog;

    private List<IconLabel> iconLabels = new ArrayList<>();

    public CustomImgDetailFooter(Context context, ImgDetailActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        view = LayoutInflater.from(context).inflate(R.layout.custom_img_detail_footer, this);
        initData();
        bindEvent();
    }

    private void bindEvent() {
        view.findViewById(R.id.share).setOnClickListener(v -> activity.shareImg());
    }

    /**
     * Reached only from the dialog's cancel button, which exists only once the dialog has been
     * shown, so the field is set by then.
     */
    private void closeSetAvatarDialog() {
        setAvatarDialog.dismiss();
    }

    private void initData() {
        // 初始化分享组件平台
        iconLabels.add(new IconLabel(R.mipmap.weixin, "微信头像"));
        // The list's size later sets the dialog grid's column count, so both entries sit in one
        // row and each added entry adds a column.
        iconLabels.add(new IconLabel(R.mipmap.qq, "QQ头像"));
    }

    private void showSetAvatarDialog() {
        setAvatarDialog = BottomDialog.show("", "", new OnBindView<BottomDialog>(R.layout.dialog_share) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recyclerView = v.findViewById(R.id.recycler);
                // Span count equals the number of labels: 2 entries give 2 columns in a single
                // row.
                recyclerView.setLayoutManager(new GridLayoutManager(CustomImgDetailFooter.this.context, iconLabels.size()));
                CommonAdapter<IconLabel> commonAdapter = new CommonAdapter<IconLabel>(CustomImgDetailFooter.this.context, R.layout.item_share_platform, iconLabels) {
                    @Override
                    protected void convert(ViewHolder holder, IconLabel item, int position) {
                        // item.icon is a resource id, turned into a drawable with the footer's
                        // context.
                        holder.setImageDrawable(R.id.icon, ContextCompat.getDrawable(CustomImgDetailFooter.this.context, item.icon));
                        holder.setText(R.id.label, item.label);
                    }
                };
                recyclerView.setAdapter(commonAdapter);
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        CustomImgDetailFooter.this.activity.saveImg();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                v.findViewById(R.id.cancel).setOnClickListener(v1 -> closeSetAvatarDialog());
            }
        });
    }
}
