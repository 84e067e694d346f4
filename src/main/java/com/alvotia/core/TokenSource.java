package com.alvotia.core;

public interface TokenSource {
    UserProfile loadToken();
    UserProfile loadToken(boolean forceRefresh);
    StatusInfo2 getConfig();
}
