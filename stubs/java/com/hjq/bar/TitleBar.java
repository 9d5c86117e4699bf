/*
 * A horizontal bar with a text back button, a centred title and an optional right icon and word;
 * clicks on the left and right views go to the listener.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for TitleBar (com.hjq.bar): a horizontal bar with a "‹ 返回" back button on the left,
 * a centred title and an optional icon with an optional word on the right. XML attributes:
 * app:title, app:rightIcon, app:rightTitle.
 * Dark text on a white background unless the layout gives a background.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    /**
     * The title gets no click listener here, unlike TitleBar, whose listener also receives title
     * clicks.
     */
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftView = new TextView(context);
        leftView.setId(R.id.title_bar_left);
        leftView.setText("‹ 返回");
        leftView.setTextColor(0xFF333333);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setId(R.id.title_bar_title);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setId(R.id.title_bar_right);
        rightView.setTextColor(0xFF333333);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setCompoundDrawablePadding(dp(4));
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });

        // Only the title, the right word and the right icon are read from XML, unlike TitleBar,
        // which also reads left title and icon, a bottom line and colours.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getString(R.styleable.TitleBar_title));
        rightView.setText(a.getString(R.styleable.TitleBar_rightTitle));
        setRightIcon(a.getResourceId(R.styleable.TitleBar_rightIcon, 0));
        a.recycle();
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return showRight();
    }

    /**
     * Shows the drawable on the right at a title-bar icon size (24 dp), before the right word if
     * there is one; 0 and no word hide the right view.
     */
    public TitleBar setRightIcon(int drawableRes) {
        Drawable icon = drawableRes == 0 ? null : getContext().getDrawable(drawableRes);
        if (icon != null) {
            icon.setBounds(0, 0, dp(24), dp(24));
        }
        rightView.setCompoundDrawables(icon, null, null, null);
        return showRight();
    }

    private TitleBar showRight() {
        boolean empty = rightView.getCompoundDrawables()[0] == null && rightView.getText().length() == 0;
        rightView.setVisibility(empty ? GONE : VISIBLE);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
