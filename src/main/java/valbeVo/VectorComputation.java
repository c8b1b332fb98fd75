package valbeVo;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

/** Vector and matrix helpers for 3-component vectors and column-major 4x4 matrices,
 *  a sphere and a torus with normals and texture coordinates, and matrix printing.
 *  Subclasses reach the GL_* and GLU_* constants through this class.
 *  Drawing and reading GL state go through JoglWrapper.gl.
 */
public class VectorComputation implements GL, GLU {

	public VectorComputation() {
	}

	/** out = unit normal of (p2-p1) x (p3-p1), counterclockwise points face the viewer */
	void gltGetNormalVector(float[] p1, float[] p2, float[] p3, float[] out) {
		float ux = p2[0] - p1[0], uy = p2[1] - p1[1], uz = p2[2] - p1[2];
		float vx = p3[0] - p1[0], vy = p3[1] - p1[1], vz = p3[2] - p1[2];
		out[0] = uy * vz - uz * vy;
		out[1] = uz * vx - ux * vz;
		out[2] = ux * vy - uy * vx;
		gltNormalizeVector(out);
	}

	/** Scales v (3 components) to length 1 in place. */
	void gltNormalizeVector(float[] v) {
		float length = (float)Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
		v[0] /= length;
		v[1] /= length;
		v[2] /= length;
	}

	float gltVectorDotProduct(float[] a, float[] b) {
		return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
	}

	/** out = the upper 3x3 of the column-major matrix m times v: rotates without translating */
	void gltRotateVector(float[] v, float[] m, float[] out) {
		for (int row = 0; row < 3; row++)
			out[row] = m[row] * v[0] + m[4 + row] * v[1] + m[8 + row] * v[2];
	}

	/** out = a * b, all column-major 4x4; out must be neither a nor b */
	void gltMultiplyMatrix(float[] a, float[] b, float[] out) {
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++)
				out[col * 4 + row] = a[row] * b[col * 4] + a[4 + row] * b[col * 4 + 1]
						+ a[8 + row] * b[col * 4 + 2] + a[12 + row] * b[col * 4 + 3];
	}

	/** Column-major matrix that flattens everything onto the plane through the three points,
	 *  as seen from the light: a position (w = 1) or a direction (w = 0).
	 */
	void gltMakeShadowMatrix(float[][] points, float[] light, float[] out) {
		float[] plane = new float[4];
		gltGetNormalVector(points[0], points[1], points[2], plane);
		plane[3] = -gltVectorDotProduct(plane, points[2]);
		float dot = gltVectorDotProduct(plane, light) + plane[3] * light[3];
		// out = dot * I - light * plane^T
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++)
				out[col * 4 + row] = (row == col ? dot : 0.0f) - light[row] * plane[col];
	}

	/** Sphere around the origin from stacks bands of triangle strips; s runs once around,
	 *  t from the south pole (0) to the north pole (1).
	 */
	static void gltDrawSphere(float radius, int slices, int stacks) {
		GL gl = JoglWrapper.gl;
		for (int i = 0; i < stacks; i++) {
			double rho0 = Math.PI * i / stacks, rho1 = Math.PI * (i + 1) / stacks;
			gl.glBegin(GL.GL_TRIANGLE_STRIP);
			for (int j = 0; j <= slices; j++) {
				double theta = (j == slices) ? 0.0 : 2.0 * Math.PI * j / slices;
				float x = (float)-Math.sin(theta), y = (float)Math.cos(theta);
				float s = (float)j / slices;
				sphereVertex(gl, radius, x, y, rho0, s, 1.0f - (float)i / stacks);
				sphereVertex(gl, radius, x, y, rho1, s, 1.0f - (float)(i + 1) / stacks);
			}
			gl.glEnd();
		}
	}

	private static void sphereVertex(GL gl, float radius, float x, float y, double rho, float s, float t) {
		float sinRho = (float)Math.sin(rho), cosRho = (float)Math.cos(rho);
		gl.glTexCoord2f(s, t);
		gl.glNormal3f(x * sinRho, y * sinRho, cosRho);
		gl.glVertex3f(x * sinRho * radius, y * sinRho * radius, cosRho * radius);
	}

	/** Torus around the z axis; s runs around the ring, t around the tube. */
	static void gltDrawTorus(float majorRadius, float minorRadius, int numMajor, int numMinor) {
		GL gl = JoglWrapper.gl;
		double majorStep = 2.0 * Math.PI / numMajor;
		double minorStep = 2.0 * Math.PI / numMinor;
		for (int i = 0; i < numMajor; i++) {
			gl.glBegin(GL.GL_TRIANGLE_STRIP);
			for (int j = 0; j <= numMinor; j++) {
				double b = j * minorStep;
				float c = (float)Math.cos(b);
				float r = minorRadius * c + majorRadius;
				float z = minorRadius * (float)Math.sin(b);
				for (int k = i; k <= i + 1; k++) {
					double a = k * majorStep;
					float x = (float)Math.cos(a), y = (float)Math.sin(a);
					gl.glTexCoord2f((float)k / numMajor, (float)j / numMinor);
					gl.glNormal3f(x * c, y * c, z / minorRadius);
					gl.glVertex3f(x * r, y * r, z);
				}
			}
			gl.glEnd();
		}
	}

	/** Prints a column-major 4x4 matrix row by row. */
	void printMatrix(String text, float[] m) {
		System.out.println(text);
		for (int row = 0; row < 4; row++)
			System.out.println(m[row] + "\t" + m[4 + row] + "\t" + m[8 + row] + "\t" + m[12 + row]);
	}

	void printMatrix(String text, float[][] m) {
		System.out.println(text);
		for (int row = 0; row < m.length; row++) printVector("", m[row]);
	}

	/** Reads the matrix pname (for instance GL_MODELVIEW_MATRIX) and prints it. */
	void printMatrix(String text, int pname) {
		float[] m = new float[16];
		JoglWrapper.gl.glGetFloatv(pname, m);
		printMatrix(text, m);
	}

	void printMatrix(int pname) {
		printMatrix("Matrix " + pname + " = ", pname);
	}

	void printVector(String text, float[] v) {
		String line = text;
		for (int i = 0; i < v.length; i++) line += v[i] + "\t";
		System.out.println(line);
	}
}
