// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0.
package net.java.games.jogl;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/** What a GLEventListener is handed: its GL, its GLU and the component's input listeners. */
public interface GLDrawable {
	GL getGL();

	GLU getGLU();

	void addKeyListener(KeyListener l);

	void addMouseListener(MouseListener l);

	void addMouseMotionListener(MouseMotionListener l);
}
