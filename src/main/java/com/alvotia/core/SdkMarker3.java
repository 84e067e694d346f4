package com.alvotia.core;

public class SdkMarker3 {
}
