package com.alvotia.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.accessibility.AccessibilityManager;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class DeviceSignalsFactory implements Factory {

    static {
        CoreUtils.buildTag(Factory.class);
    }

    public static final String[] PRIMARY_EXEC_ARGS = { StringConstants14.stringConstant10 };
    public static final String[] SECONDARY_EXEC_ARGS = {
        StringConstants14.stringConstant11, StringConstants14.stringConstant12 };
    public static final String[] LINES_EXEC_ARGS = { StringConstants14.stringConstant01 };
    public static final String[] MOUNTS_EXEC_ARGS = { StringConstants14.stringConstant05 };

    public static final long LIST_CACHE_MILLIS = TimeUnit.MINUTES.toMillis(10);

    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public static final long ATTESTATION_CACHE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    public final List<String> rootPackages;
    public final List<String> hookPackages;
    public final List<String> emulatorProps;
    public final List<String> mapsKeywords;
    public final List<String> processKeywords;
    public final List<String> psKeywords;
    public final List<String> buildFields;
    public final List<String> systemPaths;
    public final List<String> classNames;
    public final List<String> suPaths;
    public final List<String> magiskPaths;
    public final List<String> sensitiveFiles;
    public final List<String> deviceKeys;
    public final List<String> propertyNames;
    public final List<String> sensorNames;
    public final List<String> telephonyFields;
    public final CommandExecutor commandExecutor;
    public final PackageSource packageApi;
    public final ProviderHolder providerHolder;
    public final Observer2 appInfoCollector;
    public final int appInfoLimit;
    public final Clock clock;
    public final StoreProvider storeProvider;
    public final EmptyHolder classHolder;
    public final EmptyHolder3 socketHolder;
    public final KeyValueStore settings;
    public List<CacheKey3> cachedAppInfos;
    public long appInfosCachedAt;
    public final ReflectionReader reflectionReader;
    public final TimeSource accessibilityHolder;
    public final LocationManagerHolder locationManagerHolder;
    public final BaseMarker mockLocationChecker;
    public final Binding binding;
    public final EmptyMarker emptyMarker;
    public final SecureRandom random;
    public final Initializer initializer;
    public final SdkMarker3 sdkMarker;
    public final NoOpHolder noOpHolder;
    public final KeyAttestor keyAttestor;
    public final SystemInfoReader systemInfoReader;
    public final CgroupReader cgroupReader;
    public final AccountReader accountSource;
    public final SingletonHolder singletonHolder;
    public final ExistingFileScanner fileScanner;
    public final EmptyState emptyState;
    public final ComponentHolder componentHolder;
    public final LocationParcelHasher locationHasher;
    public TaggedValue attestation;
    public long attestationCachedAt;

    public static class Builder {

        public Context context;
        public CommandExecutor commandExecutor;
        public PackageSource packageApi;
        public ProviderHolder providerHolder;
        public Observer2 appInfoCollector;
        public KeyValueStore settings;
        public Clock clock;
        public StoreProvider storeProvider;
        public EmptyHolder emptyHolder;
        public EmptyHolder3 socketHolder;
        public ReflectionReader reflectionReader;
        public TimeSource timeSource;
        public LocationManagerHolder locationManagerHolder;
        public BaseMarker baseMarker;
        public Binding binding;
        public EmptyMarker emptyMarker;
        public SecureRandom random;
        public Initializer initializer;
        public SdkMarker3 sdkMarker;
        public NoOpHolder noOpHolder;
        public KeyAttestor keyAttestor;
        public SystemInfoReader systemInfoReader;
        public CgroupReader cgroupReader;
        public AccountReader accountSource;
        public SingletonHolder singletonHolder;
        public ExistingFileScanner fileScanner;
        public EmptyState emptyState;
        public ComponentHolder componentHolder;
        public LocationParcelHasher locationHasher;

        public Builder() {
        }

        public static EmptyState getEmptyState(Builder builder) {
            return builder.emptyState;
        }

        public static PackageSource getPackageApi(Builder builder) {
            return builder.packageApi;
        }

        public static ComponentHolder getComponentHolder(Builder builder) {
            return builder.componentHolder;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public static SecureRandom getRandom(Builder builder) {
            return builder.random;
        }

        public static SdkMarker3 getSdkMarker(Builder builder) {
            return builder.sdkMarker;
        }

        public static EmptyMarker getEmptyMarker(Builder builder) {
            return builder.emptyMarker;
        }

        public static ReflectionReader getReflectionReader(Builder builder) {
            return builder.reflectionReader;
        }

        public static NoOpHolder getNoOpHolder(Builder builder) {
            return builder.noOpHolder;
        }

        public static CgroupReader getCgroupReader(Builder builder) {
            return builder.cgroupReader;
        }

        public static AccountReader getAccountSource(Builder builder) {
            return builder.accountSource;
        }

        public static Binding getBinding(Builder builder) {
            return builder.binding;
        }

        public static ExistingFileScanner getFileScanner(Builder builder) {
            return builder.fileScanner;
        }

        public static Initializer getInitializer(Builder builder) {
            return builder.initializer;
        }

        public static SystemInfoReader getSystemInfoReader(Builder builder) {
            return builder.systemInfoReader;
        }

        public static StoreProvider getStoreProvider(Builder builder) {
            return builder.storeProvider;
        }

        public static EmptyHolder3 getSocketHolder(Builder builder) {
            return builder.socketHolder;
        }

        public static LocationParcelHasher getLocationHasher(Builder builder) {
            return builder.locationHasher;
        }

        public static KeyAttestor getKeyAttestor(Builder builder) {
            return builder.keyAttestor;
        }

        public static Observer2 getAppInfoCollector(Builder builder) {
            return builder.appInfoCollector;
        }

        public static KeyValueStore getSettings(Builder builder) {
            return builder.settings;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static CommandExecutor getCommandExecutor(Builder builder) {
            return builder.commandExecutor;
        }

        public static EmptyHolder getEmptyHolder(Builder builder) {
            return builder.emptyHolder;
        }

        public static SingletonHolder getSingletonHolder(Builder builder) {
            return builder.singletonHolder;
        }

        public static BaseMarker getBaseMarker(Builder builder) {
            return builder.baseMarker;
        }

        public static TimeSource getTimeSource(Builder builder) {
            return builder.timeSource;
        }

        public static ProviderHolder getProviderHolder(Builder builder) {
            return builder.providerHolder;
        }

        public static LocationManagerHolder getLocationManagerHolder(Builder builder) {
            return builder.locationManagerHolder;
        }

        public Builder setContext(final Context context) {
            this.context = context;
            return this;
        }

        public Builder setCommandExecutor(final CommandExecutor commandExecutor) {
            this.commandExecutor = commandExecutor;
            return this;
        }

        public Builder setPackageApi(final PackageSource packageApi) {
            this.packageApi = packageApi;
            return this;
        }

        public Builder setProviderHolder(final ProviderHolder providerHolder) {
            this.providerHolder = providerHolder;
            return this;
        }

        public Builder setSettings(final KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public Builder setAppInfoCollector(Observer2 infoCollector) {
            this.appInfoCollector = infoCollector;
            return this;
        }

        public Builder setClock(final Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setStoreProvider(StoreProvider storeProvider) {
            this.storeProvider = storeProvider;
            return this;
        }

        public Builder setEmptyHolder(EmptyHolder emptyHolder) {
            this.emptyHolder = emptyHolder;
            return this;
        }

        public Builder setSocketHolder(EmptyHolder3 socketHolder) {
            this.socketHolder = socketHolder;
            return this;
        }

        public Builder setReflectionReader(ReflectionReader reflectionReader) {
            this.reflectionReader = reflectionReader;
            return this;
        }

        public Builder setTimeSource(TimeSource timeSource) {
            this.timeSource = timeSource;
            return this;
        }

        public Builder setLocationManagerHolder(LocationManagerHolder holder) {
            this.locationManagerHolder = holder;
            return this;
        }

        public Builder setBaseMarker(BaseMarker checker) {
            this.baseMarker = checker;
            return this;
        }

        public Builder setBinding(Binding binding) {
            this.binding = binding;
            return this;
        }

        public Builder setEmptyMarker(EmptyMarker marker) {
            this.emptyMarker = marker;
            return this;
        }

        public Builder setRandom(SecureRandom random) {
            this.random = random;
            return this;
        }

        public Builder setInitializer(Initializer initializer) {
            this.initializer = initializer;
            return this;
        }

        public Builder setSdkMarker(SdkMarker3 marker) {
            this.sdkMarker = marker;
            return this;
        }

        public Builder setNoOpHolder(NoOpHolder holder) {
            this.noOpHolder = holder;
            return this;
        }

        public Builder setKeyAttestor(KeyAttestor keyAttestor) {
            this.keyAttestor = keyAttestor;
            return this;
        }

        public Builder setSystemInfoReader(SystemInfoReader systemInfoReader) {
            this.systemInfoReader = systemInfoReader;
            return this;
        }

        public Builder setCgroupReader(CgroupReader cgroupReader) {
            this.cgroupReader = cgroupReader;
            return this;
        }

        public Builder setAccountSource(AccountReader accountSource) {
            this.accountSource = accountSource;
            return this;
        }

        public Builder setSingletonHolder(SingletonHolder singletonHolder) {
            this.singletonHolder = singletonHolder;
            return this;
        }

        public Builder setFileScanner(ExistingFileScanner fileScanner) {
            this.fileScanner = fileScanner;
            return this;
        }

        public Builder setEmptyState(EmptyState emptyState) {
            this.emptyState = emptyState;
            return this;
        }

        public Builder setComponentHolder(ComponentHolder componentHolder) {
            this.componentHolder = componentHolder;
            return this;
        }

        public Builder setLocationHasher(LocationParcelHasher hasher) {
            this.locationHasher = hasher;
            return this;
        }

        public DeviceSignalsFactory build() {
            ApiLevels.checkNotNull(settings);
            ApiLevels.checkNotNull(context);
            ApiLevels.checkNotNull(commandExecutor);
            ApiLevels.checkNotNull(packageApi);
            ApiLevels.checkNotNull(providerHolder);
            ApiLevels.checkNotNull(appInfoCollector);
            ApiLevels.checkNotNull(clock);
            ApiLevels.checkNotNull(storeProvider);
            ApiLevels.checkNotNull(emptyHolder);
            ApiLevels.checkNotNull(socketHolder);
            ApiLevels.checkNotNull(reflectionReader);
            ApiLevels.checkNotNull(timeSource);
            ApiLevels.checkNotNull(locationManagerHolder);
            ApiLevels.checkNotNull(baseMarker);
            ApiLevels.checkNotNull(binding);
            ApiLevels.checkNotNull(emptyMarker);
            ApiLevels.checkNotNull(random);
            ApiLevels.checkNotNull(initializer);
            ApiLevels.checkNotNull(sdkMarker);
            ApiLevels.checkNotNull(noOpHolder);
            ApiLevels.checkNotNull(keyAttestor);
            ApiLevels.checkNotNull(systemInfoReader);
            ApiLevels.checkNotNull(cgroupReader);
            ApiLevels.checkNotNull(accountSource);
            ApiLevels.checkNotNull(singletonHolder);
            ApiLevels.checkNotNull(fileScanner);
            ApiLevels.checkNotNull(emptyState);
            ApiLevels.checkNotNull(componentHolder);
            ApiLevels.checkNotNull(locationHasher);
            return new DeviceSignalsFactory(this);
        }
    }

    public static final List<String> DEFAULT_ROOT_PACKAGES;

    static {
        DEFAULT_ROOT_PACKAGES = new ArrayList<>();
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant004);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant005);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant006);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant007);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant008);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant009);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant010);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant011);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant012);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant013);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant014);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant015);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant016);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant017);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant018);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant019);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant020);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant021);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant022);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant023);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant024);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant025);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant026);
        DEFAULT_ROOT_PACKAGES.add(ConstantStrings2.constant027);
    }

    public static final List<String> DEFAULT_HOOK_PACKAGES;

    static {
        DEFAULT_HOOK_PACKAGES = new ArrayList<>();
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant028);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant029);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant030);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant031);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant032);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant033);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant034);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant035);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant036);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant037);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant038);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant039);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant040);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant041);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant042);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant043);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant044);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant045);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant046);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant047);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant048);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant049);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant050);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant051);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant052);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant053);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant054);
        DEFAULT_HOOK_PACKAGES.add(ConstantStrings2.constant055);
    }

    public static final List<String> DEFAULT_EMULATOR_PROPS;

    static {
        DEFAULT_EMULATOR_PROPS = new ArrayList<>();
        DEFAULT_EMULATOR_PROPS.add(ConstantStrings2.constant089);
        DEFAULT_EMULATOR_PROPS.add(ConstantStrings2.constant090);
        DEFAULT_EMULATOR_PROPS.add(ConstantStrings2.constant091);
        DEFAULT_EMULATOR_PROPS.add(ConstantStrings2.constant092);
        DEFAULT_EMULATOR_PROPS.add(ConstantStrings2.constant093);
        DEFAULT_EMULATOR_PROPS.add(ConstantStrings2.constant094);
        DEFAULT_EMULATOR_PROPS.add(ConstantStrings2.constant095);
    }

    public static final List<String> DEFAULT_BUILD_FIELDS;

    static {
        DEFAULT_BUILD_FIELDS = new ArrayList<>();
        DEFAULT_BUILD_FIELDS.add(ConstantStrings2.constant076);
        DEFAULT_BUILD_FIELDS.add(ConstantStrings2.constant077);
    }

    public static final List<String> DEFAULT_SYSTEM_PATHS;

    static {
        DEFAULT_SYSTEM_PATHS = new ArrayList<>();
        DEFAULT_SYSTEM_PATHS.add(ConstantStrings2.constant001);
        DEFAULT_SYSTEM_PATHS.add(ConstantStrings2.constant002);
        DEFAULT_SYSTEM_PATHS.add(ConstantStrings2.constant003);
    }

    public static final List<String> DEFAULT_FRIDA_PATHS;

    static {
        DEFAULT_FRIDA_PATHS = new ArrayList<>();
        DEFAULT_FRIDA_PATHS.add(ConstantStrings2.constant106);
        DEFAULT_FRIDA_PATHS.add(ConstantStrings2.constant107);
        DEFAULT_FRIDA_PATHS.add(ConstantStrings2.constant108);
        DEFAULT_FRIDA_PATHS.add(ConstantStrings2.constant109);
        DEFAULT_FRIDA_PATHS.add(ConstantStrings2.constant110);
        DEFAULT_FRIDA_PATHS.add(ConstantStrings2.constant111);
        DEFAULT_FRIDA_PATHS.add(ConstantStrings2.constant112);
    }

    public static final List<String> DEFAULT_SU_PATHS;

    static {
        DEFAULT_SU_PATHS = new ArrayList<>();
        DEFAULT_SU_PATHS.add(ConstantStrings2.constant073);
    }

    public static final List<String> DEFAULT_MAGISK_PATHS;

    static {
        DEFAULT_MAGISK_PATHS = new ArrayList<>();
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant096);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant097);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant098);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant099);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant100);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant101);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant102);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant103);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant104);
        DEFAULT_MAGISK_PATHS.add(ConstantStrings2.constant105);
    }

    public static final List<String> DEFAULT_HOOK_FRAMEWORKS;

    static {
        DEFAULT_HOOK_FRAMEWORKS = new ArrayList<>();
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant001);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant002);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant003);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant004);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant005);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant006);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant007);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant008);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant009);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant010);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant011);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant012);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant013);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant014);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant015);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant016);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant017);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant018);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant019);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant020);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant021);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant022);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant023);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant024);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant025);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant026);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant027);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant028);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant029);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant030);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant031);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant032);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant033);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant034);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant035);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant036);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant037);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant038);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant039);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant040);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant041);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant042);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant043);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant044);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant045);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant046);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant047);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant048);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant049);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant050);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant051);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant052);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant053);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant054);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant055);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant056);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant057);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant058);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant059);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant060);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant061);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant062);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant063);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant064);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant065);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant066);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant067);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant068);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant069);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant070);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant071);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant072);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant073);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant074);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant075);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant076);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant077);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant078);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant079);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant080);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant081);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant082);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant083);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant084);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant085);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant086);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant087);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant088);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant089);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant090);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant091);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant092);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant093);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant094);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant095);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant096);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant097);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant098);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant099);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant100);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant101);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant102);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant103);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant104);
        DEFAULT_HOOK_FRAMEWORKS.add(StringConstants3.stringConstant105);
    }

    public static final List<String> DEFAULT_MOCK_PACKAGES;

    static {
        DEFAULT_MOCK_PACKAGES = new ArrayList<>();
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant106);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant107);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant108);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant109);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant110);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant111);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant112);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant113);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant114);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant115);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant116);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant117);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant118);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant119);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant120);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant121);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant122);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant123);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant124);
        DEFAULT_MOCK_PACKAGES.add(StringConstants3.stringConstant125);
    }

    public static final List<String> DEFAULT_PROC_PROPS = Arrays.asList(
            ConstantStrings2.constant074, ConstantStrings2.constant075);

    public static final List<String> DEFAULT_ADB_PROPS = Arrays.asList(
            ConstantStrings2.constant083,
            ConstantStrings2.constant084,
            ConstantStrings2.constant085,
            ConstantStrings2.constant086,
            ConstantStrings2.constant087);

    public static final List<String> DEFAULT_BOARD_PROPS =
            Collections.singletonList(ConstantStrings2.constant088);

    public static final List<String> DEFAULT_SENSOR_PROPS = Arrays.asList(
            ConstantStrings2.constant080, ConstantStrings2.constant081,
            ConstantStrings2.constant082);

    public static final List<String> DEFAULT_SENSOR_FIELDS = Arrays.asList(
            ConstantStrings2.constant056, ConstantStrings2.constant057,
            ConstantStrings2.constant058, ConstantStrings2.constant059,
            ConstantStrings2.constant060, ConstantStrings2.constant061,
            ConstantStrings2.constant062, ConstantStrings2.constant063,
            ConstantStrings2.constant064, ConstantStrings2.constant065,
            ConstantStrings2.constant066, ConstantStrings2.constant067,
            ConstantStrings2.constant068, ConstantStrings2.constant069,
            ConstantStrings2.constant070, ConstantStrings2.constant071,
            ConstantStrings2.constant072);

    public static final List<String> DEFAULT_TELEPHONY_FIELDS = Arrays.asList(
            ConstantStrings2.constant078, ConstantStrings2.constant079);

    public DeviceSignalsFactory(final Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        final boolean keepDefaults = Builder.getSettings(builder).getBoolean(
                StringConstants10.stringConstant031, false);
        this.appInfoLimit = Builder.getSettings(builder).getInt(
                StringConstants10.stringConstant023, 0);
        this.rootPackages = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant010, DEFAULT_ROOT_PACKAGES);
        this.hookPackages = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant011, DEFAULT_HOOK_PACKAGES);
        this.emulatorProps = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant012, DEFAULT_EMULATOR_PROPS);
        this.buildFields = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant013, DEFAULT_BUILD_FIELDS);
        this.systemPaths = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant014, DEFAULT_SYSTEM_PATHS);
        this.classNames = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant026, DEFAULT_FRIDA_PATHS);
        this.suPaths = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant027, DEFAULT_SU_PATHS);
        this.magiskPaths = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant028, DEFAULT_MAGISK_PATHS);
        this.sensitiveFiles = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant021, DEFAULT_HOOK_FRAMEWORKS);
        this.deviceKeys = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant020, DEFAULT_MOCK_PACKAGES);
        this.propertyNames = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant030, DEFAULT_PROC_PROPS);
        final List<String> mapsRaw = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant033, DEFAULT_ADB_PROPS);
        final List<String> processRaw = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant034, DEFAULT_BOARD_PROPS);
        final List<String> psRaw = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant035, DEFAULT_SENSOR_PROPS);
        this.sensorNames = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant036, DEFAULT_SENSOR_FIELDS);
        this.telephonyFields = Builder.getSettings(builder).getList(
                StringConstants10.stringConstant038, DEFAULT_TELEPHONY_FIELDS);
        if (keepDefaults) {
            if (!this.rootPackages.equals(DEFAULT_ROOT_PACKAGES)) {
                this.rootPackages.addAll(DEFAULT_ROOT_PACKAGES);
            }
            if (!this.hookPackages.equals(DEFAULT_HOOK_PACKAGES)) {
                this.hookPackages.addAll(DEFAULT_HOOK_PACKAGES);
            }
            if (!this.emulatorProps.equals(DEFAULT_EMULATOR_PROPS)) {
                this.emulatorProps.addAll(DEFAULT_EMULATOR_PROPS);
            }
            if (!this.buildFields.equals(DEFAULT_BUILD_FIELDS)) {
                this.buildFields.addAll(DEFAULT_BUILD_FIELDS);
            }
            if (!this.systemPaths.equals(DEFAULT_SYSTEM_PATHS)) {
                this.systemPaths.addAll(DEFAULT_SYSTEM_PATHS);
            }
            if (!this.classNames.equals(DEFAULT_FRIDA_PATHS)) {
                this.classNames.addAll(DEFAULT_FRIDA_PATHS);
            }
            if (!this.suPaths.equals(DEFAULT_SU_PATHS)) {
                this.suPaths.addAll(DEFAULT_SU_PATHS);
            }
            if (!this.magiskPaths.equals(DEFAULT_MAGISK_PATHS)) {
                this.magiskPaths.addAll(DEFAULT_MAGISK_PATHS);
            }
            if (!this.sensitiveFiles.equals(DEFAULT_HOOK_FRAMEWORKS)) {
                this.sensitiveFiles.addAll(DEFAULT_HOOK_FRAMEWORKS);
            }
            if (!this.deviceKeys.equals(DEFAULT_MOCK_PACKAGES)) {
                this.deviceKeys.addAll(DEFAULT_MOCK_PACKAGES);
            }
            if (!this.propertyNames.equals(DEFAULT_PROC_PROPS)) {
                this.propertyNames.addAll(DEFAULT_PROC_PROPS);
            }
            if (!mapsRaw.equals(DEFAULT_ADB_PROPS)) {
                mapsRaw.addAll(DEFAULT_ADB_PROPS);
            }
            if (!processRaw.equals(DEFAULT_BOARD_PROPS)) {
                processRaw.addAll(DEFAULT_BOARD_PROPS);
            }
            if (!psRaw.equals(DEFAULT_SENSOR_PROPS)) {
                psRaw.addAll(DEFAULT_SENSOR_PROPS);
            }
            if (!this.sensorNames.equals(DEFAULT_SENSOR_FIELDS)) {
                this.sensorNames.addAll(DEFAULT_SENSOR_FIELDS);
            }
            if (!this.telephonyFields.equals(DEFAULT_TELEPHONY_FIELDS)) {
                this.telephonyFields.addAll(DEFAULT_TELEPHONY_FIELDS);
            }
        }
        this.mapsKeywords = new ArrayList<>();
        for (final String keyword : mapsRaw) {
            this.mapsKeywords.add(keyword.toLowerCase(Locale.US));
        }
        this.processKeywords = new ArrayList<>();
        for (final String keyword : processRaw) {
            this.processKeywords.add(keyword.toLowerCase(Locale.US));
        }
        this.psKeywords = new ArrayList<>();
        for (final String keyword : psRaw) {
            this.psKeywords.add(keyword.toLowerCase(Locale.US));
        }
        if (Builder.getSettings(builder).getBoolean(StringConstants10.stringConstant064, false)) {
            this.systemPaths.addAll(getDownloadDirectories(Builder.getContext(builder)));
        }
        this.commandExecutor = Builder.getCommandExecutor(builder);
        this.packageApi = Builder.getPackageApi(builder);
        this.providerHolder = Builder.getProviderHolder(builder);
        this.appInfoCollector = Builder.getAppInfoCollector(builder);
        this.clock = Builder.getClock(builder);
        this.storeProvider = Builder.getStoreProvider(builder);
        this.classHolder = Builder.getEmptyHolder(builder);
        this.socketHolder = Builder.getSocketHolder(builder);
        this.settings = Builder.getSettings(builder);
        this.reflectionReader = Builder.getReflectionReader(builder);
        this.accessibilityHolder = Builder.getTimeSource(builder);
        this.locationManagerHolder = Builder.getLocationManagerHolder(builder);
        this.mockLocationChecker = Builder.getBaseMarker(builder);
        this.binding = Builder.getBinding(builder);
        this.emptyMarker = Builder.getEmptyMarker(builder);
        this.random = Builder.getRandom(builder);
        this.initializer = Builder.getInitializer(builder);
        this.sdkMarker = Builder.getSdkMarker(builder);
        this.noOpHolder = Builder.getNoOpHolder(builder);
        this.keyAttestor = Builder.getKeyAttestor(builder);
        this.systemInfoReader = Builder.getSystemInfoReader(builder);
        this.cgroupReader = Builder.getCgroupReader(builder);
        this.accountSource = Builder.getAccountSource(builder);
        this.singletonHolder = Builder.getSingletonHolder(builder);
        this.fileScanner = Builder.getFileScanner(builder);
        this.emptyState = Builder.getEmptyState(builder);
        this.componentHolder = Builder.getComponentHolder(builder);
        this.locationHasher = Builder.getLocationHasher(builder);
    }

    public static List<String> getDownloadDirectories(final Context context) {
        try {
            List<String> directories = new ArrayList<>();

            final File externalAppDir = context.getExternalFilesDir(null);
            if (externalAppDir != null) {
                directories.add(new File(externalAppDir, ConstantStrings2.constant113)
                        .getAbsolutePath());
            }
            final File rootDir = new File(Environment.getExternalStorageDirectory(),
                    ConstantStrings2.constant114 + "/" + ConstantStrings2.constant113);
            directories.add(rootDir.getAbsolutePath());

            return directories;
        } catch (Throwable ignored) {}
        return Collections.emptyList();
    }

    @Override
    public DeviceSignals create(final boolean includeAppInfos) {
        final Provider provider = this.providerHolder.getProvider();
        final NameVersionKey adId = collectAppSetId();
        final SystemInfo systemInfo = this.readSystemInfoIfEnabled();
        final TaggedValue combined = this.queryCombinedIfEnabled();
        final List<AccessibilityServiceInfo> accessibilityServices;
        final List<AccessibilityServiceInfo> enabledAccessibilityServices;
        boolean accessibilityEnabled = false;
        if (this.settings.getBoolean(StringConstants10.stringConstant040, true)) {
            this.singletonHolder.getClass();
            accessibilityEnabled = SingletonHolder.initialized.get();
        }
        if (accessibilityEnabled
                || this.settings.getBoolean(StringConstants10.stringConstant042, false)) {
            final AccessibilityManager manager = this.accessibilityHolder.accessibilityManager;
            accessibilityServices = manager != null
                    ? manager.getInstalledAccessibilityServiceList() : null;
            final AccessibilityManager enabledManager = this.accessibilityHolder.accessibilityManager;
            enabledAccessibilityServices = enabledManager != null
                    ? enabledManager.getEnabledAccessibilityServiceList(
                            AccessibilityServiceInfo.FEEDBACK_ALL_MASK) : null;
        } else {
            accessibilityServices = null;
            enabledAccessibilityServices = null;
        }
        final DeviceSignals.Builder builder = new DeviceSignals.Builder();
        builder.installedPackages = this.packageApi
                .getComponentNames("android.permission.ACCESS_MOCK_LOCATION");
        final List<String> existingSystemDirectories = new ArrayList<>();
        for (final String path : this.systemPaths) {
            try {
                final File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
            } catch (Exception ignored) {
                continue;
            }
            existingSystemDirectories.add(path);
        }
        builder.sensorNames = existingSystemDirectories;
        final String pathEnv = System.getenv("PATH");
        final List<String> suBinDirs = new ArrayList<>();
        if (pathEnv != null) {
            for (final String dir : pathEnv.split(":")) {
                final File suFile = new File(dir, "su");
                if (suFile.exists()) {
                    suBinDirs.add(dir);
                }
            }
        }
        builder.carrierNames = suBinDirs;
        builder.wifiSsids = this.packageApi.isRooted()
                && this.settings.getBoolean(StringConstants10.stringConstant059, false)
                ? this.filterPackages(DEFAULT_HOOK_PACKAGES, true)
                : this.filterPackages(this.hookPackages, false);
        builder.bluetoothNames = this.packageApi.isRooted()
                && this.settings.getBoolean(StringConstants10.stringConstant059, false)
                ? this.filterPackages(DEFAULT_ROOT_PACKAGES, true)
                : this.filterPackages(this.rootPackages, false);
        builder.processNames = this.queryWritableMountedEmulatorProcesses();
        builder.accountTypes = this.queryActiveBuildFields();
        List<String> buildTags;
        try {
            final String[] values = AttributeMap.getAbis();
            if (values != null) {
                buildTags = Arrays.asList(values);
            } else {
                buildTags = null;
            }
        } catch (final Exception e) {
            buildTags = null;
        }
        builder.buildTags = buildTags;
        String deviceName = null;
        try {
            deviceName = Build.BOARD;
        } catch (Throwable ignored) {}
        builder.deviceName = deviceName;
        String brand = null;
        try {
            brand = Build.FINGERPRINT;
        } catch (Throwable ignored) {}
        builder.brand = brand;
        String hardwareName = null;
        try {
            hardwareName = Build.BOOTLOADER;
        } catch (Throwable ignored) {}
        builder.hardwareName = hardwareName;
        String boardName = null;
        try {
            boardName = Build.BRAND;
        } catch (Throwable ignored) {}
        builder.boardName = boardName;
        builder.fingerprint = AttributeMap.getDevice();
        String productName = null;
        try {
            productName = Build.PRODUCT;
        } catch (Throwable ignored) {}
        builder.productName = productName;
        builder.manufacturer = AttributeMap.getModel();
        String androidId = null;
        try {
            androidId = Build.TAGS;
        } catch (Throwable ignored) {}
        builder.androidId = androidId;
        String modelName = null;
        try {
            modelName = Build.HARDWARE;
        } catch (Throwable ignored) {}
        builder.modelName = modelName;
        builder.bootloader = AttributeMap.getManufacturer();
        String displayId = null;
        try {
            displayId = Build.DISPLAY;
        } catch (Throwable ignored) {}
        builder.displayId = displayId;
        String serialNumber = null;
        try {
            serialNumber = Build.USER;
        } catch (Throwable ignored) {}
        builder.serialNumber = serialNumber;
        builder.country = provider != null ? provider.first : null;
        builder.sdkVersion = provider != null ? provider.second : null;
        List<CacheKey3> appInfos;
        if (includeAppInfos && this.appInfoLimit > 0) {
            try {
                // The collected list is cached and refreshed at most every LIST_CACHE_MILLIS.
                if (AttributeMap.isOlderThan(this.appInfosCachedAt, this.clock.now(),
                        LIST_CACHE_MILLIS)) {
                    final List<CacheKey3> collected =
                            ((AppInfoCollector) this.appInfoCollector).collectAppInfos();
                    this.cachedAppInfos = collected != null
                            ? collected.subList(0, Math.min(this.appInfoLimit, collected.size()))
                            : null;
                    this.appInfosCachedAt = this.clock.now();
                }
                if (this.cachedAppInfos != null) {
                    appInfos = new ArrayList<>(this.cachedAppInfos);
                } else {
                    appInfos = null;
                }
            } catch (Throwable ignored) {
                appInfos = null;
            }
        } else {
            appInfos = null;
        }
        builder.simSlots = appInfos != null ? new ArrayList<>(appInfos) : null;
        builder.mountPoints = this.findPresentClassNames();
        builder.cpuAbis = this.packageApi.isRooted()
                && this.settings.getBoolean(StringConstants10.stringConstant059, false)
                ? this.filterPackages(DEFAULT_SU_PATHS, true)
                : this.filterPackages(this.suPaths, false);
        builder.buildProps = this.collectMagiskMetaData();
        builder.rooted = this.isPortInUse();
        final List<String> existingSensitiveFiles = new ArrayList<>();
        for (final String file : this.sensitiveFiles) {
            try {
                if (!new File(file).exists()) {
                    continue;
                }
            } catch (Exception ignored) {
                continue;
            }
            existingSensitiveFiles.add(file);
        }
        builder.gatewayAddrs = existingSensitiveFiles;
        builder.dnsServers = this.packageApi.isRooted()
                && this.settings.getBoolean(StringConstants10.stringConstant059, false)
                ? this.filterPackages(DEFAULT_MOCK_PACKAGES, true)
                : this.filterPackages(this.deviceKeys, false);
        builder.tablet = AttributeMap.isDebuggable();
        builder.virtual = Debug.isDebuggerConnected();
        String filesDir;
        try {
            File f = CoreUtils.appContext.getFilesDir();
            if (f != null) {
                filesDir = f.getPath();
            } else {
                filesDir = null;
            }
        } catch (Exception ignored) {
            filesDir = null;
        }
        builder.ipAddress = filesDir;
        builder.debuggable = this.hasHookLikePackages();
        builder.displayNames = this.queryAppsWithVerifiedManifest();
        final List<String> availablePermissions = new ArrayList<>();
        for (final String name : this.propertyNames) {
            if (Boolean.TRUE.equals(this.packageApi.checkPermission(name))) {
                availablePermissions.add(name);
            }
        }
        builder.networkTypes = availablePermissions.isEmpty() ? null : availablePermissions;
        builder.batteryStates = this.scanSuspiciousMaps();
        builder.pairedDevices = this.scanSuspiciousProcesses();
        builder.gpuNames = this.scanSuspiciousProcessList();
        builder.mediaDrms = this.findPresentSensorFiles();
        builder.emulator = SdkUtils.isLegacyDirectoryPresent();
        builder.cpuFeatures = this.getFilteredExecLines();
        builder.timeZoneId = this.reflectionReader.readStaticField(StringTable4.constant02);
        builder.buildType = this.reflectionReader.readStaticField(StringTable4.constant11);
        builder.adId = this.reflectionReader.readStaticField(StringTable4.constant03);
        builder.locale = this.reflectionReader.readStaticField(StringTable4.constant04);
        builder.screenDensity = this.reflectionReader.readStaticField(StringTable4.constant05);
        builder.language = this.reflectionReader.readStaticField(StringTable4.constant06);
        builder.userAgent = this.reflectionReader.readStaticField(StringTable4.constant10);
        builder.osVersion = this.reflectionReader.readStaticField(StringTable4.constant07);
        builder.cpuModel = this.reflectionReader.readStaticField(StringTable4.constant08);
        builder.hostArch = this.reflectionReader.readStaticField(StringTable4.constant09);
        builder.hostName = this.reflectionReader.readStaticField(StringTable4.constant12);
        builder.deviceProfile = this.storeProvider.getDataStore();
        builder.inputDevices = this.listAccessibilityPackages(accessibilityServices);
        builder.kernelFeatures = this.listEnabledAccessibilityPackages(enabledAccessibilityServices);
        builder.signalHints = this.getTopAccessibilityServices(enabledAccessibilityServices);
        builder.hasAccelerometer = this.probeTestProvider();
        builder.hasGyroscope = this.isMockLocationDetected();
        builder.kernelVersion = this.readPrimaryExecOutput();
        builder.buildId = this.readSecondaryExecOutput();
        builder.sensorProfiles = this.collectProfileInfos();
        builder.uptime = TimestampCache.getInstance().getTimestamp();
        builder.ssid = adId != null ? adId.name : null;
        builder.batteryLevel = adId != null ? Integer.valueOf(adId.version) : null;
        builder.bluetoothMac = this.readFirstLineOfFile();
        builder.wifiMac = combined != null ? combined.key : null;
        builder.imei = combined != null && combined.value != null ? SdkException.describe(combined.value) : null;
        builder.sdkLevel = this.getSharedUserId();
        builder.cpuArch = systemInfo != null ? systemInfo.first : null;
        builder.gpuVendor = systemInfo != null ? systemInfo.second : null;
        builder.screenDpi = this.getProcessImportance();
        builder.screenHeight = this.getCgroupPath();
        builder.installSources = this.getAccounts();
        builder.packageHashes = this.listDownloadedFiles();
        builder.systemSettings = this.getFilteredEnvironment();
        builder.sessionId = this.readApkFd();
        builder.timestampString = this.getApkSourceDir();
        builder.adbEnabled = this.verifyAttestation();
        builder.installerId = this.getMockLocationString();
        builder.batteryHealth = this.getMockLocationHash();
        return builder.build();
    }

    private List<String> scanSuspiciousProcessList() {
        try {
            List<String> ps = new ArrayList<>();
            if (psKeywords != null && !psKeywords.isEmpty()) {
                final int pid = android.os.Process.myPid();
                final String processList = String
                        .format(new ProcessListCommandTemplate().toString(), Integer.valueOf(pid));
                final String[] parts = processList.split(" ");
                final InputStream inputStream = commandExecutor.runtime.exec(parts, null)
                        .getInputStream();
                if (inputStream != null) {
                    final Scanner scanner = new Scanner(inputStream);
                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine();
                        line = line.toLowerCase(Locale.US);
                        for (String key : psKeywords) {
                            if (line.contains(key)) {
                                ps.add(line);
                                break;
                            }
                        }
                    }
                } else {
                    ps = null;
                }
            }
            return ps;
        } catch (Throwable ignored) {
            return null;
        }
    }

    private List<String> scanSuspiciousProcesses() {
        try {
            List<String> processes = new ArrayList<>();
            if (processKeywords != null && !processKeywords.isEmpty()) {
                final int pid = android.os.Process.myPid();
                final String psCmd = String.format(new ProcessCommandTemplate().toString(),
                        Integer.valueOf(pid));
                final String[] split = psCmd.split(" ");
                final InputStream stream = commandExecutor.runtime.exec(split, null)
                        .getInputStream();
                if (stream != null) {
                    final Scanner scanner = new Scanner(stream);
                    while (scanner.hasNextLine()) {
                        String line = scanner.nextLine();
                        line = line.toLowerCase(Locale.US);
                        for (String kw : processKeywords) {
                            if (line.contains(kw)) {
                                processes.add(line);
                                break;
                            }
                        }
                    }
                } else {
                    processes = null;
                }
            }
            return processes;
        } catch (Throwable ignored) {
            return null;
        }
    }

    private List<String> scanSuspiciousMaps() {
        List<String> maps;
        BufferedReader reader = null;
        try {
            maps = new ArrayList<>();
            if (mapsKeywords != null && !mapsKeywords.isEmpty()) {
                final String mapsPath = String.format(new MapsPathTemplate().toString(),
                        Integer.valueOf(android.os.Process.myPid()));
                sdkMarker.getClass();
                reader = new BufferedReader(new FileReader(mapsPath));
                String line;
                while ((line = reader.readLine()) != null) {
                    String lower = line.toLowerCase(Locale.US);
                    for (String kw : mapsKeywords) {
                        if (lower.contains(kw.toLowerCase(Locale.US))) {
                            maps.add(line);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            maps = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {}
            }
        }
        return maps;
    }

    private TaggedValue queryCombinedIfEnabled() {
        synchronized (this) {
            if (this.settings.getBoolean(StringConstants10.stringConstant053, true)) {
                try {
                    long cacheMillis = this.settings.getLong(
                            StringConstants10.stringConstant052, ATTESTATION_CACHE_MILLIS);
                    if (AttributeMap.isOlderThan(this.attestationCachedAt, this.clock
                            .now(), cacheMillis)) {
                        this.attestation = this.keyAttestor.getAttestationExtensionValue();
                        this.attestationCachedAt = this.clock.now();
                    }
                    return this.attestation;
                } catch (Throwable ignored) {
                    this.attestation = null;
                    this.attestationCachedAt = this.clock.now();
                }
            }
            return null;
        }
    }

    private SystemInfo readSystemInfoIfEnabled() {
        if (this.settings.getBoolean("ki_en", false)) {
            SystemInfo info;
            try
            {
                info = this.systemInfoReader.getSystemInfo();
            }
            catch (Throwable ignored)
            {
                info = null;
            }
            return info;
        }
        return null;
    }

    private NameVersionKey collectAppSetId()
    {
        NameVersionKey appSetInfo;
        if (this.settings.getBoolean(StringConstants10.stringConstant049, true))
        {
            final long timeoutMillis = this.settings.getLong(
                    StringConstants10.stringConstant050, TIMEOUT_MILLIS);
            this.initializer.getClass();
            try
            {
                if (AttributeMap.isPlayServicesAvailable(CoreUtils.appContext) &&
                    PlayServicesReflection
                        .isClassPresent("com.google.android.gms.appset.AppSetIdClient"))
                {
                    final AppSetIdInfo baseAppSetIdInfo =
                            (AppSetIdInfo) Tasks.await(
                                    AppSet.getClient(CoreUtils.appContext).getAppSetIdInfo(),
                                    timeoutMillis, TimeUnit.MILLISECONDS);
                    appSetInfo = new NameVersionKey(baseAppSetIdInfo.getId(),
                            baseAppSetIdInfo.getScope());
                }
                else
                {
                    appSetInfo = null;
                }
            }
            catch (final Throwable ignored)
            {
                appSetInfo = null;
            }
        }
        else
        {
            appSetInfo = null;
        }
        return appSetInfo;
    }

    /**
     * Counts installed packages whose names contain, or are contained in, this app's package name.
     *
     * @return True when more than one such package exists, or null if the list is unavailable.
     */
    private Boolean hasHookLikePackages()
    {
        Boolean isDebuggable;
        Set<String> names;
        try
        {
            names = this.packageApi.getPackageNames(false);
            if (names != null)
            {
                int nameCount = 0;
                final String variable = CoreUtils.appContext.getPackageName();
                final Iterator<String> iterator = names.iterator();
                while (iterator.hasNext())
                {
                    final String name = iterator.next();
                    if (variable.contains(name) || name.contains(variable))
                    {
                        nameCount++;
                    }
                }
                isDebuggable = nameCount > 1;
            }
            else
            {
                isDebuggable = null;
            }
        }
        catch (final Throwable ignored)
        {
            isDebuggable = null;
        }
        return isDebuggable;
    }

    private List<String> queryAppsWithVerifiedManifest()
    {
        List<String> apps;

        try
        {
            final List<PackageDetails> rawApps = this.packageApi.listAppsFiltered(true,
                    true, 128);
            if (rawApps != null)
            {
                apps = new ArrayList<>();

                for (PackageDetails candidate : rawApps)
                {
                    Bundle meta = candidate.metaData;
                    if (meta != null && meta.containsKey(new MetaDataKey().toString()))
                    {
                        apps.add(candidate.packageName);
                    }
                }
            }
            else
            {
                apps = null;
            }
        }
        catch (final Throwable ignored)
        {
            apps = null;
        }

        return apps;
    }

    public Boolean isMockLocationDetected()
    {
        if (this.settings.getBoolean(StringConstants10.stringConstant045, true))
        {
            this.emptyMarker.getClass();
            final Location loc = new Location("");
            final double latitude = random.nextDouble();
            final double longitude = random.nextDouble();
            loc.setLatitude(latitude);
            loc.setLongitude(longitude);
            if (ApiLevels.isMockLocationApi())
            {
                loc.setMock(true);
                this.locationHasher.getClass();
                if (!loc.isMock())
                {
                    return Boolean.TRUE;
                }
            }
            return loc.getLatitude() != latitude ||
                   loc.getLongitude() != longitude;
        }
        return null;
    }

    private Boolean isPortInUse()
    {
        Boolean inUse;

        if (this.settings.getBoolean(StringConstants10.stringConstant029, true))
        {
            try
            {
                this.socketHolder.getClass();
                boolean opened;
                synchronized (EmptyHolder3.class)
                {
                    try
                    {
                        TrafficStats.setThreadStatsTag(44153805);
                        new ServerSocket(27042).close();
                        opened = true;
                    }
                    catch (BindException e)
                    {
                        // Binding fails when another process already listens on the port.
                        opened = false;
                    }
                }
                inUse = !opened;
            }
            catch (final Throwable ignored)
            {
                inUse = null;
            }
        }
        else
        {
            inUse = null;
        }

        return inUse;
    }

    public List<Token> buildAccessibilityTokens(
        final List<AccessibilityServiceInfo> services)
    {
        try
        {
            final Set<Token> tokens = new HashSet<>();
            final Set<String> seen = new HashSet<>();
            for (AccessibilityServiceInfo service : services)
            {
                String packageName = null;
                try
                {
                    packageName = service.getResolveInfo().serviceInfo.packageName;
                }
                catch (Throwable ignored)
                {
                }

                if (packageName != null && !seen.contains(packageName))
                {
                    this.singletonHolder.getClass();
                    if (!SingletonHolder.initialized.get())
                    {
                        tokens.add(new Token(packageName));
                        seen.add(packageName);
                    }
                    else
                    {
                        String label = null;
                        try
                        {
                            label = this.packageApi.getApplicationLabel(packageName);
                        }
                        catch (Throwable ignored)
                        {
                        }

                        Boolean debuggable = null;
                        try
                        {
                            PackageDetails details =
                                    this.packageApi.findApp(packageName, 0);
                            debuggable = (details != null) && details.isDebuggable;
                        }
                        catch (Throwable ignored)
                        {
                        }

                        tokens.add(new Token(packageName, label, debuggable));
                        seen.add(packageName);
                    }
                }
            }
            return new ArrayList<>(tokens);
        }
        catch (final Throwable ignored)
        {
        }

        return null;
    }

    public List<Token> getTopAccessibilityServices(
        final List<AccessibilityServiceInfo> services)
    {
        List<Token> topServices = null;

        if (this.settings.getBoolean(StringConstants10.stringConstant042, false))
        {
            try
            {
                final int limit = this.settings.getInt(
                    StringConstants10.stringConstant043, 10);

                List<Token> tokens = this.buildAccessibilityTokens(services);

                if (tokens != null)
                {
                    Collections.sort(tokens, new Comparator<Token>()
                    {
                        @Override
                        public int compare(final Token a, final Token b)
                        {
                            return a.value.compareTo(b.value);
                        }
                    });
                }

                if (tokens != null)
                {
                    topServices = tokens.subList(0, Math.min(limit, tokens.size()));
                }
            }
            catch (final Throwable ignored)
            {
            }
        }

        return topServices;
    }

    public List<String> listEnabledAccessibilityPackages(final List<AccessibilityServiceInfo> services)
    {
        if (settings.getBoolean(StringConstants10.stringConstant040, true))
        {
            this.singletonHolder.getClass();
            if (SingletonHolder.initialized.get())
            {
                try
                {
                    final int limit = settings.getInt(StringConstants10.stringConstant041, 10);
                    List<String> servicePackages = this.filterAccessibilityPackages(services);
                    if (servicePackages != null)
                    {
                        return servicePackages.subList(
                            0, Math.min(limit, servicePackages.size()));
                    }
                }
                catch (final Throwable ignored)
                {
                }
            }
        }

        return null;
    }

    public List<String> listAccessibilityPackages(final List<AccessibilityServiceInfo> services)
    {
        if (settings.getBoolean(StringConstants10.stringConstant040, true))
        {
            this.singletonHolder.getClass();
            if (SingletonHolder.initialized.get())
            {
                try
                {
                    final int limit = settings.getInt(StringConstants10.stringConstant041, 10);
                    List<String> servicePackages = this.filterAccessibilityPackages(services);
                    if (servicePackages != null)
                    {
                        return servicePackages.subList(
                            0, Math.min(limit, servicePackages.size()));
                    }
                }
                catch (final Throwable ignored)
                {
                }
            }
        }

        return null;
    }

    private List<String> queryWritableMountedEmulatorProcesses()
    {
        List<String> processes = new ArrayList<>();
        final String[] mountLines = this.commandExecutor.execLines(MOUNTS_EXEC_ARGS, null);

        if (mountLines == null)
        {
            processes = null;
        }
        else
        {
            for (final String line : mountLines)
            {
                final String[] parts = line.split(" ");
                if (parts.length >= 4)
                {
                    final String candidateDevice = parts[1];
                    final List<String> options = Arrays.asList(parts[3].split(","));
                    for (final String emulatorDevice : this.emulatorProps)
                    {
                        if (candidateDevice.equalsIgnoreCase(emulatorDevice) &&
                            options.contains("rw"))
                        {
                            processes.add(emulatorDevice);
                        }
                    }
                }
            }
        }
        return processes;
    }

    private List<String> queryActiveBuildFields()
    {
        List<String> active = new ArrayList<>();
        final String[] outputLines = this.commandExecutor.execLines(LINES_EXEC_ARGS, null);

        if (outputLines == null)
        {
            active = null;
        }
        else
        {
            for (final String line : outputLines)
            {
                if (this.buildFields.contains(line))
                {
                    active.add(line);
                }
            }
        }
        return active;
    }

    public List<String> getFilteredExecLines()
    {
        List<String> matchedLines = null;

        final boolean enabled = this.settings.getBoolean(
                StringConstants10.stringConstant039, true);
        if (enabled)
        {
            matchedLines = new ArrayList<>();
            final String[] lines = this.commandExecutor.execLines(LINES_EXEC_ARGS, null);

            if (lines == null)
            {
                matchedLines = null;
            }
            else
            {
                for (final String line : lines)
                {
                    if (this.telephonyFields.contains(line))
                    {
                        matchedLines.add(line);
                    }
                }
            }
        }
        return matchedLines;
    }

    /**
     * Returns the entries of {@code sensorNames} that the package api reports as present.
     *
     * @return The present entries, or null when disabled or on error.
     */
    private List<String> findPresentSensorFiles()
    {
        List<String> presentSensorFiles = null;

        final boolean enabled = this.settings.getBoolean(
                StringConstants10.stringConstant037, true);
        if (enabled)
        {
            try
            {
                presentSensorFiles = new ArrayList<>();
                for (final String file : this.sensorNames)
                {
                    if (this.packageApi.hasFile(file))
                    {
                        presentSensorFiles.add(file);
                    }
                }
            }
            catch (final Throwable ignored)
            {
                presentSensorFiles = null;
            }
        }
        return presentSensorFiles;
    }

    /**
     * Checks each given entry directly when {@code isRoot} is set; otherwise keeps the
     * installed package names that appear in the given list.
     *
     * @param filterPackages The entries to look for.
     */
    public final List<String> filterPackages(final List<String> filterPackages, final boolean isRoot)
    {
        if (filterPackages == null)
        {
            return null;
        }
        List<String> result = new ArrayList<>();
        if (isRoot)
        {
            for (final String file : filterPackages)
            {
                if (packageApi.hasFile(file))
                {
                    result.add(file);
                }
            }
        }
        else
        {
            final Set<String> packageNames = packageApi.getPackageNames(false);
            if (packageNames == null)
            {
                return null;
            }
            for (final String name : packageNames)
            {
                if (filterPackages.contains(name))
                {
                    result.add(name);
                }
            }
        }
        return result;
    }

    private String getApkPathFromFd()
    {
        String apkPath = null;

        boolean isOreoOrLater = this.settings.getBoolean(
                StringConstants10.stringConstant065, false) && ApiLevels.isOreoOrLater();
        if (isOreoOrLater)
        {
            String apkSourceDir = CoreUtils.appContext.getApplicationInfo().sourceDir;
            ParcelFileDescriptor parcelFileDescriptor = null;
            Path apkFdPath;
            try
            {
                parcelFileDescriptor = ParcelFileDescriptor.open(
                    new File(apkSourceDir), ParcelFileDescriptor.MODE_READ_ONLY);
                int fileDescriptor = parcelFileDescriptor.getFd();
                apkFdPath =
                    Files.readSymbolicLink(Paths.get(ConstantStrings2.constant115 + fileDescriptor));
                apkPath = apkFdPath.toString();
            }
            catch (Throwable ignored){}
            finally
            {
                if (parcelFileDescriptor != null)
                {
                    try
                    {
                        parcelFileDescriptor.close();
                    }
                    catch (Throwable ignored){}
                }
            }
        }

        return apkPath;
    }

    public String getApkSourceDir()
    {
        String apkSourceDir = null;

        boolean isApkSourceDirEnabled = this.settings.getBoolean(
            StringConstants10.stringConstant066, false);
        if (isApkSourceDirEnabled)
        {
            try
            {
                apkSourceDir = CoreUtils.appContext.getApplicationInfo().sourceDir;
            }
            catch (Throwable ignored) {}
        }

        return apkSourceDir;
    }

    /**
     * Reads the values stored in the package meta data under each key of {@code magiskPaths};
     * null values are skipped.
     *
     * @return The collected values, or null if reading fails.
     */
    private Map<String, String> collectMagiskMetaData()
    {
        Map<String, String> metaData = new HashMap<>();

        if (!this.magiskPaths.isEmpty())
        {
            try
            {
                Bundle bundle = this.packageApi.getMetaData();
                if (bundle != null)
                {
                    for (final String key : magiskPaths)
                    {
                        AttributeMap.putIfNotNull(metaData, key, bundle.getString(key));
                    }
                }
            }
            catch (Throwable ignored)
            {
                metaData = null;
            }
        }
        return metaData;
    }

    private List<String> findPresentClassNames()
    {
        List<String> presentClasses = new ArrayList<>();

        if (!this.classNames.isEmpty())
        {
            for (String name : this.classNames)
            {
                this.classHolder.getClass();
                try
                {
                    Class.forName(name);
                }
                catch (Throwable ignored)
                {
                    continue;
                }
                presentClasses.add(name);
            }
        }

        return presentClasses;
    }

    public List<Account> getAccounts()
    {
        List<Account> accounts = null;

        final boolean enabled = settings.getBoolean(StringConstants10.stringConstant058, false);
        if (enabled)
        {
            try
            {
                accounts = this.accountSource.listAccounts();
            }
            catch (Throwable ignored)
            {

            }
        }
        return accounts;
    }

    public String getCgroupPath()
    {
        String value = null;
        if (this.settings.getBoolean(StringConstants10.stringConstant056, false))
        {
            try
            {
                value = this.cgroupReader.readCgroupPath();
            }
            catch (final Throwable ignored)
            {
            }
        }
        return value;
    }

    /**
     * Returns the importance of this process as assigned by the Operating System.
     *
     * @return An integer representing this process' importance, or null.
     *
     * @see ActivityManager.RunningAppProcessInfo
     */
    public Integer getProcessImportance()
    {
        Integer processImportance = null;

        final boolean enabled = this.settings.getBoolean(
                StringConstants10.stringConstant057, false);

        if (enabled)
        {
            try
            {
                cgroupReader.getClass();
                final ActivityManager.RunningAppProcessInfo myState;
                myState = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(myState);
                processImportance = myState.importance;
            }
            catch (Throwable e)
            {
            }
        }

        return processImportance;
    }

    public Integer getMockLocationHash()
    {
        Integer hash = null;

        try
        {
            if (this.settings.getBoolean(StringConstants10.stringConstant069, false)
                && ApiLevels.isMockLocationApi())
            {
                final LocationParcelHasher hasher = this.locationHasher;
                emptyMarker.getClass();
                final Location location = new Location("");
                location.setMock(true);
                hash = hasher.getParcelHash(location);
            }
        }
        catch (final Throwable ignored)
        {
        }

        return hash;
    }

    /**
     * Returns the distinct packages of the given accessibility services, skipping those whose
     * label matches the decoded value or whose package details are flagged.
     *
     * @param services The accessibility services to read the packages from.
     *
     * @return The package names, or null on error.
     */
    public final List<String> filterAccessibilityPackages(final List<AccessibilityServiceInfo> services)
    {
        List<String> packageList = null;

        try
        {
            Set<String> packages = new HashSet<>();
            for (AccessibilityServiceInfo info : services)
            {
                String packageName = null;
                try
                {
                    packageName = info.getResolveInfo().serviceInfo.packageName;
                }
                catch (Throwable ignored)
                {
                }
                if (packageName != null && !packages.contains(packageName))
                {
                    boolean debuggable = false;
                    try
                    {
                        String appName = this.packageApi.getApplicationLabel(packageName);
                        debuggable = appName != null &&
                            StringDecoder.decodeTinyText().equals(appName);
                    }
                    catch (Throwable ignored)
                    {
                    }

                    try
                    {
                        PackageDetails details = this.packageApi.findApp(packageName, 0);
                        if (details != null && details.isDebuggable)
                        {
                            debuggable = true;
                        }
                    }
                    catch (Throwable ignored)
                    {
                    }

                    if (!debuggable)
                    {
                        packages.add(packageName);
                    }
                }
            }
            packageList = new ArrayList<>(packages);
        }
        catch (final Throwable ignored)
        {
        }

        return packageList;
    }

    public String getSharedUserId()
    {
        String sharedUserId = null;
        final String model = AttributeMap.getModel();
        final boolean enabled = this.settings.getBoolean(
            StringConstants10.stringConstant054,
            model == null || !SourceNamesHolder.SOURCE_NAMES.contains(model));
        if (enabled)
        {
            try
            {
                final PackageDetails applicationInfo = this.packageApi.getInstalledApp(true);
                if (applicationInfo != null)
                {
                    sharedUserId = applicationInfo.sharedUserId;
                }
            }
            catch (Throwable ignored)
            {
            }
        }

        return sharedUserId;
    }

    /**
     * Runs each command pair and keeps the pairs whose two outputs differ.
     *
     * @return The differing results, or null when disabled.
     */
    public List<ProfileInfo> collectProfileInfos()
    {
        List<ProfileInfo> profiles = null;

        final boolean enabled = settings.getBoolean(StringConstants10.stringConstant048, false);
        if (enabled)
        {
            final Binding commandSpecs = this.binding;
            commandSpecs.source.getClass();
            final List<KeyedStringArrays> buildSpecs = new ArrayList<>();
            KeyedStringArrays.Builder spec1 = new KeyedStringArrays.Builder();
            spec1.name = ProfileNames.constant01;
            spec1.first = ProfileCommands.constant01;
            final String[] sharedSecond = spec1.second = ProfileCommands.constant02;
            buildSpecs.add(new KeyedStringArrays(spec1));
            KeyedStringArrays.Builder spec2 = new KeyedStringArrays.Builder();
            spec2.name = ProfileNames.constant02;
            spec2.first = sharedSecond;
            spec2.second = ProfileCommands.constant04;
            spec2.third = ProfileCommands.constant03;
            buildSpecs.add(new KeyedStringArrays(spec2));
            KeyedStringArrays.Builder spec3 = new KeyedStringArrays.Builder();
            spec3.name = ProfileNames.constant03;
            final String[] sharedFirst = spec3.first = ProfileCommands.constant05;
            spec3.second = ProfileCommands.constant06;
            buildSpecs.add(new KeyedStringArrays(spec3));
            KeyedStringArrays.Builder spec4 = new KeyedStringArrays.Builder();
            spec4.name = ProfileNames.constant04;
            spec4.first = sharedFirst;
            spec4.second = ProfileCommands.constant08;
            spec4.third = ProfileCommands.constant07;
            buildSpecs.add(new KeyedStringArrays(spec4));
            final String[] pidFirst = {StringConstants14.stringConstant08,
                    StringConstants14.stringConstant18,
                    String.format(StringConstants14.stringConstant19,
                            Integer.valueOf(android.os.Process.myPid()))};
            final String[] pidSecond = {StringConstants14.stringConstant16,
                    StringConstants14.stringConstant17,
                    String.format(StringConstants14.stringConstant15,
                            Integer.valueOf(android.os.Process.myPid()))};
            KeyedStringArrays.Builder spec5 = new KeyedStringArrays.Builder();
            spec5.name = ProfileNames.constant05;
            spec5.first = pidFirst;
            spec5.second = pidSecond;
            spec5.third = ProfileCommands.constant09;
            buildSpecs.add(new KeyedStringArrays(spec5));
            profiles = new ArrayList<>();
            for (KeyedStringArrays spec : buildSpecs)
            {
                final String value3 = commandSpecs.target
                        .execForOutput(spec.first, null);
                final String value4 = commandSpecs.target
                        .execForOutput(spec.second, spec.third);
                ProfileInfo info = null;
                if (!AttributeMap.objectsEqual(value3, value4))
                {
                    ProfileInfo.Builder infoBuilder = new ProfileInfo.Builder();
                    infoBuilder.first = spec.name;
                    infoBuilder.second = value3;
                    infoBuilder.third = value4;
                    info = new ProfileInfo(infoBuilder);
                }
                if (info != null)
                {
                    profiles.add(info);
                }
            }
        }
        return profiles;
    }

    public List<String> listDownloadedFiles(){
        List<String> downloadedFiles = null;
        final boolean enabled = this.settings.getBoolean(StringConstants10.stringConstant060, false);
        if (enabled)
        {
            try
            {
                downloadedFiles = this.fileScanner.listDownloadedFiles();
            }
            catch (final Throwable ignored)
            {
            }
        }
        return downloadedFiles;
    }

    /**
     * Returns the environment variables whose name is in the configured key set or whose value
     * matches one of the configured patterns.
     */
    public Map<String, String> getFilteredEnvironment(){
        if (!this.settings.getBoolean(StringConstants10.stringConstant061, false))
        {
            return null;
        }
        try
        {
            this.emptyState.getClass();
            Map<String, String> environmentVariables = null;
            try
            {
                environmentVariables = System.getenv();
            }
            catch (Throwable ignored)
            {
            }
            if (environmentVariables != null)
            {
                List<String> allowedKeys = this.settings.getStringList(
                    StringConstants10.stringConstant062,
                    new ArrayList<>(Arrays.asList(PreferenceKeys3.PREF_ONE, PreferenceKeys3.PREF_TWO,
                        PreferenceKeys3.PREF_THREE, PreferenceKeys3.PREF_FOUR,
                        PreferenceKeys3.PREF_FIVE, PreferenceKeys3.PREF_SIX)));
                HashSet<String> exactSet = new HashSet<>(allowedKeys);
                List<String> allowedPatterns = this.settings.getStringList(
                    StringConstants10.stringConstant063,
                    new ArrayList<>(Arrays.asList(PreferenceKeys3.PREF_SEVEN)));
                PatternList patternSet = new PatternList(new HashSet<>(allowedPatterns));
                Map<String, String> outputEnvironment = new HashMap<>();
                for (Map.Entry<String, String> entry : environmentVariables.entrySet())
                {
                    String key = entry.getKey(), value = entry.getValue();
                    if (!exactSet.contains(key))
                    {
                        boolean matched = false;
                        Iterator<Pattern> iterator = patternSet.patterns.iterator();
                        while (iterator.hasNext())
                        {
                            if (iterator.next().matcher(value).matches())
                            {
                                matched = true;
                                break;
                            }
                        }
                        if (!matched)
                        {
                            continue;
                        }
                    }
                    outputEnvironment.put(key, entry.getValue());
                }
                return outputEnvironment;
            }
            return null;
        }
        catch (Throwable ignored)
        {
        }
        return null;
    }

    /**
     * Resolves the path of the application package through an opened file descriptor.
     *
     * @return The resolved path, or null when disabled or on error.
     */
    public String readApkFd(){
        String apkFdPath = null;

        apkFdPath = this.getApkPathFromFd();

        return apkFdPath;
    }

    public String readPrimaryExecOutput(){
        String value1 = null;
        final boolean enabled = this.settings.getBoolean(StringConstants10.stringConstant047, true);
        if (enabled)
        {
            try
            {
                value1 = this.commandExecutor.execForOutput(PRIMARY_EXEC_ARGS, null);
            }
            catch (Throwable ignored)
            {

            }
        }
        return value1;
    }

    public String readSecondaryExecOutput(){
        String value2 = null;
        final boolean enabled = settings.getBoolean(StringConstants10.stringConstant046, true);
        if (enabled)
        {
            try
            {
                value2 = this.commandExecutor.execForOutput(SECONDARY_EXEC_ARGS, null);
            }
            catch (Throwable ignored)
            {
            }
        }
        return value2;
    }

    /**
     * Reads the first line of {@link SystemPaths#PRIMARY_PATH}.
     *
     * @return The first line, or null when disabled or on error.
     */
    public String readFirstLineOfFile(){
        String bluetoothMac = null;
        final boolean enabled = settings.getBoolean(StringConstants10.stringConstant051, true);
        if (enabled)
        {
            this.noOpHolder.getClass();
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(new FileReader(SystemPaths.PRIMARY_PATH));
                bluetoothMac = reader.readLine();
            }
            catch (Throwable ignored)
            {
            }
            finally
            {
                try
                {
                    if (reader != null)
                    {
                        reader.close();
                    }
                }
                catch (Throwable ignored)
                {
                }
            }
        }
        return bluetoothMac;
    }

    public String getMockLocationString() {
        String location = null;
        try
        {
            if (this.settings.getBoolean(StringConstants10.stringConstant068, false)
                && ApiLevels.isMockLocationApi())
            {
                LocationParcelHasher hasher = this.locationHasher;
                emptyMarker.getClass();
                final Location tempLocation = new Location("");
                tempLocation.setMock(true);
                hasher.getClass();
                location = "" + tempLocation;
            }
        }
        catch (final Throwable ignored)
        {
        }
        return location;
    }

    public Boolean verifyAttestation()
    {
        if (!this.settings.getBoolean(StringConstants10.stringConstant067, false))
        {
            return null;
        }
        try
        {
            final ComponentHolder holder = this.componentHolder;
            holder.getClass();
            final byte[] bytes = holder.component.getDigest();
            if (bytes != null)
            {
                return holder.component.verifySignature(bytes);
            }
        }
        catch (final Throwable ignored)
        {
        }
        return null;
    }

    /**
     * Tries to register and remove a test location provider.
     *
     * @return True when registering succeeded, false when mock locations are enabled or
     *         registering was refused, null when disabled or on other errors.
     */
    public Boolean probeTestProvider()
    {
        boolean probeTestProvider = true;
        final boolean enabled = this.settings.getBoolean(StringConstants10.stringConstant044, true);
        if (enabled)
        {
            try
            {
                if (((MockLocationChecker) this.mockLocationChecker).isMockLocationEnabled())
                {
                    probeTestProvider = false;
                }
                else
                {
                    try
                    {
                        final LocationManager manager = locationManagerHolder.locationManager;
                        if (manager != null)
                        {
                            manager.addTestProvider("gps", false, false,
                                false, false, true, true, true,
                                Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
                        }
                        try
                        {
                            final LocationManager removeManager = locationManagerHolder.locationManager;
                            if (removeManager != null)
                            {
                                removeManager.removeTestProvider("gps");
                            }
                        }
                        catch (SecurityException ignored)
                        {
                        }
                    }
                    catch (SecurityException ignored)
                    {
                        probeTestProvider = false;
                    }
                }
                return probeTestProvider;
            }
            catch (final Throwable ignored)
            {
                return null;
            }
        }
        return null;
    }
}
