// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0: every call goes to the
// GL2 of the context that is current on the calling thread, arrays from index 0 and buffers from
// their first element, as 1.x read them.
package net.java.games.jogl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

/** The OpenGL constants and calls the program uses, in their 1.x forms. */
public interface GL {
	int GL_3D = GL2.GL_3D;
	int GL_ADD = GL2.GL_ADD;
	int GL_ADD_SIGNED = GL2.GL_ADD_SIGNED;
	int GL_AMBIENT = GL2.GL_AMBIENT;
	int GL_AMBIENT_AND_DIFFUSE = GL2.GL_AMBIENT_AND_DIFFUSE;
	int GL_AUTO_NORMAL = GL2.GL_AUTO_NORMAL;
	int GL_BACK = GL2.GL_BACK;
	int GL_BLEND = GL2.GL_BLEND;
	int GL_CCW = GL2.GL_CCW;
	int GL_CLAMP = GL2.GL_CLAMP;
	int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
	int GL_COLOR_MATERIAL = GL2.GL_COLOR_MATERIAL;
	int GL_COLOR_SUM = GL2.GL_COLOR_SUM;
	int GL_COMBINE = GL2.GL_COMBINE;
	int GL_COMBINE_RGB = GL2.GL_COMBINE_RGB;
	int GL_COMPILE = GL2.GL_COMPILE;
	int GL_COMPARE_R_TO_TEXTURE = GL2.GL_COMPARE_R_TO_TEXTURE;
	int GL_CONSTANT_ATTENUATION = GL2.GL_CONSTANT_ATTENUATION;
	int GL_CULL_FACE = GL2.GL_CULL_FACE;
	int GL_CURRENT_BIT = GL2.GL_CURRENT_BIT;
	int GL_CW = GL2.GL_CW;
	int GL_DECAL = GL2.GL_DECAL;
	int GL_DEPTH_BITS = GL2.GL_DEPTH_BITS;
	int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
	int GL_DEPTH_COMPONENT = GL2.GL_DEPTH_COMPONENT;
	int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
	int GL_DIFFUSE = GL2.GL_DIFFUSE;
	int GL_DOT3_RGB = GL2.GL_DOT3_RGB;
	int GL_DOT3_RGBA = GL2.GL_DOT3_RGBA;
	int GL_DST_ALPHA = GL2.GL_DST_ALPHA;
	int GL_EMISSION = GL2.GL_EMISSION;
	int GL_ENABLE_BIT = GL2.GL_ENABLE_BIT;
	int GL_EQUAL = GL2.GL_EQUAL;
	int GL_EXP = GL2.GL_EXP;
	int GL_EXP2 = GL2.GL_EXP2;
	int GL_EXTENSIONS = GL2.GL_EXTENSIONS;
	int GL_EYE_LINEAR = GL2.GL_EYE_LINEAR;
	int GL_EYE_PLANE = GL2.GL_EYE_PLANE;
	int GL_FEEDBACK = GL2.GL_FEEDBACK;
	int GL_FILL = GL2.GL_FILL;
	int GL_FLAT = GL2.GL_FLAT;
	int GL_FLOAT = GL2.GL_FLOAT;
	int GL_FOG = GL2.GL_FOG;
	int GL_FOG_COLOR = GL2.GL_FOG_COLOR;
	int GL_FOG_DENSITY = GL2.GL_FOG_DENSITY;
	int GL_FOG_END = GL2.GL_FOG_END;
	int GL_FOG_MODE = GL2.GL_FOG_MODE;
	int GL_FOG_START = GL2.GL_FOG_START;
	int GL_FRONT = GL2.GL_FRONT;
	int GL_FRONT_AND_BACK = GL2.GL_FRONT_AND_BACK;
	int GL_FUNC_ADD = GL2.GL_FUNC_ADD;
	int GL_FUNC_ADD_EXT = GL2.GL_FUNC_ADD;
	int GL_FUNC_REVERSE_SUBTRACT = GL2.GL_FUNC_REVERSE_SUBTRACT;
	int GL_FUNC_SUBTRACT = GL2.GL_FUNC_SUBTRACT;
	int GL_INCR = GL2.GL_INCR;
	int GL_INTERPOLATE = GL2.GL_INTERPOLATE;
	int GL_INVALID_ENUM = GL2.GL_INVALID_ENUM;
	int GL_INVALID_OPERATION = GL2.GL_INVALID_OPERATION;
	int GL_INVALID_VALUE = GL2.GL_INVALID_VALUE;
	int GL_KEEP = GL2.GL_KEEP;
	int GL_LIGHT0 = GL2.GL_LIGHT0;
	int GL_LIGHT1 = GL2.GL_LIGHT1;
	int GL_LIGHT2 = GL2.GL_LIGHT2;
	int GL_LIGHT3 = GL2.GL_LIGHT3;
	int GL_LIGHT4 = GL2.GL_LIGHT4;
	int GL_LIGHT5 = GL2.GL_LIGHT5;
	int GL_LIGHT6 = GL2.GL_LIGHT6;
	int GL_LIGHT7 = GL2.GL_LIGHT7;
	int GL_LIGHTING = GL2.GL_LIGHTING;
	int GL_LIGHT_MODEL_AMBIENT = GL2.GL_LIGHT_MODEL_AMBIENT;
	int GL_LIGHT_MODEL_COLOR_CONTROL = GL2.GL_LIGHT_MODEL_COLOR_CONTROL;
	int GL_LIGHT_MODEL_LOCAL_VIEWER = GL2.GL_LIGHT_MODEL_LOCAL_VIEWER;
	int GL_LIGHT_MODEL_TWO_SIDE = GL2.GL_LIGHT_MODEL_TWO_SIDE;
	int GL_LINEAR = GL2.GL_LINEAR;
	int GL_LINEAR_ATTENUATION = GL2.GL_LINEAR_ATTENUATION;
	int GL_LINES = GL2.GL_LINES;
	int GL_LINE_LOOP = GL2.GL_LINE_LOOP;
	int GL_LINE_STRIP = GL2.GL_LINE_STRIP;
	int GL_MAP2_VERTEX_3 = GL2.GL_MAP2_VERTEX_3;
	int GL_MAX = GL2.GL_MAX;
	int GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT = GL2.GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT;
	int GL_MIN = GL2.GL_MIN;
	int GL_MODELVIEW = GL2.GL_MODELVIEW;
	int GL_MODELVIEW_MATRIX = GL2.GL_MODELVIEW_MATRIX;
	int GL_MODULATE = GL2.GL_MODULATE;
	int GL_MULTISAMPLE = GL2.GL_MULTISAMPLE;
	int GL_NEAREST = GL2.GL_NEAREST;
	int GL_NORMALIZE = GL2.GL_NORMALIZE;
	int GL_NORMAL_ARRAY = GL2.GL_NORMAL_ARRAY;
	int GL_NORMAL_MAP = GL2.GL_NORMAL_MAP;
	int GL_OBJECT_LINEAR = GL2.GL_OBJECT_LINEAR;
	int GL_OBJECT_PLANE = GL2.GL_OBJECT_PLANE;
	int GL_ONE_MINUS_SRC_ALPHA = GL2.GL_ONE_MINUS_SRC_ALPHA;
	int GL_OUT_OF_MEMORY = GL2.GL_OUT_OF_MEMORY;
	int GL_PASS_THROUGH_TOKEN = GL2.GL_PASS_THROUGH_TOKEN;
	int GL_POINTS = GL2.GL_POINTS;
	int GL_POLYGON = GL2.GL_POLYGON;
	int GL_POLYGON_OFFSET_FILL = GL2.GL_POLYGON_OFFSET_FILL;
	int GL_POLYGON_TOKEN = GL2.GL_POLYGON_TOKEN;
	int GL_POSITION = GL2.GL_POSITION;
	int GL_PROJECTION = GL2.GL_PROJECTION;
	int GL_PROJECTION_MATRIX = GL2.GL_PROJECTION_MATRIX;
	int GL_Q = GL2.GL_Q;
	int GL_QUADRATIC_ATTENUATION = GL2.GL_QUADRATIC_ATTENUATION;
	int GL_QUADS = GL2.GL_QUADS;
	int GL_QUAD_STRIP = GL2.GL_QUAD_STRIP;
	int GL_R = GL2.GL_R;
	int GL_RENDER = GL2.GL_RENDER;
	int GL_REPEAT = GL2.GL_REPEAT;
	int GL_REPLACE = GL2.GL_REPLACE;
	int GL_RGB = GL2.GL_RGB;
	int GL_RGBA = GL2.GL_RGBA;
	int GL_S = GL2.GL_S;
	int GL_SCISSOR_TEST = GL2.GL_SCISSOR_TEST;
	int GL_SELECT = GL2.GL_SELECT;
	int GL_SEPARATE_SPECULAR_COLOR = GL2.GL_SEPARATE_SPECULAR_COLOR;
	int GL_SHININESS = GL2.GL_SHININESS;
	int GL_SINGLE_COLOR = GL2.GL_SINGLE_COLOR;
	int GL_SMOOTH = GL2.GL_SMOOTH;
	int GL_SPECULAR = GL2.GL_SPECULAR;
	int GL_SPHERE_MAP = GL2.GL_SPHERE_MAP;
	int GL_SPOT_CUTOFF = GL2.GL_SPOT_CUTOFF;
	int GL_SPOT_DIRECTION = GL2.GL_SPOT_DIRECTION;
	int GL_SPOT_EXPONENT = GL2.GL_SPOT_EXPONENT;
	int GL_SRC_ALPHA = GL2.GL_SRC_ALPHA;
	int GL_STACK_OVERFLOW = com.jogamp.opengl.GL2ES1.GL_STACK_OVERFLOW;
	int GL_STACK_UNDERFLOW = com.jogamp.opengl.GL2ES1.GL_STACK_UNDERFLOW;
	int GL_STENCIL_BITS = GL2.GL_STENCIL_BITS;
	int GL_STENCIL_BUFFER_BIT = GL2.GL_STENCIL_BUFFER_BIT;
	int GL_STENCIL_TEST = GL2.GL_STENCIL_TEST;
	int GL_SUBTRACT = GL2.GL_SUBTRACT;
	int GL_T = GL2.GL_T;
	int GL_TABLE_TOO_LARGE = GL2.GL_TABLE_TOO_LARGE;
	int GL_TEXTURE = GL2.GL_TEXTURE;
	int GL_TEXTURE0 = GL2.GL_TEXTURE0;
	int GL_TEXTURE1 = GL2.GL_TEXTURE1;
	int GL_TEXTURE_1D = GL2.GL_TEXTURE_1D;
	int GL_TEXTURE_2D = GL2.GL_TEXTURE_2D;
	int GL_TEXTURE_BORDER_COLOR = GL2.GL_TEXTURE_BORDER_COLOR;
	int GL_TEXTURE_COMPARE_MODE = GL2.GL_TEXTURE_COMPARE_MODE;
	int GL_TEXTURE_CUBE_MAP = GL2.GL_TEXTURE_CUBE_MAP;
	int GL_TEXTURE_CUBE_MAP_POSITIVE_X = GL2.GL_TEXTURE_CUBE_MAP_POSITIVE_X;
	int GL_TEXTURE_ENV = GL2.GL_TEXTURE_ENV;
	int GL_TEXTURE_ENV_COLOR = GL2.GL_TEXTURE_ENV_COLOR;
	int GL_TEXTURE_ENV_MODE = GL2.GL_TEXTURE_ENV_MODE;
	int GL_TEXTURE_GEN_MODE = GL2.GL_TEXTURE_GEN_MODE;
	int GL_TEXTURE_GEN_Q = GL2.GL_TEXTURE_GEN_Q;
	int GL_TEXTURE_GEN_R = GL2.GL_TEXTURE_GEN_R;
	int GL_TEXTURE_GEN_S = GL2.GL_TEXTURE_GEN_S;
	int GL_TEXTURE_GEN_T = GL2.GL_TEXTURE_GEN_T;
	int GL_TEXTURE_MAG_FILTER = GL2.GL_TEXTURE_MAG_FILTER;
	int GL_TEXTURE_MAX_ANISOTROPY_EXT = GL2.GL_TEXTURE_MAX_ANISOTROPY_EXT;
	int GL_TEXTURE_MIN_FILTER = GL2.GL_TEXTURE_MIN_FILTER;
	int GL_TEXTURE_WRAP_R = GL2.GL_TEXTURE_WRAP_R;
	int GL_TEXTURE_WRAP_S = GL2.GL_TEXTURE_WRAP_S;
	int GL_TEXTURE_WRAP_T = GL2.GL_TEXTURE_WRAP_T;
	int GL_TRIANGLES = GL2.GL_TRIANGLES;
	int GL_TRIANGLE_FAN = GL2.GL_TRIANGLE_FAN;
	int GL_TRIANGLE_STRIP = GL2.GL_TRIANGLE_STRIP;
	int GL_UNPACK_ALIGNMENT = GL2.GL_UNPACK_ALIGNMENT;
	int GL_UNSIGNED_BYTE = GL2.GL_UNSIGNED_BYTE;
	int GL_VERSION = GL2.GL_VERSION;
	int GL_VERTEX_ARRAY = GL2.GL_VERTEX_ARRAY;
	int GL_VIEWPORT = GL2.GL_VIEWPORT;

	private static GL2 gl2() {
		// Each call looks up the context that is current on the calling thread, so a GL object
		// here is bound to no canvas. It draws into whichever context the thread has current. With
		// no context current, JOGL 2's getCurrentGL throws a GLException rather than issuing the
		// call.
		return GLContext.getCurrentGL().getGL2();
	}

	/** The buffer seen from its first element, whatever its position. */
	private static Buffer at0(Buffer buffer) {
		// Reads and writes start at index 0 of a duplicate, so a buffer's position is ignored and
		// left unchanged, whereas JOGL 2 starts at the position. The duplicate shares the
		// contents, so read pixels, selection hits and feedback still land in the caller's buffer.
		// A null buffer throws NullPointerException here.
		return buffer.duplicate().rewind();
	}

	default void glActiveTexture(int texture) {
		gl2().glActiveTexture(texture);
	}

	default void glBegin(int mode) {
		gl2().glBegin(mode);
	}

	default void glBindTexture(int target, int texture) {
		gl2().glBindTexture(target, texture);
	}

	default void glBlendEquation(int mode) {
		gl2().glBlendEquation(mode);
	}

	default void glBlendFunc(int sfactor, int dfactor) {
		gl2().glBlendFunc(sfactor, dfactor);
	}

	default void glCallList(int list) {
		gl2().glCallList(list);
	}

	default void glClear(int mask) {
		gl2().glClear(mask);
	}

	default void glClearColor(float red, float green, float blue, float alpha) {
		gl2().glClearColor(red, green, blue, alpha);
	}

	default void glClearStencil(int s) {
		gl2().glClearStencil(s);
	}

	default void glColor3d(double red, double green, double blue) {
		gl2().glColor3d(red, green, blue);
	}

	default void glColor3f(float red, float green, float blue) {
		gl2().glColor3f(red, green, blue);
	}

	default void glColor3fv(float[] v) {
		gl2().glColor3fv(v, 0);
	}

	default void glColor4f(float red, float green, float blue, float alpha) {
		gl2().glColor4f(red, green, blue, alpha);
	}

	default void glColorMaterial(int face, int mode) {
		gl2().glColorMaterial(face, mode);
	}

	default void glCopyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border) {
		gl2().glCopyTexImage2D(target, level, internalFormat, x, y, width, height, border);
	}

	default void glCullFace(int mode) {
		gl2().glCullFace(mode);
	}

	default void glDepthMask(boolean flag) {
		gl2().glDepthMask(flag);
	}

	default void glDisable(int cap) {
		gl2().glDisable(cap);
	}

	default void glDisableClientState(int array) {
		gl2().glDisableClientState(array);
	}

	default void glDrawArrays(int mode, int first, int count) {
		gl2().glDrawArrays(mode, first, count);
	}

	default void glDrawPixels(int width, int height, int format, int type, Buffer pixels) {
		gl2().glDrawPixels(width, height, format, type, at0(pixels));
	}

	default void glEnable(int cap) {
		gl2().glEnable(cap);
	}

	default void glEnableClientState(int array) {
		gl2().glEnableClientState(array);
	}

	default void glEnd() {
		gl2().glEnd();
	}

	default void glEndList() {
		gl2().glEndList();
	}

	default void glEvalMesh2(int mode, int i1, int i2, int j1, int j2) {
		gl2().glEvalMesh2(mode, i1, i2, j1, j2);
	}

	default void glFeedbackBuffer(int size, int type, FloatBuffer buffer) {
		gl2().glFeedbackBuffer(size, type, (FloatBuffer)at0(buffer));
	}

	default void glFlush() {
		gl2().glFlush();
	}

	default void glFogf(int pname, float param) {
		gl2().glFogf(pname, param);
	}

	default void glFogfv(int pname, float[] params) {
		gl2().glFogfv(pname, params, 0);
	}

	default void glFogi(int pname, int param) {
		gl2().glFogi(pname, param);
	}

	default void glFrontFace(int mode) {
		gl2().glFrontFace(mode);
	}

	default int glGenLists(int range) {
		return gl2().glGenLists(range);
	}

	default void glGenTextures(int n, int[] textures) {
		gl2().glGenTextures(n, textures, 0);
	}

	default int glGetError() {
		return gl2().glGetError();
	}

	default void glGetFloatv(int pname, float[] params) {
		gl2().glGetFloatv(pname, params, 0);
	}

	default void glGetIntegerv(int pname, int[] params) {
		gl2().glGetIntegerv(pname, params, 0);
	}

	default String glGetString(int name) {
		return gl2().glGetString(name);
	}

	default void glInitNames() {
		gl2().glInitNames();
	}

	default void glLightModelf(int pname, float param) {
		gl2().glLightModelf(pname, param);
	}

	default void glLightModelfv(int pname, float[] params) {
		gl2().glLightModelfv(pname, params, 0);
	}

	default void glLightModeli(int pname, int param) {
		gl2().glLightModeli(pname, param);
	}

	default void glLightf(int light, int pname, float param) {
		gl2().glLightf(light, pname, param);
	}

	default void glLightfv(int light, int pname, float[] params) {
		gl2().glLightfv(light, pname, params, 0);
	}

	default void glLineWidth(float width) {
		gl2().glLineWidth(width);
	}

	default void glLoadIdentity() {
		gl2().glLoadIdentity();
	}

	default void glMap2f(int target, float u1, float u2, int ustride, int uorder, float v1, float v2, int vstride, int vorder, float[] points) {
		gl2().glMap2f(target, u1, u2, ustride, uorder, v1, v2, vstride, vorder, points, 0);
	}

	default void glMapGrid2f(int un, float u1, float u2, int vn, float v1, float v2) {
		gl2().glMapGrid2f(un, u1, u2, vn, v1, v2);
	}

	default void glMaterialf(int face, int pname, float param) {
		gl2().glMaterialf(face, pname, param);
	}

	default void glMaterialfv(int face, int pname, float[] params) {
		gl2().glMaterialfv(face, pname, params, 0);
	}

	default void glMateriali(int face, int pname, int param) {
		gl2().glMateriali(face, pname, param);
	}

	default void glMatrixMode(int mode) {
		gl2().glMatrixMode(mode);
	}

	default void glMultMatrixf(float[] m) {
		gl2().glMultMatrixf(m, 0);
	}

	default void glMultiTexCoord2f(int target, float s, float t) {
		gl2().glMultiTexCoord2f(target, s, t);
	}

	default void glNewList(int list, int mode) {
		gl2().glNewList(list, mode);
	}

	default void glNormal3f(float nx, float ny, float nz) {
		gl2().glNormal3f(nx, ny, nz);
	}

	default void glNormal3fv(float[] v) {
		gl2().glNormal3fv(v, 0);
	}

	default void glNormalPointer(int type, int stride, Buffer pointer) {
		gl2().glNormalPointer(type, stride, at0(pointer));
	}

	default void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {
		gl2().glOrtho(left, right, bottom, top, zNear, zFar);
	}

	default void glPassThrough(float token) {
		gl2().glPassThrough(token);
	}

	default void glPixelStorei(int pname, int param) {
		gl2().glPixelStorei(pname, param);
	}

	default void glPixelZoom(float xfactor, float yfactor) {
		gl2().glPixelZoom(xfactor, yfactor);
	}

	default void glPointSize(float size) {
		gl2().glPointSize(size);
	}

	default void glPolygonOffset(float factor, float units) {
		gl2().glPolygonOffset(factor, units);
	}

	default void glPopAttrib() {
		gl2().glPopAttrib();
	}

	default void glPopMatrix() {
		gl2().glPopMatrix();
	}

	default void glPopName() {
		gl2().glPopName();
	}

	default void glPushAttrib(int mask) {
		gl2().glPushAttrib(mask);
	}

	default void glPushMatrix() {
		gl2().glPushMatrix();
	}

	default void glPushName(int name) {
		gl2().glPushName(name);
	}

	default void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
		gl2().glReadPixels(x, y, width, height, format, type, at0(pixels));
	}

	default void glRectf(float x1, float y1, float x2, float y2) {
		gl2().glRectf(x1, y1, x2, y2);
	}

	default int glRenderMode(int mode) {
		return gl2().glRenderMode(mode);
	}

	default void glRotatef(float angle, float x, float y, float z) {
		gl2().glRotatef(angle, x, y, z);
	}

	default void glScalef(float x, float y, float z) {
		gl2().glScalef(x, y, z);
	}

	default void glSelectBuffer(int size, IntBuffer buffer) {
		gl2().glSelectBuffer(size, (IntBuffer)at0(buffer));
	}

	default void glShadeModel(int mode) {
		gl2().glShadeModel(mode);
	}

	default void glStencilFunc(int func, int ref, int mask) {
		gl2().glStencilFunc(func, ref, mask);
	}

	default void glStencilOp(int fail, int zfail, int zpass) {
		gl2().glStencilOp(fail, zfail, zpass);
	}

	default void glTexCoord1f(float s) {
		gl2().glTexCoord1f(s);
	}

	default void glTexCoord2f(float s, float t) {
		gl2().glTexCoord2f(s, t);
	}

	default void glTexEnvfv(int target, int pname, float[] params) {
		gl2().glTexEnvfv(target, pname, params, 0);
	}

	default void glTexEnvi(int target, int pname, int param) {
		gl2().glTexEnvi(target, pname, param);
	}

	default void glTexGenfv(int coord, int pname, float[] params) {
		gl2().glTexGenfv(coord, pname, params, 0);
	}

	default void glTexGeni(int coord, int pname, int param) {
		gl2().glTexGeni(coord, pname, param);
	}

	default void glTexImage1D(int target, int level, int internalFormat, int width, int border, int format, int type, byte[] pixels) {
		// A null array makes ByteBuffer.wrap throw NullPointerException, while glTexImage1D itself
		// accepts null pixels to reserve the texture's storage without data.
		gl2().glTexImage1D(target, level, internalFormat, width, border, format, type, ByteBuffer.wrap(pixels));
	}

	default void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels) {
		// A null pixels buffer fails in at0 with a NullPointerException, so storage cannot be
		// reserved with null pixels here, as JOGL 2's glTexImage2D allows.
		gl2().glTexImage2D(target, level, internalFormat, width, height, border, format, type, at0(pixels));
	}

	default void glTexParameterf(int target, int pname, float param) {
		gl2().glTexParameterf(target, pname, param);
	}

	default void glTexParameterfv(int target, int pname, float[] params) {
		gl2().glTexParameterfv(target, pname, params, 0);
	}

	default void glTexParameteri(int target, int pname, int param) {
		gl2().glTexParameteri(target, pname, param);
	}

	default void glTranslatef(float x, float y, float z) {
		gl2().glTranslatef(x, y, z);
	}

	default void glVertex2f(float x, float y) {
		gl2().glVertex2f(x, y);
	}

	default void glVertex3dv(double[] v) {
		gl2().glVertex3dv(v, 0);
	}

	default void glVertex3f(float x, float y, float z) {
		gl2().glVertex3f(x, y, z);
	}

	default void glVertex3fv(float[] v) {
		gl2().glVertex3fv(v, 0);
	}

	default void glVertexPointer(int size, int type, int stride, Buffer pointer) {
		gl2().glVertexPointer(size, type, stride, at0(pointer));
	}

	default void glViewport(int x, int y, int width, int height) {
		gl2().glViewport(x, y, width, height);
	}

	default void glWindowPos2i(int x, int y) {
		gl2().glWindowPos2i(x, y);
	}
}
