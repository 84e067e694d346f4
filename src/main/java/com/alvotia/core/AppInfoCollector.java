package com.alvotia.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppInfoCollector implements Observer2 {
    public final EventMarker state;

    public AppInfoCollector(EventMarker state) {
        this.state = state;
    }

    public List<CacheKey3> collectAppInfos() {
        AccessibilityServiceChecker checker = (AccessibilityServiceChecker) state;
        List<PackageDetails> packages;
        if (checker.accessibilityEnabled) {
            Set<String> allAccessibilityServices = checker.storage.getAppIds(true, true);
            if (allAccessibilityServices != null) {
                packages = new ArrayList<>();
                for (String fqn : allAccessibilityServices) {
                    PackageDetails packageDetails = checker.storage.findAppWithFlags(fqn,
                            PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                                    | PackageManager.GET_RECEIVERS
                                    | PackageManager.GET_PERMISSIONS
                                    | PackageManager.GET_SIGNATURES, true);
                    if (packageDetails != null) {
                        packages.add(packageDetails);
                    }
                }
            } else {
                packages = null;
            }
        } else {
            packages = checker.storage.listAppsWithOptions(true, true,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
                            | PackageManager.GET_RECEIVERS
                            | PackageManager.GET_PERMISSIONS
                            | PackageManager.GET_SIGNATURES, true);
        }

        List<AccessibilityServiceInfo> accessibilityServicesInstalled = null;
        List<AccessibilityServiceInfo> accessibilityServicesEnabled = null;

        if (SingletonHolder.initialized.get()) {
            if (checker.clock.accessibilityManager != null) {
                accessibilityServicesInstalled =
                        checker.clock.accessibilityManager.getInstalledAccessibilityServiceList();
            }

            if (checker.clock.accessibilityManager != null) {
                accessibilityServicesEnabled =
                        checker.clock.accessibilityManager.getEnabledAccessibilityServiceList(-1);
            }
        }

        long validVersionCode;
        if (checker.lastCheckTime != null) {
            validVersionCode = checker.lastCheckTime;
        } else {
            validVersionCode = -1;
            if (packages != null) {
                List<PackageDetails> sortedPackages = new ArrayList<>(packages);

                Collections.sort(sortedPackages,
                        new EventTimeComparator(checker));

                // Counts (up to two) leading packages sharing the same version code
                int numApps = 0;
                long highestVersionCode = -1L;
                for (PackageDetails packageDetails : sortedPackages) {
                    if (highestVersionCode == -1L) {
                        highestVersionCode = packageDetails.versionCode;
                    } else if (highestVersionCode != packageDetails.versionCode || numApps >= 2) {
                        break;
                    }
                    numApps++;
                }
                if (numApps > 1) {
                    validVersionCode = highestVersionCode;
                }

                checker.lastCheckTime = validVersionCode;
            }
        }

        Signature systemSig = checker.packageSignature;
        if (systemSig == null) {
            PackageDetails androidPackage = checker.storage.findApp("android",
                    PackageManager.GET_SIGNATURES);
            if (androidPackage != null) {
                List<Signature> signatures = androidPackage.signatures;
                Signature currentSignature = signatures == null || signatures.isEmpty() ? null
                        : signatures.get(0);
                checker.packageSignature = currentSignature;
            }
            systemSig = checker.packageSignature;
        }

        List<ConfigSnapshot> appList = null;
        if (packages != null) {
            appList = new ArrayList<>();
            for (PackageDetails packageDetails : packages) {
                ConfigSnapshot.Builder builder = new ConfigSnapshot.Builder();
                builder.appName = packageDetails.packageName;
                builder.region = checker.storage.getFingerprint(builder.appName);
                if (packageDetails.permissions != null) {
                    Set<String> permissions = new HashSet<>();
                    for (String p : packageDetails.permissions) {
                        if (p.startsWith("android.permission.")
                                && checker.storage.isInstalled(p)) {
                            permissions.add(p);
                        }
                    }
                    builder.flags = permissions;
                }

                builder.priority = packageDetails.flags;

                boolean serviceWithBindingPermission = false;
                if (packageDetails.services != null) {
                    for (ServiceInfo serviceInfo : packageDetails.services) {
                        if ("android.permission.BIND_ACCESSIBILITY_SERVICE".equals(
                                serviceInfo.permission)) {
                            serviceWithBindingPermission = true;
                            break;
                        }
                    }
                }
                builder.enabled = serviceWithBindingPermission;

                builder.allowBackground =
                        checker.isServiceEnabled(packageDetails,
                                accessibilityServicesInstalled);
                builder.collectLocation = checker.isServiceEnabled(
                        packageDetails, accessibilityServicesEnabled);

                boolean serviceWithForegroundType = false;
                if (Build.VERSION.SDK_INT >= 29) {
                    if (packageDetails.services != null) {
                        for (ServiceInfo serviceInfo : packageDetails.services) {
                            if (serviceInfo.getForegroundServiceType()
                                    == ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION) {
                                serviceWithForegroundType = true;
                                break;
                            }
                        }
                    }
                }
                builder.retainData = serviceWithForegroundType;

                boolean notificationListenerService = false;
                if (packageDetails.services != null) {
                    for (ServiceInfo serviceInfo : packageDetails.services) {
                        if ("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(
                                serviceInfo.permission)) {
                            notificationListenerService = true;
                            break;
                        }
                    }
                }
                builder.useTls = notificationListenerService;

                builder.verboseLogging =
                        packageDetails.versionCode == validVersionCode;

                boolean isAdminReceiver = false;
                if (packageDetails.receivers != null) {
                    for (ActivityInfo receiver : packageDetails.receivers) {
                        if ("android.permission.BIND_DEVICE_ADMIN".equals(
                                receiver.permission)) {
                            isAdminReceiver = true;
                            break;
                        }
                    }
                }
                builder.compressPayloads = isAdminReceiver;

                builder.encryptPayloads = packageDetails.isDebuggable;

                boolean signaturesMatch = false;
                if (packageDetails.signatures != null && systemSig != null) {
                    Signature sig = packageDetails.signatures.isEmpty() ? null
                            : packageDetails.signatures.get(0);
                    signaturesMatch = sig != null && sig.equals(systemSig);
                }
                builder.requireWifi = signaturesMatch;

                if (packageDetails.activities != null) {
                    builder.maxRetries = packageDetails.activities.size();
                }

                if (packageDetails.services != null) {
                    builder.timeoutSeconds = packageDetails.services.size();
                }

                if (packageDetails.receivers != null) {
                    builder.batchSize = packageDetails.receivers.size();
                }

                builder.endpoint = packageDetails.sharedUserId;
                builder.apiKey = checker.storage.describeApp(packageDetails);
                builder.sampleRate = FileSizes.fileSize(packageDetails.processName);

                appList.add(new ConfigSnapshot(builder));
            }
        }

        List<CacheKey3> result = null;
        if (appList != null) {
            result = new ArrayList<>();
            for (ConfigSnapshot app : appList) {
                CacheKey3.Builder builder = new CacheKey3.Builder();
                builder.source = app;

                int score = 0;
                score += !StringDecoder.decodeTinyText()
                        .equals(app.region) ? 1 : 0;

                score += app.enabled ? 5 : 0;
                score += app.allowBackground ? 7 : 0;
                score += app.collectLocation ? 10 : 0;
                score += app.flags.size() >= 10 ? 1 : 0;
                score += app.retainData ? 1 : 0;
                score += !app.encryptPayloads ? 1 : 0;
                score += app.priority < 27 ? 1 : 0;
                score += !app.requireWifi ? 1 : 0;
                score += app.compressPayloads ? 1 : 0;
                score += app.useTls ? 1 : 0;
                score += !app.verboseLogging ? 1 : 0;
                builder.index = score;

                result.add(new CacheKey3(builder));
            }
        }

        if (result != null) {
            Collections.sort(result, new ReverseRankComparator(this));
        }

        return result;
    }
}
