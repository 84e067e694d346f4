/*
 * Holds one key name, computed once at class load by CryptoUtil.decryptWith from the block
 * StringDecoder.createBlockTwo returns.
 */
package com.alvotia.core;

public final class ApiKeys3
{

  //------------------------------------------ Constants -----------------------------------------------------------------------------------

  public static final String API_KEY = CryptoUtil.decryptWith(new byte[]{},
                                                             StringDecoder.createBlockTwo());

  //---------------------------------------------------------------------------------------------------------------------------------------
}
