package com.alvotia.core;

public class UnauthorizedException extends UrlException{

    public UnauthorizedException(String message) {
        super(message);
    }
}
