/*
 * Sets up process-wide state at start-up: after the base class's own setup it initializes the
 * dialog and utility libraries with this context, then builds the Room database that other code
 * reaches through the static field.
 */
package com.brarefen.avatar.common;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.brarefen.avatar.ui.dao.AppDatabase;
import com.brarefen.common.base.VTBApplication;
import com.kongzue.dialogx.DialogX;

public class App extends VTBApplication {
    public static AppDatabase appDatabase;
    /**
     * Handed to the privacy page and to CoreManager.
     */
    public static String channelType = "default";
    public static String appPrivacy = "";

    @Override
    public void onCreate() {
        super.onCreate();
        DialogX.init(this);
        Utils.init(this);
        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "avatar.db").build();
    }
}
