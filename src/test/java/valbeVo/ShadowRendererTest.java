package valbeVo;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

/** "Shadow Renderer": the jet and the cube shadow the ground through the depth map, f sets the
 *  polygon offset of the next map, m switches the shadows off and on, a light move moves them. */
public class ShadowRendererTest {
	/** Ground pixels (green with the shadows off) that shot shows otherwise and other does not. */
	static int shaded(BufferedImage shot, BufferedImage plain, BufferedImage other) {
		int n = 0;
		for (int y = 0; y < shot.getHeight(); y++)
			for (int x = 0; x < shot.getWidth(); x++) {
				int ground = plain.getRGB(x, y);
				if ((ground & 0xff00ff) == 0 && (ground & 0xff00) != 0 && shot.getRGB(x, y) != ground
						&& other.getRGB(x, y) == ground)
					n++;
			}
		return n;
	}

	static BufferedImage shot() {
		Demo.sleep(500);
		return Demo.screenshot();
	}

	@Test
	public void jetAndCubeShadowTheGround() {
		Demo.start("Shadow Renderer");
		BufferedImage shadows = shot();
		Demo.type("m");
		BufferedImage plain = shot();
		Demo.type("m");
		// a negative offset lets the surfaces shadow themselves in the next map
		Demo.type("FFFFFFFF");
		BufferedImage acneShot = shot();
		Demo.type("ffffffff");
		// the light straight above: the jet's shadow falls right under it
		Demo.type("cXXXXXXXXXXXXXXXZZZZZZZZZZ");
		BufferedImage moved = shot();

		int cast = shaded(shadows, plain, plain);
		assertTrue("shadow on the ground " + cast, cast > 1000);
		int acne = shaded(acneShot, plain, plain);
		assertTrue("with factor -8 the surfaces shadow themselves: " + acne + ", with factor 0: " + cast, acne > cast + 1000);
		int newShadow = shaded(moved, plain, shadows);
		assertTrue("shadow where the moved light casts it " + newShadow, newShadow > 1000);
	}
}
