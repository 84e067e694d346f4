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
    public SignedRequest execute() throws NetworkException, DataException, UnsupportedEncodingException {
        ApiLevels.checkNotNull(visitState);
        ApiLevels.checkNotNull(QFProvider.getInstance(CoreUtils.appContext));

        final Context context = CoreUtils.appContext;
        final ServiceEndpoint endpoint = ServiceUrls.bulkUrl;
        // parse the endpoint once and keep its normalized form
        if (endpoint.parsedUrl == null) {
            endpoint.parsedUrl = new EndpointUrl(endpoint.url);
        }
        endpoint.url = endpoint.parsedUrl.toString();
        final SignedRequest session = new SignedRequest(context, endpoint);
        session.putHeader("Content-Type", "application/json");

        final NetworkConfig network = this.request.network;
        final JSONObject jsonRequest;
        try {
            jsonRequest = new JSONObject();
            JsonFieldWriter.writeSet(VisitJsonKeys.PRIMARY, jsonRequest, network, visitState.primary);
            final Set<VisitRecord> secondary = visitState.secondary;
            if (secondary != null && !secondary.isEmpty()) {
                JsonFieldWriter.writeSet(VisitJsonKeys.SECONDARY, jsonRequest, network, secondary);
            }
        } catch (JSONException e) {
            throw new DataException("VisitEvent Collection server serialization has failed", e);
        }
        session.setPayload(jsonRequest);

        if (request.storage != null && request.storage.isEnabled()) {
            request.storage.send(session, request.client);
        }
        return session;
    }

    @Override
    public Object parseBytes(byte[] response) {
        return null;
    }

    @Override
    public void setListener(ScanRecord2 listener) {
        final NetPool dispatcherService = EventBus2.getDispatcherService();
        dispatcherService.dispatch(new ScanRecordEvent(listener));
    }
}
