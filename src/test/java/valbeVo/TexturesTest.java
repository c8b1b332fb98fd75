/*
 * Starts each of the 23 Textures functions, waits in draws until a screenshot holds a second
 * colour, and checks that Esc ends it with status 0 and no new exceptions. The popup test
 * right-clicks function 1, finds the popup through MenuSelectionManager's selected path, clicks
 * its MODULATE entry with the robot, and expects the popup closed and the middle pixel changed.
 */
package valbeVo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

/** "Textures": every function draws and ends on Esc; the right-click popup menu. */
public class TexturesTest {
	/** Waits for a frame: the window shows more than one colour. */
	static boolean draws() {
		// Up to 40 tries, 250 ms apart, about 10 seconds.
		for (int i = 0; i < 40; i++) {
			BufferedImage shot = Demo.screenshot();
			// Every fourth pixel in each direction is compared with the top-left one.
			for (int y = 0; y < shot.getHeight(); y += 4)
				for (int x = 0; x < shot.getWidth(); x += 4)
					if (shot.getRGB(x, y) != shot.getRGB(0, 0)) return true;
			Demo.sleep(250);
		}
		return false;
	}

	@Test
	public void everyFunctionDrawsAndEscEnds() {
		for (int n = 1; n <= 23; n++) {
			// Taken before start, so exceptions reads only this function's output.
			int from = Demo.console.length();
			Demo.start("Textures", n + ":");
			assertTrue("function " + n + " draws", draws());
			Demo.key(KeyEvent.VK_ESCAPE);
			assertEquals("function " + n, Integer.valueOf(0), Demo.waitExit(3000));
			assertEquals("function " + n, "", Demo.exceptions(from));
		}
	}

	/** A right click shows the menu on the canvas; its MODULATE item lights the DECAL quad of function 1. */
	@Test
	public void popupMenuChangesTheTextureEnvironment() {
		int from = Demo.console.length();
		Demo.start("Textures", "1:");
		assertTrue(draws());
		int decal = Demo.pixel(400, 250);
		Demo.click(50, 50, InputEvent.BUTTON3_DOWN_MASK);
		MenuElement[] path = {};
		// Polls up to 3 seconds until a selected path appears.
		for (int i = 0; i < 30 && path.length == 0; i++, Demo.sleep(100))
			path = MenuSelectionManager.defaultManager().getSelectedPath();
		assertTrue("a popup shows", path.length > 0 && path[0] instanceof JPopupMenu);
		JPopupMenu pop = (JPopupMenu)path[0];
		assertTrue(pop.isShowing());
		JMenuItem modulate = null;
		// Each component is cast to JMenuItem, so the popup must hold menu items only.
		for (Component c : pop.getComponents())
			if (((JMenuItem)c).getText().equals("Texture Environment = MODULATE")) modulate = (JMenuItem)c;
		Point p = modulate.getLocationOnScreen();
		Demo.robot.mouseMove(p.x + 10, p.y + modulate.getHeight() / 2);
		Demo.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		Demo.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Demo.sleep(500);
		assertFalse(pop.isShowing());
		assertNotEquals(Integer.toHexString(decal), Integer.toHexString(Demo.pixel(400, 250)));
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
		assertEquals("", Demo.exceptions(from));
	}
}
