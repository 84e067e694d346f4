package com.alvotia.core;

public class EventFactory2 implements Converter2 {

    public final TokenSource tokenSource;
    public final Clock clock;

    public EventFactory2(TokenSource tokenSource, Clock clock) {
        this.tokenSource = tokenSource;
        this.clock = clock;
    }

    @Override
    public EventPayload4 convert(Event event) {
        UserProfile profile = tokenSource.loadToken();
        long timestampMillis = clock.now();
        EventPayload4 request = null;

        if (event instanceof StateSnapshot) {
            NetworkInfoParams.Builder builder = new NetworkInfoParams.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.networkInfo = (StateSnapshot) event;
            request = new NetworkInfoParams(builder).buildEvent();
        } else if (event instanceof KeyValueSet) {
            DeviceEvent.Builder builder = new DeviceEvent.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.data = (KeyValueSet) event;
            request = new DeviceEvent(builder).buildEvent();
        } else if (event instanceof KeyWrapper2) {
            DeviceStateParams.Builder builder = new DeviceStateParams.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.deviceState = (KeyWrapper2) event;
            request = new DeviceStateParams(builder).buildEvent();
        } else if (event instanceof GeofenceEvent) {
            Payload2.Builder builder = new Payload2.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.geofenceEvent = (GeofenceEvent) event;
            request = new Payload2(builder).buildEvent();
        } else if (event instanceof NullEvent) {
            EventRequest.Builder builder = new EventRequest.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            request = new EventRequest(builder).buildEvent();
        } else if (event instanceof DeviceDetails) {
            DeviceInfoEvent2.Builder builder = new DeviceInfoEvent2.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.deviceInfo = (DeviceDetails) event;
            request = new DeviceInfoEvent2(builder).buildEvent();
        } else if (event instanceof FlagRecord) {
            EventPayload3.Builder builder = new EventPayload3.Builder();
            builder.profile = tokenSource.loadToken(false);
            builder.timestamp = timestampMillis;
            builder.deviceState = (FlagRecord) event;
            request = new EventPayload3(builder).buildEvent();
        } else if (event instanceof SnapshotData) {
            ConfigRequest.Builder builder = new ConfigRequest.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.snapshotData = (SnapshotData) event;
            request = new ConfigRequest(builder).buildEvent();
        } else if (event instanceof AttributeData) {
            AttributesPayload.Builder builder = new AttributesPayload.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.rawPayload = (AttributeData) event;
            request = new AttributesPayload(builder).buildEvent();
        } else if (event instanceof SessionEvent) {
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.event = (SessionEvent) event;
            request = new AnalyticsEvent(builder).buildEvent();
        } else if (event instanceof DeviceInfo2) {
            DeviceInfoEvent.Builder builder = new DeviceInfoEvent.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.deviceInfo = (DeviceInfo2) event;
            request = new DeviceInfoEvent(builder).buildEvent();
        } else if (event instanceof ParamsEvent) {
            PayloadEvent2.Builder builder = new PayloadEvent2.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.params = (ParamsEvent) event;
            request = new PayloadEvent2(builder).buildEvent();
        } else if (event instanceof StatusResult) {
            StatusParams.Builder builder = new StatusParams.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.statusResult = (StatusResult) event;
            request = new StatusParams(builder).buildEvent();
        } else if (event instanceof RecordKey) {
            ProfileRequest.Builder builder = new ProfileRequest.Builder();
            builder.profile = profile;
            builder.timestamp = timestampMillis;
            builder.configEvent = (RecordKey) event;
            request = new ProfileRequest(builder).buildEvent();
        }

        return request;
    }
}
