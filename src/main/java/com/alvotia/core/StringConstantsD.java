package com.alvotia.core;

public final class StringConstantsD {

    public static final String valueA = "billing";

    public static final String valueB = "shipping";

    public static final String valueC = "home";

}
