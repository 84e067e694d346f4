/*
 * Builds three request targets once, at class initialization: a configs endpoint and two events
 * endpoints, each appending its path to a host picked by RegionStore.getInstance().isGlobal().
 * Being static final, they keep that choice for the life of the class.
 */
package com.alvotia.core;

public class ServiceUrls2 {

    public static final HttpRequest configUrl = HttpRequest.forUrl(
            (RegionStore.getInstance().isGlobal() ? "https://service4.us.backend.example/v5" :
            "https://service4.br.backend.example/v5")
            .concat("/configs"));

    public static final HttpRequest eventsPrimaryUrl = HttpRequest.forUrl(
            (RegionStore.getInstance().isGlobal() ? "https://service1.us.backend.example" :
            "https://service1.br.backend.example")
            .concat("/events/v3"));

    public static final HttpRequest eventsSecondaryUrl = HttpRequest.forUrl(
            (RegionStore.getInstance().isGlobal() ? "https://service2.us.backend.example" :
            "https://service2.br.backend.example")
            .concat("/events/v3"));

}
