/*
 * Records the Context through CoreUtils.setApplicationContext and keeps the supplied
 * SystemInfoProvider; class loading calls CoreUtils.buildTag once.
 */
package com.alvotia.core;

import android.content.Context;

public class ServiceHolder2
    implements Marker19
{

    public final SystemInfoProvider systemInfo;

    static
    {
        CoreUtils.buildTag(ServiceHolder2.class);
    }

    public ServiceHolder2(Context context, SystemInfoProvider holder)
    {
        CoreUtils.setApplicationContext(context);
        systemInfo = holder;
    }

}
