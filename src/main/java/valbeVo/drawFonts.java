package valbeVo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

/**
 * One line of text in the upper left corner of the window, in window pixels: java.awt writes it
 * into an image, which glDrawPixels puts on the screen. setText shows a text for some seconds;
 * after setInsertMode(true) the typed characters are shown until Enter or Esc ends the mode.
 */
public class drawFonts {
	GL gl;
	int width, height;

	private static final Font font = new Font("SansSerif", Font.BOLD, 16);
	private String text = "";
	private float secondsLeft = 0;
	private boolean insertMode = false;
	private StringBuilder typed = new StringBuilder();

	// Image of drawnText: RGBA rows from the bottom up, as glDrawPixels reads them.
	private String drawnText = null;
	private ByteBuffer pixels;
	private int imageWidth, imageHeight;

	public drawFonts(GL gl, GLU glu, int width, int height) {
		this.gl = gl;
		setWidthHeight(width, height);
	}

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Shows text for the given seconds of frame time. */
	public synchronized void setText(String text, int seconds) {
		this.text = text;
		secondsLeft = seconds;
	}

	/** Clears the text. */
	public void setText(int seconds) {
		setText("", seconds);
	}

	public synchronized void setInsertMode(boolean insertMode) {
		if (insertMode) typed.setLength(0);
		this.insertMode = insertMode;
	}

	public synchronized boolean isInsertMode() {
		return insertMode;
	}

	/**
	 * Shows the typed text with the key's character; Enter and Esc end Insert mode, and keys
	 * without a character are ignored.
	 */
	public synchronized void appendCharacter(KeyEvent ke, char key) {
		if (key == '\n' || key == '\u001B') {
			insertMode = false;
			return;
		}
		if (key == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(key)) return;
		typed.append(key);
		setText(typed.toString(), 5);
	}

	/**
	 * Counts the text's time down by deltaTime seconds and draws it while some is left. Depth test
	 * and blending are changed for it, and restored with the raster position by glPopAttrib.
	 */
	public void repaint(float deltaTime) {
		String s;
		synchronized (this) {
			secondsLeft -= deltaTime;
			if (secondsLeft <= 0) text = "";
			s = text;
		}
		if (s.length() == 0) return;
		if (!s.equals(drawnText)) makeImage(s);

		gl.glPushAttrib(GL.GL_ENABLE_BIT | GL.GL_COLOR_BUFFER_BIT | GL.GL_CURRENT_BIT);
		gl.glDisable(GL.GL_DEPTH_TEST);
		gl.glEnable(GL.GL_BLEND);
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glWindowPos2i(10, height - 10 - imageHeight);
		gl.glDrawPixels(imageWidth, imageHeight, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, pixels);
		gl.glPopAttrib();
	}

	private void makeImage(String s) {
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics(font);
		imageWidth = fm.stringWidth(s) + 2;
		imageHeight = fm.getHeight();
		BufferedImage image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(font);
		g.setColor(Color.BLACK);
		g.drawString(s, 1, fm.getAscent());
		g.dispose();

		pixels = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4);
		for (int y = imageHeight - 1; y >= 0; y--)
			for (int x = 0; x < imageWidth; x++) {
				int argb = image.getRGB(x, y);
				pixels.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >>> 24));
			}
		pixels.flip();
		drawnText = s;
	}
}
