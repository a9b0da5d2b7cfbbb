/* Engine stand-in. */
package com.orange.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float p);
}
