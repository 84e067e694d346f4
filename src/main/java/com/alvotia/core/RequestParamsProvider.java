/*
 * Gathers device, app and network details into a UserProfile for outgoing requests and reports
 * which Google Play services features are present. A Builder collects the context and
 * collaborators, and the constructor stores the builder's context in CoreUtils, where loadToken
 * later reads it. A hashed device id, SIM and network country, operator names and network type are
 * filled only when policy.isRequired() is true and the caller asks for device values.
 */
package com.alvotia.core;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class RequestParamsProvider implements TokenSource
{
  public final String      installId;
  public final Clock   deviceInfo;
  public final ScaleCache   screenDensity;
  public final ConsentManager2       policy;
  public final FeatureFlags2          whitelist;
  public final PackageSource permissions;

  public RequestParamsProvider(RequestParamsProvider.Builder builder)
  {
    CoreUtils.setApplicationContext(RequestParamsProvider.Builder.getContext(builder));
    this.installId = RequestParamsProvider.Builder.getInstallId(builder);
    this.deviceInfo = RequestParamsProvider.Builder.getDeviceInfo(builder);
    this.screenDensity = RequestParamsProvider.Builder.getScreenDensity(builder);
    this.policy = RequestParamsProvider.Builder.getPolicy(builder);
    this.whitelist = RequestParamsProvider.Builder.getWhitelist(builder);
    this.permissions = RequestParamsProvider.Builder.getPermissions(builder);
  }

  /**
   * Same as loadToken(true), so device-level values are included whenever the policy allows.
   */
  @Override
  public UserProfile loadToken()
  {
    return loadToken(true);
  }

  @Override
  public UserProfile loadToken(boolean includeDeviceId)
  {
    CoreUtils.logInfo("Get UserRequestParams");
    UserProfile params = new UserProfile();
    Context context = CoreUtils.appContext;
    params.deviceId = this.deviceInfo.describe();
    params.timestamp = this.deviceInfo.offsetMillis();
    // Calendar field 11 is HOUR_OF_DAY, so this stores the current local hour, 0 to 23.
    params.version = Calendar.getInstance().get(11);
    params.address = context.getPackageName();
    params.token = "6.34.1";
    params.priority = 63401;
    params.title = StringUtils.DEVICE_TOKEN;
    params.age = StringUtils.SDK_VERSION;
    params.description = StringUtils.DEVICE_SALT;
    params.nickname = StringUtils.DEVICE_SEED;
    params.code = StringUtils.OS_VERSION;
    // the density is read once and cached
    ScaleCache densityCache = this.screenDensity;
    Float density = densityCache.cachedScale.get();
    if (density == null)
    {
      // compareAndSet(null, ...) stores only the first value when two threads arrive together, and
      // the re-read makes both use that stored value.
      densityCache.cachedScale.compareAndSet(null, densityCache.appContext.getResources().getDisplayMetrics().density);
      density = densityCache.cachedScale.get();
    }
    params.score = density.floatValue();
    if (policy.isRequired() && includeDeviceId) {
      params.country = StringUtils.getHashedDeviceId(context);
    }
    params.userId = StringUtils.getOrCreateInstallId(context);
    params.locale = this.installId;
    // True only when limit-ad-tracking is off and the policy is required; if either fails, the
    // result is false.
    params.enabled = !AttributeMap.isLimitAdTrackingEnabled(context) && policy.isRequired();
    params.region = policy.getId();
    params.settings = policy.getPolicy();
    // A null result from getSupportedAbis leaves groups as an empty list rather than null.
    String[] abis = this.permissions.getSupportedAbis();
    params.groups = new ArrayList();
    if (abis != null)
    {
      Collections.addAll(params.groups, abis);
    }
    // categories keeps only the ABI strings the whitelist flags; for ABIs [arm64-v8a, armeabi-v7a]
    // with only the first flagged, it holds {arm64-v8a}.
    params.categories = new HashSet();
    if (params.groups != null)
    {
      for (String group : params.groups)
      {
        if (this.whitelist.hasFlag(group))
        {
          params.categories.add(group);
        }
      }
    }
    ProviderRegistry registry = ProviderRegistry.getInstance();
    HashSet<String> providerNames = new HashSet<String>();
    // Slots with no provider are skipped, and the HashSet merges providers that share a name into
    // one entry.
    for (ProviderRegistry.ProviderType type : registry.providers.keySet())
    {
      SdkModule provider = registry.providers.get(type);
      if (provider != null)
      {
        providerNames.add(provider.getName());
      }
    }
    params.flags = providerNames;
    // This block has the same gate as the hashed device id, so with includeDeviceId false none of
    // these fields are set here.
    if (policy.isRequired() && includeDeviceId)
    {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
      // values that can't be read are left null
      List<String> simCountries = null;
      // Each telephony read is tried on its own, so a failing call leaves only its own field null
      // and the others are still filled.
      try
      {
        simCountries = StringUtils.splitOperatorNames(telephonyManager.getSimCountryIso());
      }
      catch (Exception e)
      {
      }
      params.labels = simCountries;
      List<String> networkCountries = null;
      try
      {
        networkCountries = StringUtils.splitOperatorNames(telephonyManager.getNetworkCountryIso());
      }
      catch (Exception e)
      {
      }
      params.scopes = networkCountries;
      List<String> simOperators = null;
      try
      {
        simOperators = StringUtils.splitOperatorNames(telephonyManager.getSimOperatorName());
      }
      catch (Exception e)
      {
      }
      params.roles = simOperators;
      params.permissions = StringUtils.getOperatorNames(telephonyManager);
      NetworkInfo network = CoreUtils.getActiveNetworkInfo2(context);
      // No network field is set when there is no active network or it is neither connected nor
      // connecting.
      if (network != null && network.isConnectedOrConnecting())
      {
        params.name = String.valueOf(network.getType());
        // Type 0 is ConnectivityManager.TYPE_MOBILE, so the subtype is recorded only for mobile
        // data connections.
        if (network.getType() == 0)
        {
          params.email = String.valueOf(network.getSubtype());
        }
      }
    }
    return params;
  }
  
  /**
   * Play services availability is checked twice, once for the pay flag and once to choose the
   * version. The version is the client library's GOOGLE_PLAY_SERVICES_VERSION_CODE when Play
   * services are available and -1 otherwise, and the constructor takes play, adId, fence, pay in
   * that order.
   */
  @Override
  public StatusInfo2 getConfig() {
     boolean adId, fence, pay;
      pay = AttributeMap.isPlayServicesAvailable(CoreUtils.appContext);
      adId = AttributeMap.hasAdvertisingIdClient(CoreUtils.appContext);
      fence = AttributeMap.hasGeofencingClient(CoreUtils.appContext);
      int play = AttributeMap.isPlayServicesAvailable(CoreUtils.appContext) ? GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE : -1;
      return new StatusInfo2(play, adId, fence, pay);
  }

  /**
   * loadToken always dereferences deviceInfo, screenDensity, policy and permissions, and whitelist
   * whenever any ABI is reported, so these must be set before build for that call to succeed.
   */
  public static class Builder
  {
    public Context    context;
    public String     installId;
    public Clock deviceInfo;
    public ScaleCache screenDensity;
    public ConsentManager2     policy;
    public FeatureFlags2        whitelist;
    public PackageSource permissions;

    /**
     * These static accessors are how the provider's constructor reads the builder's fields.
     */
    public static Context getContext(RequestParamsProvider.Builder builder)
    {
      return builder.context;
    }

    public static String getInstallId(RequestParamsProvider.Builder builder)
    {
      return builder.installId;
    }

    public static Clock getDeviceInfo(RequestParamsProvider.Builder builder)
    {
      return builder.deviceInfo;
    }

    public static ScaleCache getScreenDensity(RequestParamsProvider.Builder builder)
    {
      return builder.screenDensity;
    }

    public static ConsentManager2 getPolicy(RequestParamsProvider.Builder builder)
    {
      return builder.policy;
    }

    public static FeatureFlags2 getWhitelist(RequestParamsProvider.Builder builder)
    {
      return builder.whitelist;
    }

    public static PackageSource getPermissions(RequestParamsProvider.Builder builder)
    {
      return builder.permissions;
    }

    public RequestParamsProvider.Builder withContext(Context context)
    {
      this.context = context;
      return this;
    }

    public RequestParamsProvider.Builder withInstallId(String installId)
    {
      this.installId = installId;
      return this;
    }

    public RequestParamsProvider.Builder withDeviceInfo(Clock deviceInfo)
    {
      this.deviceInfo = deviceInfo;
      return this;
    }

    public RequestParamsProvider.Builder withScreenDensity(ScaleCache screenDensity)
    {
      this.screenDensity = screenDensity;
      return this;
    }

    public RequestParamsProvider.Builder withPolicy(ConsentManager2 policy)
    {
      this.policy = policy;
      return this;
    }

    public RequestParamsProvider.Builder withWhitelist(FeatureFlags2 whitelist)
    {
      this.whitelist = whitelist;
      return this;
    }

    public RequestParamsProvider.Builder withPermissions(PackageSource permissions)
    {
      this.permissions = permissions;
      return this;
    }

    public RequestParamsProvider build()
    {
      return new RequestParamsProvider(this);
    }
  }
}
