package valbeVo;

import static org.junit.Assert.*;

import org.junit.Test;

public class VectorComputationTest {
	VectorComputation vc = new VectorComputation();
	// the ground of the jet scene: y = -100, counterclockwise seen from above
	float[][] ground = {{-30f, -100f, -20f}, {-30f, -100f, 20f}, {40f, -100f, 20f}};

	float[] transform(float[] m, float[] p) {
		float[] out = new float[4];
		for (int row = 0; row < 4; row++)
			out[row] = m[row] * p[0] + m[4 + row] * p[1] + m[8 + row] * p[2] + m[12 + row] * p[3];
		return new float[] {out[0] / out[3], out[1] / out[3], out[2] / out[3]};
	}

	@Test
	public void shadowMatrixFlattensAlongTheLight() {
		float[] m = new float[16];
		float[] point = {10f, 50f, 20f, 1f};
		// directional light: the point moves against the light's direction down to the plane
		vc.gltMakeShadowMatrix(ground, new float[] {-75f, 150f, -50f, 0f}, m);
		assertArrayEquals(new float[] {85f, -100f, 70f}, transform(m, point), 1e-3f);
		// positional light at (10,150,20), straight above the point: the shadow lies below it
		vc.gltMakeShadowMatrix(ground, new float[] {10f, 150f, 20f, 1f}, m);
		assertArrayEquals(new float[] {10f, -100f, 20f}, transform(m, point), 1e-3f);
		// positional light off to the side: the shadow lies on the line from the light through the point
		vc.gltMakeShadowMatrix(ground, new float[] {0f, 100f, 0f, 1f}, m);
		assertArrayEquals(new float[] {40f, -100f, 80f}, transform(m, point), 1e-3f);
	}

	@Test
	public void normalFollowsTheOrderOfThePoints() {
		float[] n = new float[3];
		vc.gltGetNormalVector(ground[0], ground[1], ground[2], n);
		assertArrayEquals(new float[] {0f, 1f, 0f}, n, 1e-6f);
		vc.gltGetNormalVector(ground[0], ground[2], ground[1], n);
		assertArrayEquals(new float[] {0f, -1f, 0f}, n, 1e-6f);
	}

	@Test
	public void matricesAreColumnMajor() {
		float[] translate = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 5, 6, 7, 1};
		float[] rotateZ = {0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
		float[] m = new float[16];
		// translate after rotating: (1,0,0) turns to (0,1,0), then moves to (5,7,7)
		vc.gltMultiplyMatrix(translate, rotateZ, m);
		assertArrayEquals(new float[] {5f, 7f, 7f}, transform(m, new float[] {1f, 0f, 0f, 1f}), 1e-6f);
		// rotating a vector ignores the translation
		float[] v = new float[3];
		vc.gltRotateVector(new float[] {1f, 0f, 0f}, m, v);
		assertArrayEquals(new float[] {0f, 1f, 0f}, v, 1e-6f);
	}
}
