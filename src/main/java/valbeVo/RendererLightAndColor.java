/*
 * Renders one of several interactive OpenGL lighting demonstrations through JOGL: ambient,
 * emissive, directional, point and spot light, alpha blending, fog, and animated mirror scenes
 * with a live camera texture. The static scene number is picked from a list when the object is
 * constructed, and it steers both the one-time setup in init and the per-frame switch in
 * DrawModels. Each display call runs RenderScene, which sets the camera, clears the buffers, draws
 * the chosen scene and then advances the frame clock. keyPressed changes the shared fields (light
 * and material colours, positions, attenuation, spot angle, fog and mirror settings), and the next
 * frame reads them. init must run before any drawing, because it fetches gl and glu from the
 * drawable, and for the mirror scenes it allocates the pixel buffer and texture name that
 * displayCamera reads.
 */
package valbeVo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.ByteBuffer;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.util.GLUT;

/**
 * Serves as both the GL event listener and the key listener for the same drawable: init registers
 * this object for key events, so key handlers and render methods share every field below without
 * any synchronisation.
 */
public class RendererLightAndColor extends JoglWrapper implements GLEventListener,
    KeyListener {
  /**
   * A single GLUT helper shared by all instances, used for the spheres, cubes and tori.
   */
  static GLUT glut = new GLUT();
 

  /**
   * Both constructor arguments to the superclass are null; the scene is asked for here, so the
   * choice is fixed before init reads currentScene.
   */
  RendererLightAndColor() {
    super(null, null);
    getCurrentScene();
  }
  /**
   * Static, so every instance renders the same scene; 5 is only the value before the dialog
   * overwrites it.
   */
  static int currentScene = 5;
  /**
   * Shows the labels in a selection list and stores the chosen position plus one, so the list
   * order must match the case numbers in DrawModels and init: picking "3: Directional Light" at
   * index 2 yields scene 3.
   */
  public static void getCurrentScene(){
    Object possibleValues[] =
    {
        "1: Ambient Light",
        "2: Emissive Light",
        "3: Directional Light",
        "4: Positional Light",
        "5: Spotlight",
        "6: Blend",
        "7: Fog",
        "8: Mirror",
        "9: Mirror 2",
        "10: Camera Test",
    };
    currentScene = 1 + selectByList(
       possibleValues, "Select a Function", "OpenGL Color and Light in Jogl");
  }

   /**
    * Draws the geometry for scene auswahl; each case sets its own global ambient, light 0 and
    * material state, because OpenGL keeps that state from the previous frame. Numbers without a
    * case fall to default and draw nothing. Cases 14, 15 and 33 have no entry in the list offered
    * by getCurrentScene.
    */
   void DrawModels(int auswahl) {
     gl.glNormal3f(0.0f, 1.0f, 0.0f);   // normal vector of ground
     gl.glTranslatef(0, 0,0);
     switch (auswahl) {
       default:
         break;
       case 1:           // only ambient model

         // The global ambient term takes lightColor, while the sphere's colour comes from glColor,
         // which GL_COLOR_MATERIAL (enabled in init) feeds into the material.
         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,lightColor);

         gl.glColor3fv(MaterialColor);

         glut.glutSolidSphere(glu, 30.0, 50, 50);

         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         gl.glColor3f(0.4f, 0.4f, 0.2f);
         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         gl.glVertex3f( -100,  25, -20); // this polygon is the ambient background wall.
         gl.glVertex3f( -100, -25, -20);
         gl.glVertex3f(    100, -25, -20);
         gl.glVertex3f(    100,  25, -20);
         gl.glEnd(); // end of polygon object

         gl.glFlush();
         break;
       case 2:           // only "emissive" model
         // Global ambient and glColor are both zeroed, so the sphere's look comes from the
         // emission set next rather than from reflected light.
         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,this.nullFloat);
         gl.glColor3fv(nullFloat);
        setEmission(lightColor);
         glut.glutSolidSphere( glu, 30.0f, 50, 50);

         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         // Material state persists between draws, so the emission passed for the sphere is
         // replaced with nullFloat here before the wall is drawn.
         setEmission(nullFloat);
         gl.glColor3fv(MaterialColor);
         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         gl.glVertex3f( -100,  25, -20); // this polygon is the ambient background wall.
         gl.glVertex3f( -100, -25, -20);
         gl.glVertex3f(    100, -25, -20);
         gl.glVertex3f(    100,  25, -20);
         gl.glEnd(); // end of polygon object

         gl.glFlush();
         break;
       case 3: // directional light

         // The global ambient is zeroed so only light 0, configured next with lightColor for all
         // three terms, lights the spheres.
         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,this.nullFloat);
         setLight(0, GL.GL_AMBIENT,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_DIFFUSE,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_SPECULAR, lightColor[0], lightColor[1], lightColor[2]);
         setParallel( 0,  lightPos);
         // Three spheres in a row: centre with full material colour, right at x = 70 with black
         // colour and only a specular term, left at x = -70 with colour, specular and the
         // shininess array. Each push/pop pair keeps the translation from leaking into the next
         // sphere.
         gl.glPushMatrix();
         gl.glColor3fv(MaterialColor);
         setMaterial(MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(70,0,0);
         gl.glColor3fv(nullFloat);
         setMaterial(nullFloat);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(-70,0,0);
         gl.glColor3fv(MaterialColor);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         setMaterial(GL.GL_SHININESS, shininess);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         // Shininess is set back to 5 after the left sphere, so later objects, and the next
         // frame's centre sphere, do not inherit the user's shininess value.
         setMaterial(GL.GL_SHININESS, 5f);
         gl.glPopMatrix();

         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         gl.glColor3f(0.7f, 0.7f, 0.7f);
         // Light 0 is configured again with another set of values before the wall, so the wall is
         // lit differently from the spheres above.
         setLight(0, 0.3f, 0.3f, 0.15f, 0.3f, 0.3f, 0.15f, 0,0,0);

         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         gl.glVertex3f( -100,  25, -20); // this polygon is the background wall.
         gl.glVertex3f( -100, -25, -20);
         gl.glVertex3f(    100, -25, -20);
         gl.glVertex3f(    100,  25, -20);
         gl.glEnd(); // end of polygon object

         gl.glFlush();
         break;
       case 4:
         // A 10-unit cube drawn at lightPos marks where the light sits; it is drawn while the
         // global ambient still equals lightColor, before that ambient is zeroed below.
         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,lightColor);
         gl.glPushMatrix();
         gl.glTranslatef(lightPos[0],lightPos[1],lightPos[2]); 
         setMaterial( MaterialColor); 
         glut.glutSolidCube(gl,10f);     
         gl.glPopMatrix();         
        
         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, nullFloat);
         setLight(0, GL.GL_AMBIENT,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_DIFFUSE,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_SPECULAR, lightColor[0], lightColor[1], lightColor[2]);
         // The point light's strength falls off as 1 / (konstanteAtten + linearAtten·d +
         // quadraticAtten·d²); with k = 1, l = 0.001 and d = 100 the factor is 1/1.1, about 0.91.
         // The k/l/q keys change these values.
         setPoint( 0, lightPos,    konstanteAtten,linearAtten,quadraticAtten);
         gl.glPushMatrix();
         gl.glColor3fv(MaterialColor);
         setMaterial(MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(70,0,0);
         gl.glColor3fv(nullFloat);
         setMaterial(nullFloat);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(-70,0,0);
         gl.glColor3fv(MaterialColor);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         setMaterial(GL.GL_SHININESS, shininess);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         setMaterial(GL.GL_SHININESS, 5f);
         gl.glPopMatrix();

         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         gl.glColor3f(0.7f, 0.7f, 0.7f);
         setLight(0, 0.3f, 0.3f, 0.15f, 0.3f, 0.3f, 0.15f, 0,0,0);

         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         gl.glVertex3f( -100,  25, -20); // this polygon is the background wall.
         gl.glVertex3f( -100, -25, -20);
         gl.glVertex3f(    100, -25, -20);
         gl.glVertex3f(    100,  25, -20);
         gl.glEnd(); // end of polygon object

         gl.glFlush();

         break;
       case 5:           // spotlight

         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,lightColor);
         gl.glPushMatrix();
         gl.glTranslatef(lightPos[0],lightPos[1],lightPos[2]); 
         setMaterial( MaterialColor); 
         glut.glutSolidCube(gl,10f);     
         gl.glPopMatrix();                 

         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, nullFloat);
         setLight(0, GL.GL_AMBIENT,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_DIFFUSE,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_SPECULAR, lightColor[0], lightColor[1], lightColor[2]);
         // Spotlight at lightPos aimed down the negative z axis; angle is the cutoff in degrees
         // (the a/A keys keep it between 0 and 90) and exponent sharpens the falloff toward the
         // cone's edge.
         setSpot( 0, lightPos[0], lightPos[1], lightPos[2],
                  0,0,-1, angle, exponent, konstanteAtten, linearAtten, quadraticAtten);

         gl.glPushMatrix();
         gl.glColor3fv(MaterialColor);
         setMaterial(MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(70,0,0);
         gl.glColor3fv(nullFloat);
         setMaterial(nullFloat);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(-70,0,0);
         gl.glColor3fv(MaterialColor);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         setMaterial(GL.GL_SHININESS, shininess);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         setMaterial(GL.GL_SHININESS, 5f);
         gl.glPopMatrix();


         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         gl.glColor3f(0.6f, 0.6f, 0.3f);

         // Fixed-function lighting is computed only at vertices, so the wall is split into small
         // quads for the spot's circle to show: x runs -100..90 in steps of 10 and y runs -25..20
         // in steps of 5, giving 20 × 10 = 200 quads.
         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         for (int x = -100; x < 100; x += 10) {
           for (int y = -25; y < 25; y+= 5) {
             gl.glVertex3f( x,  y+5, -20); // this polygon is the background wall.
             gl.glVertex3f( x, y, -20);
             gl.glVertex3f(x+10, y, -20);
             gl.glVertex3f(x+10,  y + 5, -20);
           }
         }
         gl.glEnd(); // end of polygon object

         gl.glFlush();

         break;
       case 6:           // blending + transparency

         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,lightColor);
         gl.glPushMatrix();
         gl.glTranslatef(lightPos[0],lightPos[1],lightPos[2]); 
         setMaterial( MaterialColor); 
         glut.glutSolidCube(gl,10f);     
         gl.glPopMatrix();            
         
         // Unlike the neighbouring scenes, this one sets an ambient level of 0.2 instead of
         // zeroing the global ambient.
         setAmbient(0.2f);
         setLight(0, GL.GL_AMBIENT,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_DIFFUSE,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_SPECULAR, lightColor[0], lightColor[1], lightColor[2]);
         setSpot( 0, lightPos[0], lightPos[1], lightPos[2],
                  0,0,-1, angle, exponent, konstanteAtten, linearAtten, quadraticAtten);

         gl.glPushMatrix();
         gl.glColor3fv(MaterialColor);
         setMaterial(MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(70,0,0);
         gl.glColor3fv(nullFloat);
         setMaterial(nullFloat);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(-70,0,0);
         gl.glColor3fv(MaterialColor);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         setMaterial(GL.GL_SHININESS, shininess);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         setMaterial(GL.GL_SHININESS, 5f);
         gl.glPopMatrix();

         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         gl.glColor3f(1.0f, 1.0f, 1.0f);

         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         for (int x = -100; x < 100; x += 10) {
           for (int y = -25; y < 25; y+= 5) {
             gl.glVertex3f( x,  y+5, -20); // this polygon is the background wall.
             gl.glVertex3f( x, y, -20);
             gl.glVertex3f(x+10, y, -20);
             gl.glVertex3f(x+10,  y + 5, -20);
           }
         }
         gl.glEnd(); // end of polygon object

         // Translucent spheres are drawn after all opaque geometry, so the colour buffer already
         // holds what they blend over; alphaValue (u/U keys) goes in as the colour's alpha.
         gl.glPushMatrix(); // store transformation matrix on stack

         gl.glEnable(GL.GL_BLEND); // enable transparency
         gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
         gl.glColor4f(MaterialColor[0],MaterialColor[1],MaterialColor[2],alphaValue);
         setMaterial(MaterialColor);

         // The loop runs for x = -60, -20, 20, 60, four spheres, and each step moves by (40, -20,
         // 0), so the centres are (-60,30,70), (-20,10,70), (20,-10,70) and (60,-30,70); x only
         // counts iterations.
         gl.glTranslatef( -60,30, 70);
         for (int x = -60; x <= 60; x += 40) {
           glut.glutSolidSphere( glu, 10.0f, 50, 50);
           gl.glTranslatef(40,-20,0);
         }
         gl.glDisable(GL.GL_BLEND); // disable transparency

         gl.glPopMatrix();

         gl.glFlush();

         break;
       case 7: // Fog
         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,lightColor);
         gl.glPushMatrix();
         gl.glTranslatef(lightPos[0],lightPos[1],lightPos[2]); 
         setMaterial( MaterialColor); 
         glut.glutSolidCube(gl,10f);     
         gl.glPopMatrix();                 

         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, nullFloat);
         setLight(0, GL.GL_AMBIENT,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_DIFFUSE,  lightColor[0], lightColor[1], lightColor[2]);
         setLight(0, GL.GL_SPECULAR, lightColor[0], lightColor[1], lightColor[2]);
         setPoint( 0, lightPos,    konstanteAtten,linearAtten,quadraticAtten);
         // fogCount, cycled by the v key, picks the fog formula. Linear fog uses the start 100 and
         // end 300 set in init and ignores density. The exponential modes use fogParameter/100, so
         // the default 0.5 gives 0.005 and e^(-0.005·200) ≈ 0.37 of an object's colour survives at
         // distance 200.
         gl.glEnable(GL.GL_FOG);
         if (fogCount == 0) {
           gl.glFogi(GL.GL_FOG_MODE, GL.GL_LINEAR);
           gl.glFogf(GL.GL_FOG_DENSITY, fogParameter);
         } else if (fogCount == 1) {
           gl.glFogi(GL.GL_FOG_MODE, GL.GL_EXP);
           gl.glFogf(GL.GL_FOG_DENSITY, fogParameter/100);
         } else if (fogCount == 2){
           gl.glFogi(GL.GL_FOG_MODE, GL.GL_EXP2);
           gl.glFogf(GL.GL_FOG_DENSITY, fogParameter/100);
         }
         
         gl.glPushMatrix();
         gl.glColor3fv(MaterialColor);
         setMaterial(MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(70,0,0);
         gl.glColor3fv(nullFloat);
         setMaterial(nullFloat);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();

         gl.glPushMatrix();
         gl.glTranslatef(-70,0,0);
         gl.glColor3fv(MaterialColor);
         setMaterial(GL.GL_SPECULAR, MaterialColor);
         setMaterial(GL.GL_SHININESS, shininess);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         setMaterial(GL.GL_SHININESS, 5f);
         gl.glPopMatrix();

         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         gl.glColor3f(0.7f, 0.7f, 0.7f);
         setLight(0, 0.3f, 0.3f, 0.15f, 0.3f, 0.3f, 0.15f, 0,0,0);

         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         gl.glVertex3f( -100,  25, -20); // this polygon is the background wall.
         gl.glVertex3f( -100, -25, -20);
         gl.glVertex3f(    100, -25, -20);
         gl.glVertex3f(    100,  25, -20);
         gl.glEnd(); // end of polygon object
         // Fog is switched off again after the wall so that no other scene keeps it.
         gl.glDisable(GL.GL_FOG);

         gl.glFlush();
         break;
         // Mirror and camera scenes do their own clearing and drawing and rely on the buffers and
         // texture name that init prepares for scenes 8 to 10.
         case 8: displayMirror1();break;
         case 9: displayMirror2(false);break;
         case 10: displayCamera();break;
         case 14:
           setParallel( 0,  lightPos[0], lightPos[1], lightPos[2]);
           gl.glColor3f(0.8f, 0.8f, 0.4f);
           glut.glutSolidSphere(glu, 30.0, 50, 50);
           
           gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
           gl.glColor3f(1.0f, 1.0f, 1.0f);
           gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
           gl.glVertex3f( -100,  25, -20); // this polygon is the background wall.
           gl.glVertex3f( -100, -25, -20);
           gl.glVertex3f(    100, -25, -20);
           gl.glVertex3f(    100,  25, -20);
           gl.glEnd(); // end of polygon object
           gl.glFlush();
           break;
         
         case 15:
           // The constant attenuation is parameter/100, so pressing P twenty times (parameter 100)
           // gives 1.
           setPoint( 0, lightPos[0], lightPos[1], lightPos[2], parameter/100, 0,0);
           gl.glColor3f(0.8f, 0.8f, 0.4f);
           glut.glutSolidSphere(glu, 30.0, 50, 50);
               
           gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
           gl.glColor3f(1.0f, 1.0f, 1.0f);
           gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
           gl.glVertex3f( -100,  25, -20); // this polygon is the background wall.
           gl.glVertex3f( -100, -25, -20);
           gl.glVertex3f(    100, -25, -20);
           gl.glVertex3f(    100,  25, -20);
           gl.glEnd(); // end of polygon object
           gl.glFlush();
           
           break;
           
           
       case 33:
         gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,nullFloat);
         // The ambient, diffuse and specular flags choose which of light 0's terms are set this
         // frame; a term left unset keeps its value from earlier frames.
         if (this.ambient)
           setLight(0, GL.GL_AMBIENT,  lightColor[0], lightColor[1], lightColor[2]);
         if (this.diffuse)
           setLight(0, GL.GL_DIFFUSE,  lightColor[0], lightColor[1], lightColor[2]);
         if (this.specular)
           setLight(0, GL.GL_SPECULAR, lightColor[0], lightColor[1], lightColor[2]);
         setParallel( 0, lightPos[0], lightPos[1], lightPos[2]);
         gl.glEnable(GL.GL_LIGHTING);
         gl.glEnable(GL.GL_LIGHT0);
         gl.glColor3f(1.0f,1.0f,1.0f);
         
         setMaterial(GL.GL_DIFFUSE, 0f,0f,0f);
         setMaterial(GL.GL_SPECULAR, 0f,0f,0f);
         setMaterial(GL.GL_SHININESS, 0f,0f,0f);
         setEmission(GL.GL_FRONT, 0f,0f,0f);
         setMaterial(GL.GL_AMBIENT, 0f,0f,0f);
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, nullFloat);
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR, nullFloat);
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT, nullFloat);
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, nullFloat);
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION, nullFloat);
         // The translations add up: the first sphere sits at the origin, the second at x = -70,
         // and the third at -70 + 140 = +70, all undone by the pop.
         gl.glPushMatrix();
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT, this.MaterialColor);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glTranslatef(-70, 0, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT, nullFloat);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glTranslatef(140, 0, 0);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, nullFloat);
         glut.glutSolidSphere( glu,30.0f, 50, 50);
         gl.glPopMatrix();
         
         gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
         gl.glColor3f(0.7f, 0.7f, 0.7f);
         setLight(0, 0.7f, 0.7f, 0.7f, 0,0,0, 0,0,0);
         gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
         gl.glVertex3f( -100,  25, -20); // this polygon is the background wall.
         gl.glVertex3f( -100, -25, -20);
         gl.glVertex3f(    100, -25, -20);
         gl.glVertex3f(    100,  25, -20);
         gl.glEnd(); // end of polygon object
                       
         gl.glFlush();
         break;
     } // switch
   } // DrawModels

   /**
    * Updated by reshape and used for the viewport and for the centre of the region that
    * displayCamera reads back.
    */
   int windowWidth = 800, windowHeight = 600;
   /**
    * Changed in steps of 5 by P/p; it picks the blend equation in the mirror scenes and the
    * constant attenuation in case 15.
    */
   float parameter = 0;
   /**
    * Chooses what the x/y/z and arrow keys move: 0 the camera, 1 the light, 2 the model camera (c,
    * C and space set it).
    */
   int controlCamera = 0;
   /**
    * Set by the Escape key; RenderScene ends the process after the next frame is drawn.
    */
   boolean exitJob = false;
   boolean ambient = true;
   boolean diffuse = true;
   boolean specular = false;
     
   /**
    * The fourth component is 1, so when the array is passed directly to GL_POSITION OpenGL treats
    * the light as positional; setArray never changes it.
    */
   float[] lightPos = new float[] { 100,  100, 100, 1};            // Light Position
   float[] lightColor = new float[] { 1.0f, 1.0f, 1.0f, 1.f};
   float[] MaterialColor = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
   float[] cameraPos = new float[] { 10,0,200, 1};
   /**
    * Only the first element is changed by the s/S keys; the whole array is handed to the material
    * call.
    */
   float[] shininess = new float[] { 10,0,0, 1};
   /**
    * final fixes only the reference; the arrays stay writable. nullFloat is black with alpha 1,
    * nullFloat0 black with alpha 0.
    */
   final float[] nullFloat = new float[] { 0,0,0, 1};
   final float[] nullFloat0 = new float[] { 0,0,0, 0};
   float konstanteAtten = 1;
   float linearAtten = 0;
   float quadraticAtten = 0;
   float angle = 10;
   float exponent = 1;
   float alphaValue = 0.5f;
   
   /**
    * The modelview is reset every frame and the camera at cameraPos looks at the origin with y up;
    * the viewport is set again each frame from the size that reshape stored.
    */
   void RenderScene() {
     gl.glMatrixMode(GL.GL_MODELVIEW);
     gl.glLoadIdentity();
     glu.gluLookAt(
         cameraPos[0], cameraPos[1], cameraPos[2], 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
     // viewport
     gl.glViewport(0, 0, windowWidth, windowHeight);

     gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

     // The frame clock is advanced only after drawing, so animations in this frame use the
     // currentTime and deltaTime measured at the end of the previous frame.
     DrawModels(currentScene);

     gl.glFlush();

     displayFrameCount();

     // Exiting after the flush lets the frame that saw the Escape key finish drawing.
     if (exitJob) System.exit(0);

   } // RenderScene

   /**
    * Frames counted since the last rate printout; reset each time a rate is printed.
    */
   private int framecount = 0;

   private long lastTime = System.currentTimeMillis(),
       StartTime = System.currentTimeMillis();
   float currentTime = 0; 
   float deltaTime = 0; 

   private static EditColumn editColumn = null;
   static boolean doEdit = false;
       
   /**
    * Keeps currentTime as seconds since start and deltaTime as the change since the previous call,
    * which drive all animation. Once more than a second has passed since lastTime it prints the
    * rate: 75 frames over 1250 ms prints 60.
    */
   private void displayFrameCount () {

     framecount++;
     float nextTime = (System.currentTimeMillis() - StartTime)/1000f;
     deltaTime = nextTime - currentTime;
     currentTime = nextTime;
     long time = System.currentTimeMillis (); // Now
     if (lastTime+1000 < time) {
       System.out.println (framecount*1000.0f / (time-lastTime) + " Frames per Second");
       lastTime = time;
       framecount = 0;
     }
   }

   /**
    * Used both as the clear colour and as the fog colour, so distant fogged objects fade into the
    * background.
    */
   float [] backgroundColor = new float[] { 0.3f, 0.1f, 0.4f, 1};

   TextureContainer textures;
   /**
    * Writes up to three components and never the fourth, so the w of positions and the alpha of
    * colours stay as they were; shorter arrays are filled only as far as their length.
    */
   void setArray(float x, float y, float z, float [] v) {
     if (v.length >= 1) v[0] = x;
     if (v.length >= 2) v[1] = y;
     if (v.length >= 3) v[2] = z;
   }
   
   String [] texturesNames = new String [] {
       "images/Dinosaur-01.gif",
       "images/bricks2.jpg",
       "images/dino.gif",
       };
   ByteBuffer imageBuffer;
   Texture texture;

   /**
    * Runs once with a current GL context: it stores gl and glu, registers the key listener and
    * sets state that every scene relies on. Lighting, light 0, colour-material tracking, normal
    * rescaling, depth test and back-face culling stay on unless a draw method turns them off.
    */
   public void init(GLDrawable drawable) {
     gl = drawable.getGL();
     glu = drawable.getGLU ();
     drawable.addKeyListener(this);

     System.out.println ("Game 1 Demo");
     System.out.println ("OpenGL-Version = " + gl.glGetString(GL.GL_VERSION));
     // Background color
     gl.glClearColor (backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]);
     // set the depth buffer for hidden surface removal
     gl.glEnable(GL.GL_DEPTH_TEST);
     // Enable a single OpenGL light.
     gl.glEnable(GL.GL_LIGHT0);
     gl.glEnable(GL.GL_LIGHTING);
     gl.glEnable(GL.GL_COLOR_MATERIAL);
     gl.glEnable(GL.GL_NORMALIZE); 
     gl.glShadeModel (GL.GL_SMOOTH);      
     
     
     // culling inside out? ccw direction seen
     gl.glEnable(GL.GL_CULL_FACE);				
     gl.glCullFace(GL.GL_BACK);						
     
     // Fog parameters are set once here; case 7 changes only the mode and density each frame.
     gl.glFogfv(GL.GL_FOG_COLOR, this.backgroundColor);
     gl.glFogf(GL.GL_FOG_START, 100);
     gl.glFogf(GL.GL_FOG_END, 300);
     gl.glFogf(GL.GL_FOG_DENSITY, .5f);
     gl.glFogi(GL.GL_FOG_MODE, GL.GL_LINEAR);

     // Sets starting colours and positions for the chosen scene; keys can change them later. Scene
     // 5 falls through into 6, so it gets the same values written twice.
     switch (currentScene){
     case 1: 
       setArray(0.3f, 0.3f, 0.15f, MaterialColor);
       setArray(0.6f, 0.6f, 0.6f, lightColor);
       break;
     case 2: 
       setArray(0.4f, 0.4f, 0.2f, MaterialColor);
       setArray(0.6f, 0.6f, 0.6f, lightColor);
       break;
     case 3: 
       setArray(0.4f, 0.4f, 0.2f, MaterialColor);
       setArray(0.6f, 0.6f, 0.6f, lightColor);
       setArray(5, 0,0, shininess);
       break;
     case 4: 
       setArray(0.4f, 0.4f, 0.2f, MaterialColor);
       setArray(0.6f, 0.6f, 0.6f, lightColor);
       setArray(5, 0,0, shininess);
      
       break;
     case 5: 
       setArray(0.4f, 0.4f, 0.2f, MaterialColor);
       setArray(0.6f, 0.6f, 0.6f, lightColor);
       setArray(5, 0,0, shininess);
       setArray(0,0,100, lightPos);
       // falls through
     case 6: 
       setArray(0.4f, 0.4f, 0.2f, MaterialColor);
       setArray(0.6f, 0.6f, 0.6f, lightColor);
       setArray(5, 0,0, shininess);
       setArray(0,0,100, lightPos);
       break;
     case 7: 
       setArray(0.4f, 0.4f, 0.2f, MaterialColor);
       setArray(0.6f, 0.6f, 0.6f, lightColor);
       setArray(5, 0,0, shininess);
       setArray(0,0,100, lightPos);
       break;
     case 8: 
     case 9: 
     case 10: 
       // displayFrameCount is called here so currentTime holds a real value; lastMirror takes it,
       // and the ball then bounces for 25 seconds before its first lift.
       gl.glClearColor (0.6f, 0.5f, 0.9f, 1); 
       displayFrameCount();
       lastMirror = currentTime;
       
       setArray (270, 100, -375, lightPos);
       setArray (105, 105, 390, cameraPos);

       textures = new TextureContainer(gl, glu);

       // Each name is loaded in turn and texture keeps only the last one loaded; the first
       // exception ends the loop and is printed, leaving later names unloaded.
       try {
         for (int i = 0; i < texturesNames.length; i++)
           texture = textures.getTexture(texturesNames[i]);
       }
       catch (Exception ee) {
         System.out.println("Could not find images: " + ee.toString());
       }
       
       if (texture != null) System.out.println ("w = " +
           texture.getImageWidth() + "x"+ texture.getImageHeight() +
           ", w*h*3=" + 3*texture.getImageWidth()*texture.getImageHeight());
       // Holds one RGB byte per pixel of the captured square: 256 × 256 × 3 = 196608 bytes. Each
       // row is 768 bytes, a multiple of 4, so default row alignment adds no padding.
       imageBuffer =
          ByteBuffer.allocateDirect(cameraWidth*cameraHeight*3);
       
       // One texture name is generated; displayCamera uploads the captured pixels into it and
       // DrawWorld shows it on the screens.
       int [] tmp = new int[1];
       gl.glGenTextures( 1, tmp);
       textureImageId = tmp[0];
       System.out.println(
           imageBuffer.capacity() + ", " +
           "w=" + windowWidth + "x"+ windowHeight +
           ", w*h*3=" + 3*windowWidth*windowHeight +
           ", textureImageId = " + textureImageId);
       break;
       
       default:
         break;
     }
  }
  /**
   * Size of the square that displayCamera reads back and uploads; the buffer allocated in init
   * depends on these values.
   */
  int cameraWidth = 256, cameraHeight = 256;
   int textureImageId;

   /** Implemented to change the view dimensions if the window is resized */
   public void reshape (GLDrawable drawable, int x, int y, int width,
                        int height) {
     // A 45-degree perspective whose far plane at 2000 bounds how much of the ground and of the
     // reflected copies stays visible.
     gl.glMatrixMode(GL.GL_PROJECTION);
     gl.glLoadIdentity();
     float zNear = 1;
     float zFar = 2000;

     // The aspect ratio is width/height in float division; a minimized window's height of 0 is
     // taken as 1.
     glu.gluPerspective(45.0, (float) width / Math.max(height, 1), zNear, zFar);

     // Store the dimensions for the viewport
     windowHeight = height;
     windowWidth = width;

   }

   public void display (GLDrawable drawable) {
     RenderScene();
  }

   public void displayChanged (GLDrawable drawable, boolean modeChanged,
                               boolean deviceChanged) {
     // Don't need to worry about this in the example
   }

  // The following methods are part of the key listener interface (not event handlers)
   public void keyReleased (KeyEvent e) {
   }

   public void keyTyped (KeyEvent e) {
   }
   int fogCount = 0;
   float fogParameter = .5f;
   
   /**
    * The character switch handles letter and control keys; arrow keys have no character, so only
    * the key-code switch below reacts to them, and only while doEdit is false.
    */
   public void keyPressed (KeyEvent ke) {
     char key = ke.getKeyChar();
     switch (key){
     // 27 is the Escape character and 32 below is the space bar.
     case 27: exitJob  = true; break;
     case 'b':
       // Colour components move in steps of 0.05 and are clamped to 0..1: from 0.6, eight presses
       // of R reach 1.0 and further presses stay there.
       lightColor [2] -= 0.05f; if (lightColor [2] < 0) lightColor [2] = 0; break;
     case 'B':
       lightColor [2] += 0.05f; if (lightColor [2] > 1) lightColor [2] = 1; break;
     case 'g':
       lightColor [1] -= 0.05f; if (lightColor [1] < 0) lightColor [1] = 0; break;
     case 'G':
       lightColor [1] += 0.05f; if (lightColor [1] > 1) lightColor [1] = 1; break;
     case 'r':
       lightColor [0] -= 0.05f; if (lightColor [0] < 0) lightColor [0] = 0; break;
     case 'R':
       lightColor [0] += 0.05f; if (lightColor [0] > 1) lightColor [0] = 1; break;
     case 'h':
       MaterialColor [1] -= 0.05f; if (MaterialColor [1] < 0) MaterialColor [1] = 0; break;
     case 'H':
     MaterialColor [1] += 0.05f; if (MaterialColor [1] > 1) MaterialColor [1] = 1; break;
     case 'n':
       MaterialColor [2] -= 0.05f; if (MaterialColor [2] < 0) MaterialColor [2] = 0; break;
     case 'N':
     MaterialColor [2] += 0.05f; if (MaterialColor [2] > 1) MaterialColor [2] = 1; break;
     case 't':
       MaterialColor [0] -= 0.05f; if (MaterialColor [0] < 0) MaterialColor [0] = 0; break;
     case 'T':
     MaterialColor [0] += 0.05f; if (MaterialColor [0] > 1) MaterialColor [0] = 1; break;
     case 's':
       // Shininess is kept at zero or above when lowered, but S raises it without an upper limit.
       shininess [0] -= 5f; if (shininess [0] < 0) shininess [0] = 0; break;
     case 'S':
     shininess [0] += 5f; break;
     case 'x':
       // Moves whichever target controlCamera selects along x in steps of 5; the y and z keys
       // below work the same way on the other axes.
       if (controlCamera == 0) cameraPos[0] -= 5; else
         if (controlCamera == 1) lightPos[0] -= 5; else
           if (controlCamera == 2) modelCamera[0] -= 5;
       break;
     case 'X':
       if (controlCamera == 0) cameraPos[0] += 5; else
         if (controlCamera == 1) lightPos[0] += 5; else
           if (controlCamera == 2) modelCamera[0] += 5;
       break;
     case 'y':
       if (controlCamera == 0) cameraPos[1] -= 5; else
         if (controlCamera == 1) lightPos[1] -= 5; else
           if (controlCamera == 2) modelCamera[1] -= 5;
       break;
     case 'Y':
       if (controlCamera == 0) cameraPos[1] += 5; else
         if (controlCamera == 1) lightPos[1] += 5; else
           if (controlCamera == 2) modelCamera[1] += 5;
       break;
     case 'z':
       if (controlCamera == 0) cameraPos[2] -= 5; else
         if (controlCamera == 1) lightPos[2] -= 5; else
           if (controlCamera == 2) modelCamera[2] -= 5;
       break;
     case 'Z':
       if (controlCamera == 0) cameraPos[2] += 5; else
         if (controlCamera == 1) lightPos[2] += 5; else
           if (controlCamera == 2) modelCamera[2] += 5;
       break;
     case 'c': controlCamera = 1; break;
     case 'C': controlCamera = 0; break;
     case 32: controlCamera = 2; break;
     case 'a': 
       angle -= 1; if (angle < 0) angle = 0; break;
     // Cycles the fog mode 0 → 1 → 2 → 0 (linear, exp, exp2) for scene 7.
     case 'v': fogCount = (fogCount+1) % 3; break;
     case 'A': 
       angle += 1; if (angle > 90) angle = 90; break;
     case 'q':
       quadraticAtten -= 0.0001f; if (quadraticAtten < 0) quadraticAtten = 0; break;
     case 'l':
       linearAtten -= 0.001f; if (linearAtten < 0) linearAtten = 0; break;
     case 'k':
       konstanteAtten -= 0.1f; if (konstanteAtten < 0) konstanteAtten = 0; break;
     case 'Q':
       quadraticAtten += 0.0001f; break;
     case 'L':
       linearAtten += 0.001f; break;
     case 'K':
       konstanteAtten += 0.1f; break;
     case 'P':
       parameter += 5; System.out.println(parameter); break;
     case 'p':
       parameter -= 5; break;
     case 'E':
       exponent += 1; break;
     case 'e':
       exponent -= 1; if (exponent < 0) exponent = 0; break;
     case 'U':
       alphaValue += 0.05f; if (alphaValue > 1) alphaValue = 1; break;
     case 'u':
       alphaValue -= 0.05f; if (alphaValue < 0) alphaValue = 0; break;
     // Density scales by a factor of 1.05 per press: 0.5 becomes 0.525 after F and 0.4762 after f,
     // so it never reaches zero or turns negative.
     case 'f': fogParameter /= 1.05f; break;
     case 'F': fogParameter *= 1.05f; break;
     // The shot request is used and cleared on the next physics step in DrawWorld.
     case '1': shotMirror = true; break;
     case '2': heightMirror += 1; break;
     case '3': heightMirror -= 1; break;
     case '4': sizeMirror += 1; break;
     case '5': sizeMirror -= 1; break;
     }
     
     if (!doEdit) {
       int code = ke.getKeyCode();
       switch (code) {
       case KeyEvent.VK_LEFT:
         if (controlCamera == 0) cameraPos[0] -= 5; else
           if (controlCamera == 1) lightPos[0] -= 5; else
             if (controlCamera == 2) modelCamera[0] -= 5;
         break;
       // Up and down move the camera and the light along z, but move the model camera along y.
       case KeyEvent.VK_UP:
         if (controlCamera == 0) cameraPos[2] -= 5; else
           if (controlCamera == 1) lightPos[2] -= 5; else
             if (controlCamera == 2) modelCamera[1] -= 5;
         break;
       case KeyEvent.VK_RIGHT:
         if (controlCamera == 0) cameraPos[0] += 5; else
           if (controlCamera == 1) lightPos[0] += 5; else
             if (controlCamera == 2) modelCamera[0] += 5;
         break;
       case KeyEvent.VK_DOWN:
         if (controlCamera == 0) cameraPos[2] += 5; else
           if (controlCamera == 1) lightPos[2] += 5; else
             if (controlCamera == 2) modelCamera[1] += 5;
         break;
       }
     }
   } // keyPressed - end
   
   
   
   /**
    * Reflects the world in the ground plane y = 0: first the mirrored copy, then the checkered
    * ground blended over it at alpha 0.5, then the real world on top. Only the mirrored pass runs
    * the ball physics, so it advances once per frame.
    */
   void displayMirror1( ) { 
     gl.glClear (GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
     float z = -600;
     float height = 400;
     float thick = 20;
     
     gl.glPushMatrix();
     gl.glTranslatef(0, -50,300);
     // glLightfv transforms the position by the current modelview, so the negated light must be
     // sent after the translate; the sign is restored at once so the shared array keeps the real
     // position.
     lightPos[1] = -lightPos[1];
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
     lightPos[1] = -lightPos[1];
     gl.glPushMatrix();
     // Scaling y by -1 reverses the winding of every polygon, so the front face is switched to
     // clockwise during the mirrored pass to keep back-face culling correct.
     gl.glFrontFace(GL.GL_CW);
     gl.glScalef(1,-1,1);
     DrawWorld(300, height, thick, z, false, false, true);
     gl.glFrontFace(GL.GL_CCW);
     gl.glPopMatrix();

     
     // Lighting is off for the ground so the glColor4f alpha of 0.5 reaches blending unchanged.
     gl.glDisable(GL.GL_LIGHTING);
     gl.glEnable(GL.GL_BLEND);
     gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
     // The cast applies to the absolute value before the integer division: parameter = -35 gives
     // 35 / 5 = 7 and 7 % 5 = 2, which selects GL_MAX. The five equations repeat every 25 units.
     int blendEquation = (int) Math.max(parameter, -parameter)/5 % 5;
     switch (blendEquation) {
     case 0: gl.glBlendEquation(GL.GL_FUNC_ADD_EXT); break;
     case 1: gl.glBlendEquation(GL.GL_MIN); break;
     case 2: gl.glBlendEquation(GL.GL_MAX); break;
     case 3: gl.glBlendEquation(GL.GL_FUNC_SUBTRACT); break;
     case 4: gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT); break;
     }               
     DrawGround(300, height, thick, z, false);
     gl.glDisable(GL.GL_BLEND);
     gl.glEnable(GL.GL_LIGHTING);
     // After blending the light is sent again in its unmirrored position before the real world is
     // drawn.
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);

     DrawWorld(300, height, thick, z, false, false, false);
     gl.glPopMatrix();
     
   }
   
   /**
    * Position of the second viewpoint from which displayCamera captures the picture; DrawWorld
    * also draws a cube near it.
    */
   float [] modelCamera = new float [] {0,50,400};
   float cameraTime = 0;
   
   /**
    * Draws the scene from modelCamera, and at most every 0.1 s copies a 256 × 256 square from the
    * middle of the window into the texture. It then redraws the scene from the normal camera,
    * which clears the first picture, and draws the captured pixels in the lower-left corner.
    */
   void displayCamera( ) {
     gl.glPushMatrix();
     
     // switch to normal view
     gl.glLoadIdentity ();
       glu.gluLookAt (modelCamera[0], modelCamera[1], modelCamera[2], 
           0.0, 50+heightMirror, 0.0, 0.0, 1.0, 0.0);
       
       displayMirror2(true);
       
       // Popping restores the modelview that RenderScene set with cameraPos, so the second drawing
       // uses the normal view.
       gl.glPopMatrix();
       
       if (cameraTime + 0.1f < currentTime) {
         cameraTime = currentTime;
         gl.glPixelZoom (1.0f, 1.0f);
         gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT,1);
         // For an 800 × 600 window the square starts at (272, 172).
         gl.glReadPixels(windowWidth/2-cameraWidth/2, windowHeight/2-cameraHeight/2,
             cameraWidth, cameraHeight, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, imageBuffer);
         gl.glBindTexture (GL.GL_TEXTURE_2D, textureImageId);
         // create image texture from the pixels read back
         gl.glTexParameteri(GL.GL_TEXTURE_2D,GL.GL_TEXTURE_MIN_FILTER,GL.GL_LINEAR);
         gl.glTexParameteri(GL.GL_TEXTURE_2D,GL.GL_TEXTURE_MAG_FILTER,GL.GL_LINEAR);
         // Uploads the captured bytes into textureImageId with linear filtering; until the first
         // upload the screens show whatever the texture name held.
         gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, 3, cameraWidth, cameraHeight, 0, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, imageBuffer);
       }

       displayMirror2(true);

       gl.glWindowPos2i(0,0);
       // Zoom 0.5 draws the 256 × 256 capture as a 128 × 128 inset.
       gl.glPixelZoom( 0.5f, 0.5f);
       gl.glDrawPixels(cameraWidth, cameraHeight, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, imageBuffer);
   }
   
   
   /**
    * Captures a view from modelCamera toward (0, 45 + heightMirror, -300) into imageBuffer,
    * clears, draws the ground reflection, the blended ground and the real world, then draws the
    * captured pixels at the window's lower-left corner.
    */
   void displayMirror3( ) { 
     gl.glClear (GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
     float z = -600;
     float height = 400;
     float thick = 20;
     
     gl.glPushMatrix();
     gl.glPushMatrix();
     gl.glLoadIdentity ();
     glu.gluLookAt (modelCamera[0], modelCamera[1], modelCamera[2], 
         0.0, 45+heightMirror, -300.0, 0.0, 1.0, 0.0);
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
       DrawWorld(300, height, thick, z, false, false, true);
     glu.gluLookAt (cameraPos[0], cameraPos[1], cameraPos[2], 
         0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
       gl.glPopMatrix();
     
     gl.glPixelZoom (1.0f, 1.0f);
     gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT,1);
     gl.glReadPixels(windowWidth/4, windowHeight/2,
         windowWidth/2, windowHeight/2, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, imageBuffer);
     gl.glClear (GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

     lightPos[1] = -lightPos[1];
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
     lightPos[1] = -lightPos[1];
     gl.glPushMatrix();
     gl.glFrontFace(GL.GL_CW);
     gl.glScalef(1,-1,1);
     DrawWorld(300, height, thick, z, false, false, false);
     gl.glFrontFace(GL.GL_CCW);
     gl.glPopMatrix();

     gl.glDisable(GL.GL_LIGHTING);
     gl.glEnable(GL.GL_BLEND);
     gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
     int blendEquation = (int) Math.max(parameter, -parameter)/5 % 5;
     switch (blendEquation) {
     case 0: gl.glBlendEquation(GL.GL_FUNC_ADD_EXT); break;
     case 1: gl.glBlendEquation(GL.GL_MIN); break;
     case 2: gl.glBlendEquation(GL.GL_MAX); break;
     case 3: gl.glBlendEquation(GL.GL_FUNC_SUBTRACT); break;
     case 4: gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT); break;
     }               
     DrawGround(300, height, thick, z, false);
     gl.glDisable(GL.GL_BLEND);
     gl.glEnable(GL.GL_LIGHTING);
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);

     DrawWorld(300, height, thick, z, false, true, false);
     gl.glWindowPos2i(0,0);
     gl.glPixelZoom( 1, 1);
     gl.glDrawPixels(windowWidth/2, windowHeight/2, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, imageBuffer);
     gl.glPopMatrix();
   }
   
   
   /**
    * Draws the ground mirror at y = 0 and a wall mirror at z = -600 in four passes: the doubly
    * reflected world, the ground reflection, the blended ground, and the wall reflection, before
    * the real world. The camera flag adds the camera cube and the screens; only the first pass
    * runs the ball physics.
    */
   void displayMirror2(boolean camera) { 
     gl.glClear (GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
     float z = -600;
     float height = 400;
     float thick = 20;
     
     // Clamps keep the light above the ground and in front of the wall mirror (z ≥ -596), and the
     // camera above the ground with z ≥ -296, so neither crosses a mirror plane.
     if (lightPos[1] < 0) lightPos[1] = 0;
     if (lightPos[2] < z+4) lightPos[2] = z+4;
     if (cameraPos[1] < 0) cameraPos[1] = 0;
     if (cameraPos[2] < z/2+4) cameraPos[2] = z/2+4;

    
     gl.glPushMatrix();
     gl.glTranslatef(0, -50,300);
     lightPos[1] = -lightPos[1];
     // Reflection across the plane z = -600 maps z to 2z − z: a light at z = -375 is sent at -1200
     // + 375 = -825; the next lines undo both changes.
     lightPos[2] = +2*z-lightPos[2];
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
     lightPos[2] = +2*z-lightPos[2];
     lightPos[1] = -lightPos[1];
     gl.glPushMatrix();
     gl.glTranslatef(0, 0, 2*z);
     // Negating both y and z mirrors in the ground and the wall at once; two flips keep the
     // winding, so the front face stays counter-clockwise in this pass.
     gl.glScalef(1,-1,-1);
     DrawWorld(300, height, thick, z, true, camera, true);
     gl.glPopMatrix();
     
     lightPos[1] = -lightPos[1];
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
     lightPos[1] = -lightPos[1];
     gl.glPushMatrix();
     gl.glFrontFace(GL.GL_CW);
     gl.glScalef(1,-1,1);
       DrawWorld(300, height, thick, z, true, camera, false);
     gl.glFrontFace(GL.GL_CCW);
     gl.glPopMatrix();

     gl.glDisable(GL.GL_LIGHTING);
     gl.glEnable(GL.GL_BLEND);
     gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
     int blendEquation = (int) Math.max(parameter, -parameter)/5 % 5;
     switch (blendEquation) {
     case 0: gl.glBlendEquation(GL.GL_FUNC_ADD_EXT); break;
     case 1: gl.glBlendEquation(GL.GL_MIN); break;
     case 2: gl.glBlendEquation(GL.GL_MAX); break;
     case 3: gl.glBlendEquation(GL.GL_FUNC_SUBTRACT); break;
     case 4: gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT); break;
     }               
     DrawGround(300, height, thick, z, true);
     gl.glDisable(GL.GL_BLEND);
     gl.glEnable(GL.GL_LIGHTING);
     lightPos[2] = +2*z-lightPos[2];
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
     lightPos[2] = +2*z-lightPos[2];
     gl.glPushMatrix();
     gl.glFrontFace(GL.GL_CW);
     gl.glTranslatef(0, 0, 2*z);
     // A single flip in z reverses winding, so the clockwise front face is used for the wall
     // reflection.
     gl.glScalef(1,1,-1);
     DrawWorld(300, height, thick, z, true, camera, false);
     gl.glFrontFace(GL.GL_CCW);
     gl.glPopMatrix();
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
     DrawWorld(300, height, thick, z, true, camera, false);
     gl.glPopMatrix();
   }
   
   

   /**
    * Draws only the blended ground and the real world, with no mirrored passes, after the same
    * position clamps as displayMirror2.
    */
   void displayMirror0(boolean camera) { 
     gl.glClear (GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
     float z = -600;
     float height = 400;
     float thick = 20;
     
     if (lightPos[1] < 0) lightPos[1] = 0;
     if (lightPos[2] < z+4) lightPos[2] = z+4;
     if (cameraPos[1] < 0) cameraPos[1] = 0;
     if (cameraPos[2] < z/2+4) cameraPos[2] = z/2+4;

    
     gl.glDisable(GL.GL_LIGHTING);
     gl.glEnable(GL.GL_BLEND);
     gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
     int blendEquation = (int) Math.max(parameter, -parameter)/5 % 5;
     switch (blendEquation) {
     case 0: gl.glBlendEquation(GL.GL_FUNC_ADD_EXT); break;
     case 1: gl.glBlendEquation(GL.GL_MIN); break;
     case 2: gl.glBlendEquation(GL.GL_MAX); break;
     case 3: gl.glBlendEquation(GL.GL_FUNC_SUBTRACT); break;
     case 4: gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT); break;
     }               
     DrawGround(300, height, thick, z, true);
     gl.glDisable(GL.GL_BLEND);
     gl.glEnable(GL.GL_LIGHTING);
     gl.glLightfv (GL.GL_LIGHT0, GL.GL_POSITION, lightPos);
     DrawWorld(300, height, thick, z, true, camera, false);
     gl.glPopMatrix();
   }
   


  
  /**
   * Draws a checkerboard plane at y = 0 as triangle strips with alpha 0.5. With screen set,
   * squares beyond the wall plane z have inverted colours.
   */
  void DrawGround(float fExtentx, float height, float thick, float z, boolean screen)
  {
  float fExtentz = 2000.0f;	// Extent of the ground
  float fStep = 50.0f;		// Step size
  float y = 0.0f;		// Where to place the ground 
  int iBounce = 0;	// Used to determine color
  // The x extent is widened tenfold: 300 becomes 3000, giving 120 strips of width 50.
  fExtentx *= 10;

// The ground is drawn as a series of triangle strips
gl.glShadeModel (GL.GL_FLAT) ;

for (float iStrip = -fExtentx; iStrip < fExtentx; iStrip += fStep)
   {
   gl.glBegin(GL.GL_TRIANGLE_STRIP);
   // Each strip runs from z + 2000 down to z − 2000 in steps of 50: for z = -600 that is 1400 to
   // -2600, 81 vertex pairs. Since iBounce keeps counting across strips and 81 is odd, each strip
   // starts with the other colour, giving a checkerboard rather than stripes.
   for(float iRun = fExtentz+z; iRun >= -fExtentz+z; iRun -= fStep)
      {
    	// Alternate color between white and black
    	if((iBounce %2) == 0) {
    	   float fColor = 1.0f;
    	  if (screen && iRun < z) fColor = 1-fColor;
    	   gl.glColor4f(fColor, fColor, fColor, 0.5f);
    	}
    	else {
    		float fColor = 0.0f;
    		if (screen && iRun < z) fColor = 1-fColor;
    		gl.glColor4f(fColor, fColor, fColor, 0.5f);
    	}

        gl.glVertex3f(iStrip, y, iRun);
        gl.glVertex3f(iStrip + fStep, y, iRun);

        iBounce++;
      }
   gl.glEnd();
   }
   gl. glShadeModel (GL.GL_SMOOTH) ;
}

  
  
  
  
  
  float yMirror = 180;
  float vyMirror = 0;
  float heightMirror = 0;
  float sizeMirror = 0;
  float lastMirror = 0;
  boolean shotMirror = false;
  float torusHeight1 = 170;
  float torusHeight2 = 90;
  float torusHeight3 = 90;
  /**
   * Draws the animated world; screen adds the frame, side walls and the translucent pane at z,
   * camera adds the camera cube and the three texture screens, and physics advances the ball. The
   * caller's matrices are left as they were.
   */
  void DrawWorld(
      float extendX, float height, float thick, float z, boolean screen, boolean camera,
      boolean physics) {
    gl.glPushMatrix();
    // The frame is built of four quads around a hole from y = thick to height and x = ±(extendX −
    // thick); further quads form walls to both sides and above.
    if (screen) {
        gl.glColor3f(0.4f, 0.4f, 0.2f);
        gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
        gl.glNormal3f(0.0f, 0.0f, 1.0f); // normal vector of background wall
        // Rahmen unten
        gl.glVertex3f( -extendX, thick, z);
        gl.glVertex3f( -extendX, 0, z);
        gl.glVertex3f(    extendX, 0, z);
        gl.glVertex3f(    extendX, thick, z);
        // Rahmen oben
        gl.glVertex3f( -extendX, height + thick, z);
        gl.glVertex3f( -extendX, height + 0, z);
        gl.glVertex3f(    extendX, height + 0, z);
        gl.glVertex3f(    extendX, height + thick, z);
        // Rahmen links
        gl.glVertex3f( -extendX, height , z);
        gl.glVertex3f( -extendX, thick, z);
        gl.glVertex3f( -extendX + thick, thick, z);
        gl.glVertex3f( -extendX + thick, height , z);
        // Rahmen rechts
        gl.glVertex3f( extendX - thick, height , z);
        gl.glVertex3f( extendX - thick, thick, z);
        gl.glVertex3f( extendX, thick, z);
        gl.glVertex3f( extendX, height , z);

        gl.glColor3f(0.7f, 0.7f, 0.4f);
        gl.glVertex3f( -extendX*10, height + thick, z); // this polygon is the background wall.
        gl.glVertex3f( -extendX*10, 0, z);
        gl.glVertex3f( -extendX , 0, z);
        gl.glVertex3f( -extendX , height+thick, z);
        gl.glVertex3f( -extendX*10, 3*height + thick, z); // this polygon is the background wall.
        gl.glVertex3f( -extendX*10, height+thick, z);
        gl.glVertex3f( -extendX , height+thick, z);
        gl.glVertex3f( -extendX , 3*height + thick, z);
        // recht
        gl.glVertex3f( extendX, height + thick, z); // this polygon is the background wall.
        gl.glVertex3f( extendX, 0, z);
        gl.glVertex3f( extendX*10 , 0, z);
        gl.glVertex3f( extendX*10 , height + thick, z);
        gl.glVertex3f( extendX, 3*height + thick, z); // this polygon is the background wall.
        gl.glVertex3f( extendX, height + thick, z);
        gl.glVertex3f( extendX*10 , height + thick, z);
        gl.glVertex3f( extendX*10 , 3*height + thick, z);
        // front
        gl.glVertex3f( -extendX, 3*height + thick, z);
        gl.glVertex3f( -extendX, height + thick, z);
        gl.glVertex3f(    extendX, height + thick, z);
        gl.glVertex3f(    extendX, 3*height + thick, z);
        gl.glEnd(); // end of polygon object
    }
    gl.glPushMatrix();
    // The ball has two phases: once 25 seconds have passed since lastMirror it rises at 100 units
    // per second until it reaches height, which restarts the 25-second timer; otherwise it falls
    // with gravity 50, light damping, and bounces at y = 19.
    if (physics) {
      // Jumpin ball
      if (lastMirror+25 < currentTime) {
        if (yMirror < height)
          yMirror += 100*deltaTime;
        else {
          lastMirror = currentTime;
        }
      } else {
        vyMirror -= 50*deltaTime;
        vyMirror *= (1-0.1*deltaTime);
        yMirror += vyMirror*deltaTime;
        if (yMirror <= 19) {
          yMirror = 19;
          vyMirror = -vyMirror;
        }
        // A shot sets an upward speed of 40 only during the bouncing phase; the flag is cleared on
        // every physics step, so a press during the rise is dropped.
        if (shotMirror) {
          vyMirror = 40;
        }
      }
      shotMirror = false;
      // The frame's time is stepped once, also where a frame draws the world twice (displayCamera).
      deltaTime = 0;
    }
    // The ball circles the y axis at radius 200 around (0, yMirror, -350), turning -20 degrees per
    // second.
    gl.glTranslatef(0, yMirror, -350); 
    gl.glRotatef (-currentTime*20, 0,1,0);    
    gl.glTranslatef(200,0,0); 
    gl.glColor3f(0.8f,0.8f,0.0f); 
    glut.glutSolidSphere( glu,20f, 17, 9);   
    gl.glPopMatrix();   
    
    gl.glPushMatrix(); 
    gl.glColor3f(1f,1f,1f); 
    // Lighting is off so the marker at the light's position is drawn in plain white.
    gl.glDisable(GL.GL_LIGHTING);
    gl.glTranslatef(lightPos[0],lightPos[1],lightPos[2]); 
    gl.glRotatef (currentTime*10, 0,1,0);    
    glut.glutSolidSphere( glu,6f, 17, 9);  
    gl.glEnable(GL.GL_LIGHTING);
    gl.glPopMatrix(); 
    
    if (camera) {
    gl.glPushMatrix(); 
    gl.glColor3f(0.6f, 0.6f,0.8f); 
    // The cube sits 300 units behind modelCamera in z.
    gl.glTranslatef(modelCamera[0], modelCamera[1], modelCamera[2]-300); 
    glut.glutSolidCube(gl,16f);     
    gl.glPopMatrix();   
    
    gl.glColor3f(0.6f, 0.3f,0.6f); 
    gl.glPushMatrix();
    gl.glTranslatef(250,200,-400); 
    gl.glRotatef(-90, 0,1,0);
    drawScreen(400, textureImageId);
    gl.glPopMatrix();
    
    // draw the 3 another cameras
    float xx = -300;
    float yy = 75;
    float zz = -200;
    gl.glPushMatrix();
    gl.glColor3f(0.9f, 0.6f,0.6f); 
    gl.glTranslatef(xx,yy,zz); 
    // Three screens turn together at 50 degrees per second, 120 degrees apart, 30 units out from
    // (-300, 75, -200).
    gl.glRotatef (currentTime*50, 0,1,0);    
    gl.glTranslatef(0,0,30); 
    drawScreen(100, textureImageId);
    gl.glPopMatrix();
    
    gl.glPushMatrix();
    gl.glColor3f(0.9f, 0.6f,0.6f); 
    gl.glTranslatef(xx,yy,zz); 
    gl.glRotatef (120+currentTime*50, 0,1,0);  
    gl.glTranslatef(0,0,30); 
    // This screen binds the fixed texture name 2 instead of textureImageId.
    drawScreen(100, 2);
    gl.glPopMatrix();
    
    gl.glPushMatrix();
    gl.glColor3f(0.9f, 0.6f,0.6f); 
    gl.glTranslatef(xx,yy,zz); 
    gl.glRotatef (240+currentTime*50, 0,1,0);  
    gl.glTranslatef(0,0,30); 
    drawScreen(100, textureImageId);
    gl.glPopMatrix();
    }
    // Draw the 3 torus
    
    gl.glPushMatrix(); 
    gl.glColor3f(0.4f, 0.8f, 0.5f); 
    // Each torus bobs between torusHeight1 − 90 and torusHeight1 + 90 (80 to 260 with the default
    // 170) at its own rate; sizeMirror (keys 4/5) widens the ring.
    gl.glTranslatef(-300, torusHeight1+90f*(float) Math.sin(currentTime*3) , -350); 
    gl.glRotatef (currentTime*13, 0,1,0);    
    glut.glutSolidTorus(gl, 15 , 55 + sizeMirror, 61, 37); 
    gl.glPopMatrix();   
    
    gl.glPushMatrix(); 
    gl.glColor3f(0.8f, 0.5f, 0.9f); 
    gl.glTranslatef(-150, torusHeight1+90f*(float) Math.sin(currentTime*4), -450); 
    gl.glRotatef (currentTime*24, 0,1,0);    
    glut.glutSolidTorus(gl, 15 , 55 + sizeMirror, 61, 37); 
    gl.glPopMatrix();   

    gl.glPushMatrix(); 
    gl.glColor3f(0.5f, 0.9f, 0.2f); 
    gl.glTranslatef(0, torusHeight1+90f*(float) Math.sin(currentTime*2), 0); 
    gl.glRotatef (currentTime*9, 0,1,0);    
    glut.glutSolidTorus(gl, 15 , 55 + sizeMirror, 61, 37); 
    gl.glPopMatrix();   

    gl.glColor3f(0.2f, 0.2f, 0.9f); 
    // This translation is not inside its own push; the pop below pairs with the push at the start
    // of the method and undoes it, so the pane after it is drawn in the caller's frame.
    gl.glTranslatef(0, 90+heightMirror, -350); 
    gl.glRotatef (-currentTime*15, 0,1,1);    
    RendererObjects.cube(60+sizeMirror, 60+sizeMirror, 60+sizeMirror);  
    gl.glPopMatrix();

    if (screen) {  
      gl.glColor4f(0.7f,0.7f,0.7f,0.7f);
      gl.glColor4f(alphaValue, alphaValue,alphaValue,alphaValue);
      gl.glColor4f(0.7f,0.7f,0.7f,alphaValue);


      gl.glColor4f(lightColor[0], lightColor[1], lightColor[2],alphaValue);
      // The pane is drawn without writing depth, so it tints what is behind it without hiding
      // anything drawn later; lightColor gives its tint and alphaValue its opacity.
      gl.glDepthMask(false);
      gl.glDisable(GL.GL_LIGHTING);
      
      gl.glEnable(GL.GL_BLEND);
      gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
      int blendEquation = (int) Math.max(parameter, -parameter)/5 % 5;
      switch (blendEquation) {
      case 0: gl.glBlendEquation(GL.GL_FUNC_ADD_EXT); break;
      case 1: gl.glBlendEquation(GL.GL_MIN); break;
      case 2: gl.glBlendEquation(GL.GL_MAX); break;
      case 3: gl.glBlendEquation(GL.GL_FUNC_SUBTRACT); break;
      case 4: gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT); break;
      }        
      gl.glBegin(GL.GL_QUADS); // begin a new polygonal object
      gl.glVertex3f( -extendX + thick, height, z); // this polygon is the background wall.
      gl.glVertex3f( -extendX + thick, thick, z);
      gl.glVertex3f(    extendX - thick, thick, z);
      gl.glVertex3f(    extendX - thick, height, z);
      gl.glEnd(); // end of polygon object
      gl.glDisable(GL.GL_BLEND);
      gl.glEnable(GL.GL_LIGHTING);
      gl.glDepthMask(true);
    }
  }
  /**
   * Draws a framed, textured square of the given size facing +z: an untextured back quad at z = -1
   * with culling off so it shows from both sides, then the texture on a square 95% as large (400
   * becomes 380) at z = 0.
   */
  void drawScreen(float size, int texture) {
    gl.glPushMatrix();
    gl.glDisable(GL.GL_CULL_FACE);
    gl.glBegin(GL.GL_QUADS); 
    gl.glNormal3f(0,0,1);
    gl.glTexCoord2f(0,1);gl.glVertex3f(-size/2,size/2,-1);
    gl.glTexCoord2f(0,0);gl.glVertex3f(-size/2,-size/2,-1);
    gl.glTexCoord2f(1,0);gl.glVertex3f(size/2,-size/2,-1);
    gl.glTexCoord2f(1,1);gl.glVertex3f(size/2,size/2,-1);
    gl.glEnd();

    gl.glEnable(GL.GL_CULL_FACE);
    size *= 0.95f;
    // Lighting is off and the colour is white, so under OpenGL's default modulate mode the texture
    // shows at its own colours.
    gl.glDisable(GL.GL_LIGHTING);
    gl.glColor3f(1,1,1);
    gl.glEnable(GL.GL_TEXTURE_2D);
    gl.glBindTexture(
        GL.GL_TEXTURE_2D, texture);
    gl.glBegin(GL.GL_QUADS); 
    gl.glNormal3f(0,0,1);
    gl.glTexCoord2f(0,1);gl.glVertex3f(-size/2,size/2,0);
    gl.glTexCoord2f(0,0);gl.glVertex3f(-size/2,-size/2,0);
    gl.glTexCoord2f(1,0);gl.glVertex3f(size/2,-size/2,0);
    gl.glTexCoord2f(1,1);gl.glVertex3f(size/2,size/2,0);
    gl.glEnd();
    gl.glDisable(GL.GL_TEXTURE_2D);
    gl.glEnable(GL.GL_LIGHTING);
    // Culling, lighting and texturing are restored here, so callers see the same state they had
    // before.
    gl.glPopMatrix();
  }
}
