/*
 * Card footer for the image detail screen that forwards taps to the owning ImgDetailActivity.
 * Download saves the image, the button with id set_qq_avatar shares it, and the heart toggles a
 * marked flag, redraws its icon and reports the new value to a MarkStateChangeListener.
 */
package com.brarefen.avatar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.wywall.havenpaper.R;

public class AvatarDetailFooter extends CardView {
    private final Context context;
    private final View view;
    private final ImgDetailActivity activity;
    private boolean marked = false;

    private MarkStateChangeListener listener;

    public AvatarDetailFooter(Context context, ImgDetailActivity activity, MarkStateChangeListener listener) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.avatar_detail_footer, this);
        bindEvent();
    }

    private void bindEvent() {
        view.findViewById(R.id.ic_download).setOnClickListener(v -> activity.saveImg());
        view.findViewById(R.id.set_qq_avatar).setOnClickListener(v -> activity.shareImg());
        view.findViewById(R.id.ic_love).setOnClickListener(v -> {
            // Flag and icon change before the listener runs, so it gets the state now shown;
            // tapping while unmarked passes true. The listener must be non-null by the first tap.
            setMarked(!marked);
            listener.onMarkStateChange(marked);
        });
    }

    /**
     * Does not call the listener, so a caller can show a stored state without it being reported
     * back.
     */
    public void setMarked(boolean marked) {
        this.marked = marked;
        ImageView icLike = view.findViewById(R.id.ic_love);
        icLike.setImageResource(marked ? R.mipmap.ic_love_filled : R.mipmap.ic_love_outline);
    }

    public interface MarkStateChangeListener {
        void onMarkStateChange(boolean marked);
    }
}
