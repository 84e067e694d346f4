/*
 * Builds and caches a SystemInfo on first request from two sources: the first line of a file whose
 * path comes from EncodedStringsB, and a line obtained through the injected CommandExecutor. The
 * file text is capped at 512 characters, and the same 512 limit is passed to the command call.
 * getSystemInfo is synchronized, so a caller that arrives during another's read waits and then
 * gets the cached result.
 */
package com.alvotia.core;

import java.io.BufferedReader;
import java.io.FileReader;

public class SystemInfoReader
{

    public final CommandExecutor shellOutputReader;
	public SystemInfo systemInfo;

    public SystemInfoReader(final CommandExecutor shellOutputReader)
    {
        this.shellOutputReader = shellOutputReader;
    }

    /**
     * Reads the {@link SystemInfo} once and keeps it in memory.
     *
     * @return the {@link SystemInfo}, which can be null.
     */
    public synchronized SystemInfo getSystemInfo()
    {
        // A failed build leaves the cache null, so a later call tries again. Once a SystemInfo
        // exists, it is returned for the life of this reader.
        if (systemInfo == null) {
            SystemInfo info = null;

            try {
                final String FILE_NAME = EncodedStringsB.firstString;
                final int DATA_LIMIT = 512;

                String name;
                BufferedReader reader = null;

                try {
                    StringBuilder data = new StringBuilder(DATA_LIMIT);
                    reader = new BufferedReader(new FileReader(FILE_NAME));
                    final String line = reader.readLine();

                    if (line != null) {
                        // Only the first line is used, cut to 512 chars: a 600-char line keeps
                        // chars 0 to 511.
                        data.append(line, 0, Math.min(line.length(), DATA_LIMIT));
                    }

                    name = data.toString();
                } catch (Throwable t) {
                    // Any read failure, including a missing file, gives a null name, but the
                    // command step still runs.
                    name = null;
                } finally {
                    try {
                        if (reader != null) reader.close();
                    } catch (Throwable t) {
                        // ignore
                    }
                }

                // If this call throws, the outer catch leaves info null and the name read above is
                // discarded.
                final String model = this.shellOutputReader.execReadLine(EncodedStringsB.secondString, DATA_LIMIT);

                info = new SystemInfo(name, model);
            } catch (Throwable ex) {
                //ignored
            }

            systemInfo = info;
        }

        return systemInfo;
    }
}
