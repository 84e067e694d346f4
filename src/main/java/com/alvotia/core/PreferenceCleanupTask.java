package com.alvotia.core;

import android.content.Context;

/**
 * Task for removing obsolete preferences.
 */
public class PreferenceCleanupTask implements Runnable
{
	public final Context context;

	public PreferenceCleanupTask(Context context)
	{
		this.context = context;
	}

	@Override
	public void run()
	{
		PrefsManager preferencesManager = PrefsManager.getInstance(context);
		preferencesManager
			.openPrefs(SdkUtils.getUserSessionDbClassName())
			.remove("KEY_LAST_APP_OPEN_TIMESTAMP")
			.commit();
		
		preferencesManager
			.openPrefs("com.alvotia.core.requirements.RequiredEventsDb")
			.remove("health_event_sent_successfully")
			.commit();

		String oldKey = RegionStore.getInstance().isGlobal()
				? "com.alvotia.core.core.registration.RegistrationManagerRegistry"
				: "com.inlocomedia.android.common.core.registration.RegistrationManagerRegistry";

		preferencesManager.removePrefs(oldKey);
	}
}
