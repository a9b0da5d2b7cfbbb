/* Engine stand-in. */
package com.orange.entity;

public interface IEntity {

	void detachSelf();
}
