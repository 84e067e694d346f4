// Stand-in for Google Play Services' CancellationToken (com.google.android.gms.tasks), for the build and tests only; not shipped.
package com.google.android.gms.tasks;

public abstract class CancellationToken {
}
