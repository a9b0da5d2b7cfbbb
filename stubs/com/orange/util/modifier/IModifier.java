/* Engine stand-in. */
package com.orange.util.modifier;

public interface IModifier<T> {

	// returns true once finished
	boolean onUpdate(float seconds, T item);
}
