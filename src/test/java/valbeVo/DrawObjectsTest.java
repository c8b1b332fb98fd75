package valbeVo;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** "Draw Objects with OpenGL": its 25 functions, and the column editor: Save and Load, turning a
 *  plane, a smaller column. */
public class DrawObjectsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The editor's first column, as Print and Save write it: every row with row 0's length. */
	static final String COLUMN = "{{0.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, },\n"
			+ "{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, },\n"
			+ "{5.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, },\n"
			+ "{10.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, },\n"
			+ "{50.0f, 40.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, },\n"
			+ "{90.0f, 20.0f, 40.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, 20.0f, },\n"
			+ "{95.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, },\n"
			+ "{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, },\n}\n";

	@Test
	public void everyFunctionDrawsAndEscEnds() {
		for (int n = 1; n <= 25; n++) {
			int from = Demo.console.length();
			Demo.start("Draw Objects", n + ":");
			BufferedImage shot = Demo.screenshot();
			boolean drawn = false;
			for (int y = 0; y < shot.getHeight() && !drawn; y += 4)
				for (int x = 0; x < shot.getWidth() && !drawn; x += 4)
					drawn = shot.getRGB(x, y) != shot.getRGB(0, 0);
			assertTrue("function " + n + " draws", drawn);
			if (n == 1) assertTrue("background " + Integer.toHexString(shot.getRGB(0, 0)), (shot.getRGB(0, 0) >> 8 & 255) < 128);
			// the gears' inner walls, seen down the stack's bore, face the axis and the light
			if (n == 18) assertTrue("bore " + Integer.toHexString(shot.getRGB(392, 375)), (shot.getRGB(392, 375) >> 8 & 255) > 140);
			Demo.key(KeyEvent.VK_ESCAPE);
			assertEquals("function " + n, Integer.valueOf(0), Demo.waitExit(3000));
			assertEquals("function " + n, "", Demo.exceptions(from));
		}
	}

	/** 24: the rectangle's outline reaches the tesselator's output, around its triangular hole. */
	@Test
	public void tesselationDrawsTheRectangleAroundItsHole() {
		Demo.start("Draw Objects", "24:");
		assertEquals("hole", 0, Demo.pixel(650, 150));
		assertTrue("rectangle", (Demo.pixel(520, 290) & 0xff) > 100);
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
	}

	@Test
	public void columnEditorSavesAndLoadsAColumn() throws Exception {
		File file = new File(folder.newFolder(), "column.txt");
		int from = Demo.console.length();
		Demo.start("Draw Objects", "25:");
		Demo.type("E");
		assertEquals(COLUMN, print());

		menu("Save", file);
		long end = System.currentTimeMillis() + 3000;
		while (!new String(Files.readAllBytes(file.toPath())).endsWith("}\n") && System.currentTimeMillis() < end)
			Demo.sleep(50);
		assertEquals(COLUMN, new String(Files.readAllBytes(file.toPath())));

		// w widens plane 1 at the first angle
		Demo.type("www");
		assertTrue(print().startsWith("{{0.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, },\n{0.0f, 3.0f, 0.0f,"));
		menu("Load", file);
		assertEquals(COLUMN, print());
		// d turns plane 1's radii one angle on: the first one comes round to the last angle
		Demo.type("wd");
		assertTrue(print().contains("\n{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, },\n"));

		// a folder that does not exist: Save says that it did not save
		int answered = Demo.messages.size();
		Demo.answer("Save", JOptionPane.OK_OPTION);
		Demo.type("m");
		Demo.chooseFile(new File(file.getParentFile(), "missing/column.txt"));
		answered(answered + 2);
		assertTrue(Demo.messages.toString(), Demo.messages.size() == answered + 2 && Demo.messages.get(answered + 1).contains("not saved"));
		Demo.click(700, 550, InputEvent.BUTTON1_DOWN_MASK);

		Demo.type("e");
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
		assertEquals("", Demo.exceptions(from));
	}

	/** A new column with fewer planes and angles than the selection, and one that loses planes. */
	@Test
	public void columnEditorKeepsTheSelectionInsideASmallerColumn() {
		int from = Demo.console.length();
		Demo.start("Draw Objects", "25:");
		Demo.type("E");
		// the top plane, the last angle
		for (int i = 0; i < 5; i++) Demo.key(KeyEvent.VK_UP);
		for (int i = 0; i < 7; i++) Demo.key(KeyEvent.VK_RIGHT);
		int answered = Demo.messages.size();
		Demo.answer("New Column", "3", "4", "10", "5");
		Demo.type("m");
		answered(answered += 5);
		Demo.click(700, 550, InputEvent.BUTTON1_DOWN_MASK);
		Demo.type("w");
		Demo.answer("Delete Current Plane", JOptionPane.YES_OPTION);
		Demo.type("m");
		answered(answered += 2);
		Demo.click(700, 550, InputEvent.BUTTON1_DOWN_MASK);
		// two planes left: the last is not deleted, and the arrows still move the selection
		Demo.answer("Delete Current Plane");
		Demo.type("m");
		answered(answered += 1);
		Demo.sleep(1000);
		assertNull(Demo.showing(JOptionPane.class));
		Demo.click(700, 550, InputEvent.BUTTON1_DOWN_MASK);
		Demo.key(KeyEvent.VK_UP);
		Demo.key(KeyEvent.VK_RIGHT);
		assertEquals(4, print().split("\n").length - 1);
		Demo.type("e");
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
		assertEquals("", Demo.exceptions(from));
	}

	/** Waits, 3 seconds at the most, until n dialogs have been answered in all and none shows. */
	static void answered(int n) {
		for (int i = 0; i < 30 && (Demo.messages.size() < n || Demo.showing(JOptionPane.class) != null); i++) Demo.sleep(100);
	}

	/** Chooses the entry of the editor's menu (m), answers its file dialog with the file, if any,
	 *  and clicks the window to give it the keys back.
	 */
	static void menu(String entry, File file) {
		Demo.answer(entry);
		Demo.type("m");
		if (file != null) Demo.chooseFile(file);
		Demo.sleep(300);
		Demo.click(700, 550, InputEvent.BUTTON1_DOWN_MASK);
	}

	/** The column that the menu's Print writes on the console. */
	static String print() {
		int from = Demo.console.length();
		menu("Print", null);
		long end = System.currentTimeMillis() + 3000;
		while (Demo.console.indexOf("},\n}\n", from) < 0 && System.currentTimeMillis() < end) Demo.sleep(50);
		String out = Demo.console.substring(from);
		return out.substring(out.indexOf("{{"), out.indexOf("},\n}\n") + 5);
	}
}
