// Stand-in for Google Play Services' Tasks (com.google.android.gms.tasks), for the build and tests only; not shipped.
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {

    private Tasks() {
    }

    /** A task already completed with {@code result}. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        CompletableTask<TResult> task = new CompletableTask<>();
        task.setResult(result);
        return task;
    }

    /** A task already failed with {@code e}. */
    public static <TResult> Task<TResult> forException(Exception e) {
        CompletableTask<TResult> task = new CompletableTask<>();
        task.setException(e);
        return task;
    }

    /** Blocks until the task completes; its failure comes back as the cause of an ExecutionException. */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] outcome = new Object[2];
        task.addOnSuccessListener(new OnSuccessListener<TResult>() {
            @Override
            public void onSuccess(TResult result) {
                outcome[0] = result;
                done.countDown();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                outcome[1] = e;
                done.countDown();
            }
        });
        if (!done.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        if (outcome[1] != null) {
            throw new ExecutionException((Exception) outcome[1]);
        }
        @SuppressWarnings("unchecked")
        TResult result = (TResult) outcome[0];
        return result;
    }
}
