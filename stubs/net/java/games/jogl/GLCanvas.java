// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0: an AWT panel that holds
// a JOGL 2 GLJPanel, which renders and is the source of the key and mouse events. The GLJPanel
// draws off screen, so no AWT lock is held while a renderer runs, and a System.exit in display
// does not wait for ever on the toolkit's shutdown hook.
package net.java.games.jogl;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.glu.gl2.GLUgl2;

public class GLCanvas extends Panel implements GLDrawable {
	/** JOGL 2's GLU, which works on the current context; GLU's calls all go to it. */
	static final GLUgl2 glu2 = new GLUgl2();

	private final GLJPanel canvas;
	private final GL gl = new GL() {};
	private final GLU glu = new GLU() {};

	GLCanvas(GLCapabilities capabilities) {
		super(new BorderLayout());
		canvas = new GLJPanel(capabilities.caps);
		// flipped without a texture of its own, so the program's first texture name is 1, as in 1.x
		canvas.setUseGLSLVerticalFlip(false);
		add(canvas, BorderLayout.CENTER);
	}

	public void addGLEventListener(final GLEventListener listener) {
		final GLDrawable drawable = this;
		canvas.addGLEventListener(new com.jogamp.opengl.GLEventListener() {
			public void init(GLAutoDrawable d) {
				listener.init(drawable);
			}

			public void display(GLAutoDrawable d) {
				listener.display(drawable);
			}

			public void reshape(GLAutoDrawable d, int x, int y, int width, int height) {
				listener.reshape(drawable, x, y, width, height);
			}

			public void dispose(GLAutoDrawable d) {
			}
		});
	}

	/** Renders one frame through every listener. */
	public void display() {
		canvas.display();
	}

	public void requestFocus() {
		canvas.requestFocus();
	}

	public GL getGL() {
		return gl;
	}

	public GLU getGLU() {
		return glu;
	}

	public void addKeyListener(KeyListener l) {
		canvas.addKeyListener(l);
	}

	public void addMouseListener(MouseListener l) {
		canvas.addMouseListener(l);
	}

	public void addMouseMotionListener(MouseMotionListener l) {
		canvas.addMouseMotionListener(l);
	}
}
