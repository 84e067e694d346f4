package com.alvotia.core;

public interface BaseMarker {}
