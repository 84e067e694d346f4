/*
 * Scores a device for risk by packing boolean signals into a long bit mask. resolve asks the
 * Factory for a DeviceSignals snapshot. computeFlags then combines the emulator heuristics of
 * looksLikeEmulator, the mock-location check of isMockLocation and presence checks on the
 * snapshot's collections, and the mask is paired with the snapshot in a TimestampedRecord. The
 * keyword lists for emulator matching are read from the KeyValueStore with built-in defaults as
 * fallback. Whether those defaults are also appended is decided once, in the constructor.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.Location;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RiskSignals implements LocationProvider {
   static {
      // Runs once when the class loads; the returned tag is discarded.
      CoreUtils.buildTag(LocationProvider.class);
   }

   /**
    * Built once at class load from the toString of helper objects, and shared by every instance
    * that falls back to them.
    */
   public static final List<String> DEFAULT_MANUFACTURER_KEYWORDS = new ArrayList<String>() {
      {
         this.add(new BlankStub().toString());
         this.add(new ToStringStub2().toString());
         this.add(new SessionState().toString());
         this.add(new EmptyValue().toString());
         this.add(new BlankRecord().toString());
         this.add(new SentinelValue().toString());
         this.add(new Placeholder5().toString());
         this.add(new StatusLabel().toString());
         this.add(new EncodedText().toString());
         this.add(new HiddenIntHolderC().toString());
      }
   };
   public static final List<String> DEFAULT_MODEL_KEYWORDS = new ArrayList<String>() {
      {
         this.add(new EmptyToString().toString());
         this.add(new PlaceholderValue().toString());
         this.add(StringDecoder.decodeLabel());
         this.add(new EmptyStringProvider().toString());
      }
   };
   public static final List<String> DEFAULT_PRODUCT_KEYWORDS = new ArrayList<String>() {
      {
         this.add(new BlankStub().toString());
         this.add(StringDecoder.decodeLabel());
         this.add(new SessionState().toString());
         this.add(new EncodedLabel().toString());
      }
   };
   public static final List<String> DEFAULT_BRAND_KEYWORDS = new ArrayList<String>() {
      {
         this.add(StringDecoder.decodeLabel());
         this.add(new EncodedLabel().toString());
      }
   };
   public static final List<String> DEFAULT_BOOTLOADER_KEYWORDS = new ArrayList<String>() {
      {
         this.add(new Digest().toString());
         this.add(new EmptyText().toString());
         this.add(new EncodedText().toString());
         this.add(new HiddenIntHolderC().toString());
      }
   };
   public static final Long VERSION = 4L;
   /**
    * EXACT_KEYWORD and BOOTLOADER_KEYWORD are matched with equals and the prefixes with
    * startsWith, always against a lowercased device field.
    */
   public static final String EXACT_KEYWORD = new ExactKeywordText().toString();
   public static final String BOOTLOADER_KEYWORD = new BootloaderKeywordText().toString();
   public static final String COMMON_PREFIX = new CommonPrefixText().toString();
   public static final String BRAND_PREFIX = new BrandPrefixText().toString();
   public static final String SECONDARY_BRAND_PREFIX = new EmptyText().toString();
   public final List<String> manufacturerKeywords;
   public final List<String> modelKeywords;
   public final List<String> productKeywords;
   public final List<String> brandKeywords;
   public final List<String> bootloaderKeywords;
   public final Factory signalsFactory;
   public final LocationParcelHasher clockSource;

   public RiskSignals(RiskSignals.Builder builder) {
      CoreUtils.setApplicationContext(RiskSignals.Builder.getContext(builder));
      // When true, the stored keyword lists are extended with the defaults instead of standing
      // alone.
      boolean mergeDefaults = RiskSignals.Builder.getStorage(builder).getBoolean(StringConstants10.MERGE_DEFAULTS_KEY, false);
      // Each list is read from storage, with the matching built-in list passed as the fallback.
      this.manufacturerKeywords = RiskSignals.Builder.getStorage(builder).getList(StringConstants10.MANUFACTURER_KEYWORDS_KEY, DEFAULT_MANUFACTURER_KEYWORDS);
      this.modelKeywords = RiskSignals.Builder.getStorage(builder).getList(StringConstants10.MODEL_KEYWORDS_KEY, DEFAULT_MODEL_KEYWORDS);
      this.productKeywords = RiskSignals.Builder.getStorage(builder).getList(StringConstants10.PRODUCT_KEYWORDS_KEY, DEFAULT_PRODUCT_KEYWORDS);
      this.brandKeywords = RiskSignals.Builder.getStorage(builder).getList(StringConstants10.BRAND_KEYWORDS_KEY, DEFAULT_BRAND_KEYWORDS);
      this.bootloaderKeywords = RiskSignals.Builder.getStorage(builder).getList(StringConstants10.BOOTLOADER_KEYWORDS_KEY, DEFAULT_BOOTLOADER_KEYWORDS);
      // Example with merging on: a stored manufacturer list [x] becomes x followed by the ten
      // defaults. A list equal to the default is left alone, so the defaults are never doubled and
      // the shared default list is never mutated through addAll.
      if (mergeDefaults) {
         if (!this.manufacturerKeywords.equals(DEFAULT_MANUFACTURER_KEYWORDS)) {
            this.manufacturerKeywords.addAll(DEFAULT_MANUFACTURER_KEYWORDS);
         }

         if (!this.modelKeywords.equals(DEFAULT_MODEL_KEYWORDS)) {
            this.modelKeywords.addAll(DEFAULT_MODEL_KEYWORDS);
         }

         if (!this.productKeywords.equals(DEFAULT_PRODUCT_KEYWORDS)) {
            this.productKeywords.addAll(DEFAULT_PRODUCT_KEYWORDS);
         }

         if (!this.brandKeywords.equals(DEFAULT_BRAND_KEYWORDS)) {
            this.brandKeywords.addAll(DEFAULT_BRAND_KEYWORDS);
         }

         if (!this.bootloaderKeywords.equals(DEFAULT_BOOTLOADER_KEYWORDS)) {
            this.bootloaderKeywords.addAll(DEFAULT_BOOTLOADER_KEYWORDS);
         }
      }

      this.signalsFactory = RiskSignals.Builder.getSource(builder);
      this.clockSource = RiskSignals.Builder.getClockSource(builder);
   }

   /**
    * Chooses one of three checks by API level. On S and newer it uses Location.isMock; where
    * ApiLevels reports support it uses isFromMockProvider; otherwise it reads the global
    * "mock_location" secure setting, which counts as mock unless it reads "0". Any Throwable,
    * including the one raised when that setting is absent, yields false.
    */
   public boolean isMockLocation(Location location) {
      boolean mockDisabled;
      try {
         if (ApiLevels.isAtLeastS()) {
            // On the two per-location branches, a null location reports false; only the settings
            // fallback can flag it.
            if (location == null) {
               return false;
            }
            return location.isMock();
         }

         if (ApiLevels.supportsMockProviderFlag()) {
            return location != null && location.isFromMockProvider();
         }

         mockDisabled = Settings.Secure.getString(CoreUtils.appContext.getContentResolver(), "mock_location").equals("0");
      } catch (Throwable e) {
         return false;
      }

      return !mockDisabled;
   }

   @Override
   public TimestampedRecord resolveDefault(boolean refresh) {
      // With a null location, bit 4 can only come from the settings fallback on older API levels.
      return this.resolve((Location)null, refresh);
   }

   @Override
   public TimestampedRecord resolve(Location location, boolean refresh) {
      // refresh is forwarded to the factory, and the same snapshot both feeds the mask and is
      // returned with it.
      DeviceSignals signals = this.signalsFactory.create(refresh);
      return new TimestampedRecord(this.computeFlags(location, signals), signals);
   }

   @Override
   public Long timestamp(Location location) {
      return this.computeFlags(location, this.signalsFactory.create(false));
   }

   // Combines every detected risk signal into one bit mask.
   public final long computeFlags(Location location, DeviceSignals signals) {
      // Each signal owns its own power-of-two bit, so OR never mixes two signals. For example, an
      // emulator match plus rooted true gives 1 | 32768 = 32769. Collection signals set their bit
      // when ApiLevels.isNullOrEmpty reports content, and a null rooted counts as false. Bit 8
      // needs a device profile whose label differs from StringDecoder.decodeTinyText(), and bit 16
      // needs an androidId containing "test-keys".
      long flags = (this.looksLikeEmulator(signals) ? 1L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.installedPackages) ? 2L : 0L)
            | (this.isMockLocation(location) ? 4L : 0L)
            | (
               signals.deviceProfile != null && !StringDecoder.decodeTinyText().equals(signals.deviceProfile.label) ? 8L : 0L
            )
            | (signals.androidId != null && signals.androidId.contains("test-keys") ? 16L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.carrierNames) ? 32L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.bluetoothNames) ? 64L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.wifiSsids) ? 128L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.accountTypes) ? 256L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.processNames) ? 512L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.sensorNames) ? 1024L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.mountPoints) ? 4096L : 0L)
            | (signals.buildProps != null && signals.buildProps.size() != 0 ? 8192L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.cpuAbis) ? 16384L : 0L)
            | (signals.rooted != null && signals.rooted ? 32768L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.dnsServers) ? 65536L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.gatewayAddrs) ? 131072L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.batteryStates) ? 262144L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.pairedDevices) ? 524288L : 0L)
            | (!ApiLevels.isNullOrEmpty(signals.gpuNames) ? 1048576L : 0L);
      return flags;
   }

   /**
    * Lowercases each present field with the default locale, then ORs the matches together, using
    * AttributeMap.containsAny for the keyword lists. Null fields are skipped, so a snapshot whose
    * fields are all null returns false.
    */
   public boolean looksLikeEmulator(DeviceSignals signals) {
      Locale locale = Locale.getDefault();
      boolean detected = signals.brand != null
            && (
               signals.brand.toLowerCase(locale).startsWith(BRAND_PREFIX)
                  || signals.brand.toLowerCase(locale).startsWith(SECONDARY_BRAND_PREFIX)
                  || signals.brand.toLowerCase(locale).startsWith(COMMON_PREFIX)
                  || AttributeMap.containsAny(signals.brand.toLowerCase(locale), this.brandKeywords)
            );
      if (signals.manufacturer != null) {
         // The non-short-circuit |= still evaluates every later field after an earlier match.
         detected |= signals.manufacturer.toLowerCase(locale).startsWith(COMMON_PREFIX)
               || AttributeMap.containsAny(signals.manufacturer.toLowerCase(locale), this.manufacturerKeywords);
      }

      if (signals.bootloader != null) {
         detected |= signals.bootloader.toLowerCase(locale).equals(BOOTLOADER_KEYWORD)
               || signals.bootloader.toLowerCase(locale).equals(EXACT_KEYWORD)
               || signals.bootloader.toLowerCase(locale).startsWith(COMMON_PREFIX)
               || AttributeMap.containsAny(signals.bootloader.toLowerCase(locale), this.bootloaderKeywords);
      }

      if (signals.modelName != null) {
         detected |= signals.modelName.toLowerCase(locale).equals(EXACT_KEYWORD)
               || AttributeMap.containsAny(signals.modelName.toLowerCase(locale), this.modelKeywords);
      }

      if (signals.productName != null) {
         detected |= signals.productName.toLowerCase(locale).equals(EXACT_KEYWORD)
               || signals.productName.toLowerCase(locale).startsWith(COMMON_PREFIX)
               || AttributeMap.containsAny(signals.productName.toLowerCase(locale), this.productKeywords);
      }

      if (signals.deviceName != null) {
         detected |= signals.deviceName.toLowerCase(locale).equals(EXACT_KEYWORD);
      }

      if (signals.hardwareName != null) {
         detected |= signals.hardwareName.toLowerCase(locale).equals(EXACT_KEYWORD);
      }

      if (signals.boardName != null) {
         detected |= signals.boardName.toLowerCase(locale).startsWith(COMMON_PREFIX);
      }

      // Board and fingerprint must both start with BRAND_PREFIX for this extra match; one alone is
      // not enough.
      if (signals.boardName != null && signals.fingerprint != null) {
         return detected
               | (signals.boardName.toLowerCase(locale).startsWith(BRAND_PREFIX)
                  && signals.fingerprint.toLowerCase(locale).startsWith(BRAND_PREFIX));
      }

      return detected;
   }

   public static class Builder {
      public KeyValueStore storage;
      public Factory source;
      public Context context;
      public LocationParcelHasher clockSource;

      public static Factory getSource(RiskSignals.Builder builder) {
         return builder.source;
      }

      public static KeyValueStore getStorage(RiskSignals.Builder builder) {
         return builder.storage;
      }

      public static Context getContext(RiskSignals.Builder builder) {
         return builder.context;
      }

      public static LocationParcelHasher getClockSource(RiskSignals.Builder builder) {
         return builder.clockSource;
      }

      public RiskSignals.Builder setSource(Factory source) {
         this.source = source;
         return this;
      }

      public RiskSignals.Builder setContext(Context context) {
         this.context = context;
         return this;
      }

      public RiskSignals.Builder setStorage(KeyValueStore storage) {
         this.storage = storage;
         return this;
      }

      public RiskSignals.Builder setClockSource(LocationParcelHasher clockSource) {
         this.clockSource = clockSource;
         return this;
      }

      /**
       * All four inputs pass ApiLevels.checkNotNull before construction, because the constructor
       * dereferences the store and context immediately.
       */
      public RiskSignals build() {
         ApiLevels.checkNotNull(this.storage);
         ApiLevels.checkNotNull(this.source);
         ApiLevels.checkNotNull(this.context);
         ApiLevels.checkNotNull(this.clockSource);
         return new RiskSignals(this);
      }
   }
}
