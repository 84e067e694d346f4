package com.alvotia.core;

/**
 * The kind of event a location request's owner subscribes to (see {@link Options#provider}).
 */
public interface Subscription extends Event {
}
