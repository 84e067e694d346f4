package com.alvotia.core;

/**
 * Converts an input of type P to an output of type R.
 *
 * @param <ParameterType> input type
 * @param <ReturnType>    output type
 */
public interface Converter<ParameterType, ReturnType>
{
    /**
     * Convert the input to the required output type.
     *
     * @param input the input object
     * @return the converted output
     * @throws SdkException if conversion fails
     */
    ReturnType convert(ParameterType input) throws SdkException;
}
