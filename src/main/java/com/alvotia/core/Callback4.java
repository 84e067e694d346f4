package com.alvotia.core;

public interface Callback4 {

}
