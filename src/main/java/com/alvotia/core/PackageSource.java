/*
 * Describes queries about installed packages and the device: package identity, version, install
 * and update times, permissions, metadata, signatures and digests, lists of installed apps,
 * supported ABIs, the Android ID, root status and the data directory. Implementations supply the
 * behavior, and callers depend only on these signatures. Two lookups declare
 * PackageManager.NameNotFoundException for a package that cannot be found.
 */
package com.alvotia.core;

import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.Set;

public interface PackageSource
{
  public abstract byte[] getDigest();

  public abstract Long getFirstInstallTime();

  public abstract Long getLastUpdateTime();

  public abstract PackageDetails getInstalledApp(boolean paramBoolean);

  public abstract Boolean checkPermission(String paramString);

  public abstract String getVersion();

  public abstract String getPackageName();

  public abstract List<String> getPermissions();

  /**
   * Declared to throw NameNotFoundException, so every caller must handle a failed package lookup.
   */
  public abstract CacheKey getPackageInfo() throws PackageManager.NameNotFoundException;

  public abstract Bundle getMetaData();

  public abstract String getInstallerPackage();

  public abstract List<String> getComponentNames(String paramString);

  public abstract Set<String> getPackageNames(boolean paramBoolean);

  public abstract PackageDetails findApp(String paramString, int paramInt);

  public abstract PackageDetails findAppWithFlags(String paramString, int paramInt, boolean paramBoolean);

  public abstract Boolean verifySignature(byte[] paramArrayOfByte);

  public abstract String describeApp(PackageDetails paramPackageDetails);

  /**
   * The listing variants add parameters step by step: one flag here, two flags and an int next,
   * then a third flag.
   */
  public abstract List<PackageDetails> listApps(boolean paramBoolean);

  public abstract List<PackageDetails> listAppsFiltered(boolean paramBoolean1, boolean paramBoolean2, int paramInt);

  public abstract List<PackageDetails> listAppsWithOptions(boolean paramBoolean1, boolean paramBoolean2, int paramInt, boolean paramBoolean3);

  public abstract Set<String> getAppIds(boolean paramBoolean1, boolean paramBoolean2);

  public abstract void registerListener(Marker paramChecksumCallback);

  public abstract void notifyEvent(KeyValueStore paramConfigBundle);

  public abstract void setComponentState(boolean paramBoolean, Class<?> paramClass);

  public abstract boolean isInstalled(String paramString);

  public abstract String[] getSupportedAbis();

  public abstract String getAndroidId();

  public abstract PackageDetails getCurrentApp();

  /**
   * Also throws NameNotFoundException when the named package is absent.
   */
  public abstract String getApplicationLabel(String paramString) throws PackageManager.NameNotFoundException;

  public abstract String getFingerprint(String paramString);

  public abstract boolean isRooted();

  public abstract File getDataDir();

  public abstract boolean hasFile(String paramString);
}
