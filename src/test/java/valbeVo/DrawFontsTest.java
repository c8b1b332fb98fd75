/*
 * JUnit checks of drawFonts, run on the GL thread of a window that Demo.open shows. The listener's
 * display takes at most one queued FutureTask per frame and runs it, so every GL call of a test
 * happens while the context is current. A test queues its GL work through inFrame and blocks until
 * that frame has run it. draw and dark turn the top rows of the window into a count of dark colour
 * bytes.
 */
package valbeVo;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.event.KeyEvent;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;

/** drawFonts' rules, each checked in a frame of the program's window on a white background. */
public class DrawFontsTest {
	/**
	 * Filled by the test thread and emptied by display, one task per frame.
	 */
	static final LinkedBlockingQueue<FutureTask<?>> frames = new LinkedBlockingQueue<>();
	static drawFonts df;

	@BeforeClass
	public static void openWindow() {
		Demo.open(new GLEventListener() {
			public void init(GLDrawable d) {
				df = new drawFonts(d.getGL(), d.getGLU(), 800, 600);
			}

			public void display(GLDrawable d) {
				// poll does not block, so frames keep going when no test is waiting.
				FutureTask<?> t = frames.poll();
				if (t != null) t.run();
			}

			public void reshape(GLDrawable d, int x, int y, int w, int h) {
				df.setWidthHeight(w, h);
			}

			public void displayChanged(GLDrawable d, boolean m, boolean dc) {
			}
		}, false);
	}

	static <T> T inFrame(Callable<T> c) throws Exception {
		FutureTask<T> t = new FutureTask<>(c);
		frames.add(t);
		// Blocks until a frame runs the task; an exception thrown inside it comes back from get
		// wrapped in an ExecutionException.
		return t.get();
	}

	static GL2 gl() {
		return GLContext.getCurrentGL().getGL2();
	}

	/** Clears to white, repaints after deltaTime and returns the top 40 rows as RGB. */
	static byte[] draw(float deltaTime) throws Exception {
		return inFrame(() -> {
			gl().glClearColor(1, 1, 1, 1);
			gl().glClear(GL2.GL_COLOR_BUFFER_BIT | GL2.GL_DEPTH_BUFFER_BIT);
			df.repaint(deltaTime);
			ByteBuffer b = ByteBuffer.allocateDirect(800 * 40 * 3);
			// Rows are read tightly packed, so 800 * 40 * 3 bytes hold the whole block.
			gl().glPixelStorei(GL2.GL_PACK_ALIGNMENT, 1);
			// Rows 560..599 are the top 40 of the 600-high window, where repaint places the text
			// at height - 10 - imageHeight.
			gl().glReadPixels(0, 560, 800, 40, GL2.GL_RGB, GL2.GL_UNSIGNED_BYTE, b);
			byte[] rgb = new byte[b.capacity()];
			b.get(rgb);
			return rgb;
		});
	}

	/**
	 * Counts colour components below 0x80, not pixels, so one black pixel adds up to 3.
	 */
	static int dark(byte[] rgb) {
		int n = 0;
		for (byte v : rgb) if ((v & 0xff) < 0x80) n++;
		return n;
	}

	@Test
	public void textShowsUntilItsSecondsRunOutAndSetTextIntClears() throws Exception {
		df.setText("Camera movement", 3);
		assertTrue(dark(draw(0)) > 50);
		// After 2.9 of the 3 seconds, 0.1 second is left and the text still shows.
		assertTrue(dark(draw(2.9f)) > 50);
		// 0.1 - 0.2 = -0.1, so repaint clears the text.
		assertEquals(0, dark(draw(0.2f)));
		df.setText("Camera movement", 3);
		// Clears the text even though it gives 5 seconds.
		df.setText(5);
		assertEquals(0, dark(draw(0)));
	}

	@Test
	public void insertShowsTypedCharactersIgnoresKeysWithoutOneAndEndsOnEnter() throws Exception {
		Button src = new Button();
		df.setInsertMode(true);
		df.appendCharacter(new KeyEvent(src, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED), KeyEvent.CHAR_UNDEFINED);
		df.appendCharacter(new KeyEvent(src, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'), 'a');
		df.appendCharacter(new KeyEvent(src, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED), KeyEvent.CHAR_UNDEFINED);
		df.appendCharacter(new KeyEvent(src, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_B, 'b'), 'b');
		assertTrue(df.isInsertMode());
		byte[] typed = draw(0);
		df.setText("ab", 5);
		// The pixels match those of setText("ab"), so only 'a' and 'b' were kept.
		assertArrayEquals(typed, draw(0));
		df.appendCharacter(new KeyEvent(src, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'), '\n');
		assertFalse(df.isInsertMode());
	}

	@Test
	public void repaintLeavesMatricesAndStateAsItFoundThem() throws Exception {
		df.setText("Camera movement", 3);
		String[] before_after = inFrame(() -> {
			GL2 gl = gl();
			gl.glClear(GL2.GL_COLOR_BUFFER_BIT | GL2.GL_DEPTH_BUFFER_BIT);
			gl.glMatrixMode(GL2.GL_MODELVIEW);
			gl.glLoadIdentity();
			gl.glTranslatef(1, 2, 3);
			gl.glMatrixMode(GL2.GL_PROJECTION);
			gl.glLoadIdentity();
			gl.glOrtho(-4, 4, -3, 3, 1, 100);
			gl.glEnable(GL2.GL_DEPTH_TEST);
			gl.glDisable(GL2.GL_BLEND);
			gl.glWindowPos2i(5, 7);
			String before = state(gl);
			df.repaint(0);
			FloatBuffer depth = FloatBuffer.allocate(1);
			// The depth stays at the cleared 1.0 because repaint turns off the depth test, so
			// glDrawPixels writes no depth.
			gl.glReadPixels(15, 580, 1, 1, GL2.GL_DEPTH_COMPONENT, GL2.GL_FLOAT, depth);
			return new String[] {before, state(gl) + " depth under text " + depth.get(0)};
		});
		assertEquals(before_after[0] + " depth under text 1.0", before_after[1]);
	}

	/**
	 * Puts the two matrices, the raster position, the matrix mode, the blend factors and both
	 * enables into one string, so that a single comparison checks them all.
	 */
	static String state(GL2 gl) {
		float[] f = new float[40];
		int[] i = new int[4];
		gl.glGetFloatv(GL2.GL_MODELVIEW_MATRIX, f, 0);
		gl.glGetFloatv(GL2.GL_PROJECTION_MATRIX, f, 16);
		gl.glGetFloatv(GL2.GL_CURRENT_RASTER_POSITION, f, 32);
		gl.glGetIntegerv(GL2.GL_MATRIX_MODE, i, 0);
		gl.glGetIntegerv(GL2.GL_BLEND_SRC, i, 1);
		gl.glGetIntegerv(GL2.GL_BLEND_DST, i, 2);
		return java.util.Arrays.toString(f) + java.util.Arrays.toString(i) + gl.glIsEnabled(GL2.GL_DEPTH_TEST) + gl.glIsEnabled(GL2.GL_BLEND);
	}
}
