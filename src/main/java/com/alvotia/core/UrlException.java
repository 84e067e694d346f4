/*
 * SdkException that can carry a url, with static helpers that build messages naming the url only
 * when it is non-empty and parses as a URI.
 */
package com.alvotia.core;

import java.net.URI;

public class UrlException extends SdkException
{
    public String url;

    public static final String EMPTY_TEXT = "";

    @SuppressWarnings("unused")
    public UrlException()
    {
    }

    /**
     * Builds "code message" first, so 404 and "Not Found" give "404 Not Found"; a url that fails
     * URI parsing, such as one containing a space, is left out.
     */
    public static String describe(final String message, final int code, final String url)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append( code ).append( ' ' ).append( message );
        if (!ApiLevels.isNullOrEmpty( url ))
        {
            try
            {
                final URI _url = new URI( url );
                sb.append( " from url " ).append( _url );

            }
            catch (final Exception e)
            {
                // ignore
            }
        }
        return sb.toString();
    }

    /**
     * Same rule for an exception: a url that fails to parse falls through to the plain
     * SdkException.describe text.
     */
    public static String describeWithUrl(
            final Exception e, final String url
    )
    {
        if (!ApiLevels.isNullOrEmpty( url ))
        {
            try
            {
                final URI _url = new URI( url );

                return SdkException.describe( e ) + " from url " + _url;
            }
            catch (final Exception e1)
            {
                final String sessionId = SessionInfo.sessionId;
            }
        }
        return SdkException.describe( e );
    }

    public UrlException(final String message)
    {
        super( message );
    }

    /**
     * Appends the url without checks, so a null url yields "... at url null".
     */
    public UrlException(final String message, final String url, final Throwable throwable)
    {
        super( message + " at url " + url, throwable );
        this.url = url;
    }

    /**
     * The message is built by the static describeWithUrl before the superclass constructor runs.
     */
    public UrlException(final Exception exception, final String url)
    {
        super( describeWithUrl( exception, url ), exception );
        this.url = url;
    }

    /**
     * The url field keeps the raw string even when describe left it out of the message.
     */
    public UrlException(final String message, final int code, final String url)
    {
        super( describe( message, code, url ) );
        this.url = url;
    }


    /**
     * A wrapped UrlException passes its url on, so it survives re-wrapping; other causes leave url
     * null.
     */
    public UrlException(final String message, final Throwable throwable)
    {
        super( message, throwable );
        if (throwable instanceof UrlException)
        {
            this.url = ((UrlException) throwable).getUrl();
        }
    }

    public String getUrl()
    {
        return this.url;
    }
}
