package valbeVo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.java.games.jogl.GLCanvas;

/** Shows a renderer's canvas in an 800x600 window and draws it again and again until the program ends.
 */
public class executeJogl extends Thread {
	GLCanvas canvas;
	// The window; popup listeners take it as their parent.
	public Component frame;

	public executeJogl(GLCanvas canvas) {
		this.canvas = canvas;
		Frame window = new Frame("Jogl - Demos");
		// Every renderer assumes 800x600 until its first reshape.
		canvas.setPreferredSize(new Dimension(800, 600));
		window.add(canvas);
		window.pack();
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame = window;
	}

	public void run() {
		frame.setVisible(true);
		canvas.requestFocus();
		// display calls the renderer, which leaves with System.exit after its exit key.
		while (true) canvas.display();
	}
}
