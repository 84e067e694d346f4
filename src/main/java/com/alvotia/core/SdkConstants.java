package com.alvotia.core;

public final class SdkConstants {

    public static final String first = StringDecoder.decodeBlockTwo(new byte[]{}, DecodingKeys.decodingKey());

    public static final String second = StringDecoder.decodeBlockTwo(new byte[]{}, DecodingKeys.decodingKey());
    public static final String third = StringDecoder.decodeBlockTwo(new byte[]{}, DecodingKeys.decodingKey());
    public static final String fourth = StringDecoder.decodeBlockTwo(new byte[]{}, DecodingKeys.decodingKey());
}
