/*
 * Draws one user-chosen OpenGL demonstration model per frame through JOGL, ranging from simple
 * quads and normal tests to gears, cones, GLU quadrics, a Bezier patch, tessellated polygons and a
 * lathed column. The constructor asks for the model number once. init then stores the GL and GLU
 * handles and builds only that model's resources (display lists, vertex buffers, a quadric, Bezier
 * control points), so it must run before the first display. Each display call goes through
 * RenderScene, which sets camera, light and viewport and then calls DrawModels with the stored
 * number, or draws the column editor while edit mode is on. Key presses change the shared fields
 * that drawing reads every frame; the static helpers draw through the inherited gl handle, which
 * init assigns.
 */
package valbeVo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;
import net.java.games.jogl.GLUnurbs;
import net.java.games.jogl.GLUquadric;
import net.java.games.jogl.GLUtesselator;
import net.java.games.jogl.GLUtesselatorCallbackAdapter;
import net.java.games.jogl.util.GLUT;

/**
 * Serves as both the GL event listener and the key listener of the drawable, so key handlers and
 * render callbacks share the same instance fields.
 */
public class RendererObjects extends JoglWrapper implements GLEventListener, KeyListener {
	/**
	 * GLUT helper, used only by case 26 to draw a solid sphere.
	 */
	static GLUT glut = new GLUT();
	static GLUnurbs gln = new GLUnurbs();
	// result of vector()
	private static float vx;
	private static float vy;
	private static float vz;

	/**
	 * Passes no arguments to the base constructor and asks for the model right away, because init
	 * switches on ModelNumber to decide which resources to build.
	 */
	RendererObjects() {
		super(null, null);
		getModelNumber();
	}

	/**
	 * Every case starts from the same state set here: blue colour, an upward normal and a shift of
	 * 50 units down. Numbers without a case draw nothing. In many cases only the vertices at x =
	 * -100 add parameter, so each P or p press (plus or minus 5) tilts that edge; with parameter
	 * 10 those corners sit at y = -15 while the others stay at -25.
	 */
	void DrawModels(int auswahl) {
		gl.glColor3f(0.0f, 0.0f, 0.9f);
		gl.glNormal3f(0.0f, 1.0f, 0.0f); // Normal Pointing Up
		gl.glTranslatef(0.0f, -50.0f, 0.0f);

		switch (auswahl) {
		case 1: {
			gl.glBegin(GL_QUADS);
			// With parameter 0 this quad lies flat at y = -25; any other value tilts it about the
			// edge at x = 100.
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);
			gl.glEnd();
		}
			break;

		case 2:
			// An axis-aligned rectangle in the z = 0 plane from (-100, -25) to (100, 25);
			// parameter has no effect here.
			gl.glRectf(-100.0f, -25.0f, 100.0f, 25.0f);
			break;
		case 3:
			gl.glBegin(GL_POLYGON);
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);
			gl.glEnd();
			break;
		case 4:
			// All eight vertices go into one polygon, so the lower and upper rectangles are
			// treated as a single outline, unlike case 5, which splits the same vertices into two
			// quads.
			gl.glBegin(GL_POLYGON);
			gl.glNormal3f(0.0f, 1.0f, 0.0f); // Normal Pointing Up
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);

			gl.glVertex3f(-100.0f, 25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, 25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, -100.0f);
			gl.glEnd();
			break;
		case 5:
			// GL_QUADS takes the eight vertices four at a time, giving two separate quads, one at
			// y = -25 and one at y = 25.
			gl.glBegin(GL_QUADS);
			gl.glNormal3f(0.0f, 1.0f, 0.0f); // Normal Pointing Up
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);

			gl.glVertex3f(-100.0f, 25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, 25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, -100.0f);
			gl.glEnd();
			break;
		case 6:
			// Only the first corner takes parameter, so raising it lifts a single corner of the
			// quad.
			gl.glBegin(GL_QUADS); // Draw A Quad
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);
			gl.glEnd();
			break;
		case 7:
			gl.glBegin(GL_QUADS); // Draw A Quad
			// The first vertex keeps the blue set at the top; the next three get red, green and a
			// light blue, and the smooth shading set in init blends these across the quad.
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glColor3f(0.9f, 0.0f, 0.0f);
			gl.glVertex3f(-100.0f, -25.0f, 100.0f);
			gl.glColor3f(0.0f, 0.9f, 0.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glColor3f(0.4f, 0.5f, 0.9f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);
			gl.glEnd();
			break;
		case 8:
			// Flat shading gives the whole quad one lit colour; smooth shading is restored right
			// after, so later drawing keeps the init setting.
			gl.glShadeModel(GL_FLAT);
			gl.glBegin(GL_QUADS); // Draw A Quad
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);
			gl.glEnd();
			gl.glShadeModel(GL_SMOOTH);
			break;

		case 9:
			// With back-face culling the quad disappears when its back faces the camera. The
			// disable at the end leaves culling off for any drawing after it, even though init
			// turned it on.
			gl.glEnable(GL_CULL_FACE);
			gl.glCullFace(GL_BACK);
			gl.glBegin(GL_QUADS); // Draw A Quad
			gl.glVertex3f(-100.0f, -25.0f + parameter, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);
			gl.glEnd();
			gl.glDisable(GL_CULL_FACE);
			break;

		case 10:
			// Two quads share the edge at x = 0, and the right one rises to y = 25 at x = 100, yet
			// both use one upward normal, so lighting cannot show the bend.
			gl.glBegin(GL_QUADS); // Draw Two Quads
			gl.glNormal3f(0.0f, 1.0f, 0.0f); // Normal Pointing Up
			gl.glVertex3f(-100.0f, -25.0f, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(0.0f, -25.0f, 100.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			gl.glVertex3f(0.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, -100.0f);
			gl.glEnd();
			break;
		case 11:
			gl.glBegin(GL_QUADS); // Draw Two Quads
			gl.glNormal3f(0.0f, 1.0f, 0.0f); // Normal Pointing Up
			gl.glVertex3f(-100.0f, -25.0f, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(0.0f, -25.0f, 100.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			// The right quad gets its own normal tilted toward -x; GL_NORMALIZE from init rescales
			// it to unit length, so only its direction matters.
			gl.glNormal3f(-1.0f, 1.0f, 0.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			gl.glVertex3f(0.0f, -25.0f + parameter, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, -100.0f);
			gl.glEnd();
			break;
		case 12:
			gl.glBegin(GL_QUADS); // Draw Two Quads
			gl.glNormal3f(0.0f, 1.0f, 0.0f); // Normal Pointing Up
			gl.glVertex3f(-100.0f, -25.0f, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			// Normals change in the middle of a quad: the left quad's far two corners and the
			// right quad's near two corners share (-1, 3, 0), so shading blends across the common
			// edge instead of jumping.
			gl.glNormal3f(-1.0f, 3.0f, 0.0f);
			gl.glVertex3f(0.0f, -25.0f, 100.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			gl.glVertex3f(0.0f, -25.0f + parameter, 100.0f);
			gl.glNormal3f(-1.0f, 1.0f, 0.0f);
			gl.glVertex3f(100.0f, 25.0f, 100.0f);
			gl.glVertex3f(100.0f, 25.0f, -100.0f);
			gl.glEnd();
			break;
		case 13:
			gl.glBegin(GL_QUADS); // Draw Two Quads, one normal per vertex
			// Each vertex gets its own normal, whose z part follows the sign of the vertex's z, so
			// lighting varies across both quads in two directions.
			gl.glNormal3f(0.0f, 1.0f, -1.0f);
			gl.glVertex3f(-100.0f, -25.0f, -100.0f);
			gl.glNormal3f(0.0f, 1.0f, 1.0f);
			gl.glVertex3f(-100.0f, -25.0f + parameter, 100.0f);
			gl.glNormal3f(-1.0f, 3.0f, 3.0f);
			gl.glVertex3f(0.0f, -25.0f, 100.0f);
			gl.glNormal3f(-1.0f, 3.0f, -3.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			gl.glNormal3f(-1.0f, 3.0f, -3.0f);
			gl.glVertex3f(0.0f, -25.0f, -100.0f);
			gl.glNormal3f(-1.0f, 3.0f, 3.0f);
			gl.glVertex3f(0.0f, -25.0f + parameter, 100.0f);
			gl.glNormal3f(-1.0f, 1.0f, 1.0f);
			gl.glVertex3f(100.0f, 25.0f, 100.0f);
			gl.glNormal3f(-1.0f, 1.0f, -1.0f);
			gl.glVertex3f(100.0f, 25.0f, -100.0f);
			gl.glEnd();
			break;

		case 14:
			tetraeder1(100.0f);
			break;
		case 15:
			tetraeder2(100.0f);
			break;

		case 16:
			cube(100, 100, 100);
			break;
		case 17:
			cube2(100, 100, 100);
			break;

		case 18:
			gl.glColor3f(0.3f, 0.8f, 0.9f);
			// Moves the whole gear scene 400 units back from the shared start position.
			gl.glTranslatef(0.0f, 0.0f, -400.0f);
			gl.glPushMatrix();
			// currentTime is in seconds, so the compiled wheel turns at 18 degrees per second,
			// clockwise about z; the push and pop keep that turn from reaching the gear stack.
			gl.glRotatef(-18.0f * currentTime, 0.0f, 0.0f, 1.0f);
			gl.glCallList(wheel);
			gl.glPopMatrix();

			gl.glColor3f(0.8f, 0.8f, 0.4f);
			// This rotation is not popped, so it applies to all 20 gears below, which turn
			// together at 36 degrees per second in the opposite direction.
			gl.glRotatef(36.0f * currentTime, 0.0f, 0.0f, 1.0f);

			for (int i = 0; i < 20; i++) {
				// Radii shrink with i: gear 0 uses the full radii (150 and 120 by default), while
				// gear 15 uses 5/20 of them, giving 37.5 and 30. Each translate adds to the
				// previous one, so gear i sits 20 * (i + 1) units further along z.
				float r1 = radiusOutside * 5.0f / (i + 5);
				float r2 = radiusInside * 5.0f / (i + 5);
				gl.glTranslatef(0.0f, 0.0f, 20.0f);
				// gearType, cycled by the g key, chooses the builder. The cast binds before the
				// division, so the tooth count uses integer arithmetic: parameter 10 gives 20 + 2
				// = 22 teeth, and -10 gives 18. Each tooth is split into 5 sides.
				if (gearType == 0) 
					gear2(r1, r2, 20+(int)parameter / 5, a, b, c, depth, e, toothHeight, toothHeight2, alpha, beta, 
						gamma, 5);
				else if (gearType == 1) 
					gearInside(r1, r2, 20+(int)parameter / 5, a, b, c, depth, e, toothHeight, 
							toothHeight2, alpha, beta,gamma, 5);
				else if (gearType == 2) 
					gearFront(r1, r2, 20+(int)parameter / 5, a, b, c, depth, e, toothHeight, 
							toothHeight2, alpha, beta,gamma, 5);
				else if (gearType == 3) 
					gearInOutside(r1, r2, 20+(int)parameter / 5, a, b, c, depth, e, toothHeight, 
							toothHeight2, alpha, beta,gamma, 5);
			}
			break;

		case 19:
			cone(100.0f, 100.0f, 20000);
			break;

		case 20:
			// compile the cone into a display list once, then reuse it
			if (coneNumber <= 0) {
				// coneNumber starts at -1, so the first frame of this case compiles the
				// 20000-segment cone into a new list, and later frames only replay it.
				coneNumber = gl.glGenLists(1);
				gl.glNewList(coneNumber, GL_COMPILE);
				cone(100.0f, 100.0f, 20000);
				gl.glEndList();
			}
			// Replaying the list is what separates case 20 from case 19, which sends all vertices
			// again each frame.
			gl.glCallList(coneNumber);
			break;

		case 21:
			// Reads buffers that init fills only for model 21; it draws the mantle only, with no
			// bottom disc.
			drawConeArray();
			break;

		case 22: {
			// Each press of P or p moves parameter by 5, so the style advances by one per press
			// and wraps after four: parameter 15 or -15 selects silhouette, and 20 returns to
			// fill.
			int state = ((int) (Math.abs(parameter) / 5.0f)) % 4;
			switch (state) {
			case 0:
				glu.gluQuadricDrawStyle(quadricObject, GLU_FILL);
				break;
			case 1:
				glu.gluQuadricDrawStyle(quadricObject, GLU_LINE);
				break;
			case 2:
				glu.gluQuadricDrawStyle(quadricObject, GLU_POINT);
				break;
			case 3:
				glu.gluQuadricDrawStyle(quadricObject, GLU_SILHOUETTE);
				break;
			}
			// Normal mode, orientation and texturing come from fields toggled by the n, m and t
			// keys and are applied anew each frame.
			glu.gluQuadricNormals(quadricObject, quadricNormals);
			glu.gluQuadricOrientation(quadricObject, quadricNormalsOutside);
			glu.gluQuadricTexture(quadricObject, quadricTexture);
			// Texturing stays enabled for the floor and the shapes up to the disable below, so the
			// snowman is drawn untextured.
			if (quadricTexture) {
				gl.glEnable(GL_TEXTURE_2D);
			}
			gl.glColor3f(0.0f, 0.0f, 0.9f);
			gl.glNormal3f(0.0f, 1.0f, 0.0f); // Normal Pointing Up
			gl.glBegin(GL_QUADS);
			gl.glVertex3f(-100.0f, -25.0f, -100.0f);
			gl.glVertex3f(-100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, 100.0f);
			gl.glVertex3f(100.0f, -25.0f, -100.0f);
			gl.glEnd();

			gl.glColor3f(1.0f, 0.0f, 0.0f);
			glu.gluSphere(quadricObject, 25.0, 20, 20);

			gl.glColor3f(0.0f, 1.0f, 0.0f);
			gl.glPushMatrix();
			gl.glTranslatef(-60.0f, 35.0f, 0.0f);
			gl.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
			// The 90-degree turn about x maps the cylinder's +z axis to -y, so it runs from y = 35
			// down to y = -25 and stands on the floor quad.
			glu.gluCylinder(quadricObject, 25.0, 25.0, 60.0, 20, 20);
			gl.glPopMatrix();

			gl.glColor3f(1.0f, 1.0f, 0.0f);
			gl.glPushMatrix();
			gl.glTranslatef(60.0f, 35.0f, 0.0f);
			gl.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
			// A zero base radius puts the point at y = 35 and the 25-unit base on the floor, so
			// the cone points upward.
			glu.gluCylinder(quadricObject, 0.0, 25.0, 60.0, 20, 20);
			gl.glPopMatrix();

			gl.glColor3f(1.0f, 0.0f, 1.0f);
			gl.glPushMatrix();
			gl.glTranslatef(0.0f, 0.0f, 60.0f);
			gl.glRotatef(45.0f, 0, 1.0f, 0);
			// An inner radius of 15 makes a ring rather than a full disc; the 45-degree turn about
			// y shows it at an angle.
			glu.gluDisk(quadricObject, 15.0, 25.0, 20, 20);
			gl.glPopMatrix();

			gl.glColor3f(0.0f, 1.0f, 1.0f);
			gl.glPushMatrix();
			gl.glTranslatef(0.0f, 0.0f, -60.0f);
			glu.gluDisk(quadricObject, 0.0, 25.0, 20, 20);
			gl.glPopMatrix();

			gl.glDisable(GL_TEXTURE_2D);

			{
				gl.glPushMatrix();
				// The outer push holds a rotation about y of 36 degrees per second, so every
				// snowman part turns together; the inner push and pop pairs return to that rotated
				// base before each part.
				gl.glRotatef(currentTime * 36.0f, 0.0f, 1.0f, 0.0f);
				gl.glPushMatrix();
				gl.glColor3f(1.0f, 1.0f, 1.0f);
				// Translations accumulate: the body spheres sit at y = 40 and 66, the head at 91,
				// and the nose 16 units in front of the head centre.
				gl.glTranslatef(0.0f, 40.0f, 0.0f);
				glu.gluSphere(quadricObject, 20.0, 20, 20); // Body
				gl.glTranslatef(0.0f, 26.0f, 0.0f);
				glu.gluSphere(quadricObject, 16.0, 20, 20); // Body
				gl.glTranslatef(0.0f, 25.0f, 0.0f);
				glu.gluSphere(quadricObject, 15.0, 20, 20); // Head
				gl.glColor3f(1.0f, 0.0f, 0.0f);
				gl.glTranslatef(0.0f, 0.0f, 16.0f);
				glu.gluSphere(quadricObject, 2.0, 20, 20); // Nose
				gl.glColor3f(0.0f, 0.0f, 0.0f);
				// From the nose, the eyes step back 2 in z and 5 to each side, placing them at
				// (-5, 91, 14) and (5, 91, 14).
				gl.glTranslatef(-5.0f, 0.0f, -2.0f);
				glu.gluSphere(quadricObject, 1.0, 20, 20); // Eye
				gl.glTranslatef(10.0f, 0.0f, 0.0f);
				glu.gluSphere(quadricObject, 1.0, 20, 20); // Eye
				gl.glPopMatrix();

				gl.glPushMatrix();
				// Rotated like the side cylinder, the hat runs from y = 123 down to 103, exactly
				// between the brim and the top disc.
				gl.glTranslatef(0.0f, 123.0f, 0.0f);
				gl.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
				glu.gluCylinder(quadricObject, 10.0, 10.0, 20.0, 20, 20); // Hat
				gl.glPopMatrix();

				gl.glPushMatrix();
				gl.glTranslatef(0.0f, 103.0f, 0.0f);
				gl.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
				// A GLU disc faces +z. This +90-degree turn makes it face down, and the copy below
				// with -90 degrees makes it face up, so the single-sided brim is seen from both
				// sides while culling is on.
				glu.gluDisk(quadricObject, 0.0, 20.0, 20, 20); // Hat Brim
				gl.glPopMatrix();

				gl.glPushMatrix();
				gl.glTranslatef(0.0f, 123.0f, 0.0f);
				gl.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
				glu.gluDisk(quadricObject, 0.0, 10.0, 20, 20); // Hat Top
				gl.glPopMatrix();

				gl.glPushMatrix();
				gl.glTranslatef(0.0f, 103.0f, 0.0f);
				gl.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
				glu.gluDisk(quadricObject, 0.0, 20.0, 20, 20); // Hat Brim
				gl.glPopMatrix();
				gl.glPopMatrix();

			}

			break;
		}

		case 23:
			gl.glPushMatrix();
			gl.glDisable(GL_CULL_FACE);
			gl.glEnable(GL_AUTO_NORMAL);

			gl.glTranslatef(0.0f, 100.0f, 0.0f);
			// The selected control point's y follows parameter. The left and right arrows choose
			// bezierIndex 0 to 8 and reload parameter from that point, so P and p move the point
			// from its current height.
			ctrlPoints[bezierIndex * 3 + 1] = parameter;
			// The patch is re-specified every frame from the changed array: the parameter range is
			// 0 to 10 on both axes, with 3 points per row 3 floats apart and rows 9 floats apart,
			// matching the 3 by 3 layout built in init.
			gl.glMap2f(GL_MAP2_VERTEX_3, 0.0f, 10.0f, 3, 3, 0.0f, 10.0f,
					3 * 3, 3, ctrlPoints);
			gl.glEnable(GL_MAP2_VERTEX_3);
			// A 10 by 10 grid covers the full 0 to 10 range; GL_AUTO_NORMAL, enabled above,
			// supplies normals for the evaluated surface.
			gl.glMapGrid2f(10, 0.0f, 10.0f, 10, 0.0f, 10.0f);
			gl.glEvalMesh2(GL_FILL, 0, 10, 0, 10);
			gl.glColor3f(1.0f, 0.3f, 0.1f); // Draw Control Points In Bold
			// Marks the nine control points as 15-pixel points in the current colour.
			DrawPoints1(); // Draw Points
			gl.glPopMatrix();
			break;

		case 24:
			// The T key enables texturing here and t clears it; texture coordinates come from the
			// glTexGen planes that init sets for model 24.
			if (doTextureOnTesselation) {
				gl.glEnable(GL_TEXTURE_2D);
			}
			// Replays the three consecutive lists from init: the rectangle with a triangular hole,
			// the star, and the coastline with its lake.
			gl.glCallList(startList);
			gl.glCallList(startList + 1);
			gl.glCallList(startList + 2);
			gl.glDisable(GL_TEXTURE_2D);
			break;

			case 25: {
				gl.glCallList(columnNumber);
				break;
			}
			case 26: {
				gl.glColor3f(0.8f, 0.8f, 0.4f);
				// Draws a GLUT sphere of radius 30 with a white quad 20 units behind it in z.
				glut.glutSolidSphere(glu, 30.0, 50, 50);
				gl.glColor3f(1.0f, 1.0f, 1.0f);
				gl.glBegin(GL_QUADS);
				gl.glVertex3f(-100.0f, 25.0f, -20.0f); // oben links
				gl.glVertex3f(-100.0f, -25.0f, -20.0f); // unten links
				gl.glVertex3f(100.0f, -25.0f, -20.0f); // unten rechts
				gl.glVertex3f(100.0f, 25.0f, -20.0f); // oben rechts
				gl.glEnd();
			    gl.glFlush();

				break;
			}

		case 233:
			gl.glColor3f(0.0f, 0.0f, 0.859375f);
			gl.glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
			gl.glMatrixMode(GL_MODELVIEW);
			gl.glPushMatrix();
			gl.glRotatef(330.0f, 1.0f, 0.0f, 0.0f);
			gl.glPopMatrix();
			break;
		}
	}

	/**
	 * Forwards GLU tessellator callbacks to GL immediate-mode calls. Vertex data is the same
	 * double array passed to gluTessVertex; arrays of six values carry an RGB colour after the
	 * position.
	 */
	public static class TessCallback extends GLUtesselatorCallbackAdapter {
		GL gl;
		GLU glu;

		public TessCallback(GL gl, GLU glu) {
			this.gl = gl;
			this.glu = glu;
		}

		/**
		 * begin and end bracket each primitive GLU produces; while a list is being compiled, these
		 * calls are recorded like direct ones.
		 */
		public void begin(int type) {
			gl.glBegin(type);
		}

		public void end() {
			gl.glEnd();
		}

		/**
		 * Objects of any other type are ignored. Three-value arrays keep whatever colour is
		 * current, while six-value arrays set their own colour first.
		 */
		public void vertex(Object data) {
			if (data instanceof double[]) {
				double[] d = (double[]) data;
				if (d.length == 6)
					gl.glColor3d(d[3], d[4], d[5]);

				gl.glVertex3dv(d);
			}
		}

		/**
		 * Prints the GLU message and then throws an unchecked exception, so processing does not
		 * continue past a tessellation error.
		 */
		public void error(int errnum) {
			System.out.println("Tessellation Error: " + glu.gluErrorString(errnum));
			throw new RuntimeException();
		}

		/**
		 * GLU calls this where edges cross, as in the self-intersecting star. The new vertex gets
		 * the crossing position and a colour blended from the four neighbouring vertices by their
		 * weights.
		 */
		public void combine(double[] coords, Object[] data, float[] weight,
				Object[] outData) {

			if (coords.length != 6)
				outData[0] = coords;

			double[] vertex = new double[6];

			vertex[0] = coords[0];
			vertex[1] = coords[1];
			vertex[2] = coords[2];

			// This is a weighted sum per colour channel: four neighbours whose red values are 1,
			// 1, 0 and 0, each with weight 0.25, give red 0.5.
			for (int i = 3; i < 6; i++)
				vertex[i] = weight[0] * ((double[]) data[0])[i] + weight[1]
						* ((double[]) data[1])[i] + weight[2]
						* ((double[]) data[2])[i] + weight[3]
						* ((double[]) data[3])[i];

			// The blended six-value array returned here is what the vertex callback later
			// receives, so it also sets a colour.
			outData[0] = vertex;
		}
	}

	// a plain ring between radiusInside and radiusOutside
	// sidesPerTooth gives the refinement of the ring
	// depth = z0-z5 gives the normal thickness of the material
	void wheel(float radiusOutside, float radiusInside, int numberOfTooths,
			float depth, int sidesPerTooth) {
		// Sets the total number of segments around the ring: 20 teeth with 5 sides each give 100
		// segments of 3.6 degrees. Angles are in degrees, as the 360 / sides step shows.
		int sides = numberOfTooths * sidesPerTooth;

		float z0 = depth / 2.0f;
		float z5 = -depth / 2.0f;

		float ang = 0.0f;
		float angsides = 360.0f / sides;
		float px = SIN(ang) * radiusOutside;
		float py = COS(ang) * radiusOutside;

		ang = 0.0f;

		gl.glBegin(GL_QUAD_STRIP);
		// The loop runs sides + 1 times, so the last pair repeats the first position at 360
		// degrees and closes the strip.
		for (int i = 0; i <= sides; i++) {
			px = (SIN(ang) * radiusOutside);
			py = (COS(ang) * radiusOutside);
			gl.glNormal3f(px, py, 0.0f);
			gl.glVertex3f(px, py, z5);
			gl.glVertex3f(px, py, z0);
			ang += angsides;
		}
		gl.glEnd();

		ang = 0.0f;
		gl.glBegin(GL_QUAD_STRIP);
		// The inner wall walks the circle with the angle negated and with normals pointing to the
		// axis, reversing its direction relative to the outer wall.
		for (int i = 0; i <= sides; i++) {
			px = (SIN(-ang) * radiusInside);
			py = (COS(-ang) * radiusInside);
			gl.glNormal3f(-px, -py, 0.0f);
			gl.glVertex3f(px, py, z5);
			gl.glVertex3f(px, py, z0);
			ang += angsides;
		}
		gl.glEnd();

		// v scales an outer point onto the inner circle: with radii 150 and 120, v = 0.8 and (0,
		// 150) becomes (0, 120), so each strip pair spans the ring's front face.
		float v = radiusInside / radiusOutside;
		ang = 0.0f;
		float qx = px * v;
		float qy = py * v;

		gl.glBegin(GL_QUAD_STRIP);
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		for (int i = 0; i <= sides; i++) {
			px = (SIN(-ang) * radiusOutside);
			py = (COS(-ang) * radiusOutside);

			qx = px * v;
			qy = py * v;
			gl.glVertex3f(qx, qy, z0);
			gl.glVertex3f(px, py, z0);
			ang += angsides;
		}
		gl.glEnd();

		gl.glBegin(GL_QUAD_STRIP);
		// The back face at z5 walks in the positive angle direction, opposite to the front face,
		// with a normal along -z.
		gl.glNormal3f(0.0f, 0.0f, -1.0f);
		ang = 0.0f;
		for (int i = 0; i <= sides; i++) {
			px = (SIN(ang) * radiusOutside);
			py = (COS(ang) * radiusOutside);
			qx = px * v;
			qy = py * v;
			gl.glVertex3f(qx, qy, z5);
			gl.glVertex3f(px, py, z5);
			ang += angsides;
		}
		gl.glEnd();

	}
	
	// a plain ring between radiusInside and radiusOutside, built from quads
	// sidesPerTooth gives the refinement of the ring
	// depth = z0-z5 gives the normal thickness of the material
	void wheel2(float radiusOutside, float radiusInside, int numberOfTooths, float depth, int sidesPerTooth) {
	    // Draws the ring one sector per pass: the four quads of the first sector are computed once
	    // in local coordinates, and the modelview matrix is rotated by one step before each pass.
	    // The loop runs sides + 1 times and the rotation is never undone, so the caller's frame
	    // ends turned by 360 degrees plus one step, and any drawing that follows starts from
	    // there.
	    int j;
	    int sides= numberOfTooths*sidesPerTooth;
	
	    float z0 = depth /2;
	    float z5 =-depth/2;
	    
	    float angsides = 360.0f / sides;
	    float px = 0.0f;
	    float py = radiusOutside;
	    float pxv = 0.0f;
	    float pyv = radiusInside;
	    // pxr and pyr give the outer point one step on, at 3.6 degrees when there are 100 sides;
	    // pxrv and pyrv give the same point at radiusInside.
	    float pxr = SIN(angsides) * radiusOutside;
		float pyr = COS(angsides) * radiusOutside;
	    float pxrv=SIN(angsides) * radiusInside;
	    float pyrv=COS(angsides) * radiusInside;
	
	    for (j=0;j<=sides;j++) {
	    	gl.glRotatef(angsides,0,0,1);
	        gl.glBegin(GL_QUADS);
	        gl.glNormal3f(px,py,0); gl.glVertex3f(px,py,z5); gl.glVertex3f(px,py,z0); gl.glVertex3f(pxr,pyr,z0);gl.glVertex3f(pxr,pyr,z5);
	        gl.glNormal3f(0,0,1); gl.glVertex3f(px,py,z0); gl.glVertex3f(pxv,pyv,z0); gl.glVertex3f(pxrv,pyrv,z0); gl.glVertex3f(pxr,pyr,z0);
	        gl.glNormal3f(-px,-py,0); gl.glVertex3f(pxv,pyv,z5);gl.glVertex3f(pxrv,pyrv,z5); gl.glVertex3f(pxrv,pyrv,z0); gl.glVertex3f(pxv,pyv,z0);
	        gl.glNormal3f(0,0,-1); gl.glVertex3f(px,py,z5); gl.glVertex3f(pxr,pyr,z5); gl.glVertex3f(pxrv,pyrv,z5); gl.glVertex3f(pxv,pyv,z5);
	        gl.glEnd();
	    }
	}

	// a ring gear with numberOfTooths at radius, compiled into display lists
	// z0 ... z5 specify the bump shape
	// sidesPerTooth gives the refinement of the gear
	// depth = z0-z5 gives the normal thickness of the material
	int wheelDisplaylist(float radiusOutside, float radiusInside,
			int numberOfTooths, float a, float b, float c, float depth,
			float e, float toothHeight, float toothHeight2, float alpha,
			float beta, float gamma, int sidesPerTooth) {

		// Builds two lists: segment holds one tooth plus the ring sectors under it, each sector
		// followed by a one-step rotation, and wheel calls segment repeatedly. The returned wheel
		// id refers to segment by id, so segment must stay allocated while wheel is in use.
		int sides = numberOfTooths * sidesPerTooth;
		float angsides = 360.0f / sides;
		float px = 0.0f;
		float py = radiusOutside;
		float pxv = 0.0f;
		float pyv = radiusInside;
		float pxr = SIN(angsides) * radiusOutside;
		float pyr = COS(angsides) * radiusOutside;
		float pxrv = SIN(angsides) * radiusInside;
		float pyrv = COS(angsides) * radiusInside;

		// Every GL call from here to glEndList is recorded, including the rotations, so replaying
		// segment turns the matrix by sidesPerTooth * angsides, one tooth pitch: 5 * 3.6 = 18
		// degrees for 20 teeth.
		int segment = gl.glGenLists(1);
		gl.glNewList(segment, GL_COMPILE);
		// The tooth outline is set in degrees. With 20 teeth the pitch is 18; alpha 0.2, beta 0.4
		// and gamma 0.2 give a rising flank of 3.6, a top of 7.2 and a falling flank of 3.6, so a
		// tooth spans 14.4 of the 18 degrees.
		float angle = 360.0f / numberOfTooths;
		float angleA = angle * alpha;
		float angleB = angle * beta;
		float angleC = angle * gamma;

		// The depth profile runs from front to back: with depth 8 and a, b, c, e at 0.1, 0.1,
		// 0.61, 0.1, the levels z0 to z5 are 4, 3.2, 2.4, -2.48, -3.28 and -4.
		float z0 = depth / 2.0f;
		float z1 = z0 - a * depth;
		float z2 = z1 - b * depth;
		float z3 = z2 - c * depth;
		float z4 = z3 - e * depth;
		float z5 = -depth / 2.0f;

		/* Now the points of the tooth */
		float xol = SIN(angle + angleA) * (radiusOutside + toothHeight);
		// ol and or are the tips at radiusOutside plus toothHeight and plus toothHeight2; ul and
		// ur are the foot points on the ring. All four are placed one pitch (angle) from the
		// segment start rather than at 0.
		float yol = COS(angle + angleA) * (radiusOutside + toothHeight);
		float xul = SIN(angle) * radiusOutside;
		float yul = COS(angle) * radiusOutside;
		float xor = SIN(angle + angleA + angleB) * (radiusOutside + toothHeight2);
		float yor = COS(angle + angleA + angleB)
				* (radiusOutside + toothHeight2);
		float xur = SIN(angle + angleA + angleB + angleC) * radiusOutside;
		float yur = COS(angle + angleA + angleB + angleC) * radiusOutside;

		/* ol - ul */
		poly(xol, yol, z3, xul, yul, z4, xul, yul, z1, xol, yol, z2);
		/* ol - or */
		poly(xol, yol, z2, xul, yul, z1, xur, yur, z1, xor, yor, z2);
		/* or - ur */
		poly(xor, yor, z3, xur, yur, z4, xul, yul, z4, xol, yol, z3);

		// With c zero z2 equals z3, and with beta zero ol and or coincide, so this face would have
		// no area and is skipped.
		if (c != 0 && beta != 0)
			poly(xol, yol, z3, xol, yol, z2, xor, yor, z2, xor, yor, z3);
		/* ur - oR */
		poly(xor, yor, z2, xur, yur, z1, xur, yur, z4, xor, yor, z3);
		/* end of basic segment k */

		for (int i = 0; i < sidesPerTooth; i++) {

			// Each pass draws the outer wall, front, inner wall and back of one sector and then
			// rotates, so the tooth and its sectors share one segment's frame.
			gl.glBegin(GL_QUADS);
			gl.glNormal3f(px, py, 0.0f);
			gl.glVertex3f(px, py, z5);
			gl.glVertex3f(px, py, z0);
			gl.glVertex3f(pxr, pyr, z0);
			gl.glVertex3f(pxr, pyr, z5);
			gl.glNormal3f(0.0f, 0.0f, 1.0f);
			gl.glVertex3f(px, py, z0);
			gl.glVertex3f(pxv, pyv, z0);
			gl.glVertex3f(pxrv, pyrv, z0);
			gl.glVertex3f(pxr, pyr, z0);
			gl.glNormal3f(-px, -py, 0.0f);
			gl.glVertex3f(pxv, pyv, z5);
			gl.glVertex3f(pxrv, pyrv, z5);
			gl.glVertex3f(pxrv, pyrv, z0);
			gl.glVertex3f(pxv, pyv, z0);
			gl.glNormal3f(0.0f, 0.0f, -1.0f);
			gl.glVertex3f(px, py, z5);
			gl.glVertex3f(pxr, pyr, z5);
			gl.glVertex3f(pxrv, pyrv, z5);
			gl.glVertex3f(pxv, pyv, z5);
			gl.glEnd();
			// rotate to the next side
			gl.glRotatef(angsides, 0.0f, 0.0f, 1.0f);
		}
		gl.glEndList();

		int wheel = gl.glGenLists(1);
		gl.glNewList(wheel, GL_COMPILE);

		// The loop runs numberOfTooths + 1 times, so the segment is replayed once more than there
		// are teeth, and the first tooth position is drawn twice.
		for (int j = 0; j <= numberOfTooths; j++)
			gl.glCallList(segment);

		gl.glEndList();
					
		// init stores this id in the wheel field for case 18 to replay; later changes to the gear
		// fields do not affect it, because the list is already compiled.
		return wheel;
	}

	// a ring gear with numberOfTooths at radius
	// z0 ... z5 specify the bump shape
	// sidesPerTooth gives the refinement of the gear
	// depth = z0-z5 gives the normal thickness of the material
	void gear(float radiusOutside, float radiusInside, int numberOfTooths,
			float a, float b, float c, float depth, float e,
			float toothHeight, float toothHeight2, float alpha, float beta,
			float gamma, int sidesPerTooth) {

		// Draws the ring and teeth in one pass without moving the matrix: strips for the outer,
		// inner, front and back faces, then each tooth computed at its absolute angle i * angle.
		float angle = 360.0f / numberOfTooths;
		float angleA = angle * alpha;
		float angleB = angle * beta;
		float angleC = angle * gamma;

		float z0 = depth / 2.0f;
		float z1 = z0 - a * depth;
		float z2 = z1 - b * depth;
		float z3 = z2 - c * depth;
		float z4 = z3 - e * depth;
		float z5 = -depth / 2.0f;

		int sides = numberOfTooths * sidesPerTooth;

		float ang = 0.0f;
		float angsides = 360.0f / sides;
		float px = SIN(ang) * radiusOutside;
		float py = COS(ang) * radiusOutside;

		// Unlike wheel, the first strip pair is emitted before the loop, and each pass advances
		// the angle first, giving sides + 1 pairs from 0 to 360 degrees.
		gl.glBegin(GL_QUAD_STRIP);
		gl.glNormal3f(px, py, 0.0f);

		gl.glVertex3f(px, py, z5);
		gl.glVertex3f(px, py, z0);

		for (int i = 0; i < sides; i++) {
			ang += angsides;
			px = SIN(ang) * radiusOutside;
			py = COS(ang) * radiusOutside;
			gl.glNormal3f(px, py, 0.0f);
			gl.glVertex3f(px, py, z5);
			gl.glVertex3f(px, py, z0);
		}

		gl.glEnd();

		ang = 0.0f;
		px = SIN(-ang) * radiusInside;
		py = COS(-ang) * radiusInside;
		gl.glBegin(GL_QUAD_STRIP);
		gl.glNormal3f(-px, -py, 0.0f);
		gl.glVertex3f(px, py, z5);
		gl.glVertex3f(px, py, z0);

		for (int i = 0; i < sides; i++) {
			ang += angsides;
			px = SIN(-ang) * radiusInside;
			py = COS(-ang) * radiusInside;

			gl.glNormal3f(-px, -py, 0.0f);

			gl.glVertex3f(px, py, z5);
			gl.glVertex3f(px, py, z0);
		}
		gl.glEnd();

		ang = 0.0f;
		px = SIN(-ang) * radiusOutside;
		py = COS(-ang) * radiusOutside;

		// v maps outer points to the inner radius, as in wheel.
		float v = radiusInside / radiusOutside;
		float qx = px * v;
		float qy = py * v;

		gl.glBegin(GL_QUAD_STRIP);
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		gl.glVertex3f(qx, qy, z0);
		gl.glVertex3f(px, py, z0);

		for (int i = 0; i < sides; i++) {
			ang += angsides;
			px = SIN(-ang) * radiusOutside;
			py = COS(-ang) * radiusOutside;

			qx = px * v;
			qy = py * v;

			gl.glVertex3f(qx, qy, z0);
			gl.glVertex3f(px, py, z0);
		}
		gl.glEnd();

		ang = 0.0f;
		px = SIN(ang) * radiusOutside;
		py = COS(ang) * radiusOutside;

		qx = px * v;
		qy = py * v;

		gl.glBegin(GL_QUAD_STRIP);
		gl.glNormal3f(0.0f, 0.0f, -1.0f);
		gl.glVertex3f(qx, qy, z5);
		gl.glVertex3f(px, py, z5);

		for (int i = 0; i <= sides; i++) {

			ang += angsides;
			px = SIN(ang) * radiusOutside;
			py = COS(ang) * radiusOutside;

			qx = px * v;
			qy = py * v;

			gl.glVertex3f(qx, qy, z5);
			gl.glVertex3f(px, py, z5);
		}
		gl.glEnd();

		/*
		 * Now a basic segment that represents bump k
		 */

		for (int i = 0; i < numberOfTooths; i++) {
			// Tooth i starts at i times the pitch; with 20 teeth, tooth 3 starts at 54 degrees.
			ang = i * angle;
			float xol = SIN(ang + angleA) * (radiusOutside + toothHeight);
			float yol = COS(ang + angleA) * (radiusOutside + toothHeight);
			float xul = SIN(ang) * radiusOutside;
			float yul = COS(ang) * radiusOutside;
			float xor = SIN(ang + angleA + angleB)
					* (radiusOutside + toothHeight2);
			float yor = COS(ang + angleA + angleB)
					* (radiusOutside + toothHeight2);
			float xur = SIN(ang + angleA + angleB + angleC) * radiusOutside;
			float yur = COS(ang + angleA + angleB + angleC) * radiusOutside;

			/* ol - ul */
			poly(xol, yol, z3, xul, yul, z4, xul, yul, z1, xol, yol, z2);
			/* ol - or */
			poly(xol, yol, z2, xul, yul, z1, xur, yur, z1, xor, yor, z2);
			/* or - ur */
			poly(xor, yor, z3, xur, yur, z4, xul, yul, z4, xol, yol, z3);

			// The face is skipped when it would be degenerate, as in wheelDisplaylist.
			if (c != 0 && beta != 0)
				poly(xol, yol, z3, xol, yol, z2, xor, yor, z2, xor, yor, z3);
			/* ur - oR */
			poly(xor, yor, z2, xur, yur, z1, xur, yur, z4, xor, yor, z3);
		}
	}

	// a ring gear with numberOfTooths at the outside radius, drawn tooth by tooth
	// z0 ... z5 specify the bump shape
	// sidesPerTooth gives the refinement of the gear
	// depth = z0-z5 gives the normal thickness of the material
	static void gear2(float radiusOutside, float radiusInside, int numberOfTooths,
			float a, float b, float c, float depth, float e,
			float toothHeight, float toothHeight2, float alpha, float beta,
			float gamma, int sidesPerTooth) {

		// Draws tooth by tooth: each pass rotates the modelview matrix by one pitch and redraws
		// the same local ring sector and the same tooth, so n passes turn the frame a full 360
		// degrees and leave it as it was, apart from rounding.
		float angle = 360.0f / numberOfTooths;
		float angleA = angle * alpha;
		float angleB = angle * beta;
		float angleC = angle * gamma;

		float z0 = depth / 2.0f;
		float z1 = z0 - a * depth;
		float z2 = z1 - b * depth;
		float z3 = z2 - c * depth;
		float z4 = z3 - e * depth;
		float z5 = -depth / 2.0f;
		float ang, px, py;
		int i;

		int sides = numberOfTooths * sidesPerTooth;

		float ang2 = 0.0f;
		float angsides = 360.0f / sides;
		ang = ang2;

		px = (SIN(ang2) * radiusOutside);
		py = (COS(ang2) * radiusOutside);

		for (int kk = 0; kk < numberOfTooths; kk++) {
			// Because the rotation comes before drawing, the first tooth is already one pitch from
			// the start. The ring strips below cover only sidesPerTooth steps, which is the width
			// of one pitch.
			gl.glRotatef(angle, 0.0f, 0.0f, 1.0f);
			ang2 = 0.0f;
			ang = ang2;

			gl.glBegin(GL_QUAD_STRIP);
			for (i = 0; i <= sidesPerTooth; i++) {
				px = (SIN(ang) * radiusOutside);
				py = (COS(ang) * radiusOutside);
				gl.glNormal3f(px, py, 0.0f);
				gl.glVertex3f(px, py, z5);
				gl.glVertex3f(px, py, z0);
				ang += angsides;
			}
			gl.glEnd();

			ang = ang2;
			gl.glBegin(GL_QUAD_STRIP);
			for (i = 0; i <= sidesPerTooth; i++) {
				px = (SIN(-ang) * radiusInside);
				py = (COS(-ang) * radiusInside);
				gl.glNormal3f(-px, -py, 0.0f);
				gl.glVertex3f(px, py, z5);
				gl.glVertex3f(px, py, z0);
				ang += angsides;
			}
			gl.glEnd();

			// v and the starting qx and qy are recomputed per tooth; qx and qy are overwritten
			// inside the loop before use.
			float v = radiusInside / radiusOutside;
			ang2 = 0.0f;
			ang = ang2;
			float qx = px * v;
			float qy = py * v;

			gl.glBegin(GL_QUAD_STRIP);
			gl.glNormal3f(0.0f, 0.0f, 1.0f);
			for (i = 0; i <= sidesPerTooth; i++) {

				px = (SIN(-ang) * radiusOutside);
				py = (COS(-ang) * radiusOutside);

				qx = px * v;
				qy = py * v;
				gl.glVertex3f(qx, qy, z0);
				gl.glVertex3f(px, py, z0);
				ang += angsides;
			}
			gl.glEnd();

			ang2 = 0.0f;
			ang = ang2;
			gl.glBegin(GL_QUAD_STRIP);
			gl.glNormal3f(0.0f, 0.0f, -1.0f);
			for (i = 0; i <= sidesPerTooth; i++) {

				px = (SIN(ang) * radiusOutside);
				py = (COS(ang) * radiusOutside);
				qx = px * v;
				qy = py * v;
				gl.glVertex3f(qx, qy, z5);
				gl.glVertex3f(px, py, z5);
				ang += angsides;
			}
			gl.glEnd();

			/*
			 * Now a basic segment that represents bump k
			 */
			float xol = SIN(angle + angleA) * (radiusOutside + toothHeight);
			// The tooth sits at the same local angle in every pass; the rotation at the top of the
			// loop spreads the copies around the ring.
			float yol = COS(angle + angleA) * (radiusOutside + toothHeight);
			float xul = SIN(angle) * radiusOutside;
			float yul = COS(angle) * radiusOutside;
			float xor = SIN(angle + angleA + angleB)
					* (radiusOutside + toothHeight2);
			float yor = COS(angle + angleA + angleB)
					* (radiusOutside + toothHeight2);
			float xur = SIN(angle + angleA + angleB + angleC) * radiusOutside;
			float yur = COS(angle + angleA + angleB + angleC) * radiusOutside;

			/* ol - ul */
			poly(xol, yol, z3, xul, yul, z4, xul, yul, z1, xol, yol, z2);
			/* ol - or */
			poly(xol, yol, z2, xul, yul, z1, xur, yur, z1, xor, yor, z2);
			/* or - ur */
			poly(xor, yor, z3, xur, yur, z4, xul, yul, z4, xol, yol, z3);

			if (c != 0 && beta != 0)
				poly(xol, yol, z3, xol, yol, z2, xor, yor, z2, xor, yor, z3);
			/* ur - oR */
			poly(xor, yor, z2, xur, yur, z1, xur, yur, z4, xor, yor, z3);
			/* end of basic segment k */
		}
	}

	/**
	 * Combines the ring from wheel2 with inward teeth, outward teeth and front bumps. Each helper
	 * rotates the modelview matrix and leaves it turned, so each one starts from the frame the
	 * previous one left.
	 */
	void gearInOutside(float radiusOutside, float radiusInside,
			int numberOfTooths, float a, float b, float c, float depth,
			float e, float toothHeight, float toothHeight2, float alpha,
			float beta, float gamma,int sidesPerTooth) {
		
		wheel2(radiusOutside, radiusInside, numberOfTooths, depth,sidesPerTooth);
		/* Now the points of the tooth */
		toothInside(radiusInside, numberOfTooths, a, b, c, depth, e, toothHeight, toothHeight2, alpha, beta, gamma);
		toothOutside(radiusOutside, numberOfTooths, a, b, c, depth, e, toothHeight, toothHeight2, alpha, beta, gamma);
	
		toothFront(radiusOutside,radiusInside, numberOfTooths, a, b, c, depth, e, toothHeight, toothHeight2, alpha, beta, gamma);
	}
	
	/**
	 * Draws outward teeth only: n passes, each rotating by one pitch and drawing the same tooth,
	 * so after the loop the matrix is back at its start, apart from rounding. The depth levels
	 * match wheelDisplaylist, and the tooth faces use only z1 to z4.
	 */
	void toothOutside(float radiusOutside,int numberOfTooths,
			float a, float b, float c, float depth, float e, float toothHeight, 
			float toothHeight2, float alpha, float beta, float gamma) {

		float angle = 360.0f / numberOfTooths;
		float angleA = angle * alpha;
		float angleB = angle * beta;
		float angleC = angle * gamma;

		float z0 = depth / 2.0f;
		float z1 = z0 - a * depth;
		float z2 = z1 - b * depth;
		float z3 = z2 - c * depth;
		float z4 = z3 - e * depth;
			
		/*
		 * Now construct a basic segment that represents bump k
		 */
		
		for (int kk=0;kk<numberOfTooths;kk++) {
			gl.glRotatef(angle,0,0,1);
			float xol = SIN(angle + angleA) * (radiusOutside + toothHeight);
			float yol = COS(angle + angleA) * (radiusOutside + toothHeight);
			float xul = SIN(angle) * radiusOutside;
			float yul = COS(angle) * radiusOutside;
			float xor = SIN(angle + angleA + angleB) * (radiusOutside + toothHeight2);
			float yor = COS(angle + angleA + angleB) * (radiusOutside + toothHeight2);
			float xur = SIN(angle + angleA + angleB + angleC) * radiusOutside;
			float yur = COS(angle + angleA + angleB + angleC) * radiusOutside;
			
			/* ol - ul */
			poly(xol, yol, z3, xul, yul, z4, xul, yul, z1, xol, yol, z2);
			/* ol - or */
			poly(xol, yol, z2, xul, yul, z1, xur, yur, z1, xor, yor, z2);
			/* or - ur */
			poly(xor, yor, z3, xur, yur, z4, xul, yul, z4, xol, yol, z3);	
			if (c != 0 && beta != 0) poly(xol, yol, z3, xol, yol, z2, xor, yor, z2, xor, yor, z3);			
			/* ur - oR */	
			poly(xor, yor, z2, xur, yur, z1, xur, yur, z4, xor, yor, z3);			
		}
	}
	
	/**
	 * Draws the ring from wheel2 with teeth pointing inward only.
	 */
	void gearInside(float radiusOutside, float radiusInside,
			int numberOfTooths, float a, float b, float c, float depth,
			float e, float toothHeight, float toothHeight2, float alpha,
			float beta, float gamma,int sidesPerTooth) {
		
		wheel2(radiusOutside, radiusInside, numberOfTooths, depth,sidesPerTooth);
		/* Now the points of the tooth */
		toothInside(radiusInside, numberOfTooths, a, b, c, depth, e, toothHeight, toothHeight2, alpha, beta, gamma);
	}
		
	/**
	 * Draws teeth that point toward the axis, with tips at radiusInside minus toothHeight or
	 * toothHeight2. The corner points are computed once, before the loop, and each pass rotates by
	 * one pitch before drawing the same five faces, whose corners are listed in a different order
	 * than in toothOutside.
	 */
	void toothInside(float radiusInside, int numberOfTooths,
			float a, float b, float c, float depth, float e, float toothHeight, 
			float toothHeight2, float alpha, float beta, float gamma) {

		float angle = 360.0f / numberOfTooths;
		float angleA = angle * alpha;
		float angleB = angle * beta;
		float angleC = angle * gamma;

		float z0 = depth / 2.0f;
		float z1 = z0 - a * depth;
		float z2 = z1 - b * depth;
		float z3 = z2 - c * depth;
		float z4 = z3 - e * depth;

		/*
		 * First a basic segment that represents bump k
		 */

		float radius =radiusInside/COS(angle/2);
		float xol = SIN(angleA) * (radiusInside-toothHeight);
		float yol = COS(angleA) * (radiusInside-toothHeight);
		float xul = 0;
		// The foot points sit at radiusInside / cos(pitch / 2): with 20 teeth, 120 / cos 9° ≈
		// 121.5, a little outside the inner wall, so the tooth foot reaches into the ring.
		float yul = radius;
		float xor = SIN(angleA + angleB)* (radiusInside - toothHeight2);
		float yor = COS(angleA + angleB) * (radiusInside-toothHeight2);
		float xur = SIN(angleA + angleB + angleC) * radius;
		float yur = COS(angleA + angleB + angleC) * radius;
		/* now tooth k */
		for (int kk=0;kk<numberOfTooths;kk++) {
			gl.glRotatef(angle,0,0,1);
			/* ol - ul */
			poly(xol,yol,z3,xol,yol,z2,xul,yul,z1,xul,yul,z4);
			/* ol - or */
			poly(xol,yol,z2,xor,yor,z2,xur,yur,z1,xul,yul,z1);
			/* or - ur */
			poly(xor,yor,z3,xol,yol,z3,xul,yul,z4,xur,yur,z4);
			// The same degenerate-face rule applies as for the outer teeth.
			if (c != 0 && beta !=0) poly(xol,yol,z3,xor,yor,z3,xor,yor,z2,xol,yol,z2);			
			/* ur - oR */			
			poly(xor,yor,z2,xor,yor,z3,xur,yur,z4,xur,yur,z1);			
		}
	}

	/**
	 * Draws the ring from wheel2 with bumps on its front face only.
	 */
	void gearFront(float radiusOutside, float radiusInside,
			int numberOfTooths, float a, float b, float c, float depth,
			float e, float toothHeight, float toothHeight2, float alpha,
			float beta, float gamma,int sidesPerTooth) {
		
		wheel2(radiusOutside, radiusInside, numberOfTooths, depth,sidesPerTooth);
		/* Now the points of the tooth */
		toothFront(radiusOutside,radiusInside, numberOfTooths, a, b, c, depth, e, toothHeight, toothHeight2, alpha, beta, gamma);
	}
	
	/**
	 * Places bumps on the front face of the ring, rising along +z instead of outward. Here a, b, c
	 * and e split the ring width, not the depth: radii 150 and 120 with the defaults 0.1, 0.1,
	 * 0.61 and 0.1 give radOut 147, radOut2 144, radIn2 125.7 and radIn 122.7.
	 */
	void toothFront(float radiusOutside,float radiusInside, int numberOfTooths,
			float a, float b, float c, float depth, float e, float toothHeight, 
			float toothHeight2, float alpha, float beta, float gamma) {
		
		float angle = 360.0f / numberOfTooths;
		float angleA = angle * alpha;
		float angleB = angle * beta;
		float angleC = angle * gamma;
		
		// in / out
		float outA =a;
		float outB = b;
		float outC = c;
		float outE = e;
		
		float radOut = radiusOutside - outA * (radiusOutside - radiusInside);
		float radOut2 = radOut - outB * (radiusOutside - radiusInside);
		float radIn2 = radOut2 - outC * (radiusOutside-radiusInside);
		float radIn = radIn2 - outE* (radiusOutside-radiusInside);
		
		// The b points are the bump foot at angle 0 and at the full tooth width alpha + beta +
		// gamma. The t points are the raised top, inset to alpha and alpha + beta and to the
		// middle radii.
		float xbol=SIN(0)*radOut;
		float xbul=SIN(0)*radIn;
		float xbor=SIN(angleC+angleB+angleA)*radOut;
		float xbur=SIN(angleC+angleB+angleA)*radIn;
		float xtol=SIN(angleA)*radOut2;
		float xtul=SIN(angleA)*radIn2;
		float xtor=SIN(angleB+angleA)*radOut2;
		float xtur=SIN(angleB+angleA)*radIn2;
			
		float ybol=COS(0)*radOut;
		float ybul=COS(0)*radIn;
		float ybor=COS(angleC+angleB+angleA)*radOut;
		float ybur=COS(angleC+angleB+angleA)*radIn;
		float ytol=COS(angleA)*radOut2;
		float ytul=COS(angleA)*radIn2;
		float ytor=COS(angleB+angleA)*radOut2;
		float ytur=COS(angleB+angleA)*radIn2;
		
		// The foot lies on the front face, and the two top edges are raised by toothHeight and
		// toothHeight2: with depth 8 and heights 15 and 10, they sit at z = 19 and z = 14.
		float base = depth/2;
		float topl =depth/2 + toothHeight;
		float topr =depth / 2 + toothHeight2;
		for (int kk=0;kk<numberOfTooths;kk++) {
			// The corners are fixed, so each pass turns the frame by one pitch before drawing the
			// same five faces; n passes add up to 360 degrees.
			gl.glRotatef(angle,0,0,1);
			poly(xbol,ybol,base,xbul,ybul,base,xtul,ytul,topl,xtol,ytol,topl);
			poly(xbul,ybul,base,xbur,ybur,base,xtur,ytur,topr,xtul,ytul,topl);
			poly(xbol,ybol,base,xtol,ytol,topl,xtor,ytor,topr,xbor,ybor,base);
			if (c != 0 && beta !=0) poly(xtol,ytol,topl,xtul,ytul,topl,xtur,ytur,topr,xtor,ytor,topr);
			poly(xtor,ytor,topr,xtur,ytur,topr,xbur,ybur,base,xbor,ybor,base);					
		}	
}


	/**
	 * Emits one quad with a single normal, the cross product of the edge from lu to ru with the
	 * edge from lu to lo. For example, lo (0,1,0), lu at the origin and ru (1,0,0) give v =
	 * (1,0,0), w = (0,1,0) and the normal (0,0,1). The normal is not unit length; GL_NORMALIZE,
	 * enabled in init, rescales it.
	 */
	static void poly(float xlo, float ylo, float zlo, float xlu, float ylu,
			float zlu, float xru, float yru, float zru, float xro, float yro,
			float zro) {

		float vx = xru - xlu;
		float vy = yru - ylu;
		float vz = zru - zlu;
		float wx = xlo - xlu;
		float wy = ylo - ylu;
		float wz = zlo - zlu;

		gl.glBegin(GL_QUADS);

		gl.glNormal3f(vy * wz - vz * wy, vz * wx - vx * wz,
				vx * wy - vy * wx);
		gl.glVertex3f(xlo, ylo, zlo);
		gl.glVertex3f(xlu, ylu, zlu);
		gl.glVertex3f(xru, yru, zru);
		gl.glVertex3f(xro, yro, zro);

		gl.glEnd();
	}

	/**
	 * Builds a surface of revolution around the y axis from a table in which each row is {height,
	 * r1, r2, ...}, and each band joins two neighbouring rows. The number of angle steps comes
	 * from the shortest row; tables with fewer than two rows or fewer than two radii draw nothing.
	 */
	public static void column(float[][] radius) {
		int i, j;
		int steps = radius.length;
		if (steps < 2) // need at least two values in column
			return;

		// Element 0 is the height, so a row of 10 values gives 9 radii; taking the minimum keeps
		// every index within all rows.
		int angleSteps = radius[0].length - 1;
		for (i = 1; i < steps; i++) {
			angleSteps = Math.min(angleSteps, radius[i].length - 1);
		}
		if (angleSteps < 2)
			// need at least two values in rotational direction
			return;

		// This is one angle step in radians: 9 radii give 2π / 9, or 40 degrees.
		float fak = 2.0f * ((float) Math.PI / angleSteps);
		for (int h = 1; h < steps; h++) {
			gl.glBegin(GL_TRIANGLE_STRIP);

			for (j = 0; j <= angleSteps; j++) {
				// i runs 1, 2, ..., angleSteps and then back to 1, so the last strip pair repeats
				// the first column and closes the ring.
				i = j % angleSteps + 1;
				float cos1 = (float) Math.cos(i * fak);
				float sin1 = (float) Math.sin(i * fak);
	
				gl.glNormal3f(cos1, 0, sin1);
				// Normals are horizontal and radial, and a row's height is used as y for all its
				// points.
				gl.glVertex3f(radius[h - 1][i] * cos1, radius[h - 1][0],
						radius[h - 1][i] * sin1);
				gl.glNormal3f(cos1, 0, sin1);
				gl.glVertex3f(radius[h][i] * cos1, radius[h][0], radius[h][i]
						* sin1);
			}
			gl.glEnd();
		}
	}
	
	/**
	 * Works like column, but the first and last rows are not drawn: they hold radii used only to
	 * tilt the normals at the bottom and top, so a table needs at least four rows. Each angle step
	 * is split into n sub-steps, with radii interpolated linearly between neighbouring columns.
	 */
	public static void column(float[][] radius,int n) {
		int i, j;
		int steps = radius.length;
		if (steps < 4) // need at least four entries in column
			return;

		int angleSteps = radius[0].length - 1;
		for (i = 1; i < steps; i++) {
			angleSteps = Math.min(angleSteps, radius[i].length - 1);
		}
		if (angleSteps < 2)
			// need at least two values in rotational direction
			return;

		// The full circle is split into angleSteps * n positions; init's table, with 8 radii per
		// row and n = 1, gives 45-degree steps.
		float deltaAngle = 2.0f * ((float) Math.PI / (angleSteps*n));
		float maxH;
		float minH;
		float diffHInv;
		// The drawn heights span rows 1 to steps - 2, which is 0 to 95 in init's table, so
		// diffHInv = 1/95. These two rows must differ in height, since float division by zero
		// makes the factor infinite.
		maxH = radius[steps-2][0];
		minH = radius[1][0];
		diffHInv = 1/(maxH-minH);

		// height: [0]-[h2]...[1]
		for (int h = 2; h < steps-1; h++) {
			// Bands run between rows h - 1 and h for h from 2 to steps - 2; with 8 rows that
			// covers rows 1–2 up to rows 5–6.
			gl.glBegin(GL_QUAD_STRIP);
			for (j = 0; j <= angleSteps; j++) {
				i = j % angleSteps + 1;
				// next is the column after i, wrapping from angleSteps to 1.
				int next =  (j+1)% angleSteps + 1;
				// line (i)...(next) i fixed, pn loop
				for (int pn=0;pn<n;pn++) {
					// The angle index is i * n + pn: with n = 3 and i = 2, sub-steps 0, 1 and 2
					// use indices 6, 7 and 8.
					float cos1 = (float) Math.cos((i*n+pn) * deltaAngle);
					float sin1 = (float) Math.sin((i*n+pn) * deltaAngle);
					// interpolate between column i and next; the normal's y part
					// blends the bottom and top rows by height
					float unten = ((n-pn)*radius[0][i]+pn*radius[0][next])/n;
					float oben = ((n-pn)*radius[steps-1][i]+pn*radius[steps-1][next])/n;
					// Gives the radius of row h - 1 at sub-step pn: with n = 3 and pn = 1, it is
					// two thirds of column i plus one third of column next.
					float r = ((n-pn)*radius[h-1][i]+pn*radius[h-1][next])/n;
					
					float valH = radius[h-1][0];
					// The y part moves linearly from the bottom row's value at minH to the top
					// row's value at maxH. In init's table it is -1 at height 0 (tilted down), 1
					// at 95 (tilted up), and 0 at 47.5.
					gl.glNormal3f(cos1,(unten*(maxH-valH)+oben*(valH-minH))*diffHInv, sin1);
					gl.glVertex3f(r * cos1, radius[h-1][0],	r * sin1);
					
					valH = radius[h][0];
					r = ((n-pn)*radius[h][i]+pn*radius[h][next])/n;
					gl.glNormal3f(cos1,(unten*(maxH-valH)+oben*(valH-minH))*diffHInv, sin1);
					gl.glVertex3f(r * cos1, radius[h][0], r * sin1);
				}
			}
			gl.glEnd();
		}
	}
	
	/**
	 * Uses the same table and subdivision as column(radius, n), but with horizontal normals, a
	 * triangle strip and negative angle steps, so it runs the other way round the axis, and row h
	 * is emitted before row h - 1 in each pair. Rows 0 and steps - 1 are not drawn.
	 */
	public static void column0(float[][] radius,int n) {
		int i, j;
		int steps = radius.length;
		if (steps < 4) // need at least four entries in column
			return;

		int angleSteps = radius[0].length - 1;
		for (i = 1; i < steps; i++) {
			angleSteps = Math.min(angleSteps, radius[i].length - 1);
		}
		if (angleSteps < 2)
			// need at least two values in rotational direction
			return;
		float deltaAngle = -2.0f * ((float) Math.PI / (angleSteps*n));

		// height: [0]-[h2]...[1]
		for (int h = 2; h < steps-1; h++) {
			gl.glBegin(GL_TRIANGLE_STRIP);
			for (j = 0; j <= angleSteps; j++) {
				i = j % angleSteps + 1;
				int next =  (j+1)% angleSteps + 1;
				// line (i)...(next) i fixed, pn loop
				for (int pn=0;pn<n;pn++) {
					float cos1 = (float) Math.cos((i*n+pn) * deltaAngle);
					float sin1 = (float) Math.sin((i*n+pn) * deltaAngle);
					// [i]...[h2]...[next]
					float r = ((n-pn)*radius[h][i]+pn*radius[h][next])/n;
					gl.glNormal3f(cos1, 0, sin1);
					gl.glVertex3f(r * cos1, radius[h][0], r * sin1);
	
					r = ((n-pn)*radius[h-1][i]+pn*radius[h-1][next])/n;
					gl.glNormal3f(cos1, 0, sin1);
					gl.glVertex3f(r * cos1, radius[h-1][0], r * sin1);
				}
			}
			gl.glEnd();
		}
	}
	
	/**
	 * Uses the same layout as column0, with each vertex normal estimated by normVector from its
	 * four neighbours on the surface.
	 */
	public static void column1(float[][] radius,int n) {
		int i, j;
		int steps = radius.length;
		if (steps < 4) // need at least four entries in column
			return;

		int angleSteps = radius[0].length - 1;
		for (i = 1; i < steps; i++) {
			angleSteps = Math.min(angleSteps, radius[i].length - 1);
		}
		if (angleSteps < 2)
			// need at least two values in rotational direction
			return;
		float deltaAngle = -2.0f * ((float) Math.PI / (angleSteps*n));

		// height: [0]-[h2]...[1]
		for (int h = 2; h < steps-1; h++) {
			gl.glBegin(GL_QUAD_STRIP);
			
			for (j = 0; j <= angleSteps; j++) {
				i = j % angleSteps + 1;
				int next =  (j+1)% angleSteps + 1;
				// line (i)...(next) i fixed, pn loop
				for (int pn=0;pn<n;pn++) {
					float cos1 = (float) Math.cos((i*n+pn) * deltaAngle);
					float sin1 = (float) Math.sin((i*n+pn) * deltaAngle);
					// [i]...[h2]...[next]
					float r = ((n-pn)*radius[h][i]+pn*radius[h][next])/n;
					// Called before each glVertex3f, since a normal applies to the vertices that
					// follow it.
					normVector(radius,n,pn,h,i,steps,angleSteps,deltaAngle);
					gl.glVertex3f(r * cos1, radius[h][0], r * sin1);
					
					r = ((n-pn)*radius[h-1][i]+pn*radius[h-1][next])/n;
					normVector(radius,n,pn,h-1,i,steps,angleSteps,deltaAngle);
					gl.glVertex3f(r * cos1, radius[h-1][0], r * sin1);
				}
			}
			gl.glEnd();
		}
	}

	/**
	 * Fetches the point and its four neighbours through vector, which returns its result in the
	 * static fields vx and vz, so each value is copied out before the next call. Points in the
	 * same row get y 0, while rows h - 1 and h + 1 get their height difference from row h, so all
	 * neighbours are measured relative to the centre height.
	 */
	static void normVector(float[][] radius,int n,int pn,int h,int i,int steps,int angleSteps,float deltaAngle) {
		vector(radius,n,pn, h, i,steps,angleSteps,deltaAngle);
		float x0 = vx; float y0 = 0.0f; float z0 = vz;
		vector(radius,n,pn+1, h, i,steps,angleSteps,deltaAngle);
		float x1 = vx; float y1 = 0.0f; float z1 = vz;
		vector(radius,n,pn, h-1, i,steps,angleSteps,deltaAngle);
		float x2 = vx; float y2 = radius[h-1][0]-radius[h][0]; float z2 = vz;
		vector(radius,n,pn-1, h, i,steps,angleSteps,deltaAngle);
		float x3 = vx; float y3 = 0.0f; float z3 = vz;
		vector(radius,n,pn, h+1, i,steps,angleSteps,deltaAngle);
		float x4 = vx; float y4 = radius[h+1][0]-radius[h][0]; float z4 = vz;
		// norm2 sets the GL normal and also stores it in normalReturn.
		norm2(x0,y0,z0,x1,y1,z1,x2,y2,z2,x3,y3,z3,x4,y4,z4);
	}
	
    /**
     * Computes the x and z of the surface point at sub-step pn in column i of row h, wrapping pn
     * across column borders. Rows outside the table return early and leave vx and vz from the
     * previous call; column1 only reaches rows 0 to steps - 1, so that branch is not taken there.
     */
    static void vector(float[][] radius,int n,int pn,int h,int i,int steps,int angleSteps,float deltaAngle) {
        // [i]...[h2]...[next]
    	// pn is -1 ... n
    	if (h<0) return;
    	if (h>=steps) return;
    	// Sub-step -1 is the last sub-step of the previous column, and sub-step n is the first of
    	// the next: with n = 4, i = 1 and pn = -1, it becomes i = angleSteps and pn = 3.
    	if (pn<0) {
    		pn=n-1;
    		if (--i<1) i=angleSteps;
    	} else if (pn>=n) {
    		pn=0;
    		if (++i>angleSteps) i=1;
    	}
    	// next wraps from angleSteps to 1 because element 0 holds the height, not a radius.
    	int next =  i+1;
		if (next>angleSteps) next=1;	
		
		float cos1 = (float) Math.cos((i*n+pn) * deltaAngle);
		float sin1 = (float) Math.sin((i*n+pn) * deltaAngle);
		float r = ((n-pn)*radius[h][i]+pn*radius[h][next])/n;
		// Results are passed through statics rather than returned, and y is not computed because
		// callers supply it.
		vx = r * cos1; vz = r * sin1;	
    }
    
    /**
     * Holds the last normal chosen by norm or norm2, kept in addition to being sent to GL.
     */
    static float[] normalReturn=new float[3];
	
	/**
	 * Estimates the normal by central differences: the vector from the previous to the next point
	 * in the row (p3 to p1) is crossed with the one from row h + 1 to row h - 1 (p4 to p2).
	 */
	static void norm2( float x0,float y0,float z0,	
            float x1,float y1,float z1,
            float x2,float y2,float z2,
            float x3,float y3,float z3,
            float x4,float y4,float z4) {

		float vx1,vx2,vx3,vx4;  
		float vy1,vy2,vy3,vy4;  
		float vz1,vz2,vz3,vz4;  

		float vx,vy,vz;
		vx1=x1-x0; vy1=y1-y0; vz1=z1-z0;
		vx2=x2-x0; vy2=y2-y0; vz2=z2-z0;	 
		vx3=x3-x0; vy3=y3-y0; vz3=z3-z0;
		vx4=x4-x0; vy4=y4-y0; vz4=z4-z0;

		float vxA = vx1-vx3;
		float vyA = vy1-vy3;
		float vzA = vz1-vz3;
		float vxB = vx2-vx4;
		float vyB = vy2-vy4;
		float vzB = vz2-vz4;
		vx=vyA*vzB-vyB*vzA;
		vy=vzA*vxB-vzB*vxA;
		vz=vxA*vyB-vxB*vyA;
		
		// The sign test compares the normal with p0 taken as a vector from the origin, with y 0
		// for the centre, so the normal is flipped to point away from the axis.
		if (vx*x0+vy*y0+vz*z0<0) {
			normalReturn[0]=-vx;normalReturn[1]=-vy;normalReturn[2]=-vz;
			gl.glNormal3f(-vx, -vy, -vz);
		} else {
			normalReturn[0]=vx;normalReturn[1]=vy;normalReturn[2]=vz;
			gl.glNormal3f(vx, vy, vz);
		}
	}
	
	/**
	 * An alternative estimate that adds the four offset vectors instead of crossing them, with the
	 * same outward flip.
	 */
	static void norm( float x0,float y0,float z0,	
            float x1,float y1,float z1,
            float x2,float y2,float z2,
            float x3,float y3,float z3,
            float x4,float y4,float z4) {

		float vx1,vx2,vx3,vx4;  
		float vy1,vy2,vy3,vy4;  
		float vz1,vz2,vz3,vz4;  

		vx1=x1-x0; vy1=y1-y0; vz1=z1-z0;
		vx2=x2-x0; vy2=y2-y0; vz2=z2-z0;	 
		vx3=x3-x0; vy3=y3-y0; vz3=z3-z0;
		vx4=x4-x0; vy4=y4-y0; vz4=z4-z0;
		float vx,vy,vz;
		vx=vx1+vx2+vx3+vx4;
		vy=vy1+vy2+vy3+vy4;
		vz=vz1+vz2+vz3+vz4;
		
		if (vx*x0+vy*y0+vz*z0<0) {
			normalReturn[0]=-vx;normalReturn[1]=-vy;normalReturn[2]=-vz;
			gl.glNormal3f(-vx, -vy, -vz);
		} else {
			normalReturn[0]=vx;normalReturn[1]=vy;normalReturn[2]=vz;
			gl.glNormal3f(vx, vy, vz);
		}
	}

	/**
	 * Six vertices in a triangle strip give four triangles, (v0,v1,v2), (v1,v2,v3), (v2,v3,v4) and
	 * (v3,v4,v5); the last two repeat the apex and the front-left corner to close the solid.
	 */
	void tetraeder2(float width) {
		// Drawing Using Triangle Strips
		float w = width/2.0f;
		
		gl.glBegin(GL_TRIANGLE_STRIP); // Start drawing a pyramid
		
		// Each normal points from the origin to its vertex, so lighting varies across a face
		// instead of showing one flat value.
		gl.glNormal3f( 0, w, 0);
		gl.glColor3f(0.0f,0.0f,0.9f);
		gl.glVertex3f( 0, w, 0); // Top Of Triangle (Front)
		gl.glColor3f(0.0f,0.9f,0.0f);
gl.glNormal3f( -w, -w, w);
		
		gl.glVertex3f(-w,-w,  w); // Left Of Triangle (Front)
		gl.glColor3f(0.9f,0.0f,0.0f);
gl.glNormal3f( w, -w, w);
		gl.glVertex3f( w, -w,  w); // Right Of Triangle (Front)

		gl.glColor3f(0.9f,0.0f,0.0f);
gl.glNormal3f( 0, -w, -w);
		gl.glVertex3f( 0, -w, -w); // Left Of Triangle (Back)
		gl.glColor3f(0.9f,0.0f,0.9f);
gl.glNormal3f( 0, w, 0);
		gl.glVertex3f( 0, w, 0); // Top Of Triangle (Right)
		gl.glColor3f(0.0f,0.9f,0.9f);
gl.glNormal3f( -w, -w, w);
		gl.glVertex3f(-w,-w,  w); // Left Of Triangle (Front)
		gl.glEnd();
	}
	
	/**
	 * Draws four separate triangles, each with its own colour and a single normal set before its
	 * three vertices.
	 */
	void tetraeder1(float width) {


		float w = width/2.0f;
		
		gl.glBegin(GL_TRIANGLES); // Start drawing a pyramid

		gl.glColor3f(0.0f,0.9f,0.0f);
gl.glNormal3f( 0, -w, 2.0f*w);
		gl.glVertex3f( 0, w, 0); // Top Of Triangle (Front)
		gl.glVertex3f(-w,-w,  w); // Left Of Triangle (Front)
		gl.glVertex3f( w, -w,  w); // Right Of Triangle (Front)

		gl.glColor3f(0.9f,0.0f,0.0f);
gl.glNormal3f( w, -w, 0);
		gl.glVertex3f( 0, w, 0); // Top Of Triangle (Right)
		gl.glVertex3f( w, -w,  w); // Left Of Triangle (Right)
		gl.glVertex3f( 0, -w, -w); // Right Of Triangle (Right)

		gl.glColor3f(0.0f,0.0f,0.9f);
gl.glNormal3f( -w, -w, 0);
		gl.glVertex3f( 0, w, 0); // Top Of Triangle (Left)
		gl.glVertex3f( 0, -w, -w); // Left Of Triangle (Left)
		gl.glVertex3f(-w,-w,  w); // Right Of Triangle (Left)

		gl.glColor3f(0.99f,0.99f,0.0f);
gl.glNormal3f( 0, -w, 0);
		gl.glVertex3f( 0, -w, -w); // Top Of Triangle (Bottom)
		gl.glVertex3f( w, -w,  w); // Left Of Triangle (Bottom)
		gl.glVertex3f(-w,-w,  w); // Right Of Triangle (Bottom)
		
		gl.glEnd(); // Done Drawing The Pyramid
	}

	/**
	 * -1 marks the cone list as not yet compiled; case 20 fills it on first use.
	 */
	int coneNumber = -1;
	/**
	 * Direct buffers filled by coneArray for model 21 and read by drawConeArray; they stay null
	 * until then.
	 */
	static ByteBuffer vertices;
	static ByteBuffer normals;
	static int vertexLength;

	/**
	 * Draws the mantle as a fan from the tip at (0, height, 0) to n + 1 rim points, the last
	 * repeating the first at 360 degrees, and then the base as a second fan around the origin.
	 */
	static void cone(float radius, float height, int n) {
		// mantle as a fan around the tip
		gl.glBegin(GL_TRIANGLE_FAN);
		gl.glNormal3f(0.0f, 1.0f, 0.0f);
		gl.glVertex3f(0.0f, height, 0.0f);
		float delta = 360.0f / n;
		// The side normal (x, r²/h, z) is perpendicular to the slope: the direction from a rim
		// point to the tip is (-x, h, -z), and the dot product -x² + r² - z² is zero. With r = h =
		// 100 the normal leans 45 degrees.
		float normalY = radius * radius / height;
		for (int i = 0; i <= n; i++) {
			float x = radius * (float) Math.cos(Math.toRadians(i * delta));
			// z is negated for the mantle but not for the base, so each fan runs counter-clockwise
			// when seen from outside, and both survive back-face culling.
			float z = -radius * (float) Math.sin(Math.toRadians(i * delta));
			gl.glNormal3f(x, normalY, z);
			gl.glVertex3f(x, 0.0f, z);
		}
		gl.glEnd();

		// bottom disc
		gl.glColor3f(0.9f, 0.9f, 0.0f);
		// The yellow set just above remains current after return; inside case 20's list it is
		// recorded along with the geometry.
		gl.glBegin(GL_TRIANGLE_FAN);
		gl.glNormal3f(0.0f, -1.0f, 0.0f);
		gl.glVertex3f(0.0f, 0.0f, 0.0f);
		for (int i = 0; i <= n; i++) {
			float x = radius * (float) Math.cos(Math.toRadians(i * delta));
			float z = radius * (float) Math.sin(Math.toRadians(i * delta));
			gl.glVertex3f(x, 0.0f, z);
		}
		gl.glEnd();
	}

	/**
	 * Points GL at the vertex and normal buffers and draws vertexLength vertices as one fan. The
	 * client states are disabled afterwards, so later immediate-mode drawing is unaffected.
	 * coneArray must have run first.
	 */
	static void drawConeArray() {
		gl.glEnableClientState(GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL_NORMAL_ARRAY);
		gl.glVertexPointer(3, GL_FLOAT, 0, vertices);
		gl.glNormalPointer(GL_FLOAT, 0, normals);
		gl.glDrawArrays(GL_TRIANGLE_FAN, 0, vertexLength);
		gl.glDisableClientState(GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL_NORMAL_ARRAY);
	}

	/**
	 * Relative puts each advance the buffer position by 12 bytes; the buffers are filled in order
	 * and not rewound here.
	 */
	static void setBuffer(ByteBuffer b, float x, float y, float z) {
		b.putFloat(x);
		b.putFloat(y);
		b.putFloat(z);
	}

	// fills the vertex and normal arrays with the cone mantle as a triangle fan
	static void coneArray(float radius, float height, int n) {
		float delta = 360.0f / n;
		float normalY = radius * radius / height;
		// Holds the tip plus n + 1 rim points, three floats of four bytes each: n = 20000 gives
		// 20002 vertices and 240024 bytes per buffer.
		int BUFFER_SIZE = (n + 2) * 3 * 4;
		vertices = ByteBuffer.allocateDirect(BUFFER_SIZE);
		// Native byte order is used because GL reads the floats directly from the buffer memory.
		vertices.order(ByteOrder.nativeOrder());
		normals = ByteBuffer.allocateDirect(BUFFER_SIZE);
		normals.order(ByteOrder.nativeOrder());
		vertexLength = 0;
		setBuffer(normals, 0.0f, 1.0f, 0.0f);
		setBuffer(vertices, 0.0f, height, 0.0f);
		vertexLength++;
		for (int i = 0; i <= n; i++) {
			float x = radius * (float) Math.cos(Math.toRadians(i * delta));
			float y = 0.0f;
			float z = -radius * (float) Math.sin(Math.toRadians(i * delta));
			setBuffer(normals, x, normalY, z);
			setBuffer(vertices, x, y, z);
			vertexLength++;
		}
	}

	/**
	 * Draws a centred box of six quads, each with its own colour and outward normal: 100 by 100 by
	 * 100 gives faces at ±50.
	 */
	static void cube(float breite, float hoehe, float tiefe) {
		float oben = hoehe / 2.0f;
		float unten = -hoehe / 2.0f;
		float links = -breite / 2.0f;
		float rechts = breite / 2.0f;
		float hinten = -tiefe / 2.0f;
		float vorn = tiefe / 2.0f;

		gl.glBegin(GL_QUADS);
		gl.glColor3f(0.0f, 0.9f, 0.0f);
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		gl.glVertex3f(links, unten, vorn);
		gl.glVertex3f(rechts, unten, vorn);
		gl.glVertex3f(rechts, oben, vorn);
		gl.glVertex3f(links, oben, vorn);

		gl.glColor3f(0.0f, 0.0f, 0.9f);
		gl.glNormal3f(-1.0f, 0.0f, 0.0f);
		gl.glVertex3f(links, unten, hinten);
		gl.glVertex3f(links, unten, vorn);
		gl.glVertex3f(links, oben, vorn);
		gl.glVertex3f(links, oben, hinten);

		gl.glColor3f(0.9f, 0.0f, 0.0f);
		gl.glNormal3f(0.0f, 1.0f, 0.0f);
		gl.glVertex3f(links, oben, hinten);
		gl.glVertex3f(links, oben, vorn);
		gl.glVertex3f(rechts, oben, vorn);
		gl.glVertex3f(rechts, oben, hinten);

		gl.glColor3f(0.9f, 0.9f, 0.0f);
		gl.glNormal3f(1.0f, 0.0f, 0.0f);
		gl.glVertex3f(rechts, unten, vorn);
		gl.glVertex3f(rechts, unten, hinten);
		gl.glVertex3f(rechts, oben, hinten);
		gl.glVertex3f(rechts, oben, vorn);

		gl.glColor3f(0.9f, 0.0f, 0.9f);
		gl.glNormal3f(0.0f, -1.0f, 0.0f);
		gl.glVertex3f(links, unten, vorn);
		gl.glVertex3f(links, unten, hinten);
		gl.glVertex3f(rechts, unten, hinten);
		gl.glVertex3f(rechts, unten, vorn);

		gl.glColor3f(0.0f, 0.9f, 0.9f);
		gl.glNormal3f(0.0f, 0.0f, -1.0f);
		gl.glVertex3f(rechts, unten, hinten);
		gl.glVertex3f(links, unten, hinten);
		gl.glVertex3f(links, oben, hinten);
		gl.glVertex3f(rechts, oben, hinten);
		gl.glEnd();
	}

	/**
	 * Draws the four sides as one quad strip of ten vertices, the last pair repeating the first
	 * edge, plus the top and bottom as quads. Colours and normals change per vertex pair, so with
	 * smooth shading neighbouring side faces blend into each other, unlike in cube.
	 */
	static void cube2(float breite, float hoehe, float tiefe) {
		float oben = hoehe / 2.0f;
		float unten = -hoehe / 2.0f;
		float links = -breite / 2.0f;
		float rechts = breite / 2.0f;
		float hinten = -tiefe / 2.0f;
		float vorn = tiefe / 2.0f;

		// the four sides as one quad strip
		gl.glBegin(GL_QUAD_STRIP);
		gl.glColor3f(0.0f, 0.9f, 0.0f);
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		gl.glVertex3f(links, unten, vorn);
		gl.glVertex3f(links, oben, vorn);
		gl.glVertex3f(rechts, unten, vorn);
		gl.glVertex3f(rechts, oben, vorn);

		gl.glColor3f(0.0f, 0.0f, 0.9f);
		gl.glNormal3f(1.0f, 0.0f, 0.0f);
		gl.glVertex3f(rechts, unten, hinten);
		gl.glVertex3f(rechts, oben, hinten);

		gl.glColor3f(0.9f, 0.0f, 0.0f);
		gl.glNormal3f(0.0f, 0.0f, -1.0f);
		gl.glVertex3f(links, unten, hinten);
		gl.glVertex3f(links, oben, hinten);

		gl.glColor3f(0.9f, 0.9f, 0.0f);
		gl.glNormal3f(-1.0f, 0.0f, 0.0f);
		gl.glVertex3f(links, unten, vorn);
		gl.glVertex3f(links, oben, vorn);
		gl.glEnd();

		// top and bottom
		gl.glBegin(GL_QUADS);
		gl.glColor3f(0.9f, 0.0f, 0.9f);
		gl.glNormal3f(0.0f, 1.0f, 0.0f);
		gl.glVertex3f(links, oben, hinten);
		gl.glVertex3f(links, oben, vorn);
		gl.glVertex3f(rechts, oben, vorn);
		gl.glVertex3f(rechts, oben, hinten);

		gl.glColor3f(0.9f, 0.9f, 0.9f);
		gl.glNormal3f(0.0f, -1.0f, 0.0f);
		gl.glVertex3f(links, unten, vorn);
		gl.glVertex3f(links, unten, hinten);
		gl.glVertex3f(rechts, unten, hinten);
		gl.glVertex3f(rechts, unten, vorn);
		gl.glEnd();
	}
			
	/**
	 * Counts frames since the last rate report.
	 */
	private int framecount = 0;
	private long lastTime = System.currentTimeMillis();
	private long StartTime = System.currentTimeMillis();
	/**
	 * Seconds since the renderer was created, updated each frame by displayFrameCount and used for
	 * the rotation speeds in cases 18 and 22.
	 */
	float currentTime = 0;
	/**
	 * The column editor, created on the first frame drawn in edit mode.
	 */
	private static EditColumn editColumn = null;
	static boolean doEdit = false;
	TextureContainer textures;
	String[] texturesNames = { "images/model6.jpg" };
	boolean drawTexture = false;
	private static GLUnurbs pNurb;
	private static double[][] vCoast; // list of tessellation coast points
	private static int COAST_POINTS = 24;
	private static double[][] vLake; // list of tessellation lake points
	private static int LAKE_POINTS = 4;
	/**
	 * First of three consecutive list ids built in init for model 24.
	 */
	private static int startList;
	private static GLUquadric quadricObject;
	/**
	 * Nine Bezier control points of three floats each, set in init for model 23; case 23 and the
	 * arrow keys write into the same array.
	 */
	private static float[] ctrlPoints;
	private static int nNumPoints = 3; // the number of control points along
	// each
	// axis
    public static void DrawPoints1() {
        // The point size stays at 15 after return, for any later point drawing.
        gl.glPointSize(15.0f);
        gl.glBegin(GL_POINTS);
        for (int i = 0; i < ctrlPoints.length ; i+=3) {
            gl.glVertex3f( ctrlPoints[i], ctrlPoints[i+1],ctrlPoints[i+2]);
        }
        gl.glEnd();         // Done Drawing Points
    }	

    /**
     * Counts frames and updates currentTime. Once more than a second has passed since the last
     * report, it prints the rate and restarts the count: 120 frames over 1500 ms print 80.
     */
    private void displayFrameCount() {
		framecount++;
		currentTime = (System.currentTimeMillis() - StartTime) / 1000.0f;
		long time = System.currentTimeMillis();
		if (lastTime + 1000 < time) {
			System.out.println(framecount * 1000.f / (time - lastTime)
					+ " Frames per Second");
			lastTime = time;
			framecount = 0;
		}
	}
	
	private static int ModelNumber;

	/**
	 * Adds one to selectByList's result to get the model number, so the first entry selects case
	 * 1; the labels run from 1 to 25 in the order of the cases.
	 */
	public static void getModelNumber() {
		Object[] possibleValues = { "1: GL_QUAD", "2: glRectf",
				"3: GL_POLYGON", "4: GL_POLYGON", "5: GL_QUAD",
				"6: GL_QUAD with blip", "7: Colored Areas",
				"8: Distinct Colors in corners", "9: Back side Culling",
				"10: Identical Normals", "11: Distinct Normals",
				"12: Continous Lighting by Normals", "13: Test with Normals",
				"14: Tetraeder 1", "15: Tetraeder by Triangle Strips",
				"16: Cube", "17: Cube by Quad_Strips", "18: Gear",
				"19: Cone ", "20: Cone with Display List",
				"21: Cone with Vertex Arrays", "22: GLU Quadrics", "23: Bezier 3D",
				"24: Tesselation", "25: Lightening a Sphere" };
		ModelNumber = 1+ selectByList(possibleValues, "Select a Function",
				"OpenGL Objects in Jogl");
	}

	/**
	 * Stores the handles used by every drawing method, sets up lighting, depth test and culling,
	 * and builds resources for the selected model only. Other models' resources are never built,
	 * since ModelNumber does not change after construction.
	 */
	public void init(GLDrawable drawable) {
		gl = drawable.getGL();
		glu = drawable.getGLU();
		drawable.addKeyListener(this);
		System.out.println("Game 1 Demo");
		System.out.println("OpenGL-Version = " + gl.glGetString(GL_VERSION));
		gl.glClearColor(0.3f, 0.1f, 0.4f, 1.0f);
		// Depth Buffer Setup
		gl.glEnable(GL_DEPTH_TEST);
		gl.glEnable(GL_LIGHT0); // Enable Light 0
		gl.glEnable(GL_LIGHTING); // Enable Lighting
		// With colour material on, glColor calls set the material colour, so the lit models still
		// show their colours.
		gl.glEnable(GL_COLOR_MATERIAL);
		// Rescales non-unit normals, such as those from poly, cone and column, to unit length.
		gl.glEnable(GL_NORMALIZE);

		gl.glShadeModel(GL_SMOOTH); // Enable Smooth Shading
		gl.glEnable(GL_CULL_FACE);
		gl.glCullFace(GL_BACK);

		switch (ModelNumber) {
		case 18:
			// Built with parameter at its starting value 0, so the wheel has 20 teeth of 5 sides
			// each; later key changes do not alter this list.
			wheel = wheelDisplaylist(radiusOutside, radiusInside, 20+(int)parameter / 5, a, b, c, depth, e,
					toothHeight, toothHeight2, alpha, beta, gamma, 5);
				break;
			
		case 21:
			// Uses 20000 segments, radius 100 and height 150, unlike the 100-unit height of the
			// immediate-mode cone.
			coneArray(100.0f, 150.0f, 20000);
			break;

		case 22: {
			// The quadric is created only for model 22, the only case that uses it.
			quadricObject = glu.gluNewQuadric();
			textures = new TextureContainer(gl, glu);
			try {
				for (int i = 0; i < texturesNames.length; i++) {
					textures.getTexture(texturesNames[i]);
				}

			} catch (Exception ee) {
				System.out.println("Could not find images: " + ee.toString());
				// A missing texture ends the program with status 2.
				System.exit(2);
			}
		}
			break;

		case 23: {
			// The control points are listed row by row, 3 by 3, each as x, y, z; case 23 redoes
			// this mapping every frame.
			int nNumPoints =3;		// Bezier Surface with 9 control points
			// Bezier Control points
			float[] cpp={ -80.0f,  0.0f,  80.0f,
					-40.0f,  80.0f,  80.0f,
					 80.0f,  0.0f,  80.0f,
					 
					-80.0f,  0.0f,  0.0f,
					-40.0f,  80.0f,  0.0f,
					 80.0f,  0.0f,  0.0f,
					 
					-80.0f,  0.0f,  -80.0f,
					-40.0f,  40.0f, -80.0f,
					 80.0f,  0.0f,  -80.0f};
			gl.glMap2f(GL_MAP2_VERTEX_3, 
			           0.0f, 10.0f, 3, 3, 
			           0.0f, 10.0f, 3*3, 3, 
			           cpp);
			// ctrlPoints refers to this array, not a copy, so edits from case 23 persist between
			// frames.
			ctrlPoints=cpp;
		}
			break;
			
		case 24: {
			textures = new TextureContainer(gl, glu);
			try {
				for (int i = 0; i < texturesNames.length; i++) {
					textures.getTexture(texturesNames[i]);
				}

			} catch (Exception ee) {
				System.out.println("Could not find images: " + ee.toString());
				System.exit(2);
			}
			COAST_POINTS = 24;
			// simulate a curving coastline
			double[][] vCoast = { {-70, 25, 0},{ -60, 25, 0 },{ -55, 20, 0 },
					{ -50, 15, 0 },{ -40, 15, 0 },{ -30, 20, 0 },
					{ -20, 10, 0 },{ -12, 5, 0 },{ -13, -5, 0 },
					{ -12, -10, 0 },{ -5, -20, 0 },{ 0, -30, 0 },
					{ 10, -40, 0 },{ 20, -35, 0 },{ 20, -20, 0 },
					{ 15, -10, 0 },{ 10, 0, 0},{ 12, 5, 0 },
					{ 8, 10, 0 },{ 0, 20, 0 },{ -5, 27, 0 },
					{ -50, 27, 0 },{ -50, 30, 0 },{ -70, 30, 0}
			};

			double[][] vLake = { { 5, -25, 0 },{ 10, -30, 0 },{ 15, -25, 0 },{ 10, -20, 0 } };

			// The coastline tessellator's callbacks draw through TessCallback, so their begin and
			// end calls land inside the list being compiled, startList + 2.
			GLUtesselator pTess = glu.gluNewTess();
			TessCallback coastCallback = new TessCallback(gl,glu);
			int index;
			// Reserves three consecutive ids: startList for the rectangle, startList + 1 for the
			// star and startList + 2 for the coast.
			startList = gl.glGenLists(3);

			glu.gluTessCallback(pTess, GLU_TESS_BEGIN, coastCallback);
			glu.gluTessCallback(pTess, GLU_TESS_END, coastCallback);
			glu.gluTessCallback(pTess, GLU_TESS_VERTEX, coastCallback);
			glu.gluTessCallback(pTess, GLU_TESS_VERTEX, coastCallback);
			glu.gluTessCallback(pTess, GLU_TESS_ERROR, coastCallback);

			// Texture coordinates are generated from object position: s = 0.005x + 0.5 and t =
			// -0.005y + 0.875, so the coast point (-70, 25) gets s = 0.15 and t = 0.75.
			float[] linearS = { 0.005f, 0.0f, 0.0f, 0.5f };
			gl.glTexGeni(GL_S, GL_TEXTURE_GEN_MODE, GL_OBJECT_LINEAR);
			gl.glTexGenfv(GL_S, GL_OBJECT_PLANE, linearS);
			gl.glEnable(GL_TEXTURE_GEN_S); // Enables Texture Coordinate Generation
			float[] linearT = { 0.0f, -0.005f, 0.0f, 0.875f };
			gl.glTexGeni(GL_T, GL_TEXTURE_GEN_MODE, GL_OBJECT_LINEAR);
			gl.glTexGenfv(GL_T, GL_OBJECT_PLANE, linearT);
			gl.glEnable(GL_TEXTURE_GEN_T); // Enables Texture Coordinate Generation

			/* Concave coastline with a hole */
			gl.glNewList(startList + 2, GL_COMPILE);
			// The coast is the outer contour and the lake a second contour inside it; under the
			// default winding rule the lake is left as a hole.
			glu.gluTessBeginPolygon(pTess, null);
			glu.gluTessBeginContour(pTess);
			for (index = 0; index < vCoast.length; index++)
				glu.gluTessVertex(pTess,vCoast[index], vCoast[index]);
			glu.gluTessEndContour(pTess);
			glu.gluTessBeginContour(pTess);
			for (index = 0; index < vLake.length; index++)
				glu.gluTessVertex(pTess,vLake[index],vLake[index]);
			glu.gluTessEndContour(pTess);

			glu.gluTessEndPolygon(pTess);
			gl.glEndList();

			glu.gluDeleteTess(pTess);

			// a rectangle with a triangular hole and a self-intersecting star
			double[][] rect = { 
					{ 50.0, 50.0 ,0.0}, 
					{ 200.0, 50.0 ,0.0}, 
					{ 200.0, 200.0 ,0.0}, 
					{ 50.0, 200.0 ,0.0}
			};
			double[][] tri = { 
					{ 75.0, 75.0,0.0 }, 
					{ 125.0, 175.0,0.0 }, 
					{ 175.0, 75.0,0.0 }
			};
			double[][] star = { 
					{ 0.0, 150.0, 0.0, 0, 1, 0 }, 
					{ -150.0, 150.0, 0.0, 1, 0, 0 },
					{ 0.0, 50.0, 0.0, 0, 1, 1 }, 
					{ -75.0, 200.0, 0.0, 1, 1, 0 }, 
					{ -150.0, 50.0, 0.0, 1, 0, 1 } 
			};
    		
			// Replaces init's purple background with black for this model.
			gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		
			GLUtesselator tobj = glu.gluNewTess();
			TessCallback tessCallback = new TessCallback(gl,glu);
		
			glu.gluTessCallback(tobj, GLU_TESS_VERTEX, tessCallback);
			glu.gluTessCallback(tobj, GLU_TESS_BEGIN, tessCallback); 
			glu.gluTessCallback(tobj, GLU_TESS_END, tessCallback);
			glu.gluTessCallback(tobj, GLU_TESS_ERROR , tessCallback);
			
			/* rectangle with triangular hole inside */
			gl.glNewList(startList, GL_COMPILE);
			// The triangle lies inside the rectangle, so under the default winding rule it becomes
			// a hole.
			glu.gluTessBeginPolygon(tobj, null);
				glu.gluTessBeginContour(tobj);
					glu.gluTessVertex(tobj, rect[0], rect[0]);
				    glu.gluTessVertex(tobj, rect[1], rect[1]);
					glu.gluTessVertex(tobj, rect[2], rect[2]);
					glu.gluTessVertex(tobj, rect[3], rect[3]);
				glu.gluTessEndContour(tobj);
				glu.gluTessBeginContour(tobj);
					glu.gluTessVertex(tobj, tri[0], tri[0]);
					glu.gluTessVertex(tobj, tri[1], tri[1]);
					glu.gluTessVertex(tobj, tri[2], tri[2]);
				glu.gluTessEndContour(tobj);
			glu.gluTessEndPolygon(tobj);
			gl.glEndList();

			/* smooth shaded, self-intersecting star */
			glu.gluTessCallback(tobj, GLU_TESS_VERTEX, tessCallback);
			glu.gluTessCallback(tobj, GLU_TESS_BEGIN, tessCallback);
			glu.gluTessCallback(tobj, GLU_TESS_END, tessCallback);
			glu.gluTessCallback(tobj, GLU_TESS_ERROR, tessCallback);
			// Only the star needs the combine callback, because its edges cross and GLU must
			// create vertices at the crossings.
			glu.gluTessCallback(tobj, GLU_TESS_COMBINE, tessCallback);
		
			gl.glNewList(startList + 1, GL_COMPILE);
			gl.glShadeModel(GL_SMOOTH);

			// Only regions with a winding number above zero are filled, so the result depends on
			// the direction in which the star's points are listed.
			glu.gluTessProperty(tobj, GLU_TESS_WINDING_RULE,
					GLU_TESS_WINDING_POSITIVE);
			glu.gluTessBeginPolygon(tobj, null);
				glu.gluTessBeginContour(tobj); 
					for (index = 0; index < star.length; index++)
					glu.gluTessVertex(tobj, star[index],star[index]);
				glu.gluTessEndContour(tobj);
			glu.gluTessEndPolygon(tobj);		
			gl.glEndList();
			glu.gluDeleteTess(tobj);
        }
		    	break;
		case 25:{
			// The column table and its list are built once here; case 25 only replays the list.
			columnNumber =  gl.glGenLists(1);
			gl.glNewList(columnNumber, GL_COMPILE);
			float col[][]={
					{0f,-1,-1,-1,-1,-1,-1,-1,-1,-1},
					{0f,0,0,0,0,0,0,0,0,0},
					{5f,10,10,10,10,10,10,10,10},
					{10f,20,20,20,20,20,20,20,20},
					{50f,40,50,40,60,40,40,40,40},
					{90f,30,30,30,30,30,30,30,30},
					{95f,0,0,0,0,0,0,0,0,0},
					{0f,1,1,1,1,1,1,1,1,1}};
			// The table has eight rows: rows 0 and 7 only tilt the normals down and up, and rows 1
			// to 6 form the surface from height 0 to 95. Rows 2 to 5 hold 8 radii, so every row is
			// cut to 8 angle steps of 45 degrees, and n = 1 adds no subdivision.
			column(col,1);
			gl.glEndList();
			break;
		}
		}
	}
	static int columnNumber;

	public void reshape(GLDrawable drawable, int x, int y, int width,
			int height) {
		gl.glMatrixMode(GL_PROJECTION);
		gl.glLoadIdentity();
		// A minimized window reports a height of 0, taken as 1 for the aspect ratio. The viewport
		// itself is set in RenderScene from the stored size.
		glu.gluPerspective(45.0, ((float) width / Math.max(height, 1)), 1.0, 1000.0);
		// Stored for RenderScene, which sets the viewport from these values each frame.
		windowHeight = height;
		windowWidth = width;
	}

	// Called back when the display mode has been changed. //
	public void displayChanged(GLDrawable drawable, boolean modeChanged,
			boolean deviceChanged) {
	}

	public void display(GLDrawable drawable) {
		RenderScene();
	}

	int windowWidth = 800;
	int windowHeight = 600;
	/**
	 * A general-purpose value moved in steps of 5 by P and p; each model reads it in its own way,
	 * as an edge height, tooth count, quadric style or Bezier height.
	 */
	float parameter = 0.0f;
	/**
	 * Selects whether the movement keys move the camera or the light; C and c switch it.
	 */
	boolean controlCamera = true;
	boolean exitJob = false;
	public float lightPos[] = { 100.0f, 100.0f, 100.0f, 1.0f };
	float cameraPos[] = { 100.0f, 100.0f, 400.0f, 1.0f };

	/**
	 * Resets the modelview and sets the camera before the lights, then clears the buffers and
	 * draws one scene. The exit flag is checked last, so the frame in which Escape is seen is
	 * still drawn.
	 */
	void RenderScene() {

		gl.glMatrixMode(GL_MODELVIEW); // Select The Modelview Matrix
		gl.glLoadIdentity(); // Reset The View
		// The camera always looks at the origin with +y up; only its position changes.
		glu.gluLookAt(cameraPos[0], cameraPos[1], cameraPos[2], 0, 0, 0, 0, 1,
				0);
		gl.glViewport(0, 0, windowWidth, windowHeight);

		// Ambient and point light are set anew each frame, so changes to lightPos take effect on
		// the next frame.
		setAmbient(0.5f);
		setPoint(0, lightPos[0], lightPos[1], lightPos[2], 0.8f, 0.005f, 0f);

		gl.glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
		// In edit mode the editor replaces the model, and frames are not counted.
		if (doEdit) {
			if (editColumn == null) {
				editColumn = new EditColumn(gl, glu);
			}
			editColumn.DrawEditor(lightPos);
		} else {
			DrawModels(ModelNumber);
			gl.glFlush();
			displayFrameCount();
		}

		if (exitJob)
			System.exit(0);
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}


	/**
	 * Character keys change the gear fields: each digit lowers one value, and the character that
	 * Shift gives on the same key of a German layout raises it ('4' and '$' for depth, '1' and '!'
	 * for a). In edit mode the editor gets the event first, but the switch below still runs, so
	 * keys such as P keep acting there.
	 */
	public void keyPressed(KeyEvent ke) {
		char key = ke.getKeyChar();
		
		if (doEdit && editColumn!=null) {
			editColumn.keyPressed(ke);
		}

		switch (key) {
		case '4':
			depth -= 0.1f;
			break;
		case '8':
			alpha -= 0.01f;
			break;
		case '2':
			b -= 0.01f;
			break;
		case '1':
			a -= 0.01f;
			break;
		case 'i':
			radiusInside -= 0.1f;
			break;
		case 'o':
			radiusOutside -= 0.1f;
			break;
		case '6':
			toothHeight -= 0.1f;
			break;
		case '5':
			e -= 0.01f;
			break;
		case '§':
			c += 0.01f;
			break;
		case '3':
			c -= 0.01f;
			break;
		case '9':
			beta -= 0.01f;
			break;
		case '0':
			gamma -= 0.01f;
			break;
		case '7':
			toothHeight2 -= 0.1f;
			break;
		case '$':
			depth += 0.1f;
			break;
		case '(':
			alpha += 0.01f;
			break;
		case '!':
			a += 0.01f;
			break;
		case '"':
			b += 0.01f;
			break;
		case '&':
			toothHeight += 0.1f;
			break;
		case '/':
			toothHeight2 += 0.1f;
			break;
		case '=':
			gamma += 0.01f;
			break;
		case 'O':
			radiusOutside += 0.1f;
			break;
		case 'I':
			radiusInside += 0.1f;
			break;
		case '%':
			e += 0.01f;
			break;
		case ')':
			beta += 0.01f;
			break;
		case 'p':
			parameter -= 5f;
			break;
		case 'P':
			parameter += 5f;
			break;
		case 'E':
			doEdit = true;
			break;
		case 'e':
			doEdit = false;
			break;
		case 'X':
			if (controlCamera)
				cameraPos[0] += 5f;
			else
				lightPos[0] += 5;
			break;
		case 'x':
			if (controlCamera)
				cameraPos[0] -= 5f;
			else
				lightPos[0] -= 5;
			break;
		case 'Y':
			if (controlCamera)
				cameraPos[1] += 5f;
			else
				lightPos[1] += 5;
			break;
		case 'y':
			if (controlCamera)
				cameraPos[1] -= 5f;
			else
				lightPos[1] -= 5;
			break;
		case 'Z':
			if (controlCamera)
				cameraPos[2] += 5f;
			else
				lightPos[2] += 5;
			break;
		case 'z':
			if (controlCamera)
				cameraPos[2] -= 5f;
			else
				lightPos[2] -= 5;
			break;
		case 'C':
			controlCamera = true;
			break;
		case 'c':
			controlCamera = false;
			break;
		case 't':
			quadricTexture = !quadricTexture;
			System.out.println((quadricTexture?"":"No ")+ "Quadric Texture");
			doTextureOnTesselation = false;
			break;
		case 'T':
			doTextureOnTesselation = true;
			break;
		case 'n':
			// Cycles SMOOTH, FLAT, NONE and back; any other value restarts at SMOOTH.
			if (quadricNormals == GLU.GLU_SMOOTH) {
				quadricNormals = GLU.GLU_FLAT;
				System.out.println("Normals = GLU_FLAT");
			} else if (quadricNormals == GLU.GLU_FLAT) {
				quadricNormals = GLU.GLU_NONE;
				System.out.println("Normals = GLU_NONE");
			} else {
				quadricNormals = GLU.GLU_SMOOTH;
				System.out.println("Normals = GLU_SMOOTH");
			}
			break;
		case 'm':
			if (quadricNormalsOutside == GLU.GLU_OUTSIDE) {
				quadricNormalsOutside = GLU.GLU_INSIDE;
				System.out.println("Normals Orientation = GLU_INSIDE");
				break;
			} else {
				quadricNormalsOutside = GLU.GLU_OUTSIDE;
				System.out.println("Normals Orientation = GLU_OUTSIDE");
			}
			break;
		case 'g':
			// Cycles 0 to 3, selecting one of the four gear builders of case 18.
			gearType = (gearType+1) % 4;
			break;
			
		// 27 is the Escape character; RenderScene exits after the next frame.
		case 27:
			exitJob = true;
			break;
		}
		// Arrow keys use the key code rather than the character and are ignored in edit mode.
		if (doEdit == false) {

			switch (ke.getKeyCode()) {
			case KeyEvent.VK_UP:
				if (controlCamera)
					cameraPos[2] -= 5f;
				else
					lightPos[2] -= 5;
				break;

			case KeyEvent.VK_DOWN:
				if (controlCamera)
					cameraPos[2] += 5f;
				else
					lightPos[2] += 5;
				break;
			case KeyEvent.VK_LEFT:
				if (controlCamera)
					cameraPos[0] -= 5f;
				else
					lightPos[0] -= 5;
				if (ModelNumber==23) {
					// Adding 8 modulo 9 steps back one point with wrap-around, so 0 becomes 8.
					bezierIndex=(bezierIndex+8)%9;
					parameter=ctrlPoints[bezierIndex*3+1];
				}
				break;

			case KeyEvent.VK_RIGHT:
				if (controlCamera)
					cameraPos[0] += 5f;
				else
					lightPos[0] += 5;
				if (ModelNumber==23) {
					bezierIndex=(bezierIndex+1)%9;
					// parameter takes the new point's height, so the next P or p press moves it
					// from there: with the initial table, point 1 sets parameter to 80.
					parameter=ctrlPoints[bezierIndex*3+1];
				}
				break;
			}
		}
	}

	/**
	 * Gear shape values read each frame by the gear stack in case 18; keyPressed moves lengths in
	 * steps of 0.1 and fractions in steps of 0.01.
	 */
	float radiusOutside = 150.0f;
	float radiusInside = 120.0f;
	float a = 0.1f;
	float b = 0.1f;
	float c = 0.61f;
	float depth = 8.0f;
	float e = 0.1f;
	float toothHeight = 15.0f;
	float toothHeight2 = 10.0f;
	float alpha = 0.2f;
	float beta = 0.4f;
	float gamma = 0.2f;
	int gearType=0;

	int quadricNormals = GLU.GLU_SMOOTH;
	int quadricNormalsOutside = GLU.GLU_OUTSIDE;
	int bezierIndex = 0;
	/**
	 * Display list id from wheelDisplaylist, set in init for model 18.
	 */
	int wheel = 0;
	boolean quadricTexture = false;
	/**
	 * Set by T and cleared by t; enables texturing for the tessellated lists in case 24.
	 */
	boolean doTextureOnTesselation = false;
}
