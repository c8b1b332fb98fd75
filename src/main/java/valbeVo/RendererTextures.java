/*
 * Draws one of 23 OpenGL texturing demonstrations through JOGL, chosen from a list when the
 * renderer is constructed and kept in the static ModelNumber. When the context is set up, init
 * takes gl and glu from the drawable, registers this object for key and mouse events, and runs
 * setUp, which preloads the images and sets the GL state the chosen model needs. display then runs
 * each frame: it places the camera, binds the texture picked by textureName and calls DrawModels,
 * which switches on the model number. Key presses, mouse drags and a right-click popup only change
 * fields such as cameraPos, lightPos, texture-coordinate offsets, colors and mode indices, and
 * DrawModels reads them on the next frame. The remaining methods build textured boxes, cylinders,
 * cones, plates, columns and tori, deriving texture coordinates from world distances divided by
 * their a and b arguments.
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
import java.util.Random;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.util.GLUT;

/**
 * gl, glu and helpers such as setMaterial, setLight, gltDrawTorus, SIN and COS are not declared
 * here and are inherited from JoglWrapper. Because this class implements the JOGL and AWT listener
 * interfaces itself, one instance receives both the draw callbacks and the input events that steer
 * them.
 */
public class RendererTextures extends JoglWrapper implements GLEventListener, KeyListener,
        MouseListener, MouseMotionListener {

    /**
     * One shared GLUT instance, used only for the solid sphere of the light marker and for the
     * sphere and octahedron objects of model 3.
     */
    static GLUT glut = new GLUT();

    /**
     * Gives every input-controlled field its starting value and then calls getModelNumber as the
     * last step. This means the model is chosen while the object is being built, before init and
     * setUp read ModelNumber to decide which GL state to prepare.
     */
    RendererTextures() {
        super(null,null);
        // Frame table for model 13. Entries are read from index 2 onward, and each is multiplied
        // by movieT to give the t offset of one band of the bricks2long texture. For example,
        // texInt 10 reads movie[12] = 3, so p = 3 * 0.125 = 0.375.
        movie = new int[]{5, 8, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 4, 4, 4, 3, 2, 1,
                0, 0, 0, 0, 0, 0, 0, 0, 5, 6, 7, 7, 7, 7, 7, 6, 5};
        // Sprite positions for model 20. Only the even indices are read, each divided by 1024 to
        // give the left s edge of a frame that is 160/1024 wide.
        dinomovie = new float[]{0, 0, 180, 0, 366, 0, 540, 0, 366, 0, 180, 0};
        dinoMovieS = 0;
        movieS = 1f;
        // Height of one animation band in t. With 0.125 a band spans one eighth of the texture, so
        // band 3 covers t from 0.375 to 0.5.
        movieT = 8f / 64f;
        // Twelve bytes that setUp uploads for model 5 as a one-dimensional RGB texture of four
        // texels, three bytes per texel.
        toonTable = new byte[]{0, 32, 0, 0, 64, 0, 0, -128, 0, 0, -64, 0};

        cubeMapID = 0;
        orbMapID = 0;
        grassMapID = 0;
        // The six face images are passed together to getTextureID in SetupCubeMap to build the
        // cube map for model 23.
        szCubeFaces = new String[]{
                "images/right.jpg", "images/left.jpg",
                "images/up.jpg", "images/down.jpg",
                "images/backward.jpg", "images/forward.jpg"
        };

        // Animation state shared by the moving-texture models: texS and texT hold the current
        // wobble, texSAbs a steadily growing scroll offset, and texLastTime the time of the last
        // frame step.
        texS = 0f;
        texSAbs = 0f;
        texT = 0f;
        texLastTime = 0f;

        p = 0.0f;
        texInt = 0;
        // Defaults of 1 for S and T and 0 for D and U make the textured quads of models 1, 20 and
        // 22 show the whole image exactly once; the keys s/S, t/T, d/D and u/U move these in steps
        // of 0.1.
        textureCoordinateS = 1f;
        textureCoordinateT = 1f;
        textureCoordinateD = 0f;
        textureCoordinateU = 0f;
        // Both colors start as opaque white. Keys r/g/b lower and R/G/B raise one channel of
        // whichever color selectLightColor points at.
        lightColor = new float[]{1f, 1f, 1f, 1f};
        MaterialColor = new float[]{1f, 1f, 1f, 1f};
        // In model 1, a true value selects GL_REPEAT for that axis and false selects GL_CLAMP. k/K
        // set S and l/L set T.
        clampS = true;
        clampT = true;
        secondaryColor = false;
        displayFrameRate = true;
        // Starts true so the first frame of model 12 rebuilds the shadow matrix from the current
        // light position.
        lightPosChanged = true;
        selectLightColor = true;
        isAnisotropic = false;
        // Indices into the switches at the top of DrawModels: textureEnvMode 0..5 picks the
        // environment mode, and textureCombineMode 0..7 picks the COMBINE function.
        textureEnvMode = 0;
        textureCombineMode = 0;
        textureName = 0;
        textureGenMode = 0;
        textBlend = 0;
        selectObject = 0;
        // Side count for the cylinders and cones of models 8 to 11. The key f lowers it but not
        // below 1, and F raises it.
        facettes = 30;
        // Stays 0 unless init reads a positive maximum anisotropy from the driver.
        maxAnisotropic = 0f;
        alphaWert = 0.0f;
        picked = false;
        insertNewObjectsLevel = true;
        rand = new Random();

        resizeObjects = false;
        button = 0;
        translateX = new int[17];
        translateY = new int[17];
        translateZ = new int[17];

        // Shows the selection list and stores the chosen model in the static ModelNumber.
        getModelNumber();
    }

    /**
     * Runs once per frame from display. Every model first gets the light marker, light 0 and the
     * texture environment mode; then auswahl selects the scene. A value with no matching case
     * draws only the marker.
     */
    void DrawModels(int auswahl) {
        // setUp enables GL_COLOR_MATERIAL, so this current color also feeds the material of what
        // is drawn next until another glColor call replaces it.
        gl.glColor3fv(lightColor);

        // display reloads the identity and the camera each frame, so this downward shift of 50
        // does not build up; it moves the light marker and the models drawn after it.
        gl.glTranslatef(0, -50f, 0);

        // light source is always visible
        gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, lightColor);
        // ambient light of scene is lightColor
        gl.glPushMatrix();
        // The marker is placed at the first three components of lightPos relative to the shifted
        // origin; the fourth component plays no part here.
        gl.glTranslatef(lightPos[0], lightPos[1], lightPos[2]);
        setMaterial(lightColor);
        // Lighting and 2D texturing are switched off so the marker shows the plain light color.
        // Both are switched back on before the pop, so the models below start with them enabled.
        gl.glDisable(GL.GL_LIGHTING);
        gl.glDisable(GL.GL_TEXTURE_2D);
        setMaterial(lightColor);
        glut.glutSolidSphere(glu, 5.0, 10, 10);
        gl.glEnable(GL.GL_LIGHTING);
        gl.glEnable(GL.GL_TEXTURE_2D);
        gl.glPopMatrix();


        // light source is sphere

        gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, nullFloat);
        // ambient light of scene is 0
        gl.glEnable(GL.GL_LIGHT0);
        setLight(0,GL.GL_DIFFUSE, lightColor);
        setLight(0,GL.GL_SPECULAR, lightColor);
        setPoint(0,lightPos, 1f, 0f, 0f);


        // textureEnvMode is an index 0..5, set by 'm' and the menu. Any other value leaves the
        // previous environment mode unchanged.
        switch (textureEnvMode) {
            case 0: // DECAL
                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_DECAL);
                break;
            case 1: // REPLACE
                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_REPLACE);
                break;
            case 2: // MODULATE
                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_MODULATE);
                break;
            case 3: // ADD
                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_ADD);
                break;
            case 4: // BLEND
                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_BLEND);
                break;
            case 5: // COMBINE
                gl.glTexEnvi(GL.GL_TEXTURE_ENV,
                        GL.GL_TEXTURE_ENV_MODE, GL.GL_COMBINE);
                // textureCombineMode is read only when the environment mode is COMBINE. The h key
                // and the popup set it to 0..7; any other value leaves the previous GL_COMBINE_RGB
                // setting in place.
                switch (textureCombineMode) {
                    case 0: // REPLACE
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_REPLACE);
                        break;
                    case 1: // MODULATE
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_MODULATE);
                        break;
                    case 2: // ADD
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_ADD);
                        break;
                    case 3: // ADD_SIGNED
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_ADD_SIGNED);
                        break;
                    case 4: // INTERPOLATE
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_INTERPOLATE);
                        break;
                    case 5: // SUBTRACT
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_SUBTRACT);
                        break;
                    case 6: // DOT3_RGB
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_DOT3_RGB);
                        break;
                    case 7: // DOT3_RGBA
                        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_COMBINE_RGB, GL.GL_DOT3_RGBA);
                        break;
                }
                break;
        }

        // auswahl is ModelNumber, and cases 1 to 23 match the numbered entries of the selection
        // list. Unless a case binds its own texture, the texture bound in display by textureName
        // is the one used.
        switch (auswahl) {
            case 1: // Textur mit Texturkoordinaten-, Schleifenmethode
                // clampS true selects GL_REPEAT and false selects GL_CLAMP, so coordinates beyond
                // 0..1 either tile the image or stretch its edge.
                if (clampS) {
                    gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
                } else {
                    gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP);
                }
                if (clampT) {
                    gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);
                } else {
                    gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_CLAMP);
                }

                // The border color only shows where sampling reaches the border, as it can under
                // GL_CLAMP. The environment color is the constant that GL_BLEND mode mixes into
                // the texture.
                gl.glTexParameterfv(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_BORDER_COLOR, lightColor);
                gl.glTexEnvfv(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_COLOR, MaterialColor);
                // The corners get texture coordinates (D,U) at top left, (0,T) at bottom left,
                // (S,T) at bottom right and (S,0) at top right. With the defaults these are (0,0),
                // (0,1), (1,1) and (1,0), so the image appears once and upright.
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);
                gl.glTexCoord2f(textureCoordinateD, textureCoordinateU);
                // The quad runs from y = -25 (50 * -0.5) to y = 175 (50 * 3.5) and from x = -100
                // to 100. parameter, stepped by 5 with P and p, moves only the left edge up or
                // down and skews the quad.
                gl.glVertex3f(-100f, 50f * 3.5f + parameter, -10f);
                gl.glTexCoord2f(0.0f, textureCoordinateT);
                gl.glVertex3f(-100f, -50f * 0.5f + parameter, -10f);
                gl.glTexCoord2f(textureCoordinateS, textureCoordinateT);
                gl.glVertex3f(100f, -50f * 0.5f, -10f);
                gl.glTexCoord2f(textureCoordinateS, 0.0f);
                gl.glVertex3f(100f, 50f * 3.5f, -10f);
                gl.glEnd();
                break;
            case 2: // Textur mit Texturkoordinaten-, Schleifenmethode
            {
                float xL = -100f, xR = 100f, xM = 0f;
                float yU = -25f, yO = 175f;
                float zV = 10f, zM = -99f, zH = -190f;

                // A single triangle whose apex sits at the top middle, pushed back to z = -99,
                // while the base lies at z = 10, so it leans away from the viewer. With the
                // defaults the apex gets texture coordinate (0.5, 0) and the base corners get (0,
                // 1) and (1, 1): the top middle and the two bottom corners of the image.
                gl.glBegin(GL.GL_TRIANGLES);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);

                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xM, yO, zM);

                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zV);

                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU, zV);

                gl.glEnd();
            }
            break;
            case 3: // Textur mit Texturgeneratoren
                // The environment image is drawn as a full-screen backdrop. drawBackground turns
                // off depth writes and texture generation while drawing it; depth writes are
                // switched back on here before the object is drawn.
                drawBackground(environtment);
                gl.glDepthMask(true);

                // Generation stays enabled when this case ends. Next frame, drawBackground
                // disables it again before drawing its backdrop with explicit coordinates.
                gl.glEnable(GL.GL_TEXTURE_GEN_S);
                gl.glEnable(GL.GL_TEXTURE_GEN_T);
                // Set up texgen
                zPlane[0] = parameterQ / 10000f;
                zPlane[1] = parameterW / 10000f;
                zPlane[2] = 0.005f + parameter / 10000f;
                switch (textureGenMode) {
                    case 0: // Object Linear
                        // Vertices are distances of object from some plane
                        gl.glTexGeni(GL.GL_S, GL.GL_TEXTURE_GEN_MODE, GL.GL_OBJECT_LINEAR);
                        gl.glTexGeni(GL.GL_T, GL.GL_TEXTURE_GEN_MODE, GL.GL_OBJECT_LINEAR);
                        gl.glTexGenfv(GL.GL_S, GL.GL_OBJECT_PLANE, sgenparamS);
                        gl.glTexGenfv(GL.GL_T, GL.GL_OBJECT_PLANE, sgenparamT);
                        break;
                    case 1: // Eye Linear
                        // Vertices are eye coords, based on plane equation(s)
                        gl.glTexGeni(GL.GL_S, GL.GL_TEXTURE_GEN_MODE, GL.GL_EYE_LINEAR);
                        gl.glTexGeni(GL.GL_T, GL.GL_TEXTURE_GEN_MODE, GL.GL_EYE_LINEAR);
                        // S and T use the same plane, so s equals t at every vertex and the
                        // texture is sampled along its diagonal.
                        gl.glTexGenfv(GL.GL_S, GL.GL_EYE_PLANE, zPlane);
                        gl.glTexGenfv(GL.GL_T, GL.GL_EYE_PLANE, zPlane);
                        break;
                    default: // Sphere Map
                        // Eye-space reflection vector, heavily warped
                        gl.glTexGeni(GL.GL_S, GL.GL_TEXTURE_GEN_MODE, GL.GL_SPHERE_MAP);
                        gl.glTexGeni(GL.GL_T, GL.GL_TEXTURE_GEN_MODE, GL.GL_SPHERE_MAP);
                        break;
                }
                // In sphere-map mode, the environment image bound by drawBackground stays bound,
                // so the object reflects the backdrop. The other two modes bind the texture picked
                // by textureName instead.
                if (textureGenMode != 2) {
                    bindTexture(textureName);
                }
                gl.glPushMatrix();
                gl.glTranslatef(0f, 50f, -2f);
                // 36 degrees per second of currentTime, so one full turn every 10 seconds.
                gl.glRotatef(currentTime * 36, 0f, 1f, 0f);
                // selectObject runs 0..7; the key < steps it forward and > steps it back.
                switch (selectObject) {
                    case 0:
                        gltDrawTorus(70f, 25f, 61, 37);
                        break;
                    case 1:
                        // The mask 63 sets all six face bits, and a = b = 25 repeats the texture
                        // every 25 units, so a 200-unit face shows it 8 times across.
                        cube(200f, 200f, 100f, 25f, 25f, 63);
                        break;
                    case 2:
                        tetraeder2(200f);
                        break;
                    case 3:
                        cylinder(200f, 100f, 30, 70f, 80f);
                        break;
                    case 4:
                        plate(100f, 30, 70f, 80f);
                        break;
                    case 5:
                        glut.glutSolidSphere(glu, 100.0, 50, 50);
                        break;
                    case 6:
                        gl.glScalef(100f, 100f, 100f);
                        glut.glutSolidOctahedron(gl);
                        break;
                    case 7:
                        gl.glRotatef(currentTime * 20f, 0f, 0f, 1f);
                        // The cast applies to parameter before the integer division by 5. For
                        // example, parameter 12 gives 20 + 12/5 = 22, and each press of P (+5)
                        // adds one more.
                        RendererObjects.gear2(100f, 75f, 20 + (int) parameter / 5,
                                0.1f, 0.1f, 0.4f, 10f, 0.1f,
                                15f, 20f, 0.1f, 0.4f, 0.4f, 5);
                        break;
                }
                gl.glPopMatrix();
                break;
            case 4: // Textur mit Specular Color
                // Case 4 starts here. The box turns 36 degrees per second around the y axis.
                gl.glRotatef(36f * currentTime, 0f, 1f, 0f);
                // secondaryColor is set with O and cleared with o.
                if (secondaryColor) {
                    // With a separate specular color, highlights are added after texturing instead
                    // of being multiplied by the texture color, so they keep MaterialColor at
                    // shininess 50.
                    gl.glEnable(GL.GL_COLOR_SUM);
                    gl.glLightModeli(GL.GL_LIGHT_MODEL_COLOR_CONTROL,
                            GL.GL_SEPARATE_SPECULAR_COLOR);
                    setMaterial(GL.GL_SPECULAR,MaterialColor);
                    setMaterial(GL.GL_SHININESS, 50f);
                } else {
                    gl.glDisable(GL.GL_COLOR_SUM);
                    gl.glLightModeli(GL.GL_LIGHT_MODEL_COLOR_CONTROL,
                            GL.GL_SINGLE_COLOR);
                }
                // The six area calls enclose x -100..100, y -25..175 and z -10..10, in the order
                // front, right, left, top, bottom, back. With a = b = 100, a 200-unit edge repeats
                // the texture twice and a 20-unit edge shows 0.2 of it.
                area(-100f, 175f, 10f, -100f, -25f, 10f, 100f, -25f, 10f, 100f, 100f);   // front

                area(100f, 175f, 10f, 100f, -25f, 10f, 100f, -25f, -10f, 100f, 100f);

                area(-100f, 175f, -10f, -100f, -25f, -10f, -100f, -25f, 10f, 100f, 100f);

                area(-100f, 175f, -10f, -100f, 175f, 10f, 100f, 175f, 10f, 100f, 100f);

                area(-100f, -25f, 10f, -100f, -25f, -10f, 100f, -25f, -10f, 100f, 100f);

                // Only the back face is switched to image 0; the other five faces keep the texture
                // bound by display.
                bindTexture(indian);
                area(100f, 175f, -10f, 100f, -25f, -10f, -100f, -25f, -10f, 100f, 100f);

                break;
            case 5: // Textur mit Orientierung
                // Passes lightPos as the light direction; toonDrawTorus works on a normalized
                // copy, so lightPos itself is not changed.
                toonDrawTorus(50f, 30f, 20, 10, lightPos);
                break;
            case 6: // Textur mit auf Objekte geneigten Flaechen
                gl.glRotatef(36f * currentTime, 0f, 1f, 0f);
                // The translations build on each other: the second cube sits at (-200, 100) and
                // the third, 400 further along, at (200, 100). With a = b = 100, each 100-by-200
                // front face shows the texture once across and twice upward.
                cube(100f, 200f, 100f, 100f, 100f);
                gl.glTranslatef(-200f, 100, 0f);
                cube(100f, 200f, 100f, 100f, 100f);
                gl.glTranslatef(400f, 0, 0f);
                cube(100f, 200f, 100f, 100f, 100f);
                break;
            case 7: // Textur mit auf Objekte geneigten Flaechen
                gl.glRotatef(36f * currentTime, 0f, 1f, 0f);
                // 5 is FRONT|BACK drawn with display's texture, 10 is LEFT|RIGHT with bricks, and
                // 48 is UP|DOWN with background2, so each pair of opposite faces shows its own
                // image.
                cube(200f, 200f, 100f, 100f, 100f, 5);
                bindTexture(bricks);
                cube(200f, 200f, 100f, 100f, 100f, 10);
                bindTexture(background2);
                cube(200f, 200f, 100f, 100f, 100f, 48);
                break;
            case 8: // Textur auf Zylinder
                gl.glRotatef(36f * currentTime, 0f, 1f, 0f);
                // Radius 100 and height 200 around the y axis; facettes sets how many flat sides
                // approximate the round surface.
                cylinder(200f, 100f, facettes, 70f, 80f);
                break;
            case 9: // Textur auf geschlossenen Zylinder
                gl.glRotatef(36f * currentTime, 0f, 1f, 0f);
                cylinder(200f, 100f, facettes, 70f, 80f);
                // The cylinder spans y -100..100. The first cap sits at y = 100. The second is
                // moved down 200 and turned 180 degrees about z, so its upward normal points down
                // and it faces out of the bottom.
                gl.glTranslatef(0f, 100, 0f);
                plate(100f, 30, 70f, 80f);
                gl.glTranslatef(0f, -200, 0f);
                gl.glRotatef(180f, 0f, 0f, 1f);
                plate(100f, 30, 70f, 80f);
                break;
            case 10: // Textur auf Kegel
                gl.glRotatef(36f * currentTime, 0f, 1f, 0f);
                // Elliptical cone with x radius 100, z radius 50 and height 100, which leaves the
                // base at y = -50 where the flipped plate closes it.
                cone(100f, 50f, 100f, facettes, 70f, 80f);
                gl.glTranslatef(0f, -50f, 0f);
                gl.glRotatef(180f, 0f, 0f, 1f);
                plate(100f, 50f, 30, 70f, 80f);
                break;
            case 11: // Textur auf Kegel
                gl.glRotatef(36f * currentTime, 0f, 1f, 0f);
                // This overload takes the bottom x and z radii, then the top x and z radii, then
                // the height: the top x radius here is facettes, so f and F change the top as well
                // as the number of sides.
                cone(100f, 50f, facettes, 40f, 100f, 40, 70f, 80f);
                gl.glTranslatef(0f, 50f, 0f);
                // Top cap at y = 50 with radii 30 by 40, then the bottom cap 100 lower, turned
                // over so it faces down.
                plate(30f, 40f, 40, 70f, 80f);
                gl.glTranslatef(0f, -100f, 0f);
                gl.glRotatef(180f, 0f, 0f, 1f);
                plate(100f, 50f, 40, 70f, 80f);
                break;
            case 12: // Sphere World:
                // The shadow matrix depends only on lightPos and the fixed ground points, so it is
                // rebuilt only when a key or a drag has moved the light.
                if (lightPosChanged) {
                    gltMakeShadowMatrix(vPoints, lightPos, mShadowMatrix);
                    lightPosChanged = false;
                }
                // Clear the window with current clearing color
                gl.glClear(GL.GL_DEPTH_BUFFER_BIT | GL.GL_COLOR_BUFFER_BIT | GL.GL_STENCIL_BUFFER_BIT);

                gl.glPushMatrix();

                // Draw the ground
                gl.glColor4f(1.0f, 1.0f, 1.0f, 0.1f);
                // The ground lies at y = -80, the same height as the three points in vPoints from
                // which the shadow matrix is built.
                DrawGround();

                // Disable depth testing and lighting for drawing shadows
                gl.glDisable(GL.GL_DEPTH_TEST);
                gl.glDisable(GL.GL_LIGHTING);
                gl.glDisable(GL.GL_TEXTURE_2D);

                // The shadow color below has alpha 0.5, so these factors darken the ground by half
                // instead of painting over it.
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);

                // Enable stencil buffer for "marking" the shadow
                gl.glEnable(GL.GL_STENCIL_TEST);

                gl.glPushMatrix();

                gl.glColor4f(0.1f, 0.1f, 0.1f, 0.5f);
                // Multiply by shadow projection matrix
                gl.glMultMatrixf(mShadowMatrix);

                // Draw inhabitants as black shadows
                DrawInhabitants(1);

                gl.glPopMatrix();

                // Restore 
                gl.glDisable(GL.GL_STENCIL_TEST);
                gl.glDisable(GL.GL_BLEND);
                gl.glEnable(GL.GL_LIGHTING);
                gl.glEnable(GL.GL_TEXTURE_2D);
                gl.glEnable(GL.GL_DEPTH_TEST);
                gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

                // Draw inhabitants normally
                DrawInhabitants(0);

                gl.glPopMatrix();
                break;
            case 13: // Textur mit Animation
                // At most one step per frame. A step happens once more than 0.125 s have passed
                // since the last one, so below 8 frames per second the animation slows with the
                // frame rate.
                if (currentTime > (0.125f + texLastTime)) {
                    // movie has 37 entries, so texInt cycles through 0..34 and the index texInt +
                    // 2 runs from 2 to 36, the last entry.
                    texInt = (texInt + 1) % (movie.length - 2);
                    texLastTime = currentTime;
                    p = movie[texInt + 2] * movieT;
                }

                bindTexture(bricks2long);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);
                // t runs from p to p + movieT, so the quad shows exactly one eighth-high band of
                // the texture, and the band changes as p changes.
                gl.glTexCoord2f(textureCoordinateD, 0.0F + p);
                gl.glVertex3f(-100f, 50f * 3.5f + parameter, -10f);
                gl.glTexCoord2f(0.0f, p + movieT);
                gl.glVertex3f(-100f, -50f * 0.5f + parameter, -10f);
                gl.glTexCoord2f(0.0F + textureCoordinateS, p + movieT);
                gl.glVertex3f(100f, -50f * 0.5f, -10f);
                gl.glTexCoord2f(0.0F + textureCoordinateS, 0.0F + p);
                gl.glVertex3f(100f, 50f * 3.5f, -10f);
                gl.glEnd();
                break;
            case 14: { // Textur in Bewegung
                float xL = -200f, xR = 200f, xM = 100f;
                float yU = -25f, yU2 = -40f;
                float zV = 100f, zM = -100f, zH = -100f;
                // Two sines at different rates, each scaled by 0.05, shift the water texture a
                // little each frame.
                texS = 0.05f * SIN(200f * currentTime);
                texT = 0.05f * SIN(100f * currentTime);

                bindTexture(indian);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                // The lower quad at y = -40 is the opaque ground under the water; the upper quad
                // at y = -25 is the translucent surface drawn over it.
                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yU2, zH);

                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU2, zV);

                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU2, zV);

                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(xR, yU2, zH);

                gl.glEnd();

                bindTexture(background1);
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                // Alpha 0.5 with SRC_ALPHA and ONE_MINUS_SRC_ALPHA lets half of the ground show
                // through the water.
                gl.glColor4f(0.4f, 1.0f, 1.0f, 0.5f);
                setMaterial(MaterialColor);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                // The wobble is added with different signs at three corners while the fourth stays
                // fixed, so the texture is distorted as well as shifted.
                gl.glTexCoord2f(texS + textureCoordinateS - 0.5f, texT + textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yU, zH);

                gl.glTexCoord2f(-texS + textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zV);

                gl.glTexCoord2f(texS + 1.0f, texT + 1.0f);
                gl.glVertex3f(xR, yU, zV);

                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(xR, yU, zH);

                gl.glEnd();
                gl.glDisable(GL.GL_BLEND);
            }
            break;
            case 15: { // Textur in Bewegung
                float xL = -200f, xR = 200f, xM = 100f;
                float yU = -25f, yU2 = -40f;
                float zV = 100f, zM = -100f, zH = -100f;
                bindTexture(indian);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yU2, zH);

                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU2, zV);

                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU2, zV);

                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(xR, yU2, zH);

                gl.glEnd();

                bindTexture(background1);

                // Same wobble as model 14, but here it moves the texture through the texture
                // matrix instead of through changed coordinates.
                texS = 0.05f * SIN(200f * currentTime);
                texT = 0.05f * SIN(100f * currentTime);

                // Move the texture with the texture matrix
                gl.glMatrixMode(GL.GL_TEXTURE);
                gl.glPushMatrix();

                gl.glTranslatef(texS, texT, 0.0f);
                // Rotates texture space around its s axis by 36 degrees per second, which changes
                // t as well.
                gl.glRotatef(currentTime * 36f, 1f, 0f, 0f);
                // Back to modelview before drawing, so the transforms of later code act on
                // geometry and not on texture coordinates.
                gl.glMatrixMode(GL.GL_MODELVIEW);

                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                gl.glColor4f(0.4f, 1.0f, 1.0f, 0.5f);
                setMaterial(MaterialColor);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yU, zH);

                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zV);

                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU, zV);

                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(xR, yU, zH);

                gl.glEnd();
                gl.glDisable(GL.GL_BLEND);

                // The pop must happen in texture mode, and the switch back to modelview leaves the
                // mode that the next frame's display expects.
                gl.glMatrixMode(GL.GL_TEXTURE);
                gl.glPopMatrix();
                gl.glMatrixMode(GL.GL_MODELVIEW);
            }
            break;
            case 16: { // Textur in stetiger Bewegung
                float xL = -200f, xR = 200f, xM = 100f;
                float yU = -25f, yU2 = -40f;
                float zV = 100f, zM = -100f, zH = -100f;


                // texSAbs grows by 0.2 per second of deltaTime, so after 5 s the texture has
                // scrolled one full width in s. The smaller sines add a ripple on top of that
                // steady flow.
                texS = 0.02f * SIN(200f * currentTime);
                texT = 0.04f * SIN(100f * currentTime);
                texSAbs = texSAbs + deltaTime * 0.2f;

                bindTexture(indian);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yU2, zH);

                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU2, zV);

                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU2, zV);

                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(xR, yU2, zH);

                gl.glEnd();

                bindTexture(background1);
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                gl.glColor4f(1.0f, 1.0f, 1.0f, 0.7f);
                setMaterial(MaterialColor);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                // The scroll offset is added at all four corners so the whole surface moves; the
                // ripple is added with different signs at three corners, which distorts it.
                gl.glTexCoord2f(texSAbs + texS + textureCoordinateS - 1.0f, texT + textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yU, zH);

                gl.glTexCoord2f(texSAbs - texS + textureCoordinateD, -texT + 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zV);

                gl.glTexCoord2f(texSAbs + texS + 1.0f, -texT + 1.0f);
                gl.glVertex3f(xR, yU, zV);

                gl.glTexCoord2f(texSAbs + 1.0f, texT);
                gl.glVertex3f(xR, yU, zH);

                gl.glEnd();
                gl.glDisable(GL.GL_BLEND);
            }
            break;
            // Clouds on two 800-by-800 quads. The opaque layer at z = -20 scrolls in t at half the
            // rate of texSAbs, and the translucent layer at z = 20 scrolls in s.
            case 17: {
                float xL = -400f, xR = 400f;
                float yU = -400f, yO = 400f, yU2 = -40f;
                float zV = 20f, zH = -20f;
                texS = 0.005f * SIN(200f * currentTime);
                texT = 0.01f * SIN(100f * currentTime);
                texSAbs = texSAbs + deltaTime * 0.2f;
                // Opaque white so the back layer shows the cloud image unchanged.
                gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                bindTexture(wolken);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                gl.glTexCoord2f(textureCoordinateS - 0.5f, 0.5f * texSAbs + textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yO, zH);

                gl.glTexCoord2f(textureCoordinateD, 0.5f * texSAbs + 0.5f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zH);

                gl.glTexCoord2f(1.0f, 0.5f * texSAbs + 0.5f);
                gl.glVertex3f(xR, yU, zH);

                gl.glTexCoord2f(1.0f, 0.5f * texSAbs + 0.0f);
                gl.glVertex3f(xR, yO, zH);

                gl.glEnd();
                bindTexture(wolken);
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                // Alpha 0.5 makes the front layer let half of the back layer through.
                gl.glColor4f(0.4f, 1.0f, 1.0f, 0.5f);
                setMaterial(MaterialColor);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                gl.glTexCoord2f(texSAbs + texS + textureCoordinateS - 1.0f, texT + textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yO, zV);

                gl.glTexCoord2f(texSAbs - texS + textureCoordinateD, -texT + 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zV);

                gl.glTexCoord2f(texSAbs + texS + 1.0f, -texT + 1.0f);
                gl.glVertex3f(xR, yU, zV);

                gl.glTexCoord2f(texSAbs + 1.0f, texT);
                gl.glVertex3f(xR, yO, zV);

                gl.glEnd();
                gl.glDisable(GL.GL_BLEND);
            }
            break;
            // Model 18: a textured triangle, then the text drawn on top from a character sheet,
            // with a blend equation picked by textBlend.
            case 18: {// Textur mit Alpha-Wert
                int i;
                float xL = -100f, xR = 100f, xM = 0f;
                float yU = -25f, yO = 175f;
                float zV = 10f, zM = -99f, zH = -190f;

                gl.glBegin(GL.GL_TRIANGLES);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);
                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xM, yO, zM);
                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zV);
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU, zV);
                gl.glEnd();

                // The text alpha comes from alphaWert, which V raises by 0.1 and wraps back toward
                // 0.
                gl.glColor4f(1.0f, 1.0f, 1.0f, alphaWert);
                // v cycles textBlend through 0..5. At 0 no case matches, and blending stays off as
                // this case left it last frame, so the glyphs are drawn opaque.
                switch (textBlend) {
                    case 1:
                        gl.glEnable(GL.GL_BLEND);
                        // For GL_MIN and GL_MAX, OpenGL ignores the blend factors and compares
                        // source and destination per channel; the factors matter only for the add
                        // and subtract equations.
                        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_DST_ALPHA);
                        gl.glBlendEquation(GL.GL_MIN);
                        break;
                    case 2:
                        gl.glEnable(GL.GL_BLEND);
                        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_DST_ALPHA);
                        gl.glBlendEquation(GL.GL_MAX);
                        break;
                    case 3:
                        gl.glEnable(GL.GL_BLEND);
                        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_DST_ALPHA);
                        gl.glBlendEquation(GL.GL_FUNC_ADD);
                        break;
                    case 4:
                        gl.glEnable(GL.GL_BLEND);
                        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_DST_ALPHA);
                        gl.glBlendEquation(GL.GL_FUNC_SUBTRACT);
                        break;
                    case 5:
                        gl.glEnable(GL.GL_BLEND);
                        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_DST_ALPHA);
                        gl.glBlendEquation(GL.GL_FUNC_REVERSE_SUBTRACT);
                        break;
                }

                // Text starts at x = -200, and each glyph is 32 wide and advances 36, leaving a
                // 4-unit gap. The 12 characters of text end at -200 + 11 * 36 + 32 = 228.
                float x = -200f, y = 0f;
                bindTexture(ascii);
                for (i = 0; i < text.length(); i++) {
                    drawChar(text.charAt(i), x, y, zV, 32f, 64f);
                    x = x + 36f;
                }
                // Resets the color so the text alpha does not carry over into the next frame's
                // marker and models.
                gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                gl.glDisable(GL.GL_BLEND);
            }
            break;
            case 19: {// Textur mit Alpha-Wert
                int i;
                float xL = -100f, xR = 100f, xM = 0f;
                float yU = -25f, yO = 175f;
                float zV = 10f, zM = -99f, zH = -190f;

                gl.glBegin(GL.GL_TRIANGLES);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);
                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xM, yO, zM);
                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU, zV);
                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU, zV);
                gl.glEnd();

                // Transparenter Text!
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                gl.glBlendEquation(GL.GL_FUNC_ADD);

                float x = -200f, y = 0f;
                bindTexture(asciiTrans);
                for (i = 0; i < text.length(); i++) {
                    drawChar(text.charAt(i), x, y, zV, 32f, 64f);
                    x = x + 36f;
                }
                gl.glDisable(GL.GL_BLEND);
            }
            break;
            case 20: // Texture ohne Alpha-Wert
                // First draws the opaque background quad at z = -20; the sprite below sits in
                // front of it at z = 50.
                bindTexture(indian);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);
                gl.glTexCoord2f(textureCoordinateD, textureCoordinateU);
                gl.glVertex3f(-100f, 50f * 3.5f + parameter, -20f);
                gl.glTexCoord2f(0.0f, textureCoordinateT);
                gl.glVertex3f(-100f, -50f * 0.5f + parameter, -20f);
                gl.glTexCoord2f(textureCoordinateS, textureCoordinateT);
                gl.glVertex3f(100f, -50f * 0.5f, -20f);
                gl.glTexCoord2f(textureCoordinateS, 0.0f);
                gl.glVertex3f(100f, 50f * 3.5f, -20f);
                gl.glEnd();

                // A step happens once more than 0.1 s have passed. dinomovie has 12 entries, so
                // texInt cycles through 0..5.
                if (currentTime > (0.1f + texLastTime)) {
                    texInt = (texInt + 1) % (dinomovie.length / 2);
                    texLastTime = currentTime;
                    // The six s values are 0, 180, 366, 540, 366 and 180 divided by 1024, about 0,
                    // 0.176, 0.357, 0.527, 0.357 and 0.176, so the frames run forward and back.
                    dinoMovieS = dinomovie[2 * texInt] / 1024f;
                }
                bindTexture(dino);
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                gl.glBlendEquation(GL.GL_FUNC_ADD);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);
                gl.glTexCoord2f(dinoMovieS, 0.0F);
                gl.glVertex3f(-100f, 50f * 3.5f + parameter, 50f);
                gl.glTexCoord2f(dinoMovieS, 1.0F);
                gl.glVertex3f(-100f, -50f * 0.5f + parameter, 50f);
                // Each frame is 160/1024 = 0.15625 wide in s, and t covers the full 0..1 height.
                gl.glTexCoord2f(dinoMovieS + 160f / 1024f, 1.0F);
                gl.glVertex3f(100f, -50f * 0.5f, 50f);
                gl.glTexCoord2f(dinoMovieS + 160f / 1024f, 0.0F);
                gl.glVertex3f(100f, 50f * 3.5f, 50f);
                gl.glEnd();
                gl.glDisable(GL.GL_BLEND);
                break;
            case 21: // Anisotrop
                // Model 21 is a long wall in the plane x = -100, running from z = 100 back to z =
                // -1000, with s from 0 to 10 so the image repeats ten times along it and is seen
                // at a grazing angle.
                bindTexture(indian);
                if (isAnisotropic) {
                    // isAnisotropic is switched by the popup. Off, the value 1.0 is OpenGL's
                    // default and means no anisotropic filtering.
                    gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAX_ANISOTROPY_EXT, maxAnisotropic);
                } else {
                    gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAX_ANISOTROPY_EXT, 1.0f);
                }
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(1.0f, 0.0f, 0.0f);
                gl.glTexCoord2f(0f, 0f);
                gl.glVertex3f(-100f, 100f, 100f);
                gl.glTexCoord2f(0f, 1f);
                gl.glVertex3f(-100f, -100f, 100f);
                gl.glTexCoord2f(10f, 1f);
                gl.glVertex3f(-100f, -100f, -1000f);
                gl.glTexCoord2f(10f, 0f);
                gl.glVertex3f(-100f, 100f, -1000f);
                gl.glEnd();
                break;
            case 22: // Multitexture
                // Model 22. This sets MODULATE on unit 0, replacing the mode chosen at the top of
                // DrawModels; unit 1 keeps its own per-unit environment setting.
                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_MODULATE);
                gl.glActiveTexture(GL.GL_TEXTURE0);

                // Unit 0 always gets image 0 here, while unit 1 gets the image picked by
                // textureName, so the two are combined on one quad.
                bindTexture(0);
                gl.glActiveTexture(GL.GL_TEXTURE1);
                gl.glEnable(GL.GL_TEXTURE_2D);
                bindTexture(textureName);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 0.0f, 1.0f);
                // Specify the four corners, both texture and vertex coordinates        
                gl.glTexCoord2f(textureCoordinateD, textureCoordinateU);
                gl.glMultiTexCoord2f(GL.GL_TEXTURE1, textureCoordinateD, textureCoordinateU);

                gl.glVertex3f(-100f, 50f * 3.5f + parameter, -20f);
                gl.glTexCoord2f(0.0f, textureCoordinateT);
                gl.glMultiTexCoord2f(GL.GL_TEXTURE1, 0.0f, textureCoordinateT);

                gl.glVertex3f(-100f, -50f * 0.5f + parameter, -20f);
                gl.glTexCoord2f(textureCoordinateS, textureCoordinateT);
                gl.glMultiTexCoord2f(GL.GL_TEXTURE1, textureCoordinateS, textureCoordinateT);

                gl.glVertex3f(100f, -50f * 0.5f, -20f);
                gl.glTexCoord2f(textureCoordinateS, 0.0f);
                gl.glMultiTexCoord2f(GL.GL_TEXTURE1, textureCoordinateS, 0.0f);

                gl.glVertex3f(100f, 50f * 3.5f, -20f);
                gl.glEnd();
                // Unit 1 is disabled and unit 0 made active again, so later texture calls,
                // including the bind in next frame's display, affect unit 0.
                gl.glDisable(GL.GL_TEXTURE_2D);
                gl.glActiveTexture(GL.GL_TEXTURE0);
                break;
            case 23: // Environment Map:
                // Draws the cube-map scene of model 23.
                RenderSceneCUBE();
                break;
            case 10023: {
                float xL = -200f, xR = 200f;
                float yU = -25f;
                float yU2 = -40f;
                float zV = 100f, zH = -100f;
                // The quad is 400 wide and 200 deep, so v = 2 and the s coordinate below repeats
                // the image twice across.
                float v = (xR - xL) / (zV - zH);
                texS = 0.05f * SIN(200f * currentTime);
                texT = 0.05f * SIN(100f * currentTime);

                bindTexture(0);
                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                gl.glTexCoord2f(textureCoordinateS - 0.5f, textureCoordinateT - 1.0f);
                gl.glVertex3f(xL, yU2, zH);

                gl.glTexCoord2f(textureCoordinateD, 1.0f + textureCoordinateU);
                gl.glVertex3f(xL, yU2, zV);

                gl.glTexCoord2f(1.0f, 1.0f);
                gl.glVertex3f(xR, yU2, zV);

                gl.glTexCoord2f(1.0f, 0.0f);
                gl.glVertex3f(xR, yU2, zH);

                gl.glEnd();

                // Every 0.5 s texInt moves through 0..5 and p takes 0, 0.25, 0.5, 0.75, 1.0 and
                // 1.25, each selecting a quarter-high band in t.
                if (currentTime > (0.5f + texLastTime)) {
                    texInt = (texInt + 1) % 6;
                    texLastTime = currentTime;
                    p = texInt * 0.25F;
                }
                bindTexture(riv3);
                gl.glEnable(GL.GL_BLEND);
                gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                gl.glColor4f(MaterialColor[0], MaterialColor[1], MaterialColor[2], 0.5f);
                setMaterial(MaterialColor);

                gl.glBegin(GL.GL_QUADS);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);

                gl.glTexCoord2f(0f, p + 0f);
                gl.glVertex3f(xL, yU, zH);

                gl.glTexCoord2f(textureCoordinateD, p + 0.25f);
                gl.glVertex3f(xL, yU, zV);

                gl.glTexCoord2f(v, p + 0.25f);
                gl.glVertex3f(xR, yU, zV);

                gl.glTexCoord2f(v, 0f + p);
                gl.glVertex3f(xR, yU, zH);

                gl.glEnd();
                gl.glDisable(GL.GL_BLEND);
            }
            break;
        }
    }

    /**
     * The text drawn by models 18 and 19, one character sheet cell per char.
     */
    String text = "Hallo_World!";

    /**
     * Draws one character from the current character sheet as a w-by-h quad with its lower left
     * corner at (x, y, z). The sheet has three rows: codes 32..63, 64..95 and 96..126.
     */
    private void drawChar(char cc, float x, float y, float z,
                          float w, float h) {
        float c = cc;
        // Codes below 32 draw nothing.
        if (c < 32) return;

        float s = 0.0f;
        // sb is the width of one cell in s and th the height of a row in t; the first row uses
        // 288/1024 instead.
        float sb = 28f / 1024f;
        float t = 0.0f;
        float th = 292f / 1024f;
        // zeichen der 3 Reihen
        float tx1 = 244f / 1024f;
        float tx2 = 560f / 1024f;
        float tx3 = 856f / 1024f;

        // Thirty-two characters per row, so s = (code minus row start) / 32, shifted left
        // slightly. For 'A' (65): s = 1/32 - 3/1024 = 29/1024, with t = 244/1024.
        if (c < 64) {
            s = (c - 32) / 32f - 3f / 1024f;
            th = 288f / 1024f;
        } else if (c < 96) {
            s = (c - 64) / 32f - 3f / 1024f;
            t = tx1;
        } else if (c < 127) {
            s = (c - 96) / 32f - 2f / 1024f;
            t = tx2;
        } else {
            // Codes from 127 up draw nothing.
            return;
        }

        // The shift makes s negative for the first cell of a row; for example, space (32) gives
        // -3/1024, which is raised to 0.
        if (s < 0.0f) s = 0.0f;

        setMaterial(MaterialColor);
        gl.glBegin(GL.GL_QUADS);
        gl.glNormal3f(0, 0, 1);
        gl.glTexCoord2f(s, t);
        gl.glVertex3f(x, y + h, z);
        gl.glTexCoord2f(s, t + th);
        gl.glVertex3f(x, y, z);
        gl.glTexCoord2f(s + sb, t + th);
        gl.glVertex3f(x + w, y, z);
        gl.glTexCoord2f(s + sb, t);
        gl.glVertex3f(x + w, y + h, z);
        gl.glEnd();
    }

    /**
     * One shared buffer for getInteger; the value is read right after the query, before any other
     * call reuses it.
     */
    private static int[] integerResult = new int[1];

    /**
     * Returns the first integer the GL query writes for type; setUp uses it to print the stencil
     * and depth bit counts.
     */
    int getInteger(int type) {
        gl.glGetIntegerv(type, integerResult);
        return integerResult[0];
    }

    /**
     * n indexes texturesNames. When the lookup or bind throws, including for an index outside the
     * array, the message is printed and drawing continues with whatever texture was bound before.
     */
    private void bindTexture(int n) {
        try {
            textures.getTexture(texturesNames[n]).bind(gl);
        } catch (Exception ee) {
            System.out.println(ee.getMessage());
        }
    }

    /**
     * Same as the index form, but looks the texture up directly by its image path.
     */
    private void bindTexture(String n) {
        try {
            textures.getTexture(n).bind(gl);
        } catch (Exception ee) {
            System.out.println(ee.getMessage());
        }
    }


    /**
     * Draws texture n over the whole viewport behind the scene. It saves and restores both matrix
     * stacks, so the caller's projection and modelview come back unchanged.
     */
    void drawBackground(int n) {
        gl.glMatrixMode(GL. GL_PROJECTION);										// Select The Projection Matrix
        gl.glPushMatrix();												// Store The Projection Matrix
        gl.glLoadIdentity();											// Reset The Projection Matrix

        // An orthographic range of 0..1 on both axes makes the unit quad below fill the viewport
        // exactly.
        glu.gluOrtho2D(0, 1, 0, 1);							// Set Up An Ortho Screen
        gl.glMatrixMode(GL.GL_MODELVIEW);										// Select The Modelview Matrix
        gl.glPushMatrix();												// Store The Modelview Matrix
        gl.glLoadIdentity();											// Reset The Modelview Matrix
        bindTexture(n);
        // Texture generation left on by model 3 would override the explicit corner coordinates, so
        // it is switched off first.
        gl.glDisable(GL.GL_TEXTURE_GEN_S);
        gl.glDisable(GL.GL_TEXTURE_GEN_T);
        // With depth writes off, the backdrop leaves the depth buffer as it was, so the object
        // drawn afterward is not hidden behind it.
        gl.glDepthMask(false);
        gl.glBegin(GL.GL_QUADS);												// Begin Drawing Quads
        {
            gl.glTexCoord2f(0, 0);
            gl.glVertex2f(0, 0);
            gl.glTexCoord2f(1, 0);
            gl.glVertex2f(1, 0);
            gl.glTexCoord2f(1, 1);
            gl.glVertex2f(1, 1);
            gl.glTexCoord2f(0, 1);
            gl.glVertex2f(0, 1);
        }
        gl.glEnd();													// Done Drawing Quads
        // The projection stack is popped in projection mode and the modelview stack last, leaving
        // modelview as the current mode for the caller.
        gl.glDepthMask(true);
        gl.glMatrixMode(GL.GL_PROJECTION);										// Select The Projection Matrix
        gl.glPopMatrix();												// Restore The Old Projection Matrix
        gl.glMatrixMode(GL. GL_MODELVIEW);										// Select The Modelview Matrix
        gl.glPopMatrix();												// Restore The Old Modelview Matrix
    }

    /**
     * Indices into texturesNames used by the sphere world: 3 for grass, 4 for the orb and 5 for
     * wood. They must follow any reordering of that array.
     */
    int GROUND_TEXTURE = 3; // grass, index to texture object
    int TORUS_TEXTURE = 5; // wood
    int SPHERE_TEXTURE = 4; // orb, index to texture object
    int NUM_TEXTURES = 3;

    /**
     * Size of spheres and bound of every loop over it.
     */
    int NUM_SPHERES = 30;

    /**
     * Filled only in setUp for model 12 and in SetupCubeMap for model 23; until then the elements
     * are null, so the DrawInhabitants methods need one of those setups to have run.
     */
    GLTFrame[] spheres = new GLTFrame[NUM_SPHERES];
    /**
     * Filled by gltMakeShadowMatrix from vPoints and lightPos and applied with glMultMatrixf in
     * model 12.
     */
    float[] mShadowMatrix = new float[16];
    float[] fNoLight = {0.0f, 0.0f, 0.0f, 0.0f};
    float[] fLowLight = {0.25f, 0.25f, 0.25f, 1.0f};
    float[] fBrightLight = {1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Three points, all at y = -80: the height of the ground drawn by DrawGround, giving the plane
     * shadows are cast onto.
     */
    float[][] vPoints = {{0.0f, -80.0f, 0.0f}, {1000.0f, -80.0f, 0.0f}, {500.0f, -80.0f, -500.0f}};

    /**
     * Grass plane at y = -80 from -2000 to 2000 on x and z, made of strips 100 wide. texStep = 1 /
     * (2000 * 0.075) = 1/150, so the image repeats once every 100 / (1/150)... that is, each
     * 100-unit cell covers 1/150 of the image in each direction.
     */
    void DrawGround() {
        float fExtent = 2000.0f;
        float fStep = 100.0f;
        float y = -80.0f;
        float iStrip, iRun;
        float s = 0.0f;
        float t = 0.0f;
        float texStep = 1.0f / (fExtent * .075f);

        bindTexture(GROUND_TEXTURE);

        gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
        gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);

        // From -2000 to 2000 in steps of 100 this makes 41 strips, each with 41 vertex pairs. s
        // moves on by texStep per strip and t per pair.
        for (iStrip = -fExtent; iStrip <= fExtent; iStrip += fStep) {
            t = 0.0f;

            gl.glBegin(GL.GL_TRIANGLE_STRIP);
            for (iRun = fExtent; iRun >= -fExtent; iRun -= fStep) {
                gl.glTexCoord2f(s, t);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);
                gl.glVertex3f(iStrip, y, iRun);

                gl.glTexCoord2f(s + texStep, t);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);
                gl.glVertex3f(iStrip + fStep, y, iRun);

                t += texStep;
            }
            gl.glEnd();

            s += texStep;
        }
    }

    /**
     * Draws the sphere-world objects: the 30 placed spheres, two small spheres and a spinning
     * torus. nShadow 1 marks the flattened shadow pass, where the specular setting is skipped.
     */
    void DrawInhabitants(int nShadow) {
        int i = 0;

        // Draw the Spheres
        bindTexture(SPHERE_TEXTURE);
        for (i = 0; i < NUM_SPHERES; i++) {
            // Each sphere's GLTFrame.draw gets its own push and pop, so the transforms it applies
            // do not reach the next one.
            gl.glPushMatrix();
            spheres[i].draw(gl, (6.0f * currentTime), 0.0f, 1.0f, 0.0f);
            gl.glPopMatrix();

        }

        // Draw inhabitants

        gl.glPushMatrix();
        // The inhabitants are lifted slightly and moved back by 2.5; the translation is undone by
        // the matching pop at the end.
        gl.glTranslatef(0.0f, 0.1f, -2.5f);

        // Draw orbiting Sphere
        gl.glPushMatrix();
        // Turns 72 degrees per second, one orbit every 5 s, at radius 100.
        gl.glRotatef(72.0f * currentTime, 0.0f, 1.0f, 0.0f);
        gl.glTranslatef(100.0f, 0.0f, 0.0f);
        gltDrawSphere(10.0f, 21, 11);
        gl.glPopMatrix();

        // Another Sphere at a fixed position
        gl.glPushMatrix();
        // A fixed 150 degrees, so this sphere stays at one place on the same circle.
        gl.glRotatef(150.0f, 0.0f, 1.0f, 0.0f);
        gl.glTranslatef(100.0f, 0.0f, 0.0f);
        gltDrawSphere(10.0f, 21, 11);
        gl.glPopMatrix();

        // If not drawing the shadow of the inhabitants
        if (nShadow == 0)
        {
            // Specular color is set only for the lit pass; in the shadow pass lighting is off and
            // it would have no effect.
            setMaterial(GL.GL_SPECULAR,fLowLight);
        }

        // Torus
        gl.glRotatef(36.0f * currentTime, 0.0f, 1.0f, 0.0f);

        bindTexture(TORUS_TEXTURE);
        gltDrawTorus(35.0f, 15.0f, 61, 37);

        // Reset the specular color of the material
        setMaterial(GL.GL_SPECULAR,fNoLight);

        gl.glPopMatrix();
    }

    /**
     * Draws a torus around the z axis whose 1D texture coordinate at each vertex is the cosine
     * between the light direction and the eye-space normal, so the 1D texture from setUp paints it
     * in bands by how directly each point faces the light.
     */
    void toonDrawTorus(float majorRadius, float minorRadius, int numMajor, int numMinor, float[] vLightDir) {
        double majorStep = 2.0f * PI / numMajor;
        double minorStep = 2.0f * PI / numMinor;
        int i, j;

        float[] mModelViewMatrix = new float[16];
        float[] vNormal = new float[3];
        float[] vTransformedNormal = new float[3];

        // Get the current modelview matrix
        gl.glGetFloatv(GL.GL_MODELVIEW_MATRIX, mModelViewMatrix);

        // Normalize the light's direction, a copy: the caller's light position stays
        vLightDir = vLightDir.clone();
        gltNormalizeVector(vLightDir);

        // One triangle strip per step around the main ring, joining the cross-section at angle a0
        // to the one at a1.
        for (i = 0; i < numMajor; ++i) {
            double a0 = i * majorStep;
            double a1 = a0 + majorStep;
            float x0 = cos(a0);
            float y0 = sin(a0);
            float x1 = cos(a1);
            float y1 = sin(a1);

            gl.glBegin(GL.GL_TRIANGLE_STRIP);            // TRIANGLE_STRIPs
            // j runs up to numMinor inclusive, so the last pair repeats the first and closes the
            // tube.
            for (j = 0; j <= numMinor; ++j) {
                double b = j * minorStep;
                float c = cos(b);
                // r is the distance from the z axis and z the height of the point on the tube's
                // circular cross-section at angle b.
                float r = minorRadius * c + majorRadius;
                float z = minorRadius * sin(b);

                // First point
                vNormal[0] = x0 * c;
                vNormal[1] = y0 * c;
                vNormal[2] = z / minorRadius;
                gltNormalizeVector(vNormal);
                gltRotateVector(vNormal, mModelViewMatrix, vTransformedNormal);
                // The dot product of two unit vectors lies in -1..1. setUp clamps the 1D texture
                // and uses nearest filtering, so values up to 0 take the first texel and each
                // quarter above picks the next; for example 0.6 falls in 0.5..0.75 and takes the
                // third of the four texels.
                gl.glTexCoord1f(gltVectorDotProduct(vLightDir, vTransformedNormal));
                gl.glVertex3f(x0 * r, y0 * r, z);

                // Second point
                vNormal[0] = x1 * c;
                vNormal[1] = y1 * c;
                vNormal[2] = z / minorRadius;
                gltNormalizeVector(vNormal);
                gltRotateVector(vNormal, mModelViewMatrix, vTransformedNormal);
                gl.glTexCoord1f(gltVectorDotProduct(vLightDir, vTransformedNormal));
                gl.glVertex3f(x1 * r, y1 * r, z);
            }
            gl.glEnd();
        }
    }

    /**
     * All-zero color used to switch off the scene ambient light in DrawModels.
     */
    float[] nullFloat = {0.0f, 0.0f, 0.0f, 0.0f};

    /**
     * Cone with its apex at y = height/2 and its base ring at -height/2, drawn as one triangle per
     * side.
     */
    void cone(float radius, float height, int sides, float a, float b) {
        float delta = 2.0f * PI / sides;
        // Starting at minus half a step puts the first side centered on the x axis.
        float phi = -delta / 2;
        float x = radius * cos(phi);
        float z = -radius * sin(phi);
        float h2 = height / 2;
        float g = radius / a;
        float h = radius / b;
        gl.glBegin(GL.GL_TRIANGLES);
        // On a cone of base radius r and height h, the outward normal at base point (x, z) points
        // along (x, r*r/h, z); for r = h = 100 that is (x, 100, z), tilted 45 degrees.
        gl.glNormal3f(x, (radius * radius) / height, z);
        // The loop runs sides + 1 times, so the last triangle repeats the first.
        for (int i = 0; i <= sides; i++) {
            // Texture is projected from above: the apex gets (r/a, r/b) and each base point is
            // offset by x/a and z/b, so one repeat spans a units in x and b units in z.
            gl.glTexCoord2f(g, h);
            gl.glVertex3f(0.0f, h2, 0.0f);
            gl.glTexCoord2f(g + x / a, h + z / b);
            gl.glVertex3f(x, -h2, z);
            phi = phi + delta;
            x = radius * cos(phi);
            z = -radius * sin(phi);
            gl.glNormal3f(x, (radius * radius) / height, z);
            gl.glTexCoord2f(g + x / a, h + z / b);
            gl.glVertex3f(x, -h2, z);
        }
        gl.glEnd();
    }

    /**
     * Elliptical version of the cone above. The normal tilt yh and the texture origin g, h use
     * radiusX only.
     */
    void cone(float radiusX, float radiusZ, float height, int sides, float a, float b) {
        float delta = 2.0f * PI / sides;
        float phi = -delta / 2;
        float x = radiusX * cos(phi);
        float z = -radiusZ * sin(phi);
        float h2 = height / 2;

        float g = radiusX / a;
        float h = radiusX / b;
        float yh = (radiusX * radiusX) / height;

        gl.glBegin(GL.GL_TRIANGLES);
        gl.glNormal3f(x, yh, z);

        for (int i = 0; i <= sides; i++) {
            gl.glTexCoord2f(g, h);
            gl.glVertex3f(0.0f, h2, 0.0f);
            gl.glTexCoord2f(g + x / a, h + z / b);
            gl.glVertex3f(x, -h2, z);
            phi = phi + delta;
            x = radiusX * cos(phi);
            z = -radiusZ * sin(phi);
            gl.glNormal3f(x, yh, z);
            gl.glTexCoord2f(g + x / a, h + z / b);
            gl.glVertex3f(x, -h2, z);
        }
        gl.glEnd();
    }

    /**
     * Truncated elliptical cone between a bottom ring at -height/2 and a top ring at height/2,
     * drawn as one triangle strip with a top and bottom vertex per step.
     */
    void cone(float radiusXUnten, float radiusZUnten, float radiusXOben, float radiusZOben, float height, int sides, float a, float b) {
        float xUnten, zUnten, xOben, zOben;
        float delta = 2.0f * PI / sides;
        float phi = -delta / 2;
        xUnten = radiusXUnten * cos(phi);
        zUnten = -radiusZUnten * sin(phi);
        xOben = radiusXOben * cos(phi);
        zOben = -radiusZOben * sin(phi);

        float h2 = height / 2;

        // Mean circumference of the two ellipses: with all four radii equal to r this gives 2 * pi
        // * r.
        float umfang = PI * (radiusXUnten + radiusZUnten + radiusXOben + radiusZOben) / 2;
        // s advances by deltag per side, so the image wraps umfang / a times around, and t goes
        // from 0 at the top to height / b at the bottom.
        float deltag = (umfang / a) / sides;
        // Starting half a step below 0 matches the half-step angle offset of phi.
        float g = -(umfang / a) / sides / 2;
        float h = height / b;
        // The normal tilt is the squared difference of the x radii divided by the height; equal x
        // radii give a vertical side with yh = 0.
        float yh = (radiusXUnten - radiusXOben) * (radiusXUnten - radiusXOben) / height;

        gl.glBegin(GL.GL_TRIANGLE_STRIP);
        gl.glNormal3f(xUnten, yh, zUnten);
        gl.glTexCoord2f(g, 0);
        gl.glVertex3f(xOben, h2, zOben);
        gl.glTexCoord2f(g, h);
        gl.glVertex3f(xUnten, -h2, zUnten);

        for (int i = 0; i < sides; i++) {
            phi = phi + delta;
            xUnten = radiusXUnten * cos(phi);
            zUnten = -radiusZUnten * sin(phi);
            xOben = radiusXOben * cos(phi);
            zOben = -radiusZOben * sin(phi);
            g += deltag;
            // Each pair takes its normal from the bottom point and is set before the pair's two
            // vertices.
            gl.glNormal3f(xUnten, yh, zUnten);
            gl.glTexCoord2f(g, 0);
            gl.glVertex3f(xOben, h2, zOben);
            gl.glTexCoord2f(g, h);
            gl.glVertex3f(xUnten, -h2, zUnten);
        }
        gl.glEnd();
    }

    /**
     * Same surface as the truncated cone, but built from separate triangles through triangle(), so
     * texture coordinates follow the horizontal and vertical distances of each triangle.
     */
    void cone2(float radiusXUnten, float radiusZUnten, float radiusXOben, float radiusZOben, float height, int sides, float a, float b) {
        float xUnten, zUnten, xOben, zOben;
        float delta = 2.0f * PI / sides;
        float phi = -delta / 2;
        xUnten = radiusXUnten * cos(phi);
        zUnten = -radiusZUnten * sin(phi);
        xOben = radiusXOben * cos(phi);
        zOben = -radiusZOben * sin(phi);

        float h2 = height / 2;

        float umfang = PI * (radiusXUnten + radiusZUnten + radiusXOben + radiusZOben) / 2;
        float deltag = (umfang / a) / sides;
        float g = -(umfang / a) / sides / 2;
        float h = height / b;
        float yh = (radiusXUnten - radiusXOben) * (radiusXUnten - radiusXOben) / height;
        float s, t;
        float xU, zU, xO, zO;

        s = 0;
        t = 0;

        for (int i = 0; i < sides; i++) {
            phi = phi + delta;
            xU = radiusXUnten * cos(phi);
            zU = -radiusZUnten * sin(phi);
            xO = radiusXOben * cos(phi);
            zO = -radiusZOben * sin(phi);
            // Two triangles per side: old top, old bottom, new bottom, then old top, new bottom,
            // new top. Both start from the same s, t.
            triangle(xOben, h2, zOben, xUnten, -h2, zUnten, xU, -h2, zU, a, b, s, t);
            triangle(xOben, h2, zOben, xU, -h2, zU, xO, h2, zO, a, b, s, t);
            // The second triangle leaves in triS the s of its last vertex (the new top), which
            // carries the coordinates on to the next side.
            s = triS;
            t = triT;
            xUnten = xU;
            zUnten = zU;
            xOben = xO;
            zOben = zO;
        }
    }

    /**
     * Flat round disc in the plane y = 0 with its normal pointing up, drawn as a triangle fan from
     * the center.
     */
    void plate(float radius, int sides, float a, float b) {
        float delta = 2.0f * PI / sides;
        float phi = -delta / 2;
        float x = radius * cos(phi);
        float z = -radius * sin(phi);
        // As for the cone, the texture is projected from above: the center gets (radius/a,
        // radius/b), and rim points are offset by x/a and z/b.
        float g = radius / a;
        float h = radius / b;

        gl.glBegin(GL.GL_TRIANGLE_FAN);
        gl.glNormal3f(0.0f, 1.0f, 0.0f);
        gl.glTexCoord2f(g + 0, h + 0);
        gl.glVertex3f(0, 0, 0);
        gl.glTexCoord2f(g + x / a, h + z / b);
        gl.glVertex3f(x, 0, z);
        // After the first rim point the loop adds sides + 1 more, so the fan covers one segment
        // twice and is closed.
        for (int i = 0; i <= sides; i++) {
            phi = phi + delta;
            x = radius * cos(phi);
            z = -radius * sin(phi);
            gl.glTexCoord2f(g + x / a, h + z / b);
            gl.glVertex3f(x, 0, z);
        }
        gl.glEnd();
    }

    /**
     * Elliptical disc. The texture origin g, h uses radiusX only.
     */
    void plate(float radiusX, float radiusZ, int sides, float a, float b) {
        float delta = 2.0f * PI / sides;
        float phi = -delta / 2;
        float x = radiusX * cos(phi);
        float z = -radiusZ * sin(phi);
        float g = radiusX / a;
        float h = radiusX / b;

        gl.glBegin(GL.GL_TRIANGLE_FAN);
        gl.glNormal3f(0.0f, 1.0f, 0.0f);
        gl.glTexCoord2f(g + 0, h + 0);
        gl.glVertex3f(0, 0, 0);
        gl.glTexCoord2f(g + x / a, h + z / b);
        gl.glVertex3f(x, 0, z);
        for (int i = 0; i <= sides; i++) {
            phi = phi + delta;
            x = radiusX * cos(phi);
            z = -radiusZ * sin(phi);
            gl.glTexCoord2f(g + x / a, h + z / b);
            gl.glVertex3f(x, 0, z);
        }
        gl.glEnd();
    }

    /**
     * Open cylinder around the y axis from -height/2 to height/2, drawn as a quad strip.
     */
    void cylinder(float height, float radius, int sides, float a, float b) {
        float delta = 2.0f * PI / sides;
        float phi = 0;
        float x = radius;
        float yo = height / 2;
        float yu = -height / 2;
        float z = 0;
        float texture = 0.0f;
        // s advances by one side's share of the circumference divided by a. For radius 100, a = 70
        // and 30 sides, g is about 0.299, so the image wraps about 9 times around; t runs from 0
        // to height / b = 200/80 = 2.5.
        float g = 2 * PI * radius / a / sides;
        float h = height / b;

        gl.glBegin(GL.GL_QUAD_STRIP);
        gl.glNormal3f(x, 0.0f, z);
        gl.glTexCoord2f(texture, 0);
        gl.glVertex3f(x, yo, z);
        gl.glTexCoord2f(texture, h);
        gl.glVertex3f(x, yu, z);
        for (int i = 0; i < sides; i++) {
            phi = phi + delta;
            x = radius * cos(phi);
            z = -radius * sin(phi);
            texture = texture + g;
            gl.glNormal3f(x, 0.0f, z);
            gl.glTexCoord2f(texture, 0);
            gl.glVertex3f(x, yo, z);
            gl.glTexCoord2f(texture, h);
            gl.glVertex3f(x, yu, z);
        }
        // After the loop a further column at angle 0 is added, with s moved on once more.
        texture = texture + g;
        gl.glNormal3f(radius, 0.0f, 0.0f);
        gl.glTexCoord2f(texture, 0);
        gl.glVertex3f(radius, yo, 0.0f);
        gl.glTexCoord2f(texture, h);
        gl.glVertex3f(radius, yu, 0.0f);
        gl.glEnd();
    }

    /**
     * Box centered at the origin with all six faces, each textured by area with one repeat per a
     * units across and b units down.
     */
    void cube(float width, float height, float depth, float a, float b) {
        float width2 = width / 2;
        float height2 = height / 2;
        float depth2 = depth / 2;

        // front
        area(-width2, height2, depth2, -width2, -height2, depth2,
                width2, -height2, depth2, a, b);

        // right
        area(width2, height2, depth2, width2, -height2, depth2,
                width2, -height2, -depth2, a, b);

        // back
        area(width2, height2, -depth2, width2, -height2, -depth2,
                -width2, -height2, -depth2, a, b);

        // left
        area(-width2, height2, -depth2, -width2, -height2, -depth2,
                -width2, -height2, depth2, a, b);

        // bottom
        area(width2, -height2, -depth2, width2, -height2, depth2,
                -width2, -height2, depth2, a, b);

        // top
        area(width2, height2, depth2, width2, height2, -depth2,
                -width2, height2, -depth2, a, b);
    }

    /**
     * One bit per face, OR-ed together into the select mask of the cube overload below; 63 selects
     * all six faces.
     */
    final int FRONT = 1;
    final int LEFT = 2;
    final int BACK = 4;
    final int RIGHT = 8;
    final int UP = 16;
    final int DOWN = 32;
    /**
     * Texture coordinates of the last vertex of the most recent triangle() call, read by cone2 to
     * continue the texture.
     */
    float triS, triT;

    /**
     * Draws only the faces whose bits are set in select.
     */
    void cube(float width, float height, float depth, float a, float b, int select) {
        float width2 = width / 2;
        float height2 = height / 2;
        float depth2 = depth / 2;

        if ((select & FRONT) == FRONT)
        // front
            area(-width2, height2, depth2, -width2, -height2, depth2,
                    width2, -height2, depth2, a, b);

        if ((select & RIGHT) == RIGHT)
        // right
            area(width2, height2, depth2, width2, -height2, depth2,
                    width2, -height2, -depth2, a, b);

        if ((select & BACK) == BACK)
        // back
            area(width2, height2, -depth2, width2, -height2, -depth2,
                    -width2, -height2, -depth2, a, b);

        if ((select & LEFT) == LEFT)
        // left
            area(-width2, height2, -depth2, -width2, -height2, -depth2,
                    -width2, -height2, depth2, a, b);

        // The UP bit draws the face at y = -height/2 and the DOWN bit the face at +height/2.
        if ((select & UP) == UP)
        // bottom
            area(width2, -height2, -depth2, width2, -height2, depth2,
                    -width2, -height2, depth2, a, b);

        if ((select & DOWN) == DOWN)
        // top
            area(width2, height2, depth2, width2, height2, -depth2,
                    -width2, height2, -depth2, a, b);
    }

    /**
     * Textured parallelogram from three corners given in the order upper left, lower left, lower
     * right; the fourth corner follows from the other three.
     */
    void area(float xlo, float ylo, float zlo,
              float xlu, float ylu, float zlu, float xru, float yru, float zru,
              float a, float b) {
        float vx = xru - xlu, vy = yru - ylu, vz = zru - zlu;
        float wx = xlo - xlu, wy = ylo - ylu, wz = zlo - zlu;
        // Upper right = lower right + (upper left - lower left).
        float xro = xru + wx, yro = yru + wy, zro = zru + wz;
        // g and h are the edge lengths divided by a and b, the number of texture repeats. For a
        // 200-by-200 face with a = b = 100, g = h = 2.
        float g = sqrt(vx * vx + vy * vy + vz * vz) / a;
        float h = sqrt(wx * wx + wy * wy + wz * wz) / b;
        gl.glBegin(GL.GL_QUADS);
        // The normal is the cross product v x w, left unnormalized with a length equal to the face
        // area; setUp enables GL_NORMALIZE, which rescales it. For the front face of model 4, v =
        // (200, 0, 0) and w = (0, 200, 0) give (0, 0, 40000), pointing toward +z.
        gl.glNormal3f(vy * wz - vz * wy, vz * wx - vx * wz, vx * wy - vy * wx);
        gl.glTexCoord2f(0f, 0f);
        gl.glVertex3f(xlo, ylo, zlo);
        gl.glTexCoord2f(0f, h);
        gl.glVertex3f(xlu, ylu, zlu);
        gl.glTexCoord2f(g, h);
        gl.glVertex3f(xru, yru, zru);
        gl.glTexCoord2f(g, 0f);
        gl.glVertex3f(xro, yro, zro);
        gl.glEnd();
    }


    /**
     * Textured triangle. s follows the horizontal (x,z) distance from the first vertex and t the
     * vertical difference, counted on from the s and t given for the first vertex, so sloped sides
     * keep the texture upright. The last vertex's coordinates are left in triS and triT for the
     * caller.
     */
    void triangle(float xlo, float ylo, float zlo,
                  float xlu, float ylu, float zlu,
                  float xru, float yru, float zru,
                  float a, float b, float s, float t) {
        float ux = xru - xlu, uy = yru - ylu, uz = zru - zlu;
        float vx = xlo - xru, vy = ylo - yru, vz = zlo - zru;
        float wx = xlo - xlu, wy = ylo - ylu, wz = zlo - zlu;
        // s changes with the horizontal (x, z) distance and t with the height difference, each
        // divided by a and b.
        float g1 = sqrt(wx * wx + wz * wz) / a;
        float h1 = (wy) / b;
        float g2 = sqrt(vx * vx + vz * vz) / a;
        float h2 = (vy) / b;
        gl.glBegin(GL.GL_TRIANGLES);
        // The normal is the cross product of the lower edge u and the left edge w.
        gl.glNormal3f(uy * wz - uz * wy, uz * wx - ux * wz, ux * wy - uy * wx);
        gl.glTexCoord2f(s, t);
        gl.glVertex3f(xlo, ylo, zlo);
        gl.glTexCoord2f(s + g1, t + h1);
        gl.glVertex3f(xlu, ylu, zlu);
        gl.glTexCoord2f(s + g2, t + h2);
        gl.glVertex3f(xru, yru, zru);
        gl.glEnd();
        // Left for cone2, which carries these on to its next side.
        triS = s + g2;
        triT = t + h2;
    }


    /**
     * Object planes for model 3: s = 0.005x + 0.5 and t = -0.005y + 0.875. zPlane is the eye
     * plane; model 3 overwrites its first three elements each frame.
     */
    float[] sgenparamS = {0.005f, 0.0f, 0.0f, 0.5f};
    float[] sgenparamT = {0.0f, -0.005f, 0.0f, 0.875f};
    float[] zPlane = {0.0f, 0.0f, 0.1f, 0.0f};

    static int columnNumber;

    /**
     * Surface of revolution around the y axis from a table of rows: radius[h][0] is the row's
     * height and radius[h][1..] its radii at equal angles. Each pair of rows becomes one triangle
     * strip with horizontal normals.
     */
    public static void column(float[][] radius) {
        int steps = radius.length;
        // Fewer than two rows, or fewer than two radii per row, draw nothing.
        if (steps < 2) {
            return;
        }
        // The shortest row decides how many radii are used, so every row has that many.
        int angleSteps = radius[0].length - 1;
        for (int i = 1; i < steps; i++) {
            angleSteps = Math.min(angleSteps, radius[i].length - 1);
        }
        if (angleSteps < 2) {
            return;
        }

        // fak is the angle between neighboring radii: with 4 radii it is pi/2.
        float fak = 2 * (PI / angleSteps);


        for (int h = 1; h < steps; h++) {
            gl.glBegin(GL.GL_TRIANGLE_STRIP);
            for (int j = 0; j <= angleSteps; j++) {
                // i runs 1..angleSteps and back to 1 for the last j, closing the ring. With 4
                // radii the angles are 90, 180, 270, 360 and 90 degrees again.
                int i = j % angleSteps + 1;
                float cos = (float) Math.cos(i * fak);
                float sin = (float) Math.sin(i * fak);
                gl.glNormal3f(cos, 0, sin);
                gl.glVertex3f(radius[h - 1][i] * cos, radius[h - 1][0], radius[h - 1][i] * sin);

                gl.glNormal3f(cos, 0, sin);
                gl.glVertex3f(radius[h][i] * cos, radius[h][0], radius[h][i] * sin);
            }
            gl.glEnd();
        }
    }


    /**
     * Like column, but each angular step is split into n pieces by linear interpolation between
     * neighboring radii, and normals get a y part. The first and last rows are not drawn; they
     * only feed the normal profile.
     */
    public static void column(float[][] radius, int n) {
        int steps = radius.length;
        if (steps < 4) {
            return;
        }
        int angleSteps = radius[0].length - 1;
        for (int i = 1; i < steps; i++) {
            angleSteps = Math.min(angleSteps, radius[i].length - 1);
        }
        if (angleSteps < 2) {
            return;
        }

        // Angle between subdivisions: with 4 radii and n = 2 it is pi/4.
        float deltaAngle = 2 * (PI / (angleSteps * n));

        // The heights of the second and second-to-last rows bound the normal interpolation, so
        // they must differ, or diffHInv becomes infinite.
        float maxH = radius[steps - 2][0];
        float minH = radius[1][0];

        float diffHInv = 1f / (maxH - minH);

        // Each strip joins rows h-1 and h for h from 2 to steps-2, so rows 1 through steps-2
        // appear in the surface.
        for (int h = 2; h < steps - 1; h++) {
            gl.glBegin(GL.GL_QUAD_STRIP);
            for (int j = 0; j <= angleSteps; j++) {
                int i = j % angleSteps + 1;
                int i2 = (j + 1) % angleSteps + 1;

                for (int pn = 0; pn < n; pn++) { // zwischen radius[h][i] und radius[h][i2]

                    float cos = (float) Math.cos((i * n + pn) * deltaAngle);
                    float sin = (float) Math.sin((i * n + pn) * deltaAngle);
                    // Weights (n-pn)/n and pn/n blend radius i into radius i2; for pn = 1 and n =
                    // 2 the point lies halfway.
                    float unten = (((n - pn) * radius[0][i] + pn * radius[0][i2]) / n); // aktuelle Polygonkante
                    float oben = (((n - pn) * radius[steps - 1][i] + pn * radius[steps - 1][i2]) / n); // aktuelle Polygonkante
                    float r = (((n - pn) * radius[h - 1][i] + pn * radius[h - 1][i2]) / n);

                    float valH = radius[h - 1][0];
                    // The normal's y part moves linearly from the first row's radius at height
                    // minH to the last row's radius at height maxH.
                    gl.glNormal3f(cos, (unten * (maxH - valH) + oben * (valH - minH)) * diffHInv, sin);
                    gl.glVertex3f(r * cos, radius[h - 1][0], r * sin);
                    valH = radius[h][0];
                    r = (((n - pn) * radius[h][i] + pn * radius[h][i2]) / n);
                    gl.glNormal3f(cos, (unten * (maxH - valH) + oben * (valH - minH)) * diffHInv, sin);
                    gl.glVertex3f(r * cos, radius[h][0], r * sin);
                }
            }
            gl.glEnd();
        }
    }

    /**
     * Same subdivision as column(radius, n), with horizontal normals, angles running the other
     * way, and vertices of row h given before row h-1.
     */
    public static void column0(float[][] radius, int n) {
        int steps = radius.length;
        if (steps < 4) {
            return;
        }
        int angleSteps = radius[0].length - 1;
        for (int i = 1; i < steps; i++) {
            angleSteps = Math.min(angleSteps, radius[i].length - 1);
        }
        if (angleSteps < 2) {
            return;
        }
        float deltaAngle = -2 * (PI / (angleSteps * n));


        for (int h = 2; h < steps - 1; h++) {
            gl.glBegin(GL.GL_TRIANGLE_STRIP);
            for (int j = 0; j <= angleSteps; j++) {
                int i = j % angleSteps + 1;
                int i2 = (j + 1) % angleSteps + 1;

                for (int pn = 0; pn < n; pn++) { // zwischen radius[h][i] und radius[h][i2]

                    float cos = (float) Math.cos((i * n + pn) * deltaAngle);
                    float sin = (float) Math.sin((i * n + pn) * deltaAngle);
                    float r = (((n - pn) * radius[h][i] + pn * radius[h][i2]) / n);
                    gl.glNormal3f(cos, 0, sin);
                    gl.glVertex3f(r * cos, radius[h][0], r * sin);
                    r = (((n - pn) * radius[h - 1][i] + pn * radius[h - 1][i2]) / n);
                    gl.glNormal3f(cos, 0, sin);
                    gl.glVertex3f(r * cos, radius[h - 1][0], r * sin);
                }
            }
            gl.glEnd();
        }
    }

    /**
     * Like column0, but built from quad strips, with each vertex's normal computed from its four
     * neighbors by normVector.
     */
    public static void column1(float[][] radius, int n) {
        int steps = radius.length;
        if (steps < 4) {
            return;
        }
        int angleSteps = radius[0].length - 1;
        for (int i = 1; i < steps; i++) {
            angleSteps = Math.min(angleSteps, radius[i].length - 1);
        }
        if (angleSteps < 2) {
            return;
        }
        float deltaAngle = -2 * (PI / (angleSteps * n));

        for (int h = 2; h < steps - 1; h++) {
            gl.glBegin(GL.GL_QUAD_STRIP);
            for (int j = 0; j <= angleSteps; j++) {
                int i = j % angleSteps + 1;
                int i2 = (j + 1) % angleSteps + 1;

                for (int pn = 0; pn < n; pn++) { // zwischen radius[h][i] und radius[h][i2]

                    float cos = (float) Math.cos((i * n + pn) * deltaAngle);
                    float sin = (float) Math.sin((i * n + pn) * deltaAngle);
                    float r = (((n - pn) * radius[h][i] + pn * radius[h][i2]) / n);
                    // Issues the normal for the vertex drawn on the next line.
                    normVector(radius, n, pn, h, i, steps, angleSteps, deltaAngle);
                    gl.glVertex3f(r * cos, radius[h][0], r * sin);
                    r = (((n - pn) * radius[h - 1][i] + pn * radius[h - 1][i2]) / n);
                    normVector(radius, n, pn, h - 1, i, steps, angleSteps, deltaAngle);
                    gl.glVertex3f(r * cos, radius[h - 1][0], r * sin);
                }
            }
            gl.glEnd();
        }
    }

    /**
     * Issues a normal for subdivision pn of segment i on row h. It collects the positions of the
     * point and of its neighbors left and right on the same row and on rows h-1 and h+1, then
     * passes them to norm2.
     */
    static void normVector(float[][] radius, int n, int pn, int h, int i, int steps, int angleSteps, float deltaAngle) {
        vector(radius, n, pn, h, i, steps, angleSteps, deltaAngle);
        float x0 = vx, y0 = 0, z0 = vz;
        vector(radius, n, pn + 1, h, i, steps, angleSteps, deltaAngle);
        float x1 = vx, y1 = 0, z1 = vz;
        vector(radius, n, pn, h - 1, i, steps, angleSteps, deltaAngle);
        // Neighbor heights are taken relative to row h, so the point itself sits at y = 0.
        float x2 = vx, y2 = radius[h - 1][0] - radius[h][0], z2 = vz;
        vector(radius, n, pn - 1, h, i, steps, angleSteps, deltaAngle);
        float x3 = vx, y3 = 0, z3 = vz;
        vector(radius, n, pn, h + 1, i, steps, angleSteps, deltaAngle);
        float x4 = vx, y4 = radius[h + 1][0] - radius[h][0], z4 = vz;
        norm2(x0, y0, z0, x1, y1, z1, x2, y2, z2, x3, y3, z3, x4, y4, z4);
    }

    /**
     * Stores in vx and vz the horizontal position of subdivision pn of segment i on row h. A row
     * index outside the table returns without changing them; from column1, h stays between 1 and
     * steps-2, so the neighbor rows are always inside.
     */
    static void vector(float[][] radius, int n, int pn, int h, int i, int steps, int angleSteps, float deltaAngle) {
        if (h < 0) {
            return;
        }
        if (h >= steps) {
            return;
        }
        // pn one below 0 or one past n-1 moves to the neighboring segment, wrapping i around the
        // ring.
        if (pn < 0) {
            pn = n - 1;
            i--;
            if (i < 1) {
                i = angleSteps;
            }
        } else if (pn >= n) {
            pn = 0;
            i++;
            if (i > angleSteps) {
                i = 1;
            }
        }
        int i2 = (i + 1);
        if (i2 > angleSteps) {
            i2 = 1;
        }
        float cos = (float) Math.cos((i * n + pn) * deltaAngle);
        float sin = (float) Math.sin((i * n + pn) * deltaAngle);
        float r = (((n - pn) * radius[h][i] + pn * radius[h][i2]) / n);
        vx = r * cos;
        vz = r * sin;
    }

    /**
     * Scratch results of vector(), read by normVector right after each call.
     */
    private static float vx, vy, vz;
    /**
     * Copy of the last normal computed by norm2 or norm.
     */
    static float[] normalReturn = new float[3];

    /**
     * Normal from a center point and four neighbors: the cross product of the vector between the
     * two side neighbors and the vector between the two row neighbors. It is stored in
     * normalReturn and issued with glNormal3f.
     */
    static void norm2(float x0, float y0, float z0,
                      float x1, float y1, float z1,
                      float x2, float y2, float z2,
                      float x3, float y3, float z3,
                      float x4, float y4, float z4) {
        float vx1 = x1 - x0, vy1 = y1 - y0, vz1 = z1 - z0;
        float vx2 = x2 - x0, vy2 = y2 - y0, vz2 = z2 - z0;
        float vx3 = x3 - x0, vy3 = y3 - y0, vz3 = z3 - z0;
        float vx4 = x4 - x0, vy4 = y4 - y0, vz4 = z4 - z0;
        float vxA = vx1 - vx3, vyA = vy1 - vy3, vzA = vz1 - vz3;
        float vxB = vx2 - vx4, vyB = vy2 - vy4, vzB = vz2 - vz4;
        float vx = vyA * vzB - vyB * vzA;
        float vy = vzA * vxB - vzB * vxA;
        float vz = vxA * vyB - vxB * vyA;
        // When the normal points against the position vector of the center point, that is, toward
        // the axis, it is flipped to face outward.
        if (vx * x0 + vy * y0 + vz * z0 < 0) {
            normalReturn[0] = -vx;
            normalReturn[1] = -vy;
            normalReturn[2] = -vz;
            gl.glNormal3f(-vx, -vy, -vz);
        } else {
            normalReturn[0] = vx;
            normalReturn[1] = vy;
            normalReturn[2] = vz;
            gl.glNormal3f(vx, vy, vz);
        }
    }

    /**
     * Sums the four vectors from the center to its neighbors instead of taking a cross product,
     * then orients the result the same way as norm2.
     */
    static void norm(float x0, float y0, float z0,
                     float x1, float y1, float z1,
                     float x2, float y2, float z2,
                     float x3, float y3, float z3,
                     float x4, float y4, float z4) {
        float vx1 = x1 - x0, vy1 = y1 - y0, vz1 = z1 - z0;
        float vx2 = x2 - x0, vy2 = y2 - y0, vz2 = z2 - z0;
        float vx3 = x3 - x0, vy3 = y3 - y0, vz3 = z3 - z0;
        float vx4 = x4 - x0, vy4 = y4 - y0, vz4 = z4 - z0;
        float vx = vx1 + vx2 + vx3 + vx4;
        float vy = vy1 + vy2 + vy3 + vy4;
        float vz = vz1 + vz2 + vz3 + vz4;
        if (vx * x0 + vy * y0 + vz * z0 < 0) {
            normalReturn[0] = -vx;
            normalReturn[1] = -vy;
            normalReturn[2] = -vz;
            gl.glNormal3f(-vx, -vy, -vz);
        } else {
            normalReturn[0] = vx;
            normalReturn[1] = vy;
            normalReturn[2] = vz;
            gl.glNormal3f(vx, vy, vz);
        }
    }


    /**
     * Tetrahedron as one triangle strip of six vertices, giving four triangles; the last two
     * vertices repeat the first two to close it. Each vertex carries its own color and normal.
     */
    void tetraeder2(float width) {
        float w;
        w = width / 2;
        gl.glBegin(GL.GL_TRIANGLE_STRIP);
        gl.glNormal3f(0, w, 0);
        gl.glColor3f(0.0f, 0.0f, 0.9f);
        gl.glVertex3f(0, w, 0.0f);
        gl.glColor3f(0.0f, 0.9f, 0.0f);
        gl.glNormal3f(-w, -w, w);
        gl.glVertex3f(-w, -w, w);
        gl.glColor3f(0.9f, 0.0f, 0.0f);
        gl.glNormal3f(w, -w, w);
        gl.glVertex3f(w, -w, w);
        gl.glColor3f(0.9f, 0.0f, 0.0f);
        gl.glNormal3f(0, -w, -w);
        gl.glVertex3f(0, -w, -w);
        gl.glColor3f(0.9f, 0.0f, 0.9f);
        gl.glNormal3f(0, w, 0);
        gl.glVertex3f(0, w, 0.0f);
        gl.glColor3f(0.0f, 0.9f, 0.9f);
        gl.glNormal3f(-w, -w, w);
        gl.glVertex3f(-w, -w, w);
        gl.glEnd();
    }

    /**
     * The same tetrahedron as four separate triangles, each with one color and one normal.
     */
    void tetraeder1(float width) {
        float w;
        w = width / 2;
        gl.glBegin(GL.GL_TRIANGLES);
        gl.glColor3f(0.0f, 0.9f, 0.0f);
        gl.glNormal3f(0, -w, 2 * w);
        gl.glVertex3f(0, w, 0.0f);
        gl.glVertex3f(-w, -w, w);
        gl.glVertex3f(w, -w, w);
        gl.glColor3f(0.9f, 0.0f, 0.0f);
        gl.glNormal3f(w, -w, 0);
        gl.glVertex3f(0, w, 0.0f);
        gl.glVertex3f(w, -w, w);
        gl.glVertex3f(0, -w, -w);
        gl.glColor3f(0.0f, 0.0f, 0.9f);
        gl.glNormal3f(-w, -w, 0);
        gl.glVertex3f(0, w, 0.0f);
        gl.glVertex3f(0, -w, -w);
        gl.glVertex3f(-w, -w, w);
        gl.glColor3f(0.99f, 0.99f, 0.0f);
        gl.glNormal3f(0, -w, 0);
        gl.glVertex3f(0, -w, -w);
        gl.glVertex3f(w, -w, w);
        gl.glVertex3f(-w, -w, w);
        gl.glEnd();
    }

    int coneNumber = -1;
    static float[][] vertex;
    static float[][] normal;

    /**
     * Cone with its apex at (0, height, 0) over a base ring of n steps at y = 0, then a disc
     * closing the base.
     */
    static void cone(float radius, float height, int n) {
        gl.glBegin(GL.GL_TRIANGLE_FAN);
        gl.glNormal3f(0, 1, 0);
        gl.glVertex3f(0, height, 0.0f);
        float delta = (360.0f) / n;
        float normalY = (radius * radius) / height;
        // i runs up to n inclusive, so the last ring point repeats the first and closes the fan.
        for (int i = 0; i <= n; i++) {
            float x = radius * (float) Math.cos(Math.toRadians(i * delta));
            float z = (-radius) * (float) Math.sin(Math.toRadians(i * delta));
            gl.glNormal3f(x, normalY, z);
            gl.glVertex3f(x, 0.0f, z);
        }
        gl.glEnd();
        // This color stays current after the method returns.
        gl.glColor3f(0.9f, 0.9f, 0.0f);
        gl.glBegin(GL.GL_TRIANGLE_FAN);
        gl.glNormal3f(0, -1, 0);
        gl.glVertex3f(0, 0.0f, 0.0f);
        // The disc runs around with z = +r sin instead of -r sin, which reverses its winding
        // relative to the side, matching its downward normal.
        for (int i = 0; i <= n; i++) {
            float x = radius * (float) Math.cos(Math.toRadians(i * delta));
            float z = radius * (float) Math.sin(Math.toRadians(i * delta));
            gl.glVertex3f(x, 0.0f, z);
        }
        gl.glEnd();
    }

    /**
     * Draws the vertex arrays filled by coneArray. coneArray must run first, or vertex is null and
     * vertex.length throws.
     */
    static void drawConeArray() {
        gl.glEnableClientState(GL.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL.GL_NORMAL_ARRAY);

        gl.glDrawArrays(GL.GL_TRIANGLE_FAN, 0, vertex.length);
    }

    /**
     * Fills vertex and normal with the apex and n + 1 ring points of the same cone as the static
     * cone() side, using the same normal tilt r*r/height.
     */
    static void coneArray(float radius, float height, int n) {
        float delta = (360.0f) / n;
        float normalY = (radius * radius) / height;
        vertex = new float[n + 2][3];
        vertex[0][0] = 0;
        vertex[0][1] = height;
        vertex[0][2] = 0;
        normal = new float[n + 2][3];
        normal[0][0] = 0;
        normal[0][1] = 1;
        normal[0][2] = 0;
        for (int i = 0; i <= n; i++) {
            vertex[i + 1][0] = radius * (float) Math.cos(Math.toRadians(i * delta));
            vertex[i + 1][1] = 0.0f;
            vertex[i + 1][2] = (-radius) * (float) Math.sin(Math.toRadians(i * delta));

            normal[i + 1][0] = vertex[i + 1][0];
            normal[i + 1][1] = normalY;
            normal[i + 1][2] = vertex[i + 1][2];
        }
    }

    /**
     * Untextured box centered at the origin, one flat color and normal per face.
     */
    static void cube(float breite, float hoehe, float tiefe) {
        float oben = hoehe / 2;
        float unten = -hoehe / 2;
        float links = -breite / 2;
        float rechts = breite / 2;
        float hinten = -tiefe / 2;
        float vorn = tiefe / 2;

        gl.glBegin(GL.GL_QUADS);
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
     * The same box, with its four sides as one quad strip of ten vertices and top and bottom as
     * separate quads.
     */
    static void cube2(float breite, float hoehe, float tiefe) {
        float oben = hoehe / 2;
        float unten = -hoehe / 2;
        float links = -breite / 2;
        float rechts = breite / 2;
        float hinten = -tiefe / 2;
        float vorn = tiefe / 2;

        gl.glBegin(GL.GL_QUAD_STRIP);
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
        gl.glBegin(GL.GL_QUADS);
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
     * Updated by reshape and used by display for the viewport.
     */
    int windowWidth = 800;
    int windowHeight = 600;
    /**
     * Model parameters stepped by 5 with P/p, W/w and Q/q.
     */
    float parameter = 0f;
    float parameterQ = 0f;
    float parameterW = 0f;
    /**
     * Selects whether the move keys and drags change the camera (true) or the light (false).
     */
    boolean controlCamera = true;
    /**
     * Set by Escape; display exits the program after the current frame.
     */
    boolean exitJob = false;
    /**
     * w = 1 marks a position. Moves of the light set lightPosChanged so model 12 rebuilds its
     * shadow matrix.
     */
    float[] lightPos = new float[]{100f, 100f, 100f, 1f};
    /**
     * Only the first three components are used, as the eye point of gluLookAt.
     */
    float[] cameraPos = new float[]{100f, 100f, 400f, 1f};

    /**
     * Per-frame entry point: camera looking at the origin with y up, full-window viewport, cleared
     * buffers, default texture bound, then the model drawn.
     */
    public void display(GLDrawable drawable) {
        gl.glMatrixMode(GL.GL_MODELVIEW);
        gl.glLoadIdentity();
        glu.gluLookAt(cameraPos[0], cameraPos[1], cameraPos[2],
                0.0, 0.0, 0.0, 0.0, 1.0, 0.0);
        gl.glViewport(0, 0, windowWidth, windowHeight);
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
        // Binds the texture picked by textureName before DrawModels, so models that do not bind
        // their own use the one chosen with n.
        try {
            textures.getTexture(texturesNames[textureName]).bind(gl);
        } catch (Exception ee) {
            System.out.println(ee.getMessage());
        }
        DrawModels(ModelNumber);
        gl.glFlush();
        displayFrameCount();
        // Exit happens after the frame is drawn and timed, so the last frame still completes.
        if (exitJob) {
            System.exit(0);
        }
    }

    /**
     * currentTime is seconds since StartTime and drives every animation; deltaTime is the time
     * between the last two frames.
     */
    private int framecount = 0;
    private long lastTime = System.currentTimeMillis();
    private long StartTime = System.currentTimeMillis();
    float currentTime = 0f;
    float deltaTime = 0.0f;
    private static EditColumn editColumn = null;

    /**
     * Runs after each frame: it advances currentTime and deltaTime, and once more than a second
     * has passed it prints the frame rate if displayFrameRate is set.
     */
    private void displayFrameCount() {
        framecount++;
        float ct = (System.currentTimeMillis() - StartTime) / 1000.0f;
        deltaTime = ct - currentTime;
        currentTime = ct;

        long time = System.currentTimeMillis();
        if (displayFrameRate && lastTime + 1000 < time) {
            // For example, 120 frames in 1004 ms prints about 119.5 frames per second; the counter
            // then starts again.
            System.out.println(framecount * 1000.0f / (time - lastTime) + " Frames per Second");
            lastTime = time;
            framecount = 0;
        }
    }
    
    /**
     * Image paths indexed by the int fields below and by GROUND_TEXTURE, SPHERE_TEXTURE and
     * TORUS_TEXTURE; reordering this array means updating all of them. n cycles textureName
     * through every entry.
     */
    String[] texturesNames = new String[]{
            "images/bricks2.jpg", //0
            "images/bricks.jpg", //1
            "images/Hintergrund2.jpg", //2
            "images/Grass.jpg", //3
            "images/Orb.jpg", //4
            "images/Wood.jpg", //5
            "images/Environment.jpg", //6
            "images/Hintergrund1.jpg", //7
            "images/riv3.jpg", //8
            "images/wolken.jpg", //9
            "images/bricks2long-6.jpg", //10
            "images/ASCII-Zeichen.jpg", //11
            "images/ASCII-ZeichenTransparent.gif", //12
            "images/dino.gif",//13
            "images/Dinosaur-01.gif"};//14 

    /**
     * Named indices into texturesNames, matching the index comments there.
     */
    int indian = 0;
    int bricks = 1;
    int background2 = 2;
    int grass = 3;
    int orb = 4;
    int wood = 5;
    int environtment = 6;
    int background1 = 7;
    int riv3 = 8;
    int wolken = 9;
    int bricks2long = 10;
    int ascii = 11;
    int asciiTrans = 12;
    int dino = 13;
    int dino1 = 14;

    int[] movie;
    float[] dinomovie;
    float dinoMovieS, movieS, movieT;
    byte[] toonTable;

    /**
     * Static so the static getModelNumber can set it while the constructor runs.
     */
    static private int ModelNumber;

    TextureContainer textures;

    /**
     * Runs from init after gl and glu are set. It creates the texture container, preloads the
     * images, sets the common GL state and then the state the chosen model needs.
     */
    void setUp() {
        textures = new TextureContainer(gl,glu);

        // The try surrounds the whole loop, so the first image that fails ends preloading; later
        // images are loaded when first bound.
        try {
            for(int i = 0;i<texturesNames.length;i++) {
                textures.getTexture(texturesNames[i]);
            }
        } catch (Exception ee) {
            System.out.println("Could not find images: "+ ee.toString());
        }
        System.out.println("Game 1 Demo");

        System.out.println("OpenGL-Version = " + gl.glGetString(GL.GL_VERSION));
        gl.glClearColor(0.3f, 0.1f, 0.4f, 1f);

        // State shared by every model: depth testing, light 0 with color-tracking materials,
        // normalization of normals, smooth shading and back-face culling.
        gl.glEnable(GL.GL_DEPTH_TEST);   // Hidden surface removal


        gl.glEnable(GL.GL_LIGHT0);                              // Default GL_LIGHT0 is enabled
        gl.glEnable(GL.GL_LIGHTING);                            // Enable lighting
        gl.glEnable(GL.GL_COLOR_MATERIAL);                      // Enable coloring of material
        // Needed because area, the cones and the cylinder pass unnormalized normals.
        gl.glEnable(GL.GL_NORMALIZE);
        gl.glShadeModel(GL.GL_SMOOTH);   // Smooth color shading
        gl.glEnable(GL.GL_CULL_FACE);
        gl.glCullFace(GL.GL_BACK);

        // Models not listed here take the default branch, which uses 2D texturing.
        switch (ModelNumber) {
            case 5: // Toon
                gl.glEnable(GL.GL_DEPTH_TEST);
                gl.glEnable(GL.GL_CULL_FACE);

                gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_DECAL);
                gl.glTexParameteri(GL.GL_TEXTURE_1D,
                        GL.GL_TEXTURE_MAG_FILTER, GL.GL_NEAREST);
                gl.glTexParameteri(GL.GL_TEXTURE_1D,
                        GL.GL_TEXTURE_MIN_FILTER, GL.GL_NEAREST);
                gl.glTexParameteri(GL.GL_TEXTURE_1D,
                        GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP);

                // The table holds 12 tightly packed bytes; an alignment of 1 makes GL read them
                // without row padding.
                gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT, 1);

                // Four RGB texels read from toonTable; with nearest filtering and clamping, each
                // covers a quarter of the 0..1 coordinate range.
                gl.glTexImage1D(GL.GL_TEXTURE_1D, 0, GL.GL_RGB, 4,
                        0, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, toonTable);

                // With 2D texturing off and 1D on, the glTexCoord1f values of toonDrawTorus select
                // from this texture, and the 2D texture bound by display has no effect.
                gl.glDisable(GL.GL_TEXTURE_2D);
                gl.glEnable(GL.GL_TEXTURE_1D);
                break;
            case 12: // mit Schatten
                System.err.println("GL_STENCIL_BITS: " + getInteger(GL.GL_STENCIL_BITS));
                System.err.println("GL_DEPTH_BITS: " + getInteger(GL.GL_DEPTH_BITS));
                gl.glClearColor(fLowLight[0], fLowLight[1], fLowLight[2], fLowLight[3]);
                // Together with the stencil function below, this makes a pixel take a shadow only
                // while its low stencil bit is 0 and raises the value when it does, so each pixel
                // is darkened at most once per frame.
                gl.glStencilOp(GL.GL_KEEP, GL.GL_KEEP, GL.GL_INCR);
                // The stencil buffer clear value
                gl.glClearStencil(0);
                gl.glStencilFunc(GL.GL_EQUAL, 0, 0x1);
                gl.glCullFace(GL.GL_BACK);
                gl.glFrontFace(GL.GL_CCW);
                gl.glEnable(GL.GL_CULL_FACE);
                gl.glEnable(GL.GL_DEPTH_TEST);

                gl.glEnable(GL.GL_MULTISAMPLE);

                gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, fNoLight);
                gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, fLowLight);
                gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, fBrightLight);
                gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, fBrightLight);
                gl.glEnable(GL.GL_LIGHTING);
                gl.glEnable(GL.GL_LIGHT0);

                // Builds the first shadow matrix; DrawModels rebuilds it whenever the light moves.
                gltMakeShadowMatrix(vPoints, lightPos, mShadowMatrix);

                gl.glEnable(GL.GL_COLOR_MATERIAL);
                gl.glColorMaterial(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE);
                gl.glMateriali(GL.GL_FRONT, GL.GL_SHININESS, 128);

                // Seeded with the clock, so sphere positions differ from run to run.
                Random rand = new Random(System.currentTimeMillis());

                float a, r;
                for (int iSphere = 0; iSphere < NUM_SPHERES; iSphere++) {
                    // Each sphere is placed at a random angle from 0 to 360, a distance from 200
                    // to 300 and height 10.
                    a = rand.nextFloat() * 360;
                    r = rand.nextFloat() * 100 + 200;
                    spheres[iSphere] = new GLTFrame(r * COS(a), 10, r * SIN(a));
                }

                gl.glDisable(GL.GL_TEXTURE_1D);
                gl.glEnable(GL.GL_TEXTURE_2D);

                break;
            case 23: // cubemap
                SetupCubeMap();
                break;
            default:
                // Other models get MaterialColor as the environment color, the constant used by
                // GL_BLEND mode, and 2D texturing.
                gl.glTexEnvfv(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_COLOR, MaterialColor);
                gl.glDisable(GL.GL_TEXTURE_1D);
                gl.glEnable(GL.GL_TEXTURE_2D);
                break;
        }
    }

    /**
     * Buffer for the anisotropy query in init; all five entries start at zero.
     */
    private static float[] floatResult = new float[5];

    /**
     * Shows the list of demonstrations and stores the choice in ModelNumber.
     */
    public static void getModelNumber() {
        // index= 1 ausgewaehlter Listeneintrag
								Object[] possibleValues = { "1: Texture Coordinates", "2: Textures on Triangles",
										"3: Automatic Texture Coordinates", "4: Specular Textures", "5: Toon",
										"6: Cubes with identical Texture", "7: Cube with distinct Textures", "8: Cylinder",
										"9: Closed Cylinder", "10: Cone", "11: Truncated Cone", "12: Sphere World", "13: Animated Textures",
                                        "14: Water", "15: Water (Texture-Matrix)", "16: Streaming Water", "17: Clouds", "18: Text with Texture",
                                        "19: Text with transparent Texture", "20: Animated Texture", "21: Anisotropic Texture", 
                                        "22: Multitexture", "23: CUBE Map"};

								// Adding 1 makes a returned index of 0 select model 1, the
								// numbering used in the labels and in the switches of DrawModels
								// and setUp.
								ModelNumber = 1+selectByList(possibleValues,
								   "Select a Function",
								   "OpenGL Textures in Jogl");
    }

    /**
     * gl and glu are set first because SetupBump and setUp both issue GL calls through them.
     */
    public void init(GLDrawable drawable) {
        gl = drawable.getGL();
        glu = drawable.getGLU();
        drawable.addKeyListener(this);
        drawable.addMouseListener(this);
        drawable.addMouseMotionListener(this);

        // floatResult starts at zero. Unless the driver writes a value, maxAnisotropic keeps its
        // default of 0.
        gl.glGetFloatv(GL.GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT, floatResult);
        // Only a positive reading replaces maxAnisotropic.
        if (floatResult[0] > 0f) {
            maxAnisotropic = floatResult[0];
        }

        SetupBump();

        setUp();
    }

    /**
     * Rebuilds the projection for the new window: 45-degree vertical view, near plane 1, far plane
     * 1000. Math.max keeps a height of 0 from dividing by zero; 800 by 600 gives an aspect of
     * about 1.33.
     */
    public void reshape(GLDrawable drawable, int x, int y, int width, int height) {
        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glLoadIdentity();
        glu.gluPerspective(45.0, (float) width / Math.max(height, 1), 1.0, 1000.0);
        windowHeight = height;
        windowWidth = width;
    }

    /**
     * Searches the extension string for s as a substring; a match counts only when it starts more
     * than two characters before the end of the string.
     */
    public boolean supportedEXTENSIONS(String s) {
        String extensionString = gl.glGetString(GL.GL_EXTENSIONS);
        int n = extensionString.indexOf(s);
        if (n >= 0 && n < extensionString.length() - 2) {
            return true;
        }
        return false;
    }

    /**
     * Only reports whether multitexturing is listed; nothing else depends on the result.
     */
    void SetupBump() {
        boolean ARB_multitexture_supported = supportedEXTENSIONS("GL_ARB_multitexture");
        if (!ARB_multitexture_supported) {
            System.out.println("ARB_multitexture unsupported!\n");
        } else {
            System.out.println("ARB_multitexture supported!\n");
        }
    }

    /**
     * State for the cube-map scene of model 23: lights and culling as in model 12, spheres at
     * radius 100 to 200, modulated 2D texturing, texture ids for grass, orb and the cube map, and
     * normal-map texture generation.
     */
    void SetupCubeMap() {

        gl.glClearColor(fLowLight[0], fLowLight[1], fLowLight[2], fLowLight[3]);
        gl.glCullFace(GL.GL_BACK);
        gl.glFrontFace(GL.GL_CCW);
        gl.glEnable(GL.GL_CULL_FACE);
        gl.glEnable(GL.GL_DEPTH_TEST);

        gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, fNoLight);
        gl.glLightModeli(GL.GL_LIGHT_MODEL_COLOR_CONTROL,
                GL.GL_SEPARATE_SPECULAR_COLOR);

        gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, fLowLight);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, fBrightLight);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, fBrightLight);
        gl.glEnable(GL.GL_LIGHTING);
        gl.glEnable(GL.GL_LIGHT0);

        gl.glEnable(GL.GL_COLOR_MATERIAL);
        gl.glColorMaterial(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE);
        gl.glMateriali(GL.GL_FRONT, GL.GL_SHININESS, 128);

        Random rand = new Random(System.currentTimeMillis());
        float a, r;
        for (int iSphere = 0; iSphere < NUM_SPHERES; iSphere++) {
            a = rand.nextFloat() * 360;
            r = rand.nextFloat() * 100 + 100;
            spheres[iSphere] = new GLTFrame(r * COS(a), 10, r * SIN(a));
            // Each sphere also gets a random time value from 4 to 8, used by GLTFrame.
            spheres[iSphere].time = rand.nextFloat() * 4 + 4;
        }

        gl.glEnable(GL.GL_TEXTURE_2D);
        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_MODULATE);

        grassMapID = textures.getTextureID("images/Grass.jpg");
        orbMapID = textures.getTextureID("images/Orb.jpg");
        cubeMapID = textures.getTextureID(szCubeFaces);

        // The wrap setting goes to whichever cube map is bound on the cube-map target at this
        // point.
        setTexParameterWRAP_STR(GL.GL_TEXTURE_CUBE_MAP, GL.GL_REPEAT);
        // Normal-map generation, switched on for S, T and R only around the torus in
        // DrawInhabitantsCUBE, turns eye-space normals into cube-map lookup directions.
        setTexGen_STR(GL.GL_TEXTURE_GEN_MODE, GL.GL_NORMAL_MAP);
    }

    /**
     * Sets the same wrap mode b on S, T and R of target a.
     */
    void setTexParameterWRAP_STR(int a, int b) {
        gl.glTexParameteri(a, GL.GL_TEXTURE_WRAP_S, b);
        gl.glTexParameteri(a, GL.GL_TEXTURE_WRAP_T, b);
        gl.glTexParameteri(a, GL.GL_TEXTURE_WRAP_R, b);
    }

    /**
     * Sets parameter a to value b for the S, T and R coordinates.
     */
    void setTexGen_STR(int a, int b) {
        gl.glTexGeni(GL.GL_S, a, b);
        gl.glTexGeni(GL.GL_T, a, b);
        gl.glTexGeni(GL.GL_R, a, b);
    }

    int cubeMapID, orbMapID, grassMapID;
    String[] szCubeFaces;

    /**
     * Grass plane at y = -0.4 from -400 to 400 in steps of 10; texStep = 1 / (400 * 0.075) = 1/30
     * per step. That makes 81 strips of 81 vertex pairs.
     */
    void DrawGroundCUBE() {
        float fExtent = 400.0f;
        float fStep = 10.0f;
        float y = -0.4f;

        float s = 0.0f;
        float t = 0.0f;
        float texStep = 1.0f / (fExtent * 0.075f);

        textures.bind2D(grassMapID);
        gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
        gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);

        for (int iStrip = (int) -fExtent; iStrip <= fExtent; iStrip += fStep) {
            t = 0.0f;
            gl.glBegin(GL.GL_TRIANGLE_STRIP);
            for (int iRun = (int) fExtent; iRun >= -fExtent; iRun -= fStep) {
                gl.glTexCoord2f(s, t);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);
                gl.glVertex3f(iStrip, y, iRun);

                gl.glTexCoord2f(s + texStep, t);
                gl.glNormal3f(0.0f, 1.0f, 0.0f);
                gl.glVertex3f(iStrip + fStep, y, iRun);

                t += texStep;
            }
            gl.glEnd();

            s += texStep;
        }
    }

    /**
     * Torus angle for model 23, raised by 0.5 degrees on each call, so its speed follows the frame
     * rate.
     */
    static float yRot = 0.0f;

    float texS, texSAbs, texT, texLastTime;
    float p;
    int texInt;
    float textureCoordinateS, textureCoordinateT, textureCoordinateD, textureCoordinateU;
    float[] lightColor;
    float[] MaterialColor;
    boolean clampS, clampT, secondaryColor, displayFrameRate, lightPosChanged, selectLightColor, isAnisotropic;
    int textureEnvMode, textureCombineMode, textureName, textureGenMode, textBlend, selectObject, facettes;
    float maxAnisotropic, alphaWert;
    int previousMousePosX, previousMousePosY, mouseX, mouseY, pickedName;
    boolean picked;
    boolean insertNewObjectsLevel;
    /**
     * Fields below that no method in this class reads keep their defaults.
     */
    soundWaves sw;
    private JPopupMenu pop;
    private ActionListener listener;
    private Random rand;
    boolean resizeObjects;
    int[] translateX;
    int[] translateY;
    int[] translateZ;

    /**
     * Draws the spheres with the orb texture, then a torus that reflects the cube map on unit 0
     * while unit 1 carries the texture picked by textureName.
     */
    void DrawInhabitantsCUBE() {
        int i = 0;
        yRot += 0.5f;
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

        // Push and pop, to not screw up the modelview matrix
        //Draw Orbiting Spheres

        textures.bind2D(orbMapID);
        for (i = 0; i < NUM_SPHERES; i++) {
            gl.glPushMatrix();
            spheres[i].draw(gl, (6.0f * currentTime), 0.0f, 1.0f, 0.0f);
            gl.glPopMatrix();
        }

        // Second texture unit gets the selected 2D texture
        gl.glActiveTexture(GL.GL_TEXTURE1);
        gl.glEnable(GL.GL_TEXTURE_2D);
        bindTexture(textureName);
        gl.glActiveTexture(GL.GL_TEXTURE0);

        gl.glPushMatrix();
        gl.glTranslatef(0.0f, 60.0f, 25.0f);
        // White specular for the torus only; it is reset to zero after the torus is drawn.
        gl.glMaterialfv(GL.GL_FRONT, GL.GL_SPECULAR, fBrightLight);
        gl.glRotatef(yRot, 0.0f, 1.0f, 0.0f);

        // Environment mapping with the cube map on texture unit 0
        gl.glDisable(GL.GL_TEXTURE_2D);
        // 2D texturing is turned off on unit 0 so the cube-map target is the one sampled there.
        gl.glEnable(GL.GL_TEXTURE_CUBE_MAP);
        textures.bindCUBE(cubeMapID);

        // Generation is enabled just around the torus so the spheres and ground keep their own
        // coordinates.
        gl.glEnable(GL.GL_TEXTURE_GEN_S);
        gl.glEnable(GL.GL_TEXTURE_GEN_T);
        gl.glEnable(GL.GL_TEXTURE_GEN_R);


        VectorComputation.gltDrawTorus(45.0f, 15.0f, 61, 37);

        gl.glDisable(GL.GL_TEXTURE_GEN_S);
        gl.glDisable(GL.GL_TEXTURE_GEN_T);
        gl.glDisable(GL.GL_TEXTURE_GEN_R);

        // Restores 2D texturing on unit 0 for the next frame's ground and spheres.
        gl.glDisable(GL.GL_TEXTURE_CUBE_MAP);
        gl.glEnable(GL.GL_TEXTURE_2D);

        gl.glMaterialfv(GL.GL_FRONT, GL.GL_SPECULAR, fNoLight);

        // Restore the modelview matrix
        gl.glPopMatrix();    
    }

    // Called to draw scene
    void RenderSceneCUBE() {
        // Clear the window and the depth buffer
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

        // Draw the ground
        gl.glPushMatrix();
        // Ground and inhabitants are drawn inside one push and pop, so their transforms do not
        // leak into the next frame.
        gl.glColor3f(1.0f, 1.0f, 1.0f);
        DrawGroundCUBE();
        DrawInhabitantsCUBE();
        gl.glPopMatrix();
    }

    public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Each key press runs through two switches: the first on the typed character, the second on
     * the key code for the arrow keys. Most keys step a field that DrawModels reads on the next
     * frame.
     */
    public void keyPressed(KeyEvent ke) {
        char key = ke.getKeyChar();
        System.out.println("key=" + key);
        switch (key) {
            // 27 is the Escape character.
            case 27:
                exitJob = true;
                break;

            case 'k':
                clampS = false;
                break;
            case 'K':
                clampS = true;
                break;
            case 'l':
                clampT = false;
                break;
            case 'L':
                clampT = true;
                break;
            case 'c':
                controlCamera = false;
                break;
            case 'C':
                controlCamera = true;
                break;
            case 'x':
                // The six x/y/z keys move the camera or the light by 5 along one axis, depending
                // on controlCamera; a light move also requests a new shadow matrix.
                if (controlCamera) {
                    cameraPos[0] -= 5f;
                } else {
                    lightPos[0] -= 5.0f;
                    lightPosChanged = true;
                }
                break;
            case 'X':
                if (controlCamera) {
                    cameraPos[0] += 5f;
                } else {
                    lightPos[0] += 5.0f;
                    lightPosChanged = true;
                }
                break;
            case 'y':
                if (controlCamera) {
                    cameraPos[1] -= 5f;
                } else {
                    lightPos[1] -= 5.0f;
                    lightPosChanged = true;
                }
                break;
            case 'Y':
                if (controlCamera) {
                    cameraPos[1] += 5f;
                } else {
                    lightPos[1] += 5.0f;
                    lightPosChanged = true;
                }
                break;
            case 'z':
                if (controlCamera) {
                    cameraPos[2] -= 5f;
                } else {
                    lightPos[2] -= 5.0f;
                    lightPosChanged = true;
                }
                break;
            case 'Z':
                if (controlCamera) {
                    cameraPos[2] += 5f;
                } else {
                    lightPos[2] += 5.0f;
                    lightPosChanged = true;
                }
                break;
            case 'P':
                parameter += 5.0f;
                break;
            case 'p':
                parameter -= 5.0f;
                break;
            case 'W':
                parameterW += 5.0f;
                break;
            case 'w':
                parameterW -= 5.0f;
                break;
            case 'Q':
                parameterQ += 5.0f;
                break;
            case 'q':
                parameterQ -= 5.0f;
                break;
            case 'D':
                textureCoordinateD += 0.1f;
                break;
            case 'd':
                textureCoordinateD -= 0.1f;
                break;
            case 'S':
                textureCoordinateS += 0.1f;
                break;
            case 's':
                textureCoordinateS -= 0.1f;
                break;
            case 'T':
                textureCoordinateT += 0.1f;
                break;
            case 'o':
                secondaryColor = false;
                break;
            case 'O':
                secondaryColor = true;
                break;
            case 't':
                textureCoordinateT -= 0.1f;
                break;
            case 'U':
                textureCoordinateU += 0.1f;
                break;
            case 'u':
                textureCoordinateU -= 0.1f;
                break;
            case 'n':
                // Wraps after the last of the texture paths.
                textureName = (textureName + 1) % texturesNames.length;
                break;
            case 'v':
                // Cycles 0..5; case 0 leaves model 18's text unblended.
                textBlend = (textBlend + 1) % 6;
                System.out.println("textblend=" + textBlend);
                break;
            case 'V':
                // Raises the text alpha by 0.1 and wraps it back toward 0 when it reaches 1.
                alphaWert = (alphaWert + 0.1f) % 1.0f;
                System.out.println("textblend=" + textBlend);
                break;
            case 'm':
                // Cycles 0..5, the same indices the popup sets, and prints the chosen mode.
                textureEnvMode = (textureEnvMode + 1) % 6;
                switch (textureEnvMode) {
                    case 0:
                        System.out.println("Texture Environment = DECAL");
                        break;
                    case 1:
                        System.out.println("Texture Environment = REPLACE");
                        break;
                    case 2:
                        System.out.println("Texture Environment = MODULATE");
                        break;
                    case 3:
                        System.out.println("Texture Environment = ADD");
                        break;
                    case 4:
                        System.out.println("Texture Environment = BLEND");
                        break;
                    case 5:
                        System.out.println("Texture Environment = COMBINE");
                        break;
                }
                break;
            case 'h':
                // Cycles 0..7, read only while the environment mode is COMBINE.
                textureCombineMode = (textureCombineMode + 1) % 8;
                switch (textureCombineMode) {
                    case 0:
                        System.out.println("Texture Combine = REPLACE");
                        break;
                    case 1:
                        System.out.println("Texture Combine = MODULATE");
                        break;
                    case 2:
                        System.out.println("Texture Combine = ADD");
                        break;
                    case 3:
                        System.out.println("Texture Combine = ADD_SIGNED");
                        break;
                    case 4:
                        System.out.println("Texture Combine = INTERPOLATE");
                        break;
                    case 5:
                        System.out.println("Texture Combine = SUBTRACT");
                        break;
                    case 6:
                        System.out.println("Texture Combine = DOT3_RGB");
                        break;
                    case 7:
                        System.out.println("Texture Combine = DOT3_RGBA");
                        break;
                }
                break;
            case 'r':
                // Lower-case color keys lower one channel by 0.05, stopping at 0, and upper-case
                // keys raise it, stopping at 1; j and J choose whether the light color or the
                // material color changes.
                if (selectLightColor) {
                    lightColor[0] -= 0.05f;
                    if (lightColor[0] < 0.0f) {
                        lightColor[0] = 0.0f;
                    }
                } else {
                    MaterialColor[0] -= 0.05f;
                    if (MaterialColor[0] < 0.0f) {
                        MaterialColor[0] = 0.0f;
                    }
                }
                break;
            case 'g':
                if (selectLightColor) {
                    lightColor[1] -= 0.05f;
                    if (lightColor[1] < 0.0f) {
                        lightColor[1] = 0.0f;
                    }
                } else {
                    MaterialColor[1] -= 0.05f;
                    if (MaterialColor[1] < 0.0f) {
                        MaterialColor[1] = 0.0f;
                    }
                }
                break;
            case 'b':
                if (selectLightColor) {
                    lightColor[2] -= 0.05f;
                    if (lightColor[2] < 0.0f) {
                        lightColor[2] = 0.0f;
                    }
                } else {
                    MaterialColor[2] -= 0.05f;
                    if (MaterialColor[2] < 0.0f) {
                        MaterialColor[2] = 0.0f;
                    }
                }
                break;
            case 'R':
                if (selectLightColor) {
                    lightColor[0] += 0.05f;
                    if (lightColor[0] > 1.0f) {
                        lightColor[0] = 1.0f;
                    }
                } else {
                    MaterialColor[0] += 0.05f;
                    if (MaterialColor[0] > 1.0f) {
                        MaterialColor[0] = 1.0f;
                    }
                }
                break;
            case 'G':
                if (selectLightColor) {
                    lightColor[1] += 0.05f;
                    if (lightColor[1] > 1.0f) {
                        lightColor[1] = 1.0f;
                    }
                } else {
                    MaterialColor[1] += 0.05f;
                    if (MaterialColor[1] > 1.0f) {
                        MaterialColor[1] = 1.0f;
                    }
                }
                break;
            case 'B':
                if (selectLightColor) {
                    lightColor[2] += 0.05f;
                    if (lightColor[2] > 1.0f) {
                        lightColor[2] = 1.0f;
                    }
                } else {
                    MaterialColor[2] += 0.05f;
                    if (MaterialColor[2] > 1.0f) {
                        MaterialColor[2] = 1.0f;
                    }
                }
                break;
            case 'j':
                selectLightColor = true;
                System.out.println("Alter color of light source!");
                break;
            case 'J':
                selectLightColor = false;
                System.out.println("Alter color of material or evironment!");
                break;
            case 'i':
                displayFrameRate = false;
                break;
            case 'I':
                displayFrameRate = true;
                break;
            case 'a':
                // Both step through 0..2: a forward, A backward, since adding 2 modulo 3 is one
                // step back.
                textureGenMode = (textureGenMode + 1) % 3;
                break;
            case 'A':
                textureGenMode = (textureGenMode + 2) % 3;
                break;
            case '>':
                // Adding 7 modulo 8 steps selectObject back by one; < steps it forward.
                selectObject = (selectObject + 7) % 8;
                break;
            case '<':
                selectObject = (selectObject + 1) % 8;
                break;
            case 'f':
                // The side count never goes below 1.
                facettes--;
                if (facettes <= 0) {
                    facettes = 1;
                }
                break;
            case 'F':
                facettes++;
                break;
        }
        // Arrow keys have no key character, so they are handled here by key code: left and right
        // move x, up and down move z, by 5.
        switch (ke.getKeyCode()) {
            case KeyEvent.VK_LEFT:
                if (controlCamera) {
                    cameraPos[0] -= 5f;
                } else {
                    lightPos[0] -= 5f;
                    lightPosChanged = true;
                }
                break;
            case KeyEvent.VK_RIGHT:
                if (controlCamera) {
                    cameraPos[0] += 5f;
                } else {
                    lightPos[0] += 5f;
                    lightPosChanged = true;
                }
                break;
            case KeyEvent.VK_UP:
                if (controlCamera) {
                    cameraPos[2] -= 5f;
                } else {
                    lightPos[2] -= 5f;
                    lightPosChanged = true;
                }
                break;
            case KeyEvent.VK_DOWN:
                if (controlCamera) {
                    cameraPos[2] += 5f;
                } else {
                    lightPos[2] += 5f;
                    lightPosChanged = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The button of the last press, read by mouseDragged.
     */
    int button;

    /**
     * A single left click records the start point for dragging. A right click builds a fresh popup
     * each time, whose items send their action commands to the shared listener.
     */
    public void mousePressed(MouseEvent e) {
        button = e.getButton();
        System.out.println(button);
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
            previousMousePosX = e.getX();
            previousMousePosY = e.getY();
        } else if (e.getButton() == MouseEvent.BUTTON3) {
            // The listener is created on the first right click and reused afterward.
            if(listener == null) listener = new MenuItemActionListener(Main.pr.frame);
	        pop = new JPopupMenu("Select Parameter");
	        // The first item offers to switch control to whichever of light and camera is not
	        // controlled now.
	        if(controlCamera) pop.add(menuItem("(x,y,z) -> Light", listener, "Light",0,0));
	        else              pop.add(menuItem("(x,y,z) -> Camera", listener, "Camera",0,0));
	        pop.add(menuItem("Texture Environment = DECAL", listener, "TDECAL",0,0));
            pop.add(menuItem("Texture Environment = REPLACE", listener, "TREPLACE",0,0));
            pop.add(menuItem("Texture Environment = MODULATE", listener, "TMODULATE",0,0));
            pop.add(menuItem("Texture Environment = ADD", listener, "TADD",0,0));
            pop.add(menuItem("Texture Environment = BLEND", listener, "TBLEND",0,0));
            pop.add(menuItem("Texture Environment = COMBINE", listener, "TCOMBINE",0,0));
            pop.add(menuItem("Texture Combine = REPLACE", listener, "REPLACE",0,0));
            pop.add(menuItem("Texture Combine = MODULATE", listener, "MODULATE",0,0));
            pop.add(menuItem("Texture Combine = ADD", listener, "ADD",0,0));
            pop.add(menuItem("Texture Combine = ADD_SIGNED", listener, "ADD_SIGNED",0,0));
            pop.add(menuItem("Texture Combine = INTERPOLATE", listener, "INTERPOLATE",0,0));
            pop.add(menuItem("Texture Combine = SUBTRACT", listener, "SUBTRACT",0,0));
            pop.add(menuItem("Texture Combine = DOT3_RGB", listener, "DOT3_RGB",0,0));
            pop.add(menuItem("Texture Combine = DOT3_RGBA", listener, "DOT3_RGBA",0,0));

            pop.add(menuItem("Texture GEN_MODE = Object Linear", listener, "ObjLin",0,0));
            pop.add(menuItem("Texture GEN_MODE = Eye Linear", listener, "EyeLin",0,0));
            pop.add(menuItem("Texture GEN_MODE = Sphere Map", listener, "Sphere",0,0));
                        pop.add(menuItem("Anisotropic", listener, "AnisoOn",0,0));
            pop.add(menuItem("No Anisotropic", listener, "AnisoOff",0,0));
            // The popup opens at the click position on the component that received the event.
            pop.show((Component) e.getSource(),e.getX(),e.getY());
        }
    }

    /**
     * Builds a menu item that sends command to listener. A mnemonic or Ctrl accelerator is set
     * only when its argument is nonzero; every call in this class passes 0 for both.
     */
    private static JMenuItem menuItem(String label, ActionListener listener, String command, int mnemonic,
                       int acceleratorKey) {
        JMenuItem item = new JMenuItem(label);
        item.addActionListener(listener);
        item.setActionCommand(command);
        if (mnemonic != 0) {
            item.setMnemonic(mnemonic);
        }
        if (acceleratorKey != 0) {
            item.setAccelerator(KeyStroke.getKeyStroke(acceleratorKey, KeyEvent.CTRL_MASK));
        }
        return item;
    }

    /**
     * Receives the popup's commands and sets the matching mode field.
     */
    private class MenuItemActionListener implements ActionListener {
        Component parent;

        /**
         * Construct a MenuItemActionListener given the parent component.
         *
         * @param parent Component
         */
        public MenuItemActionListener(Component parent) {
            this.parent = parent;
        }

        /**
         * Handle menu item events by setting the chosen texture and control parameters.
         *
         * @param e ActionEvent
         */
        public void actionPerformed(ActionEvent e) {
            // Each command string is distinct, so at most one of the comparisons below matches.
            JMenuItem item = (JMenuItem) e.getSource();
            String cmd = item.getActionCommand();

            if (cmd.compareTo("AnisoOn") == 0) {
                isAnisotropic = true;
            }
            if (cmd.compareTo("AnisoOff") == 0) {
                isAnisotropic = false;
            }
            if (cmd.compareTo("ObjLin") == 0) {
                textureGenMode = 0; //"Object Linear";
            }
            if (cmd.compareTo("EyeLin") == 0) {
                textureGenMode = 1; //"Eye Linear";
            }
            if (cmd.compareTo("Sphere") == 0) {
                textureGenMode = 2; //"Sphere Map";
            }
            if (cmd.compareTo("Light") == 0) {
                controlCamera = false;
            }
            if (cmd.compareTo("Camera") == 0) {
                controlCamera = true;
            }

                    // Environment commands set textureEnvMode and combine commands set
                    // textureCombineMode, using the same indices as the m and h keys.
                    if (cmd.compareTo("TDECAL") == 0) {
                textureEnvMode = 0; //"Texture Environment = DECAL";
            } 
            if (cmd.compareTo("TREPLACE") == 0) {
                textureEnvMode = 1; //"Texture Environment = REPLACE";
            } 
            if (cmd.compareTo("TMODULATE") == 0) {
                textureEnvMode = 2; //"Texture Environment = MODULATE";
            } else if (cmd.compareTo("TADD") == 0) {
                textureEnvMode = 3; //"Texture Environment = ADD";
            } else if (cmd.compareTo("TBLEND") == 0) {
                textureEnvMode = 4; //"Texture Environment = BLEND";
            } else if (cmd.compareTo("TCOMBINE") == 0) {
                textureEnvMode = 5; //"Texture Environment = COMBINE";
            } else if (cmd.compareTo("REPLACE") == 0) {
                textureCombineMode = 0; //"Texture Combine = REPLACE";
            } else if (cmd.compareTo("MODULATE") == 0) {
                textureCombineMode = 1; //"Texture Combine = MODULATE";
            } else if (cmd.compareTo("ADD") == 0) {
                textureCombineMode = 2; //"Texture Combine = ADD";
            } else if (cmd.compareTo("ADD_SIGNED") == 0) {
                textureCombineMode = 3; //"Texture Combine = ADD_SIGNED";
            } else if (cmd.compareTo("INTERPOLATE") == 0) {
                textureCombineMode = 4; //"Texture Combine = INTERPOLATE";
            } else if (cmd.compareTo("SUBTRACT") == 0) {
                textureCombineMode = 5; //"Texture Combine = SUBTRACT";
            } else if (cmd.compareTo("DOT3_RGB") == 0) {
                textureCombineMode = 6; //"Texture Combine = DOT3_RGB";
            } else if (cmd.compareTo("DOT3_RGBA") == 0) {
                textureCombineMode = 7; //"Texture Combine = DOT3_RGBA";
            }

            // Every menu command also clears resizeObjects.
            resizeObjects=false;
            
	    System.out.println("GL_TEXTURE_ENV_MODE="+textureEnvMode+", GL_TEXTURE_COMBINE_MODE=" 
			+textureCombineMode+", controlCamera="+controlCamera);
        }
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * mousePressed sets button again on the next press, so drags use the button actually pressed.
     */
    public void mouseClicked(MouseEvent e) {
        button = MouseEvent.BUTTON1;
        System.out.println(button);
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    /**
     * Left drag moves the camera or the light in x and y by 5 units per pixel, in the direction
     * opposite to the mouse: dragging 3 pixels right lowers x by 15. Middle drag moves z by 1 unit
     * per pixel of vertical motion.
     */
    public void mouseDragged(MouseEvent e) {
        if (button == MouseEvent.BUTTON1) {
            if (controlCamera) {
                cameraPos[0] -= 5.0f * (e.getX() - previousMousePosX);
            } else {
                lightPos[0] -= 5f * (e.getX() - previousMousePosX);
                lightPosChanged = true;
            }

            if (controlCamera) {
                cameraPos[1] -= 5.0f * (e.getY() - previousMousePosY);
            } else {
                lightPos[1] -= 5.0f * (e.getY() - previousMousePosY);
                lightPosChanged = true;
            }

        } else if (button == MouseEvent.BUTTON2) {
            if (controlCamera) {
                cameraPos[2] -= 1.0f * (e.getY() - previousMousePosY);
            } else {
                lightPos[2] -= 1.0f * (e.getY() - previousMousePosY);
                lightPosChanged = true;
            }
        }
        // The stored position is updated on every drag event, so each event measures only the
        // movement since the last one.
        previousMousePosX = e.getX();
        previousMousePosY = e.getY();
    }
}
