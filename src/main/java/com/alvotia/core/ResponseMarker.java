package com.alvotia.core;

public interface ResponseMarker {}
