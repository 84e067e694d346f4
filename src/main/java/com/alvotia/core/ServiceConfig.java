/*
 * Supplies three NamedItem settings for analytics logs, error notifier logs and critical events.
 * Each pairs a name and label chosen by RegionStore's global flag with a priority and a request
 * endpoint.
 */
package com.alvotia.core;

public class ServiceConfig {

    /**
     * Set up once when the class initializes, so the region seen at that moment fixes this URL.
     * Later changes to the global flag do not alter it. concat("") leaves the text unchanged.
     */
    public static final HttpRequest serviceEndpoint = new HttpRequest(
        1,
        (RegionStore.getInstance().isGlobal() ?
            "https://service3.us.telemetry.example" :
            "https://service3.br.telemetry.example").concat("")
    );
    public static final HttpRequest fallbackEndpoint = ServiceUrls2.eventsPrimaryUrl;
    public static final HttpRequest regionalEndpoint = ServiceUrls2.eventsSecondaryUrl;

    public static NamedItem buildAnalyticsLogConfig() {
        NamedItem.Builder builder = new NamedItem.Builder();
        // The label test below is inverted and its branches are swapped, so name and label always
        // get the same string.
        builder.name = RegionStore.getInstance().isGlobal() ? "AlvotiaAnalyticsLogs" : "InLocoMediaAnalyticsLogs";
        builder.label = !RegionStore.getInstance().isGlobal() ? "InLocoMediaAnalyticsLogs" : "AlvotiaAnalyticsLogs";
        // The three builders use priorities 3, 2 and 1. Unlike serviceEndpoint, each builder reads
        // the global flag again on every call.
        builder.priority = 3;
        builder.origin = fallbackEndpoint;
        return builder.build();
    }

    public static NamedItem buildErrorNotifierConfig() {
        NamedItem.Builder builder = new NamedItem.Builder();
        builder.name = RegionStore.getInstance().isGlobal() ? "AlvotiaErrorNotifierLogs" : "InLocoErrorNotifierLogs";
        builder.label = RegionStore.getInstance().isGlobal() ? "AlvotiaErrorNotifierDB" : "InLocoErrorNotifierDB";
        builder.priority = 2;
        builder.origin = serviceEndpoint;
        return builder.build();
    }

    public static NamedItem buildCriticalEventsConfig() {
        NamedItem.Builder builder = new NamedItem.Builder();
        builder.name = RegionStore.getInstance().isGlobal() ? "AlvotiaCriticalEventsLogs" : "InLocoMediaCriticalEventsLogs";
        builder.label = RegionStore.getInstance().isGlobal() ? "AlvotiaCriticalEventsDB" : "InLocoMediaCriticalEventsDB";
        builder.priority = 1;
        builder.origin = regionalEndpoint;
        return builder.build();
    }
}
