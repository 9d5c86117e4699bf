package com.brarefen.avatar.common.constant.enums;

/**
 * How a CheckableImageView shows its picture: as is, or dimmed with its checkbox for selection.
 */
public enum DisplayMode {
    SOURCE_IMG,
    CHECK_IMG
}
