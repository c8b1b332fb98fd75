package valbeVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.io.ByteArrayInputStream;
import java.util.regex.Pattern;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;

import org.junit.Test;

public class SoundTest {
	/** The ding's line: pan -0.5, volume 40 % */
	static final String DING = "played 2400 frames, pan -0.5, gain -7.9588003 dB";

	/** "Interaction": a left click, p and h each play a sound through the sound device. */
	@Test
	public void interactionPlaysSoundsOnClickPAndH() {
		Demo.start("Interaction");
		assertTrue(Demo.waitFor(DING, 3000));  // init plays AREYOUSURE.WAV as loud as the ding
		int from = Demo.console.length();
		Demo.click(400, 300, InputEvent.BUTTON1_DOWN_MASK);
		Demo.type("ph");
		Demo.sleep(1500);
		String played = Demo.console.substring(from);
		assertEquals(played, 3, played.split(Pattern.quote(DING), -1).length);
		assertTrue(played, played.contains("played 2400 frames, pan -1.0, gain -20.0 dB"));  // p: pan -1.5, volume 10 %
		Demo.type("q");
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
	}

	/** Pan beyond -1..1 stays at the side; the volume in percent becomes dB, kept within the line's range. */
	@Test
	public void panAndVolumeAreBroughtIntoTheControlsRanges() throws Exception {
		int from = Demo.console.length();
		play(-2.0f, 10.0f);
		play(1.5f, 400.0f);
		play(0.5f, 0.0f);
		String out = Demo.console.substring(from);
		assertTrue(out, out.contains("played 400 frames, pan -1.0, gain -20.0 dB"));
		assertTrue(out, out.contains("pan 1.0, gain 6.0206 dB"));
		assertTrue(out, out.contains("pan 0.5, gain -80.0 dB"));
	}

	private static void play(float pan, float volume) throws Exception {
		AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
		Sound.playSampleFile(new AudioInputStream(new ByteArrayInputStream(new byte[800]), format, 400), pan, volume);
	}

	/** A sequence is played to its end, and a long one ends early on stopMidi. */
	@Test(timeout = 30000)
	public void playMidiFileReturnsWhenDoneOrStopped() throws Exception {
		long start = System.currentTimeMillis();
		Sound.playMidiFile(sequence(24));  // a beat: half a second
		assertTrue(System.currentTimeMillis() - start >= 500);

		Exception[] failure = new Exception[1];
		Thread player = new Thread(() -> {
			try {
				Sound.playMidiFile(sequence(24 * 120));  // a minute
			}
			catch (Exception e) {
				failure[0] = e;
			}
		});
		player.start();
		// stopMidi before the sequencer runs stops nothing, so it is called until playMidiFile returns
		while (player.isAlive()) {
			Sound.stopMidi();
			player.join(200);
		}
		assertNull(failure[0]);
	}

	private static Sequence sequence(long ticks) throws Exception {
		Sequence seq = new Sequence(Sequence.PPQ, 24);
		seq.createTrack().add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, 60, 90), 0));
		seq.getTracks()[0].add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60, 0), ticks));
		return seq;
	}
}
