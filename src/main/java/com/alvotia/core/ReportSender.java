package com.alvotia.core;

public class ReportSender implements ResultCallback {

    public final LocalizedEventHandler client;
    public final RequestParams request;

    public ReportSender(LocalizedEventHandler client, RequestParams request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void onResult(ConfigItem item) {
        client.dispatcher.dispatch(
                new TaggedRequest(request.type, request.tag, item != null ? item.sessionToken : null)
        );
    }

    @Override
    public void onNoResult() {
        client.dispatcher.dispatch(
                new TaggedRequest(request.type, request.tag, null)
        );
    }
}
