package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Where the user properties (account id, address) are kept.
 */
public interface PropertiesSource {

    HashMap<String, Serializable> loadProperties();

    void saveProperties(HashMap<String, Serializable> properties);
}
