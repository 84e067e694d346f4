package com.alvotia.core;

import android.util.Base64;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

public class PersistedSetStore implements RefreshPolicy
{
	@SuppressWarnings("unused")
	private final static String TAG = CoreUtils.buildTag(RefreshPolicy.class);

	public final PackageSource packageApi;
	public Set<String> cachedValues;

    public PersistedSetStore(final Context appContext, PackageSource manager)
	{
		CoreUtils.setApplicationContext(appContext);
        this.packageApi = manager;
	}

	public final PrefsManager.PrefsEditor prefs()
	{
		return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("");
	}

	@Override
	public boolean isForced(final boolean alwaysCollectInstalledApps)
	{
        PrefsManager.PrefsEditor prefs = prefs();

        Set<String> apps = null;
        Set<String> previousAppsSet = prefs.getStringSet("", null);
        if (previousAppsSet != null)
        {
            apps = new HashSet<>();
            int method = prefs.getInt("", 1);
            switch (method)
            {
                case 1:
                try
                {
                    apps.clear();
                    for (String app : previousAppsSet)
                    {
                        final String decAppName = CryptoUtil.decrypt(app);
                        apps.add(decAppName);
                    }
                }
                catch (GeneralSecurityException e)
                {}
                break;
                case 2:
                {
                    apps.clear();
                    for (String app : previousAppsSet)
                    {
                        apps.add(new String(Base64.decode(app.getBytes(), 2)));
                    }
                }
                break;
            }

        }
		if (cachedValues == null)
		{
			cachedValues = packageApi.getPackageNames(alwaysCollectInstalledApps);
		}
		return !AttributeMap.objectsEqual(apps, cachedValues);
	}


	@Override
	public boolean isDue(long timeDelta)
	{
		return System.currentTimeMillis() - prefs().getLong("", 0) >= timeDelta;
	}

	@Override
	public synchronized StringSetPayload fetch(final boolean alwaysCollectInstalledApps)
	{
		if (cachedValues == null)
		{
			cachedValues = packageApi.getPackageNames(alwaysCollectInstalledApps);
		}
        if (cachedValues != null)
        {
            int securityMode;
            final Set<String> apps = new HashSet<>();
            try
            {

                apps.clear();
                for (String app : cachedValues)
                {
                    final String cryptApp = CryptoUtil.encryptSecure(app);
                    apps.add(cryptApp);
                }
                securityMode = 1;
            }
            catch (Exception e)
            {
                SdkUtils.hashAll(cachedValues, apps);
                securityMode = 2;
            }
            prefs().putStringSet("", apps).putInt("", securityMode).commit();
            long currentTimeMillis = System.currentTimeMillis();
            prefs().putLong("", currentTimeMillis).commit();


            final Set<String> cachedAppsWithHash = new HashSet<>();
            SdkUtils.hashAll(cachedValues, cachedAppsWithHash);
            return new StringSetPayload(cachedAppsWithHash);
        }

        return null;
	}

}
