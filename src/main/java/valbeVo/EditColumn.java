/*
 * Runs an interactive OpenGL editor for a column shaped by turning a profile around the vertical
 * axis. The shape is stored in columnData: each plane row holds a height followed by one radius
 * per angle, with one extra row before the first plane and one after the last. DrawEditor
 * refreshes the selection limits every frame, then draws the light marker, the selection cube, a
 * floor quad and the surface built by columnEdit4. keyPressed moves the selection, changes radii,
 * the turn and the display options, and opens a Swing menu whose actions rebuild, reshape, print,
 * save or load the table; all of these share columnData and the edit* fields.
 */
package valbeVo;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

public class EditColumn extends JoglWrapper {
  /**
   * Last file picked in save or load, preselected the next time either chooser opens.
   */
  private File selectedFile;

  public EditColumn(GL gl, GLU glu) {
    super(gl, glu);
    setUp();
  }

  /** Turn Height Plane simultaniously.
   * @param n 1 for turn right, -1 for left turn.
   */
  private void turnAngle(int n) {
    // Any step other than one position left or right is ignored.
    if (n !=1 && n !=-1)
      return;
    // Only the radii of the selected plane rotate; slot 0 holds the height and stays in place.
    float[] vals = columnData[editHeight+1];
    int len = vals.length-1;
    // Shift toward lower indices with wrap, e.g. [h, a, b, c, d] becomes [h, b, c, d, a]; the -1
    // branch gives [h, d, a, b, c].
    if (n ==1) {
      float val = vals[1];
      for (int i=1; i<len; i++)
        vals[i] = vals[i+1];
      vals[len] = val;
    } else if (n ==-1) {
      float val = vals[len];
      for (int i=len; i>1; i--)
        vals[i] = vals[i-1];
      vals[1] = val;
    }
  }

  /**
   * Draws a cube with a given side length around the current point.
   * 
   * @param size
   *          The side length
   */
  private void drawCube (float size) {
    // Returns without drawing when the selection lies outside the current column; DrawEditor
    // keeps it inside.
    if (editHeight < 0 || editHeight >=editSteps) return;
    if (editAngle < 0 || editAngle >=editAngles) return;
    // Angle between neighbouring radii; radius column k sits at k times this angle, the same
    // placement columnEdit4 uses.
    float angle =2 *(float)Math.PI /editAngles;

    // With 8 angles and editAngle 1, column 2 lies at 90 degrees, so x is 0 and z is minus the
    // radius; z is negated to match the surface.
    float x = columnData[editHeight+1][editAngle+1] *(float)Math.cos(angle *(editAngle+1));
    float z = -columnData[editHeight+1][editAngle+1] *(float)Math.sin(angle *(editAngle+1));
    float y = columnData[editHeight+1][0];

    gl.glPushMatrix ();
    gl.glTranslatef (x, y, z);

    gl.glColor3f(1.0f, 0.2f, 1.0f);
    glut.glutSolidCube (gl, size);

    gl.glPopMatrix ();
  }

  private void generateNewColumn() {
    // A cancelled dialog yields null, so trim throws, the catch returns, and the table is left
    // untouched; each later prompt works the same way.
    String txt =JOptionPane.showInputDialog(null, "Type number of planes, at least 2 ");
    int planes =0;
    try {
      planes =Integer.parseInt(txt.trim());
    } catch (Exception e) {
      return;
    }
    // At least 2 planes keeps the divisor planes-1 above zero and gives the 4 or more rows that
    // columnEdit4 needs before it draws.
    if (planes <2) return;

    txt =JOptionPane.showInputDialog(null, "Type number of angles, at least 4 ");
    int angles =0;
    try {
      angles =Integer.parseInt(txt.trim());
    } catch (Exception e) {
      return;
    }
    // Fewer than 4 angles would make columnEdit4 skip drawing.
    if (angles <4) return;

    txt =JOptionPane.showInputDialog(null, "Type maximum height ");
    float height =0;
    try {
      height =Float.parseFloat(txt.trim());
    } catch (Exception e) {
      return;
    }
    if (height <=0) return;

    txt =JOptionPane.showInputDialog(null, "Type radius ");
    float radius =0;
    try {
      radius =Float.parseFloat(txt.trim());
    } catch (Exception e) {
      return;
    }
    if (radius <=0) return;

    // Rows 0 and planes+1 frame the planes; row 0 gets radii -1 and the last row gets the full
    // height and radii 1.
    columnData =new float[planes +2][angles +1];
    columnData[0][1] =0;
    for (int i =1;i <=angles; i++)
      columnData[0][i] =-1;
    columnData[planes+1][0] =height;
    for (int i =1;i <=angles; i++)
      columnData[planes+1][i] =1;

    for (int h =1;h <=planes; h++) {
      // Planes are spaced evenly from 0 up to the height, e.g. 3 planes and height 90 give 0, 45
      // and 90.
      columnData[h][0] =(h-1)*height/(planes-1);
      for (int i =1;i <=angles; i++)
        columnData[h][i] =radius;
    }
  }

  private void generateNewRadius() {
    String txt =JOptionPane.showInputDialog(null, "New Radius at Plane "+(editHeight+1)+" =");
    float radius =0;
    try {
      radius =Float.parseFloat(txt.trim());
    } catch (Exception e) {
      return;
    }
    // Zero is accepted and collapses the plane onto the axis; only negative radii are rejected.
    if (radius <0) return;

    for (int r =1;r <columnData[editHeight+1].length; r++)
      columnData[editHeight+1][r] =radius;
  } /** generateNewRadius() */

  private void removePlane() {
    if (columnData.length-2 <=2) return; // a column keeps at least 2 planes
    int answer =JOptionPane.showConfirmDialog (null, "Remove Plane "+(editHeight+1)+"?", 
        "Are You Quite Sure?", JOptionPane.YES_NO_OPTION);
    if (answer ==JOptionPane.YES_OPTION) {
      // The new table reuses the remaining row arrays and drops only row editHeight+1; if the top
      // plane was removed, DrawEditor pulls the selection back in range.
      float[][] col =new float[columnData.length-1][];
      for (int n =0;n <editHeight+1; n++)
        col[n] =columnData[n];
      for (int n =editHeight+2;n <columnData.length; n++)
        col[n-1] =columnData[n];
      columnData =col;
    }
  } /** removePlane() */

  private void alterHeight() {
    // The allowed range runs from the plane below to the plane above; with the initial data and
    // editHeight 2 (height 10), h1 is 5 and h2 is 50.
    float h1 =columnData[editHeight][0];
    float h2 =columnData[columnData.length-2][0];
    // For the top plane there is no plane above, so h2 only appears in the prompt and is not
    // checked.
    if (editHeight <editSteps-1)
      h2 =columnData[editHeight+2][0];
    String txt =JOptionPane.showInputDialog(null, "New Height at Plane "+(editHeight+1)+" from"+h1+" to "+h2);
    float newHeight =0;
    try {
      newHeight =Float.parseFloat(txt.trim());
    } catch (Exception e) {
      return;
    }
    if (newHeight <h1) return;
    if (newHeight >h2 && editHeight <editSteps-1) return;

    columnData[editHeight+1][0] =newHeight;
  } /** alterHeight() */

  private void insertPlane() {
    if (editHeight ==0) return; // can't insert under first plane

    int answer =JOptionPane.showConfirmDialog (null, "Insert under Plane "+(editHeight+1), 
        "Are You Quite Sure?", JOptionPane.YES_NO_OPTION);
    if (answer ==JOptionPane.YES_OPTION) {
      // The rows from editHeight+1 upward move one slot up, leaving slot editHeight+1 free for the
      // new plane, which the selection then points at.
      float[][] col =new float[columnData.length+1][];
      for (int n =0;n <editHeight+1; n++)
        col[n] =columnData[n];
      for (int n =editHeight+1;n <columnData.length; n++)
        col[n+1] =columnData[n];
      col[editHeight+1] =new float[columnData[0].length];
      for (int n =0;n <columnData[0].length; n++)
        col[editHeight+1][n] =(columnData[editHeight+1][n]+columnData[editHeight][n])/2;
      columnData =col;
    }
  } /** insertPlane() */

  private void averageHeights() {
    int answer =JOptionPane.showConfirmDialog (null, "Average over all Heights? ", 
        "Are You Quite Sure?", JOptionPane.YES_NO_OPTION);
    if (answer ==JOptionPane.YES_OPTION) {
      int n =columnData.length;
      // Keeps the top plane's height and spreads all planes evenly from 0 to it; n-3 equals the
      // plane count minus one, e.g. 6 planes under 95 become 0, 19, 38, 57, 76, 95.
      float height =columnData[n-2][0];
      for (int h=1; h <n-1; h++)
        columnData[h][0] =(h-1)*height/(n-3);
    }
  } /** averageHeights() */

  private void printData() {
    System.out.print("{");
    // Writes the table to standard output as a nested literal with an f after each number, the
    // same format save writes and load reads.
    for (int h=0; h <columnData.length; h++) {
      System.out.print("{");
      for(int r =0; r <columnData[0].length; r++)
        System.out.print(columnData[h][r]+"f, ");
      System.out.println("},");
    }
    System.out.println("}");
  } /** printData() */

  private void outputData() {
    save();
  } /** outputData() */

  private void inputData() {
   load();
  } /** inputData() */

  private void editNewColumn() {
    Object[] possibleValues = { "New Column", "Set Current Plane'S Radius", "Set Current Plane's Height", "Delete Current Plane", "Insert under Current Plane", "Heights to Equal Distance", "Print", "Save", "Load" };
    Object selectedValue =JOptionPane.showInputDialog(null, "Select Edit Option ", "Edit Column", JOptionPane.INFORMATION_MESSAGE, null, possibleValues, possibleValues[0]);
    if (selectedValue ==null) return;
    if (possibleValues[0].equals(selectedValue)) generateNewColumn();
    else if (possibleValues[1].equals(selectedValue)) generateNewRadius();
    else if (possibleValues[2].equals(selectedValue)) alterHeight();
    else if (possibleValues[3].equals(selectedValue)) removePlane();
    else if (possibleValues[4].equals(selectedValue)) insertPlane();
    else if (possibleValues[5].equals(selectedValue)) averageHeights();
    else if (possibleValues[6].equals(selectedValue)) printData();
    else if (possibleValues[7].equals(selectedValue)) outputData();
    else if (possibleValues[8].equals(selectedValue)) inputData();
  }

  /** 
   * save the data into a ASCII file
   */
  void save () {
    JFileChooser chooser = new JFileChooser();
    if (selectedFile != null) {
      chooser.setSelectedFile(selectedFile);
    }
    int returnVal = chooser.showSaveDialog (null);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      selectedFile = chooser.getSelectedFile();
      if (selectedFile.exists()) {
        int answer = JOptionPane.showConfirmDialog (null, "File\n  \"" + selectedFile.getName() + "\"\nexists! Override??", "Warning", JOptionPane.YES_NO_OPTION);
        // Only an explicit No aborts; closing the dialog goes on and overwrites the file.
        if (answer==JOptionPane.NO_OPTION)
          return;
      }
      try {
        // Same layout as printData, every row written with row 0's length.
        PrintWriter out = new PrintWriter (new FileWriter (selectedFile));
        out.print("{");
        for (int h=0; h<columnData.length; h++) {
          out.print("{");
          for(int r=0; r<columnData[0].length; r++)
            out.print(columnData[h][r]+"f, ");
          out.println("},");
        }
        out.println("}");
        out.close();
      } catch (Exception e) {
        JOptionPane.showMessageDialog(null, "File \"" + selectedFile.getName() + "\" not saved: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  /**
   * Load the data from an ASCII file written by save().
   */
  void load () {
    JFileChooser chooser = new JFileChooser();
    if (selectedFile != null) {
      chooser.setSelectedFile(selectedFile);
    }
    int returnVal = chooser.showOpenDialog (null);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      selectedFile = chooser.getSelectedFile();
      if (!selectedFile.exists()) {
        JOptionPane.showConfirmDialog (null, "File\n  \"" + selectedFile.getName() + "\"\ndoes not exist!"+
            "\nQuit on Error!", "Error!", JOptionPane.YES_NO_OPTION);
        return;
      }
      try {
        // read the whole file into one string
        BufferedReader in = new BufferedReader (new FileReader (selectedFile));
        // Lines are joined without separators, so the row braces alone mark where rows end.
        String line = in.readLine();
        String allText = "";
        while (line != null) {
          allText += line;
          line = in.readLine();
        }
        in.close();

        // The text starts with braces, so the split gives an empty first token; e.g. {{1.0f, 2.0f,
        // },{3.0f, 4.0f, },} becomes "", 1.0f, 2.0f, }, 3.0f, 4.0f, }, } and yields two rows.
        String[] tokens = allText.trim().split("[ ,{\n]+");

        // every row ends with "}", the outer array adds one more
        int lines = 0;
        for (int i = 0; i < tokens.length; i++)
          if (tokens[i].compareTo("}") == 0)
            lines++;

        // Drops the brace that closes the outer array.
        lines--;

        float[][] col =new float[lines][];
        // Starts after the empty leading token.
        int from =1;
        for (int i=0; i<lines; i++) {
          int r =0;
          // Counts the values up to the next brace; from ends one past that brace, so the values
          // are at from-r-1 up to from-2.
          while(from <tokens.length &&tokens[from++].compareTo("}") !=0)
            r++;
          float[] c =new float[r];
          for (int j =0; j < r; j++)
            c[j] =Float.parseFloat(tokens[from-r-1+j].trim());
          col[i] =c;
        }
        // Replaces the table only after every row parsed; any exception returns first and leaves
        // the current data as it was.
        columnData =col;
      } catch (Exception e) {
        return;
      }
    }
  } /** load() */

  ////////////////////////////////// initial column data //////////////////////////////////// 
  private float columnData[][]=
  {{     0,    -1,    -1,    -1,    -1,    -1,    -1,    -1,    -1},
  {     0,     0,     0,     0,     0,     0,     0,     0,     0},
  {     5,    10,    10,    10,    10,    10,    10,    10,    10},
  {    10,    20,    20,    20,    20,    20,    20,    20,    20},
  {    50,    40,    20,    20,    20,    20,    20,    20,    20},
  {    90,    20,    40,    20,    20,    20,    20,    20,    20},
  {    95,     0,     0,     0,     0,     0,     0,     0,     0},
  {   0,   1,  1,  1,  1,  1, 1, 1, 1},
  };

  /**
   * 0 fills the surface with triangle strips; 1 draws it as line strips.
   */
  private int editOutput =0;
  /**
   * Number of interpolated steps between two neighbouring angles; the i key keeps it at 1 or more.
   */
  private int editInterpolate =1;
  /**
   * Zero-based selection: radius column editAngle+1 and plane row editHeight+1.
   */
  private int editAngle =0;
  private int editHeight =0;
  /**
   * Plane and angle counts; both are recomputed only in DrawEditor.
   */
  private int editSteps =columnData.length-2;
  private int editAngles =columnData[0].length-1;
  /**
   * Turn of the column about the vertical axis in degrees, stepped by 10 and kept in 0..350.
   */
  private int editTurn =0;
  private boolean showNormals =false;

  void DrawEditor(float[] lightPos) {
    // Edits change the row and angle counts, so the selection limits are refreshed every frame
    // and the selection is kept inside a column that shrank.
    editSteps =columnData.length-2;
    editAngles =columnData[0].length-1;
    editHeight =Math.min(editHeight, editSteps-1);
    editAngle =Math.min(editAngle, editAngles-1);
    setLight(0, 0.1f, 0.1f, 0.1f, 0.8f, 0.8f, 0.8f,  0.7f, 0.7f, 0.7f);
    setPoint(0, lightPos,  1, 0, 0);
    setLightModel(0.2f, true, true);

    gl.glPushMatrix();
    gl.glTranslatef(lightPos[0], lightPos[1], lightPos[2]);
    gl.glColor3f(0.9f, 0.9f, 0.9f);
    glut.glutSolidCube(gl, 5.0f);
    gl.glPopMatrix();

    // Shifts the column down by half its height span, e.g. planes from 0 to 95 give a shift of
    // -47.5, so it turns about its middle.
    float bottom =columnData[1][0];
    float top =columnData[columnData.length-2][0];
    float depth =(bottom-top)/2;
    gl.glTranslatef(0, depth, 0);
    // The turn comes after the shift, so the selection cube, floor and surface all turn with
    // editTurn.
    gl.glRotatef(editTurn, 0, 1, 0);

    gl.glColor3f(0.7f, 0.4f, 0.4f);
    drawCube(5.0f);
    // A 200 by 200 floor at model height 0, drawn after the transforms so it moves with the
    // column.
    gl.glBegin(GL.GL_QUADS);
    gl.glNormal3f(0.0f, 1.0f, 0.0f);
    gl.glColor3f(1.0f, 1.0f, 1.0f);
    gl.glVertex3f(-100.0f, 0.0f, -100.0f);
    gl.glVertex3f(-100.0f, 0.0f, 100.0f);
    gl.glVertex3f(100.0f, 0.0f, 100.0f);
    gl.glVertex3f(100.0f, 0.0f, -100.0f);
    gl.glEnd();
    gl.glColor3f(0.6f, 0.6f, 0.6f);
    if(drawTexture) {
      // Modulate multiplies the texture by the lit colour; white keeps the texture colours while
      // lighting still shades them.
      gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE, GL.GL_MODULATE);
      gl.glColor3f(1.0f, 1.0f, 1.0f);
      gl.glEnable(GL.GL_TEXTURE_2D);
      columnEdit4(columnData, editInterpolate); 
      gl.glDisable(GL.GL_TEXTURE_2D);
      gl.glColor3f(0.6f, 0.6f, 0.6f);
    } else
      columnEdit4(columnData, editInterpolate); 
  }

  /**
   * Holds the last normal computed by norm2x, shared by all instances.
   */
  static float normalReturn[] =new float[3];

  /**
   * Takes the cross product of the quad diagonals from point 1 to 3 and from 2 to 4 (subtracting
   * point 0 cancels out), then sends it to OpenGL and stores it in normalReturn.
   */
  static void norm2x(float x0, float y0, float z0, float x1, float y1, float z1,
              float x2, float y2, float z2, float x3, float y3, float z3,
              float x4, float y4, float z4 ) {
    float vx1 =x1 -x0,  vy1 =y1 -y0,  vz1 =z1 -z0;
    float vx2 =x2 -x0,  vy2 =y2 -y0,  vz2 =z2 -z0;
    float vx3 =x3 -x0,  vy3 =y3 -y0,  vz3 =z3 -z0;
    float vx4 =x4 -x0,  vy4 =y4 -y0,  vz4 =z4 -z0;
    // Kreuzprodukt der Diagonalen (1-3) und (2-4)
    float vxA = vx1 - vx3, vyA = vy1 - vy3, vzA = vz1 - vz3;
    float vxB = vx2 - vx4, vyB = vy2 - vy4, vzB = vz2 - vz4;
    float vx =vyA*vzB -vyB*vzA,  vy =vzA*vxB -vzB*vxA,  vz =vxA*vyB -vxB*vyA;
    // Turns the normal so it does not point back toward the origin as seen from point 0; the
    // vector is not normalised.
    if(vx*x0 +vy*y0 +vz*z0 <0) {  // zeigt Kreuzprodukt nach innen?
      normalReturn[0] =-vx; normalReturn[1] =-vy; normalReturn[2] =-vz;
      gl.glNormal3f(-vx, -vy, -vz);
    } else {
      normalReturn[0] =vx; normalReturn[1] =vy; normalReturn[2] =vz;
      gl.glNormal3f(vx, vy, vz);
    }
  }  // norm2x(int...)

  /**
   * a radius/angle field display
   * @param radius
   * matrix of radii
   * @param n
   * interpolation steps between two angles
   *
   */
  public void columnEdit4(float[][] radius, int n) {
    // Needs the two extra rows plus at least 2 planes.
    int steps = radius.length;
    if(steps <4) return;
    // Uses the shortest row, since loaded rows can differ in length.
    int angleSteps =radius[0].length-1;
    for(int i=1; i <steps; i++)
      angleSteps =Math.min(angleSteps, radius[i].length-1);
    if(angleSteps <4) return;

    // One angular step after interpolation, e.g. 8 angles and n 2 give 16 steps of 22.5 degrees.
    float deltaAngle = 2*((float) Math.PI / (angleSteps * n));
    float normale[][] = new float[steps][];
    // Three floats per interpolated vertex around one row.
    int npa =3 *n *angleSteps;
    float height1 =radius[1][0];
    float height2 =radius[steps-2][0];
    // Maps heights to texture t from 0 at the top plane to 0.5 at the bottom plane, e.g. planes
    // from 0 to 95 give a scale of 1/190.
    float texScale =1/(2*(height2-height1));
    for (int i = 0; i < steps; i++) {
      normale[i] = new float[npa];
    }
    for (int h=1; h< steps-1; h++) {
      //calculate normals: both triangles of each quad add their normal to the touching vertices
      for (int j = 0; j < angleSteps; j++) {
        float x1 =0, x2 =0, x3 =0, x4 =0, y1 =0,
              y2 =0, y3 =0, y4 =0, z1 =0, z2 =0, z3 =0, z4 =0,
              v1x =0, v1y =0, v1z =0,  v2x =0, v2y =0, v2z =0,
              w1x =0, w1y =0, w1z =0,  w2x =0, w2y =0, w2z =0,
              n1x =0, n1y =0, n1z =0,  n2x =0, n2y =0, n2z =0;
        // i2 wraps the last angle back to column 1 so the surface closes.
        int i =j%angleSteps +1, i2 =(j+1)%angleSteps +1;
        for(int pn =0; pn <n; pn++) {
          float cos1 =(float)Math.cos((i*n+pn)*deltaAngle);
          float sin1 =-(float)Math.sin((i*n+pn)*deltaAngle);
          float cos2 =(float)Math.cos((i*n+pn+1)*deltaAngle);
          float sin2 =-(float)Math.sin((i*n+pn+1)*deltaAngle);
          float yOben =radius[h][0], yUnten =radius[h-1][0];
          // Linear blend of the radii of columns i and i2, e.g. with n 2 and pn 1 the result is
          // their mean.
          float radOben1 =((n-pn)*radius[h][i]+pn*radius[h][i2])/n;
          float radUnten1 =((n-pn)*radius[h-1][i]+pn*radius[h-1][i2])/n;

          int pnn =pn+1;
          float radOben2 =((n-pnn)*radius[h][i]+pnn*radius[h][i2])/n;
          float radUnten2 =((n-pnn)*radius[h-1][i]+pnn*radius[h-1][i2])/n;

          x1 =radOben1*cos1; y1 =yOben;  z1 =radOben1*sin1;
          x2 =radUnten1*cos1; y2 =yUnten; z2 =radUnten1*sin1;
          x3 =radOben2*cos2; y3 =yOben;  z3 =radOben2*sin2;
          x4 =radUnten2*cos2; y4 =yUnten; z4 =radUnten2*sin2;

          // Points 1 and 3 lie on plane h and points 2 and 4 on plane h-1; v spans the triangle at
          // point 2, w the triangle at point 3.
          v1x =x4-x2; v1y =y4-y2; v1z =z4-z2;
          v2x =x1-x2; v2y =y1-y2; v2z =z1-z2;
          w1x =x1-x3; w1y =y1-y3; w1z =z1-z3;
          w2x =x4-x3; w2y =y4-y3; w2z =z4-z3;
          n1x =v1y*v2z -v1z*v2y; n1y =v1z*v2x -v1x*v2z; n1z =v1x*v2y -v1y*v2x;
          normale[h][(j*n+pn)*3 +0] +=n1x;
          normale[h][(j*n+pn)*3 +1] +=n1y;
          normale[h][(j*n+pn)*3 +2] +=n1z;
          // Adding npa before the modulo wraps slot -1 of the first vertex around to the last
          // vertex of the row.
          normale[h][((j*n+pn-1)*3 +0 +npa)%npa] +=n1x;
          normale[h][((j*n+pn-1)*3 +1 +npa)%npa] +=n1y;
          normale[h][((j*n+pn-1)*3 +2 +npa)%npa] +=n1z;
          n2x =w1y*w2z -w1z*w2y; n2y =w1z*w2x -w1x*w2z; n2z =w1x*w2y -w1y*w2x;
          normale[h][((j*n+pn+1)*3 +0)%npa] +=n2x;
          normale[h][((j*n+pn+1)*3 +1)%npa] +=n2y;
          normale[h][((j*n+pn+1)*3 +2)%npa] +=n2z;
        }
      }
    }

    // Each strip joins plane h and the plane below, so the first strip uses rows 2 and 1 and row
    // 0's values are used only in the normals.
    for (int h=2; h< steps-1; h++) {
      if (editOutput == 0)
        gl.glBegin(GL.GL_TRIANGLE_STRIP);
      else if (editOutput == 1)
        gl.glBegin(GL.GL_LINE_STRIP);

      float st =angleSteps *n;
      // j runs to angleSteps inclusive, so the last pass repeats angle column 1 and closes the
      // strip; texture s reaches 1 at that point.
      for (int j = 0; j <= angleSteps; j++) {
        float x1=0, x2=0, z1 =0, z2 =0;
        int i =j%angleSteps +1, i2 =(j+1)%angleSteps +1;
        for(int pn =0; pn <n; pn++) {
          float cos1 =(float)Math.cos((i*n+pn)*deltaAngle);
          float sin1 =-(float)Math.sin((i*n+pn)*deltaAngle);
          float yOben =radius[h][0], yUnten =radius[h-1][0];
          float radOben1 =((n-pn)*radius[h][i]+pn*radius[h][i2])/n;
          float radUnten1 =((n-pn)*radius[h-1][i]+pn*radius[h-1][i2])/n;

          x1 =radOben1*cos1;  z1 =radOben1*sin1;
          x2 =radUnten1*cos1; z2 =radUnten1*sin1;

          // Normal slot j*n+pn holds the normal of the vertex drawn at angle column j+1, matching
          // the way the slots were filled.
          gl.glNormal3f(
            normale[h][(j%angleSteps*n+pn)*3 +0],
            normale[h][(j%angleSteps*n+pn)*3 +1],
            normale[h][(j%angleSteps*n+pn)*3 +2]
          );
          gl.glTexCoord2f(
            (j*n+pn)/st,
            (height2-radius[h][0])*texScale
          );
          gl.glVertex3f(x1, yOben, z1);
          ERR();
          gl.glNormal3f(
            normale[h-1][(j%angleSteps*n+pn)*3 +0],
            normale[h-1][(j%angleSteps*n+pn)*3 +1],
            normale[h-1][(j%angleSteps*n+pn)*3 +2]
          );
          gl.glTexCoord2f(
            (j*n+pn)/st,
            (height2-radius[h-1][0])*texScale
          );
          gl.glVertex3f(x2, yUnten, z2);
          ERR();
        }
      }
      gl.glEnd();
    }

    // plot normals
    if (showNormals) {
      // Each normal is drawn as a red line from its vertex, so its length shows the size of the
      // summed, unnormalised vector.
      for (int h=1; h< steps-1; h++) {
        for (int j = 0; j <= angleSteps; j++) {
          float x2 =0, z2 =0;
          int i =j%angleSteps +1, i2 =(j+1)%angleSteps +1;
          for(int pn =0; pn <n; pn++) {
            float cos1 =(float)Math.cos((i*n+pn)*deltaAngle);
            float sin1 =-(float)Math.sin((i*n+pn)*deltaAngle);
            float yUnten =radius[h][0];
            float radUnten1 =((n-pn)*radius[h][i]+pn*radius[h][i2])/n;

            x2 =radUnten1*cos1; z2 =radUnten1*sin1;

            gl.glColor3f(1.0f, 0.0f, 0.0f);
            gl.glBegin(GL.GL_LINES);
            gl.glVertex3f(x2, yUnten, z2); 
            gl.glVertex3f(
              x2+normale[h][(j%angleSteps*n+pn)*3 +0],
              yUnten+normale[h][(j%angleSteps*n+pn)*3 +1],
              z2+normale[h][(j%angleSteps*n+pn)*3 +2]
            ); 
            gl.glEnd();
            gl.glColor3f(0.6f, 0.6f, 0.6f);
          } // for pn
        } // for j
      } // for h
    } // if showNormals
  } // columnEdit4

  String[] texturesNames={
    "images/model6.jpg",
  };
  
  TextureContainer textures;  
  boolean drawTexture =false;
  
  /**
   * Loads every listed texture and exits the program with status 2 if any fails; a failure while
   * binding the first texture is only printed.
   */
  void setUp() {
    textures = new TextureContainer(gl, glu);
    try {
      for(int i =0; i< texturesNames.length; i++)
        textures.getTexture(texturesNames[i]);
    } catch(Exception e) {
      System.out.println("Could not find images: " + e.toString());
      System.exit(2);
    }
    try {
      textures.getTexture(texturesNames[0]).bind(gl);
    } catch (Exception e) {
      System.out.println("" + e.getMessage());
    }
  } // setUp()

  /**
   * Both switches run for every key; arrow keys carry no character, so they act only in the second
   * switch.
   */
  public void keyPressed (KeyEvent ke) {
    char key =ke.getKeyChar ();
    switch(key) {
      case 'O': editOutput =1; break;
      case 'o': editOutput =0; break;
      case 'I': editInterpolate++; break;
      case 'i': 
        editInterpolate--;
        if (editInterpolate <1) editInterpolate =1;
        break;
      // w raises the selected radius by 1; W and s lower it, never below 0.
      case 'w': columnData[editHeight+1][editAngle+1] +=1; break;
      case 'W':
      case 's':
        columnData[editHeight+1][editAngle+1] -=1;
        if (columnData[editHeight+1][editAngle+1] <0) columnData[editHeight+1][editAngle+1] =0;
        break;
      case 'm': editNewColumn(); break;
      case 'r':
      // Keys r and T turn by +10 degrees; t turns by -10, written as +350 so the modulo stays
      // non-negative.
      case 'T': editTurn =(editTurn+10)%360; break;
      case 't': editTurn =(editTurn+350)%360; break;
      case 'A':
      case 'a':
      case 'D':
      case 'd':
        // A and a shift the plane's radii with turnAngle(-1); D and d shift them with
        // turnAngle(1).
        if (key =='A' || key =='a')
          turnAngle(-1);
        else
          turnAngle(1);
        break;
      // Selection steps wrap modulo the counts refreshed by the last DrawEditor call.
      case 'S': editHeight =(editHeight+1)%editSteps; break;
      case 'e': RendererObjects.doEdit =false; break;
      case 'N':
      case 'n': showNormals =(key=='N'); break;
      case 'P':
      case 'p': drawTexture =(key=='P'); break;
    } // key switch
    switch( ke.getKeyCode() ) {
      case KeyEvent.VK_RIGHT: editAngle =(editAngle+1)%editAngles; break;
      case KeyEvent.VK_LEFT: editAngle =(editAngle+editAngles-1)%editAngles; break;
      case KeyEvent.VK_UP: editHeight =(editHeight+1)%editSteps; break;
      case KeyEvent.VK_DOWN: editHeight =(editHeight+editSteps-1)%editSteps; break;
    }
  }

} // class EditColumn
