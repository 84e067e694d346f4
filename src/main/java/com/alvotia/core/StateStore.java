/*
 * Stores a string under primaryKey and a serialized UserAddress under secondaryKey in a
 * PersistentStore. getResult combines the two into a ScopedKey. Each mutating callback takes a
 * ScopedKey snapshot before and after its single write, and dispatches a ScopedKeyEvent only when
 * the two differ.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StateStore implements ResultCallback4 {

    public final EventDispatcher preferences;
    public final PersistentStore storage;
    public final StateCallback stateListener;

    public StateStore(EventDispatcher value, PersistentStore x, StateCallback f) {
        preferences = value;
        storage = x;
        stateListener = f;
    }

    @Override
    public void onStart() {
        // Picks one of two codes by RegionStore.isGlobal(). It calls setState with that code only
        // when isState returns true for the same code.
        if (stateListener.isState(RegionStore.getInstance().isGlobal() ? 702363469 : 813474580)) {
            stateListener.setState(RegionStore.getInstance().isGlobal() ? 702363469 : 813474580);
        }
    }

    @Override
    public void onFinish() {
        ScopedKey before = getResult();
        // onFinish clears only the address entry and onCancel clears only the string entry; the
        // other value is kept.
        storage.put(ConfigKeys.secondaryKey, null);
        notifyIfChanged(before, getResult());
    }

    @Override
    public void onCancel() {
        ScopedKey before = getResult();
        storage.put(ConfigKeys.primaryKey, null);
        notifyIfChanged(before, getResult());
    }

    @Override
    public void onMessage(String value) {
        ScopedKey before = getResult();
        storage.put(ConfigKeys.primaryKey, value);
        notifyIfChanged(before, getResult());
    }

    @Override
    public void onEvent(UserAddress value) {
        ScopedKey before = getResult();
        AddressParser parser = new AddressParser(value);
        storage.put(ConfigKeys.secondaryKey, parser.serialize());
        notifyIfChanged(before, getResult());
    }

    @Override
    public ScopedKey getResult() {
        ScopedKey scopedKey;
        Map<String, ? extends Serializable> items = storage.getMultiple(
                new String[]{ConfigKeys.primaryKey, ConfigKeys.secondaryKey});
        ScopedKey.ScopedKeyBuilder builder = new ScopedKey.ScopedKeyBuilder();
        // A stored value that is not a String, or is missing, becomes a null namespace.
        Object o = items.get(ConfigKeys.primaryKey);
        builder.namespace = o instanceof String ? (String) o : null;
        // Any failure reading the address (missing, wrong type or parse error) leaves identity
        // unset instead of failing the whole read.
        try {
            Object identityMap = items.get(ConfigKeys.secondaryKey);
            builder.identity = new AddressParser((HashMap<String, Serializable>) identityMap).parse();
        } catch (Exception exc) {
            items.remove(ConfigKeys.secondaryKey);
        }

        scopedKey = new ScopedKey(builder);

        return scopedKey;
    }

    public final void notifyIfChanged(ScopedKey before, ScopedKey after) {
        // Depends on ScopedKey.equals. A write that leaves the combined key unchanged, such as
        // clearing an already empty entry, dispatches nothing.
        if (after.equals(before)) return;
        ScopedKeyEvent event = new ScopedKeyEvent(after);
        preferences.dispatch(event);
    }

}
