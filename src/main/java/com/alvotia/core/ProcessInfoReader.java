/*
 * Builds a file path from ApiKeys2.apiUrl and the current process id, then scans that file line by
 * line. Every I/O error is swallowed, so callers see only a string or null.
 */
package com.alvotia.core;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessInfoReader {
    /**
     * Reads the per-process file and returns the third ':'-separated field of the first
     * matching line without its leading '/', or null if none is found.
     */
    public String readProcessEntry() {
        String entryPath = null;
        String path = String.format(ApiKeys2.apiUrl, android.os.Process.myPid());
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(path));
            String readLine;
            while ((readLine = br.readLine()) != null) {
                if (readLine.contains(ApiKeys2.apiPath)) {
                    String[] split = readLine.split(":");
                    // A matching line without exactly three fields leaves entryPath null and the
                    // scan goes on. "x:y:/abc" yields "abc", while "a:b:" splits into two fields
                    // because split drops trailing empty strings.
                    if (split.length == 3) {
                        entryPath = split[2];
                        if (entryPath.startsWith("/")) {
                            entryPath = entryPath.substring(1);
                        }
                    }
                }
                if (entryPath != null) {
                    break;
                }
            }
        } catch (Throwable ignored){
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Throwable ignored) {}
        }
        return entryPath;
    }
}
