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
		VersionInfo wifiData = data.wifiInfo;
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
		DeviceSignals reuseData = data.tracking;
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

		AttributeMap.putIfNotNull(otherCollectedData, SettingKeys.constant01, obj.enabled);
		AttributeMap.putIfNotNull(otherCollectedData, StringConstantsC.value, obj.startTime);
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
					AttributeMap.putIfNotNull(eventMap, SdkConstants.first, event.name);
					AttributeMap.putIfNotNull(eventMap, SdkConstants.second, event.value);
					AttributeMap.putIfNotNull(eventMap, SdkConstants.third, event.createdAt);
					AttributeMap.putIfNotNull(eventMap, SdkConstants.fourth, event.updatedAt);

					eventMaps.add(eventMap);
				}
			}
		}
		AttributeMap.putIfNotNull(otherCollectedData, TextKeys.textKeyA, (Serializable) eventMaps);
		AttributeMap.putIfNotNull(otherCollectedData, ExtraKeys.FIRST_EXTRA_KEY, obj.endTime);
		AttributeMap.putIfNotNull(otherCollectedData, ServiceStrings.keyOnly, obj.token);
		AttributeMap.putIfNotNull(otherCollectedData, SessionKeys.SESSION_KEY, obj.userId);
		AttributeMap.putIfNotNull(otherCollectedData, ExtraKeys.SECOND_EXTRA_KEY, this.timestamp);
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
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString01, record.deviceToken);
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString02, record.appVersion);
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString03, record.packageName);
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString04, record.osVersionCode);
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString05, record.timestampMillis);
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString06, record.countryCode);
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString07, record.isEnabled);
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString08, new ArrayList<String>(record.permissions));
					AttributeMap.putIfNotNull(recordMap, ConstantStrings.decodedString09, record.expiryMillis);

				}
				recordMaps.add(recordMap);
			}
		}

		AttributeMap.putIfNotNull(otherCollectedData, ConstantStrings.decodedString10, (Serializable) recordMaps);
		AttributeMap.putIfNotNull(otherCollectedData, EncryptedConstants.encryptedLabel, obj.timestamp);
		AttributeMap.putIfNotNull(otherCollectedData, StringKeys.primaryKey, obj.appVersion.toLowerCase(Locale.US));
		AttributeMap.putIfNotNull(otherCollectedData, StringKeys.secondaryKey, obj.sdkVersion.toLowerCase(Locale.US));
		AttributeMap.putIfNotNull(otherCollectedData, EncodedStringsC.firstString, obj.duration);
		properties.putAll(otherCollectedData);
		
		CacheKey4 session = data.sessionInfo;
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
		return EventNames.KEY_12;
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
