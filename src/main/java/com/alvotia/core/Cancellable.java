package com.alvotia.core;

public interface Cancellable {
	void cancel();
}
