// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0.
package net.java.games.jogl;

/** Makes the canvases. */
public class GLDrawableFactory {
	private static final GLDrawableFactory factory = new GLDrawableFactory();

	public static GLDrawableFactory getFactory() {
		return factory;
	}

	public GLCanvas createGLCanvas(GLCapabilities capabilities) {
		return new GLCanvas(capabilities);
	}
}
