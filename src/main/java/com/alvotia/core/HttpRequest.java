package com.alvotia.core;

public final class HttpRequest {

	public UriBuilderWrapper body;
	public String url;

	public HttpRequest(int method, String url) {
		this.url = url;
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
