package com.alvotia.core;

public final class TagStrings {
    public static final String FIRST_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String SECOND_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String THIRD_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String FOURTH_VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    // The names ExistingFileScanner reads them under: the directory it scans, the prefix and suffix of the file
    // names it keeps, and the path prefix of each file's companion.
    public static final String DIRECTORY = FIRST_VALUE;
    public static final String FILE_PREFIX = SECOND_VALUE;
    public static final String FILE_SUFFIX = THIRD_VALUE;
    public static final String PATH_PREFIX = FOURTH_VALUE;
}
