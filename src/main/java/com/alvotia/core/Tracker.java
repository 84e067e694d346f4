package com.alvotia.core;

public interface Tracker
{
}
