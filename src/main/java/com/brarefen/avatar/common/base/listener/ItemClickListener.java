package com.brarefen.avatar.common.base.listener;

/**
 * Receives the choice made in a selector list.
 */
public interface ItemClickListener<T> {
    void onItemSelected(T item);

    /**
     * The "none" entry was picked, so any earlier choice is undone.
     */
    void onSelectionCleared();
}
