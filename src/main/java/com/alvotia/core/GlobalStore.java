/*
 * One static, mutable, string-keyed map shared by every user of this class.
 */
package com.alvotia.core;

import java.util.HashMap;

public class GlobalStore {
    public static final HashMap<String, Object> values = new HashMap<>();
}
