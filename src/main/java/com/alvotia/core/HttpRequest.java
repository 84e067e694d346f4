package com.alvotia.core;

public final class HttpRequest {

	public UriBuilderWrapper body;
	public String url;

	public HttpRequest(int method, String url) {
		this.url = atBackend(url);
	}

	// The system property alvotia.backend.url (the stand-in backend of the example and the tests) makes each
	// host a path prefix of that base URL; without it the URL stays as written.
	public static String atBackend(String url) {
		String base = System.getProperty("alvotia.backend.url");
		if (base == null || !url.startsWith("https://")) {
			return url;
		}
		int hostEnd = url.indexOf('/', 8) < 0 ? url.length() : url.indexOf('/', 8);
		return base + "/" + url.substring(8, url.indexOf('.')) + url.substring(hostEnd);
	}

	public static HttpRequest forUrl(String url) {
		return new HttpRequest(1, url);
	}

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return "POST";
	}
}
