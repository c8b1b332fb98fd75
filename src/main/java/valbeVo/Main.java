/*
 * Shows a menu of OpenGL demos, builds a GLCanvas with the listener for the chosen entry and hands
 * it to executeJogl to run; of those listeners only the introduction renderer is defined here.
 * That renderer draws a floor and five GLUT solids either plainly or step by step: modelviewCount
 * picks which transform is animated and marked with coordinate axes. It can also draw the camera,
 * its frustum and the light as objects seen from a second, fixed camera. Key presses change fields
 * such as cameraPos, lightPos, the projection planes, the viewport and cameraPosStandard, and
 * display reads them every frame to rebuild projection, viewport and camera.
 */
package valbeVo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JOptionPane;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.util.GLUT;

public class Main {
	/**
	 * Shown both in the opening confirm dialog and again when the About entry is picked.
	 */
	static String aboutText = "Demos and Examples for\n"+
	"   OpenGL with Java: Jogl\n"+
	"by (c) Prof. Dr. A. B. Sample (author@mail.example)\n"+
	"All rights reserved.";

	/**
	 * Keeps the runner for the chosen canvas in a static field once main has started it.
	 */
	public static executeJogl pr;

	public static void main(String[] args) {
		int jn = JOptionPane.showConfirmDialog(null, aboutText+"\nDo you accept this program as it is and the copyright statement?", "Confirm!", JOptionPane.YES_NO_OPTION);
		// Only the No button ends the program here; any other answer, including closing the
		// dialog, goes on to the demo menu.
		if (jn==JOptionPane.NO_OPTION) return;
		
		Object[] possibleValues = { "Introduction to OpenGL", "Draw Objects with OpenGL", "Light and Color in OpenGL", "Textures", 
									"Interaction", "Shadow Matrix (Jet)", "Shadow Renderer", "Mirror and Camera", "About" };
		Object selectedValue = JOptionPane.showInputDialog(null,
				"Select an area for OpenGL", "Jogl - Demos 28-Nov-2005",
				JOptionPane.INFORMATION_MESSAGE, null,
				possibleValues, possibleValues[0]);
		// A cancelled or closed selection dialog returns null, so nothing is started.
		if (selectedValue==null) return;
		GLCapabilities gc= new GLCapabilities();
  	    // Stencil bits are requested only for the Textures entry, and must be set on gc before the
  	    // canvas is created from it.
  	    if (possibleValues[3].equals(selectedValue)) gc.setStencilBits(8);
		GLCanvas canvas = GLDrawableFactory.getFactory().createGLCanvas(gc);
		if (possibleValues[0].equals(selectedValue)){
	        canvas.addGLEventListener(new RendererIntroduction());			
		} else
		if (possibleValues[1].equals(selectedValue)){
	        canvas.addGLEventListener(new RendererObjects());			
		} else
		if (possibleValues[2].equals(selectedValue)){
	        canvas.addGLEventListener(new RendererLightAndColor());			
		} else
		if (possibleValues[3].equals(selectedValue)){
	        canvas.addGLEventListener(new RendererTextures());			
		} else
		if (possibleValues[4].equals(selectedValue)){
	        canvas.addGLEventListener(new RendererInteraction());			
		} else
		if (possibleValues[5].equals(selectedValue)){
	        canvas.addGLEventListener(new RendererShadowMatrix());			
		} else
		if (possibleValues[6].equals(selectedValue)){
	        canvas.addGLEventListener(new ShadowRenderer());			
		} else
		if (possibleValues[7].equals(selectedValue)){
	        canvas.addGLEventListener(new RenderMirrorAndCamera());			
		} else
		if (possibleValues[8].equals(selectedValue)){
			// About shows the text and returns before any canvas is handed to executeJogl.
			JOptionPane.showMessageDialog(null, aboutText);
			return;
		}else{
			return;
		}


		// Reached only when one of the eight renderer entries added a listener to the canvas.
		pr = new executeJogl(canvas);
		pr.start();
	}
	
	
	/**
	 * Introductory renderer: draws the scene in one of four views chosen at construction and
	 * reacts to keys through the same object, which init registers as key listener.
	 */
	public static class RendererIntroduction extends JoglWrapper implements
			GLEventListener, KeyListener {

		/**
		 * One GLUT helper shared by all instances; it holds no per-window state here.
		 */
		static GLUT glut = new GLUT();
		int windowWidth;
		int windowHeight;
		/**
		 * Width divided by height, set in reshape and used by every gluPerspective call and by the
		 * frustum drawing.
		 */
		float windowRatio;
		
		/**
		 * gl and glu are passed up before init reassigns them from the drawable; getModelNumber
		 * then asks which of the four views to show.
		 */
		RendererIntroduction(){
			super(gl,glu);
			getModelNumber();
		}

		/*
		 * ************************************************************** Function
		 * DrawObjects() - draws the floor and five objects
		 * ******************************************************************
		 */
		void DrawObjects(){
			// Zeichne blaues Viereck als Boden
			gl.glColor3f(0.f, 0.f, 0.9f);
			//Vertex normal, used for lighting
			gl.glNormal3f(0.0f, 1.0f, 0.0f);
			// Floor lies at y = -25 and spans 1000 units on x and z, with an upward normal so it
			// is lit from above.
			gl.glBegin(GL.GL_QUADS);
			
			{
				gl.glVertex3f(-500.f, -25.f, -500.f);
				gl.glVertex3f(-500.f, -25.f, 500.f);
				gl.glVertex3f(500.f, -25.f, 500.f);
				gl.glVertex3f(500.f, -25.f, -500.f);
			}
			gl.glEnd();

			// Zeichne eine rote Teekanne in den Nullpunkt
			gl.glColor3f(1.0f, 0.0f, 0.0f);
			glut.glutSolidTeapot(gl, 20.0);

			// Zeichne eine grüne Kugel
			gl.glPushMatrix();
			{
				gl.glColor3f(0.0f, 1.0f, 0.0f);

				// Verschiebe seitlich links
				gl.glTranslatef(-60.0f, 0.0f, 0.0f);

				// Kugel zeichnen
				glut.glutSolidSphere(glu, 25.0, 50, 50);
			}
			gl.glPopMatrix();

			// Zeichne einen gelben Kegel
			gl.glPushMatrix();
			{
				gl.glColor3f(1.0f, 1.0f, 0.0f);

				// Verschiebe seitlich rechts und nach unten
				gl.glTranslatef(60.0f, -24.0f, 0.0f);
				// Turning -90 degrees about x swings the cone's +z axis onto +y, so its tip points
				// up; the -24 shift puts its base one unit above the floor at -25.
				gl.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);

				// Spitze nach Norden
				glut.glutSolidCone(glu, 25.0, 50.0, 50, 50);
			}
			gl.glPopMatrix();

			// Zeichne einen Purpur-Torus
			gl.glPushMatrix();
			{
				gl.glColor3f(1.0f, 0.0f, 1.0f);

				gl.glTranslatef(0.0f, 0.0f, 60.0f);
				// Transforms apply to the torus in reverse order: it is first tilted -30 degrees
				// about x, then turned 45 about y, then moved to z = 60.
				gl.glRotatef(45.0f, 0.0f, 1.0f, 0.0f);
				gl.glRotatef(-30.0f, 1.0f, 0.0f, 0.0f);
				glut.glutSolidTorus(gl, 8.0, 16.0, 50, 50);
			}
			gl.glPopMatrix();

			// Zeichne einen türkisfarbenen Oktaeder verschiebe nach vorne
			gl.glPushMatrix();
			{
				gl.glColor3f(0.0f, 1.0f, 1.0f);

				gl.glTranslatef(0.0f, 0.0f, -60.0f);
				// The GLUT octahedron has radius 1, so this makes it 10 units across from its
				// centre.
				gl.glScalef(10.0f, 10.0f, 10.0f);
				glut.glutSolidOctahedron(gl);
			}
			gl.glPopMatrix();

		}
		
		/**
		 * Draws the same scene as DrawObjects one transform at a time: objectcount numbers each
		 * step and the pass stops at the step equal to modelviewCount, whose transform is scaled
		 * by timerTime so it grows from nothing and whose frame gets axes. Steps run 1 to 14; with
		 * modelviewCount 0 or 15 and above no step matches and the whole scene is drawn.
		 */
		void DrawModels(){
			int objectcount = 1;
			
			// Zeichne eine rote Teekanne in den Nullpunkt
			gl.glPushMatrix();
			{
				// Step 1 shows only the axes at the origin; the matrix is popped before returning
				// so the stack stays balanced.
				if (check(objectcount,"Origin Coordinates")) {gl.glPopMatrix(); return;}
				objectcount++;
				gl.glColor3f(1.0f, 0.0f, 0.0f);
				// When showSpectrum2 is on, the model is multiplied by m, which display filled
				// with the projection matrix this frame unless drawCoordinates(String) has since
				// overwritten it.
				if (showSpectrum2) {gl.glMultMatrixf(m); gl.glScalef(countSpectrum, countSpectrum, countSpectrum);}
				glut.glutSolidTeapot(gl, 20.0);
			}
			gl.glPopMatrix();			
			// Step 2 marks the axes after the teapot has been drawn.
			if(check(objectcount++,"glut.glutSolidTeapot(gl, 20.0f)")) return;
			
			gl.glPushMatrix();
			// Zeichne eine grüne Kugel
			{
				gl.glColor3f(0.0f, 1.0f, 0.0f);
				if (showSpectrum2) {gl.glMultMatrixf(m); gl.glScalef(countSpectrum, countSpectrum, countSpectrum);}

				// Verschiebe seitlich links
				if (modelviewCount != objectcount)
					gl.glTranslatef(-60.0f, 0.0f, 0.0f);
				else
					gl.glTranslatef(-60.0f*timerTime, 0.0f, 0.0f);
				// For step 3, check draws axes in the translated frame and the sphere is skipped;
				// for step 4 the translate is full size, the sphere is drawn and check1 then adds
				// the axes.
				if (!check(objectcount,"gl.glTranslatef( -60.0f, 0.0f, 0.0f)")) {
					objectcount++;
					// Kugel zeichnen
					glut.glutSolidSphere(glu, 25.0, 50, 50);
					check1(objectcount,"glut.glutSolidSphere(glu, 25.0f, 50, 50)");
				}
			}
			gl.glPopMatrix();			
			// objectcount still holds the step that matched inside the block, so this ends the
			// pass right after the pop; with modelviewCount 3, check2(3) is true.
			if(check2(objectcount++)) return;
			
			gl.glPushMatrix();
			// Zeichne einen gelben Kegel
			{
				gl.glColor3f(1.0f, 1.0f, 0.0f);

				// Verschiebe seitlich rechts und nach unten
				if (modelviewCount != objectcount)
					gl.glTranslatef(60.0f, -24.0f, 0.0f);
				else
					gl.glTranslatef(60.0f*timerTime, -24.0f*timerTime, 0.0f);
				// The cone uses steps 5 (translate), 6 (rotate) and 7 (cone), each nested so a
				// matching step hides the ones after it.
				if (!check(objectcount,"gl.glTranslatef(60.0f, -24.0f, 0.0f)")) {
					objectcount++;
					// Spitze nach Norden
					if (modelviewCount != objectcount)
						gl.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
					else
						gl.glRotatef(-90.0f*timerTime, 1.0f, 0.0f, 0.0f);
					if (!check(objectcount,"gl.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f)")) {
						objectcount++;
						glut.glutSolidCone(glu, 25.0, 50.0, 50, 50);
						check1(objectcount,"glut.glutSolidCone(glu, 25.0f, 50.0f, 50, 50)");
					}					
				}					
			}
			gl.glPopMatrix();			
			// After this increment objectcount is 8, the first step of the torus.
			if(check2(objectcount++)) return;
			
			gl.glPushMatrix();
			// Zeichne einen Purpur-Torus
			{
				gl.glColor3f(1.0f, 0.0f, 1.0f);

				if (modelviewCount != objectcount)
					gl.glTranslatef(0.0f, 0.0f, 60.0f);
				else
					gl.glTranslatef(0.0f, 0.0f, 60.0f*timerTime);
				// The torus uses steps 8 to 11: translate, two rotations, then the torus itself.
				if (!check(objectcount,"gl.glTranslatef(0.0f, 0.0f, 60.0f)")) {
					objectcount++;
					if (modelviewCount != objectcount)
						gl.glRotatef(45.0f, 0.0f, 1.0f, 0.0f);
					else
						gl.glRotatef(45.0f*timerTime, 0.0f, 1.0f, 0.0f);
					if (!check(objectcount,"gl.glRotatef(45, 0, 1, 0)")) {
						objectcount++;
						if (modelviewCount != objectcount)
							gl.glRotatef(-30.0f, 1.0f, 0.0f, 0.0f);
						else
							gl.glRotatef(-30.0f*timerTime, 1.0f, 0.0f, 0.0f);
						if (!check(objectcount,"gl.glRotatef(-30, 1, 0, 0)")) {
							objectcount++;
							glut.glutSolidTorus(gl, 8.0, 16.0, 50, 50);
							check1(objectcount,"glut.glutSolidTorus(gl, 8.0f, 16.0f, 50, 50)");
						}
					}
				}
			}
			gl.glPopMatrix();			
			if(check2(objectcount++)) return;

			gl.glPushMatrix();
			// Zeichne einen türkisfarbenen Oktaeder verschiebe nach vorne
			{
				gl.glColor3f(0.0f, 1.0f, 1.0f);

				if (modelviewCount != objectcount)
					gl.glTranslatef(0.0f, 0.0f, -60.0f);
				else
					gl.glTranslatef(0.0f, 0.0f, -60.0f*timerTime);
				// The octahedron uses steps 12 to 14: translate, scale, then the solid.
				if (!check(objectcount,"gl.glTranslatef(0.0f, 0.0f, -60.0f)")) {
					objectcount++;
					if (modelviewCount != objectcount)
						gl.glScalef(10.0f, 10.0f, 10.0f);
					else
						gl.glScalef(10.0f*timerTime, 10.0f*timerTime, 10.0f*timerTime);
					if (!check(objectcount,"gl.glScalef(10.0f, 10.0f, 10.0f)")) {
						objectcount++;
						glut.glutSolidOctahedron(gl);
						check1(objectcount,"glut.glutSolidOctahedron(gl)");
					}
				}
			}
			gl.glPopMatrix();			
			// Past step 14 nothing matches, so modelviewCount 15 and above shows the full scene.
			if(check2(objectcount++)) return;
			
		}
		
		/**
		 * Returns true when this step is the selected one, after drawing the axes and its label in
		 * the current frame.
		 */
		boolean check(int objectcount, String text) {
			if (modelviewCount==objectcount) {
				drawCoordinates(text);
			}
			if (modelviewCount==objectcount) return true;
			return false;			
		}
		/**
		 * Same test as check; called just after a shape is drawn, so its result is not used to
		 * skip anything.
		 */
		boolean check1(int objectcount, String text) {
			if (modelviewCount==objectcount) {
				drawCoordinates(text);
			}
			if (modelviewCount==objectcount) return true;
			return false;			
		}
		/**
		 * Only tests for the selected step, without drawing; used after a pop to end the pass.
		 */
		boolean check2(int objectcount) {
			if (modelviewCount==objectcount) return true;
			return false;						
		}
		
		/**
		 * Prints the matrix only once per key press: firstTime is set by keys and cleared at the
		 * end of display. m is reused to hold the current modelview and is combined with
		 * lookAtinvers into m2 before printing.
		 */
		void drawCoordinates(String s) {
			drawCoordinates(-1000,1000,10);
			if (firstTime){
				df.setText(s, 5);
				// Modellview  Matrix ermittteln und ausgeben
				gl.glGetFloatv(GL.GL_MODELVIEW_MATRIX, m);
				gltMultiplyMatrix(lookAtinvers, m, m2);
				printMatrix("ModelviewMatrix = ", m2);
				firstTime = false;
			}
		}
		
		/**
		 * View 1 shows no axes.
		 */
		void drawCoordinates(){
			if (ModelNumber==1) return;
			drawCoordinates(-1000,1000,10);
		}

		/**
		 * Draws the three axes in red, green and blue with a tick every diff units; with -1000,
		 * 1000, 10 that is 201 ticks per axis. Lighting is off meanwhile so the lines keep their
		 * plain colour.
		 */
		void drawCoordinates(int from, int to, int diff){
				gl.glDisable(GL.GL_LIGHTING);

				// Koordinatenachsen mit Skalenstrichen zeichnen
				gl.glColor3f(1.0f, 0.0f, 0.0f);
				// Each axis line starts at from but always ends at 1000.
				drawLine(from, 0.0f, 0.0f, 1000.0f, 0.f, 0.f);	
				for(int i=from; i<=to; i=i+diff)
					drawLine(i, 2.0f, 0.0f, i, -2.0f, 0.f);	

				gl.glColor3f(0.0f, 1.0f, 0.0f);
				drawLine(0.0f, from, 0.0f, 0.0f, 1000.0f, 0.f);	
				for(int i=from; i<=to; i=i+diff)
					drawLine(-2.0f, i, 0.0f, 2.0f, i, 0.f);	

				gl.glColor3f(0.0f, 0.0f, 1.0f);
				drawLine(0.0f, 0.0f, from, 0.f, 0.0f, 1000.0f);	
				for(int i=from; i<=to; i=i+diff)
					drawLine(0.0f, 2.0f, i, 0.f, -2.0f, i);

				gl.glEnable(GL.GL_LIGHTING);
		}
		
		/**
		 * Draws the camera, its view frustum, the light and a see-through floor as objects, for
		 * views 2 and 4 only.
		 */
		void drawPerspective() {
			if (ModelNumber==1 || ModelNumber==3) return;
			// Zeichne Kamera als Kugel
			gl.glColor3f(0.0f, 1.0f, 0.0f);
			gl.glPushMatrix();
			{
				drawCoordinates();
				gl.glTranslatef(cameraPos[0], cameraPos[1], cameraPos[2]);
				glut.glutSolidSphere(glu, 5.0, 10, 10);

				// Turns the cone toward the origin: for cameraPos (0, 100, 300), atan2(-300, 0) is
				// -90 degrees, so the turn is -180 about y.
				float angley = (float) Math.toDegrees(Math.atan2(-cameraPos[2],cameraPos[0]));
				gl.glRotatef(angley -90.0f, 0.0f, 1.0f, 0.0f);

				float len = (float)Math.sqrt(cameraPos[0]*cameraPos[0]+cameraPos[2]*cameraPos[2]);
				// Elevation above the x-z plane: with the same position, len is 300 and atan2(100,
				// 300) gives about 18.4 degrees.
				float anglez = (float) Math.toDegrees(Math.atan2(cameraPos[1],len));
				gl.glRotatef(anglez, 1.0f, 0.0f, 0.0f);
				// The cone stands for the view axis and is as long as the far plane distance.
				glut.glutSolidCone(glu, 2.0, farPlane, 50, 50);

				// near and far plane zeichnen
                // angle is the vertical field of view: half of it gives the half height, and
                // windowRatio turns that into the half width.
                float x1 = (float)Math.tan(Math.toRadians(angle/2))*nearPlane*windowRatio;
                // Example with angle 45, nearPlane 10 and ratio 800/600: tan(22.5) is about 0.414,
                // so x1 is about 5.52 and the half height about 4.14.
                float xnl = -x1, xnr=x1;
                float ynl = -x1/windowRatio, ynr=x1/windowRatio;
                // By similar triangles the far plane is farPlane/nearPlane times larger: with
                // 300/10 the half width becomes about 165.7.
                x1 = x1*farPlane/nearPlane;
                float xfl = -x1, xfr=x1;
                float yfl = -x1/windowRatio, yfr=x1/windowRatio;
                
                gl.glLineWidth(3.0f);
                gl.glColor3f(1.0f, 0.0f, 0.f);
                // Outlines the pyramid from the camera to the top and bottom edges of the far
                // plane, then closes its sides.
                drawTriangle(0f,0f,0f,xfl, yfr, farPlane, xfr,yfr,farPlane);
                drawTriangle(0f,0f,0f,xfl, yfl, farPlane, xfr,yfl,farPlane);
                drawLine(xfr, yfr, farPlane, xfr,yfl,farPlane);
                drawLine(xfl, yfr, farPlane, xfl,yfl,farPlane);
                
                // The near rectangle is drawn at nearPlane along the turned axis and then the far
                // one farPlane-nearPlane further on, both half transparent.
                gl.glTranslatef(0f, 0f, nearPlane);
       			gl.glEnable(GL.GL_BLEND); //Enable alpha blending
    			gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);	
    			gl.glColor4f(1.0f, 0.0f, 0.f,0.5f);
    			gl.glRectf(xnl,ynl,xnr,ynr);
                gl.glTranslatef(0f, 0f, farPlane-nearPlane);
                gl.glColor4f(0.0f, 1.0f, 0.0f,0.5f);
    			gl.glRectf(xfl,yfl,xfr,yfr);
    			gl.glDisable (GL.GL_BLEND);
			}
			gl.glPopMatrix();

			// Zeichne die Lichtquelle als Kugel mit ihrer aktuellen Farbe.
			gl.glColor3f(lightColor[0], lightColor[1], lightColor[2]);
			gl.glPushMatrix();
			{
				// Lighting is off so the sphere shows lightColor as set, not as lit.
				gl.glDisable(GL.GL_LIGHTING);
				gl.glTranslatef(lightPos[0], lightPos[1], lightPos[2]);
				glut.glutSolidSphere(glu, 5.0f, 10, 10);
				gl.glEnable(GL.GL_LIGHTING);
			}
			gl.glPopMatrix();
			// The floor is blended after the models are drawn, so they show through it.
			gl.glEnable(GL.GL_BLEND); //Enable alpha blending
			gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);	
			// Zeichne halbtransparentes blaues Viereck als Boden
			gl.glColor4f(0.f, 0.f, 0.9f,0.5f);
			//Vertex normal, used for lighting
			gl.glNormal3f(0.0f, 1.0f, 0.0f);
			gl.glBegin(GL.GL_QUADS);
			{
				gl.glVertex3f(-500.f, -25.f, -500.f);
				gl.glVertex3f(-500.f, -25.f, 500.f);
				gl.glVertex3f(500.f, -25.f, 500.f);
				gl.glVertex3f(500.f, -25.f, -500.f);
			}
			gl.glEnd();
			gl.glDisable (GL.GL_BLEND);
		}

		/**
		 * Each call makes its own glBegin/glEnd pair, so it must not be called inside another
		 * glBegin block.
		 */
		void drawLine(float x0,float y0, float z0,float x1,float y1, float z1) {
			gl.glBegin(GL.GL_LINES);
			gl.glVertex3f(x0,y0,z0);
			gl.glVertex3f(x1,y1,z1);
			gl.glEnd();
		}

		/**
		 * A line loop, so only the outline of the triangle is drawn.
		 */
		void drawTriangle(float x0,float y0, float z0,
				float x1,float y1,float z1, float x2,float y2,float z2) {
			gl.glBegin(GL.GL_LINE_LOOP);
			gl.glVertex3f(x0,y0,z0);
			gl.glVertex3f(x1,y1,z1);
			gl.glVertex3f(x2,y2,z2);
			gl.glEnd();
		}	

		
		// Diverse Variablen für Abfragen
		float parameter = 0;
		/**
		 * Selected key mode, 0 to 5, stepped by setControl and read by setPosition.
		 */
		int controlFunction = 0;
		boolean exitJob = false;
		boolean informationOutput = false;
		boolean cameraPosChanged = false;
		/**
		 * 0 is the fixed overview camera, 1 a perspective projection and 2 an orthographic one,
		 * both with cameraPos as eye.
		 */
		int cameraPosStandard = 0; 
		/**
		 * Static, so shared by all instances; true asks the next labelled step to print its matrix
		 * once.
		 */
		private static boolean firstTime = true;
		private int modelviewCount = 0; // aktueller Schritt der Modelview-Darstellung
		/**
		 * 1 to 4 from getModelNumber: 1 draws DrawObjects without axes, 3 skips drawPerspective,
		 * and modelviewCount can only grow in views 3 and 4.
		 */
		private static int ModelNumber = 0;
		drawFonts df;
		
		// Arrays zur Steuerung
		float[] lightPos = {300,300,100, 1};
        /**
         * lightPos has w = 1, which makes the light positional; lightColor channels stay between 0
         * and 1 through the r, g and b keys.
         */
        float[] lightColor = {1,1,1};
        float[] cameraPos = {0,0,0, 1.0f};
        /**
         * Keeps the look-at centre apart from the eye when the camera sits at the origin, so the
         * view direction is defined.
         */
        float[] cameraDestination = {0,0,.01f, 1.0f};
        /**
         * Eye of the overview camera, always aimed at the origin.
         */
        float[] cameraPos0 = {0,100,300, 1.0f};
        
        /**
         * Filled each frame in display from the current camera matrix.
         */
        float[] lookAtinvers = new float[16];
        
        /**
         * Holds the projection matrix read in display, and later the modelview read in
         * drawCoordinates.
         */
        float[] m = new float[16]; // Matrix Normal
        float[] m2 = new float[16]; // Matrix Invers

        /**
         * Written by display but not read in the code shown here.
         */
        float[] modview = new float[16];

        /**
         * Seconds since the projection matrix was last printed.
         */
        float timerMatrix = 0.f;

        
		/**
		 * Rebuilds projection, viewport and camera from the fields each frame, then sets light and
		 * material, clears, draws and counts the frame.
		 */
		public void display(GLDrawable drawable) {
	        gl.glMatrixMode(GL.GL_PROJECTION);
	        gl.glLoadIdentity();
			// This projection is only built to be read into m; the identity load below replaces
			// it.
			glu.gluPerspective(angle,windowRatio,nearPlane,farPlane);

			// Projektionsmatrix ermitteln
			gl.glGetFloatv(GL.GL_PROJECTION_MATRIX, m);
			
	        gl.glLoadIdentity();
	        
	        // For mode 2, width/20 is integer division: an 800 by 600 window gives -40..40 by
	        // -30..30.
	        if (cameraPosStandard>0) {
		        if (cameraPosStandard==1) glu.gluPerspective(angle,windowRatio,nearPlane,farPlane);
		        else gl.glOrtho(-windowWidth/20,windowWidth/20,-windowHeight/20,windowHeight/20, nearPlane, farPlane);
		        // Matrix ausgeben
		        if (timerMatrix>=1.0f) 
		        	{
		        		// Prints the projection once per accumulated second while a non-standard
		        		// camera is in use.
		        		timerMatrix=0.f;
			        	System.out.println("angle = "+angle+", windowRatio="+windowRatio+", nearPlane="+nearPlane+", farPlane="+farPlane);
						printMatrix("GL_PROJECTION_MATRIX = ", m);
		        	} else timerMatrix=timerMatrix+deltaTime;
		        // Viewport size is a percentage: 800 wide at size 50 gives 400 pixels.
		        gl.glViewport((int)viewportx,(int)viewporty,(int)(windowWidth*viewportSize/100),(int)(windowHeight*viewportSize/100));
	        } else {
	        	// The overview camera uses its own planes, far enough to see the frustum drawing,
	        	// and its own viewport.
	        	glu.gluPerspective(angle0,windowRatio,nearPlane0,farPlane0);
		        gl.glViewport((int)viewportx0,(int)viewporty0,(int)(windowWidth*viewportSize0/100),(int)(windowHeight*viewportSize0/100));
	        }

	        gl.glMatrixMode(GL.GL_MODELVIEW);
	        gl.glLoadIdentity();
			// The user camera is always applied first; in mode 0 it is replaced below but still
			// drawn by drawPerspective.
			glu.gluLookAt(cameraPos[0], cameraPos[1], cameraPos[2], cameraDestination[0], cameraDestination[1], cameraDestination[2], 0.0, 1.0, 0.0);

			gl.glGetFloatv(GL.GL_PROJECTION_MATRIX, modview);
			
			
			// In mode 0 the modelview is rebuilt either from the matrix built below or from the
			// fixed overview camera.
			if (cameraPosStandard==0) {
		        gl.glLoadIdentity();
				if (showSpectrum) {
					// Builds a frustum-style matrix from the planes and the window size, applied
					// between a scale up and down by 1000 and then scaled by countSpectrum.
					float n = nearPlane*2000;
					float f = farPlane;
					float w = windowWidth;
					float h = windowHeight;
					float s = -2*f*n/(f-n);
					float bz = -(f+n)/(f-n);
					float[] mm = { 2*n/w, 0, 0, 0,
									0, 2*n/h,0, 0,
									0,0,bz,s			*1.0f,		
									0,0,-1,0};
			        gl.glRotatef(0, 0, 1, 0);
			        gl.glScalef(1000, 1000, 1000);
					gl.glMultMatrixf(mm);
			        gl.glScalef(.001f, .001f, .001f);
			        gl.glRotatef(0, 0, 1, 0);
			        gl.glScalef(countSpectrum,countSpectrum,countSpectrum);
				} else{
					glu.gluLookAt(cameraPos0[0], cameraPos0[1], cameraPos0[2], 0, 0.0, 0, 0.0, 1.0, 0.0);
				}
			}
			// Inverse of the camera matrix, so that drawCoordinates prints the model's own matrix.
			// gluLookAt only turns and moves: the inverse turns back (the transposed rotation) and
			// moves back by the turned-back translation.
			gl.glGetFloatv(GL.GL_MODELVIEW_MATRIX, m2);
			// Example: a camera that only moves the world by (0, 0, -300) has an inverse
			// translation of (0, 0, 300) and an identity rotation.
			for (int col=0; col<4; col++)
				for (int row=0; row<4; row++)
					lookAtinvers[col*4+row] = row==3 ? (col==3 ? 1 : 0) : col<3 ? m2[row*4+col]
						: -(m2[row*4]*m2[12]+m2[row*4+1]*m2[13]+m2[row*4+2]*m2[14]);
			        
	        // Prints once after a camera move, and only while information output is on.
	        if (cameraPosChanged)
	        	if (informationOutput) {
			        cameraPosChanged=false;
			        printVector("cameraPos = ",cameraPos);
			        printMatrix("ModelviewMatrix = ",GL.GL_MODELVIEW_MATRIX);             
	        	}
				
	        // The light position is set after the camera so it is transformed by the current
	        // modelview and stays fixed in the scene.
	        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
			setMaterial(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, 1f, 1f, 1f);
			gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, lightColor);
	        setMaterial(GL.GL_FRONT, GL.GL_AMBIENT, 0f, 0f, 0f);

	        // The clear covers the whole window, not only the chosen viewport.
	        gl.glDisable(GL.GL_SCISSOR_TEST);
	        gl.glClearColor(0.3f, 0.1f, 0.4f, 1.0f); //background color
	        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

	        // deltaTime is the previous frame's duration, measured in displayFrameCount.
	        df.repaint(deltaTime);
	        
			if (ModelNumber==1) DrawObjects();
			else DrawModels();
			if (cameraPosStandard==0) drawPerspective(); //draw pyramid for perspective
			
			// Cleared after each frame so a matrix is printed only in the frame after a key press.
			firstTime = false;
			
	        gl.glFlush();
	        
	        displayFrameCount();
	        // Exit is checked here, after the frame is flushed, rather than in the key handler.
	        if (exitJob) System.exit(0);
		}
		
		private int framecount = 0;
		private long lastTime = System.currentTimeMillis();
		private long lastFrameTime = System.currentTimeMillis();
		/**
		 * Used with currentTime to give seconds since the renderer was created.
		 */
		private long StartTime = System.currentTimeMillis();
		float currentTime = 0.0f;

		float nearPlane = 10.0f, farPlane = 300.0f, angle= 45.0f;
		float nearPlane0 = 0.1f, farPlane0 = 100000.0f, angle0= 45.0f;
		float viewportx = 0;
		float viewporty = 0;
		float viewportSize = 100;
		float viewportx0 = 0;
		float viewporty0 = 0;
		float viewportSize0 = 100;
		float deltaTime = 0;
		/**
		 * Animation factor for the selected step, from 0 to 1.
		 */
		float timerTime = 0.f;
		
		/**
		 * timerTime grows by 0.4 per second, so the selected transform is fully applied 2.5
		 * seconds after a key resets it to 0.
		 */
		private void displayFrameCount() {
			this.framecount++;
			long time = System.currentTimeMillis();
			deltaTime = (time-lastFrameTime)/1000.0f;
			timerTime += deltaTime*0.4f;
			if (timerTime>1.0f) timerTime=1.0f;
			lastFrameTime = time;
			currentTime = (time-StartTime)/1000.0f;
			if (informationOutput)
				if (this.lastTime + 1000 < time) {
					// Example: 60 frames over 1000 ms prints 60 Frames per Second, followed by the
					// keys held at that moment.
					System.out.print((framecount * 1000.0f / (time -this.lastTime))+" Frames per Second, ");
					for(int i=0; i<keyNumber; i++)
						System.out.print(", "+KeyEvent.getKeyText(lastKey[i])+" ["+lastKey[i]+"]");
					System.out.println();
					this.lastTime = time;
					this.framecount = 0;
				}
		}
		

		/*-------------------------------------------------------
		this is the first method which is called by the canvas and
		is used to inititalize our rendering surface, so we do
		that here
		-------------------------------------------------------*/

		public void init(GLDrawable drawable) {
            // These replace the gl and glu values passed up from the constructor and are what all
            // drawing uses.
            gl = drawable.getGL();
            glu = drawable.getGLU();
            drawable.addKeyListener(this);
 
			System.out.println("Game 1 Demo");
			
			System.out.println("OpenGL-Version = "+ gl.glGetString(GL.GL_VERSION));
			
            // Hintergrundfarbe einstellen
            gl.glClearColor(0.3f, 0.1f, 0.4f, 1.0f); //background color
           
            // Matrix Normal
            gl.glMatrixMode(GL.GL_MODELVIEW);
            gl.glLoadIdentity();
            printMatrix(GL.GL_MODELVIEW_MATRIX);
            
            printMatrix(GL.GL_MODELVIEW_MATRIX);

            // Tiefenpuffer ein, wegen genauer verdeckung
            gl.glEnable(GL.GL_DEPTH_TEST);

            // Beleuchtungsparameter definieren und Licht wie global vereinbart positionieren
            gl.glEnable(GL.GL_LIGHT0);
            gl.glEnable(GL.GL_LIGHTING);     

			// aktivate Material-Eigenschaften
			gl.glEnable(GL.GL_COLOR_MATERIAL);

            // Normalen normieren
            gl.glEnable(GL.GL_NORMALIZE);

            gl.glShadeModel(GL.GL_SMOOTH);  //multicolor
            // df starts at 800 by 600; reshape then gives it the real window size.
            df = new drawFonts(gl, glu, 800, 600);
	    }
		
		
		/*-------------------------------------------------------
		this is called when the window gets resized, so because
		of this, we need to reset the viewport
		-------------------------------------------------------*/

		public void reshape(GLDrawable drawable, int x, int y,
				int width, int height) {
            // Called after init, since it uses df, which init creates.
            windowHeight = height;
            windowWidth = width;
            // A minimized window reports a height of 0; the ratio takes it as 1.
            windowRatio = (float) windowWidth / Math.max(windowHeight, 1);
            
            gl.glMatrixMode(GL.GL_PROJECTION);
            gl.glLoadIdentity();
            // Holds only until the next display, which rebuilds the projection from angle and the
            // planes.
            glu.gluPerspective(45.0f, windowRatio, nearPlane, farPlane);
            gl.glViewport(0, 0, windowWidth, windowHeight);
            df.setWidthHeight(width, height);
		}
		
		
		/*-------------------------------------------------------
		 we aren't using this in this program, but it is needed
		 to implement the GLEventListener interface
		 -------------------------------------------------------*/
		public void displayChanged(GLDrawable drawable, boolean modeChanged,
				boolean deviceChanged) {
		}

	   public static void getModelNumber(){
	    	Object[] possibleValues = {"1: Objects", "2: Perspective", "3: Modelview", "4: Perspective+Modelview"};
	    	// ModelNumber is 1 plus the index returned by selectByList, so the first entry gives
	    	// view 1.
	    	ModelNumber = 1+selectByList(possibleValues, "Select a Function", "OpenGL with Jogl: Basics");
	    }		

// 		   Called when a key is released; removes it from the list of pressed keys.
		   public void keyReleased(KeyEvent e){
		   	 // Also removes entries that clearKey has negated.
		   	 removeKey(e.getKeyCode());
		   }
		   
	       public void keyTyped(KeyEvent e){ // not used
	    	   
	       } 
	   
		   /**
		    * Holds up to 10 distinct key codes in press order; keyNumber is how many are valid.
		    */
		   int[] lastKey = new int[10];
		   int keyNumber = 0;
		   void insertKey(int key){
			   // Repeated key-press events for a held key are ignored, and keys beyond 10 are
			   // dropped.
			   for(int i=0; i<keyNumber; i++) if (lastKey[i]==key) return;
			   if (keyNumber>=lastKey.length) return;
		   	lastKey[keyNumber++]= key;
		   }
		   
		   /**
		    * Shifts later entries down one place so the held keys stay contiguous.
		    */
		   void removeKey(int key){
			   for(int i=0; i<keyNumber; i++) 
			   if (lastKey[i]==key || lastKey[i]==-key){
		   		for(int j=i+1; j<keyNumber; j++) lastKey[j-1]=lastKey[j];
		   		keyNumber--;
		   		return;
		   	}
		   }

		   /**
		    * Marks a key by negating its code instead of removing it, so removeKey still finds it
		    * on release.
		    */
		   void clearKey(int key){
			   for(int i=0; i<keyNumber; i++) 
				   if (lastKey[i]==key){
					   lastKey[i] = -lastKey[i];
				   }
		   }
		   
		   final int controlNumber = 6; 
		   void setControl(int plus){
			   // Adding controlNumber keeps the result non-negative: from 0 with -1 it gives (0 -
			   // 1 + 6) % 6 = 5.
			   controlFunction = (controlFunction+plus+controlNumber) % controlNumber;	
			   switch(controlFunction){
			   case 0: df.setText("No function", 3);break;
			   case 1: df.setText("Camera movement", 3);break;
			   case 2: df.setText("Light movement", 3);break;
			   case 3: df.setText("Alter Perspective: x = near Plane, z = far Plane, y = angle", 3);break;
			   case 4: df.setText("Alter Viewport: x = left, y = lower, z = size", 3);break;
			   case 5: 
				   	if (cameraPosStandard==0) df.setText("Standard camera, S: Perspective, s: Ortho", 3);
				   	else if (cameraPosStandard==1) df.setText("Perspective Projection, S: Ortho, s: Standard", 3);
				   	else df.setText("Orthographic Projection, S: Standard, s: Perspective", 3);
				   	break;
			   }
		   }
		   

		   /**
		    * xyz 0 to 2 picks an axis; xyz 3 comes only from the s and S keys and just reports
		    * mode 5.
		    */
		   void setPosition(int xyz, float plus){
			   switch(controlFunction){
			   case 1: 
		      			if (xyz>2) break;
		      			cameraPos[xyz] += plus; 
		      			cameraPosChanged=true;
		      			df.setText("Camera Position=("+cameraPos[0]+", "+cameraPos[1]+", "+
		      					cameraPos[2]+")",3);
		      			break;    
			   case 2: 
		      			if (xyz>2) break;
		      			lightPos[xyz] += plus; 
		      			df.setText("Light Position=("+lightPos[0]+", "+lightPos[1]+", "+
		      					lightPos[2]+")",3);
		      			break;	      			
			   case 3: 
		      			if (xyz>2) break;
		      			// The near plane stays in front of the camera.
		      			if (xyz == 0 && nearPlane+plus > 0) nearPlane = nearPlane+plus; 
		      			if (xyz == 2) farPlane = farPlane+plus;
		      			// A key step of 5 changes the angle by 1 degree.
		      			if (xyz == 1) angle = angle+plus/5; 
		      			df.setText("Perspective: near Plane = "+nearPlane+
		      							", far plane = "+farPlane+
		      							", angle = "+angle
		      							,3); 
		      			break;			      			
			   case 4: 
		      			if (xyz>2) break;
		      			// A key step of 5 moves the viewport or its size by 1.
		      			if (xyz == 0) viewportx = viewportx +plus/5; 
		      			if (xyz == 2) viewportSize = viewportSize +plus/5; 
		      			if (xyz == 1) viewporty = viewporty +plus/5;
		      			df.setText("Viewport, x = "+viewportx	+
		      							", y = "+viewporty +
		      							", size = "+viewportSize+" %"
		      							, 3); 
		      			break;			      			
			   case 5:
		      			// Mode 5 only shows text; the projection itself is switched by the s and S
		      			// keys.
		      			if (xyz==3){
						   	if (cameraPosStandard==0) df.setText("Standard camera, S = Perspective, s = Ortho", 3);
						   	else if (cameraPosStandard==1) df.setText("Perspective Projection, S = Ortho, s = Standard", 3);
						   	else df.setText("Orthographic Projection, S = Standard, s = Perspective", 3);
		      			} else {
		      				df.setText("Standard camera Position=("+cameraPos0[0]+", "+cameraPos0[1]+", "+
		      						cameraPos0[2]+")",3);
		      			}
			      		break;
			   }
		   }

		   
		   boolean showSpectrum = false; // normal
		   boolean showSpectrum2 = false; // on objects
		   /**
		    * Scale used with showSpectrum and showSpectrum2, kept above zero by the o key.
		    */
		   float countSpectrum = 0.02f;
		   
		  /*-------------------------------------------------------
		The following method is called when ever a 
		   'key pressed' event occurs. With this method, we can check
		   which key has been pressed. We can also set up key shortcuts 
		   here.
		 -------------------------------------------------------*/

	      public void keyPressed(KeyEvent ke) {
	    	  // Every press is recorded before any handling, including in insert mode.
	    	  insertKey(ke.getKeyCode());
	    	  // abfrage der tasten
	    	  char key = ke.getKeyChar();
	    	  // In insert mode characters go to df instead of the commands, but the key-code
	    	  // switch below still runs.
	    	  if (df.isInsertMode()){
	    		  df.appendCharacter(ke,key);
	    	  } else
	    	  switch(key){
		      	case 'i': informationOutput = !informationOutput; break;
		      	case 'u': showSpectrum = !showSpectrum; break; // Frequenzspektrum
		      	case 'U': showSpectrum2 = !showSpectrum2; break; // Frequenzspektrum
				// Negates the first held key entry, if any.
				case 0xFC: if (keyNumber>=1) clearKey(lastKey[0]); break;

				case 's':
		      			// Adding 2 modulo 3 steps backward, 0 to 2 to 1 to 0; S below steps
		      			// forward.
		      			cameraPosStandard = (cameraPosStandard + 2)%3; 
		      			setPosition(3,0);
		      			break;  
				case 'S':
		      			cameraPosStandard = (cameraPosStandard + 1)%3; 
		      			setPosition(3,0);
			      		break;
		      	// Capped at 20, above the last step, which shows the full scene; each change
		      	// restarts the animation and the matrix print.
		      	case 'M': if (ModelNumber>=3) modelviewCount++; 
		      			if(modelviewCount>=20) modelviewCount=20;
		      			firstTime=true;
						timerTime = 0;
		      			break;
		      	// The lower bound 0 shows the full scene.
		      	case 'm': modelviewCount--; 
		      			if(modelviewCount<0) modelviewCount=0;
		      			firstTime=true;
						timerTime = 0;
		      			break;

		      	// Each colour key moves its channel by 0.01 within 0 to 1 and also resets
		      	// firstTime and timerTime.
		      	case 'r': lightColor[0]=lightColor[0]-0.01f;
		      			if (lightColor[0]<0) lightColor[0]=0;
		      			firstTime=true;
		      			timerTime = 0;
		      			break;
		      	case 'R': lightColor[0]=lightColor[0]+0.01f;
		      			if (lightColor[0]>1) lightColor[0]=1;
		      			firstTime=true;
		      			timerTime = 0;
		      			break;
		      	case 'g': lightColor[1]=lightColor[1]-0.01f;
		      			if (lightColor[1]<0) lightColor[1]=0;
		      			firstTime=true;
		      			timerTime = 0;
	      				break;
		      	case 'G': lightColor[1]=lightColor[1]+0.01f;
		      			if (lightColor[1]>1) lightColor[1]=1;
		      			firstTime=true;
		      			timerTime = 0;
		      			break;
		      	case 'b': lightColor[2]=lightColor[2]-0.01f;
		      			if (lightColor[2]<0) lightColor[2]=0;
		      			firstTime=true;
		      			timerTime = 0;
		      			break;
		      	case 'B': lightColor[2]=lightColor[2]+0.01f;
		      			if (lightColor[2]>1) lightColor[2]=1;
		      			firstTime=true;
		      			timerTime = 0;
		      			break;
		      	case 'c': setControl(-1); break;
		      	case 'C': setControl(1); break;
		      	case 'p': parameter=parameter-5; break;
		      	case 'P': parameter=parameter+5; break;
		      	case 'x': setPosition(0,-5); break;
		      	case 'X': setPosition(0,+5); break;
		      	case 'y': setPosition(1,-5); break;
		      	case 'Y': setPosition(1,+5); break;
		      	case 'z': setPosition(2,-5); break;
		      	case 'Z': setPosition(2,+5); break;
		      	// Stays at least 0.0001 so the scale never reaches zero or goes negative.
		      	case 'o': countSpectrum=countSpectrum-0.0001f; 
	      			if (countSpectrum<=0) countSpectrum = 0.0001f; break;
		      	case 'O': countSpectrum=countSpectrum+0.0001f; break;
		      	case 'q': case 'Q': exitJob = true; break;
		      	case 0x1B: exitJob = true; break; 
		      	case ' ':
		      		df.setText(5); //empty
		      		break;
	    	  }
	    	  
	    	  // Runs after the character switch for every key, so the arrow keys act like X and Z.
	    	  switch(ke.getKeyCode()){
	    	  case KeyEvent.VK_INSERT: df.setInsertMode(true);break;
	    	  case KeyEvent.VK_RIGHT: setPosition(0,+5); break;
	    	  case KeyEvent.VK_LEFT: setPosition(0,-5); break;
	    	  case KeyEvent.VK_UP: setPosition(2,-5); break;
	    	  case KeyEvent.VK_DOWN: setPosition(2,+5); break;
	    	  } 
	 	   }
	}

}
