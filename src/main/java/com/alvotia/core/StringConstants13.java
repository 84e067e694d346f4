package com.alvotia.core;

public final class StringConstants13 {

        public static final String STRING_17 = StringDecoder.decode(new byte[]{});
        public static final String STRING_18 = StringDecoder.decode(new byte[]{});
        public static final String STRING_01 = StringDecoder.decode(new byte[]{});
        public static final String STRING_19 = StringDecoder.decode(new byte[]{});
        public static final String STRING_20 = StringDecoder.decode(new byte[]{});
        public static final String STRING_02 = StringDecoder.decode(new byte[]{});
        public static final String STRING_03 = StringDecoder.decode(new byte[]{});
        public static final String STRING_04 = StringDecoder.decode(new byte[]{});
        public static final String STRING_05 = StringDecoder.decode(new byte[]{});
        public static final String STRING_06 = StringDecoder.decode(new byte[]{});
        public static final String STRING_07 = StringDecoder.decode(new byte[]{});
        public static final String STRING_08 = StringDecoder.decode(new byte[]{});
        public static final String STRING_09 = StringDecoder.decode(new byte[]{});
        public static final String STRING_10 = StringDecoder.decode(new byte[]{});
        public static final String STRING_11 = StringDecoder.decode(new byte[]{});
        public static final String STRING_12 = StringDecoder.decode(new byte[]{});
        public static final String STRING_13 = StringDecoder.decode(new byte[]{});
        public static final String STRING_14 = StringDecoder.decode(new byte[]{});
        public static final String STRING_15 = StringDecoder.decode(new byte[]{});
        public static final String STRING_16 = StringDecoder.decode(new byte[]{});


}
