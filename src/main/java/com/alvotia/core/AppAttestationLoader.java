/*
 * Opens a fixed-name preferences store through PrefsManager, using the application context that
 * the constructor passes to CoreUtils.
 */
package com.alvotia.core;

import android.content.Context;

public class AppAttestationLoader {

	public AppAttestationLoader(Context context) {
		CoreUtils.setApplicationContext(context);
	}

	/**
	 * If the retry also throws IllegalArgumentException, that exception reaches the caller.
	 */
	public final PrefsManager.PrefsEditor loadAppAttestationDb() {
		try {
			return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.appattestation.AppAttestationDb");
		} catch (IllegalArgumentException ignore) {
			// A failed first attempt is retried once with the same call.
			return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.appattestation.AppAttestationDb");
		}
	}
}
