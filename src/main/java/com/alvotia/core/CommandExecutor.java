/*
 * Runs external processes through an injected Runtime and returns their standard output in one of
 * three forms: all output split into lines, the first line cut to a maximum length, or the first
 * line as it is. Each method returns null rather than throwing when the process cannot be started
 * or read.
 */
package com.alvotia.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Scanner;

public class CommandExecutor {

    public final Runtime runtime;

    public CommandExecutor(Runtime runtime) {
        this.runtime = runtime;
    }

    /**
     * The "\\A" delimiter matches only at the start of input, so next() returns the whole output
     * in one piece. For example, output "a\nb\n" gives ["a", "b"], because split drops trailing
     * empty strings. When there is no token to read, the method returns null.
     */
    public String[] execLines(String[] cmd, String[] env) {
        try {
            Process exec = runtime.exec(cmd, null);
            InputStream inputStream = exec.getInputStream();
            if (inputStream == null) {
                return null;
            }
            Scanner s = new Scanner(inputStream);
            if (!s.hasNext()) {
                return null;
            }
            String out = s.useDelimiter("\\A").next();
            return out.split("\n");
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns the first line cut to at most maxSize characters, an empty string when there is no
     * output, and null on IOException. For example, a first line "abcdef" with maxSize 3 gives
     * "abc". A negative maxSize throws from the StringBuilder constructor, which is not caught.
     * The reader is closed and the process destroyed on every path.
     */
    public String execReadLine(String cmd, int maxSize) {
        Process proc = null;
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder(maxSize);
            proc = runtime.exec(cmd);
            reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line = reader.readLine();
            if (line != null) {
                builder.append(line, 0, Math.min(line.length(), maxSize));
            }
            return builder.toString();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }
    }

    /**
     * Returns the first output line, an empty string when the output holds no tokens (including
     * output that is only whitespace), and null when starting or reading throws.
     */
    public String execForOutput(String[] cmd, String[] env) {
        try {
            Process exec = runtime.exec(cmd, env);
            InputStream inputStream = exec.getInputStream();
            if (inputStream == null) {
                return null;
            }
            Scanner s = new Scanner(inputStream);
            if (s.hasNext()) {
                return s.nextLine();
            } else {
                return "";
            }
        } catch (Throwable t) {
            return null;
        }
    }

}
