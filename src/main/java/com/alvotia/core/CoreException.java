/*
 * UrlException subtype offering a message-only constructor and one taking message, URL and cause.
 */
package com.alvotia.core;

public class CoreException extends UrlException {
    public CoreException(String detailMessage, String url, Throwable throwable) {
        super(detailMessage, url, throwable);
    }

    public CoreException(String detailMessage) {
        super(detailMessage);
    }
}
