package valbeVo;

import java.util.Random;

import net.java.games.jogl.GL;

/** A simple frame object: a location with up and forward directions,
 *  drawn as a rotating sphere.
 */
class GLTFrame {
	float[] vLocation = new float[3];	// Where I am
	float[] vUp = new float[3];			// Up Direction
	float[] vForward = new float[3];	// Forward Direction

	public GLTFrame(float x,float y,float z) {
	  vLocation[0] = x;
	  vLocation[1] = y;
	  vLocation[2] = z;
	}

	public void draw(GL gl,float currentTime) {
		// Translating first makes the sphere spin about its own centre. Both calls change the
		// current matrix, so the caller must save and restore it.
		gl.glTranslatef(vLocation[0],vLocation[1],vLocation[2]);
		gl.glRotatef(6.0f*currentTime,0f,1f,0f);
		VectorComputation.gltDrawSphere(10.0f,21,11);
	}

	float time = 1.0f;
	Random	rand;

	public void draw(GL gl,float currentTime,float vx,float vy,float vz) {
		gl.glTranslatef(vLocation[0],vLocation[1],vLocation[2]);
		// With time at 1 the angle in degrees equals currentTime, so 90 gives a quarter turn about
		// (vx,vy,vz).
		gl.glRotatef(currentTime*time, vx,vy,vz);
		VectorComputation.gltDrawSphere(10.0f,21,11);
	}
}
