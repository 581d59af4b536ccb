package net.dralafen;

import animation.FloatSpec;
import animation.FloatSpecs;
import animation.FloatSpringSpec;

/**
 * Gives the same spring spec for every dimension, with the default visibility threshold.
 */
public final class UniformSpecs implements FloatSpecs {

	/**
	 * One instance is shared by every index.
	 */
	private final FloatSpringSpec spec;

	public UniformSpecs(float value) {
		// 0.01F is the visibility threshold passed with the value.
		this.spec = new FloatSpringSpec(value, 0.01F);
	}

	@Override
	public FloatSpec get(int index) {
		// Every index, including one out of range, gets the same spec.
		return spec;
	}
}
