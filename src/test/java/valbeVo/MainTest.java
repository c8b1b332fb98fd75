/*
 * Runs Main.main against queued dialog answers and checks which messages it shows, then checks
 * that a WINDOW_CLOSING event on the started window ends the program with status 0. Name order
 * runs the window test first.
 */
package valbeVo;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The start: the copyright dialog, "About", and the window's close box. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {
	@Test
	public void noEndsAndAboutShowsTheText() {
		// Cleared first, so the last assertion shows that neither main call set it.
		Main.pr = null;
		int from = Demo.messages.size();
		// NO answers the first call's only dialog; YES, About and OK answer the second call's.
		Demo.answer(JOptionPane.NO_OPTION, JOptionPane.YES_OPTION, "About", JOptionPane.OK_OPTION);
		Main.main(new String[0]);
		assertTrue(Demo.messages.get(from).startsWith(Main.aboutText));
		assertEquals(Demo.messages.toString(), from + 1, Demo.messages.size());
		Main.main(new String[0]);
		// The second call's third message, after YES and About, is the About text itself.
		assertEquals(Main.aboutText, Demo.messages.get(from + 3));
		assertNull(Main.pr);
	}

	@Test
	public void aClosingTheWindowEndsTheProgram() {
		Demo.start("Shadow Matrix");
		Window window = (Window)Main.pr.frame;
		window.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		assertEquals(Integer.valueOf(0), Demo.waitExit(3000));
	}
}
