/*
 * Clears stored state in two steps. It first removes last_standby_bucket from the preferences file
 * named by SdkUtils.getStandbyBucketRegistryClassName. It then deletes two geofencing entries from
 * both PrefsManager's in-memory cache and its SharedPreferences. RegionStore.isGlobal picks which
 * of two package prefixes those entry names use.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

public class GeofencingCleanupTask implements Runnable
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final Context context;

  //--------------------------------- Constructors -------------------------------------------------------------------

  public GeofencingCleanupTask(Context context)
  {
    this.context = context;
  }

  //------------------------------- Runnable Methods -----------------------------------------------------------------

  @Override
  public void run()
  {
    final PrefsManager pm = PrefsManager.getInstance(context);
    // Committed at once, before either geofencing entry is removed.
    PrefsManager.getInstance(context).openPrefs(SdkUtils.getStandbyBucketRegistryClassName())
        .remove2("last_standby_bucket").commit();

    String geofencingConfig = RegionStore.getInstance().isGlobal() ?
        "com.alvotia.core.geofencing.GeofencingConfig" :
        "com.inlocomedia.android.location.geofencing.GeofencingConfig";
    // Removing the entry from the cache as well as from the preferences keeps the cache from still
    // holding it after the delete.
    pm.cache.remove(geofencingConfig);
    SharedPreferences sp = pm.prefs;
    PrefsManager.commitEditor(sp.edit().remove(geofencingConfig));

    String geofencingManager = RegionStore.getInstance().isGlobal() ?
        "com.alvotia.core.geofencing.GeofencingManager" :
        "com.inlocomedia.android.location.geofencing.GeofencingManager";
    pm.cache.remove(geofencingManager);
    sp = pm.prefs;
    PrefsManager.commitEditor(sp.edit().remove(geofencingManager));
  }

  //------------------------------------------------------------------------------------------------------------------
}
