package valbeVo;

import net.java.games.jogl.GL;

/** A 2D texture that TextureContainer has loaded: its GL name and the size of its image. */
public class Texture {
	int id, width, height;

	Texture(int id, int width, int height) {
		this.id = id;
		this.width = width;
		this.height = height;
	}

	public void bind(GL gl) {
		gl.glBindTexture(GL.GL_TEXTURE_2D, id);
	}

	public int getID() {
		return id;
	}

	public int getImageWidth() {
		return width;
	}

	public int getImageHeight() {
		return height;
	}
}
