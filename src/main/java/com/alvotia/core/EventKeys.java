package com.alvotia.core;

public final class EventKeys
{

  //------------------------------------------ Constants -----------------------------------------------------------------------------------

  public static final String EVENT_KEY = CryptoUtil.decryptWith(new byte[]{},
                                                                StringDecoder.createBlockTwo());

  //---------------------------------------------------------------------------------------------------------------------------------------
}
