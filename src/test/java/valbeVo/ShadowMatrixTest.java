/*
 * Takes one screenshot of the Shadow Matrix scene and counts pure black pixels, pure white pixels,
 * and other pixels whose red equals blue above 0x40; each count must exceed 500, and q must end
 * the program with status 0.
 */
package valbeVo;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

/** "Shadow Matrix (Jet)": the lit jet over the ground with its black shadow; q ends it. */
public class ShadowMatrixTest {
	@Test
	public void jetCastsItsShadowOnTheGround() {
		Demo.start("Shadow Matrix");
		BufferedImage shot = Demo.screenshot();
		int shadow = 0, lit = 0, shaded = 0;
		for (int y = 0; y < shot.getHeight(); y++)
			for (int x = 0; x < shot.getWidth(); x++) {
				// The alpha byte is masked off so that only colour decides the class.
				int rgb = shot.getRGB(x, y) & 0xffffff;
				if (rgb == 0) shadow++;
				else if (rgb == 0xffffff) lit++;
				else if ((rgb >> 16) == (rgb & 0xff) && (rgb & 0xff) > 0x40) shaded++;
			}
		assertTrue("shadow pixels " + shadow, shadow > 500);
		assertTrue("faces facing the light " + lit + ", turned away " + shaded, lit > 500 && shaded > 500);
		Demo.type("q");
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
	}
}
