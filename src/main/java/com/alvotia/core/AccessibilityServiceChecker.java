/*
 * Reports whether a given package is among a list of enabled accessibility services, matching by
 * package name alone. The constructor reads one boolean flag from a key-value store and keeps it,
 * along with the package source, clock and logger it is given. The signature and last-check-time
 * fields are not read by the check.
 */
package com.alvotia.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.List;

public class AccessibilityServiceChecker implements EventMarker {

    public final PackageSource storage;
    public final TimeSource clock;
    public final SingletonHolder logger;

    public Signature packageSignature;
    public Long lastCheckTime;

    public final boolean accessibilityEnabled;

    public AccessibilityServiceChecker(PackageSource storage, TimeSource clock, KeyValueStore metadataStorage, SingletonHolder logger) {
        this.storage = storage;
        this.clock = clock;
        this.logger = logger;
        // The flag is final and read only here, so a later change to the stored value is not seen
        // by this instance; false is passed as the default value.
        this.accessibilityEnabled = metadataStorage.getBoolean(StringConstants10.stringConstant024, false);
    }

    /**
     * Returns true on the first service whose resolved package name equals
     * packageDetails.packageName, and false for a null or empty list or a null target name.
     */
    public boolean isServiceEnabled(PackageDetails packageDetails, List<AccessibilityServiceInfo> enabledServices) {
        if (enabledServices != null) {
            for (AccessibilityServiceInfo serviceInfo : enabledServices) {
                ResolveInfo resolveInfo = serviceInfo.getResolveInfo();

                String serviceInfoPackageName;
                try {
                    // Any failure while reaching the package name, such as a null resolve info or
                    // service info, is caught and treated as no name, so that entry simply does
                    // not match.
                    serviceInfoPackageName = serviceInfo.getResolveInfo().serviceInfo.packageName;
                } catch (Throwable t) {
                    serviceInfoPackageName = null;
                }

                if (packageDetails.packageName != null && resolveInfo != null
                        && packageDetails.packageName.equals(serviceInfoPackageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
