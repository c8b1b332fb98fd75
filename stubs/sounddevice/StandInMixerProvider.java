// Stand-in for the sound device (these machines have no sound card): a mixer whose source lines
// take the bytes at the format's rate and print one line for each sound played (frames, pan, gain).
// It is listed only where the JDK finds no device with a source line of its own.
package sounddevice;

import java.util.ServiceLoader;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Offers its mixer only when no other provider has a source line; its lines keep no sound, send no
 * line events, and pan and gain change only the printed report.
 */
public class StandInMixerProvider extends MixerProvider {
	static final Mixer.Info INFO = new Mixer.Info("Sound device stand-in", "valbeVo", "Stand-in for the sound device", "1.0") {};
	static final Line.Info SOURCE = new Line.Info(SourceDataLine.class);
	static final Device DEVICE = new Device();

	public Mixer.Info[] getMixerInfo() {
		return realDevice() ? new Mixer.Info[0] : new Mixer.Info[] { INFO };
	}

	public Mixer getMixer(Mixer.Info info) {
		if (INFO.equals(info)) return DEVICE;
		throw new IllegalArgumentException("No mixer " + info);
	}

	/** True when another provider (the JDK's own) offers a mixer with a source line: that one is used. */
	static boolean realDevice() {
		for (MixerProvider provider : ServiceLoader.load(MixerProvider.class))
			if (!(provider instanceof StandInMixerProvider))
				for (Mixer.Info info : provider.getMixerInfo())
					if (provider.getMixer(info).isLineSupported(SOURCE)) return true;
		return false;
	}

	/** The mixer: gives out any number of source lines. */
	static class Device implements Mixer {
		boolean open;

		public Mixer.Info getMixerInfo() { return INFO; }
		public Line.Info[] getSourceLineInfo() { return new Line.Info[] { SOURCE }; }
		public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
		public Line.Info[] getSourceLineInfo(Line.Info info) { return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0]; }
		public Line.Info[] getTargetLineInfo(Line.Info info) { return new Line.Info[0]; }
		public boolean isLineSupported(Line.Info info) { return info.getLineClass().isAssignableFrom(SourceDataLine.class); }
		public int getMaxLines(Line.Info info) { return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0; }
		/**
		 * Gives no lines even while some are open, unlike a real mixer, which lists its open
		 * source lines.
		 */
		public Line[] getSourceLines() { return new Line[0]; }
		public Line[] getTargetLines() { return new Line[0]; }

		public Line getLine(Line.Info info) {
			if (!isLineSupported(info)) throw new IllegalArgumentException("Not supported: " + info);
			AudioFormat format = new AudioFormat(44100f, 16, 2, true, false);
			if (info instanceof DataLine.Info && ((DataLine.Info) info).getFormats().length > 0)
				format = ((DataLine.Info) info).getFormats()[0];
			return new Output(info, format);
		}

		public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException("No synchronization"); }
		public void unsynchronize(Line[] lines) { throw new IllegalArgumentException("No synchronization"); }
		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }

		public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
		public void open() { open = true; }
		public void close() { open = false; }
		public boolean isOpen() { return open; }
		public Control[] getControls() { return new Control[0]; }
		public boolean isControlSupported(Control.Type type) { return false; }
		public Control getControl(Control.Type type) { throw new IllegalArgumentException("No control " + type); }
		public void addLineListener(LineListener listener) {}
		public void removeLineListener(LineListener listener) {}
	}

	/** A source line: write takes as long as the bytes last; drain and close print what was played. */
	static class Output implements SourceDataLine {
		final Line.Info info;
		final FloatControl pan = new FloatControl(FloatControl.Type.PAN, -1f, 1f, 1f / 64, -1, 0f, "") {};
		final FloatControl gain = new FloatControl(FloatControl.Type.MASTER_GAIN, -80f, 6.0206f, 0.1f, -1, 0f, "dB") {};
		AudioFormat format;
		int bufferSize;
		boolean open, running;
		long frames, played, due;

		Output(Line.Info info, AudioFormat format) {
			this.info = info;
			this.format = format;
		}

		public void open(AudioFormat format, int bufferSize) {
			this.format = format;
			this.bufferSize = bufferSize > 0 ? bufferSize : (int) format.getFrameRate() / 2 * format.getFrameSize();
			open = true;
		}
		public void open(AudioFormat format) { open(format, AudioSystem.NOT_SPECIFIED); }
		public void open() { open(format); }

		/**
		 * Blocks for the whole play time of the bytes, where a real line blocks only until they
		 * fit in its buffer: 44100 frames at 44100 Hz sleep about one second.
		 */
		public int write(byte[] b, int off, int len) {
			long n = len / format.getFrameSize();
			frames += n;
			played += n;
			long now = System.nanoTime();
			due = Math.max(due, now) + (long) (n * 1e9 / format.getFrameRate());
			try {
				TimeUnit.NANOSECONDS.sleep(due - now);
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return len;
		}

		/** Prints the sound played since the last report. */
		synchronized void report() {
			if (frames > 0) System.out.println("Sound device stand-in: played " + frames + " frames, pan " + pan.getValue() + ", gain " + gain.getValue() + " dB");
			frames = 0;
		}

		/**
		 * Returns right after printing, because write has already waited; a real drain waits until
		 * the buffered data has played.
		 */
		public void drain() { report(); }
		public void close() {
			report();
			open = running = false;
		}
		public void flush() {}
		public void start() { running = true; }
		public void stop() { running = false; }
		public boolean isOpen() { return open; }
		public boolean isRunning() { return running; }
		public boolean isActive() { return running; }
		public AudioFormat getFormat() { return format; }
		public int getBufferSize() { return bufferSize; }
		/**
		 * Always the whole buffer, since nothing is ever queued.
		 */
		public int available() { return bufferSize; }
		public int getFramePosition() { return (int) played; }
		public long getLongFramePosition() { return played; }
		public long getMicrosecondPosition() { return (long) (played * 1e6 / format.getFrameRate()); }
		public float getLevel() { return AudioSystem.NOT_SPECIFIED; }

		public Line.Info getLineInfo() { return info; }
		public Control[] getControls() { return new Control[] { pan, gain }; }
		public boolean isControlSupported(Control.Type type) { return type == FloatControl.Type.PAN || type == FloatControl.Type.MASTER_GAIN; }
		public Control getControl(Control.Type type) {
			if (type == FloatControl.Type.PAN) return pan;
			if (type == FloatControl.Type.MASTER_GAIN) return gain;
			throw new IllegalArgumentException("No control " + type);
		}
		public void addLineListener(LineListener listener) {}
		public void removeLineListener(LineListener listener) {}
	}
}
