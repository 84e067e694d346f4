/*
 * Interface offering primary and secondary StorageConfig reports, plus start and reset.
 */
package com.alvotia.core;

public interface ReportSource
{

    StorageConfig getPrimaryReport();

    StorageConfig getSecondaryReport();


    void start();

    void reset();
}
