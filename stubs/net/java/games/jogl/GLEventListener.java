// Stand-in for JOGL 1.x (net.java.games.jogl), handing on to JOGL 2.6.0.
package net.java.games.jogl;

import java.util.EventListener;

/** Receives the drawable's life cycle: init once, display every frame, reshape on resize. */
public interface GLEventListener extends EventListener {
	void init(GLDrawable drawable);

	void display(GLDrawable drawable);

	void reshape(GLDrawable drawable, int x, int y, int width, int height);

	void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
