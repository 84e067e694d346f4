package com.alvotia.core;

/**
 * Holds a data buffer together with its length.
 */
public class ByteChunk {
  public final byte[] data;
  public final int length;

  public ByteChunk(byte[] data, int length) {
    this.data = data;
    this.length = length;
  }
}
