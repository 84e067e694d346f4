package com.alvotia.core;

public class AttestationTimestampTask implements Callback
{
    public final AttestationTask owner;

    public AttestationTimestampTask(AttestationTask taskWrapper)
    {
        this.owner = taskWrapper;
    }

    @Override
    public void onStart()
    {
        owner.scheduler.schedule(AttestationTask.EMPTY,
                Threads.sdk, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Long timestamp = owner.clock.getTimestamp();
                        if (timestamp != null)
                        {
                            owner.attestationStore.edit().putLong("last_attestation_timestamp", timestamp.longValue()).commit();
                        }
                    }
                });
    }

    @Override
    public void onAttestation(SdkException error)
    {
        owner.scheduler.schedule(AttestationTask.EMPTY,
                Threads.sdk, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        owner.attestationStore.edit().removeKey("last_attestation_timestamp").commit();
                    }
                });
    }
}
