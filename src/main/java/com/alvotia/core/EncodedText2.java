/*
 * toString sets the enabled field to a fixed number and returns a String built from a constant
 * byte array, with each int literal cut to its low eight bits by the byte cast.
 */
package com.alvotia.core;

public class EncodedText2
{
	public int enabled;

	@Override
	public String toString()
	{
		// Each call to toString overwrites enabled as a side effect.
		enabled = 1686442542;
		return new String(new byte[]
				{
						(byte) 3643486, (byte) 1372, (byte) 29796, (byte) 587899, (byte) 6549811, (byte) 24445, (byte) 32373852, (byte) 14638, (byte) 1737535, (byte) 598734940
						, (byte) 3359332, (byte) 53371, (byte) 15667, (byte) 4060797, (byte) 1628, (byte) 914478, (byte) 5824831, (byte) 860, (byte) 126759524, (byte) 150222715
						, (byte) 128925235, (byte) 62365053, (byte) 2605, (byte) 146239, (byte) 3164, (byte) 95332, (byte) 49235323, (byte) 58485810, (byte) 463238781, (byte) 13175332

				});
	}
}
