package com.alvotia.core;

/**
 * What StateUpdater updates: it keeps the last applied settings and the source the stored settings are read from,
 * turns a stored record into settings and applies them.
 */
public abstract class UpdateTarget {
    public SettingsConfig lastSettings;
    public RecordSource source;

    public abstract SettingsConfig convert(ParsedRecord record);

    public abstract void apply(SettingsConfig settings);
}
