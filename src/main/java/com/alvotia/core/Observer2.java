package com.alvotia.core;

public interface Observer2
{
}
