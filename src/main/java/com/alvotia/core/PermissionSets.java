package com.alvotia.core;

public class PermissionSets {
    public static final String[] pairSet = {
            StringConstants14.stringConstant01,
            StringConstants14.stringConstant02
    };
    public static final String[] tripleSet = {
            StringConstants14.stringConstant16,
            StringConstants14.stringConstant17,
            StringConstants14.stringConstant03
    };
    public static final String[] singleSetA = {
            StringConstants14.stringConstant04
    };
    public static final String[] tripleSetA = {
            StringConstants14.stringConstant16,
            StringConstants14.stringConstant17,
            StringConstants14.stringConstant14
    };
    public static final String[] singleSetB = {
            StringConstants14.stringConstant05
    };
    public static final String[] tripleSetB = {
            StringConstants14.stringConstant16,
            StringConstants14.stringConstant17,
            StringConstants14.stringConstant06
    };
    public static final String[] singleSetC = {
            StringConstants14.stringConstant07
    };
    public static final String[] tripleSetC = {
            StringConstants14.stringConstant16,
            StringConstants14.stringConstant17,
            StringConstants14.stringConstant13
    };
    public static final String[] singleSetD = {
            StringConstants14.stringConstant09
    };
}
