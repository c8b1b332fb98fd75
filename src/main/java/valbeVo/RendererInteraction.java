/*
 * Renders a lit JOGL scene and lets the user pick, move and resize its objects with mouse and
 * keyboard. display clears and draws either five animated GLUT solids, tagged with selection names
 * 2 to 6, or, in the edit level, a linked list of user-added InteractionObjects named from 2
 * upward; a ground quad named 1 appears only in the visible pass. A left click only records the
 * mouse position and sets picked, so the next display call runs renderPicking instead of the
 * visible pass. A selection pass there finds the nearest name, and a feedback pass yields that
 * object's window-space bounding box, which later frames outline. mouseMoved then applies mouse
 * deltas to the picked name's translation slots or list element, while keys move the camera or
 * light and toggle modes.
 */
package valbeVo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Random;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.util.BufferUtils;
import net.java.games.jogl.util.GLUT;

// The renderer class
// requires JOGL to be set up

public class RendererInteraction extends JoglWrapper
	                             implements GLEventListener, KeyListener,
                                            MouseListener, MouseMotionListener {

  static GLUT glut = new GLUT();
  /**
   * Last size given to reshape; drawRectangle uses windowHeight to flip feedback y values into its
   * top-down orthographic space.
   */
  int windowWidth;
  int windowHeight;

  RendererInteraction() {    // The Constructor
    super(gl, glu);
  }

  /**
   * Each object is wrapped in a pushed selection name and a matching pass-through token, so the
   * same call serves the visible pass, the selection pass and the feedback pass. renderAll is true
   * only when display calls it: it adds the ground quad (name 1) and the bounding-rectangle
   * outline, so neither takes part in picking or feedback. Names count up from 1, so the first
   * animated solid or the first list element gets 2.
   */
  void drawModels(boolean renderAll) {
    int modelName = 0;

    gl.glMatrixMode(GL.GL_MODELVIEW);
    gl.glPushMatrix();
    gl.glColor3f(0.0f, 0.0f, 0.9f);
    gl.glNormal3f(0.0f, 1.0f, 0.0f);
      // Name-stack calls have effect only in selection mode, so this reset matters only during
      // renderPicking.
      gl.glInitNames();
      modelName++;

    if (renderAll) {
      gl.glPushMatrix();
        gl.glPushName( modelName);
        gl.glPassThrough(modelName);
        gl.glBegin(GL.GL_QUADS);
          gl.glVertex3f(-100.0f, -25.0f, -100.0f);
          gl.glVertex3f(-100.0f, -25.0f, 100.0f);
          gl.glVertex3f(100.0f,  -25.0f, 100.0f);
          gl.glVertex3f(100.0f,  -25.0f, -100.0f);
        gl.glEnd();
        gl.glPopName();
      gl.glPopName();
    gl.glPopMatrix();
    }

    // In the edit level each list element gets the next name, so the head is 2, the second 3, and
    // so on; mouseMoved and the delete command rely on this numbering.
    if (insertNewObjectsLevel) for (InteractionObject run = interactionObjects; run != null; run = run.next) run.draw(++modelName);
    else {

      // draw and remember the object:   RED CUBE
      modelName++;
      gl.glPushMatrix();
        gl.glPushName( modelName);
        // The pass-through value marks where this object's primitives begin in the feedback
        // buffer; renderFeedBack(int,int) searches for it.
        gl.glPassThrough(modelName);
        // The offsets are indexed by selection name and accumulated by mouseMoved; Y is negated
        // because screen y grows downward, so moving the mouse down lowers the object.
        gl.glTranslatef(translateX[modelName], -translateY[modelName], translateZ[modelName]);
        gl.glColor3f(1.0f, 0.0f, 0.0f);
        // Height and, below, edge length vary with currentTime, the seconds since start computed
        // in displayFrameCount.
        gl.glTranslatef(0.0f, 40.0f + 40.0f * COS(currentTime*36), 0.0f);
        glut.glutSolidCube(gl,40.0f + 5.0f * COS(currentTime*360));
      gl.glPopName();
      gl.glPopMatrix();

      // draw and remember the object:   GREEN BALL
      modelName++;
      gl.glPushMatrix();
        gl.glPushName( modelName);
        gl.glPassThrough(modelName);
        gl.glTranslatef(translateX[modelName], -translateY[modelName], translateZ[modelName]);
        gl.glColor3f(0.0f, 1.0f, 0.0f);
        gl.glTranslatef(-60.0f, 40.0f + 40.0f * COS(currentTime*36), 40.0f * SIN(currentTime*72));
        glut.glutSolidSphere( glu, 25.0, 50, 50);
      gl.glPopName();
      gl.glPopMatrix();

      // draw and remember the object:   YELLOW CONE
      modelName++;
      gl.glPushMatrix();
        gl.glPushName( modelName);
        gl.glPassThrough(modelName);
        gl.glTranslatef(translateX[modelName], -translateY[modelName], translateZ[modelName]);
        gl.glColor3f(1.0f, 1.0f, 0.0f);
        // GLUT builds the cone along +z; turning -90 degrees about x points its axis up along +y.
        gl.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
        gl.glTranslatef(60.0f, 0.0f, -24.0f);
        glut.glutSolidCone( glu, 25.0, 30.0f + 30.0f * COS(currentTime*18), 50, 50);
      gl.glPopName();
      gl.glPopMatrix();

      // draw and remember the object:   MAGENTA TORUS
      modelName++;
      gl.glPushMatrix();
        gl.glPushName( modelName);
        gl.glPassThrough(modelName);
        gl.glTranslatef(translateX[modelName], -translateY[modelName], translateZ[modelName]);
        gl.glColor3f(1.0f, 0.0f, 1.0f);
        gl.glTranslatef(0.0f, 0.0f, 60.0f);
        gl.glRotatef(currentTime*36,0.0f,1.0f,0.0f);
        glut.glutSolidTorus(gl, 8.0,16.0, 50, 50);
      gl.glPopName();
      gl.glPopMatrix();

      // draw and remember the object:   CYAN OCTAHEDRON
      modelName++;
      gl.glPushMatrix();
        gl.glPushName( modelName);
        gl.glPassThrough(modelName);
        gl.glTranslatef(translateX[modelName], -translateY[modelName], translateZ[modelName]);
        gl.glColor3f(0.0f, 1.0f, 1.0f);
        gl.glTranslatef(60.0f * COS(currentTime*36), 0.0f, -60.0f);
        // Scales the unit GLUT octahedron by 25; GL_NORMALIZE, enabled in init, keeps its normals
        // unit length for lighting.
        gl.glScalef(25.0f,25.0f,25.0f);
        glut.glutSolidOctahedron(gl);
      gl.glPopName();
      gl.glPopMatrix();
    }

    // draw the bounding rectangle
    if (renderAll && boundingRect != null) drawRectangle(boundingRect);
    gl.glPopMatrix();
  }

  float parameter = 0.0f;
  boolean controlCamera = true;
  boolean exitJob = false;
  boolean showFrameRate = false;
  float lightPos[] = { 300.0f, 300.0f, 100.0f, 1.0f };
  float cameraPos[] = { 100.0f, 150.0f, 200.0f, 1.0f };

  /**
   * Maps a selection name to a label for the console log. Only the number is looked up, so in the
   * edit level names 2 to 6 still print the fixed solids' labels, and any name without a case gets
   * the generic label.
   */
  String objectName(int i) {
    switch (i) {
    case (1):  return("Rechteck");
    case (2):  return("Red Cube");
    case (3):  return("Green Ball");
    case (4): return("Yellow Cone");
    case (5): return("Magenta Torus");
    case (6):  return("Cyan Octahedron");

    case (21):  return("Scalable front side");
    case (22):  return("Scalable back side");
    case (23):  return("Scalable right side");
    case (24):  return("Scalable left side");
    case (25):  return("Scalable top side");
    case (26):  return("Scalable down side");

    case (27):  return("Scalable point 1");
    case (28):  return("Scalable point 2");
    case (29):  return("Scalable point 3");
    case (30):  return("Scalable point 4");
    case (31):  return("Scalable point 5");
    case (32):  return("Scalable point 6");
    case (33):  return("Scalable point 7");
    case (34):  return("Scalable point 8");

    case (99): return("Extra Hit");
    default: return("Object number " + i);
    }
  }

  /**
   * Starts a selection pass: saves the projection matrix, enters GL_SELECT and limits the view to
   * a widht by height pixel box around the cursor. AWT y runs down from the top while GL window y
   * runs up, so the pick centre uses viewport height minus yPos; with a 600-pixel viewport a click
   * at y 100 picks around GL y 500. The perspective matches reshape so hits line up with what is
   * shown, and resetModelviewView must follow to pop the saved matrix.
   */
  void setProjectionView(float xPos, float yPos, float widht, float height) {
    int viewport[] = new int[4];
    gl.glGetIntegerv(GL.GL_VIEWPORT, viewport);
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glPushMatrix();
      gl.glRenderMode(GL.GL_SELECT); // causes the buffer to be filled
      gl.glLoadIdentity();
      glu.gluPickMatrix(xPos, viewport[3] - yPos, widht, height, viewport);
      glu.gluPerspective(45.0, (float)viewport[2] / viewport[3], 1.0, 1000.0);
  }

  /**
   * Closes a setProjectionView call: restores the saved projection and leaves GL in modelview mode
   * for later drawing.
   */
  void resetModelviewView() {
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glPopMatrix();
    gl.glMatrixMode(GL.GL_MODELVIEW);
  }

  // to use the int as an unsigned int
  final long maxBinary = 4294967296L;  // = 2^32
  /**
   * GL writes selection depths as unsigned 32-bit values, which Java reads as int, so negatives
   * get 2^32 added back; the result is normalised to [0,1) and mapped through ff / (1 - ff), which
   * keeps the order for comparisons. E.g. the int -2147483648 becomes 2^31, ff 0.5 and a result of
   * 1.0, while 0 gives 0.
   */
  float objectZ(int i) {
    float f = i;
    if (i < 0) f = maxBinary + i;
    float ff = f/maxBinary;     // normalized
    return ff / (1.0f - ff);
  }

  /**
   * Capacity of the selection buffer in ints; if the hit records outgrow it, glRenderMode returns
   * a negative count and renderPicking reports no hit.
   */
  final int buffsize = 256;
  IntBuffer selectbuff = BufferUtils.newIntBuffer(buffsize);
  int lastlyHittedObject = 0;
  /**
   * Names that mark the eight scalable points; renderPicking turns name 27 into lastPoint 1, up to
   * 34 into 8.
   */
  final int minIndexPoint = 27;
  final int maxIndexPoint = 34;

  /**
   * Picks in a 6x6 pixel region around the mouse and keeps the hit with the smallest minimum depth
   * in pickedName. It also sets lastPoint when a scalable point name (27..34) is on a hit's name
   * stack, and rebuilds boundingRect from the feedback buffer for that closest hit.
   */
  public void renderPicking(float xPos, float yPos) {
    int hits = 0;
    // The selection buffer must be registered before setProjectionView enters GL_SELECT.
    gl.glSelectBuffer( buffsize, selectbuff);
    setProjectionView(xPos, yPos,6,6);

    drawModels(false);

    // Leaving selection mode returns the hit count and completes selectbuff; only then is the
    // projection restored.
    hits= gl.glRenderMode(GL.GL_RENDER);    
    resetModelviewView();

	// work on hits
    lastPoint = 0;
    // Starts at the largest float so the first hit's minimum depth always wins the comparison
    // below.
    pickedNameDistance = Float.MAX_VALUE;

    int displacement = 0;
    if (hits > 0) {
      // This feedback pass over the same models runs with the normal projection already restored,
      // so the bounding box comes out in whole-window coordinates.
      int size = renderFeedBack();

      // for all hits
      for (int i = 0; i < hits; i++) {
        // Each hit record is name count, min depth, max depth, then the names; 4*i assumes one
        // name per record and displacement adds the extra names of earlier records. E.g. if hit 0
        // has 2 names it spans 5 ints, displacement is 1 afterwards, and hit 1 starts at 4*1+1 =
        // 5.
        int noOfObjects = selectbuff.get(4 * i + displacement);
        float minDistance = objectZ(selectbuff.get(4 * i + 1 + displacement));
        float maxDistance = objectZ(selectbuff.get(4 * i + 2 + displacement));
        // Only the bottom name of each stack decides the closest object; deeper names are scanned
        // for scalable points.
        int firstName = selectbuff.get(4 * i + 3 + displacement);
        if (minDistance < pickedNameDistance) {
          pickedName = firstName;
          pickedNameDistance = minDistance;
        }
        // history
        System.out.print( "" + (1+i) + ". " + objectName(firstName));
        for (int k = 1; k < noOfObjects; k++) {
          displacement++;
          int name = selectbuff.get(4 * i + 3 + displacement);
          // A point name in a later hit overwrites an earlier one, whatever its depth.
          if (minIndexPoint <= name && name <= maxIndexPoint)
            lastPoint = name-minIndexPoint + 1;
          System.out.print(", " + objectName(name));
        }
        System.out.print(" ["+ ">" + minDistance + "," +  maxDistance + "<"+ "]" + "; ");
        System.out.println();
      }
      // The box is rebuilt from the feedback data of the closest name only.
      boundingRect = renderFeedBack(pickedName, size);
      System.out.println("lastPoint=" + lastPoint + ", closest = " + objectName(pickedName));
    }
    else {
      System.out.println("no hit");
      // With pickedName 0, mouseMoved ignores motion until the next hit.
      pickedName = 0;
    }
    System.out.flush();
    // One click therefore yields one picking pass.
    picked = false;
  }

  /**
   * Feedback capacity in floats; on overflow glRenderMode reports a negative size, the scan in
   * renderFeedBack(int,int) does not run and the box keeps its reset values.
   */
  final int FEED_BUFF_SIZE = 32*1024*10;

  /**
   * Window-space extent of the picked object's polygons: left and right hold min and max x, top
   * and bottom min and max y, front and back min and max depth.
   */
  class Rectangle {
    float left;
    float right;
    float top;
    float bottom;
    float front;
    float back;
  }
  /**
   * Single shared result: renderFeedBack(int,int) overwrites it in place and drawModels outlines
   * it in each visible frame.
   */
  Rectangle boundingRect = new Rectangle();
  FloatBuffer feedBackBuff = BufferUtils.newFloatBuffer(FEED_BUFF_SIZE);

  /**
   * Draws the models again in GL_FEEDBACK mode with 3D vertex output and returns how many floats
   * were written; the value returned on entering feedback mode is overwritten.
   */
  int renderFeedBack() {
    gl.glFeedbackBuffer(FEED_BUFF_SIZE, gl.GL_3D, feedBackBuff);
    int size = gl.glRenderMode(GL.GL_FEEDBACK);
    drawModels(false);
    size = gl.glRenderMode(GL.GL_RENDER);
    System.out.println("Number of Floats in FeedBack-Buffer = " + size);
    return size;
  }
  /**
   * Looks for a pass-through token carrying nChoice, then widens the box over every vertex of each
   * polygon token up to the next pass-through token, where the next object starts, or the end of
   * the data. The ±999999 starting values let the first vertex set all six bounds; if no marker
   * matches, those values are returned. E.g. a triangle with x 10, 40 and 25 leaves left 10 and
   * right 40.
   */
  Rectangle renderFeedBack(int nChoice, int size) {
    this.boundingRect.back = this.boundingRect.bottom = this.boundingRect.right =-999999.0f;
    this.boundingRect.front = this.boundingRect.top = this.boundingRect.left = 999999.0f;

	for (int i = 0; i < size; ) {
      if (feedBackBuff.get(i) == GL.GL_PASS_THROUGH_TOKEN &&
          feedBackBuff.get(i+1) == nChoice) {
        i += 2;
        while (i < size && feedBackBuff.get(i) != GL.GL_PASS_THROUGH_TOKEN) {
          if (feedBackBuff.get(i) == GL.GL_POLYGON_TOKEN) {
            // A polygon token is followed by its vertex count and then that many vertices of three
            // floats each: x, y and depth.
            int count = (int)feedBackBuff.get(++i);
            i++;
            for (int j = 0; j < count; j++) {
                // for each vertex of the polygon
              if (feedBackBuff.get(i) > boundingRect.right) boundingRect.right = feedBackBuff.get(i);
              if (feedBackBuff.get(i) < boundingRect.left) boundingRect.left = feedBackBuff.get(i);

              i++;
              if (feedBackBuff.get(i) > boundingRect.bottom) boundingRect.bottom = feedBackBuff.get(i);
              if (feedBackBuff.get(i) < boundingRect.top) boundingRect.top = feedBackBuff.get(i);

              i++;
              if (feedBackBuff.get(i) > boundingRect.back) boundingRect.back = feedBackBuff.get(i);
              if (feedBackBuff.get(i) < boundingRect.front) boundingRect.front = feedBackBuff.get(i);

              i++;
            }
          }
          else i++;
        }
        break;  // only the first matching pass-through marker is evaluated
      }
      else i++;
    }
    if (size > 0) System.out.println("(" + boundingRect.left + "," + boundingRect.bottom +
                                     ")-(" + boundingRect.right + "," + boundingRect.top +
                                     ")-(" + boundingRect.back + "," + boundingRect.front + ")");
    return boundingRect;
  }
  /**
   * Outlines the box in window pixels over the scene. The orthographic matrix puts y 0 at the top,
   * and windowHeight minus the feedback y, which counts from the bottom, maps back to the same
   * pixel row. Lighting is off so the loop is flat red, and both matrices are pushed and popped so
   * the caller's transforms survive.
   */
  void drawRectangle(Rectangle boundingRect) {
    int viewport[] = new int[4];
    gl.glGetIntegerv(GL.GL_VIEWPORT, viewport);
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glPushMatrix();
      gl.glLoadIdentity();
      gl.glOrtho(viewport[0], viewport[2], viewport[3], viewport[1], -1, 1);
      gl.glMatrixMode(GL.GL_MODELVIEW);
      gl.glPushMatrix();
        gl.glLoadIdentity();
        gl.glDisable(GL.GL_LIGHTING);
          gl.glColor3f(1.0f,0.0f,0.0f);
          gl.glBegin(GL.GL_LINE_LOOP);
            gl.glVertex2f(boundingRect.left, windowHeight - boundingRect.bottom);
            gl.glVertex2f(boundingRect.left, windowHeight - boundingRect.top);
            gl.glVertex2f(boundingRect.right, windowHeight - boundingRect.top);
            gl.glVertex2f(boundingRect.right, windowHeight - boundingRect.bottom);
          gl.glEnd();
        gl.glEnable(GL.GL_LIGHTING);
      gl.glPopMatrix();
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glPopMatrix();
    gl.glMatrixMode(GL.GL_MODELVIEW);
  }

  private int framecount = 0;
  private float textHeight = -10.0f;
  private long lastTime = System.currentTimeMillis();
  private long lastDeltaTime = System.currentTimeMillis();

  /**
   * Reference time for currentTime, which drives the animation in drawModels.
   */
  private long StartTime = System.currentTimeMillis();
  private float deltaTime = 0.0f;
  float currentTime = 0.0f;

  // display the frame rate
  private void displayFrameCount() {
    // Called first in each display, so currentTime (seconds since start) and deltaTime (seconds
    // since the previous frame) are current before any drawing. When enabled, about once a second
    // it prints frames over elapsed time, e.g. 120 frames in 1500 ms gives 80, and lists the held
    // keys.
    framecount++;
    long time = System.currentTimeMillis();
    currentTime = (time - StartTime) / 1000.0f;
    deltaTime = (time - lastDeltaTime) / 1000.0f;
    lastDeltaTime = time;

    if (showFrameRate && lastTime + 1000 < time) {
      // calculate frames per second
      System.out.print(1000.0f * framecount / (time - lastTime) + " Frames per Second, ");
      for (int i = 0; i < keyNumber; i++) System.out.print(", " + KeyEvent.getKeyText(lastKey[i]) + " [" + lastKey[i] + "]");
      
      System.out.println();

      lastTime = time;
      framecount = 0;
    }
  }

  private static boolean firstTime = true;
  private static drawFonts df;
  soundMidi sm;
  soundWaves sw;
  soundWaves sw2;
  soundWaves sw3;

  /**
   * Runs once the GL context exists: stores gl and glu for the other methods, registers this
   * object for input and sets fixed GL state.
   */
  public void init(GLDrawable drawable) {
    gl = drawable.getGL();
    glu = drawable.getGLU();

    // add the Listeners
    drawable.addKeyListener(this);
    drawable.addMouseListener(this);
    drawable.addMouseMotionListener(this);

    System.out.println("OpenGL-Version = "+gl.glGetString(GL.GL_VERSION));
    System.out.println("Game 1 Interaction");

    // Created with a provisional size; reshape passes the real window size.
    df = new drawFonts(gl, glu, 100, 100);
    gl.glClearColor( 0.3f, 0.1f, 0.4f, 1.0f );

    gl.glMatrixMode( GL.GL_MODELVIEW );
    gl.glLoadIdentity();
    gl.glTranslatef(2.0f, 4.0f, 6.0f);
    gl.glScalef(2, 4, 6);

    // Depth test, light 0 and colour-material lighting let the glColor3f calls colour the lit
    // solids.
    gl.glEnable( GL.GL_DEPTH_TEST );
    gl.glEnable( GL.GL_LIGHT0 );
    gl.glEnable( GL.GL_LIGHTING );
    gl.glEnable( GL.GL_COLOR_MATERIAL );
    gl.glEnable( GL.GL_NORMALIZE );

    gl.glShadeModel(GL.GL_SMOOTH);
    sw2 = new soundWaves( "wavData/AREYOUSURE.WAV", -0.5f, 40.0f);
    sw2.start();
  }

  /**
   * Rebuilds the projection on each resize with the same 45-degree perspective that
   * setProjectionView uses for picking; Math.max keeps the aspect division finite when the height
   * is 0.
   */
  public void reshape(GLDrawable drawable, int x, int y, int width, int height) {

    gl.glMatrixMode( GL.GL_PROJECTION );
    gl.glLoadIdentity();
    glu.gluPerspective( 45.0, (float)width / Math.max(height, 1), 1.0, 1000.0 );
    gl.glViewport(0, 0, width, height);

    windowHeight = height;
    windowWidth = width;

    if (df == null) df = new drawFonts(gl, glu, width, height);
    else df.setWidthHeight(width, height);
  }

  /**
   * Per-frame sequence: timing, camera, light, clear, then either the picking passes or the
   * visible pass. The light position is set after gluLookAt, so the view transforms it and it
   * stays fixed in world space while the camera moves.
   */
  public void display(GLDrawable drawable) {
    displayFrameCount();

    gl.glMatrixMode( gl.GL_MODELVIEW );
    gl.glLoadIdentity();

    // set camera position
    glu.gluLookAt(cameraPos[0],cameraPos[1],cameraPos[2], 0.0,0.0,0.0, 0.0,1.0,0.0);
    gl.glLightfv(gl.GL_LIGHT0, gl.GL_POSITION, lightPos);
    gl.glDisable(gl.GL_SCISSOR_TEST);
    gl.glClear( GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT );

    df.repaint(deltaTime);

    // A click recorded in mousePressed is handled here, while the GL context is current; in that
    // frame the models go only into the selection and feedback buffers.
    if (picked) {
      renderPicking(mouseX,mouseY);
      picked = false;
    }
    else drawModels(true);

    firstTime = false;

    gl.glFlush();

    // Exit waits until the end of a frame instead of happening inside the key handler.
    if (exitJob) System.exit(0);
  }

  public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged) {}

  /**
   * Drops the key from the held-key list, also when clearKey had negated it.
   */
  public void keyReleased(KeyEvent e) {
    removeKey(e.getKeyCode());
  }

  public void keyTyped(KeyEvent e) {}

  /**
   * Returns the held key code only when exactly one key is down, otherwise 0; mouseMoved uses it
   * so that Shift alone selects depth movement.
   */
  private int singleKey() {
    if (keyNumber != 1) return(0);
    else return (lastKey[0]);    
  }

  private boolean isKeyPressed(int key) {
    for(int i = 0; i < keyNumber; i++) if (lastKey[i] == key) return(true);
    return(false);
  }

  /**
   * Up to ten distinct held key codes in press order; insertKey ignores repeated presses of a held
   * key and presses beyond ten.
   */
  int lastKey[] = new int[10];
  int keyNumber = 0;
  void insertKey(int key) {
    for(int i = 0; i < keyNumber; i++) if (lastKey[i] == key) return;
    if (keyNumber >= lastKey.length) return;
    lastKey[keyNumber++] = key;
  }
  /**
   * Finds the key or its negated form, then shifts later entries down to keep the order; e.g. with
   * {16, 65} releasing 16 leaves {65} and keyNumber 1. Keys not in the list are ignored.
   */
  void removeKey(int key) {
    int i;
    for(i = 0; i < keyNumber; i++) if (lastKey[i] == key || lastKey[i] == -key) break;
    if (i >= keyNumber) return;
    for(int j = i + 1; j < keyNumber; j++) lastKey[j-1] = lastKey[j];
    keyNumber--;
  }
  /**
   * Negated entries no longer match singleKey or isKeyPressed, but removeKey still removes them on
   * release.
   */
  void clearKey(int key) {
    for(int i = 0; i < keyNumber; i++) if (lastKey[i] == key) lastKey[i] = -key;
  }

  /**
   * Records the key, then dispatches on the typed character and, separately, on the key code.
   * While drawFonts is in insert mode, characters go to its text instead of the command switch,
   * but the key-code switch still runs, so arrow keys keep moving the camera or light.
   */
  public void keyPressed(KeyEvent ke){
    insertKey(ke.getKeyCode());

    char key = ke.getKeyChar();
    if (df.isInsertMode()) df.appendCharacter(ke, key);
    else
      switch (key) {
      case '\u001B' :
      case 'q':
      case 'Q':
        exitJob = true;
        break;
      case 's' :
        if (sm != null) sm.stopMidi();
        break;
      // C and c choose whether the x, y, z and arrow keys move the camera or the light, in steps
      // of 5 units.
      case 'C' :
        controlCamera = true;
        break;
      case 'c' : 
        controlCamera = false;
        break;
      case 'i' : case 'I':
        showFrameRate = !showFrameRate; 
        break;
      case 'l' : case 'L':
        insertNewObjectsLevel = !insertNewObjectsLevel;
        break;
      case 'x' :
        if (controlCamera) cameraPos[0] += 5.0f;
        else lightPos[0] += 5.0f;
        break;
      case 'X' : 
        if (controlCamera) cameraPos[0] -= 5.0f;
        else lightPos[0] -= 5.0f;
        break;
      case 'y' :
        if (controlCamera) cameraPos[1] += 5.0f;
        else lightPos[1] += 5.0f;
        break;
      case 'Y' :
        if (controlCamera) cameraPos[1] -= 5.0f;
        else lightPos[1] -= 5.0f;
        break;
      case 'z' :
        if (controlCamera) cameraPos[2] += 5.0f;
        else lightPos[2] += 5.0f;
        break;
      case 'Z' : 
        if (controlCamera) cameraPos[2] -= 5.0f;
        else lightPos[2] -= 5.0f;
        break;
      case 'h' :
        // Replays the last click sound by constructing a new soundWaves from the old one's name,
        // pan and gain.
        if (sw != null) (sw = new soundWaves(sw.name, sw.pan, sw.gain)).start();
        break;
      case 'p' :
        // Steps position through 0, 0.5 up to 3.5 and wraps to 0, so the second argument runs from
        // -2 to 1.5; e.g. 3.5 becomes 0, giving -2.
        position = (position + 0.5f) % 4.0f;
        sw2 = new soundWaves("wavData/AREYOUSURE.WAV", position - 2.0f, 10.0f);
        sw2.start();
        break;

      case '\u00fc':
        // Negates the first held key so singleKey no longer reports it.
        if (keyNumber >= 1) clearKey(lastKey[0]);
        showFrameRate = !showFrameRate;
        break;
      }

    switch (ke.getKeyCode()) {
    // After this, typed characters are routed to drawFonts instead of the command switch.
    case KeyEvent.VK_INSERT:  //  Insert-Key
      df.setInsertMode(true);
      break;
    case KeyEvent.VK_LEFT:
      if (controlCamera) cameraPos[0] -= 5.0f;
      else lightPos[0] -= 5.0f;
      break;
    case KeyEvent.VK_DOWN: 
      if (controlCamera) cameraPos[2] += 5.0f;
      else lightPos[2] += 5.0f;
      break;
    case KeyEvent.VK_RIGHT: 
      if (controlCamera) cameraPos[0] += 5.0f;
      else lightPos[0] += 5.0f;
      break;
    case KeyEvent.VK_UP: 
      if (controlCamera) cameraPos[2] -= 5.0f;
      else lightPos[2] -= 5.0f;
      break;
    }
  }

  // for mouse-picking:
  int previousMousePosX = 0;
  int previousMousePosY = 0;
  int mouseX;
  int mouseY;

  /**
   * Selection name of the current pick, 0 when none; set by renderPicking, cleared by a right
   * click or a deletion, read by mouseMoved and the menu commands.
   */
  int pickedName;
  int transX;
  int transY;
  int rotateX;
  int rotateY;
  float pickedNameDistance;
  /**
   * Set by a left click and consumed by the next display call, which does the picking while the GL
   * context is current.
   */
  boolean picked = false;
  boolean insertMode = false;
  /**
   * Switches drawing and moving from the five fixed solids to the interactionObjects list; toggled
   * with l or L.
   */
  boolean insertNewObjectsLevel = false;
  String insertString = "";
  char outputString[] = new char[200];
  int  outputStringLenght = 0;
  float position = 0.0f;
  /**
   * 1 to 8 when the last pick hit a scalable point, else 0; the InteractionObject setters use it
   * to move a single point.
   */
  int lastPoint = 0;

  private JPopupMenu pop;
  private ActionListener listener;

  // get the picking started
  public void mousePressed(MouseEvent e) {

    //  Left Mouse Button
    if (e.getButton() == e.BUTTON1 && e.getClickCount() == 1) {
      // Picking waits for display; the stored position also becomes the base for mouseMoved
      // deltas.
      mouseX = previousMousePosX = e.getX();
      mouseY = previousMousePosY = e.getY();
      picked = true;
      sw = new soundWaves("wavData/ding.wav", -0.5f, 40.0f);
      sw.start();
    } 
    else
      // Right Mouse Button
      if (e.getButton() == e.BUTTON3) {
        // Dropping the pick stops mouseMoved from moving anything.
        pickedName = 0;
      }
      else
        if (e.getButton() == e.BUTTON2 && insertNewObjectsLevel) { // only in Edit-Mode!

          // Listener and popup are built on first use and then reused.
          if (listener == null) listener = new MenuItemActionListener(Main.pr.frame);
          if (pop == null) {
          pop = new JPopupMenu("Hello");
          pop.add(menuItem("add cube", listener, "cube added", 0, 0));
          pop.add(menuItem("add sphere", listener, "sphere added", 0, 0));
          pop.add(menuItem("add cone", listener, "cone added", 0, 0));
          pop.add(menuItem("add torus", listener, "torus added", 0, 0));
          pop.add(menuItem("add scalable", listener, "scalable added", 0, 0));
          pop.add(menuItem("resize", listener, "resized", 0, 0));
          pop.add(menuItem("delete", listener, "deleted", 0, 0));
          }
          pop.show((Component) e.getSource(), e.getX(), e.getY());
        }
  }
  /**
   * The action command identifies the entry to the listener; a mnemonic or accelerator of 0 means
   * none is set, and each caller here passes 0 for both.
   */
  private static JMenuItem menuItem ( String label,
                                      ActionListener listener,
                                      String command,
                                      int mnemonic,
                                      int acceleratorKey) 
  {
    JMenuItem item = new JMenuItem(label);
    item.addActionListener(listener);
    item.setActionCommand(command);
    if (mnemonic != 0) item.setMnemonic(mnemonic);
    if (acceleratorKey != 0) item.setAccelerator(KeyStroke.getKeyStroke(
                                                   acceleratorKey, ActionEvent.CTRL_MASK));
    return item;
  }


  private Random rand = new Random();
  private class MenuItemActionListener implements  ActionListener {
    Component parent;
    public MenuItemActionListener(Component parent) {this.parent = parent;}
    public void actionPerformed(ActionEvent e) {
      JMenuItem item = (JMenuItem)e.getSource();
      String cmd = item.getActionCommand();
      // Any command ends resize mode; only a valid resize command turns it back on.
      resizeObjects = false;

      // The new object is not kept here because its constructor appends it to the list; colour
      // channels are random in [0,1) and the position is the origin.
      if (cmd.compareTo("cube added") == 0) new InteractionObject(1, 50.0f, rand.nextFloat(), rand.nextFloat(),
                                                                          rand.nextFloat(), 0.0f, 0.0f, 0.0f);
      if (cmd.compareTo("sphere added") == 0) new InteractionObject(2, 25.0f, rand.nextFloat(), rand.nextFloat(), 
                                                                           rand.nextFloat(), 0.0f, 0.0f, 0.0f);
      if (cmd.compareTo("cone added") == 0) new InteractionObject(3, 25.0f, rand.nextFloat(), rand.nextFloat(), 
                                                                          rand.nextFloat(), 0.0f, 0.0f, 0.0f);
      if (cmd.compareTo("torus added") == 0) new InteractionObject(4, 25.0f, rand.nextFloat(), rand.nextFloat(), 
                                                                           rand.nextFloat(), 0.0f, 0.0f, 0.0f);
      if (cmd.compareTo("scalable added") == 0) new InteractionObject(5, 25.0f, rand.nextFloat(), rand.nextFloat(), 
                                                                           rand.nextFloat(), 0.0f, 0.0f, 0.0f);

      // Resizing needs a picked element in the edit level; mouseMoved then changes its sizes
      // instead of its position.
      if (cmd.compareTo("resized") == 0 && pickedName >= 1 && interactionObjects != null &&
          insertNewObjectsLevel) resizeObjects = true;
      if (cmd.compareTo("deleted") == 0 && pickedName >= 1 && interactionObjects != null &&
          insertNewObjectsLevel) {
        // The head carries name 2 and is unlinked directly; otherwise the walk stops at the
        // element before the picked one and unlinks its successor. E.g. for name 4 the loop runs
        // once, reaching the second element, and the third is unlinked.
        if (pickedName != 2) {
          InteractionObject run = interactionObjects;
          for (int i = 3; i < pickedName && run != null; i++) {run = run.next;}
          if (run != null && run.next != null) run.next = run.next.next;
          pickedName = 0;
        }
        else {
          interactionObjects = interactionObjects.next;
          pickedName = 0;
        }
      }
    }
  }

  boolean resizeObjects = false;
  public void mouseReleased(MouseEvent e) {
  }
  public void mouseClicked(MouseEvent e) {
  }
  public void mouseEntered(MouseEvent e) {
  }
  public void mouseExited(MouseEvent e) {
  }

  /**
   * Per-name offsets of the fixed solids (drawModels uses names 2 to 6); mouseMoved writes only
   * names 1 to 16, inside the 17 slots.
   */
  int translateX[] = new int[17];
  int translateY[] = new int[17];
  int translateZ[] = new int[17];

  // move or resize the picked object
  public void mouseMoved(MouseEvent e){

    // Motion without a button is used, so a picked object follows the mouse until the pick is
    // cleared.
    int x = e.getX();  // get current mouse position
    int y = e.getY();

    // Deltas are measured from the previous event or click, since both mousePressed and the end of
    // this method store the position.
    int deltaX = x - previousMousePosX;
    int deltaY = y - previousMousePosY;

    if (insertNewObjectsLevel) {
      if (interactionObjects != null) {
        if (pickedName < 1) resizeObjects = false;
        else {
          InteractionObject run = interactionObjects;
          // Walks to the element drawn with name pickedName; i starts at 2 because the head
          // carries name 2.
          int i = 2;
          for (; i < pickedName && run != null; i++) run = run.next;
          if (run != null) {
            if (resizeObjects) {
              // Horizontal motion changes size and vertical motion size2, one unit per 3 pixels;
              // e.g. 6 pixels to the right adds 2.
              run.size += deltaX / 3.0f;
              run.size2 += deltaY / 3.0f;
            }
            else {
              // with only the shift key held, move along Z
              if (singleKey() == KeyEvent.VK_SHIFT) run.setZ(deltaY);
              else {
                // deltaX / 2 is integer division, so 3 pixels move 1 unit and 1 pixel moves none.
                run.setX(deltaX / 2);
                run.setY(deltaY);
              }
            }
          }
        }
      }
    }
    else {
      if (pickedName < 1 || pickedName > 16) ;  // no hit! do nothing
      else 
        if (singleKey() == KeyEvent.VK_SHIFT) translateZ[pickedName] += deltaY;
        else {
          translateX[pickedName] += deltaX / 2;
          translateY[pickedName] += deltaY;
        }
    }

    // remember current mouse position
    previousMousePosX = x;
    previousMousePosY = y;
  }

  public void mouseDragged(MouseEvent e){
  }

  /**
   * Head of the singly linked list drawn in the edit level; elements append themselves at the
   * tail.
   */
  InteractionObject interactionObjects = null;
  /**
   * One user-added shape: type 1 cube, 2 sphere, 3 cone, 4 torus, 5 scalable Vertices object; size
   * and size2 start equal and only resizing makes them differ.
   */
  class InteractionObject {
    /**
     * Walks to the tail on each append, so list order equals creation order and therefore
     * selection-name order.
     */
    void appendthis() {
      if (interactionObjects != null) {
        InteractionObject run = interactionObjects;
        while (run.next != null) {
          run = run.next;
        }
        run.next = this;
      }
      else interactionObjects = this;
    }
    InteractionObject next = null;
    int type = 0;
    float size;
    float size2;
    float red;
    float green;
    float blue;
    float x;
    float y;
    float z;
    Vertices scalable;

    InteractionObject(int type, float size, float red, float green, float blue, float x, float y, float z) {
      this.type = type;
      this.size2 = this.size = size;
      this.red = red;
      this.green = green;
      this.blue = blue;
      this.x = x;
      this.y = y;
      this.z = z;
      appendthis();
      // Only the scalable type owns a Vertices object; other types keep scalable null.
      if (type == 5) scalable = new Vertices(gl, glu, glut, size);
    }
    public void setX(float x) { 
      // When the last pick hit a scalable point (the outer lastPoint is non-zero), motion moves
      // that point; otherwise the whole object moves and the Vertices point index is cleared.
      if (type == 5 && lastPoint != 0) {
        if (scalable != null) {
          scalable.setX(lastPoint, x);}}
      else {
        this.x += x;
        if (scalable != null) scalable.lastPoint = 0;
      }
    }

    public void setY(float y) { 
      if (type == 5 && lastPoint != 0) {
        if (scalable != null) {
          // y is negated for the point, matching the -y translation in draw.
          scalable.setY(lastPoint, -y);}}
      else {
        this.y += y;
        if (scalable != null) scalable.lastPoint = 0;
      }
    }

    public void setZ(float z) { 
      if (type == 5 && lastPoint != 0) {
        if (scalable != null) {
          scalable.setZ(lastPoint, z);}}
      else {
        this.z += z;
        if (scalable != null) scalable.lastPoint = 0;
      }
    }

    /**
     * Same as the other constructor, but with a fixed mid-grey colour.
     */
    InteractionObject(int type, float size, float x, float y, float z) {
      this.type = type;
      this.size2 = this.size = size;
      this.red = 0.5f;
      this.green = 0.5f;
      this.blue = 0.5f;
      this.x = x;
      this.y = y;
      this.z = z;
      appendthis();
      if (type == 5) scalable = new Vertices(gl, glu, glut, size);
    }

    /**
     * Wraps the shape in its selection name and pass-through token like the fixed solids, so
     * picking and feedback treat both alike. For the cone size is the base radius and size2 the
     * height; for the torus size2/2 is passed as the inner radius and size as the outer.
     */
    public void draw(int modelName) {
      gl.glPushMatrix();
        gl.glPushName( modelName);
        gl.glPassThrough( modelName);
        gl.glTranslatef( x, -y, z);
        gl.glColor3f(red, green, blue);
        switch (type) {
        case (1):
          glut.glutSolidCube(gl, size);break;
        case (2):
          glut.glutSolidSphere( glu, size, 50, 50);break;
        case (3):
          glut.glutSolidCone( glu, size, size2, 50, 50);break;
        case (4):
          glut.glutSolidTorus( gl, size2/2, size, 50, 50);break;
        case (5):
          if (scalable != null) scalable.draw(); break;
          default : break;
        }
      gl.glPopName();
      gl.glPopMatrix();
    }
  }
}
