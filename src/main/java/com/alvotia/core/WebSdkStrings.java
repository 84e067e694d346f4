package com.alvotia.core;

/**
 * The web SDK page the SDK loads in a hidden web view, and the script run once the page is loaded (with the
 * installation id and the locale).
 */
public final class WebSdkStrings {
    public static final String url = "https://websdk.us.backend.example/index.html";
    public static final String scriptTemplate =
            "window.alvotiaWebSdk && window.alvotiaWebSdk.init('%s', '%s');";

    private WebSdkStrings() {
    }
}
