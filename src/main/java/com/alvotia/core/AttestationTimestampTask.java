/*
 * Records when attestation last succeeded. On completion it stores the current clock reading under
 * "last_attestation_timestamp" in the attestation preferences, and on error it removes that key.
 * Both paths hand their storage work to the owner's scheduler instead of running it on the calling
 * thread, so the callback returns before any preference write happens.
 */
package com.alvotia.core;

public class AttestationTimestampTask implements Callback
{
    public final AttestationTask owner;

    public AttestationTimestampTask(AttestationTask taskWrapper)
    {
        this.owner = taskWrapper;
    }

    @Override
    public void onComplete()
    {
        owner.scheduler.schedule(AttestationTask.EMPTY,
                LocationCategories.sdk, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A null reading from the clock skips the write and leaves any earlier
                        // timestamp in place.
                        Long timestamp = owner.clock.now();
                        if (timestamp != null)
                        {
                            owner.attestationStore.loadAppAttestationDb().putLong("last_attestation_timestamp", timestamp.longValue()).commit();
                        }
                    }
                });
    }

    @Override
    public void onError(SdkException error)
    {
        owner.scheduler.schedule(AttestationTask.EMPTY,
                LocationCategories.sdk, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Because the key is removed rather than kept, a failed attempt leaves no
                        // stored success time behind.
                        owner.attestationStore.loadAppAttestationDb().remove2("last_attestation_timestamp").commit();
                    }
                });
    }
}
