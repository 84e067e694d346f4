package com.alvotia.core;

public interface ResultCallback3 {

  void onResult(Event events, PayloadIndex index);
}
