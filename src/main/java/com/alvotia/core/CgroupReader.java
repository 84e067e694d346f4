package com.alvotia.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the control groups of the SDK's process ({@code /proc/self/cgroup}).
 */
public class CgroupReader {

    public static final String CGROUP_PATH = "/proc/self/cgroup";

    public String readCgroupPath() throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(CGROUP_PATH));
        try {
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (content.length() > 0) {
                    content.append('\n');
                }
                content.append(line);
            }
            return content.toString();
        } finally {
            reader.close();
        }
    }
}
