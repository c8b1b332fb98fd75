package valbeVo;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** "Mirror and Camera": the image read back from the camera's view shows in the lower left corner
 *  and on the big screen, in front of the screen's frame; Esc ends it; the ball's pace. */
public class MirrorAndCameraTest {
	@Test
	public void theCameraImageShowsInTheCornerAndOnTheScreen() {
		int from = Demo.console.length();
		Demo.start("Mirror and Camera");
		BufferedImage shot = Demo.screenshot();
		int sky = 0;
		for (int y = 472; y < 600; y++)
			for (int x = 0; x < 128; x++)
				if ((shot.getRGB(x, y) & 0xffffff) == 0x9980e6) sky++;
		assertTrue("clear colour in the corner " + sky, sky > 100);
		int frame = 0;
		for (int y = 20; y < 230; y++)
			for (int x = 380; x < 540; x++) {
				int r = shot.getRGB(x, y) >> 16 & 0xff, g = shot.getRGB(x, y) >> 8 & 0xff, b = shot.getRGB(x, y) & 0xff;
				if (r > 40 && Math.abs(r - b) <= 6 && Math.abs(r - 2 * g) <= 8) frame++;
			}
		assertTrue("frame colour on the screen " + frame, frame < 160 * 210 / 2);
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(10000));
		assertEquals("", Demo.exceptions(from));
	}

	/** The ball falls at 50 units/s², though the camera's pass draws the world once more each frame. */
	@Test
	public void theBallFallsAtItsOwnPace() {
		RenderMirrorAndCamera renderer = new RenderMirrorAndCamera();
		Demo.open(renderer, false);
		float slope;
		do {
			float time = renderer.currentTime, speed = renderer.vyMirror;
			Demo.sleep(500);
			slope = (renderer.vyMirror - speed) / (renderer.currentTime - time);
		} while (slope > 0);  // a bounce between
		assertTrue("dv/dt = " + slope, slope < -30 && slope > -70);
		Demo.key(KeyEvent.VK_ESCAPE);
		assertEquals(Integer.valueOf(0), Demo.waitExit(10000));
	}
}
