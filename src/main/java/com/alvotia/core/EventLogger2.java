package com.alvotia.core;

public interface EventLogger2
{
	void addCollectorEvent(String eventId, ResultCallback resultCallback, long timestamp);

	void onDatasourceCollectorTimeout();
}
