// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0's GLU, which draws into
// the context that is current on the calling thread.
package net.java.games.jogl;

import com.jogamp.opengl.glu.GLUtessellatorCallback;
import com.jogamp.opengl.glu.gl2.GLUgl2;

/** The GLU constants and calls the program uses, in their 1.x forms. */
public interface GLU {
	int GLU_FILL = com.jogamp.opengl.glu.GLU.GLU_FILL;
	int GLU_FLAT = com.jogamp.opengl.glu.GLU.GLU_FLAT;
	int GLU_INSIDE = com.jogamp.opengl.glu.GLU.GLU_INSIDE;
	int GLU_LINE = com.jogamp.opengl.glu.GLU.GLU_LINE;
	int GLU_NONE = com.jogamp.opengl.glu.GLU.GLU_NONE;
	int GLU_OUTSIDE = com.jogamp.opengl.glu.GLU.GLU_OUTSIDE;
	int GLU_POINT = com.jogamp.opengl.glu.GLU.GLU_POINT;
	int GLU_SILHOUETTE = com.jogamp.opengl.glu.GLU.GLU_SILHOUETTE;
	int GLU_SMOOTH = com.jogamp.opengl.glu.GLU.GLU_SMOOTH;
	int GLU_TESS_BEGIN = com.jogamp.opengl.glu.GLU.GLU_TESS_BEGIN;
	int GLU_TESS_COMBINE = com.jogamp.opengl.glu.GLU.GLU_TESS_COMBINE;
	int GLU_TESS_END = com.jogamp.opengl.glu.GLU.GLU_TESS_END;
	int GLU_TESS_ERROR = com.jogamp.opengl.glu.GLU.GLU_TESS_ERROR;
	int GLU_TESS_VERTEX = com.jogamp.opengl.glu.GLU.GLU_TESS_VERTEX;
	int GLU_TESS_WINDING_POSITIVE = com.jogamp.opengl.glu.GLU.GLU_TESS_WINDING_POSITIVE;
	int GLU_TESS_WINDING_RULE = com.jogamp.opengl.glu.GLU.GLU_TESS_WINDING_RULE;

	private static GLUgl2 glu2() {
		return GLCanvas.glu2;
	}

	default void gluCylinder(GLUquadric quad, double base, double top, double height, int slices, int stacks) {
		glu2().gluCylinder(quad.quadric, base, top, height, slices, stacks);
	}

	default void gluDeleteTess(GLUtesselator tess) {
		com.jogamp.opengl.glu.GLU.gluDeleteTess(tess.tess);
	}

	default void gluDisk(GLUquadric quad, double inner, double outer, int slices, int loops) {
		glu2().gluDisk(quad.quadric, inner, outer, slices, loops);
	}

	default String gluErrorString(int errorCode) {
		return glu2().gluErrorString(errorCode);
	}

	default void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ, double upX, double upY, double upZ) {
		glu2().gluLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
	}

	default GLUquadric gluNewQuadric() {
		return new GLUquadric(glu2().gluNewQuadric());
	}

	default GLUtesselator gluNewTess() {
		return new GLUtesselator(com.jogamp.opengl.glu.GLU.gluNewTess());
	}

	default void gluOrtho2D(double left, double right, double bottom, double top) {
		glu2().gluOrtho2D(left, right, bottom, top);
	}

	default void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
		glu2().gluPerspective(fovy, aspect, zNear, zFar);
	}

	default void gluPickMatrix(double x, double y, double delX, double delY, int[] viewport) {
		glu2().gluPickMatrix(x, y, delX, delY, viewport, 0);
	}

	default void gluQuadricDrawStyle(GLUquadric quad, int draw) {
		glu2().gluQuadricDrawStyle(quad.quadric, draw);
	}

	default void gluQuadricNormals(GLUquadric quad, int normal) {
		glu2().gluQuadricNormals(quad.quadric, normal);
	}

	default void gluQuadricOrientation(GLUquadric quad, int orientation) {
		glu2().gluQuadricOrientation(quad.quadric, orientation);
	}

	default void gluQuadricTexture(GLUquadric quad, boolean texture) {
		glu2().gluQuadricTexture(quad.quadric, texture);
	}

	default void gluSphere(GLUquadric quad, double radius, int slices, int stacks) {
		glu2().gluSphere(quad.quadric, radius, slices, stacks);
	}

	default void gluTessBeginContour(GLUtesselator tess) {
		com.jogamp.opengl.glu.GLU.gluTessBeginContour(tess.tess);
	}

	default void gluTessBeginPolygon(GLUtesselator tess, Object data) {
		com.jogamp.opengl.glu.GLU.gluTessBeginPolygon(tess.tess, data);
	}

	/** Hands the tesselator's calls of one kind on to the adapter's methods. */
	default void gluTessCallback(GLUtesselator tess, int which, final GLUtesselatorCallbackAdapter callback) {
		// Only begin, end, vertex, error and combine are forwarded. An edge-flag callback or any
		// of the Data variants registered through this method reaches JOGL 2's adapter, whose
		// methods do nothing, so the program's callback is never called for them.
		GLUtessellatorCallback bridge = new com.jogamp.opengl.glu.GLUtessellatorCallbackAdapter() {
			public void begin(int type) {
				callback.begin(type);
			}

			public void end() {
				callback.end();
			}

			public void vertex(Object vertexData) {
				callback.vertex(vertexData);
			}

			public void error(int errnum) {
				callback.error(errnum);
			}

			public void combine(double[] coords, Object[] data, float[] weight, Object[] outData) {
				callback.combine(coords, data, weight, outData);
			}
		};
		com.jogamp.opengl.glu.GLU.gluTessCallback(tess.tess, which, bridge);
	}

	default void gluTessEndContour(GLUtesselator tess) {
		com.jogamp.opengl.glu.GLU.gluTessEndContour(tess.tess);
	}

	default void gluTessEndPolygon(GLUtesselator tess) {
		com.jogamp.opengl.glu.GLU.gluTessEndPolygon(tess.tess);
	}

	default void gluTessProperty(GLUtesselator tess, int which, double value) {
		com.jogamp.opengl.glu.GLU.gluTessProperty(tess.tess, which, value);
	}

	default void gluTessVertex(GLUtesselator tess, double[] coords, Object data) {
		com.jogamp.opengl.glu.GLU.gluTessVertex(tess.tess, coords, 0, data);
	}
}
