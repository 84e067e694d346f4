package com.alvotia.core;

/**
 * An implementation of {@link Converter} that abstracts common handling for {@link Void} argument and
 * output types. This is useful for cases where the target task does not need any information or output provided.
 */
public abstract class AbstractVoidTask implements Converter {

	/**
	 * Performs the actual work of the implementing task.
	 *
	 * @see #convert(Object)
	 */
	public abstract void run() throws SdkException;

	@Override
	public Object convert(Object args) throws SdkException {
		run();

		return null;
	}
}
