package com.alvotia.core;

import android.os.Bundle;

public class BundleDispatchTask implements Runnable{
	public final String name;
	public final Bundle bundle;
    public final Dispatcher owner;

    public BundleDispatchTask(Dispatcher lc, String eventName, Bundle bundle){
        this.owner = lc;
        this.name = eventName;
        this.bundle = bundle;
    }

    @Override
	public void run(){
        if(Dispatcher.isActive(owner)){
            owner.initialize();
            owner.lifecycle.start(new BundleFollowUpTask(this));
        }
	}
}
