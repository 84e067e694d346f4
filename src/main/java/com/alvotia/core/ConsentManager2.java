/*
 * Contract for consent handling: grant or revoke named consent types, check whether consent is
 * required, allowed, present or persisted, and read the policy and a per-feature ConsentState map.
 * It also covers reset and an id.
 */
package com.alvotia.core;

import com.alvotia.ConsentState;

import java.util.Map;
import java.util.Set;

public interface ConsentManager2
{

  //--------------------------------- ConsentManager Methods ---------------------------------------------------------

  boolean isRequired();

  boolean isAllowed();

  void grant(Set<String> consentTypes);

  void revoke(Set<String> consentTypes);

  void setEnabled(boolean enable);

  boolean hasConsent();

  boolean isPersisted();

  ConsentState2 getPolicy();

  Set<String> getConsentTypes();

  Map<String, ConsentState> getConsentStates(Set<String> features);

  void reset();

  String getId();

  //------------------------------------------------------------------------------------------------------------------
}
