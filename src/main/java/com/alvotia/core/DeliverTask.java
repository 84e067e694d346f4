/*
 * Runnable that makes a SuccessHandler's geofence module dispatch removal of its geofences to its
 * subscriber.
 */
package com.alvotia.core;

public class DeliverTask implements Runnable {
	public final SuccessHandler items;
	
	public DeliverTask(SuccessHandler sl) {
		this.items = sl;
	}
	
	@Override
	public void run() {
		items.geofenceModule.dispatchRemoval(items.geofences, items.subscriber, true);
	}

}
