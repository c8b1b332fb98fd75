package valbeVo;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** "Introduction to OpenGL": the control mode and camera texts, and Insert mode, on the screen. */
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
			// steps 1 to 3: the third moves the frame to the sphere's place within 2.5 seconds
			Demo.type("MMM");
			Demo.sleep(1000);
			if (function >= 3) assertNotEquals(function + ": " + teapot, teapot, red());
			Demo.type("mSsSCxXyYzZcRrGgBb");
			for (int key : new int[] { KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN })
				Demo.key(key);
			Demo.key(KeyEvent.VK_ESCAPE);
			assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
			assertEquals("", Demo.exceptions(from));
		}
	}
}
