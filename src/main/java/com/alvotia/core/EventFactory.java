package com.alvotia.core;

public class EventFactory implements Converter2 {

    public final Clock clock;
    public final TokenSource session;

    public EventFactory(TokenSource session, Clock clock) {
        this.session = session;
        this.clock = clock;
    }

    @Override
    public EventPayload4 convert(Event event) {
        final UserProfile profile = session.loadToken();
        final long now = clock.now();
        if (event instanceof AdTimedKey) {
            return new AdEvent(new AdEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setData((AdTimedKey) event))
                    .buildEvent();
        } else if (event instanceof EmptyKey) {
            final EventParams.Builder builder = new EventParams.Builder().setProfile(profile).setTimestampMillis(now);
            builder.settings = (EmptyKey) event;
            return new EventParams(builder).buildEvent();
        } else if (event instanceof RecordBatch) {
            final NetworkInfoPayload.Builder builder = new NetworkInfoPayload.Builder().setProfile(profile).setTimestampMillis(now);
            builder.batch = (RecordBatch) event;
            return new NetworkInfoPayload(builder).buildEvent();
        } else if (event instanceof SensorData) {
            return new SensorEvent(new SensorEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setPayload((SensorData) event))
                    .buildEvent();
        } else if (event instanceof TaggedRequest) {
            final LocalizedEvent.LocalizedEventBuilder builder = new LocalizedEvent.LocalizedEventBuilder()
                    .setProfile(profile)
                    .setTimestampMillis(now);
            builder.eventData = (TaggedRequest) event;
            return new LocalizedEvent(builder).buildLocationEvent(true);
        } else if (event instanceof TimedEventBatch) {
            return new DataPayload(new DataPayload.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setData((TimedEventBatch) event))
                    .buildEvent();
        } else if (event instanceof SettingsConfig) {
            final ActivityEventPayload.ActivityEventPayloadBuilder builder = new ActivityEventPayload.ActivityEventPayloadBuilder().setProfile(profile).setTimestampMillis(now);
            builder.details = (SettingsConfig) event;
            return new ActivityEventPayload(builder).buildEvent();
        } else if (event instanceof StringSetWrapper) {
            return new PayloadEvent(new PayloadEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setPayload((StringSetWrapper) event))
                    .buildEvent();
        } else if (event instanceof EventPair) {
            final DeviceStateProperties.Builder builder = new DeviceStateProperties.Builder().setProfile(profile).setTimestampMillis(now);
            builder.settings = (EventPair) event;
            return new DeviceStateProperties(builder).buildEvent();
        } else if (event instanceof ScoreKey) {
            final LocationPayload.Builder builder = new LocationPayload.Builder().setProfile(profile).setTimestampMillis(now);
            builder.data = (ScoreKey) event;
            return new LocationPayload(builder).buildEvent();
        } else if (event instanceof StringSetPayload) {
            final CollectionPayload.CollectionPayloadBuilder builder = new CollectionPayload.CollectionPayloadBuilder().setProfile(profile).setTimestampMillis(now);
            builder.data = (StringSetPayload) event;
            return new CollectionPayload(builder).buildEvent();
        } else if (event instanceof EventBatch) {
            final LocationEventRequest.Builder builder = new LocationEventRequest.Builder().setProfile(profile).setTimestampMillis(now);
            builder.config = (EventBatch) event;
            return new LocationEventRequest(builder).buildEvent();
        } else if (event instanceof DeviceProfile2) {
            return new DeviceStateEvent(new DeviceStateEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setTimestamp(clock.elapsedMillis())
                    .setLocation((DeviceProfile2) event))
                    .buildLocationEvent(true);
        } else if (event instanceof ListOrError) {
            final DeviceDataPayload.Builder builder = new DeviceDataPayload.Builder().setProfile(profile).setTimestampMillis(now);
            builder.sink = (ListOrError) event;
            return new DeviceDataPayload(builder).buildEvent();
        } else {
            return null;
        }
    }
}
