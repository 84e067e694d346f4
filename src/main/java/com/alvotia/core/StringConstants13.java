package com.alvotia.core;

public final class StringConstants13 {

        public static final String STRING_17 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_18 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_01 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_19 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_20 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_02 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_03 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_04 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_05 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_06 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_07 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_08 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_09 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_10 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_11 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_12 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_13 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_14 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_15 = CryptoUtil.decrypt(new byte[]{});
        public static final String STRING_16 = CryptoUtil.decrypt(new byte[]{});


}
