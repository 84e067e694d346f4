// Stand-in for Google Play Services' AppSetIdInfo (com.google.android.gms.appset), for the build and tests only; not shipped.
package com.google.android.gms.appset;

public class AppSetIdInfo {

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
