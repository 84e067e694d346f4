package com.alvotia.core;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitEventRequest extends Request {

    public final AddressResolver request;
    public final SetPair visitState;

    public VisitEventRequest(AddressResolver request, SetPair visitState) {
        this.request = request;
        this.visitState = visitState;
    }

    @Override
    public SignedRequest execute() throws NetworkException, JsonParseException, UnsupportedEncodingException {
        ApiLevels.checkNotNull(visitState);
        ApiLevels.checkNotNull(PermissionChecker2.instance);

        final Context context = CoreUtils.appContext;
        final HttpRequest endpoint = ServiceUrls.bulkUrl;
        // parse the endpoint once and keep its normalized form
        if (endpoint.body == null) {
            endpoint.body = new UriBuilderWrapper(endpoint.url);
        }
        endpoint.url = endpoint.body.toString();
        final SignedRequest session = new SignedRequest(context, endpoint);
        session.putHeader("Content-Type", "application/json");

        final TokenSource network = this.request.network;
        final JSONObject jsonRequest;
        try {
            jsonRequest = new JSONObject();
            AttributeMap.putEventArray(VisitJsonKeys.PRIMARY, jsonRequest, network, visitState.secondSet);
            final Set<ConfigItem> secondary = visitState.firstSet;
            if (secondary != null && !secondary.isEmpty()) {
                AttributeMap.putEventArray(VisitJsonKeys.SECONDARY, jsonRequest, network, secondary);
            }
        } catch (JSONException e) {
            throw new JsonParseException("VisitEvent Collection server serialization has failed", e);
        }
        session.setPayload(jsonRequest);

        if (request.storage != null && request.storage.isEnabled()) {
            request.storage.intercept(session, request.client);
        }
        return session;
    }

    @Override
    public Object parseBytes(byte[] response) {
        return null;
    }

    @Override
    public void setListener(ScanRecord2 listener) {
        final EventDispatcher dispatcherService = EventBus2.getDispatcherService();
        dispatcherService.dispatch(new ScanRecordHolder(listener));
    }
}
