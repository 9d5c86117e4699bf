package com.brarefen.avatar.entitys;

import java.io.Serializable;

/**
 * One image search result. Gson fills the fields from the reply's JSON objects of the same names.
 */
public class BaiduImg implements Serializable {
    public String hoverURL;
    public String fromPageTitleEnc;

    public BaiduImg(String url, String title) {
        this.hoverURL = url;
        this.fromPageTitleEnc = title;
    }
}
