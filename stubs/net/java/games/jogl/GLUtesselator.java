// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0.
package net.java.games.jogl;

import com.jogamp.opengl.glu.GLUtessellator;

/** A tesselator, made by GLU.gluNewTess. */
public class GLUtesselator {
	final GLUtessellator tess;

	GLUtesselator(GLUtessellator tess) {
		this.tess = tess;
	}
}
