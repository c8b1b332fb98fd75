/*
 * Stores the eight corners of a box centred at the origin with half-width size. It draws each face
 * as a quad and each corner as a point, with each shape under its own selection name. setX, setY
 * and setZ shift one corner by an index from 1 to 8. They also record that corner's selection
 * name, and drawPoint uses it to colour that corner differently.
 */
package valbeVo;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;
import net.java.games.jogl.util.GLUT;

class Vertices{

	GL gl;
	GLU glu;
	GLUT glut;


	  Vertex xyz;
	  Vertex xymz;
	  Vertex xmyz;
	  Vertex mxyz;
	  Vertex xmymz;
	  Vertex mxymz;
	  Vertex mxmyz;
	  Vertex mxmymz;

	  /**
	   * Equals the corner index plus 26, which is the same number drawPoint uses as that corner's
	   * name. For example, setX(3, 2) moves the corner at (-size, size, -size) and sets lastPoint
	   * to 29.
	   */
	  int lastPoint =0;

	 Vertices(GL gl,GLU glu,GLUT glut,float size){
		 this.gl=gl;
		 this.glu=glu;
		 this.glut=glut;

		 xyz = new Vertex(gl,size,size,size);
		 xymz= new Vertex(gl,size,size,-size);
		 xmyz= new Vertex(gl,size,-size,size);
		 mxyz= new Vertex(gl,-size,size,size);
		 xmymz= new Vertex(gl,size,-size,-size);
		 mxymz= new Vertex(gl,-size,size,-size);
		 mxmyz= new Vertex(gl,-size,-size,size);
		 mxmymz= new Vertex(gl,-size,-size,-size);
	 }

	  /**
	   * Adds x to the corner's current x rather than replacing it. An index outside 1 to 8 moves
	   * nothing, but lastPoint is still set; index 0 gives 26, which no point uses, so no corner
	   * is highlighted.
	   */
	  public void setX(int point,float x){
		  lastPoint = point+26;
		  switch(point){
		  case 1: xyz.x+=x;break;
		  case 2: xymz.x+=x;break;
		  case 3: mxymz.x+=x;break;
		  case 4: mxyz.x+=x;break;
		  case 5: xmyz.x+=x;break;
		  case 6: xmymz.x+=x;break;
		  case 7: mxmyz.x+=x;break;
		  case 8: mxmymz.x+=x;break;
	  	  default: break;
		  }
	  }

	  public void setY(int point,float y){
		  lastPoint = point+26;
		  switch(point){
		  case 1: xyz.y+=y;break;
		  case 2: xymz.y+=y;break;
		  case 3: mxymz.y+=y;break;
		  case 4: mxyz.y+=y;break;
		  case 5: xmyz.y+=y;break;
		  case 6: xmymz.y+=y;break;
		  case 7: mxmyz.y+=y;break;
		  case 8: mxmymz.y+=y;break;
	  	  default: break;
		  }

	  }

	  public void setZ(int point,float z){
		  lastPoint = point+26;
		  switch(point){
		  case 1: xyz.z+=z;break;
		  case 2: xymz.z+=z;break;
		  case 3: mxymz.z+=z;break;
		  case 4: mxyz.z+=z;break;
		  case 5: xmyz.z+=z;break;
		  case 6: xmymz.z+=z;break;
		  case 7: mxmyz.z+=z;break;
		  case 8: mxmymz.z+=z;break;
	  	  default: break;
		  }

	  }


	  /**
	   * Faces use names 21 to 26 and corners use 27 to 34. The name stack only matters when
	   * rendering in GL_SELECT mode.
	   */
	  public void draw(){
		  // front
		  gl.glPushName(21);
		  gl.glNormal3f(0,0,1);
		  draw(xyz, mxyz, mxmyz, xmyz);
		  gl.glPopName();
		  // back
		  gl.glPushName(22);
		  gl.glNormal3f(0,0,-1);
		  draw(mxymz, xymz, xmymz, mxmymz);
		  gl.glPopName();
		  // right
		  gl.glPushName(23);
		  gl.glNormal3f(1,0,0);
		  draw(xyz, xmyz, xmymz, xymz);
		  gl.glPopName();
		  // left
		  gl.glPushName(24);
		  gl.glNormal3f(-1,0,0);
		  draw(mxymz, mxmymz,  mxmyz, mxyz );
		  gl.glPopName();
		  // top
		  gl.glPushName(25);
		  gl.glNormal3f(0,1,0);
		  draw(xyz, xymz, mxymz, mxyz);
		  gl.glPopName();
		  // bottom
		  gl.glPushName(26);
		  gl.glNormal3f(0,-1,0);
		  draw(mxmyz, mxmymz, xmymz, xmyz);
		  gl.glPopName();
		  // draw points
		  drawPoint(27, xyz);
		  drawPoint(28, xymz);
		  drawPoint(29, mxymz);
		  drawPoint(30, mxyz);
		  drawPoint(31, xmyz);
		  drawPoint(32, xmymz);
		  drawPoint(33, mxmyz);
		  drawPoint(34, mxmymz);
	  }

	  /**
	   * Uses whatever normal the caller set last for all four vertices.
	   */
	  void draw(Vertex v1,Vertex v2,Vertex v3,Vertex v4){

		  gl.glBegin(gl.GL_QUADS);
			  gl.glVertex3f(v1.x,v1.y,v1.z);
			  gl.glVertex3f(v2.x,v2.y,v2.z);
			  gl.glVertex3f(v3.x,v3.y,v3.z);
			  gl.glVertex3f(v4.x,v4.y,v4.z);
		  gl.glEnd();
	  }

	  void drawPoint(int name,Vertex v1){

		  gl.glPushMatrix();
		  gl.glPushName(name);
			  // The last-edited corner is drawn pink and the others pale yellow.
			  if(name==lastPoint)	gl.glColor3f(1, 0, 0.5f);
			  else gl.glColor3f(1, 1, 0.5f);
			  gl.glDisable(gl.GL_LIGHTING);

			  gl.glPointSize(10);
			  gl.glBegin(gl.GL_POINTS);
				  gl.glVertex3f(v1.x,v1.y,v1.z);
			  gl.glEnd();
			  // Lighting is always turned back on after each point, whatever its state before the
			  // call.
			  gl.glEnable(gl.GL_LIGHTING);
		  gl.glPopName();
		  gl.glPopMatrix();
	  }






}
