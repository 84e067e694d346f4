/*
 * TrackedItems request for exactly one SyncEvent, passed as an immutable single-element list.
 */
package com.alvotia.core;

import java.util.Collections;

public class SingleItemRequest extends TrackedItems
{
    public SingleItemRequest(final SyncEvent event, final ResultListener2 listener)
    {
        super(Collections.singletonList(event), listener);
    }
}
