/*
 * An Event that carries no data and adds no methods.
 */
package com.alvotia.core;

public class NullEvent implements Event {
}
