/*
 * Performs one blocking HTTP request described by a SignedRequest and returns a HeadersRequest
 * response. execute runs the optional listener, then configures the connection, writes any payload
 * and connects, and readResponse collects status, headers and body. Unsuccessful or failed
 * requests get an error from buildError. Cancellation is checked between steps and inside the read
 * loop, and the connection is disconnected in a finally block.
 */
package com.alvotia.core;

import android.net.TrafficStats;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpRequestTask extends BaseResponseHandler
{
  public static final String TAG2 = "Alvotia:fw";
  public HttpURLConnection   connection;
  public final ThrowingAction     listener;

  public HttpRequestTask(SignedRequest httpClient, ResponseErrorParser apiErrorResponseParser, ThrowingAction listener)
  {
    super(httpClient, apiErrorResponseParser);
    this.listener = listener;
  }

  public HttpResponse execute()
  {
    // The thread's traffic statistics are tagged with this value, so the request's bytes are
    // counted under it.
    int statsTag = 28197086;
    HttpResponse response;

    try
    {
      // Returning here skips the state update after the try, so the state is left as it was; the
      // finally block still disconnects.
      if (isCanceled())
      {

        return null;
      }

      SignedRequest httpClient = this.httpClient;
      String sessionId = httpClient.sessionId;

      if (listener != null)
      {
        listener.execute();
      }
      // The request method is taken from endpoint and the URL from sessionId; a value
      // HttpURLConnection rejects throws, and the catch below turns that into an error response.
      String previousTag = httpClient.endpoint;
      TrafficStats.setThreadStatsTag(statsTag);
      connection = (HttpURLConnection) new URL(sessionId).openConnection();
      connection.setReadTimeout(15000);
      connection.setConnectTimeout(15000);
      connection.setInstanceFollowRedirects(true);
      connection.setRequestMethod(previousTag);

      for (Map.Entry<String, String> header : httpClient.headers.entrySet())
      {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }

      byte[] payloadBytes = httpClient.payloadBytes;

      if (payloadBytes != null)
      {
        connection.setDoOutput(true);
        // Writing the body opens the connection implicitly, so when a payload is present the
        // explicit connect below has no further effect.
        connection.getOutputStream().write(payloadBytes);
      }

      long startTime = SystemClock.elapsedRealtime();

      if (isCanceled())
      {

        return null;
      }

      connection.connect();
      if (isCanceled())
      {

        return null;
      }

      response = readResponse(connection);
      if (isCanceled())
      {

        return null;
      }

      if (!response.isSuccessful())
      {
        response.error = buildError(sessionId, response, null);
      }
      else
      {
        UpdatePolicyHolder clock = httpClient.clock;
      }
    }
    catch (Throwable throwable)
    {
      // Any throwable, such as a malformed URL or a connect or read timeout after 15 seconds,
      // becomes a response carrying only an error built without a response object.
      response = new HeadersRequest(buildError(this.httpClient.sessionId, null, throwable));
    }
    finally
    {
      disconnect();
    }
    if (isCanceled())
    {
      state = RunState.FINISHED;
      return null;
    }
    state = RunState.FINISHED;
    return response;

  }

  /**
   * The media type is stored without parameters, so "application/json; charset=utf-8" becomes
   * "application/json". An IOException whose message contains "No authentication challenges" is
   * treated as a 401 Unauthorized reply, and any other propagates. The body is read from the input
   * stream on success and from the error stream otherwise; a cancel during the read keeps the
   * bytes read so far.
   */
  public final HeadersRequest readResponse(HttpURLConnection httpURLConnection) throws IOException
  {
    HeadersRequest response = new HeadersRequest((RawPayload) null);

    response.headers = httpURLConnection.getHeaderFields();
    String contentType = httpURLConnection.getContentType();

    if (contentType != null)
    {
      response.url = contentType.split(";")[0].trim();
    }

    try
    {
      response.statusCode = httpURLConnection.getResponseCode();
      response.body = httpURLConnection.getResponseMessage();
    }
    catch (IOException e)
    {
      if (e.getMessage() == null || !e.getMessage().contains("No authentication challenges"))
      {
        throw e;
      }

      response.statusCode = 401;
      response.body = "Unauthorized";
    }

    InputStream stream = null;

    if (response.isSuccessful())
    {
      stream = httpURLConnection.getInputStream();
    }
    else
    {
      stream = httpURLConnection.getErrorStream();
    }

    RawPayload payload = new RawPayload();
    if (stream != null)
    {
      ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();

      try
      {
        byte[] buffer = new byte[4096];

        while (!isCanceled())
        {
          int readBytes = stream.read(buffer);

          if (-1 == readBytes)
          {
            break;
          }

          bufferStream.write(buffer, 0, readBytes);
        }

        payload.data = bufferStream.toByteArray();
        payload.count = payload.data.length;
      }
      finally
      {
        stream.close();
      }
    }

    response.config = payload;

    return response;
  }

  public void disconnect()
  {
    HttpURLConnection connection = this.connection;
    if (connection != null)
    {
      connection.disconnect();
    }
  }
}
