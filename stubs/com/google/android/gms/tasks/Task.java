// Stand-in for Google Play Services' Task (com.google.android.gms.tasks), for the build and tests only; not shipped.
package com.google.android.gms.tasks;

/**
 * The result of an operation. Listeners are called on the thread that completes the task, or at once
 * on the calling thread when the task is already complete.
 */
public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
