package com.brarefen.avatar.entitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.ByteArrayOutputStream;

/**
 * A picture saved from the editors, stored as PNG bytes with the time it was made.
 */
@Entity
public class Works {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public byte[] png;
    /**
     * Milliseconds since the epoch; the Works page lists the newest first.
     */
    public long createTime;

    public Works() {
    }

    @Ignore
    public Works(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        this.png = out.toByteArray();
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Decodes the stored PNG afresh on each call.
     */
    public Bitmap getBitmap() {
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
