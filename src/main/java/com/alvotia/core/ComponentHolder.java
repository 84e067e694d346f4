/*
 * Wraps one PackageSource in a final field so it can be passed around as a single object; the
 * holder adds no behaviour of its own.
 */
package com.alvotia.core;

public class ComponentHolder
{

  //--------------------------------- Attributes -------------------------------------------------------------------

  public final PackageSource component;

  //--------------------------------- Constructors -----------------------------------------------------------------

  public ComponentHolder(PackageSource component)
  {
    this.component = component;
  }

  //------------------------------------------------------------------------------------------------------------------
}
