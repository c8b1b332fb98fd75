package valbeVo;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.security.Permission;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLEventListener;

/** Runs a demo as a user would: answers the program's dialogs, shows a renderer in the program's
 *  window, types and clicks with a Robot, reads the window's pixels and the console, and records
 *  System.exit instead of ending the test's JVM.
 */
class Demo {
	/** What the program printed, on System.out and System.err */
	static final StringBuffer console = new StringBuffer();
	static volatile Integer exitStatus;
	/** The messages of the dialogs answered, in turn */
	static final java.util.List<String> messages = new java.util.Vector<String>();
	static executeJogl pr;
	static Robot robot;

	static {
		System.setOut(tee(System.out));
		System.setErr(tee(System.err));
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				for (StackTraceElement e : new Throwable().getStackTrace())
					if (e.getClassName().startsWith("valbeVo.") && !e.getClassName().startsWith("valbeVo.Demo")) {
						exitStatus = status;
						throw new SecurityException("System.exit(" + status + ")");
					}
			}
		});
		try {
			robot = new Robot();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		robot.setAutoDelay(20);
	}

	/** Writes to the stream and to console. */
	private static PrintStream tee(final PrintStream stream) {
		return new PrintStream(new OutputStream() {
			public void write(int b) {
				stream.write(b);
				console.append((char)b);
			}
		}, true);
	}

	/** Answers the next dialogs in turn: a list entry starting with the answer, the text typed
	 *  into a dialog without a list, or a button's option (JOptionPane.YES_OPTION, OK_OPTION ...)
	 *  given as an Integer.
	 */
	static void answer(final Object... answers) {
		Thread t = new Thread() {
			public void run() {
				for (Object a : answers) {
					JOptionPane pane;
					while ((pane = showing(JOptionPane.class)) == null || !inModalLoop()) Demo.sleep(50);
					final JOptionPane p = pane;
					final Object answer = a;
					SwingUtilities.invokeLater(() -> choose(p, answer));
					while (p.isShowing()) Demo.sleep(50);
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	private static void choose(JOptionPane pane, Object answer) {
		messages.add(String.valueOf(pane.getMessage()));
		if (answer instanceof Integer) {
			pane.setValue(answer);
			return;
		}
		Object[] values = pane.getSelectionValues();
		for (Object v : values == null ? new Object[] { answer } : values)
			if (v.toString().startsWith(answer.toString())) {
				pane.setInputValue(v);
				pane.setValue(JOptionPane.OK_OPTION);
				return;
			}
		throw new IllegalArgumentException("no entry " + answer);
	}

	/** Whether a thread waits in a dialog's modal loop: a dialog closed before its shower gets
	 *  there (it shows it from outside the event thread) leaves that thread waiting for ever. */
	private static boolean inModalLoop() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (int i = 1; i < stack.length; i++)
				if (stack[i - 1].getMethodName().equals("enter") && stack[i].getClassName().equals("java.awt.Dialog")) return true;
		return false;
	}

	/** The content of a showing dialog, where it is of the kind asked for (JOptionPane, JFileChooser). */
	static <T> T showing(Class<T> kind) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog) {
				Component c = ((JDialog)w).getContentPane().getComponent(0);
				if (kind.isInstance(c)) return kind.cast(c);
			}
		return null;
	}

	/** Answers the next file dialog (JFileChooser) with the file, as if typed and approved. */
	static void chooseFile(final File file) {
		JFileChooser chooser;
		while ((chooser = showing(JFileChooser.class)) == null) sleep(50);
		final JFileChooser c = chooser;
		SwingUtilities.invokeLater(() -> {
			c.setSelectedFile(file);
			c.approveSelection();
		});
		while (showing(JFileChooser.class) == c) sleep(50);
	}

	/** Starts the program: accepts the copyright dialog, chooses the entry starting with the
	 *  first answer and answers the demo's own dialogs with the rest.
	 */
	static void start(Object... answers) {
		Object[] all = new Object[answers.length + 1];
		all[0] = JOptionPane.YES_OPTION;
		System.arraycopy(answers, 0, all, 1, answers.length);
		answer(all);
		// the window of an earlier start, whose loop ended with its System.exit
		if (pr != null) ((Window)pr.frame).dispose();
		Main.pr = null;
		exitStatus = null;
		new Thread(() -> Main.main(new String[0])).start();
		while (Main.pr == null) sleep(50);
		pr = Main.pr;
		sleep(1500);
		pointAtCanvas();
	}

	/** Without a window manager the keys go to the window under the pointer. */
	private static void pointAtCanvas() {
		Point p = canvas().getLocationOnScreen();
		robot.mouseMove(p.x + canvas().getWidth() / 2, p.y + canvas().getHeight() / 2);
	}

	/** Puts the renderer on a canvas in the program's window and starts drawing, as Main does. */
	static void open(GLEventListener renderer, boolean stencil) {
		GLCapabilities gc = new GLCapabilities();
		if (stencil) gc.setStencilBits(8);
		GLCanvas canvas = GLDrawableFactory.getFactory().createGLCanvas(gc);
		canvas.addGLEventListener(renderer);
		pr = new executeJogl(canvas);
		pr.start();
		sleep(1500);
		pointAtCanvas();
	}

	/** Window pixel (canvas coordinates) as 0xRRGGBB. */
	static int pixel(int x, int y) {
		return screenshot().getRGB(x, y) & 0xffffff;
	}

	static BufferedImage screenshot() {
		Component c = canvas();
		Point p = c.getLocationOnScreen();
		return robot.createScreenCapture(new Rectangle(p.x, p.y, c.getWidth(), c.getHeight()));
	}

	private static Component canvas() {
		return ((java.awt.Container)((java.awt.Container)pr.frame).getComponent(0)).getComponent(0);
	}

	/** Types the characters, with shift for upper case. */
	static void type(String keys) {
		for (char ch : keys.toCharArray()) {
			int code = KeyEvent.getExtendedKeyCodeForChar(ch);
			if (Character.isUpperCase(ch)) robot.keyPress(KeyEvent.VK_SHIFT);
			key(code);
			if (Character.isUpperCase(ch)) robot.keyRelease(KeyEvent.VK_SHIFT);
		}
	}

	static void key(int keyCode) {
		robot.keyPress(keyCode);
		robot.keyRelease(keyCode);
		sleep(100);
	}

	/** Clicks at canvas coordinates with InputEvent.BUTTON1_DOWN_MASK, BUTTON2_ or BUTTON3_. */
	static void click(int x, int y, int buttonMask) {
		Point p = canvas().getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(buttonMask);
		robot.mouseRelease(buttonMask);
		sleep(300);
	}

	/** Moves the pointer, no button held, to canvas coordinates. */
	static void move(int x, int y) {
		Point p = canvas().getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
	}

	/** The first lines of the exceptions printed since from, but for those of a recorded System.exit. */
	static String exceptions(int from) {
		String found = "", trace = null;
		for (String line : (console.substring(from) + "\nend").split("\n")) {
			if (line.startsWith("\t") || line.startsWith("Caused by")) {
				if (trace != null) trace += line;
				continue;
			}
			if (trace != null && !trace.contains("System.exit")) found += trace.split("\t")[0] + "\n";
			trace = line.contains("Exception") ? line : null;
		}
		return found;
	}

	static boolean waitFor(String text, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (console.indexOf(text) < 0 && System.currentTimeMillis() < end) sleep(50);
		return console.indexOf(text) >= 0;
	}

	static Integer waitExit(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (exitStatus == null && System.currentTimeMillis() < end) sleep(50);
		return exitStatus;
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}
}
