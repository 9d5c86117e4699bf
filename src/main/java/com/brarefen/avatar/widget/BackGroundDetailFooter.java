/*
 * Card footer for the background detail screen with a single download button that calls the owning
 * ImgDetailActivity's saveImg.
 */
package com.brarefen.avatar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.wywall.havenpaper.R;

public class BackGroundDetailFooter extends CardView {
    private final Context context;
    private final View view;
    private final ImgDetailActivity activity;

    public BackGroundDetailFooter(Context context, ImgDetailActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        // Inflating into this card must happen before bindEvent, which looks the button up in the
        // inflated view.
        view = LayoutInflater.from(context).inflate(R.layout.background_detail_footer, this);
        bindEvent();
    }

    private void bindEvent() {
        view.findViewById(R.id.ic_download).setOnClickListener(v -> activity.saveImg());
    }
}
