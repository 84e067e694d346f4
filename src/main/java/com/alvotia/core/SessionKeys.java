/*
 * Holds one constant computed at class load by CryptoUtil.decryptWith over the
 * StringDecoder.createBlockTwo block; the first access to SESSION_KEY triggers that call.
 */
package com.alvotia.core;

public final class SessionKeys
{

  //------------------------------------------ Constants -----------------------------------------------------------------------------------

  public static final String SESSION_KEY = CryptoUtil.decryptWith(new byte[]{},
                                                                  StringDecoder.createBlockTwo());

  //---------------------------------------------------------------------------------------------------------------------------------------
}
