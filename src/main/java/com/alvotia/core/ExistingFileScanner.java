package com.alvotia.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExistingFileScanner {

    public List<String> listDownloadedFiles() {
        try {
            List<String> retval = new ArrayList<>();
            File directory = new File(TagStrings.DIRECTORY);
            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String fileName = file.getName();
                        if (fileName.startsWith(TagStrings.FILE_PREFIX)
                                && fileName.endsWith(TagStrings.FILE_SUFFIX)) {
                            String entry = fileName.replace(TagStrings.FILE_SUFFIX, "");
                            File companionFile = new File(TagStrings.PATH_PREFIX + entry);
                            if (companionFile.exists()) {
                                retval.add(entry);
                            }
                        }
                    }
                }
            }

            return retval;
        } catch (Throwable e) {
            return null;
        }
    }
}
