/*
 * Declares a BooleanWrapper result getter, an update callback taking a LongCallback and a
 * completion signal.
 */
package com.alvotia.core;

public interface ResultListener
{
    BooleanWrapper getResult();
    void onUpdate(LongCallback update);
    void onComplete();
}
