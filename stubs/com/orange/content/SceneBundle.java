/* Engine stand-in: the data for a new scene (none). */
package com.orange.content;

public class SceneBundle {
}
