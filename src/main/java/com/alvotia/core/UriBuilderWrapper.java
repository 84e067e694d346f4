/*
 * Keeps a Uri.Builder parsed from a string and renders the built URI through toString.
 */
package com.alvotia.core;

import android.net.Uri;

public class UriBuilderWrapper {
    public final Uri.Builder uriBuilder;

    public UriBuilderWrapper(String uriString) {
        this.uriBuilder = Uri.parse(uriString).buildUpon();
    }

    @Override
    public String toString() {
        return uriBuilder.build().toString();
    }
}
