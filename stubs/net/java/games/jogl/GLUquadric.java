// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0.
package net.java.games.jogl;

/** A quadric's drawing state, made by GLU.gluNewQuadric. */
public class GLUquadric {
	final com.jogamp.opengl.glu.GLUquadric quadric;

	GLUquadric(com.jogamp.opengl.glu.GLUquadric quadric) {
		this.quadric = quadric;
	}
}
