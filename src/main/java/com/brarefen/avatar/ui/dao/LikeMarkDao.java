/*
 * Room queries on the LikeMark table: look up the mark of one url, list the rows with a given
 * marked value, and add or change rows.
 */
package com.brarefen.avatar.ui.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brarefen.avatar.entitys.LikeMark;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface LikeMarkDao {
    /**
     * Fails with EmptyResultSetException when no row has this url.
     */
    @Query("SELECT * FROM LikeMark WHERE url = :url LIMIT 1")
    Single<LikeMark> findByUrl(String url);

    /**
     * Latest stored first.
     */
    @Query("SELECT * FROM LikeMark WHERE marked = :marked ORDER BY id DESC")
    List<LikeMark> findByMarked(boolean marked);

    /**
     * id is null on a new LikeMark, so Room generates it on insert.
     */
    @Insert
    void insert(LikeMark likeMark);

    /**
     * Finds the row by its id, so the object must come from a query or carry a stored id.
     */
    @Update
    void update(LikeMark likeMark);
}
