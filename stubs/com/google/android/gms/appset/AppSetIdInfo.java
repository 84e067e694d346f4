// Stand-in for Google Play Services' AppSetIdInfo (com.google.android.gms.appset), for the build and tests only; not shipped.
package com.google.android.gms.appset;

/** What the App Set id task would complete with; none is ever made here (see AppSetIdClient). */
public abstract class AppSetIdInfo {

    public abstract String getId();

    public abstract int getScope();
}
