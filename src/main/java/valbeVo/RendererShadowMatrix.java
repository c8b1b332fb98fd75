/*
 * Renders a movable jet over flat ground with a red cube, lit by one light. The jet is drawn a
 * second time in black, flattened onto the plane y = -100, as its shadow. JOGL drives it: init
 * stores the GL objects and runs SetupRC, reshape records the window size, and display calls
 * RenderScene for every frame. RenderScene sets the projection and camera, moves the jet by its
 * speed times the last measured frame time, and draws the lit scene through DrawScene. It then
 * draws the shadow through shadowMat and a yellow marker at the light. Key presses change the
 * jet's speed, height and heading, and move either the camera or the light; moving the light
 * rebuilds shadowMat so the shadow follows.
 */
package valbeVo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;
import net.java.games.jogl.util.GLUT;

public class RendererShadowMatrix extends VectorComputation implements GLEventListener, KeyListener {
	GL gl;
	GLU glu;


	GLUT glut=new GLUT();
	/**
	 * Static, so every instance shares these angles; they are in degrees, change in steps of 5
	 * with the arrow keys, and are applied in the same order to the jet and to its shadow.
	 */
	static float xRot=0.0f;
	static float yRot=0.0f;

	float ambientLight[]={	0.3f, 0.3f, 0.3f, 1.0f };
	float diffuseLight[]={0.7f, 0.7f, 0.7f, 1.0f };
	float specular[]=	  {1.0f, 1.0f, 1.0f, 1.0f };
	/**
	 * The fourth component is 0, so OpenGL treats GL_LIGHT0 as a directional light. The same array
	 * is handed to gltMakeShadowMatrix, and the x/y/z keys edit it in place.
	 */
	float lightPos[]={-75.0f, 150.0f, -50.0f, 0.0f};
	float specref[]=	  {1.0f, 1.0f, 1.0f, 1.0f };

	/**
	 * Sixteen floats in the order glMultMatrixf reads them; gltMakeShadowMatrix fills it in
	 * SetupRC and again after every light move.
	 */
	float [] shadowMat=new float [16];




	/**
	 * Emits every jet triangle inside one GL_TRIANGLES block, so each run of three glVertex calls
	 * is one triangle and the normal set just before it applies to all three corners. With true it
	 * only changes the colour to black, because RenderScene has lighting off when it draws the
	 * shadow.
	 */
	void DrawJet(boolean nShadow){

		// Scratch normal reused for every triangle; it is refilled by gltGetNormalVector before
		// each glNormal3fv, so the order of those calls must not change.
		float []vNormal	= new float [3];

		if(!nShadow)
		{
		  gl.glColor3f(1.0f, 1.0f, 1.0f);
		}
		else
		  {
			  gl.glColor3f(0f, 0f, 0f);
		  }

		  // Nose Cone /////////////////////////////////////
		  // Set material color, note we only have to set to black
		  // for the shadow once
		  gl.glBegin(gl.GL_TRIANGLES);
		  gl.glNormal3f(0.0f, -1.0f, 0.0f);
		  gl.glNormal3f(0.0f, -1.0f, 0.0f);

	      gl.glVertex3f(0.0f, 0.0f, 60.0f);
	      gl.glVertex3f(-15.0f, 0.0f, 30.0f);
	      gl.glVertex3f(15.0f, 0.0f, 30.0f);

	      float[][] vPoints={{15.0f, 0.0f, 30.0f},{0.0f, 15.0f, 30.0f},{0.0f, 0.0f, 60.0f}};
	      gltGetNormalVector(vPoints[0], vPoints[1], vPoints[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints[0]);
	      gl.glVertex3fv(vPoints[1]);
	      gl.glVertex3fv(vPoints[2]);
	      float[][] vPoints1={{0.0f, 0.0f, 60.0f},{0.0f, 15.0f, 30.0f},{-15.0f, 0.0f, 30.0f}};
	      gltGetNormalVector(vPoints1[0], vPoints1[1], vPoints1[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints1[0]);
	      gl.glVertex3fv(vPoints1[1]);
	      gl.glVertex3fv(vPoints1[2]);
	      float[][] vPoints2={{-15.0f, 0.0f, 30.0f},{0.0f, 15.0f, 30.0f},{0.0f, 0.0f, -56.0f}};
	      gltGetNormalVector(vPoints2[0], vPoints2[1], vPoints2[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints2[0]);
	      gl.glVertex3fv(vPoints2[1]);
	      gl.glVertex3fv(vPoints2[2]);
	      float[][] vPoints3={{0.0f, 0.0f, -56.0f},{0.0f, 15.0f, 30.0f},{15.0f, 0.0f, 30.0f}};
	      gltGetNormalVector(vPoints3[0], vPoints3[1], vPoints3[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints3[0]);
	      gl.glVertex3fv(vPoints3[1]);
	      gl.glVertex3fv(vPoints3[2]);

	      gl.glNormal3f(0.0f, -1.0f, 0.0f);
	      gl.glVertex3f(15.0f, 0.0f, 30.0f);
	      gl.glVertex3f(-15.0f, 0.0f, 30.0f);
	      gl.glVertex3f(0.0f, 0.0f, -56.0f);

	      float[][] vPoints4={{0.0f, 2.0f, 27.0f},{-60.0f, 2.0f, -8.0f},{60.0f, 2.0f, -8.0f}};
	      gltGetNormalVector(vPoints4[0], vPoints4[1], vPoints4[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints4[0]);
	      gl.glVertex3fv(vPoints4[1]);
	      gl.glVertex3fv(vPoints4[2]);

	      float[][] vPoints5={{60.0f, 2.0f, -8.0f},{0.0f, 7.0f, -8.0f},{0.0f, 2.0f, 27.0f}};
	      gltGetNormalVector(vPoints5[0], vPoints5[1], vPoints5[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints5[0]);
	      gl.glVertex3fv(vPoints5[1]);
	      gl.glVertex3fv(vPoints5[2]);

	      float[][] vPoints6={{60.0f, 2.0f, -8.0f},{-60.0f, 2.0f, -8.0f},{0.0f, 7.0f, -8.0f}};
	      gltGetNormalVector(vPoints6[0], vPoints6[1], vPoints6[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints6[0]);
	      gl.glVertex3fv(vPoints6[1]);
	      gl.glVertex3fv(vPoints6[2]);

	      float[][] vPoints7={{0.0f, 2.0f, 27.0f},{0.0f, 7.0f, -8.0f},{-60.0f, 2.0f, -8.0f}};
	      gltGetNormalVector(vPoints7[0], vPoints7[1], vPoints7[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints7[0]);
	      gl.glVertex3fv(vPoints7[1]);
	      gl.glVertex3fv(vPoints7[2]);



	      // These three vertices form one triangle that shares the fixed downward normal set here.
	      gl.glNormal3f(0.0f, -1.0f, 0.0f);
	      gl.glVertex3f(-30.0f, -0.5f, -57.0f);
	      gl.glVertex3f(30.0f, -0.5f, -57.0f);

	      gl.glVertex3f(0.0f, -0.5f, -40.0f);

	      float[][] vPoints8={{0.0f, -0.5f, -40.0f},{30.0f, -0.5f, -57.0f},{0.0f, 4.0f, -57.0f}};
	      gltGetNormalVector(vPoints8[0], vPoints8[1], vPoints8[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints8[0]);
	      gl.glVertex3fv(vPoints8[1]);
	      gl.glVertex3fv(vPoints8[2]);

	      float[][] vPoints9={{0.0f, 4.0f, -57.0f},{-30.0f, -0.5f, -57.0f},{0.0f, -0.5f, -40.0f}};
	      gltGetNormalVector(vPoints9[0], vPoints9[1], vPoints9[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints9[0]);
	      gl.glVertex3fv(vPoints9[1]);
	      gl.glVertex3fv(vPoints9[2]);

	      float[][] vPoints10={{30.0f, -0.5f, -57.0f},{-30.0f, -0.5f, -57.0f},{0.0f, 4.0f, -57.0f}};
	      gltGetNormalVector(vPoints10[0], vPoints10[1], vPoints10[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints10[0]);
	      gl.glVertex3fv(vPoints10[1]);
	      gl.glVertex3fv(vPoints10[2]);


	      float[][] vPoints11={{0.0f, 0.5f, -40.0f},{3.0f, 0.5f, -57.0f},{0.0f, 25.0f, -65.0f}};
	      gltGetNormalVector(vPoints11[0], vPoints11[1], vPoints11[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints11[0]);
	      gl.glVertex3fv(vPoints11[1]);
	      gl.glVertex3fv(vPoints11[2]);

	      float[][] vPoints12={{0.0f, 25.0f, -65.0f},{-3.0f, 0.5f, -57.0f},{0.0f, 0.5f, -40.0f}};
	      gltGetNormalVector(vPoints12[0], vPoints12[1], vPoints12[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints12[0]);
	      gl.glVertex3fv(vPoints12[1]);
	      gl.glVertex3fv(vPoints12[2]);


	      float[][] vPoints13={{3.0f, 0.5f, -57.0f},{-3.0f, 0.5f, -57.0f},{0.0f, 25.0f, -65.0f}};
	      gltGetNormalVector(vPoints13[0], vPoints13[1], vPoints13[2], vNormal);
	      gl.glNormal3fv(vNormal);
	      gl.glVertex3fv(vPoints13[0]);
	      gl.glVertex3fv(vPoints13[1]);
	      gl.glVertex3fv(vPoints13[2]);

	      gl.glEnd();
	    }








	/**
	 * Per-frame order: clear, projection, camera, jet movement, lit scene, shadow, light marker,
	 * then timing. The shadow must come after DrawScene because DrawScene leaves lighting on and
	 * the lines below turn it off.
	 */
	void RenderScene()
	{
		gl.glClear(gl.GL_COLOR_BUFFER_BIT |  gl.GL_DEPTH_BUFFER_BIT);


		gl.glMatrixMode(gl.GL_PROJECTION);
		gl.glLoadIdentity();
		// Rebuilt every frame from the size that reshape stored, e.g. 800 by 600 gives an aspect
		// of 1.333 with a 45 degree field of view and depth range 1 to 1000.
		glu.gluPerspective(45.0, (float)windowWidht/windowHeight, 1, 1000);

		gl.glMatrixMode(gl.GL_MODELVIEW);
		gl.glLoadIdentity();
		// The camera sits at cameraPos, looks at the origin and keeps +Y up, so moving the camera
		// with the keys also changes its viewing angle.
		glu.gluLookAt(cameraPos[0],cameraPos[1],cameraPos[2], 0,0,0,   0,  1,  0);

		gl.glViewport(0, 0, windowWidht, windowHeight);

		// In degrees, cos(90 - yRot) equals sin(yRot), so with yRot = 0 only Z changes. With speed
		// 20 and deltaTime 0.05, planeZ grows by 1. deltaTime is set at the end of the previous
		// frame, so it is 0 on the first frame.
		planeX += cos( 90 - yRot ) * speed * deltaTime;
		planeZ += sin( 90 - yRot ) * speed * deltaTime;

		DrawScene();

    // Disable lighting for shadow
	gl.glDisable(gl.GL_LIGHTING);

    // Draw Jet Shadow
    gl.glPushMatrix();

			// The shadow matrix is multiplied in before the jet's own translate and rotates, so
			// the jet is first placed exactly as in DrawScene and only then flattened onto the
			// ground plane.
			gl.glMultMatrixf(shadowMat);
      gl.glTranslatef(planeX, planeY, planeZ);
      gl.glRotatef(xRot,  1.0f,  0.0f,  0.0f);
      gl.glRotatef(yRot,  0.0f,  1.0f,  0.0f);
      DrawJet(true);

    gl.glPopMatrix();

		// Draw a yellow sphere to mark the light source position in scene
	    gl.glPushMatrix();
		  // Lighting is still off here, so the marker sphere shows plain yellow at lightPos; it
		  // uses the camera modelview because the shadow matrix was popped.
		  gl.glTranslatef(lightPos[0],lightPos[1],lightPos[2]);
		  gl.glColor3f(1.0f,1.0f, 0.0f);
	      glut.glutSolidSphere(glu,5.0, 10, 10);
		gl.glPopMatrix();

		gl.glEnable(gl.GL_DEPTH_TEST);

		// Also updates deltaTime, which the next frame's movement uses.
		displayFrameCount();
	}

	/**
	 * Draws the ground, the red cube and the lit jet under the current modelview, and leaves
	 * lighting on. RenderScene calls it after the camera is set and the jet has moved.
	 */
	void DrawScene()
	{
		// Draw the ground
		gl.glBegin(gl.GL_QUADS);
			gl.glNormal3f(0.0f, 1.0f, 0.0f);
			  // Lighting is off whenever the ground and cube are drawn: SetupRC never enables
			  // GL_LIGHTING and RenderScene disables it after each DrawScene. Their colours are
			  // therefore shown unlit, and the two colours blend from the far edge to the near
			  // edge.
			  gl.glColor3f(0.0f,0.25f,0.f);
			// The ground lies at y = -101, one unit below the shadow plane at baseHeight (-100),
			// so the flattened shadow lies just above the ground.
			gl.glVertex3f(400.0f, -101.0f, -200.0f);
			gl.glVertex3f(-400.0f, -101.0f, -200.0f);
			gl.glColor3f(0.0f,1f,0.f);
			gl.glVertex3f(-400.0f, -101.0f, 200.0f);
			gl.glVertex3f(400.0f, -101.0f, 200.0f);
		gl.glEnd();




		// Draw red cube
		gl.glPushMatrix();
		  // A 20-unit cube centred at y = -90 has its bottom face at -100, resting on the shadow
		  // plane.
		  gl.glTranslatef(0.0f,-90.0f,0.0f);
		  gl.glColor3f(1.0f,0.0f,0.0f);
		  glut.glutSolidCube(gl,20);
		gl.glPopMatrix();


	    // Draw Jet
      gl.glPushMatrix();

        // Setup and move a light source
        gl.glEnable(gl.GL_LIGHTING);
        // The light position is set again after the camera matrix is loaded, so it is transformed
        // by the current view and stays fixed in the world as the camera moves.
        gl.glLightfv(gl.GL_LIGHT0,gl.GL_POSITION,lightPos);


      // Same translate and rotate sequence as the shadow pass in RenderScene; if one changes, the
      // other must change too or the shadow will drift from the jet.
      gl.glTranslatef(planeX, planeY, planeZ);
      gl.glRotatef(xRot,  1.0f,  0.0f,  0.0f);
      gl.glRotatef(yRot,  0.0f,  1.0f,  0.0f);
      DrawJet(false);
    gl.glPopMatrix();
	}

	private int framecount = 0;
	private long lastTime = System.currentTimeMillis();
	private long StartTime = System.currentTimeMillis();
	/**
	 * Seconds since StartTime at the last displayFrameCount call.
	 */
	float currentTime=0;
	/**
	 * Seconds between the last two displayFrameCount calls, used to scale movement in RenderScene.
	 */
	float deltaTime=0;
	/**
	 * Jet units per second; 'W' raises it by 10 and 'w' lowers it by 10, never below 0.
	 */
	float speed=0;

	/**
	 * Counts frames and prints the rate once more than 1000 ms have passed. For example, 75 frames
	 * over 1250 ms prints 60. It also advances the frame clock.
	 */
	private void displayFrameCount() {
		//update the frame count
		framecount++;

		float t = (System.currentTimeMillis()-StartTime)/1000.0f;
		deltaTime = t-currentTime;
		currentTime=t;


		//update the time
		long time = System.currentTimeMillis();

		//check if a second has passed
		if (lastTime + 1000  < time) {
			//print the frame count
			System.out.println( (framecount*1000.0f)/(time-lastTime) + " Frames per Second");

			//reset the frame count to 0
			lastTime = time;
			framecount = 0;
		}
	}











	/**
	 * The three points below all have y = baseHeight, so they define the plane y = -100 that the
	 * shadow matrix projects onto.
	 */
	final float baseHeight = -100.0f;
	// Any three points on the ground plane
	float points[][]= { {-30.0f, baseHeight, -20.0f},
	                    {-30.0f, baseHeight,  20.0f},
	                    { 40.0f, baseHeight,  20.0f} };



	/**
	 * Runs once from init after gl is set. It configures GL_LIGHT0 and the colour-tracking
	 * material, then builds the first shadowMat from points and lightPos.
	 */
	void SetupRC()
	{
	  gl.glEnable(gl.GL_DEPTH_TEST);
	  gl.glFrontFace(gl.GL_CCW);


	  gl.glLightfv(gl.GL_LIGHT0,gl.GL_AMBIENT, ambientLight);
	  gl.glLightfv(gl.GL_LIGHT0,gl.GL_DIFFUSE,diffuseLight);
	  gl.glLightfv(gl.GL_LIGHT0,gl.GL_SPECULAR, specular);
	  gl.glLightfv(gl.GL_LIGHT0,gl.GL_POSITION,lightPos);
	  gl.glEnable(gl.GL_LIGHT0);

	  // Enable color tracking
	  gl.glEnable(gl.GL_COLOR_MATERIAL);

	  // Set material properties to follow glColor values
	  gl.glColorMaterial(gl.GL_FRONT, gl.GL_AMBIENT_AND_DIFFUSE);

	  // All materials hereafter have full specular reflectivity
	  // with a high shine
	  gl.glMaterialfv(gl.GL_FRONT, gl.GL_SPECULAR,specref);
	  // 128 is the highest shininess fixed-function OpenGL accepts, giving the tightest highlight.
	  gl.glMateriali(gl.GL_FRONT, gl.GL_SHININESS,128);

	  // Blue background
	  gl.glClearColor(0.0f, 0.0f, 1.0f, 1.0f);

	  // Calculate projection matrix to draw shadow on the ground


	  gltMakeShadowMatrix(points, lightPos, shadowMat);

	  // Writes the plane points, light and resulting shadow matrix to the console.
	  printMatrix("Points = ", points);
	  printVector("lightPos = ", lightPos);
	  printMatrix("shadowMat = ", shadowMat);

	}


	/**
	 * Guards against a zero height, then sets a 60 degree projection with depth range 200 to 500
	 * and moves the view back 400 units, which places the origin inside that range.
	 */
	void ChangeSize(int w, int h)
	{
	  float fAspect;

	  // Prevent a divide by zero
	  if(h == 0)
	    h = 1;

	  // Set Viewport to window dimensions
	  gl.glViewport(0, 0, w, h);

	  // Reset coordinate system
	  gl.glMatrixMode(gl.GL_PROJECTION);
	  gl.glLoadIdentity();

	  // Calculate aspect ratio
	  fAspect = (float)w/h;

	  // Set the clipping volume
	  glu.gluPerspective(60.0f, fAspect, 200.0f, 500.0f);


	  gl.glMatrixMode(gl.GL_MODELVIEW);
	  gl.glLoadIdentity();
	  gl.glTranslatef(0.0f, 0.0f, -400.0f);

	  gl.glLightfv(gl.GL_LIGHT0,gl.GL_POSITION,lightPos);
	}



	/**
	 * Stores the GL and GLU objects that every drawing method uses, and registers this object for
	 * key events before SetupRC runs.
	 */
	public void init(GLDrawable drawable) {
		gl = drawable.getGL();
		glu= drawable.getGLU();
		drawable.addKeyListener(this);

		SetupRC();
	}

	/**
	 * Only records the size; the viewport and projection are applied on the next RenderScene.
	 */
	public void reshape(GLDrawable drawable, int x, int y, int width, int height) {

		windowWidht = width;
		windowHeight= height;
	}

	public void display(GLDrawable drawable) {

		RenderScene();

	}

	public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged) {

	}




	  public void keyReleased(KeyEvent e) {
		  if(e.getKeyCode() == KeyEvent.VK_SHIFT){
			  System.out.println("shift released");
			}
		// Runs on every key release, not just Shift.
		shiftPressed = false;
	  }

	  public void keyTyped(KeyEvent e) {



	  }

	  boolean shiftPressed = false;

	/**
	 * Two switches run on each event: the first matches typed characters, the second matches key
	 * codes. The arrow keys and Shift have no character, so only the second switch handles them.
	 */
	public void keyPressed(KeyEvent ke) {
		char key=ke.getKeyChar();

		switch (key){
	    case '\033': // escape
	    case 'q':
	    case 'Q':
	      System.exit(0);
	      break;


	    case 'w':
	    	speed-=10;
	    	if(speed<0) speed=0;
	    break;
	    case 'W':
	    	speed+=10;
	    break;

	    case 's':
	    	planeY-=4.0f;
	    	break;

	    case 'S':
	    	planeY+=4.0f;
	    	break;




	    case 'c':
	    	controlCamera = !controlCamera;
	    if(controlCamera)
	      System.out.println("Switch to LIGHT control (currently CAMERA)");
	    else
	      System.out.println("Switch to CAMERA control (currently LIGHT)");
	    break;



	  // When controlCamera is true these keys move the camera by 5 units on one axis; otherwise
	  // they move the light and rebuild shadowMat at once, so the next frame's shadow matches the
	  // new light.
	  case 'x':{
		  if(controlCamera)cameraPos[0]-=5;
		  else {
			  lightPos[0]-=5;
			  gltMakeShadowMatrix(points, lightPos, shadowMat);
		  }

	  }break;
	  case 'y':{
		  if(controlCamera)cameraPos[1]-=5;
		  else {
			  lightPos[1]-=5;
			  gltMakeShadowMatrix(points, lightPos, shadowMat);
		  }

	  }break;
	  case 'z':{
		  if(controlCamera)cameraPos[2]-=5;
		  else {
			  lightPos[2]-=5;
			  gltMakeShadowMatrix(points, lightPos, shadowMat);
		  }

	  }break;

	  case 'X':{
		  if(controlCamera)cameraPos[0]+=5;
		  else {
			  lightPos[0]+=5;
			  gltMakeShadowMatrix(points, lightPos, shadowMat);
		  }

	  }break;
	  case 'Y':{
		  if(controlCamera)cameraPos[1]+=5;
		  else {
			  lightPos[1]+=5;
			  gltMakeShadowMatrix(points, lightPos, shadowMat);
		  }

	  }break;
	  case 'Z':{
		  if(controlCamera)cameraPos[2]+=5;
		  else {
			  lightPos[2]+=5;
			  gltMakeShadowMatrix(points, lightPos, shadowMat);
		  }

	  }break;



	  // Flips noShadows and always clears showShadowMap.
	  case 'm':
	    noShadows = !noShadows;
		showShadowMap = false;
	    if(noShadows)
	      System.out.println("Toggle show shadowmap (currently ON)");
	    else
	      System.out.println("Toggle show shadowmap (currently OFF)");
	    break;

	  case 'f':{
		factor++;
		regenerateShadowMap=true;

	  }break;
	  case 'F':{
		factor--;
		regenerateShadowMap=true;
	  }break;


	  default:
	    break;
	  }







    switch (ke.getKeyCode()) {
    case KeyEvent.VK_SHIFT:
    	shiftPressed=true;
    	break;
    case KeyEvent.VK_LEFT:
          yRot  +=  5.0f;
          break;
    case KeyEvent.VK_RIGHT:
    	  yRot -= 5.0f;
  	  break;

    case KeyEvent.VK_UP:
          xRot -=  5.0f;
          break;
    case KeyEvent.VK_DOWN:
    	  xRot +=  5.0f;
    	  break;

    }





  }
/**
 * Takes degrees, converts to radians and narrows to float, so cos(90) comes out close to 0 but not
 * exactly 0.
 */
float cos(float x){
	return (float)(Math.cos(Math.toRadians(x)));
}
float sin(float x){
	return (float)(Math.sin(Math.toRadians(x)));
}


	/**
	 * True means the x/y/z keys move the camera; false means they move the light.
	 */
	boolean controlCamera = true;
	boolean showShadowMap = true;
	boolean noShadows = false;
	boolean regenerateShadowMap = true;
	float[] cameraPos={100,100,100};
	int factor=0;
	/**
	 * Used until the first reshape call replaces them.
	 */
	int windowWidht=800;
	int windowHeight=600;

	/**
	 * Jet position in world units; X and Z change with speed and heading each frame, and Y changes
	 * only with 's' and 'S'.
	 */
	float planeX=0;
	float planeY=0;
	float planeZ=0;
}
