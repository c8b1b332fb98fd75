package valbeVo;

import net.java.games.jogl.GL;

/** A movable corner point; Vertices draws it with gl.glVertex3f(x,y,z).
 */
class Vertex {
	float x, y, z;

	Vertex(GL gl, float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
