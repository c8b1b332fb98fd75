/*
 * Checks that Textures function 1 shows, at the window's middle, the exact colour of bricks2.jpg's
 * top-left pixel. Function 23 must start and end on Esc with no new exceptions, and getTexture
 * must throw FileNotFoundException for an absent image.
 */
package valbeVo;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TextureTest {
	/** "Textures" 1 shows its quad in the placeholder's colour (DECAL); 23 builds its cube map from the six faces. */
	@Test
	public void texturesShowThePlaceholderAndTheCubeMap() throws Exception {
		// The alpha byte is dropped before the hex comparison below.
		int bricks = ImageIO.read(TextureTest.class.getResource("/images/bricks2.jpg")).getRGB(0, 0) & 0xffffff;
		Demo.start("Textures", "1:");
		assertEquals(Integer.toHexString(bricks), Integer.toHexString(Demo.pixel(400, 250)));
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));

		int from = Demo.console.length();
		Demo.start("Textures", "23:");
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
		assertEquals("", Demo.exceptions(from));
	}

	@Test(expected = FileNotFoundException.class)
	public void aMissingImageThrows() throws Exception {
		// Both constructor arguments are null; the lookup alone must throw.
		new TextureContainer(null, null).getTexture("images/missing.jpg");
	}
}
