/*
 * Turns a raw Event into an EventPayload4 by choosing a payload class from the event's runtime
 * type. Each call loads the current UserProfile from the TokenSource and reads the Clock once.
 * Every branch stamps its builder with that profile and time, then attaches the event cast to its
 * own type. The instanceof tests run in order and the first match wins, so a type that passes two
 * tests goes to the earlier branch. An unrecognised type yields null, which callers must handle.
 */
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
        // The token is loaded and the clock read before any type test, so even an unmatched event
        // costs one loadToken call.
        final UserProfile profile = session.loadToken();
        final long now = clock.now();
        if (event instanceof AdTimedKey) {
            return new AdEvent(new AdEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setData((AdTimedKey) event))
                    .buildEvent();
        } else if (event instanceof EmptyKey) {
            return new EventParams(new EventParams.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setSettings((EmptyKey) event))
                    .buildEvent();
        } else if (event instanceof RecordBatch) {
            return new NetworkInfoPayload(new NetworkInfoPayload.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setSource((RecordBatch) event))
                    .buildEvent();
        } else if (event instanceof SensorData) {
            return new SensorEvent(new SensorEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setPayload((SensorData) event))
                    .buildEvent();
        } else if (event instanceof TaggedRequest) {
            // The TaggedRequest goes into the builder's public eventData field. The payload is
            // built with buildLocationEvent(true), which LocalizedEvent overrides to attach
            // success and failure messages.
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
            return new ActivityEventPayload(new ActivityEventPayload.ActivityEventPayloadBuilder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setDetails((SettingsConfig) event))
                    .buildEvent();
        } else if (event instanceof StringSetWrapper) {
            return new PayloadEvent(new PayloadEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setPayload((StringSetWrapper) event))
                    .buildEvent();
        } else if (event instanceof EventPair) {
            return new DeviceStateProperties(new DeviceStateProperties.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setSettings((EventPair) event))
                    .buildEvent();
        } else if (event instanceof ScoreKey) {
            return new LocationPayload(new LocationPayload.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setData((ScoreKey) event))
                    .buildEvent();
        } else if (event instanceof StringSetPayload) {
            return new CollectionPayload(new CollectionPayload.CollectionPayloadBuilder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setData((StringSetPayload) event))
                    .buildEvent();
        } else if (event instanceof EventBatch) {
            return new LocationEventRequest(new LocationEventRequest.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setConfig((EventBatch) event))
                    .buildEvent();
        } else if (event instanceof DeviceProfile2) {
            // This branch alone also sets a timestamp from clock.elapsedMillis(), next to the wall
            // time in now. Like the localized branch, it builds through buildLocationEvent(true).
            return new DeviceStateEvent(new DeviceStateEvent.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now)
                    .setTimestamp(clock.elapsedMillis())
                    .setLocation((DeviceProfile2) event))
                    .buildLocationEvent(true);
        } else if (event instanceof ListOrError) {
            // As with the localized branch, the event goes into a public builder field, here sink,
            // instead of a setter.
            final DeviceDataPayload.Builder builder = new DeviceDataPayload.Builder()
                    .setProfile(profile)
                    .setTimestampMillis(now);
            builder.sink = (ListOrError) event;
            return new DeviceDataPayload(builder).buildEvent();
        } else {
            // Null is the only result for an Event that matches none of the listed types.
            return null;
        }
    }
}
