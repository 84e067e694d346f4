/*
 * Contract that starts a request with a nullable timeout and a deferred flag, and delivers raw
 * bytes through a callback.
 */
package com.alvotia.core;

public interface RequestFactory2 {

    RequestResult request(Long timeout, boolean deferred, ResultCallback2<byte[]> callback);
}
