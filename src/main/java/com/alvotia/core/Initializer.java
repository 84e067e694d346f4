/*
 * Builds a tag when the class loads and passes each constructor's context to CoreUtils.
 */
package com.alvotia.core;

import android.content.Context;

public class Initializer
{
  static
  {
    CoreUtils.buildTag(Initializer.class);
  }

  public Initializer(Context context)
  {
    CoreUtils.setApplicationContext(context);
  }
}
