/*
 * Takes an int event and answers overloaded accept checks for an int, JobConfig and RequestConfig.
 */
package com.alvotia.core;

public interface Listener2
{
    void onEvent( int i );

    boolean accept( int i );

    boolean accept( JobConfig jobConfig );

    boolean accept( RequestConfig requestConfig );
}
