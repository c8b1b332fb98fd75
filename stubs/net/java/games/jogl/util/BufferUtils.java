// Stand-in for JOGL 1.x (net.java.games.jogl.util), handing on to JOGL 2.6.0.
package net.java.games.jogl.util;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import com.jogamp.common.nio.Buffers;

/** Direct buffers in the platform's byte order, as GL reads them. */
public class BufferUtils {
	public static IntBuffer newIntBuffer(int numElements) {
		return Buffers.newDirectIntBuffer(numElements);
	}

	public static FloatBuffer newFloatBuffer(int numElements) {
		return Buffers.newDirectFloatBuffer(numElements);
	}
}
