package com.alvotia.core;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.security.GeneralSecurityException;

public class RingtoneInfo implements Tag {

    static {
        CoreUtils.buildTag(RingtoneInfo.class);
    }

    public RingtoneInfo(Context ctx) {
        CoreUtils.setApplicationContext(ctx);
    }

    public final String getRingtoneTitle(int type) throws GeneralSecurityException {
        Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(CoreUtils.appContext, type);
        if (ringtoneUri == null) {
            ringtoneUri = RingtoneManager.getDefaultUri(type);
        }
        Ringtone ringtone = RingtoneManager.getRingtone(CoreUtils.appContext, ringtoneUri);
        String clearText = ringtone != null ? ringtone.getTitle(CoreUtils.appContext) : null;
        return clearText != null ? CryptoUtil.encrypt(clearText) : null;
    }
}
