package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportPayload extends BasePayload
{
	public final CollectedData data;
	public final Long timestamp;

	public ReportPayload(PayloadBuilder builder)
	{
		super(builder);
		this.data = PayloadBuilder.getProfile(builder);
		this.timestamp = PayloadBuilder.getTimestampMillis(builder);
	}

	@Override
	public Map<String, Serializable> getProperties()
	{
		Map<String, Serializable> properties = new HashMap<String, Serializable>();
		Map<String, Serializable> sensorCollectedData = null;
		// sensorData attributes
		SignalSnapshot sensorData = data.sensorData;
		sensorCollectedData = CoreUtils.buildPayloadMap(sensorData);
		properties.putAll(sensorCollectedData);

		// deviceIdentity attributes
		AppIdentity deviceIdentity = data.deviceInfo;
		Map<String, Serializable> deviceIdentityCollectedData =
			CoreUtils.buildPayloadMap(deviceIdentity);
		properties.putAll(deviceIdentityCollectedData);

		// networkData attributes
		ConfigSet networkData = data.networkInfo;
		Map<String, Serializable> networkCollectedData =
			CoreUtils.buildPayloadMap(networkData);
		properties.putAll(networkCollectedData);

		// locationData attributes
		EventRecord locationData = data.locationInfo;
		Map<String, Serializable> locationCollectedData =
			CoreUtils.buildPayloadMap(locationData);
		properties.putAll(locationCollectedData);

		// profileData attributes
		SessionInfo2 profileData = data.appInfo;
		Map<String, Serializable> profileCollectedData =
			CoreUtils.buildPayloadMap(profileData);
		properties.putAll(profileCollectedData);

		// batteryData attributes
		ValueSnapshot batteryData = data.batteryInfo;
		Map<String, Serializable> batteryCollectedData =
			CoreUtils.buildPayloadMap(batteryData);
		properties.putAll(batteryCollectedData);

		// simData attributes
		KeyValuePair simData = data.simInfo;
		Map<String, Serializable> networkOperatorData =
			CoreUtils.buildPayloadMap(simData);
		properties.putAll(networkOperatorData);

		// wifiData attributes
		VersionedKey wifiData = data.wifiInfo;
		Map<String, Serializable> wifiCollectedData =
			CoreUtils.buildPayloadMap(wifiData);
		properties.putAll(wifiCollectedData);

		// bluetoothData attributes
		FilterConfig bluetoothData = data.bluetoothInfo;
		Map<String, Serializable> bluetoothCollectedData =
			CoreUtils.buildPayloadMap(bluetoothData);
		properties.putAll(bluetoothCollectedData);

		// accountData attributes
		KeyValuePair2 accountData = data.accountInfo;
		Map<String, Serializable> accountCollectedData =
			CoreUtils.buildPayloadMap(accountData);
		properties.putAll(accountCollectedData);

		// reuseData attributes
		StreamData reuseData = data.tracking;
		Map<String, Serializable> reuseDataCollectedData =
			CoreUtils.buildPayloadMap(reuseData);
		properties.putAll(reuseDataCollectedData);
		
		// activeSessionData attributes
		FlagSet activeSessionData = data.scanInfo;
		Map<String, Serializable> activeSessionCollectedData =
			CoreUtils.buildPayloadMap(activeSessionData);
		properties.putAll(activeSessionCollectedData);
		
		// activityRecognitionData attributes
		ScanSnapshot activityRecognitionData = data.contextInfo;
		Map<String, Serializable> activityRecognitionCollectedData =
			CoreUtils.buildPayloadMap(activityRecognitionData);
		properties.putAll(activityRecognitionCollectedData);
		
		// consent attributes
		ScanFlags consent = data.consent;
		Map<String, Serializable> consentCollectedData =
			CoreUtils.buildPayloadMap(consent);
		properties.putAll(consentCollectedData);

		// top-level attributes
		CollectedData obj = data;
		Map<String, Serializable> otherCollectedData = new HashMap<String, Serializable>();

		DeviceUtils.putIfNotNull(otherCollectedData, SettingKeys.constant01, obj.enabled);
		DeviceUtils.putIfNotNull(otherCollectedData, StringConstantsC.value, obj.startTime);
		List<EventKey> events = obj.events;
		List<Map<String, Object>> eventMaps = null;
		if (events != null)
		{
			eventMaps = new ArrayList<Map<String, Object>>();
			for (EventKey event : events)
			{
				if (event != null)
				{
					Map<String, Object> eventMap = new HashMap<String, Object>();
					DeviceUtils.putIfNotNull(eventMap, SdkConstants.prefsKey, event.name);
					DeviceUtils.putIfNotNull(eventMap, SdkConstants.prefsName, event.value);
					DeviceUtils.putIfNotNull(eventMap, SdkConstants.tokenKey, event.createdAt);
					DeviceUtils.putIfNotNull(eventMap, SdkConstants.deviceKey, event.updatedAt);

					eventMaps.add(eventMap);
				}
			}
		}
		DeviceUtils.putIfNotNull(otherCollectedData, TextKeys.textKeyA, eventMaps);
		DeviceUtils.putIfNotNull(otherCollectedData, ExtraKeys.FIRST_EXTRA_KEY, obj.endTime);
		DeviceUtils.putIfNotNull(otherCollectedData, ServiceStrings.keyOnly, obj.token);
		DeviceUtils.putIfNotNull(otherCollectedData, SessionKeys.SESSION_KEY, obj.userId);
		DeviceUtils.putIfNotNull(otherCollectedData, ExtraKeys.SECOND_EXTRA_KEY, this.timestamp);
		List<DeviceSignals2> records = obj.records;
		List<Map<String, Object>> recordMaps = null;
		if (records != null)
		{
			recordMaps = new ArrayList<Map<String, Object>>();
			for (DeviceSignals2 record : records)
			{
				Map<String, Object> recordMap = new HashMap<String, Object>();
				if (record != null)
				{
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString01, record.deviceToken);
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString02, record.appVersion);
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString03, record.packageName);
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString04, record.osVersionCode);
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString05, record.timestampMillis);
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString06, record.countryCode);
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString07, record.isEnabled);
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString08, new ArrayList<String>(record.permissions));
					DeviceUtils.putIfNotNull(recordMap, ConstantStrings.decodedString09, record.expiryMillis);

				}
				recordMaps.add(recordMap);
			}
		}

		DeviceUtils.putIfNotNull(otherCollectedData, ConstantStrings.recordsKey, recordMaps);
		DeviceUtils.putIfNotNull(otherCollectedData, EncryptedConstants.encryptedLabel, obj.timestamp);
		DeviceUtils.putIfNotNull(otherCollectedData, StringKeys.primaryKey, obj.appVersion.toLowerCase(Locale.US));
		DeviceUtils.putIfNotNull(otherCollectedData, StringKeys.secondaryKey, obj.sdkVersion.toLowerCase(Locale.US));
		DeviceUtils.putIfNotNull(otherCollectedData, EncodedStringsC.stringA, obj.duration);
		properties.putAll(otherCollectedData);
		
		ScanResult2 session = data.sessionInfo;
		if (session != null)
		{
			int sessionCount = session.number;
			long errorTimeMillis = session.sequence;
			Map<String, Serializable> temporaryStatsMap = new HashMap<String, Serializable>();

			temporaryStatsMap.put(EncodedConstants.ENCRYPTED_VALUE_1, sessionCount);
			temporaryStatsMap.put(EncodedConstants.ENCRYPTED_VALUE_2, errorTimeMillis);

			properties.putAll(temporaryStatsMap);
		}

		return properties;
	}

	@Override
	public String getEventName()
	{
		return ConstantKeys.KEY_12;
	}

	public static class PayloadBuilder extends BaseEventBuilder<PayloadBuilder>
	{
		public CollectedData data;
		public Long timestamp;

		public static Long getTimestampMillis(PayloadBuilder builder)
		{
			return builder.timestamp;
		}

		public static CollectedData getProfile(PayloadBuilder builder)
		{
			return builder.data;
		}

		@Override
		public PayloadBuilder build()
		{
			return this;
		}
	}
}
