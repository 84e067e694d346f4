package com.alvotia.core;

public class StepListener implements CompletionListener {

    public final CollectionManager owner;
    public final CountingResult.CountingResultBuilder countsBuilder;

    public final SyncEvent event;
    public final RequestCallback resultListener;
    public final KeyedFlags flags;

    public StepListener(CollectionManager owner,
                        CountingResult.CountingResultBuilder countsBuilder,
                        SyncEvent event,
                        RequestCallback resultListener,
                        KeyedFlags flags) {
        this.owner = owner;
        this.countsBuilder = countsBuilder;
        this.event = event;
        this.resultListener = resultListener;
        this.flags = flags;
    }

    @Override
    public void onComplete() {
        this.owner.executor.schedule(CollectionManager.tag, SdkFeature.COLLECTION, new StepSuccessRunnable(this));

        if (null != this.resultListener) {
            (this.resultListener).onStart();
        }
    }

    @Override
    public void onResult(SdkException error) {
        this.owner.executor.schedule(CollectionManager.tag,
                                     SdkFeature.COLLECTION,
                                     new StepFailureRunnable(this, error));

        if (null != this.resultListener) {
            (this.resultListener).onResult(error);
        }
    }
}
