/* Engine stand-in: nothing is drawn, so there are no buffers. */
package com.orange.opengl.vbo;

public class VertexBufferObjectManager {
}
