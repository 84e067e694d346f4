/*
 * Turns an incoming event into a request payload by choosing a builder from the event's runtime
 * type. Every branch fills the same profile and timestamp fields, then sets the event under a
 * branch-specific field. The token and clock are read once per call, before the type checks, so
 * all fields of one request share a single snapshot.
 */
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
        // Loaded even for event types that end up unmatched, or that use their own token, as
        // FlagRecord does.
        UserProfile profile = tokenSource.loadToken();
        long timestampMillis = clock.now();
        EventPayload4 request = null;

        // Checks run in order and the first match wins. A class that implements or extends two of
        // these types takes the earlier branch.
        if (event instanceof StateSnapshot) {
            NetworkInfoParams.Builder builder = new NetworkInfoParams.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.info = (StateSnapshot) event;
            request = new NetworkInfoParams(builder).buildEvent();
        } else if (event instanceof KeyValueSet) {
            DeviceEvent.DeviceEventBuilder builder = new DeviceEvent.DeviceEventBuilder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.keyValueSet = (KeyValueSet) event;
            request = new DeviceEvent(builder).buildEvent();
        } else if (event instanceof KeyWrapper2) {
            DeviceStateParams.Builder builder = new DeviceStateParams.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.deviceState = (KeyWrapper2) event;
            request = new DeviceStateParams(builder).buildEvent();
        } else if (event instanceof GeofenceEvent) {
            GeofencePayload.Builder builder = new GeofencePayload.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.data = (GeofenceEvent) event;
            request = new GeofencePayload(builder).buildEvent();
        } else if (event instanceof NullEvent) {
            EventRequest.Builder builder = new EventRequest.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            request = new EventRequest(builder).buildEvent();
        } else if (event instanceof GeneralDataEvent) {
            DeviceInfoEvent2.Builder builder = new DeviceInfoEvent2.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.info = (GeneralDataEvent) event;
            request = new DeviceInfoEvent2(builder).buildEvent();
        } else if (event instanceof FlagRecord) {
            EventPayload3.Builder builder = new EventPayload3.Builder();
            // Unlike the other branches, this one loads the token with false instead of reusing
            // the shared profile.
            builder.profile = tokenSource.loadToken(false);
            builder.timestampMillis = timestampMillis;
            builder.deviceState = (FlagRecord) event;
            request = new EventPayload3(builder).buildEvent();
        } else if (event instanceof SnapshotData) {
            ConfigRequest.Builder builder = new ConfigRequest.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.config = (SnapshotData) event;
            request = new ConfigRequest(builder).buildEvent();
        } else if (event instanceof CollectedData) {
            ReportPayload.PayloadBuilder builder = new ReportPayload.PayloadBuilder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.data = (CollectedData) event;
            request = new ReportPayload(builder).buildEvent();
        } else if (event instanceof SessionEvent) {
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.event = (SessionEvent) event;
            request = new AnalyticsEvent(builder).buildEvent();
        } else if (event instanceof Pair2) {
            DeviceInfoEvent.DeviceInfoBuilder builder = new DeviceInfoEvent.DeviceInfoBuilder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.info = (Pair2) event;
            request = new DeviceInfoEvent(builder).buildEvent();
        } else if (event instanceof ParamsEvent) {
            PayloadEvent2.Builder builder = new PayloadEvent2.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.params = (ParamsEvent) event;
            request = new PayloadEvent2(builder).buildEvent();
        } else if (event instanceof QxWrapper) {
            StatusParams.Builder builder = new StatusParams.Builder();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.params = (QxWrapper) event;
            request = new StatusParams(builder).buildEvent();
        } else if (event instanceof RecordKey) {
            ProfileRequest.Options builder = new ProfileRequest.Options();
            builder.profile = profile;
            builder.timestampMillis = timestampMillis;
            builder.config = (RecordKey) event;
            request = new ProfileRequest(builder).buildEvent();
        }

        // Null when the event matches none of the types above. Callers must handle that case.
        return request;
    }
}
