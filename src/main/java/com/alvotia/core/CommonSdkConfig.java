/*
 * Describes the common SDK module: its names, the shared default settings object, the databases it
 * owns and the receiver and service classes it declares. The database names are chosen once, at
 * class initialization, from whether RegionStore reports a global region, so a later region change
 * does not alter them.
 */
package com.alvotia.core;

import java.util.Arrays;
import java.util.List;

public class CommonSdkConfig implements SdkModule {

	@Override
	public List<String> getDatabaseNames() {
		return criticalEventDbNames;
	}

	@Override
	public List<String> getServiceClasses() {
		return receiverClassNames;
	}

	@Override
	public SdkInitializer2 getSettings() {
		return defaultConfig;
	}

	@Override
	public String getSdkName() {
		return "Alvotia Common SDK";
	}

	@Override
	public String getName() {
		return "common";
	}

	public static final CommonSdkSettings defaultConfig = new CommonSdkSettings();
	/**
	 * Arrays.asList gives a fixed-size list, and getDatabaseNames hands out this same shared
	 * instance.
	 */
	public static final List<String> criticalEventDbNames = Arrays.asList(
			RegionStore.getInstance().isGlobal() ? "AlvotiaCriticalEventsDB" : "InLocoMediaCriticalEventsDB",
			RegionStore.getInstance().isGlobal() ? "AlvotiaErrorNotifierDB" : "InLocoErrorNotifierDB",
			RegionStore.getInstance().isGlobal() ? "AlvotiaAnalyticsLogs" : "InLocoMediaAnalyticsLogs"
	);
	public static final List<String> receiverClassNames = Arrays.asList(
			"com.alvotia.core.AlvotiaCommonReceiver",
			"com.alvotia.core.CommonReceiverJobService",
			"com.alvotia.core.AlarmHelperReceiver",
			"com.alvotia.core.JobTriggeredService"
	);
}
