/*
 * HttpResponse subclass with a public response-header map, constructed from a raw payload or an
 * SDK exception.
 */
package com.alvotia.core;

import java.util.List;
import java.util.Map;

public class HeadersRequest extends HttpResponse {
        public static final String tag = CoreUtils.buildTag(HeadersRequest.class);
        public Map<String, List<String>> headers;

        public HeadersRequest(final RawPayload rawPayload) {
            super((RawPayload) null);
        }

        public HeadersRequest(final SdkException exception) {
            super(exception);
        }
    }
