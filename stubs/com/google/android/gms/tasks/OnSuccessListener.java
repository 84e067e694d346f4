// Stand-in for Google Play Services' OnSuccessListener (com.google.android.gms.tasks), for the build and tests only; not shipped.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
