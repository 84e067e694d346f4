/*
 * Reads properties of the default display into a ConfigSet, choosing which ones by the four flags
 * of a FlagSet2. The constructor hands the application context to CoreUtils, and
 * collectDisplayInfo later reads it back through CoreUtils.appContext, so an instance must be
 * built before collecting. Each platform probe sits in its own try block, so a failing call leaves
 * just that one value null ("unknown" for the density) while the others are still filled. When no
 * flag is set, no platform call is made and the ConfigSet is built from an untouched builder.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

public class DisplayInfoCollector implements CoreMarker
{
    /** Tag for log. */
    private static final String TAG = CoreUtils.buildTag( DisplayInfoCollector.class );


    /**
     * Keeps no field of its own; collectDisplayInfo reads the context back through
     * CoreUtils.appContext.
     */
    public DisplayInfoCollector(final Context appContext)
    {
        CoreUtils.setApplicationContext( appContext );
    }

    /**
     * flagA fills host, path and token, flagB fills region, flagC fills scope and flagD fills
     * label; a field whose flag is off is not assigned here.
     */
    public ConfigSet collectDisplayInfo(final FlagSet2 flags)
    {
        final ConfigSet.Builder builder = new ConfigSet.Builder();
        if (flags.anySet())
        {
            // Fetched once and shared by all four flag branches, each of which checks it for null;
            // it stays null if the window service lookup throws.
            Display display = null;
            try
            {
                display = ((WindowManager) CoreUtils.appContext.getSystemService( Context.WINDOW_SERVICE )).getDefaultDisplay();
            }
            catch (final Throwable t)
            {
                // ignore
            }
            if (flags.flagA)
            {
                String displayIdStr = null;
                if (display != null)
                {
                    try
                    {
                        displayIdStr = String.valueOf( display.getDisplayId() );
                    }
                    catch (final Throwable t)
                    {
                        // ignore
                    }
                }
                // Display id as decimal text, or null when the display was unavailable or
                // getDisplayId threw.
                builder.host = displayIdStr;
                String displaySize = null;
                try
                {
                    // Looked up again rather than taken from display, because the size on newer
                    // levels comes from WindowMetrics instead of a Display.
                    final WindowManager wm = (WindowManager) CoreUtils.appContext.getSystemService( Context.WINDOW_SERVICE );
                    if (wm != null)
                    {
                        // On R and newer the maximum window bounds are used; from JellyBean MR1 up
                        // to R the default display's real metrics; below MR1 nothing is read and
                        // displaySize stays null.
                        if (ApiLevels.isAtLeastR())
                        {
                            final WindowMetrics windowMetrics = wm.getMaximumWindowMetrics();
                            // Height digits come first, then width, with no separator: bounds of
                            // 2400 by 1080 give "24001080".
                            displaySize = windowMetrics.getBounds().height() + "" + windowMetrics.getBounds().width();
                        }
                        else if (ApiLevels.isAtLeastJellyBeanMr1())
                        {
                            final Display defaultDisplay = wm.getDefaultDisplay();
                            final DisplayMetrics metrics = new DisplayMetrics();
                            if (defaultDisplay != null)
                            {
                                // getRealMetrics fills metrics in place; the result is joined
                                // height-then-width like the R branch.
                                defaultDisplay.getRealMetrics( metrics );
                                displaySize = metrics.heightPixels + "" + metrics.widthPixels;
                            }
                        }
                    }
                }
                catch (final Throwable t)
                {
                    // ignore
                }
                builder.path = displaySize;
                // Stays "unknown" if resources are null or reading them throws an Exception; an
                // Error is not caught here, unlike the other probes, which catch Throwable.
                String density = "unknown";
                try
                {
                    final Resources resources = CoreUtils.appContext.getResources();
                    if (resources != null)
                    {
                        DisplayMetrics dm = resources.getDisplayMetrics();
                        // A null DisplayMetrics is replaced by a fresh one so densityDpi can still
                        // be read; its densityDpi is 0, which matches no case and gives
                        // "density-0".
                        dm = (dm == null) ? new DisplayMetrics() : dm;
                        final int densityDpi = dm.densityDpi;
                        // Each named density bucket maps to its own fixed label; any other dpi
                        // reaches default.
                        switch (densityDpi)
                        {
                            case DisplayMetrics.DENSITY_LOW:
                                density = "";
                                break;
                            case DisplayMetrics.DENSITY_MEDIUM:
                                density = "";
                                break;
                            case DisplayMetrics.DENSITY_TV:
                                density = "";
                                break;
                            case DisplayMetrics.DENSITY_HIGH:
                                density = "";
                                break;
                            case DisplayMetrics.DENSITY_XHIGH:
                                density = "";
                                break;
                            case DisplayMetrics.DENSITY_400:
                                density = "";
                                break;
                            case DisplayMetrics.DENSITY_XXHIGH:
                                density = "";
                                break;
                            case DisplayMetrics.DENSITY_XXXHIGH:
                                density = "";
                                break;
                            default:
                                // A dpi between buckets keeps its number, for example 420 gives
                                // "density-420".
                                density = "density-" + densityDpi;
                                break;
                        }
                    }
                }
                catch (final Exception e)
                {
                }
                builder.token = density;
            }
            if (flags.flagB)
            {
                String displayName = null;
                try
                {
                    // getName needs JellyBean MR1 or newer; on older levels region is set to null.
                    if (display != null && ApiLevels.isAtLeastJellyBeanMr1())
                    {
                        displayName = display.getName();
                    }
                }
                catch (final Throwable t)
                {
                    // ignore
                }
                builder.region = displayName;
            }
            if (flags.flagC)
            {
                String displayProductName = null;
                try
                {
                    // Needs S or newer; if getDeviceProductInfo returns null, the getName call on
                    // it throws and is caught, leaving scope null.
                    if (display != null && ApiLevels.isAtLeastS())
                    {
                        displayProductName = display.getDeviceProductInfo().getName();
                    }
                }
                catch (final Throwable t)
                {
                    // ignore
                }
                builder.scope = displayProductName;
            }
            if (flags.flagD)
            {
                String displayManufacturerPnpId = null;
                try
                {
                    // Same level check and null handling as the scope branch; each branch calls
                    // getDeviceProductInfo on its own.
                    if (display != null && ApiLevels.isAtLeastS())
                    {
                        displayManufacturerPnpId = display.getDeviceProductInfo().getManufacturerPnpId();
                    }
                }
                catch (final Throwable t)
                {
                    // ignore
                }
                builder.label = displayManufacturerPnpId;
            }
        }
        // Built even when no flag was set, so callers get a ConfigSet rather than null.
        return new ConfigSet( builder );
    }
}
