/*
 * Single-method interface giving access to a Provider through getProvider.
 */
package com.alvotia.core;

public interface ProviderHolder {
  public Provider getProvider();
}
