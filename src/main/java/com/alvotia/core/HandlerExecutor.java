package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;

public class HandlerExecutor implements TaskExecutor 
{
	public final Handler handler ;
	
	public HandlerExecutor()
	{
		handler = new Handler(LooperProvider.getLooper()) ;
	}

	@Override
	public void execute(final Runnable task, TimingState timing) 
	{
		if(timing.active && LooperProvider.getLooper().equals(Looper.myLooper()))
		{
			task.run() ;
		}
		else
		{
			handler.postDelayed(task, timing.startTime) ;
		}
	}
}
