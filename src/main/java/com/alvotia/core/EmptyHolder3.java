package com.alvotia.core;

public class EmptyHolder3 {
}
