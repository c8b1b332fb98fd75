package valbeVo;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;

/** "Introduction to OpenGL": the control mode and camera texts, and Insert mode, on the screen;
 *  the camera's frustum and near plane; the matrix of modelview step 1. */
public class IntroductionTest {
	/** Right end of the black text in the window's top 40 rows, 0 when none is shown. */
	static int textEnd() {
		Demo.sleep(300);
		BufferedImage shot = Demo.screenshot();
		int end = 0;
		for (int y = 0; y < 40; y++)
			for (int x = 0; x < shot.getWidth(); x++)
				if ((shot.getRGB(x, y) & 0xe0e0e0) == 0) end = Math.max(end, x);
		return end;
	}

	@Test
	public void textsShowAndInsertModeTakesTheKeysUntilEnter() {
		Demo.start("Introduction", "1:");
		assertEquals(0, textEnd());
		Demo.type("C");
		int cameraMovement = textEnd();
		assertTrue("Camera movement ends at " + cameraMovement, cameraMovement > 100);
		Demo.type("x");
		int cameraPosition = textEnd();
		assertTrue("Camera Position ends at " + cameraPosition, cameraPosition > cameraMovement + 50);

		Demo.key(KeyEvent.VK_INSERT);
		Demo.type("aq");
		int typed = textEnd();
		assertTrue("aq ends at " + typed, typed > 0 && typed < 60);
		assertNull(Demo.exitStatus);

		Demo.key(KeyEvent.VK_ENTER);
		Demo.type("x");
		assertTrue(textEnd() > cameraPosition);
		Demo.type("q");
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
	}

	/** Red pixels: the teapot, which every function shows, and the red axes. */
	static int red() {
		BufferedImage shot = Demo.screenshot();
		int n = 0;
		for (int y = 0; y < shot.getHeight(); y++)
			for (int x = 0; x < shot.getWidth(); x++)
				if ((shot.getRGB(x, y) & 0xc0c0c0) == 0xc00000) n++;
		return n;
	}

	@Test
	public void eachFunctionDrawsAnswersItsKeysAndEndsOnEsc() {
		for (int function = 1; function <= 4; function++) {
			int from = Demo.console.length();
			Demo.start("Introduction", function + ":");
			int teapot = red();
			assertTrue(function + ": " + teapot, teapot > 500);
			if (function % 2 == 0) {
				// the frustum's upper edge toward the far plane's back corner, as gluPerspective's
				// 45 degrees and 4:3 put it, seen from the standard camera
				int edge = Demo.pixel(110, 135);
				assertTrue(function + ": frustum edge " + Integer.toHexString(edge), (edge >> 16) > 120 && (edge & 0xffff) < 0x2020);
			}
			// steps 1 to 3: the third moves the frame to the sphere's place within 2.5 seconds
			Demo.type("MMM");
			Demo.sleep(1000);
			if (function >= 3) assertNotEquals(function + ": " + teapot, teapot, red());
			Demo.type("mSsSCxXyYzZcRrGgBb");
			for (int key : new int[] { KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN })
				Demo.key(key);
			if (function == 2) {
				// the perspective camera prints its near plane every second; two steps of 5 from 10
				// would put it on the camera
				Demo.type("CCCxx");
				Demo.sleep(1500);
				String near = Demo.console.substring(Demo.console.lastIndexOf("nearPlane=") + 10);
				assertEquals(5.0f, Float.parseFloat(near.substring(0, near.indexOf(','))), 0);
			}
			Demo.key(KeyEvent.VK_ESCAPE);
			assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
			assertEquals("", Demo.exceptions(from));
		}
	}

	/** Modelview step 1 prints the model's own matrix, the identity, and leaves the matrix stack
	 *  as deep as it found it. */
	@Test
	public void theFirstModelviewStepPrintsTheIdentityAndPopsItsMatrix() {
		Demo.start("Introduction", "3:");
		final int[] depth = new int[1];
		Demo.pr.canvas.addGLEventListener(new GLEventListener() {
			public void init(GLDrawable drawable) {
			}

			public void display(GLDrawable drawable) {
				GLContext.getCurrentGL().glGetIntegerv(GL2.GL_MODELVIEW_STACK_DEPTH, depth, 0);
			}

			public void reshape(GLDrawable drawable, int x, int y, int width, int height) {
			}

			public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged) {
			}
		});
		int from = Demo.console.length();
		Demo.type("M");
		Demo.sleep(1500);
		String[] rows = Demo.console.substring(Demo.console.indexOf("ModelviewMatrix = ", from)).split("\n");
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				assertEquals(rows[1 + row], row == col ? 1 : 0, Float.parseFloat(rows[1 + row].split("\t")[col]), 1e-3);
		assertEquals(1, depth[0]);
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
	}
}
