package com.alvotia.core;

public class SetStateTask implements Runnable {
    public final ErrorReportingBase.ReleaseHandler owner;

    public SetStateTask(ErrorReportingBase.ReleaseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.state = 2;
        owner.outer.onRelease();
        owner.callback.onComplete(new EmptyEvent());
    }
}
