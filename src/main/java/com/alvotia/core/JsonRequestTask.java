package com.alvotia.core;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class JsonRequestTask extends Request {

    public final RequestParams params;
    public final ConfigSnapshot3 config;

    public JsonRequestTask(RequestParams params, ConfigSnapshot3 config) {
        this.params = params;
        this.config = config;
    }

    @Override
    public SignedRequest execute() throws UnauthorizedException, DataException, UnsupportedEncodingException {
        ApiLevels.requireValid(config);
        ApiLevels.requireValid(InstanceProvider.getInstance(CoreUtils.applicationContext));

        Context appContext = CoreUtils.applicationContext;
        Endpoint builderWrapper = ServiceUrls.eventUrl;

        if (builderWrapper.body == null) {
            builderWrapper.body = new UriBuilderWrapper(builderWrapper.url);
        }

        builderWrapper.url = builderWrapper.body.toString();

        SignedRequest signedRequest = new SignedRequest(appContext, builderWrapper);
        signedRequest.putHeader("Content-Type", "application/json");
        signedRequest.setPayload(DeviceUtils.serializeEvent(params.payloadEvent, config));
        if (params.sender != null && params.sender.isEnabled()) {
            params.sender.send(signedRequest, params.extras);
        }
        return signedRequest;
    }

    @Override
    public void setListener(ScanRecord2 listener) {
        EventBus.getDispatcherService().dispatch(new ListenerDispatchEvent(listener));
    }

    @Override
    public Object parseBytes(byte[] data) {
        return null;
    }
}
