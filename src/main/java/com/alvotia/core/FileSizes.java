/*
 * Returns a file's length in bytes, or null when the lookup throws, such as for a null path. A
 * missing file yields 0.
 */
package com.alvotia.core;

import java.io.File;

public class FileSizes {

    public static final int DEFAULT_SIZE = 0;

    static {
        CoreUtils.buildTag(FileSizes.class);
    }

    public static Long fileSize(String path) {
        Long fileSize;
        try {
            File file = new File(path);
            fileSize = file.length();
        } catch (Throwable e) {
            fileSize = null;
        }
        return fileSize;
    }

}
