package com.alvotia.core;

/**
 * An SdkException subtype that adds no members of its own.
 */
public class SdkError extends SdkException {}
