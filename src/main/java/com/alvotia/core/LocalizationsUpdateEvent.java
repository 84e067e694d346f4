package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LocalizationsUpdateEvent extends BaseEvent {
    public final Storage profile;
    public final SessionState sessionState;


    public static class Builder extends BuilderBase.BaseEventBuilder<Builder> {
        public Storage profile;
        public SessionState sessionState;

        public static SessionState getSessionState(Builder builder) {
            return builder.sessionState;
        }

        public static Storage getProfile(Builder builder) {
            return builder.profile;
        }

        // Returns this builder for chaining.
        public Object self() {
            return this;
        }
    }

    public LocalizationsUpdateEvent(Builder builder) {
        super(builder);
        this.profile = Builder.getProfile(builder);
        this.sessionState = Builder.getSessionState(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        final Storage sp = this.profile;
        final SessionState state = this.sessionState;
        Map<String, Serializable> eventMap = new HashMap<String, Serializable>();
        ArrayList<Object> updates = new ArrayList<Object>();
        for (SessionEntry entry : state.secondSet) {
            updates.add(AttributeMap.buildEventParams(sp, entry, Boolean.FALSE));
        }
        Set<SessionEntry> firstSet = state.firstSet;
        if (firstSet != null && !firstSet.isEmpty()) {
            for (SessionEntry entry : firstSet) {
                updates.add(AttributeMap.buildEventParams(sp, entry, Boolean.TRUE));
            }
        }
        eventMap.put(StorageKeys7.KEY_THIRD, updates);
        return new HashMap<String, Serializable>(eventMap);
    }

    @Override
    public String getEventName() {
        return EventNames2.SECOND_EVENT_NAME;
    }

}
