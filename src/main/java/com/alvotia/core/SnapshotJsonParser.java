/*
 * Copies the session id and the start and end times from a JSON object into a UserSession, turning
 * JSON errors into JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SnapshotJsonParser
{
    public static final String keySessionId = "id";
    public static final String keyCreatedAt = "start";
    public static final String keyLastActive = "end";

    /**
     * A missing or JSON-null key leaves that session field unchanged, since isNull is true for
     * both. A value getLong can't coerce, such as "abc", throws after earlier fields were already
     * written, so the session may be partly updated.
     */
    public static void parseInto(final UserSession session, final JSONObject json)
            throws JsonParseException
    {
        try
        {
            if (!json.isNull( keySessionId ))
            {
                session.sessionId = json.getString( keySessionId );
            }

            if (!json.isNull( keyCreatedAt ))
            {
                session.createdAt = json.getLong( keyCreatedAt );
            }

            if (!json.isNull( keyLastActive ))
            {
                session.lastActive = json.getLong( keyLastActive );
            }
        }
        catch (final JSONException e)
        {
            throw new JsonParseException( "Failed to parse json: " + e.getMessage(), e );
        }
    }
}
