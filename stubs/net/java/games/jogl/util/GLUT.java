// Stand-in for JOGL 1.x (net.java.games.jogl.util), handing on to JOGL 2.6.0.
package net.java.games.jogl.util;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

/** GLUT's solid shapes, drawn into the current context; the GL or GLU comes first, as in 1.x. */
public class GLUT {
	private final com.jogamp.opengl.util.gl2.GLUT glut = new com.jogamp.opengl.util.gl2.GLUT();

	public void glutSolidTeapot(GL gl, double scale) {
		glut.glutSolidTeapot(scale);
	}

	public void glutSolidSphere(GLU glu, double radius, int slices, int stacks) {
		glut.glutSolidSphere(radius, slices, stacks);
	}

	public void glutSolidCone(GLU glu, double base, double height, int slices, int stacks) {
		glut.glutSolidCone(base, height, slices, stacks);
	}

	public void glutSolidTorus(GL gl, double innerRadius, double outerRadius, int nsides, int rings) {
		glut.glutSolidTorus(innerRadius, outerRadius, nsides, rings);
	}

	public void glutSolidCube(GL gl, float size) {
		glut.glutSolidCube(size);
	}

	public void glutSolidOctahedron(GL gl) {
		glut.glutSolidOctahedron();
	}
}
