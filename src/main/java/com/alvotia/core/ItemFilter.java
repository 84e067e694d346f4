package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemFilter
{
    /**
     * Returns the items whose priority is less than or equal to the threshold, so the bound is
     * inclusive. The map is not modified, and an empty map gives an empty list. Example: with a
     * threshold of 5, priorities 3 and 5 are returned and 6 is not.
     */
    public <T extends Ranked> List<T> filterExpired(Map<String, T> map, long oldestPriorityToKeep)
    {
        List<T> expiredItems = new ArrayList<>();

        for (T item : map.values())
        {
            if (item.getPriority() <= oldestPriorityToKeep)
            {
                expiredItems.add(item);
            }
        }
        return expiredItems;
    }
}
