/*
 * Renders a scene with a mirror wall at z = -600 and a see-through reflecting floor, plus a
 * movable model camera whose view is captured into a texture and shown on screens inside the
 * scene. Each frame, display sets the viewer with gluLookAt and calls displayCamera. displayCamera
 * first renders the scene from modelCamera and, at most every 0.1 s, copies a 256x256 centre block
 * of the framebuffer into imageBuffer and textureImageId. It then clears and redraws from the
 * viewer and pastes the captured pixels at half size in the lower-left corner. displayMirror2
 * draws the world four times (reflected in floor and wall, in floor, in wall, then real), moving
 * the light to match each reflection. Key presses change shared fields that the next frame reads,
 * and init must run first because it sets gl, glu, the textures and imageBuffer.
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
import net.java.games.jogl.util.GLUT;

public class RenderMirrorAndCamera implements GLEventListener,KeyListener {

	/**
	 * Shared GL handles, assigned in init; every drawing method uses them, so nothing may draw
	 * before init has run.
	 */
	static GLUT glut = new GLUT();
	static GL gl;
	static GLU glu;
	int windowWidth=800;
	int windowHeight=600;
	float parameter = 0;
	float alphaValue = 0.0f;
	/**
	 * Selects what the x/y/z and arrow keys move: 0 is cameraPos, 1 is lightPos, 2 is modelCamera.
	 */
	int controlCamera = 0;
	boolean exitJob = false;
	/**
	 * The fourth component 1 makes LIGHT0 a positional light at these coordinates rather than a
	 * directional one.
	 */
	float[] lightPos = {70,100,-275,1};
	float[] lightColor = {1,1,1,1};
	/**
	 * Eye point for the main view; displayMirror2 clamps its y and z every call, so key presses
	 * cannot push it below the floor or through the wall.
	 */
	float[] cameraPos = {-640,105,390};
	float[] modelCamera = {-935,10,20};
	
	@Override
	public void display(GLDrawable drawable) {
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();
		glu.gluLookAt(cameraPos[0],cameraPos[1],cameraPos[2],
						0,0,0,  // center
						0,1,0); // up-Vector
		gl.glViewport(0, 0, windowWidth, windowHeight);		
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);				
		displayCamera();
		
		gl.glFlush();
		// Runs after the frame is drawn, so currentTime and deltaTime computed here drive the
		// animation of the next frame.
		displayFrameCount();
		// Escape only sets exitJob, so the process exits after the current frame has been flushed.
		if(exitJob)
			System.exit(0);
 	} 

	private int framecount=0;
	private long lastTime=System.currentTimeMillis();
	private long StartTime=System.currentTimeMillis();
	float currentTime=0;
	float deltaTime=0;
	/**
	 * Advances currentTime (seconds since StartTime) and deltaTime (seconds since the previous
	 * call), and prints a rate about once per second: 61 frames over 1016 ms prints about 60.04.
	 */
	private void displayFrameCount(){
		framecount++;
		float nextTime = (System.currentTimeMillis() - StartTime)/1000.0f;
		deltaTime = nextTime - currentTime;
		currentTime = nextTime;
		long time = System.currentTimeMillis();

		if(lastTime + 1000 < time)
		{
			System.out.println((framecount*1000.0f) / (time - lastTime) + " Frames per Second");
			lastTime = time;
			framecount = 0;
		}
		
	}

	float backgroundColor[] = {0.6f,0.5f,0.9f,1.0f};

	ByteBuffer imageBuffer;
	int cameraWidth=256,cameraHeight=256;
	int textureImageId;
	int textureBrickID;
	
	Texture texture;
	TextureContainer textures;
	
	
	@Override
	public void init(GLDrawable drawable) {
		gl = drawable.getGL();
		glu = drawable.getGLU();		
		// RendererObjects.cube draws through JoglWrapper.gl
		JoglWrapper.gl = gl;
		drawable.addKeyListener(this);

		System.out.println("Mirrors and Camera");
		System.out.println("Set c: camera, L: light, V: viewer");
		System.out.println("  -> then set there (x,y,z) Coordinates");
		System.out.println("(rR, g/G, b/B) changes some colors");
		System.out.println("p/P changes some lighting parameters");
		System.out.println("u/U changes Mirror transparency");

		System.out.println("OpenGL-Version = "+gl.glGetString(GL.GL_VERSION));
		gl.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]);

		gl.glEnable(GL.GL_DEPTH_TEST);
		gl.glEnable(GL.GL_LIGHT0);
		gl.glEnable(GL.GL_LIGHTING);
		gl.glEnable(GL.GL_COLOR_MATERIAL);
		gl.glEnable(GL.GL_NORMALIZE);
		gl.glShadeModel(GL.GL_SMOOTH);
		gl.glEnable(GL.GL_CULL_FACE);
		gl.glCullFace(GL.GL_BACK);
		gl.glClearColor (0.6f, 0.5f, 0.9f, 1.0f);
		// Primes currentTime, so lastMirror starts at init time and the sphere's first rising
		// phase begins 25 s later.
		displayFrameCount();
		lastMirror = currentTime;
		
		textures = new TextureContainer(gl, glu);
		// If the image cannot be loaded, the error is printed and textureBrickID stays 0, so that
		// screen is drawn without a brick image.
		try{
			texture = textures.getTexture("images/bricks2.jpg");
			textureBrickID = texture.getID();
		} catch (Exception ee) {
			System.out.println("Could not find image \"images/bricks2.jpg\""+ee.toString());
		}
						
		// 256 * 256 pixels * 3 RGB bytes = 196608 bytes, shared by glReadPixels, glTexImage2D and
		// glDrawPixels in displayCamera.
		imageBuffer= ByteBuffer.allocateDirect(cameraWidth * cameraHeight * 3);
		imageBuffer.order(ByteOrder.nativeOrder());

		int[]tmp = new int[1]; 
		// Only reserves the texture name; its image is first uploaded by displayCamera once the
		// capture timer fires.
		gl.glGenTextures(1, tmp);
		
		textureImageId = tmp[0];				
	}

	@Override
	public void reshape(GLDrawable drawable, int x, int y, int width, int height) {
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		// Math.max(height, 1) keeps the aspect ratio finite when the window is minimised to zero
		// height.
		glu.gluPerspective(45.0, (float) width / Math.max(height, 1), 1.0, 2000.0);
		windowHeight=height;
		windowWidth=width;
	}

	@Override
	public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged) {
	}

	@Override
	public void keyReleased(KeyEvent e) {		
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent ke) {
		// Character keys are matched first; arrow keys are matched by key code in the second
		// switch, and both switches run for every key press.
		char key=ke.getKeyChar();
		switch(key)
		{
			// Key 1 kicks the sphere upward during its falling phase; 2/3 move the blue cube and
			// the model camera's look-at target up and down; 4/5 grow or shrink the tori and the
			// cube.
			case '1': shotMirror=true;break;
			case '2': heightMirror+=1;break;
			case '3': heightMirror+=-1;break;
			case '4': sizeMirror+=1;break;
			case '5': sizeMirror+=-1;break;
			// Transparency of the glass pane is kept between 0 and 1 in steps of 0.05; the light
			// colour keys below clamp the same way.
			case 'U': alphaValue+=0.05f; if(alphaValue>1) alphaValue=1.0f;
				break;
			case 'u': alphaValue+=-0.05f; if(alphaValue<0.0f) alphaValue=0.0f;
				break;
			// The same axis key moves whichever point controlCamera selects, in steps of 5 units.
			case 'X': {
				if(controlCamera==0) cameraPos[0]+=5;
				else if(controlCamera==1) lightPos[0]+=5;
				else if(controlCamera==2) modelCamera[0]+=5;
			}break;												
			case 'x': {
				if(controlCamera==0) cameraPos[0]+=-5;
				else if(controlCamera==1) lightPos[0]+=-5;
				else if(controlCamera==2) modelCamera[0]+=-5;
			}break;
			case 'Y': {
				if(controlCamera==0) cameraPos[1]+=5;
				else if(controlCamera==1) lightPos[1]+=5;
				else if(controlCamera==2) modelCamera[1]+=5;
			}break;												
			case 'y': {
				if(controlCamera==0) cameraPos[1]+=-5;
				else if(controlCamera==1) lightPos[1]+=-5;
				else if(controlCamera==2) modelCamera[1]+=-5;
			}break;
			case 'Z': {
				if(controlCamera==0) cameraPos[2]+=5;
				else if(controlCamera==1) lightPos[2]+=5;
				else if(controlCamera==2) modelCamera[2]+=5;
			}break;												
			case 'z': {
				if(controlCamera==0) cameraPos[2]+=-5;
				else if(controlCamera==1) lightPos[2]+=-5;
				else if(controlCamera==2) modelCamera[2]+=-5;
			}break;
			case 'a': {
				System.out.println("camera: (:"+modelCamera[0]+", "+modelCamera[1]+", "+modelCamera[2]+")");
				System.out.println("view: (:"+cameraPos[0]+", "+cameraPos[1]+", "+cameraPos[2]+")");
			}break;
			case 'r': lightColor[0]+=-0.05f;if(lightColor[0]<0)lightColor[0]=0.0f; break;
			case 'R': lightColor[0]+=0.05f;if(lightColor[0]>1)lightColor[0]=1.0f; break;
			case 'g': lightColor[1]+=-0.05f;if(lightColor[1]<0)lightColor[1]=0.0f; break;
			
			case 'G': lightColor[1]+=0.05f;if(lightColor[1]>1)lightColor[1]=1.0f; break;
			case 'b': lightColor[2]+=-0.05f;if(lightColor[2]<0)lightColor[2]=0.0f; break;
			case 'B': lightColor[2]+=0.05f;if(lightColor[2]>1)lightColor[2]=1.0f; break;
			// parameter has no limit; it only matters through the blend-equation index computed in
			// displayMirror2 and DrawWorld.
			case 'p': parameter+=-5.0f; break;
			case 'P': {
				parameter+=5.0f;
				System.out.println(parameter);
			}break;
			case 'L':
			case 'l': {
				controlCamera=1;
			}break;
			case 'C':
			case 'c': {
				controlCamera=2;
			} break;
			case 'V':
			case 'v': {
				controlCamera=0;
			} break;
			// 27 is the Escape character.
			case 27: exitJob=true; break;
			default: break;
		}
		
		switch(ke.getKeyCode()){
			case KeyEvent.VK_LEFT: {
				if(controlCamera==0) cameraPos[0]+=-5;
				else if(controlCamera==1) lightPos[0]+=-5;
				else if(controlCamera==2) modelCamera[0]+=-5;
			}break;
			case KeyEvent.VK_RIGHT: {
				if(controlCamera==0) cameraPos[0]+=5;
				else if(controlCamera==1) lightPos[0]+=5;
				else if(controlCamera==2) modelCamera[0]+=5;
			}break;
			// Down and up move z for the viewer and the light, but y for the model camera.
			case KeyEvent.VK_DOWN: {
				if(controlCamera==0) cameraPos[2]+=5;
				else if(controlCamera==1) lightPos[2]+=5;
				else if(controlCamera==2) modelCamera[1]+=5;
			}break;
			case KeyEvent.VK_UP: {
				if(controlCamera==0) cameraPos[2]+=-5;
				else if(controlCamera==1) lightPos[2]+=-5;
				else if(controlCamera==2) modelCamera[1]+=-5;
			}break;		
			default:break;
		}
		
	}
	
	/**
	 * Time of the last framebuffer capture, used to limit captures to about ten per second.
	 */
	float cameraTime= 0.0f;
	float[] ambientlight= {0.2f,0.2f,0.2f};
	/**
	 * Renders twice per frame: the pass from modelCamera fills the framebuffer that gets captured,
	 * and the second pass clears it and draws the viewer's image on top.
	 */
	void displayCamera(){
		gl.glPushMatrix();
		gl.glLoadIdentity();
		// The model camera aims at a point whose height follows heightMirror, the same offset that
		// lifts the blue cube.
		glu.gluLookAt(modelCamera[0],modelCamera[1],modelCamera[2], // Viewer
							0,50+heightMirror,0, // View
							0,1,0); // up
		
		displayMirror2(true);
		
		gl.glPopMatrix();
		
		// These LIGHT0 settings persist in GL state and apply to both passes, so the very first
		// capture pass runs with the defaults.
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, ambientlight);			
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE,lightColor);
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR,lightColor);
		
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION,lightPos);		
		gl.glLightf(GL.GL_LIGHT0, GL.GL_SPOT_CUTOFF, 180);
		gl.glLightf(GL.GL_LIGHT0, GL.GL_CONSTANT_ATTENUATION, 1);
		// Attenuation is 1 / (1 + 0.001 d), so the light falls to 1/1.5 of full strength at
		// distance 500.
		gl.glLightf(GL.GL_LIGHT0, GL.GL_LINEAR_ATTENUATION, 0.001f);
		gl.glLightf(GL.GL_LIGHT0, GL.GL_QUADRATIC_ATTENUATION, 0.0f);
		// Example: with cameraTime 2.00, frames at 2.05 s skip the capture and a frame at 2.11 s
		// captures and sets cameraTime to 2.11.
		if(cameraTime +0.1f<currentTime){
			cameraTime=currentTime;
			
		    gl.glPixelZoom(1.0f, 1.0f);			
		      /* Read framebuffer */	      
		    gl.glPixelStorei( GL.GL_UNPACK_ALIGNMENT, 1 ); 
		    // Reads the block centred in the window: for 800x600 the lower-left corner is (272,
		    // 172).
		    gl.glReadPixels(	windowWidth/2-cameraWidth/2, windowHeight/2-cameraHeight/2, 
		    					cameraWidth, cameraHeight, GL.GL_RGB,
		    					GL.GL_UNSIGNED_BYTE, imageBuffer );
		
		    /* Create Texture */
		    gl.glBindTexture(GL.GL_TEXTURE_2D, textureImageId);
		    gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER,  GL.GL_LINEAR);
		    gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER,  GL.GL_LINEAR);		
		    gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, 3, cameraWidth, cameraHeight,
		                 0, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, imageBuffer);
		}
		
		// Clears and redraws the scene from the viewer, using the model-view matrix set in
		// display.
		displayMirror2(true);
		gl.glWindowPos2i(0, 0);
	    // glWindowPos2i puts the raster position at the window's lower-left corner, and the 0.5
	    // zoom shows the 256x256 capture as 128x128.
	    gl.glPixelZoom(0.5f, 0.5f);			
	    gl.glDrawPixels(cameraWidth, cameraHeight, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, imageBuffer);
	}
	
	/**
	 * Draw order matters: reflections first, then the blended floor over them, then the reflection
	 * in the wall, then the real scene, whose translucent pane is drawn last inside DrawWorld.
	 */
	void displayMirror2(boolean camera){
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);				
			
		float z = -600f; // z of the Mirror		
		float height=400f;
		float thick =20f;
			
		// Keeps the light above the floor and at least 4 units in front of the wall plane at z.
		if(lightPos[1]<0)lightPos[1]=0f;
		if(lightPos[2]<z+4)lightPos[2]=z+4f;
		if(cameraPos[1]<0)cameraPos[1]=0f;
		// z/2 + 4 = -296; after the root translation of +300 in z, the wall sits at -300 in
		// look-at space, so the eye stays 4 units in front of it.
		if(cameraPos[2]<z/2+4)cameraPos[2]=z/2+4f;

		gl.glPushMatrix(); // main root Matrix
		// Every object and light position below is expressed in this shifted frame.
		gl.glTranslatef(0, -50, 300);
			
		// draw reflected objects:
		lightPos[1]=-lightPos[1]; // because of the rotation, the light needs to change place
		// The object transform of this pass maps (x, y, pz) to (x, -y, 2z - pz), so the light is
		// moved the same way for shading to match; it is restored right after glLightfv.
		lightPos[2]=2*z-lightPos[2]; // mirror at z=z
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION,lightPos);
		lightPos[2]=2*z-lightPos[2];
		lightPos[1]=-lightPos[1];
	
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 2*z);
		// Negating two axes keeps the determinant positive, so the winding order is unchanged and,
		// unlike the single-axis reflections below, no glFrontFace switch is needed. Only this
		// pass has physics set, so the sphere steps here.
		gl.glScalef(1, -1, -1);
		DrawWorld(300f,height,thick,z,true,camera,true);
		gl.glPopMatrix();
		
		lightPos[1]=-lightPos[1]; // because of the rotation, the light needs to change place		
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION,lightPos);
		lightPos[1]=-lightPos[1];
		
		gl.glPushMatrix(); // objects in the mirror
		// A single-axis reflection reverses polygon winding; without switching to clockwise,
		// back-face culling would remove the reflection's visible faces.
		gl.glFrontFace(GL.GL_CW);
		gl.glScalef(1, -1, 1); // mirror at y=0	
		DrawWorld(300f,height,thick,z,true,camera,false);
		gl.glFrontFace(GL.GL_CCW);
		gl.glPopMatrix();
		
		
		// The checkered floor is drawn with alpha 0.5 over the floor reflection just drawn, so the
		// reflection shows through it.
		gl.glDisable(GL.GL_LIGHTING); // no light on the glass-screen
		gl.glEnable(GL.GL_BLEND);
		gl.glBlendFunc(GL.GL_SRC_ALPHA,GL.GL_ONE_MINUS_SRC_ALPHA); 
		// Example: parameter -15 gives 15 / 5 = 3, which selects GL_FUNC_SUBTRACT; parameter 25
		// gives 5 % 5 = 0, which is GL_FUNC_ADD again.
		int blendEquation = ((int)Math.max(parameter, -parameter)/5)%5;
		switch (blendEquation) {
			case 0:gl.glBlendEquation(GL.GL_FUNC_ADD);break;
			case 1:gl.glBlendEquation(GL.GL_MIN);break;
			case 2:gl.glBlendEquation(GL.GL_MAX);break;
			case 3:gl.glBlendEquation(GL.GL_FUNC_SUBTRACT);break;
			case 4:gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT);break;
		}
		DrawGround(300f,height,thick,z,true);
		gl.glDisable(GL.GL_BLEND);
		gl.glEnable(GL.GL_LIGHTING);

		
		// Mirrors the light through the wall plane only, matching the (1, 1, -1) scale of this
		// pass.
		lightPos[2]=2*z-lightPos[2]; // because of the rotation, the light needs to change place
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION,lightPos);
		lightPos[2]=2*z-lightPos[2];
		
		gl.glPushMatrix();
		gl.glFrontFace(GL.GL_CW);
		gl.glTranslatef(0, 0, 2*z);
		gl.glScalef(1, 1, -1);				
		DrawWorld(300f,height,thick,z,true,camera,false);
		
		gl.glFrontFace(GL.GL_CCW);
		gl.glPopMatrix();
		
		// draw real objects:
		gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION,lightPos);
		// The real scene, with the light at its unmirrored position.
		DrawWorld(300f,height,thick,z,true,camera,false);		
		
		gl.glPopMatrix(); // main root Matrix
	}
	
	/**
	 * Draws the floor at y = 0 as strips of triangle strips with alternating black and white rows.
	 */
	void DrawGround(float fExtentx, float height,float thick, float z,boolean screen)
		{
		    float fExtentz 		= 2000.0f;
		    float fStep			= 50.0f;
		    float y 			= 0.0f;
		    float iStrip, iRun;
		    float fLight;
		    int	  iBounce		= 0;

		    // The strips cover x from -3000 to 3000 in steps of 50, which is 120 strips.
		    fExtentx *=10.0f;
		    gl.glShadeModel(GL.GL_FLAT);
			    // The ground is alternating two colors.
			    for(iStrip = -fExtentx; iStrip < fExtentx; iStrip += fStep)
					{
					gl.glBegin(GL.GL_TRIANGLE_STRIP);
					    // With z = -600 the rows run from 1400 down to -2600, 81 rows; because the
					    // count is odd, iBounce starts each strip on the other colour, which gives
					    // a checkerboard.
					    for(iRun = fExtentz+z; iRun >= -fExtentz+z; iRun -= fStep)
							{
							if(iBounce%2 == 0) { fLight = 1.0f; }
							else { fLight = 0.0f; }
							// With screen set, rows beyond the wall plane swap colours.
							if(screen && iRun<z) 
								fLight = 1.0f -fLight; // change light color
						    gl.glColor4f (fLight,fLight,fLight,0.5f);
							gl.glVertex3f(iStrip, y, iRun);
							  gl.glVertex3f(iStrip + fStep, y, iRun);
							iBounce++;
							}
					gl.glEnd();
					}
		    gl.glShadeModel(GL.GL_SMOOTH);
			}		

	/**
	 * Sphere height and vertical speed, plus the offsets that keys 2 to 5 change.
	 */
	float yMirror=180f;
	float vyMirror=0.0f;
	float heightMirror=0.0f;
	float sizeMirror=0f;
	float lastMirror=0.0f;
	boolean shotMirror=false;
	float torusHeight1=170f;
	float torusHeight2=90f;
	float torusHeight3=90f;
	
	/**
	 * Draws the mirror frame and surrounding wall, the sphere, the light marker, and optionally
	 * the model camera and its screens, then the tori and the cube. When screen is set, it ends
	 * with the translucent mirror pane.
	 */
	void DrawWorld(float extendX, float height,float thick, float z, boolean screen, boolean camera,boolean physics) {
					
		gl.glPushMatrix();
		
		if(screen){
			// Frame bars around the pane: bottom, top, left and right, each thick units wide, all
			// in the plane z.
			gl.glColor3f(0.4f,0.4f,0.2f);
			gl.glBegin(GL.GL_QUADS);
				gl.glNormal3f(0, 0, 1);
				gl.glVertex3f(-extendX, 		thick, z);
				gl.glVertex3f(-extendX, 		0f, z);
				gl.glVertex3f( extendX, 		0f, z);
				gl.glVertex3f( extendX, 		thick, z);
	
				gl.glVertex3f(-extendX,		height+thick, z);
				gl.glVertex3f(-extendX,		height+0f, z);
				gl.glVertex3f( extendX,		height+0f, z);
				gl.glVertex3f( extendX,		height+thick, z);
	
				gl.glVertex3f(-extendX, 		height, z);
				gl.glVertex3f(-extendX, 		thick, z);
				gl.glVertex3f(-extendX+thick, thick, z);
				gl.glVertex3f(-extendX+thick, height, z);
	
				gl.glVertex3f( extendX-thick, height, z);
				gl.glVertex3f( extendX-thick, thick, z);
				gl.glVertex3f( extendX, 		thick, z);
				gl.glVertex3f( extendX, 		height, z);			
	
				// wall around the mirror frame
				gl.glColor3f(0.7f,0.7f,0.4f);
				
				// Wall pieces reach out to ten times extendX on both sides and up to 3 * height +
				// thick.
				gl.glVertex3f(-extendX*10,height+thick, z);
				gl.glVertex3f(-extendX*10, 0f, z);
				gl.glVertex3f(-extendX,0f, z);
				gl.glVertex3f(-extendX,height+thick, z);
	
				gl.glVertex3f(-extendX*10,3*height+thick, z);
				gl.glVertex3f(-extendX*10,height+thick, z);
				gl.glVertex3f(-extendX,height+thick, z);
				gl.glVertex3f(-extendX,3*height+thick, z);
	
				gl.glVertex3f(extendX,height+thick, z);
				gl.glVertex3f(extendX, 0f, z);
				gl.glVertex3f(extendX*10,0f, z);
				gl.glVertex3f(extendX*10,height+thick, z);
	
				gl.glVertex3f(extendX,3*height+thick, z);
				gl.glVertex3f(extendX,height+thick, z);
				gl.glVertex3f(extendX*10,height+thick, z);
				gl.glVertex3f(extendX*10,3*height+thick, z);
				
				gl.glVertex3f(-extendX,3*height+thick, z);
				gl.glVertex3f(-extendX,height+thick, z);
				gl.glVertex3f( extendX,height+thick, z);
				gl.glVertex3f( extendX,3*height+thick, z);
				
			gl.glEnd();
		}
		
		gl.glPushMatrix();
		// Only the double-reflected pass gets physics=true, so the sphere is stepped once per
		// displayMirror2 call, not four times, and only the frame's first call has time to step.
		if(physics)
		{
			// Rising phase: 25 s after lastMirror the sphere climbs at 100 units per second until
			// it reaches height, then lastMirror is reset and falling resumes.
			if(lastMirror +25f<currentTime)
			{
				if(yMirror<height)
					yMirror += 100f*deltaTime;
				else 
					lastMirror = currentTime;
			} else 
			{
				// Falling phase, gravity 50 and damping 0.1 per second. Example with deltaTime
				// 0.02: vyMirror drops by 1, is scaled by 0.998, and yMirror moves by vyMirror *
				// 0.02.
				vyMirror=vyMirror-50.0f*deltaTime;
				vyMirror=(float)(vyMirror*(1 -0.1*deltaTime));
				yMirror+=vyMirror*deltaTime;
				// collision:
				if(yMirror<=19 ) {
				yMirror=19;
				vyMirror=-vyMirror;
				}
				// A key-1 press overrides the speed with 40 upward; the flag is cleared whether or
				// not this branch ran.
				if(shotMirror)
					vyMirror = 40.0f;
			}
			shotMirror=false;
			// The frame's time is stepped once: displayCamera draws the world twice per frame.
			deltaTime=0;
		}
		
		// The sphere orbits 200 units from the y axis at z = -350, turning 20 degrees per second.
		gl.glTranslatef(0, yMirror, -350); 
		gl.glRotatef(-currentTime*20, 0,1,0);
		gl.glTranslatef(200, 0, 0); 
		gl.glColor3f(0.8f,0.8f,0f);
		glut.glutSolidSphere(glu,20, 17, 9);		
		gl.glPopMatrix();

		
		gl.glPushMatrix();
		gl.glColor3fv(lightColor);
		gl.glDisable(GL.GL_LIGHTING); // light marker is drawn unlit
		// The light marker sits at lightPos in the current frame, so it shows up in every
		// reflected pass as well.
		gl.glTranslatef(lightPos[0], lightPos[1], lightPos[2]); 
		gl.glRotatef(currentTime*10, 0,1,0);
		glut.glutSolidSphere(glu,6.0, 17, 9);
		gl.glEnable(GL.GL_LIGHTING);		
		gl.glPopMatrix();
		
		if(camera){
		// draw model-camera
		gl.glPushMatrix();
		gl.glColor3f(0.6f,0.6f,0.8f);   
		// The -300 cancels the root translation in z, so the cube sits at modelCamera's x and z
		// and 50 units below its y.
		gl.glTranslatef(modelCamera[0], modelCamera[1], modelCamera[2]-300); 
		glut.glutSolidCube(gl, 16);
		gl.glPopMatrix();
		
		// draw large screen showing the camera image
		gl.glColor3f(0.6f,0.3f,0.6f);
		gl.glPushMatrix();
		// Large screen turned 90 degrees about y, showing the latest capture.
		gl.glTranslatef(250, 200, -400);
		gl.glRotatef(-90, 0,1,0);
		drawScreen(400, textureImageId);
		gl.glPopMatrix();
		
		// Three screens 120 degrees apart circle a common centre at 50 degrees per second; the
		// middle one shows the brick texture.
		float xx=-300, yy=75, zz=-200;
		gl.glPushMatrix();
		gl.glColor3f(0.9f,0.6f,0.6f);    
		gl.glTranslatef(xx, yy, zz); 
		gl.glRotatef(currentTime*50,0,1,0);
		gl.glTranslatef(0,0,30);
		drawScreen(100, textureImageId);
		gl.glPopMatrix();
		gl.glPushMatrix();
		gl.glColor3f(0.9f,0.6f,0.6f);    
		gl.glTranslatef(xx, yy, zz); 
		gl.glRotatef( 120+ currentTime*50,0,1,0);		
		gl.glTranslatef(0,0,30);
		drawScreen(100, textureBrickID);		
		gl.glPopMatrix();
		gl.glPushMatrix();
		gl.glColor3f(0.9f,0.6f,0.6f);    
		gl.glTranslatef(xx, yy, zz); 
		gl.glRotatef(240+currentTime*50,0,1,0);
		gl.glTranslatef(0,0,30);
		drawScreen(100, textureImageId);		
		gl.glPopMatrix();
		
		}
		
		gl.glPushMatrix();
		gl.glColor3f(0.4f,0.8f,0.5f);  
		// Each torus bobs between y = 80 and y = 260; its ring radius grows with sizeMirror.
		gl.glTranslatef(-300, torusHeight1+90*(float) Math.sin(currentTime*3), -350); 
		gl.glRotatef(currentTime*13, 0,1,0);
		glut.glutSolidTorus(gl, 15.0f, 55.0f+sizeMirror, 61, 37);
		gl.glPopMatrix();
			
		gl.glPushMatrix();
		gl.glColor3f(0.8f,0.5f,0.9f); 
		gl.glTranslatef(-150,torusHeight1+ 90*(float) Math.sin(currentTime*4), -450); 
		gl.glRotatef(currentTime*24, 0,1,0);
		glut.glutSolidTorus(gl, 15.0f, 55.0f+sizeMirror, 61, 37);			
		gl.glPopMatrix();
				
		gl.glPushMatrix();
		gl.glColor3f(0.5f,0.9f,0.2f);   
		gl.glTranslatef(0, torusHeight1+90*(float) Math.sin(currentTime*2), 0); 
		gl.glRotatef(currentTime*9, 0,1,0);
		glut.glutSolidTorus(gl, 15.0f, 55.0f+sizeMirror, 61, 37);			 
		gl.glPopMatrix();
					
		gl.glColor3f(0.2f,0.2f,0.9f);
		// No push here: the outer push at the top of the method undoes this translation and
		// rotation.
		gl.glTranslatef(0, 90+heightMirror, -350); 

		gl.glRotatef(-currentTime*15, 0,1,1);			
		RendererObjects.cube(60+sizeMirror, 60+sizeMirror, 60+sizeMirror); 
		
		gl.glPopMatrix();
				
		if(screen){
			gl.glColor4f(0.7f,0.7f,0.7f,0.7f);
			
			gl.glColor4f(alphaValue,alphaValue,alphaValue,alphaValue);
			gl.glColor4f(0.7f,0.7f,0.7f,alphaValue);
			// The pane takes the light colour, with alphaValue as its opacity.
			gl.glColor4f(lightColor[0], lightColor[1],lightColor[2], alphaValue);
			// Depth writes are off while the pane is drawn, so it blends over what lies behind it
			// without blocking later draws at the same pixels.
			gl.glDepthMask(false);
			gl.glDisable(GL.GL_LIGHTING);
			gl.glEnable(GL.GL_BLEND);
			gl.glBlendFunc(GL.GL_SRC_ALPHA,GL.GL_ONE_MINUS_SRC_ALPHA); 
			// Same parameter-to-blend-equation mapping as for the floor in displayMirror2.
			int blendEquation = ((int)Math.max(parameter, -parameter)/5)%5;
			switch (blendEquation) {
				case 0:gl.glBlendEquation(GL.GL_FUNC_ADD);break;
				case 1:gl.glBlendEquation(GL.GL_MIN);break;
				case 2:gl.glBlendEquation(GL.GL_MAX);break;
				case 3:gl.glBlendEquation(GL.GL_FUNC_SUBTRACT);break;
				case 4:gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT);break;
			}
			gl.glBegin(GL.GL_QUADS);
				gl.glVertex3f(-extendX+thick, height, z);
				gl.glVertex3f(-extendX+thick, thick, z);
				gl.glVertex3f( extendX-thick, thick, z);
				gl.glVertex3f( extendX-thick, height, z);			
			gl.glEnd();
			gl.glDisable(GL.GL_BLEND);
			gl.glEnable(GL.GL_LIGHTING);
			gl.glDepthMask(true);
		}
	}
	/**
	 * Draws a two-sided frame in the current colour at z = -1, then a textured quad 95% of its
	 * size at z = 0.
	 */
	void drawScreen(float size, int texture){
		gl.glPushMatrix();
		gl.glBegin(GL.GL_QUADS);
			gl.glNormal3f(0, 0, 1);
			gl.glTexCoord2f(0, 1);//a 
			gl.glVertex3f(-size/2, size/2, -1);
			gl.glTexCoord2f(0, 0); //b
			gl.glVertex3f(-size/2, -size/2, -1);
				
			gl.glTexCoord2f(1, 0); // d
			gl.glVertex3f( size/2, -size/2, -1);
			gl.glTexCoord2f(1, 1);
			gl.glVertex3f( size/2, size/2, -1);
			
			// Reversed vertex order with the opposite normal makes this quad the back face, so
			// with back-face culling the frame is visible from both sides.
			gl.glNormal3f(0, 0, -1);
			gl.glTexCoord2f(1, 1); //a 
			gl.glVertex3f( size/2, size/2, -1);
			gl.glTexCoord2f(1, 0); //b
			gl.glVertex3f( size/2, -size/2, -1);
			
			gl.glTexCoord2f(0, 0); // d
			gl.glVertex3f(-size/2, -size/2, -1);		
			gl.glTexCoord2f(0, 1);
			gl.glVertex3f(-size/2, size/2, -1);
	     gl.glEnd();  // End Drawing The Frame 
    
	    
	     size *=0.95f;
	     // Lighting off and white colour make the texture appear unshaded; the quad's
	     // counter-clockwise order shows it only from the +z side.
	     gl.glDisable(GL.GL_LIGHTING);			
	    gl.glColor3f(1,1,1);
	  gl.glEnable(GL.GL_TEXTURE_2D);
	    gl.glBindTexture(GL.GL_TEXTURE_2D, texture);
	     gl.glBegin(GL.GL_QUADS);
				gl.glNormal3f(0, 0, 1);
				gl.glTexCoord2f(0, 1);//a 
				gl.glVertex3f(-size/2, size/2, 0);
				gl.glTexCoord2f(0, 0); //b
				gl.glVertex3f(-size/2, -size/2, 0);
					
				gl.glTexCoord2f(1, 0); // d
				gl.glVertex3f( size/2, -size/2, 0);
				gl.glTexCoord2f(1, 1);
				gl.glVertex3f( size/2, size/2, 0);				
	     gl.glEnd();  // End Drawing The Texture 
	    gl.glDisable(GL.GL_TEXTURE_2D);			
	    gl.glEnable(GL.GL_LIGHTING);						
		gl.glPopMatrix();
	}

}
