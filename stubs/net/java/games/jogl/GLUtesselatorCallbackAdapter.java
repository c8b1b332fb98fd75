// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0.
package net.java.games.jogl;

/** Tesselator callbacks that do nothing until a subclass overrides them. */
public class GLUtesselatorCallbackAdapter {
	public void begin(int type) {
	}

	public void end() {
	}

	public void vertex(Object vertexData) {
	}

	public void error(int errnum) {
	}

	public void combine(double[] coords, Object[] data, float[] weight, Object[] outData) {
	}
}
