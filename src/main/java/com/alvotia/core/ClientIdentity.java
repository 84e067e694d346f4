package com.alvotia.core;

import java.util.UUID;

public class ClientIdentity implements Callback4 {
    public static final String TAG = CoreUtils.buildTag(ClientIdentity.class);
    public static final UUID clientUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
}
