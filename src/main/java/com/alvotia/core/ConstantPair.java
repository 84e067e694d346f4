package com.alvotia.core;

public final class ConstantPair {
    public static final String first = StringDecoder.decodeBlockTwo(new byte[]{}, DecodingKeys.decodingKey());
    public static final String second = StringDecoder.decodeBlockTwo(new byte[]{}, DecodingKeys.decodingKey());
}
