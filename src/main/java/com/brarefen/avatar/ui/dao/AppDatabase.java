/*
 * Room database over the LikeMark and Works tables, each reached through its own DAO.
 */
package com.brarefen.avatar.ui.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.brarefen.avatar.entitys.LikeMark;
import com.brarefen.avatar.entitys.Works;

/**
 * Schema version 1, with no schema file exported.
 */
@Database(entities = {LikeMark.class, Works.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract LikeMarkDao likeMarkDao();

    public abstract WorksDao worksDao();
}
