package com.brarefen.avatar.ui.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.brarefen.avatar.entitys.Works;

import java.util.List;

@Dao
public interface WorksDao {
    @Insert
    void insert(Works works);

    /**
     * Newest first; works made in the same millisecond follow their insertion order, latest first.
     */
    @Query("SELECT * FROM Works ORDER BY createTime DESC, id DESC")
    List<Works> findAll();
}
