/*
 * Event that reports changes to a set of ConfigItems for one UserProfile under
 * EventNames2.SECOND_EVENT_NAME. getProperties turns each entry of the SetPair into parameters
 * through AttributeMap.buildEventParams, flagging secondSet entries FALSE and firstSet entries
 * TRUE. The event stores them as one list under StorageKeys7.KEY_THIRD.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LocalizationsUpdateEvent extends LocationModel {
    public final UserProfile profile;
    public final SetPair sessionState;


    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public UserProfile profile;
        public SetPair sessionState;

        public static SetPair getSessionState(Builder builder) {
            return builder.sessionState;
        }

        public static UserProfile getProfile(Builder builder) {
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
        final UserProfile sp = this.profile;
        final SetPair state = this.sessionState;
        Map<String, Serializable> eventMap = new HashMap<String, Serializable>();
        ArrayList<Object> updates = new ArrayList<Object>();
        // secondSet has no null check, so it must be set; its entries come first in the list.
        for (ConfigItem entry : state.secondSet) {
            updates.add(AttributeMap.buildEventParams(sp, entry, Boolean.FALSE));
        }
        Set<ConfigItem> firstSet = state.firstSet;
        // A null or empty firstSet adds nothing. For example, secondSet {a} and firstSet {b, c}
        // yield [params(a, FALSE), params(b, TRUE), params(c, TRUE)], with b and c in
        // set-iteration order.
        if (firstSet != null && !firstSet.isEmpty()) {
            for (ConfigItem entry : firstSet) {
                updates.add(AttributeMap.buildEventParams(sp, entry, Boolean.TRUE));
            }
        }
        eventMap.put(StorageKeys7.KEY_THIRD, updates);
        // The ArrayList is Serializable, so it fits the map's value type; the map itself is copied
        // before it is returned.
        return new HashMap<String, Serializable>(eventMap);
    }

    @Override
    public String getEventName() {
        return EventNames2.SECOND_EVENT_NAME;
    }

}
