package com.brarefen.avatar.entitys;

import androidx.annotation.DrawableRes;

/**
 * An icon resource with the text shown under it.
 */
public class IconLabel {
    @DrawableRes
    public int icon;
    public String label;

    public IconLabel(@DrawableRes int icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}
