/*
 * Turns a lookup outcome into a TaggedRequest carrying the request's key and values, sent through
 * the client's dispatcher. onResult adds the item's sessionToken when the item is non-null, while
 * a null item and onNoResult both pass null there.
 */
package com.alvotia.core;

public class ReportSender implements ResultCallback {

    public final LocalizedEventHandler client;
    public final KeyValueSet request;

    public ReportSender(LocalizedEventHandler client, KeyValueSet request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void onResult(ConfigItem item) {
        client.dispatcher.dispatch(
                new TaggedRequest(request.key, request.values, item != null ? item.sessionToken : null)
        );
    }

    @Override
    public void onNoResult() {
        client.dispatcher.dispatch(
                new TaggedRequest(request.key, request.values, null)
        );
    }
}
