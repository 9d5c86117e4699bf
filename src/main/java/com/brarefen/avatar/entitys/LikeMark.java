package com.brarefen.avatar.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Whether the picture at url is marked as liked. id stays null until the row is stored.
 */
@Entity
public class LikeMark {
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String url;
    public String title;
    public boolean marked;

    public LikeMark() {
    }

    @Ignore
    public LikeMark(String url, String title, boolean marked) {
        this.url = url;
        this.title = title;
        this.marked = marked;
    }
}
