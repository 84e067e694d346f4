package com.alvotia.core;

public final class ConstantsHolder {
    public static final String value = StringDecoder.decodeBlockTwo(new byte[]{}, DecodingKeys.decodingKey());
}
