/*
 * Translates requested activity transitions into Play Services ActivityTransition objects, and
 * maps result codes to a fixed set. It returns 4 whenever the device lacks activity transition
 * support or the code is outside that set. The two methods share no state.
 */
package com.alvotia.core;

import android.content.Context;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResultCodeMapper
{
    private static final int NOT_FOUND = 4;

    /**
     * Builds the Play Services transitions for the (activity type, transition type) pairs, leaving out the
     * activity types the transition API does not report.
     */
    public final List<ActivityTransition> resolveTransitions( Set<IntPair3> transitions )
    {
        List<ActivityTransition> result = new ArrayList<>();
        for( IntPair3 transition : transitions )
        {
            // Types other than the five listed are skipped, e.g. a set holding (STILL, 0) and
            // (TILTING, 1) yields one transition. An empty set gives an empty list.
            switch( transition.getFirst() )
            {
                case DetectedActivity.IN_VEHICLE:
                case DetectedActivity.ON_BICYCLE:
                case DetectedActivity.STILL:
                case DetectedActivity.WALKING:
                case DetectedActivity.RUNNING:
                    result.add( new ActivityTransition.Builder()
                            .setActivityType( transition.getFirst() )
                            .setActivityTransition( transition.getSecond() )
                            .build() );
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    public final int getResultCode( Context context, int resultCode )
    {
        if( !AttributeMap.hasActivityTransition( context ) )
        {
            return ResultCodeMapper.NOT_FOUND;
        }
        // Codes 0, 1, 2, 3, 5, 7 and 8 pass through unchanged. Anything else, e.g. 6, becomes 4,
        // and an input of 4 also returns 4 through the default branch.
        switch( resultCode )
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 5:
                return 5;
            case 7:
                return 7;
            case 8:
                return 8;
            default:
                return ResultCodeMapper.NOT_FOUND;
        }
    }
}
