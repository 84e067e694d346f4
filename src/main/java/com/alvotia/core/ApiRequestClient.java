/*
 * Builds the signed configuration request from collaborators that a Builder supplies once to the
 * constructor. Each call to request creates an anonymous Request whose execute loads the stored
 * token profile and turns it into JSON. It then adds the hashed device id and the device value,
 * and encodes the body either as sealed bytes or as plain JSON. An interceptor, when present and
 * enabled, runs last and reports its errors to the error logger. Listener updates go to the event
 * dispatcher, and response bytes are returned unparsed.
 */
package com.alvotia.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestClient implements RequestFactory2
{

  //------------------------------------------ Constants -------------------------------------------------------------------------------

  public static final String TAG = CoreUtils.buildTag(RequestFactory2.class);

  /**
   * A single parser instance is shared by every request this client creates; it is passed to each
   * Request's constructor.
   */
  public static final ResponseErrorParser REQUEST_CODEC = new ResponseErrorParser();

  //------------------------------------------ Attributes ------------------------------------------------------------------------------

  public final TokenSource storage;
  public final RequestInterceptor network;
  public final EventLogger logger;
  public final ThrowingAction clock;
  public final EventDispatcher eventSink;
  public final ErrorCallback2 failureHandler;

  //------------------------------------------ Constructors ----------------------------------------------------------------------------

  public ApiRequestClient(Builder builder)
  {
    // The Builder accessor names do not match the fields: the token source comes from getConfig,
    // the event logger from getStorage and the dispatcher from getLogger.
    this.storage = Builder.getConfig(builder);
    this.network = Builder.getNetwork(builder);
    this.logger = Builder.getStorage(builder);
    this.clock = Builder.getClock(builder);
    this.eventSink = Builder.getLogger(builder);
    // Each client gets its own error callback, which logs interceptor errors under this class's
    // tag and the error category.
    this.failureHandler = new ErrorCallback2()
    {
      @Override
      public void onError(Throwable t) {
        logger.log(TAG, t, LogCategories.ERROR, false);
      }
    };

  }

  //------------------------------------------ RequestFactory2 Methods -----------------------------------------------------------------

  @Override
  public RequestResult request(final Long device, final boolean isBinary, ResultCallback2<byte[]> callback)
  {
    Request<byte[]> requestBuilder = new Request<byte[]>(REQUEST_CODEC)
    {
      @Override
      public SignedRequest execute() throws JsonParseException, IOException, GeneralSecurityException, JSONException
      {
        // The token is loaded inside execute, so the body reflects the profile stored when the
        // request is sent, not when request was called.
        UserProfile params = storage.loadToken();
        final JSONObject json = new EventPayload(params).toJson();
        json.putOpt(RequestKeys.DEVICE_ID, StringUtils.getHashedDeviceId(CoreUtils.appContext));
        // org.json putOpt skips the entry when the value is null, so a null device produces a body
        // without this field.
        json.putOpt(ApiKeys3.API_KEY, device);

        SignedRequest request = new SignedRequest(CoreUtils.appContext, ServiceUrls2.configUrl);
        // In binary mode the UTF-8 JSON is sealed by CryptoUtil.sealBytes and stored as raw bytes
        // with payloadReady set false, while the JSON branch goes through setPayload instead.
        if (isBinary) {
          byte[] encrypted = CryptoUtil.sealBytes(json.toString().getBytes(StandardCharsets.UTF_8));
          request.putHeader("Content-Type", "application/vnd.alvotia.api.v1+octet-stream");
          request.payloadBytes = encrypted;
          request.payloadReady = false;
        }
        else {
          request.putHeader("Content-Type", "application/json");
          request.setPayload(json);
        }
        // The interceptor is optional, and a null or disabled one leaves the request unchanged. It
        // runs after headers and body are set.
        if (network != null && network.isEnabled()) {
          network.intercept(request, failureHandler);
        }
        return request;
      }

      @Override
      public void setListener(ScanRecord2 listener)
      {
        // Listener updates are wrapped in a ScanRecordHolder and sent through the dispatcher
        // instead of being kept on the request.
        eventSink.dispatch(new ScanRecordHolder(listener));
      }

      @Override
      public byte[] parseBytes(byte[] bytes) {
        // The response body is handed back exactly as received; no decoding happens at this level.
        return bytes;
      }
    };
    requestBuilder.settings = clock;
    // CoreUtils.createRequest pairs the request with the caller's callback, and the outcome is
    // wrapped in a RequestResult for the caller.
    return new RequestResult(CoreUtils.createRequest(requestBuilder, callback));
  }

  //------------------------------------------ Builder ---------------------------------------------------------------------------------

  public static class Builder
  {
    /**
     * The fields can be set directly or through the chained setters; the client copies them once
     * when build runs.
     */
    public TokenSource config;
    public RequestInterceptor network;
    public EventLogger storage;
    public ThrowingAction clock;
    public EventDispatcher logger;

    public static EventLogger getStorage(Builder builder)
    {
      return builder.storage;
    }

    public static RequestInterceptor getNetwork(Builder builder)
    {
      return builder.network;
    }

    public static TokenSource getConfig(Builder builder)
    {
      return builder.config;
    }

    public static ThrowingAction getClock(Builder builder)
    {
      return builder.clock;
    }

    public static EventDispatcher getLogger(Builder builder)
    {
      return builder.logger;
    }

    public Builder()
    {
    }

    public Builder setConfig(TokenSource config)
    {
      this.config = config;
      return this;
    }

    public Builder setNetwork(RequestInterceptor network)
    {
      this.network = network;
      return this;
    }

    public Builder setStorage(EventLogger storage)
    {
      this.storage = storage;
      return this;
    }

    public Builder setClock(ThrowingAction clock)
    {
      this.clock = clock;
      return this;
    }

    public Builder setLogger(EventDispatcher logger)
    {
      this.logger = logger;
      return this;
    }

    /**
     * Unset fields stay null. A null network is tolerated at send time, but the token source,
     * event logger and dispatcher are dereferenced without null checks, so they must be set.
     */
    public ApiRequestClient build()
    {
      return new ApiRequestClient(this);
    }
  }

  //------------------------------------------------------------------------------------------------------------------------------------
}
