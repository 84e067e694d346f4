/*
 * An Event type with no fields, identified only by its class.
 */
package com.alvotia.core;

public class BaseEvent3 implements Event {

    public BaseEvent3() {}

}
