// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0.
package net.java.games.jogl;

import com.jogamp.opengl.GLProfile;

/** The frame buffer's wishes (the stencil bits; depth as 1.x had it), fixed when the canvas is created. */
public class GLCapabilities {
	final com.jogamp.opengl.GLCapabilities caps = new com.jogamp.opengl.GLCapabilities(GLProfile.get(GLProfile.GL2));

	/** A 24-bit depth buffer, fine enough for the demos' surfaces drawn close together (JOGL 2: 16). */
	public GLCapabilities() {
		caps.setDepthBits(24);
	}

	public void setStencilBits(int stencilBits) {
		caps.setStencilBits(stencilBits);
	}
}
