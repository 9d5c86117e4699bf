package com.util.file.check;

import java.io.File;

/**
 * Stand-in for a file utility library (com.util.file.check): file existence check.
 */
public class FileChecker {

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }
}
