/*
 * DataSource that reads carrier and network details from the TelephonyManager. getId returns the
 * network operator. getSource fills a FilterConfig with SIM and network country, SIM operator
 * name, operator names, network operator, network type and phone type. Each field reader returns
 * null on its own exception, so the other fields are still set. Any other Throwable in getSource
 * makes the whole result null, as does a missing manager.
 */
package com.alvotia.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

public class TelephonyCollector implements DataSource {

    static {
        CoreUtils.buildTag(DataSource.class);
    }

    public final FeatureFlags2 permissions;

    public TelephonyCollector(Context context, FeatureFlags2 permissions) {
        CoreUtils.setApplicationContext(context);
        this.permissions = permissions;
    }

    @Override
    public String getId() {
        try {
            // "phone" is the value of Context.TELEPHONY_SERVICE. A null manager throws here, and
            // the catch turns that into null.
            TelephonyManager tm = (TelephonyManager)CoreUtils.appContext.getSystemService("phone");
            return tm.getNetworkOperator();
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public FilterConfig getSource() {
        try {
            final Context context = CoreUtils.appContext;
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null) {
                return null;
            }
            // Setter names and values pair as follows. setTags takes the SIM country and
            // setCategories the network country. setIncludeList takes the SIM operator name and
            // setExcludeList StringUtils.getOperatorNames. setName, setPriority and setVersion
            // take the network operator, network type and phone type.
            final FilterConfig.FilterConfigBuilder deviceInfo = new FilterConfig.FilterConfigBuilder()
                    .setTags(readSimCountryIso(telephonyManager))
                    .setCategories(readNetworkCountryIso(telephonyManager))
                    .setIncludeList(readSimOperatorName(telephonyManager))
                    .setExcludeList(StringUtils.getOperatorNames(telephonyManager))
                    .setName(getNetworkId(telephonyManager))
                    .setPriority(getNetworkType(telephonyManager))
                    .setVersion(getPhoneType(telephonyManager));
            return new FilterConfig(deviceInfo);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The three list readers catch only Exception. An Error thrown in one of them reaches
     * getSource's catch and nulls the whole result.
     */
    private List<String> readSimCountryIso(TelephonyManager telephonyManager) {
        try {
            // StringUtils.splitOperatorNames turns the raw string into the list the builder takes.
            return StringUtils.splitOperatorNames(telephonyManager.getSimCountryIso());
        } catch (Exception e) {
            return null;
        }
    }

    private List<String> readNetworkCountryIso(TelephonyManager telephonyManager) {
        try {
            return StringUtils.splitOperatorNames(telephonyManager.getNetworkCountryIso());
        } catch (Exception e) {
            return null;
        }
    }

    private List<String> readSimOperatorName(TelephonyManager telephonyManager) {
        try {
            return StringUtils.splitOperatorNames(telephonyManager.getSimOperatorName());
        } catch (Exception e) {
            return null;
        }
    }

    private String getNetworkId(TelephonyManager tm) {
        try {
            return tm.getNetworkOperator();
        } catch (Throwable t) {
            return null;
        }
    }

    private Integer getNetworkType(TelephonyManager tm) {
        // Without the READ_PHONE_STATE flag it returns null without calling the manager.
        if (!this.permissions.hasFlag("android.permission.READ_PHONE_STATE")) {
            return null;
        }
        try {
            // When isAtLeastNougat is true, getDataNetworkType is used, and when only
            // isAtLeastLollipop holds, getNetworkType. Otherwise, or if either call throws, the
            // result is null.
            if (ApiLevels.isAtLeastNougat()) {
                return tm.getDataNetworkType();
            } else if (ApiLevels.isAtLeastLollipop()) {
                return tm.getNetworkType();
            }
        } catch (Throwable t) {
        }
        return null;
    }

    private Integer getPhoneType(TelephonyManager tm) {
        try {
            // The int phone type is boxed, and null only when the call throws.
            return tm.getPhoneType();
        } catch (Throwable t) {
            return null;
        }
    }
}
