package valbeVo;

import java.util.Arrays;

import net.java.games.jogl.GLDrawable;

/**
 * The scene of RendererShadowMatrix (ground, red cube, lit jet, light marker) with its keys, but
 * shadowed by a depth map drawn from the light instead of by the flattened jet. Where the map
 * sees something nearer to the light than the drawn point, the texture compare gives 0 and the
 * point is drawn black. m switches the shadows off and on, f/F change the polygon offset factor
 * of the next map.
 */
public class ShadowRenderer extends RendererShadowMatrix {
	int[] shadowMap = new int[1];
	/** The jet's place and turn and the light the map was drawn with; when they change it is drawn again. */
	float[] mapPose;

	int[] coords = {GL_S, GL_T, GL_R, GL_Q};
	int[] texGens = {GL_TEXTURE_GEN_S, GL_TEXTURE_GEN_T, GL_TEXTURE_GEN_R, GL_TEXTURE_GEN_Q};

	public void init(GLDrawable drawable) {
		super.init(drawable);

		gl.glGenTextures(1, shadowMap);
		gl.glBindTexture(gl.GL_TEXTURE_2D, shadowMap[0]);
		gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MIN_FILTER, gl.GL_LINEAR);
		gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_MAG_FILTER, gl.GL_LINEAR);
		gl.glTexParameteri(gl.GL_TEXTURE_2D, gl.GL_TEXTURE_COMPARE_MODE, gl.GL_COMPARE_R_TO_TEXTURE);
		gl.glTexEnvi(gl.GL_TEXTURE_ENV, gl.GL_TEXTURE_ENV_MODE, gl.GL_MODULATE);
		for (int i = 0; i < 4; i++) {
			gl.glTexGeni(coords[i], gl.GL_TEXTURE_GEN_MODE, gl.GL_EYE_LINEAR);
			gl.glEnable(texGens[i]);
		}
	}

	/** The map replaces the flattened jet: only the lit jet is drawn. */
	void DrawJet(boolean nShadow) {
		if (!nShadow)
			super.DrawJet(false);
	}

	/**
	 * RenderScene calls this with the camera's view on the modelview, after the jet has moved. The
	 * map is drawn first when it is asked for or out of date, then the scene with the map.
	 */
	void DrawScene() {
		if (noShadows) {
			super.DrawScene();
			return;
		}
		float[] pose = {planeX, planeY, planeZ, xRot, yRot, lightPos[0], lightPos[1], lightPos[2]};
		if (regenerateShadowMap || !Arrays.equals(pose, mapPose)) {
			MakeShadowMap();
			mapPose = pose;
		}

		// Eye planes are taken through the inverse of the modelview, the camera's view here, so
		// s, t, r, q are world coordinates; the texture matrix carries them into the map.
		for (int i = 0; i < 4; i++) {
			float[] plane = new float[4];
			plane[i] = 1;
			gl.glTexGenfv(coords[i], gl.GL_EYE_PLANE, plane);
		}
		gl.glEnable(gl.GL_TEXTURE_2D);
		super.DrawScene();
		gl.glDisable(gl.GL_TEXTURE_2D);
	}

	/**
	 * Draws the scene's depth as the light sees it, with the polygon offset factor, copies it into
	 * the map and sets the texture matrix to match. The camera's matrices and viewport are put back
	 * and the buffers cleared.
	 */
	void MakeShadowMap() {
		int size = Math.min(windowWidht, windowHeight);
		gl.glViewport(0, 0, size, size);
		gl.glClear(gl.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(gl.GL_PROJECTION);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		LightView();
		gl.glMatrixMode(gl.GL_MODELVIEW);
		gl.glPushMatrix();
		gl.glLoadIdentity();

		// factor pushes faces back by their slope as the light sees them
		gl.glEnable(gl.GL_POLYGON_OFFSET_FILL);
		gl.glPolygonOffset(factor, 0);
		super.DrawScene();
		gl.glDisable(gl.GL_POLYGON_OFFSET_FILL);
		gl.glDisable(gl.GL_LIGHTING);
		gl.glCopyTexImage2D(gl.GL_TEXTURE_2D, 0, gl.GL_DEPTH_COMPONENT, 0, 0, size, size, 0);
		regenerateShadowMap = false;

		// From the light's clip coordinates (-1..1) to the map's (0..1)
		gl.glMatrixMode(gl.GL_TEXTURE);
		gl.glLoadIdentity();
		// r a little nearer to the light (about 2 units) than the map, so that a surface does not
		// shadow itself within one texel of the map, whatever the depth buffer's bits
		gl.glTranslatef(0.5f, 0.5f, 0.5f - 0.002f);
		gl.glScalef(0.5f, 0.5f, 0.5f);
		LightView();

		gl.glMatrixMode(gl.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(gl.GL_MODELVIEW);
		gl.glPopMatrix();
		gl.glViewport(0, 0, windowWidht, windowHeight);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT | gl.GL_DEPTH_BUFFER_BIT);
	}

	/**
	 * Multiplies the current matrix by the light's projection and view. The light is a direction
	 * (w = 0), so the projection is a parallel box along it, seen from 500 units out and wide
	 * enough for the whole ground.
	 */
	void LightView() {
		float d = 500.0f / (float)Math.sqrt(gltVectorDotProduct(lightPos, lightPos));
		gl.glOrtho(-460, 460, -460, 460, 1, 1000);
		glu.gluLookAt(lightPos[0] * d, lightPos[1] * d, lightPos[2] * d, 0, 0, 0, 0, 0, 1);
	}
}
