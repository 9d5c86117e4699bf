/*
 * Base for grid pickers that keep one selected item. handleItemClick moves the highlight from the
 * old position to the new one through the subclass's style hooks, then reports the choice through
 * sendEvent.
 */
package com.brarefen.avatar.ui.mime.fragment;

import androidx.fragment.app.Fragment;

import com.brarefen.avatar.common.base.listener.ItemClickListener;

public abstract class SelectorFragment<T> extends Fragment {

    /**
     * -1 means nothing is selected yet, so the first click has no old style to remove.
     */
    private static final int DEFAULT_NEGATIVE_INDEX = -1;

    protected ItemClickListener<T> itemClickListen;

    /**
     * The selected position; subclasses style their cells from it when binding them.
     */
    protected int preSelectedIndex = DEFAULT_NEGATIVE_INDEX;


    protected abstract void sendEvent(int position);

    protected abstract void setStyle(int position);

    protected abstract void removeStyle(int position);

    public void handleItemClick(int currentIndex) {
        // Clicking the selected item again does nothing and sends no event.
        if (currentIndex == preSelectedIndex) {
            // 重复选同一项
        } else {
            if (preSelectedIndex != DEFAULT_NEGATIVE_INDEX) {
                removeStyle(preSelectedIndex);
            }
            setStyle(currentIndex);
            // Without a listener the highlight and selection still change and only the event is
            // skipped, so sendEvent may assume itemClickListen is set.
            if (itemClickListen != null) {
                sendEvent(currentIndex);
            }
            preSelectedIndex = currentIndex;
        }
    }

    public void setItemClickListen(ItemClickListener<T> itemClickListen) {
        this.itemClickListen = itemClickListen;
    }
}
