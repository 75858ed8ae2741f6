// Stand-in for AndEngine's VertexBufferObjectManager: no renderer is rebuilt, so it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
