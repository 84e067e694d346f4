// Stand-in for Google Play Services' OnFailureListener (com.google.android.gms.tasks), for the build and tests only; not shipped.
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
