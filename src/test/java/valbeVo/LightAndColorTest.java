package valbeVo;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** "Light and Color in OpenGL": every scene draws and Esc ends it; scene 6's ambient light is grey;
 *  scene 10's screen shows the bricks. */
public class LightAndColorTest {
	@Test
	public void everySceneDrawsAndEscEndsIt() {
		for (int scene = 1; scene <= 10; scene++) {
			int from = Demo.console.length();
			Demo.start("Light and Color", scene + ":");
			if (scene == 6) {
				// the wall beside the spot is lit by the grey ambient light alone
				int wall = Demo.pixel(260, 300);
				assertTrue(Integer.toHexString(wall), (wall >> 8 & 255) > 30 && (wall >> 16) - (wall >> 8 & 255) < 10);
			}
			Demo.key(KeyEvent.VK_ESCAPE);
			assertEquals("scene " + scene, Integer.valueOf(0), Demo.waitExit(10000));
			assertEquals("scene " + scene, "", Demo.exceptions(from));
		}
	}

	/** drawScreen(100, 2) binds GL name 2 for the second image it loads. */
	@Test
	public void theSecondImageHasTextureName2() throws Exception {
		Demo.answer("10:");
		RendererLightAndColor renderer = new RendererLightAndColor();
		Demo.open(renderer, false);
		assertEquals(2, renderer.textures.getTexture(renderer.texturesNames[1]).getID());
	}
}
