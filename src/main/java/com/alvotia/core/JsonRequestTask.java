/*
 * Builds a SignedRequest to the shared event URL with a serialized event as its JSON body. A
 * storage component, if present and enabled, may intercept the request before it is returned.
 * setListener passes the listener to an event dispatcher, and parseBytes always returns null.
 */
package com.alvotia.core;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class JsonRequestTask extends Request {

    public final AddressResolver params;
    public final ConfigItem config;

    public JsonRequestTask(AddressResolver params, ConfigItem config) {
        this.params = params;
        this.config = config;
    }

    @Override
    public SignedRequest execute() throws UnauthorizedException, JsonParseException, UnsupportedEncodingException {
        // Both the config and the shared PermissionChecker2 instance must be set before execute is
        // called; these checks run before any request state is changed.
        ApiLevels.checkNotNull(config);
        ApiLevels.checkNotNull(PermissionChecker2.instance);

        Context appContext = CoreUtils.appContext;
        HttpRequest builderWrapper = ServiceUrls.eventUrl;

        // The URI wrapper is created lazily on the shared ServiceUrls.eventUrl object, and its
        // rendered string is written back into url, so this changes state seen by every user of
        // that object.
        if (builderWrapper.body == null) {
            builderWrapper.body = new UriBuilderWrapper(builderWrapper.url);
        }

        builderWrapper.url = builderWrapper.body.toString();

        SignedRequest signedRequest = new SignedRequest(appContext, builderWrapper);
        signedRequest.putHeader("Content-Type", "application/json");
        signedRequest.setPayload(AttributeMap.serializeEvent(params.network, config));
        if (params.storage != null && params.storage.isEnabled()) {
            params.storage.intercept(signedRequest, params.client);
        }
        return signedRequest;
    }

    @Override
    public void setListener(ScanRecord2 listener) {
        EventBus2.getDispatcherService().dispatch(new ScanRecordHolder(listener));
    }

    @Override
    public Object parseBytes(byte[] data) {
        return null;
    }
}
