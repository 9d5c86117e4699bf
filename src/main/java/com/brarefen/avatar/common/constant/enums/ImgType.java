package com.brarefen.avatar.common.constant.enums;

/**
 * Source of the picture shown by ImgDetailActivity: a network avatar, a network background, or a
 * picture made in the app's editors.
 */
public enum ImgType {
    AVATAR,
    BACKGROUND,
    CUSTOM_IMG
}
