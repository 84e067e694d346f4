package com.alvotia.core;

public class ComponentHolder
{

  //--------------------------------- Attributes -------------------------------------------------------------------

  public final PackageApi component;

  //--------------------------------- Constructors -----------------------------------------------------------------

  public ComponentHolder(PackageApi component)
  {
    this.component = component;
  }

  //------------------------------------------------------------------------------------------------------------------
}
