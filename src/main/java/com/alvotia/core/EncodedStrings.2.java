package com.alvotia.core;

public final class EncodedStrings {

    public static final String FIRST = StringDecoder.decrypt(new byte[]{});

    public static final String SECOND = StringDecoder.decrypt(new byte[]{});

    public static final String THIRD = StringDecoder.decrypt(new byte[]{});

    public static final String FOURTH = StringDecoder.decrypt(new byte[]{});

    public static final String FIFTH = StringDecoder.decrypt(new byte[]{});

    public static final String SIXTH = StringDecoder.decrypt(new byte[]{});

    public static final String SEVENTH = StringDecoder.decrypt(new byte[]{});

    public static final String EIGHTH = StringDecoder.decrypt(new byte[]{});

    public static final String NINTH = StringDecoder.decrypt(new byte[]{});

    public static final String TENTH = StringDecoder.decrypt(new byte[]{});

    public static final String ELEVENTH = StringDecoder.decrypt(new byte[]{});

    public static final String TWELFTH = StringDecoder.decrypt(new byte[]{});

    public static final String THIRTEENTH = StringDecoder.decrypt(new byte[]{});

    public static final String FOURTEENTH = StringDecoder.decrypt(new byte[]{});

    public static final String FIFTEENTH = StringDecoder.decrypt(new byte[]{});
}
