/*
 * Wraps the Android PackageManager to read facts about this app and other packages:
 * signing-certificate digests, install source, components, requested permissions, manifest
 * meta-data, installed-package listings and an APK checksum. Most lookups catch every Throwable
 * and return null or false instead of failing. Costly own-package results are cached lazily in
 * AtomicReference fields through compareAndSet(null, value), so the first stored value is kept for
 * the instance's lifetime. listAppsWithOptions and getComponentNames first check
 * isPackageQueryDisabled. toPackageRecord only loads application labels after notifyEvent has
 * supplied a store.
 */
package com.alvotia.core;

import android.util.Base64;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.content.pm.Checksum;
import android.content.pm.ComponentInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PackageManager.PackageInfoFlags;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class PackageInspector implements PackageSource {
    static {
        // The built tag is not kept
        CoreUtils.buildTag(PackageInspector.class);
    }

    public final PackageManager packageManager;
    public final String packageName;
    /**
     * Store read by toPackageRecord. It stays null until notifyEvent sets it, and while it is null
     * no application labels are fetched.
     */
    public KeyValueStore listener = null;
    /**
     * Own-package record from the first successful getInstalledApp call. It is never cleared, so
     * the withMeta choice of that first call is kept.
     */
    public final AtomicReference<PackageDetails> cachedOwnRecord;
    /**
     * SHA-1 of the first own signing certificate, filled by getPackageName.
     */
    public final AtomicReference<String> cachedSha1;
    /**
     * SHA-256 of the same certificate, filled by getInstallerPackage.
     */
    public final AtomicReference<String> cachedSha256;
    /**
     * SHA-1 of the certificate of the package named by EventKeys.EVENT_KEY, filled by
     * getAndroidId.
     */
    public final AtomicReference<String> cachedTargetSha1;
    /**
     * Own requested-permission names, filled by getSupportedAbis. It stays null when the manifest
     * requests none, so that case is queried again on every call.
     */
    public final AtomicReference<String[]> cachedPermissions;
    public final SingletonHolder trackingSettings;

    public PackageInspector(Context context, SingletonHolder trackingSettings) {
        // Runs before the fields are set. getVersion, isRooted, setComponentState and
        // queryApkPathReflectively read CoreUtils.appContext rather than this context parameter.
        CoreUtils.setApplicationContext(context);
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
        this.cachedOwnRecord = new AtomicReference<>();
        this.cachedSha1 = new AtomicReference<>();
        this.cachedSha256 = new AtomicReference<>();
        this.cachedTargetSha1 = new AtomicReference<>();
        this.cachedPermissions = new AtomicReference<>();
        this.trackingSettings = trackingSettings;
    }

    @Override
    public byte[] getDigest() {
        // Returns the raw bytes of the first own signing certificate. readSignatureBytes already
        // swallows its own errors and yields null when no certificate can be read.
        try {
            return readSignatureBytes(this.packageName);
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public Long getFirstInstallTime() {
        // Reads the cached own record, which was built with flags 0, so only the basic fields such
        // as install times are filled. Returns null when the lookup failed.
        PackageDetails packageInfo = getInstalledApp(false);

        return (packageInfo != null) ? packageInfo.firstInstallTime : null;
    }

    @Override
    public Long getLastUpdateTime() {
        PackageDetails packageInfo = getInstalledApp(false);

        return (packageInfo != null) ? packageInfo.lastUpdateTime : null;
    }

    @Override
    public String getVersion() {
        try {
            // Returns ApplicationInfo.className, the Application subclass declared in the
            // manifest, which is null when the app declares none.
            return CoreUtils.appContext.getApplicationInfo().className;
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public String getPackageName() {
        try {
            // Hashes the first own signing certificate with SHA-1 on first use. When another
            // thread stored first, this call still returns its own local value. If reading or
            // hashing throws, it returns null and leaves the cache empty, so the next call tries
            // again.
            String signature = cachedSha1.get();
            if (signature == null) {
                byte[] bytes = readSignatureBytes(this.packageName);
                signature = Digests.digest("SHA-1", bytes);
                cachedSha1.compareAndSet(null, signature);
            }
            return signature;
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Finds a path string purely by reflection, with method, class and field names taken from
     * KeyNames2. A no-arg call on the app context yields a helper object, and a second no-arg call
     * yields a name. A two-argument method on the helper then returns a result whose nested fields
     * are read. Any missing member, null link or thrown error gives null.
     */
    public final String queryApkPathReflectively() {
        try {
            Context app = CoreUtils.appContext;
            Method getBaseContext = app.getClass().getMethod(KeyNames2.keyName1);
            Object baseContext = getBaseContext.invoke(app);
            Method getPname = app.getClass().getMethod(KeyNames2.keyName2);
            String name = (String) getPname.invoke(app);
            if (baseContext != null) {
                // On the flags-object API level, the flags argument comes from invoking the static
                // keyName5 of class keyName4 with 0, and the class object is passed as the unused
                // receiver. Older levels pass the int 0.
                Object result = ApiLevels.supportsPackageInfoFlags()
                        ? baseContext.getClass()
                                .getMethod(KeyNames2.keyName3, String.class,
                                        Class.forName(KeyNames2.keyName4))
                                .invoke(baseContext, name,
                                        Class.forName(KeyNames2.keyName4)
                                                .getMethod(KeyNames2.keyName5, long.class)
                                                .invoke(
                                                        Class.forName(KeyNames2.keyName4),
                                                        0))
                        : baseContext.getClass()
                                .getMethod(KeyNames2.keyName3, String.class, int.class)
                                .invoke(baseContext, name, 0);

                if (result != null) {
                    // Two chained field reads. A null at either step falls through to the final
                    // return null.
                    Object attributionSource = result.getClass().getField(KeyNames2.keyName6).get(result);
                    if (attributionSource != null) {
                        return (String) attributionSource.getClass().getField(KeyNames2.keyName7)
                                .get(attributionSource);
                    }
                }
            }
        } catch (Throwable t) {
            return null;
        }

        return null;
    }

    @Override
    public List<String> getPermissions() {
        // Collects the class names of this app's own activities, services, providers and receivers
        // whose isEnabled() is true. MATCH_DISABLED_COMPONENTS lets disabled entries into the
        // arrays, so the isEnabled check decides which are kept. Returns an empty list when
        // nothing matches and null on any failure.
        List<String> permissions = new ArrayList<>();

        try {
            PackageInfo packageInfo = ApiLevels.supportsPackageInfoFlags()
                    ? this.packageManager.getPackageInfo(
                            this.packageName,
                            PackageInfoFlags.of(PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES |
                                    PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS))
                    : this.packageManager.getPackageInfo(
                            this.packageName,
                            PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES |
                                    PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS);

            // Each array is null when the package has no components of that kind, hence the guard
            // before every merge.
            List<ComponentInfo> componentInfos = new ArrayList<>();
            ActivityInfo[] activityInfos = packageInfo.activities;
            if (activityInfos != null && activityInfos.length > 0) {
                Collections.addAll(componentInfos, activityInfos);
            }

            ServiceInfo[] serviceInfos = packageInfo.services;
            if (serviceInfos != null && serviceInfos.length > 0) {
                Collections.addAll(componentInfos, serviceInfos);
            }

            ProviderInfo[] providerInfos = packageInfo.providers;
            if (providerInfos != null && providerInfos.length > 0) {
                Collections.addAll(componentInfos, providerInfos);
            }

            ActivityInfo[] receiverInfos = packageInfo.receivers;
            if (receiverInfos != null && receiverInfos.length > 0) {
                Collections.addAll(componentInfos, receiverInfos);
            }

            for (ComponentInfo componentInfo : componentInfos) {
                if (componentInfo.isEnabled()) {
                    permissions.add(componentInfo.name);
                }
            }

            return permissions;
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public CacheKey getPackageInfo() throws NameNotFoundException {
        // On levels with InstallSourceInfo, the key is built from the installing and initiating
        // package names plus the package source. The package source is read only on the newer
        // flags level and is otherwise left null. Older levels only offer the installer name,
        // taken through getApplicationLabel. NameNotFoundException reaches the caller.
        if (ApiLevels.supportsInstallSourceInfo()) {
            InstallSourceInfo info = this.packageManager.getInstallSourceInfo(this.packageName);

            if (info == null) {
                return null;
            }

            Integer packageSource = null;
            if (ApiLevels.supportsPackageInfoFlags()) {
                packageSource = info.getPackageSource();
            }

            return new CacheKey(info.getInstallingPackageName(),
                    info.getInitiatingPackageName(),
                    packageSource);
        } else {
            return new CacheKey(getApplicationLabel(this.packageName));
        }
    }

    public boolean isPackageQueryDisabled() {
        // Querying is allowed only when isRooted() is false, meaning the app holds
        // QUERY_ALL_PACKAGES, and SingletonHolder.initialized is also true. For example, with the
        // permission held and the flag false, the result is true (disabled). With the permission
        // missing, the result is true without reading the flag.
        boolean result = true;
        if (!isRooted()) {
            result = !SingletonHolder.initialized.get();
        }

        return result;
    }

    @Override
    public Bundle getMetaData() {
        try {
            ApplicationInfo applicationInfo = ApiLevels.supportsPackageInfoFlags()
                    ? this.packageManager.getApplicationInfo(this.packageName,
                            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA))
                    : this.packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA);

            // Returns the own application's manifest meta-data bundle, or null when none is
            // declared or the lookup throws.
            return applicationInfo.metaData;
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public String getInstallerPackage() {
        try {
            // Uses the same lazy pattern as getPackageName but with SHA-256, cached in its own
            // field so the two digests never share a slot.
            String signature = cachedSha256.get();
            if (signature == null) {
                byte[] bytes = readSignatureBytes(this.packageName);
                signature = Digests.digest("SHA-256", bytes);
                cachedSha256.compareAndSet(null, signature);
            }
            return signature;
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public void notifyEvent(KeyValueStore listener) {
        // Replaces any earlier store. The new store applies to records built afterwards, not to an
        // own record that is already cached.
        this.listener = listener;
    }

    @Override
    public String getAndroidId() {
        try {
            // Hashes the certificate of the package named by EventKeys.EVENT_KEY, not of this app.
            // Any throwable while reading or hashing gives null, and the cache stays empty.
            String digest = cachedTargetSha1.get();
            if (digest == null) {
                byte[] bytes = readSignatureBytes(EventKeys.EVENT_KEY);
                digest = Digests.digest("SHA-1", bytes);
                cachedTargetSha1.compareAndSet(null, digest);
            }
            return digest;
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public PackageDetails getCurrentApp() {
        // Always passes false, so this path loads no label unless an earlier getInstalledApp(true)
        // call filled the cache.
        return getInstalledApp(false);
    }

    @Override
    public String getFingerprint(String targetPackage) {
        try {
            // Returns the installer package name of targetPackage through getApplicationLabel, or
            // null when the lookup throws.
            return getApplicationLabel(targetPackage);
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public boolean hasFile(String targetPackage) {
        try {
            // Returns true only when the initialized flag is set and the lookup succeeds. A
            // missing package throws and maps to false. An unset flag also gives false, without
            // any lookup.
            if (SingletonHolder.initialized.get()) {
                packageManager.getPackageInfo(targetPackage, 0);
                return true;
            }
        } catch (Throwable error) {
            return false;
        }
        return false;
    }

    @Override
    public String describeApp(PackageDetails record) {
        // Takes the first signature of a record, which must be non-null, and returns its SHA-256,
        // or null when the record has none. Records built without GET_SIGNATURES, such as the
        // cached own record, hold an empty list, so they give null here.
        List<Signature> signatures = record.signatures;

        String checksum = null;
        if (signatures != null && !signatures.isEmpty()) {
            Signature signature = signatures.get(0);
            checksum = Digests.digest("SHA-256",
                    signature.toByteArray());
        }

        return checksum;
    }

    @Override
    public String getApplicationLabel(String installerPackage) throws NameNotFoundException {
        // Returns the installer package name, not a label. Levels with InstallSourceInfo use
        // getInstallingPackageName, and older ones use getInstallerPackageName. A missing package
        // throws NameNotFoundException to the caller.
        String installerApplicationLabel = null;
        if (ApiLevels.supportsInstallSourceInfo()) {
            InstallSourceInfo info = this.packageManager.getInstallSourceInfo(installerPackage);
            installerApplicationLabel = info.getInstallingPackageName();
        } else {
            installerApplicationLabel = packageManager.getInstallerPackageName(installerPackage);
        }

        return installerApplicationLabel;
    }

    @Override
    public boolean isRooted() {
        // True means the app lacks QUERY_ALL_PACKAGES. Newer levels check the grant through
        // ApiLevels.hasPermission. Older ones scan the requested-permission names from
        // getSupportedAbis, so a null list (no permissions, or a failed lookup) also gives true.
        if (ApiLevels.supportsInstallSourceInfo()) {
            return !ApiLevels.hasPermission(CoreUtils.appContext,
                    "android.permission.QUERY_ALL_PACKAGES");
        } else {
            String[] permissions = getSupportedAbis();
            boolean result = false;

            if (permissions != null) {
                for (String permission : permissions) {
                    if ("android.permission.QUERY_ALL_PACKAGES".equals(permission)) {
                        result = true;
                        break;
                    }
                }
            }

            return !result;
        }
    }

    @Override
    public PackageDetails getInstalledApp(boolean withMeta) {
        try {
            // Builds the own record once with flags 0, so withMeta only matters on the first
            // successful call and later calls return the cached record whatever they pass. Reading
            // cachedOwnRecord.get() after compareAndSet means racing callers all receive the
            // record that won.
            PackageDetails record = cachedOwnRecord.get();
            if (record == null) {
                PackageInfo packageInfo = ApiLevels.supportsPackageInfoFlags()
                        ? this.packageManager.getPackageInfo(
                                this.packageName, PackageInfoFlags.of(0))
                        : this.packageManager.getPackageInfo(this.packageName, 0);
                record = toPackageRecord(packageInfo, withMeta);
                cachedOwnRecord.compareAndSet(null, record);

                return cachedOwnRecord.get();
            } else {
                return record;
            }
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public Set<String> getPackageNames(boolean skipSystemApps) {
        return getAppIds(skipSystemApps, false);
    }

    @Override
    public List<String> getComponentNames(String permissionName) {
        // Returns the names of installed packages whose requested permissions contain
        // permissionName exactly. The scan of each package stops at its first match. Returns null
        // when package queries are disabled or the listing throws.
        if (isPackageQueryDisabled()) {
            return null;
        }

        try {
            List<PackageInfo> installedPackages;
            if (ApiLevels.supportsPackageInfoFlags()) {
                installedPackages = packageManager.getInstalledPackages(
                        PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
            } else {
                installedPackages = packageManager.getInstalledPackages(
                        PackageManager.GET_PERMISSIONS);
            }

            List<String> foundPackages = new ArrayList<>();
            for (PackageInfo packageInfo : installedPackages) {
                String[] requestedPermissions = packageInfo.requestedPermissions;
                // Packages that request no permissions have a null array and are skipped.
                if (requestedPermissions != null && packageInfo.packageName != null) {
                    for (String permission : requestedPermissions) {
                        if (permission.equals(permissionName)) {
                            foundPackages.add(packageInfo.packageName);
                            break;
                        }
                    }
                }
            }
            return foundPackages;
        } catch (Throwable exception) {
        }

        return null;
    }

    @Override
    public PackageDetails findApp(String packageName, int flags) {
        return findAppWithFlags(packageName, flags, false);
    }

    @Override
    public PackageDetails findAppWithFlags(String packageName, int flags, boolean withMeta) {
        try {
            // Uncached lookup of any package with the caller's PackageManager flags. Returns null
            // when the package is missing or the call throws.
            PackageInfo packageInfo = ApiLevels.supportsPackageInfoFlags() ? this.packageManager.getPackageInfo(packageName, PackageInfoFlags.of(flags)) : this.packageManager.getPackageInfo(packageName, flags);

            return toPackageRecord(packageInfo, withMeta);
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public Boolean verifySignature(byte[] certHash) {
        try {
            // Asks whether this app is signed with certHash, given as raw X.509 bytes (certificate
            // input type 0). Returns null below the signing-info level and on exceptions, so
            // callers must tell null apart from false.
            if (ApiLevels.supportsSigningInfo()) {
                return packageManager.hasSigningCertificate(this.packageName, certHash, 0);
            }
        } catch (Exception error) {
            return null;
        }
        return null;
    }

    @Override
    public String[] getSupportedAbis() {
        try {
            // Returns this app's requested permission names, cached after the first non-null
            // result. When the manifest requests none, compareAndSet(null, null) stores nothing,
            // so every call queries again and returns null.
            String[] permissions = this.cachedPermissions.get();
            if (permissions == null) {
                PackageInfo packageInfo = ApiLevels.supportsPackageInfoFlags()
                        ? this.packageManager.getPackageInfo(
                                this.packageName,
                                PackageInfoFlags.of(PackageManager.GET_PERMISSIONS))
                        : this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_PERMISSIONS);
                cachedPermissions.compareAndSet(null,
                        packageInfo.requestedPermissions);
                permissions = this.cachedPermissions.get();
            }
            return permissions;
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public Boolean checkPermission(String permission) {
        try {
            // Passes the argument to hasSystemFeature, so the result tells whether the device has
            // a feature with that name. Returns null only if the call throws.
            return this.packageManager.hasSystemFeature(permission);
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Returns the encoding of the first certificate of packageName. It returns null if the package
     * is missing, has no signatures, or anything throws, including a null signingInfo.
     */
    public final byte[] readSignatureBytes(String packageName) {
        Signature[] signatures = null;
        byte[] result = null;

        try {
            PackageInfo packageInfo;

            if (ApiLevels.supportsSigningInfo()) {
                if (ApiLevels.supportsPackageInfoFlags()) {
                    packageInfo = this.packageManager.getPackageInfo(
                            packageName, PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
                } else {
                    packageInfo = this.packageManager.getPackageInfo(
                            packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                }

                SigningInfo signingInfo = packageInfo.signingInfo;
                // A multi-signer APK uses its current signer set. A single-signer APK uses its
                // rotation history, where index 0 is the original certificate rather than the
                // current one.
                signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
            } else {
                if (ApiLevels.supportsPackageInfoFlags()) {
                    packageInfo = this.packageManager.getPackageInfo(
                            packageName, PackageInfoFlags.of(PackageManager.GET_SIGNATURES));
                } else {
                    packageInfo = this.packageManager.getPackageInfo(
                            packageName, PackageManager.GET_SIGNATURES);
                }

                signatures = packageInfo.signatures;
            }

            if (signatures != null && signatures.length != 0) {
                result = signatures[0].toByteArray();
            }
        } catch (Throwable error) {
            // Ignored
        }

        return result;
    }

    @Override
    public Set<String> getAppIds(boolean skipSystemApps, boolean skipSelf) {
        // Collapses the listing (flags 0, no labels) into a set of package names. Returns null
        // when listing is disabled or fails.
        Set<String> result = null;
        List<PackageDetails> packageDetailsList = listAppsWithOptions(skipSystemApps, skipSelf, 0, false);

        if (packageDetailsList != null) {
            result = new HashSet<>();
            for (PackageDetails packageDetails : packageDetailsList) {
                result.add(packageDetails.packageName);
            }
        }

        return result;
    }

    @Override
    public List<PackageDetails> listApps(boolean skipSystemApps) {
        return listAppsWithOptions(skipSystemApps, false, 0, false);
    }

    @Override
    public List<PackageDetails> listAppsFiltered(boolean skipSystemApps, boolean skipSelf, int flags) {
        return listAppsWithOptions(skipSystemApps, skipSelf, flags, false);
    }

    @Override
    public List<PackageDetails> listAppsWithOptions(boolean skipSystemApps, boolean skipSelf, int flags, boolean withMeta) {
        // Returns null when queries are disabled or the listing throws. Each entry goes through
        // toPackageRecord, which fetches one label per package when withMeta is set and the store
        // allows it.
        if (isPackageQueryDisabled()) {
            return null;
        }

        try {
            List<PackageInfo> packageInfos = ApiLevels.supportsPackageInfoFlags()
                    ? this.packageManager.getInstalledPackages(PackageInfoFlags.of(flags))
                    : this.packageManager.getInstalledPackages(flags);
            List<PackageDetails> packageDetailsList = new ArrayList<>();

            for (PackageInfo packageInfo : packageInfos) {
                PackageDetails packageDetails = toPackageRecord(packageInfo, withMeta);
                // isDebuggable is filled from FLAG_SYSTEM in toPackageRecord, so skipSystemApps
                // drops packages with that flag. skipSelf drops the entry named like this app.
                boolean skipSystemApp = skipSystemApps && packageDetails.isDebuggable;
                boolean skipSelfApp = skipSelf && this.packageName.equals(packageDetails.packageName);

                if (!skipSystemApp && !skipSelfApp) {
                    packageDetailsList.add(packageDetails);
                }
            }

            return packageDetailsList;
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public File getDataDir() {
        try {
            // Wraps the reflectively found path string in a File without checking that it exists.
            // Returns null when no path was found.
            String appDir = queryApkPathReflectively();

            if (appDir != null) {
                return new File(appDir);
            }
        } catch (Throwable exception) {
        }

        return null;
    }

    @Override
    public boolean isInstalled(String perm) {
        PermissionInfo permissionInfo;

        try {
            // Reports whether the named permission has dangerous protection. Newer levels use
            // getProtection, while older ones first mask protectionLevel with
            // PROTECTION_MASK_BASE, so extra flag bits do not hide a dangerous base level. Unknown
            // permissions throw and give false.
            permissionInfo = packageManager.getPermissionInfo(perm, PackageManager.GET_META_DATA);

            boolean isInstalled;
            if (ApiLevels.supportsSigningInfo()) {
                isInstalled = permissionInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS;
            } else {
                isInstalled = (permissionInfo.protectionLevel
                        & PermissionInfo.PROTECTION_MASK_BASE)
                        == PermissionInfo.PROTECTION_DANGEROUS;
            }
            return isInstalled;
        } catch (Throwable exception) {
        }
        return false;
    }

    @Override
    public void setComponentState(boolean enabled, Class<?> componentClass) {
        // Sets an explicit enabled or disabled state, never the manifest default, and
        // DONT_KILL_APP keeps the process alive. Any failure is ignored.
        int componentState = enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ComponentName component = new ComponentName(CoreUtils.appContext, componentClass);

        try {
            packageManager.setComponentEnabledSetting(component, componentState, PackageManager.DONT_KILL_APP);
        } catch (Throwable exception) {
        }
    }

    /**
     * Maps a PackageInfo to PackageDetails, and null input gives null. The label is loaded only
     * when withMeta is set and the store's flag under labelCollectionKey is true.
     */
    public final PackageDetails toPackageRecord(PackageInfo packageInfo, boolean withMeta) {
        if (packageInfo == null) {
            return null;
        }

        String applicationLabel = null;
        boolean listingEnabled;
        // The flag defaults to true when the device model is null or not listed in
        // ProviderNames.SOURCE_NAMES.
        if (listener != null) {
            String localKey = StringConstants10.labelCollectionKey;
            String model = AttributeMap.getModel();
            listingEnabled = listener.getBoolean(localKey,
                    model == null ||
                            !ProviderNames.SOURCE_NAMES.contains(model));
        } else {
            listingEnabled = false;
        }

        // getLongVersionCode exists from the signing-info level, and older levels fall back to the
        // int versionCode.
        long versionCode = ApiLevels.supportsSigningInfo()
                ? packageInfo.getLongVersionCode()
                : packageInfo.versionCode;

        ApplicationInfo appInfo = packageInfo.applicationInfo;
        // isSystemApp is taken from FLAG_ALLOW_BACKUP and isDebuggable from FLAG_SYSTEM. Both are
        // false when applicationInfo is null.
        boolean isSystemApp = appInfo != null &&
                (appInfo.flags & ApplicationInfo.FLAG_ALLOW_BACKUP) != 0;
        boolean isDebuggable = appInfo != null &&
                (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        Bundle metaData = appInfo != null ? appInfo.metaData : null;
        String publicSourceDir = appInfo != null ? appInfo.publicSourceDir : null;
        Integer icon = appInfo != null ? appInfo.icon : null;

        if (listingEnabled && withMeta) {
            try {
                if (packageInfo.applicationInfo != null) {
                    applicationLabel = this.packageManager.getApplicationLabel(
                            packageInfo.applicationInfo).toString();
                }
            } catch (Throwable ignored) {
            }
        }

        PackageDetails.Builder builder = new PackageDetails.Builder();

        builder.packageName = packageInfo.packageName;
        builder.versionName = packageInfo.versionName;
        builder.versionCode = versionCode;
        builder.firstInstallTime = packageInfo.firstInstallTime;
        builder.lastUpdateTime = packageInfo.lastUpdateTime;
        builder.isSystemApp = isSystemApp;
        builder.isDebuggable = isDebuggable;
        builder.targetSdk = packageInfo.applicationInfo.targetSdkVersion;
        // Absent arrays become empty mutable lists, while present ones become fixed-size views
        // from Arrays.asList.
        builder.receivers = packageInfo.receivers != null
                ? Arrays.asList(packageInfo.receivers)
                : new ArrayList<>();
        builder.services = packageInfo.services != null
                ? Arrays.asList(packageInfo.services)
                : new ArrayList<>();
        builder.signatures = packageInfo.signatures != null
                ? Arrays.asList(packageInfo.signatures)
                : new ArrayList<>();
        builder.permissions = packageInfo.requestedPermissions != null
                ? Arrays.asList(packageInfo.requestedPermissions)
                : new ArrayList<>();
        builder.activities = packageInfo.activities != null
                ? Arrays.asList(packageInfo.activities)
                : new ArrayList<>();
        // These builder fields carry other data: sharedUserId gets the label, flags gets the icon
        // resource id (0 without applicationInfo), and processName gets the public source
        // directory.
        builder.sharedUserId = applicationLabel;
        builder.flags = icon != null ? icon : 0;
        builder.metaData = metaData;
        builder.processName = publicSourceDir;

        return new PackageDetails(builder);
    }

    @Override
    public void registerListener(Marker listener) {
        // Completes the listener, which must be a ResultCallback6, with the Base64 text (flag 2,
        // no line wraps) of this app's whole-file Merkle-root SHA-256 checksum. It completes with
        // null when the API is missing, no such checksum is returned, or the request throws. On
        // supported levels, completion happens later in the checksum callback, and otherwise at
        // once.
        try {
            if (ApiLevels.supportsChecksums()) {
                this.packageManager.requestChecksums(this.packageName, false, Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256, PackageManager.TRUST_NONE,
                        new PackageManager.OnChecksumsReadyListener() {
                            @Override
                            public void onChecksumsReady(List<ApkChecksum> checksums) {
                                String packageChecksum = null;
                                // Keeps only the first checksum of the requested type.
                                for (ApkChecksum checksum : checksums) {
                                    if (checksum.getType() == Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256) {
                                        packageChecksum = Base64.encodeToString(checksum.getValue(), 2);
                                        break;
                                    }
                                }
                                ((ResultCallback6) listener).complete(packageChecksum);
                            }
                        });
            } else {
                ((ResultCallback6) listener).complete(null);
            }

        } catch (Throwable error) {
            ((ResultCallback6) listener).complete(null);
        }
    }

}
