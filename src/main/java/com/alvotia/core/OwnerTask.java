package com.alvotia.core;

public class OwnerTask implements Runnable {

    public final Refresher.OwnerBuilder owner;

    public OwnerTask(Refresher.OwnerBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.outer.refresh();
    }
}
