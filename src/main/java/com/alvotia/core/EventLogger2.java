package com.alvotia.core;

public interface EventLogger2
{
	void logEvent(String eventId, ResultCallback resultCallback, long timestamp);

	void flush();
}
