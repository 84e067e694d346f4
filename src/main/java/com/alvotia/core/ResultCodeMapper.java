package com.alvotia.core;

import android.content.Context;

public class ResultCodeMapper
{
    private static final int NOT_FOUND = 4;

    public final int getResultCode( Context context, int resultCode )
    {
        if( !AttributeMap.hasActivityTransition( context ) )
        {
            return ResultCodeMapper.NOT_FOUND;
        }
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
