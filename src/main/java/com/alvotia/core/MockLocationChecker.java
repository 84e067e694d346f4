package com.alvotia.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.provider.Settings;

public class MockLocationChecker implements BaseMarker {
    public final Context context;

    public MockLocationChecker(Context context) {
        this.context = context;
    }

    public boolean isMockLocationEnabled() {
        if (ApiLevels.isAtLeastM()) {
            AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return opsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } else {
            return !Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
        }
    }
}
