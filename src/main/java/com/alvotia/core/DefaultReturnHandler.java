package com.alvotia.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class DefaultReturnHandler implements InvocationHandler {
    public DefaultReturnHandler(String parentClass, String method) {
    }

    @Override
    public Object invoke(Object o, Method method, Object[] objects) {
        final String returnType = method.getReturnType().toString();
        switch (returnType) {
            case "byte":
                return (byte) 0;
            case "short":
                return (short) 0;
            case "int":
                return 0;
            case "long":
                return 0L;
            case "float":
                return 0f;
            case "double":
                return 0.0;
            case "boolean":
                return false;
            default:
                return null;
        }
    }
}
