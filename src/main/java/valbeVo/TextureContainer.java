package valbeVo;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.imageio.ImageIO;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLU;

/**
 * Loads images from the classpath into GL textures, each name once. The image's top row lands at
 * t = 0. Images with an alpha channel (transparent GIFs) keep it.
 */
public class TextureContainer {
	GL gl;
	HashMap<String, Texture> loaded = new HashMap<String, Texture>();

	// Images are uploaded at their own size, so glu is not needed.
	public TextureContainer(GL gl, GLU glu) {
		this.gl = gl;
	}

	/** The texture of the image name, loaded and left bound on its first request. */
	public Texture getTexture(String name) throws IOException {
		Texture texture = loaded.get(name);
		if (texture == null) {
			BufferedImage image = read(name);
			texture = new Texture(newName(GL.GL_TEXTURE_2D), image.getWidth(), image.getHeight());
			upload(GL.GL_TEXTURE_2D, image);
			loaded.put(name, texture);
		}
		return texture;
	}

	public int getTextureID(String name) {
		try {
			return getTexture(name).getID();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A cube map from six images in the order +X, -X, +Y, -Y, +Z, -Z, left bound. */
	public int getTextureID(String[] faces) {
		int id = newName(GL.GL_TEXTURE_CUBE_MAP);
		try {
			for (int i = 0; i < 6; i++)
				upload(GL.GL_TEXTURE_CUBE_MAP_POSITIVE_X + i, read(faces[i]));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return id;
	}

	public void bind2D(int id) {
		gl.glBindTexture(GL.GL_TEXTURE_2D, id);
	}

	public void bindCUBE(int id) {
		gl.glBindTexture(GL.GL_TEXTURE_CUBE_MAP, id);
	}

	/** A new texture name, bound to target, with linear filters, as no mipmaps are made. */
	int newName(int target) {
		int[] id = new int[1];
		gl.glGenTextures(1, id);
		gl.glBindTexture(target, id[0]);
		gl.glTexParameteri(target, GL.GL_TEXTURE_MIN_FILTER, GL.GL_LINEAR);
		gl.glTexParameteri(target, GL.GL_TEXTURE_MAG_FILTER, GL.GL_LINEAR);
		return id[0];
	}

	static BufferedImage read(String name) throws IOException {
		URL url = TextureContainer.class.getClassLoader().getResource(name);
		if (url == null)
			throw new FileNotFoundException(name);
		BufferedImage image = ImageIO.read(url);
		if (image == null)
			throw new IOException("No image: " + name);
		return image;
	}

	/** Sends the image as RGBA bytes, row 0 (the top) first. */
	void upload(int target, BufferedImage image) {
		int w = image.getWidth(), h = image.getHeight();
		int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
		ByteBuffer pixels = ByteBuffer.allocateDirect(4 * w * h);
		for (int p : argb)
			pixels.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >> 24));
		int format = image.getColorModel().hasAlpha() ? GL.GL_RGBA : GL.GL_RGB;
		gl.glTexImage2D(target, 0, format, w, h, 0, GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, pixels);
	}
}
