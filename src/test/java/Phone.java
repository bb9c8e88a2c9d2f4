import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The real MIDlet, started once per JVM in the headless MicroEmulator on the 176x208 screen, with
 * its Score-Server attribute pointing at a free port on this machine; and a player's keys.
 */
class Phone {

	static final int FIRE = Canvas.FIRE, UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT,
			RIGHT = Canvas.RIGHT, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static TableTopTumble_N60 app;
	static int port;
	static Graphics offscreen;

	static TableTopTumble_N60 start() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		File jad = File.createTempFile("ttt", ".jad");
		jad.deleteOnExit();
		try (FileWriter w = new FileWriter(jad)) {
			w.write("Score-Server: http://127.0.0.1:" + port + "/wapsite\n");
		}
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--resizableDevice",
				"176", "208", "--propertiesjad", jad.getPath(), "TableTopTumble_N60" });
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof TableTopTumble_N60);
		app = (TableTopTumble_N60) MIDletBridge.getCurrentMIDlet();
		waitFor(() -> app.state == 2 && app.rdy == 5);
		offscreen = Image.createImage(app.w, app.h).getGraphics();
		return app;
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(5))
			if (System.currentTimeMillis() > end)
				fail("timed out");
	}

	/** Presses and releases a game action (FIRE, UP, ...) or a soft key on the current canvas. */
	static void press(int key) throws InterruptedException {
		hold(key);
		release(key);
	}

	static void hold(int key) throws InterruptedException {
		Displayable d = app.display.getCurrent();
		if (d == app.gameCanvas)
			app.gameCanvas.keyPressed(code(key));
		else if (d == app.intro)
			app.intro.keyPressed(code(key));
		else
			fail("no canvas on screen: " + d);
		Thread.sleep(130); // two ticks of the game's timer
	}

	static void release(int key) {
		if (app.display.getCurrent() == app.gameCanvas)
			app.gameCanvas.keyReleased(code(key));
		else
			app.intro.keyReleased(code(key));
	}

	static int code(int key) {
		return key < 0 ? key : app.intro.getKeyCode(key);
	}

	/** Picks the main menu item (counted from 1) with LEFT/RIGHT and opens it with FIRE. */
	static void menu(int item) throws InterruptedException {
		waitFor(() -> app.state == 2 && app.display.getCurrent() == app.intro);
		while (app.selected != item)
			press(RIGHT);
		press(FIRE);
	}

	/** Chooses the command with this label on the form or alert on screen. */
	static void command(String label) throws Exception {
		Displayable d = app.display.getCurrent();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object c : (Vector<?>) commands.invoke(d))
			if (((Command) c).getLabel().equals(label)) {
				((CommandListener) d).commandAction((Command) c, d);
				return;
			}
		fail("no command " + label + " on " + d.getTitle());
	}

	/** Starts a new race (from the menu or the car choice) and leaves it for the pause menu, where it stands still. */
	static void newRaceOnHold() throws InterruptedException {
		if (app.state != 12)
			menu(1);
		waitFor(() -> app.state == 12);
		press(FIRE);
		waitFor(() -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		pauseMenu();
	}

	/**
	 * The left soft key from the race into the pause menu. A FIRE left over from the car loading screen
	 * can take the race straight back: then the key is pressed again, as a player would. The key is pressed
	 * only once the race has painted twice (gamePaint 2): before its first frame it leaves for the main menu.
	 */
	static void pauseMenu() throws InterruptedException {
		for (int tries = 0; tries < 3 && app.state != 9; tries++) {
			waitFor(() -> app.state == 10 && app.display.getCurrent() == app.gameCanvas && app.gamePaint == 2);
			press(LEFT_SOFT);
			Thread.sleep(200); // the timer's next ticks take up a leftover FIRE
		}
		waitFor(() -> app.state == 9 && app.display.getCurrent() == app.intro);
	}

	/** One frame of the race held in the pause menu, painted off screen in turn with the screen's paints. */
	static void frame() throws InterruptedException {
		Throwable[] failed = new Throwable[1];
		CountDownLatch done = new CountDownLatch(1);
		app.display.callSerially(() -> {
			try {
				app.gc = 1; // a frame that clears no collision flags
				app.gameCanvas.paint(offscreen);
			} catch (Throwable e) {
				failed[0] = e;
			}
			done.countDown();
		});
		if (!done.await(10, TimeUnit.SECONDS) || failed[0] != null)
			throw new AssertionError("frame failed", failed[0]);
	}

	/** FIRE, then the given cars are put past the left edge and fall off the table. */
	static void knockOff(int... cars) throws InterruptedException {
		app.gameCanvas.keyPressed(code(FIRE));
		for (int c : cars)
			app.car[c][0] = -40;
		frame();
		if (app.state == 9) // the game is not over: the next frame puts the cars back
			frame();
	}

	/** Knocks all opponents off for two rounds on each level: the game is won. */
	static void winGame() throws InterruptedException {
		knockOff(1);
		knockOff(1);
		knockOff(1, 2);
		knockOff(1, 2);
		knockOff(1, 2, 3);
		knockOff(1, 2, 3);
	}
}
