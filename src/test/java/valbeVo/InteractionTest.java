package valbeVo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JMenuItem;

import org.junit.Test;

/** "Interaction": picking under the mouse, moving the picked object, Esc, the edit level's popup,
 *  and the frame around the closest pick. */
public class InteractionTest {
	/** Yellow pixels (the cone) left and right of x. */
	static int[] yellow(int x) {
		BufferedImage shot = Demo.screenshot();
		int[] n = new int[2];
		for (int y = 0; y < shot.getHeight(); y++)
			for (int i = 0; i < shot.getWidth(); i++) {
				int c = shot.getRGB(i, y), r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
				if (r > 80 && g > 80 && b < 60 && Math.abs(r - g) < 30) n[i < x ? 0 : 1]++;
			}
		return n;
	}

	@Test
	public void aClickPicksTheObjectUnderTheMouseAndMovingMovesIt() {
		Demo.start("Interaction");
		int from = Demo.console.length();
		// the cone's base: below the window's middle, so a wrong y flip picks something else
		Demo.click(550, 420, InputEvent.BUTTON1_DOWN_MASK);
		assertTrue(Demo.console.substring(from), Demo.waitFor("closest = Yellow Cone", 3000));
		Demo.sleep(300);  // the picking frame draws no objects
		int[] before = yellow(480);
		assertTrue(before[0] + " " + before[1], before[1] > 1000);
		for (int x = 540; x >= 450; x -= 10) {
			Demo.move(x, 420);
			Demo.sleep(50);
		}
		Demo.sleep(300);
		int[] after = yellow(480);
		assertTrue(after[0] + " " + after[1], after[1] < before[1] / 4 && after[0] > 1000);
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
		assertEquals("", Demo.exceptions(from));
	}

	@Test
	public void theEditLevelsPopupAddsAndDeletesObjects() {
		Demo.start("Interaction");
		Demo.type("l");
		int from = Demo.console.length();
		Demo.click(400, 300, InputEvent.BUTTON1_DOWN_MASK);
		assertTrue(Demo.waitFor("no hit", 3000));

		popup("add cube");
		from = Demo.console.length();
		Demo.click(400, 300, InputEvent.BUTTON1_DOWN_MASK);
		Demo.sleep(300);
		assertTrue(Demo.console.substring(from), Demo.console.substring(from).contains("closest = "));

		popup("delete");
		from = Demo.console.length();
		Demo.click(400, 300, InputEvent.BUTTON1_DOWN_MASK);
		Demo.sleep(300);
		assertTrue(Demo.console.substring(from), Demo.console.substring(from).contains("no hit"));
		assertEquals("", Demo.exceptions(from));
	}

	/** A name picked in the fixed level (the torus, 5) and deleted in the edit level deletes nothing. */
	@Test
	public void deletingAFixedLevelPickInTheEditLevelKeepsTheObjects() {
		Demo.start("Interaction");
		int from = Demo.console.length();
		// the torus's top, which stays in place while it turns
		Demo.click(317, 343, InputEvent.BUTTON1_DOWN_MASK);
		assertTrue(Demo.console.substring(from), Demo.waitFor("closest = Magenta Torus", 3000));
		Demo.type("l");
		popup("add cube");
		popup("delete");
		assertEquals("Red Cube", closest());
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
		assertEquals("", Demo.exceptions(from));
	}

	/** The sphere inside the cube (list names 3 and 2): the frame drawn is the closest object's, the cube's. */
	@Test
	public void theFrameIsTheClosestObjectsOne() {
		Demo.start("Interaction");
		Demo.type("l");
		popup("add cube");
		int from = Demo.console.length();
		assertEquals("Red Cube", closest());
		String cube = Demo.console.substring(from);
		// the right button forgets the pick, so that the popups move nothing
		Demo.click(400, 300, InputEvent.BUTTON3_DOWN_MASK);
		popup("add sphere");
		from = Demo.console.length();
		assertEquals("Red Cube", closest());
		String both = Demo.console.substring(from);
		assertEquals(frame(cube), frame(both));
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
	}

	/** Clicks the window's middle and returns the closest object's name that it prints. */
	static String closest() {
		int from = Demo.console.length();
		Demo.click(400, 300, InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 0; i < 30 && Demo.console.indexOf("closest = ", from) < 0; i++) Demo.sleep(100);
		Demo.sleep(100);
		assertTrue(Demo.console.substring(from), Demo.console.indexOf("closest = ", from) >= 0);
		String out = Demo.console.substring(Demo.console.indexOf("closest = ", from) + 10);
		return out.substring(0, out.indexOf('\n'));
	}

	/** The last frame (bounding rectangle) printed in out before the closest object. */
	static String frame(String out) {
		out = out.substring(0, out.indexOf("closest = "));
		return out.substring(out.lastIndexOf("\n("));
	}

	/** Opens the popup with a middle click at the window's middle and clicks its entry. */
	static void popup(String entry) {
		Demo.click(400, 300, InputEvent.BUTTON2_DOWN_MASK);
		JMenuItem item = null;
		for (Window w : Window.getWindows())
			if (w.isShowing() && (item = find(w, entry)) != null) break;
		assertNotNull(entry, item);
		Point p = item.getLocationOnScreen(), window = Demo.pr.frame.getLocationOnScreen();
		assertTrue(p + " on the window", p.x - window.x < 800 && p.y - window.y < 600);
		Demo.robot.mouseMove(p.x + item.getWidth() / 2, p.y + item.getHeight() / 2);
		Demo.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		Demo.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Demo.sleep(300);
	}

	static JMenuItem find(Container c, String entry) {
		for (Component k : c.getComponents()) {
			if (k instanceof JMenuItem && k.isShowing() && ((JMenuItem)k).getText().equals(entry)) return (JMenuItem)k;
			JMenuItem found = k instanceof Container ? find((Container)k, entry) : null;
			if (found != null) return found;
		}
		return null;
	}
}
