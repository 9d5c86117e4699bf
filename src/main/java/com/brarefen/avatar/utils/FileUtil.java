/*
 * Holds byte-size constants, names a picture file after the current time and wraps it in a
 * FileProvider Uri, and formats a millisecond duration as a clock string.
 */
package com.brarefen.avatar.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class FileUtil {
    /**
     * 基本规则为 1/1024
     */
    public static final Long KB = 1024L;
    public static final Long MB = KB * 1024;
    public static final Long GB = MB * 1024;

    /**
     * 为新生成的临时文件获取 FileProvider Uri
     */
    public static final Uri geneRandomFileUri(Context context) {
        // The authority string has to match a FileProvider declared for the app, or getUriForFile
        // throws. The file is only named here and is not created.
        return FileProvider.getUriForFile(context, "com.wywall.havenpaper", geneTempFile());
    }

    /**
     * 在公共图片目录下生成以当前时间戳命名的 png 文件
     */
    public static final File geneTempFile() {
        // Two calls within the same millisecond produce the same name.
        String fileName = System.currentTimeMillis() + ".png";
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
    }

    public static String getFileDurationStr(Long fileDuration) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // Formatting with a zero offset makes the count read as time since midnight, not as local
        // clock time.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GTM+0"));
        String durationStr = simpleDateFormat.format(fileDuration);
        // A zero hour part is dropped, so 65000 ms formats as 00:01:05 and becomes 01:05.
        // Durations of 24 hours or more wrap around.
        if (durationStr.startsWith("00")) {
            durationStr = durationStr.substring(3);
        }
        return durationStr;
    }
}
