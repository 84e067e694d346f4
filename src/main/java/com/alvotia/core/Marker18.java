package com.alvotia.core;

public interface Marker18 {
}
