/*
 * Deletes the app databases named by each module registered in ProviderRegistry, using the Android
 * Context to locate and remove them.
 */
package com.alvotia.core;

import android.content.Context;

import java.io.File;

public class DatabaseCleaner
{
  public Context context;
  public ProviderRegistry store;

  static {
    CoreUtils.buildTag(DatabaseCleaner.class);
  }

  public DatabaseCleaner(Context context)
  {
    this.context = context;
    this.store = ProviderRegistry.getInstance();
  }

  public void clearDatabases()
  {
    // Walks every ProviderType and skips types with no registered module.
    for (ProviderRegistry.ProviderType databaseType : ProviderRegistry.ProviderType.values()) {
      SdkModule store2 = this.store.providers.get(databaseType);
      if (store2 == null) {
        continue;
      }
      for (String databaseName : store2.getDatabaseNames()) {
        // Deletes only databases whose file exists. Any error from lookup or deletion is
        // swallowed, so one failing name does not stop the rest.
        try {
          File databasePath = this.context.getDatabasePath(databaseName);
          if (databasePath.exists())
            this.context.deleteDatabase(databaseName);
        }
        catch (Throwable ignored) {
        }
      }
    }
  }
}
