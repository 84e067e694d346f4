package com.alvotia.core;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import java.util.UUID;

public class ClientIdentity implements Callback4 {
    public static final String TAG = CoreUtils.buildTag(ClientIdentity.class);
    public static final UUID clientUuid = new UUID(-1301668207276963122L, -6645017420763422227L);

    @Override
    public Provider getProvider(boolean includeProperty) {
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(clientUuid);
            byte[] deviceId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            String id = deviceId != null ? Base64.encodeToString(deviceId, Base64.NO_WRAP) : null;
            String property = includeProperty ? mediaDrm.getPropertyString(MediaDrm.PROPERTY_VERSION) : null;
            return id == null && property == null ? null : new Provider(id, property);
        } catch (Throwable e) {
            return null;
        } finally {
            if (mediaDrm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mediaDrm.close();
                } else {
                    mediaDrm.release();
                }
            }
        }
    }
}
