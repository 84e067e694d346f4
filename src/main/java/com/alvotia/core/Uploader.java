/*
 * Collects a context and collaborators through a fluent Builder and fixes them in an Uploader
 * typed over byte arrays. Construction first stores the context through
 * CoreUtils.setApplicationContext, then copies the collaborators, which this class only holds. No
 * setter covers policy, so it stays null unless the Builder field is assigned directly.
 */
package com.alvotia.core;

import android.content.Context;

public class Uploader
  implements TypedMarker<byte[]>
{
  public final Marker6 policy;
  public final ResponseErrorParser store;
  public final RequestInterceptor sender;
  public final ErrorCallback2 parser;
  public final ThrowingAction listener;

  static {
    CoreUtils.buildTag(Uploader.class);
  }

  public Uploader(Builder builder) {
    // Runs first, so the application context is registered even though the Uploader keeps no field
    // for the context.
    CoreUtils.setApplicationContext(builder.context);
    this.store = builder.store;
    this.policy = builder.policy;
    this.sender = builder.sender;
    this.parser = builder.parser;
    this.listener = builder.listener;
  }

  public static class Builder
  {
    public Marker6 policy = null;
    public ResponseErrorParser store;
    public Context context;
    public RequestInterceptor sender;
    public ErrorCallback2 parser;
    public ThrowingAction listener;

    /**
     * Each setter stores one value and returns this builder, so calls chain until build.
     */
    public Builder setContext(Context context)
    {
      this.context = context;
      return this;
    }

    public Builder setStore(ResponseErrorParser store) {
      this.store = store;
      return this;
    }

    public Builder setSender(RequestInterceptor sender) {
      this.sender = sender;
      return this;
    }

    public Builder setParser(ErrorCallback2 parser) {
      this.parser = parser;
      return this;
    }

    public Builder setListener(ThrowingAction listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Passes this builder straight to the constructor with no checks, so any collaborator that was
     * not set arrives as null.
     */
    public Uploader build() {
      return new Uploader(this);
    }

    public static Context getContext(Builder builder) {
      return builder.context;
    }

    public static ResponseErrorParser getStore(Builder builder) {
      return builder.store;
    }

    public static Marker6 getPolicy(Builder builder) {
      return builder.policy;
    }

    public static RequestInterceptor getSender(Builder builder) {
      return builder.sender;
    }

    public static ErrorCallback2 getParser(Builder builder) {
      return builder.parser;
    }

    public static ThrowingAction getListener(Builder builder) {
      return builder.listener;
    }
  }
}
