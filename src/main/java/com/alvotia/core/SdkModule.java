package com.alvotia.core;

import java.util.List;

/**
 * Describes one SDK module (common, location) as registered in {@link ProviderRegistry}: its name (sent with the
 * requests), how to start and tear it down, the manifest components it owns and the databases it keeps.
 */
public interface SdkModule {

    String getName();

    String getSdkName();

    SdkInitializer2 getSettings();

    List<String> getServiceClasses();

    List<String> getDatabaseNames();
}
