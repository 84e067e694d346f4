/*
 * Declares read-only flag queries: a lookup by name, the list of names, and boolean checks for
 * modes and for transition, recognition, activity, background, location and network features.
 */
package com.alvotia.core;

import java.util.List;

public interface FeatureFlags2
{
    boolean hasFlag(String p0);
    
    List<String> getNames();
    
    boolean isEncrypted();
    
    boolean isStrict();
    
    boolean isDebugEnabled();
    
    boolean isExperimental();
    
    boolean isVerbose();
    
    boolean isSupported();
    
    boolean isTransitionEnabled();
    
    boolean isRecognitionEnabled();
    
    boolean isActivityEnabled();
    
    boolean isBackgroundAllowed();
    
    boolean isLocationEnabled();
    
    boolean isLocationAllowed();
    
    boolean isNetworkAllowed();
}
