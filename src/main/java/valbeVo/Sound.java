package valbeVo;

import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/** Plays sound-files (Java Sound) and midi-sequences (the JDK's sequencer).
 */
public class Sound {
	// the sequencer that plays now, for stopMidi
	private static Sequencer sequencer;

	/**
	 * Play a sound-file and return when it is played
	 * @param ais sound
	 * @param pan Balance, -1 (left) .. 1 (right); beyond that it stays at the side
	 * @param gain Volume in percent of the full volume, set in dB within the line's range
	 */
	public static void playSampleFile(AudioInputStream ais, float pan, float gain) throws LineUnavailableException, IOException {
		AudioFormat format = ais.getFormat();
		SourceDataLine line = AudioSystem.getSourceDataLine(format);
		line.open(format);
		try {
			setControl(line, FloatControl.Type.PAN, pan);
			setControl(line, FloatControl.Type.MASTER_GAIN, 20.0f * (float)Math.log10(gain / 100.0f));
			line.start();
			byte[] buffer = new byte[4096 * format.getFrameSize()];
			int n;
			while ((n = ais.read(buffer)) > 0) line.write(buffer, 0, n);
			line.drain();
		}
		finally {
			line.close();
		}
	}

	/** Sets a control of the line, if it has one, to the value kept within the control's range. */
	private static void setControl(SourceDataLine line, FloatControl.Type type, float value) {
		if (!line.isControlSupported(type)) return;
		FloatControl control = (FloatControl)line.getControl(type);
		control.setValue(Math.max(control.getMinimum(), Math.min(control.getMaximum(), value)));
	}

	/**
	 * Play a midi-sequence and return when it is played or stopped
	 * @param seq sequence
	 */
	public static void playMidiFile(Sequence seq) throws MidiUnavailableException, InvalidMidiDataException, InterruptedException {
		Sequencer sq = MidiSystem.getSequencer();
		sq.open();
		try {
			sq.setSequence(seq);
			sequencer = sq;
			sq.start();
			while (sq.isRunning()) Thread.sleep(50);
		}
		finally {
			synchronized (Sound.class) {
				sequencer = null;
				sq.close();
			}
		}
	}

	/** Stop the midi-sequence that plays */
	public static synchronized void stopMidi() {
		if (sequencer != null) sequencer.stop();
	}
}
