package com.alvotia.core;

public interface Tag {
}
