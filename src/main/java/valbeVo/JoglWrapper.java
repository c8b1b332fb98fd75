/*
 * Static OpenGL helpers for lighting, materials, trigonometry in float and degrees, preset colours
 * and a list-selection dialog. The constructor stores its GL and GLU in static fields, and every
 * lighting and material method reads the static gl, so an instance must be built before any of
 * them is called. Most setters first write their arguments into the shared four-element auxField
 * and then pass that array to glLightfv, glMaterialfv or glLightModelfv. setLight(int) turns a
 * light index into a GL_LIGHTn constant for every light method.
 */
package valbeVo;

import java.awt.Color;

import javax.swing.JOptionPane;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;
import net.java.games.jogl.util.GLUT;

public class JoglWrapper extends VectorComputation {
	/**
	 * Shared by all static helpers; it stays null until the first constructor call, and calls made
	 * before that throw NullPointerException.
	 */
	public static GL gl;
	static GLU  glu;
	
	static GLUT glut = new GLUT();
	
	public static final float PI = (float)Math.PI;
	
	public JoglWrapper(GL gl,GLU glu) {
		// Writes static fields through this, so each new instance replaces the context used by all
		// static methods.
		this.gl = gl;
		this.glu = glu;
	}

	/** ERR: prints the pending GL error, if any
	*/
	void ERR() {
		// glGetError returns one pending flag per call, and 0 means no error, so one call of ERR
		// reports at most one error.
		int error = gl.glGetError();
		if(error == 0) return;

		switch(error) {
			case GL.GL_INVALID_ENUM:
				System.out.println("GL_INVALID_ENUM");
				break;
			case GL.GL_INVALID_VALUE:
				System.out.println("GL_INVALID_VALUE");
				break;
			case GL.GL_INVALID_OPERATION:
				System.out.println("GL_INVALID_OPERATION");
				break;
			case GL.GL_STACK_OVERFLOW:
				System.out.println("GL_STACK_OVERFLOW");
				break;
			case GL.GL_STACK_UNDERFLOW:
				System.out.println("GL_STACK_UNDERFLOW");
				break;
			case GL.GL_OUT_OF_MEMORY:
				System.out.println("GL_OUT_OF_MEMORY");
				break;
			case GL.GL_TABLE_TOO_LARGE:
				System.out.println("GL_TABLE_TOO_LARGE");
				break;
			// Reached for any code not listed above; the numeric code is not printed.
			default:
				System.out.println("Unknown Error");
		}
	}

	// float versions of the Math functions
   static float abs(double f) {
    // Each wrapper computes in double through Math and narrows the result to float, so callers can
    // pass float or double.
    return((float)Math.abs(f));
   }

   static float sqrt(double f) {
    return((float)Math.sqrt(f));
   }

   static float max(double f,double g) {
   return((float)Math.max(f,g));
  }

   static float min(double f,double g) {
   return((float)Math.min(f,g));
  }

   public static float cos(double f) {
    return((float)Math.cos(f));
   }

   static float acos(double f) {
    return((float)Math.acos(f));
   }

   public static float sin(double f) {
    return((float)Math.sin(f));
   }

   static float asin(double f) {
    return((float)Math.asin(f));
   }

   static float tan(double f) {
    return((float)Math.tan(f));
   }

   static float atan(double f) {
    return((float)Math.atan(f));
   }

   /**
    * Same as atan2: the first argument is y and the second is x, and the result is in radians from
    * -PI to PI.
    */
   static float atan(double f,double g) {
    return((float)Math.atan2(f,g));
   }

   static float atan2(double f,double g) {
    return((float)Math.atan2(f,g));
   }

	// Trigonometric degree methods
   public static float COS(double alpha) {
    // Degree variants convert before or after the radian call, e.g. COS(60) gives 0.5, while
    // COS(90) gives a tiny nonzero value rather than exactly 0.
    return((float)Math.cos(Math.toRadians(alpha)));
   }

   static float ACOS(double alpha) {
    // Inverse functions return degrees, e.g. ACOS(0.5) gives 60; inputs outside -1..1 give NaN.
    return((float)Math.toDegrees(Math.acos(alpha)));
   }

   static float SIN(double alpha) {
    return((float)Math.sin(Math.toRadians(alpha)));
   }

   static float ASIN(double alpha) {
    return((float)Math.toDegrees(Math.asin(alpha)));
   }

   static float TAN(double alpha) {
    return((float)Math.tan(Math.toRadians(alpha)));
   }

   static float ATAN(double alpha) {
    return((float)Math.toDegrees(Math.atan(alpha)));
   }

   /**
    * Degrees of atan2(f,g), e.g. ATAN(1,-1) gives 135.
    */
   static float ATAN(double f,double g) {
    return((float)Math.toDegrees(Math.atan2(f,g)));
   }

   static float ATAN2(double f,double g) {
    return((float)Math.toDegrees(Math.atan2(f,g)));
   }
	// Color components
	static final float[] red      = Color.red.getRGBColorComponents(null);
	/**
	 * getRGBColorComponents(null) returns a new three-element RGB array with no alpha, e.g. green
	 * is {0,1,0}.
	 */
	static final float[] green    = Color.green.getRGBColorComponents(null);
	static final float[] blue     = Color.blue.getRGBColorComponents(null);
	static final float[] orange   = Color.orange.getRGBColorComponents(null);
	static final float[] yellow   = Color.yellow.getRGBColorComponents(null);
	static final float[] violett  = Color.magenta.getRGBColorComponents(null);
	static final float[] cyan     = Color.cyan.getRGBColorComponents(null);
	/**
	 * Unlike the AWT-derived arrays above, these two are written out with four RGBA entries.
	 */
	static final float[] brown    = {0.9f,0.8f,0.3f,1.0f};
	static final float[] gold     = {0.9f,0.9f,0.45f,1.0f};
	static final float[] white    = Color.white.getRGBColorComponents(null);
	static final float[] black    = Color.black.getRGBColorComponents(null);
	static final float[] darkgrey = Color.darkGray.getRGBColorComponents(null);
	static final float[] gray     = Color.gray.getRGBColorComponents(null);
	static final float[] lightgray= Color.lightGray.getRGBColorComponents(null);

  // maps a light index to its GL light constant; anything above 6 is GL_LIGHT7
  static int setLight(int n) {
    // Any index below 0 or above 6 falls to the default, e.g. setLight(9) and setLight(-1) both
    // give GL_LIGHT7.
    switch(n) {

    case 0: return(gl.GL_LIGHT0);

    case 1: return(gl.GL_LIGHT1);

    case 2: return(gl.GL_LIGHT2);

    case 3: return(gl.GL_LIGHT3);

    case 4: return(gl.GL_LIGHT4);

    case 5: return(gl.GL_LIGHT5);

    case 6: return(gl.GL_LIGHT6);

    default: return(gl.GL_LIGHT7);
    }
  }
  
  /**
   * Scratch array shared by the setters below; each overwrites all four entries before handing it
   * to GL, and it keeps the last values written.
   */
  private static float[] auxField = {0.2f,0.2f,0.2f,1.0f};

  private static void setAuxField(float r,float g,float b,float a) {
  	auxField[0] = r;
    auxField[1] = g;
    auxField[2] = b;
    auxField[3] = a;
  }

  /**
   * Only fills auxField with alpha 1; it makes no GL call itself.
   */
  private static void setColor(float r,float g,float b) {
  	setAuxField(r,g,b,1.0f);
  }

   // setting ambient, diffuse and specular colours of a light
  static void setLight(int n,float ambientRed,float ambientGreen,float ambientBlue,float diffuseRed,float diffuseGreen,float diffuseBlue,float specularRed,float specularGreen,float specularBlue) {
    // Sets the three light colours in turn, each with alpha 1.
    setLight(n,gl.GL_AMBIENT,ambientRed,ambientGreen,ambientBlue,1.0f);
    setLight(n,gl.GL_DIFFUSE,diffuseRed,diffuseGreen,diffuseBlue,1.0f);
    setLight(n,gl.GL_SPECULAR,specularRed,specularGreen,specularBlue,1.0f);
  }

   // setting a light or one field
  static void setLight(int n,int lighting,float r,float g,float b) {
    setLight(n,lighting,r,g,b,1.0f);
  }
  

   // setting a light or field
  static void setLight(int n,int lighting,float r,float g,float b,float a) {
    auxField[0] = r;
    auxField[1] = g;
    auxField[2] = b;
    auxField[3] = a;
    // The index n is mapped to its GL_LIGHTn constant just before the call.
    gl.glLightfv(setLight(n),lighting,auxField);
  }

   // setting a light or field from an array
	static void setLight(int n,int lighting,float[] v) {
    // The caller's array goes to GL unchanged, so it must hold as many values as the chosen
    // parameter reads.
    gl.glLightfv(setLight(n),lighting,v);
	}


  // setting a material or field
  static void setMaterial(int side,float ambientRed,float ambientGreen,float ambientBlue,float diffuseRed,float diffuseGreen,float diffuseBlue,float specularRed,float specularGreen,float specularBlue) {
    setMaterial(side,gl.GL_AMBIENT,ambientRed,ambientGreen,ambientBlue,1.0f);
    setMaterial(side,gl.GL_DIFFUSE, diffuseRed, diffuseGreen, diffuseBlue, 1.0f);
    setMaterial(side,gl.GL_SPECULAR,specularRed,specularGreen,specularBlue,1.0f);
  }

  // setting a color material or field for both sides
  static void setMaterial(int material,float r,float g,float b) {
    
    // The face is fixed to front and back, and alpha is 1.
    setMaterial(gl.GL_FRONT_AND_BACK,material,r,g,b,1.0f);
  }

  static void setMaterial(int material,float[] v) {
    gl.glMaterialfv(gl.GL_FRONT_AND_BACK,material,v);
  }


  // setting a single-valued material property for both sides
  static void setMaterial(int material,float s) {
    // For a scalar material parameter such as GL_SHININESS.
    gl.glMaterialf(gl.GL_FRONT_AND_BACK,material,s);
  }


  // setting ambient and diffuse for both sides
  static void setMaterial(float s) {
    // Grey shortcut, e.g. setMaterial(0.5f) sets ambient and diffuse to {0.5,0.5,0.5,1}.
    setMaterial(gl.GL_AMBIENT_AND_DIFFUSE,s,s,s);
  }


 // setting an arbitrary material colour field on other properties
 static void setMaterial(int side,int material,float r,float g,float b,float a) {
    auxField[0] = r;
    auxField[1] = g;
    auxField[2] = b;
    auxField[3] = a;
    gl.glMaterialfv(side,material,auxField);
  }


  // setting ambient and diffuse for both sides from an array
  static void setMaterial(float[] v) {
    gl.glMaterialfv(gl.GL_FRONT_AND_BACK,gl.GL_AMBIENT_AND_DIFFUSE,v);
  }


  // setting a material colour field with full alpha
  static void setMaterial(int side,int material,float r,float g,float b) {
    setMaterial(side,material,r,g,b,1.0f);
  }


  // setting material emission with any number
  static void setEmission(int side,float r,float g,float b) {
    auxField[0] = r;
    auxField[1] = g;
    auxField[2] = b;
    // Emission is written with alpha 0, whereas the light and material colour setters use alpha 1.
    auxField[3] = 0.0f;
    gl.glMaterialfv(side,gl.GL_EMISSION,auxField);
  }


  // setting material emission as a field
  static void setEmission(int side,float[] v) {
    gl.glMaterialfv(side,gl.GL_EMISSION,v);
  }


  //  setting material emission for both sides
  static void setEmission(float[] v) {
    gl.glMaterialfv(gl.GL_FRONT_AND_BACK,gl.GL_EMISSION,v);
  }

  static void setSpot(int n,float positionX,float positionY,float positionZ,float destinationX,float destinationY,float destinationZ,float inf,float pow,float ca,float la,float qa) {
    // setSpot(n,x,y,z,v0,v1,v2,inf,pow,ca,la,qa) placement direction influence strength constant attenuation linear attenuation quadratic attenuation
    	int light = setLight(n);
    // w = 1 makes the position a point in space; OpenGL transforms it by the modelview matrix
    // current at this call.
    setAuxField(positionX,positionY,positionZ,1f);	
	  gl.glLightfv(light,gl.GL_POSITION,auxField);
    // w = 0 marks the spot direction as a vector, not a point.
    setAuxField(destinationX,destinationY,destinationZ,0f);
    gl.glLightfv(light,gl.GL_SPOT_DIRECTION,auxField);
    // inf is the cone cutoff angle in degrees and pow the exponent that focuses intensity toward
    // the cone axis.
    gl.glLightf(light,gl.GL_SPOT_CUTOFF,inf);
    gl.glLightf(light,gl.GL_SPOT_EXPONENT,pow);
    gl.glLightf(light,gl.GL_CONSTANT_ATTENUATION,ca);
    gl.glLightf(light,gl.GL_LINEAR_ATTENUATION,la);
    gl.glLightf(light,gl.GL_QUADRATIC_ATTENUATION,qa);
  }


  // point light: position with constant, linear and quadratic attenuation
  static void setPoint(int n,float pointX,float pointY,float pointZ,float ca,float la,float qa) {
  	int light = setLight(n);
    setAuxField(pointX,pointY,pointZ,1f);
    gl.glLightfv(light,gl.GL_POSITION,auxField);
    // A cutoff of 180 makes the light radiate in all directions, which also clears a cone left by
    // an earlier setSpot on the same index.
    gl.glLightf(light,gl.GL_SPOT_CUTOFF,180.0f);
    gl.glLightf(light,gl.GL_CONSTANT_ATTENUATION,ca);
    gl.glLightf(light,gl.GL_LINEAR_ATTENUATION,la);
    gl.glLightf(light,gl.GL_QUADRATIC_ATTENUATION,qa);

  }

  // point light: position from an array, with constant, linear and quadratic attenuation
  static void setPoint(int n,float[] pos,float ca,float la,float qa) {
    	int light = setLight(n);
        // Only the first three entries of pos are read, so it needs at least three.
        setAuxField(pos[0],pos[1],pos[2],1f);
    gl.glLightfv(light,gl.GL_POSITION,auxField);
    gl.glLightf(light,gl.GL_SPOT_CUTOFF,180.0f);
    gl.glLightf(light,gl.GL_CONSTANT_ATTENUATION,ca);
    gl.glLightf(light,gl.GL_LINEAR_ATTENUATION,la);
    gl.glLightf(light,gl.GL_QUADRATIC_ATTENUATION,qa);
  }


	static void setParallel(int n,float p1,float p2,float p3) {
    // p1 p2 p3 give the light direction; w = 0 makes it a directional light
    setAuxField(p1,p2,p3,0f);
    // With w = 0 the light has no position and its rays are parallel along p1, p2, p3.
    gl.glLightfv(setLight(n),gl.GL_POSITION,auxField);
  }

  static void setParallel(int n,float[] v) {
    setParallel(n,v[0],v[1],v[2]);
  }

  // setting ambient
  static void setAmbient(float r,float g,float b) {
    // Global ambient light from the light model, independent of the individual lights, with alpha
    // 1.
    setAuxField(r,g,b,1f);
    gl.glLightModelfv(gl.GL_LIGHT_MODEL_AMBIENT,auxField);
  }

  // setting ambient
  static void setAmbient(float v) {
    setAmbient(v,v,v);
  }

  // setting the lighting model: ambient colour, local viewer and two-sided lighting
  static void setLightModel(float ambientRed,float ambientGreen,float ambientBlue,boolean local,boolean twos) {
    setAmbient(ambientRed,ambientGreen,ambientBlue);
    // Both flags are sent as 1 or 0.
    gl.glLightModeli(gl.GL_LIGHT_MODEL_LOCAL_VIEWER,local ? 1 : 0);
    gl.glLightModeli(gl.GL_LIGHT_MODEL_TWO_SIDE,twos ? 1 : 0);
  }


  // setting lightmodel for shading
  static void setLightModel(float ambientRGB,boolean local,boolean twosided) {
    // Same as the RGB version, with the one value used as a grey level.
    setAmbient(ambientRGB,ambientRGB,ambientRGB);
    gl.glLightModeli(gl.GL_LIGHT_MODEL_LOCAL_VIEWER,local ? 1 : 0);
    gl.glLightModeli(gl.GL_LIGHT_MODEL_TWO_SIDE,twosided ? 1 : 0);
  }
  
   static int selectByList(Object[] possibleValues,String Text,String FrameHeader) {
    // possibleValues[0] becomes the initial choice, so an empty array throws before the dialog
    // opens; the dialog returns null on cancel.
    Object selectedValue = JOptionPane.showInputDialog(null,Text,FrameHeader,JOptionPane.INFORMATION_MESSAGE,null,possibleValues,possibleValues[0]);
    // Cancelling or closing the dialog gives -1.
    if(selectedValue == null) return(-1);
    else for (int counter = 0, maxCounter = possibleValues.length; counter < maxCounter; ++counter) {
      // Finds the index by equals; with duplicates the first matching index is returned.
      if(possibleValues[counter].equals (selectedValue))return(counter);
    }
	// Also returned if the selection matches no element.
	return(-1);
  }
}
