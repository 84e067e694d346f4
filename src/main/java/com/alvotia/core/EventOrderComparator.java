package com.alvotia.core;

import java.util.Comparator;

public class EventOrderComparator implements Comparator {

    @Override
    public int compare(Object firstObj, Object secondObj) {
        ConfigItem firstEvent = (ConfigItem) firstObj;
        ConfigItem secondEvent = (ConfigItem) secondObj;

        int currentOrder;
        int comparedOrder;

        long currentTimestamp = firstEvent.timestamp;
        long comparedTimestamp = secondEvent.timestamp;

        currentOrder = rankOf(firstEvent);
        comparedOrder = rankOf(secondEvent);

        if (currentOrder == comparedOrder) {
            if (currentTimestamp < comparedTimestamp) {
                return -1;
            } else if (currentTimestamp == comparedTimestamp) {
                return 0;
            } else {
                return 1;
            }
        } else if (currentOrder < comparedOrder) {
            return -1;
        }

        return 1;
    }

    public final int rankOf(ConfigItem event) {
        final int order;

        switch (event.deviceId) {
            case "active_localization":
                order = 1;
                break;
            case "arrival":
                order = 3;
                break;
            case "departure":
                order = 2;
                break;
            default:
                order = 0;
                break;
        }

        return order;
    }
}
