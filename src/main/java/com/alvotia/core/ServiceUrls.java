package com.alvotia.core;

/**
 * The endpoints of the location requests: one localization ({@link JsonRequestTask}) and the visits in bulk
 * ({@link VisitEventRequest}), on the backend host of the region, like {@link ServiceUrls2}.
 */
public class ServiceUrls {

    public static final HttpRequest eventUrl = HttpRequest.forUrl(
            (RegionStore.getInstance().isGlobal() ? "https://service4.us.backend.example/v5" :
            "https://service4.br.backend.example/v5")
            .concat("/localizations"));

    public static final HttpRequest bulkUrl = HttpRequest.forUrl(
            (RegionStore.getInstance().isGlobal() ? "https://service4.us.backend.example/v5" :
            "https://service4.br.backend.example/v5")
            .concat("/visits"));
}
